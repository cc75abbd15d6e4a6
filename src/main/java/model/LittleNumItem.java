package model;

/**
 * One sub-account ("little number") of the user in a game, offered by the sell forms, from the
 * little-number JSON: id (sent as the play id), game_id, uid, nickname, game_name and icon.
 */
public final class LittleNumItem {
    private int id;
    private int game_id;
    private String uid;
    private String nickname;
    private String game_name;
    private String icon;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
