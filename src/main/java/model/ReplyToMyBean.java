/*
 * Public-field record for one reply entry, with a toString that renders most fields under
 * snake_case labels.
 */
package model;

public final class ReplyToMyBean {
    public int currentLevel;
    public int gameId;
    public String overruleContent;
    public int overruleState;
    public int support;
    public String username;
    public String nickname;
    public String portrait;
    public String content;
    public int createtimeUnix;
    public String parentContent;
    public int isRead;
    public String pid;
    public int isLike;
    public String itemId;
    public String createtime;
    public String remark;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // gameId prints as game_id and itemId appears as id, and remark is not included anywhere
        // in the output.
        sb.append("ReplyToMyBean{game_id=").append(gameId);

        sb.append(", username='").append(username).append('\'');
        sb.append(", nickname='").append(nickname).append('\'');
        sb.append(", portrait='").append(portrait).append('\'');
        sb.append(", content='").append(content).append('\'');
        sb.append(", pid='").append(pid).append('\'');
        sb.append(", support=").append(support);
        sb.append(", createtime='").append(createtime).append('\'');
        sb.append(", id='").append(itemId).append('\'');
        sb.append(", is_like=").append(isLike);
        sb.append(", parent_content='").append(parentContent).append('\'');
        sb.append(", createtime_unix=").append(createtimeUnix);
        sb.append(", is_read=").append(isRead);
        sb.append(", current_level=").append(currentLevel);
        sb.append(", overrule_state=").append(overruleState);
        // Unlike the other String fields, overruleContent is appended without quotes. A null value
        // therefore prints as overrule_content=null, and the text ok prints as
        // overrule_content=ok.
        sb.append(", overrule_content=").append(overruleContent);
        sb.append('}');

        return sb.toString();
    }
}
