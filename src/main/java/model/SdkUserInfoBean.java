/*
 * Public-field record of user profile values, with a toString that lists all twelve fields.
 */
package model;

public final class SdkUserInfoBean {
    public int score;
    public String email;
    public String sdkToken;
    public String idcard;
    public String realname;
    public String mobile;
    public String nickname;
    public int gameId;
    public int expiresIn;
    public String gameIcon;
    public String username;
    public String portrait;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The output prefix is SDKUserInfoBean, spelled differently from the class name. sdkToken,
        // expiresIn, gameId and gameIcon print as sdk_token, expires_in, game_id and game_icon,
        // and a null String appears as 'null' inside quotes.
        sb.append("SDKUserInfoBean{username='").append(username).append('\'');
        sb.append(", nickname='").append(nickname).append('\'');
        sb.append(", portrait='").append(portrait).append('\'');
        sb.append(", idcard='").append(idcard).append('\'');
        sb.append(", mobile='").append(mobile).append('\'');
        sb.append(", score=").append(score);
        sb.append(", realname='").append(realname).append('\'');
        sb.append(", email='").append(email).append('\'');
        sb.append(", expires_in=").append(expiresIn);
        sb.append(", sdk_token='").append(sdkToken).append('\'');
        sb.append(", game_id=").append(gameId);
        sb.append(", game_icon='").append(gameIcon).append('\'');
        sb.append('}');

        return sb.toString();
    }
}
