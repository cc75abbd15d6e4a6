/*
 * Holds one game entry as nine private fields with paired getters and setters. A toString prints
 * every field in declaration order, which makes logged instances easy to compare field by field.
 */
package com.galsavel.gameapp.bean;

public class AllPlayBean {
    @Override
    public String toString() {
        // Only game_id and new_clothes print without quotes. Every other value is wrapped in
        // single quotes, including the int is_online_play, so a null string shows as 'null'. For
        // example, game_id 5 with no name set gives game_id=5, game_name='null'.
        return "AllPlayBean{" +
                "game_id=" + game_id +
                ", game_icon='" + game_icon + '\'' +
                ", game_name='" + game_name + '\'' +
                ", new_clothes=" + new_clothes +
                ", special_lable='" + special_lable + '\'' +
                ", game_lable='" + game_lable + '\'' +
                ", is_online_play='" + is_online_play + '\'' +
                ", online_play_url='" + online_play_url + '\'' +
                ", download_url='" + download_url + '\'' +
                '}';
    }

    private int game_id;
    private String game_icon;
    private String game_name;
    private int new_clothes;
    private String special_lable;
    private String game_lable;
    /**
     * is_online_play is an int here, while NewGameStartingBean declares a field of the same name
     * as a String. Moving the value between the two beans needs a conversion.
     */
    private int is_online_play;
    private String online_play_url;
    /**
     * online_play_url and download_url are plain strings; nothing in this class ties either of
     * them to the value of is_online_play.
     */
    private String download_url;

    public int getGame_id() {
        return game_id;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public String getGame_icon() {
        return game_icon;
    }

    public void setGame_icon(String game_icon) {
        this.game_icon = game_icon;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public int getNew_clothes() {
        return new_clothes;
    }

    public void setNew_clothes(int new_clothes) {
        this.new_clothes = new_clothes;
    }

    public String getSpecial_lable() {
        return special_lable;
    }

    public void setSpecial_lable(String special_lable) {
        this.special_lable = special_lable;
    }

    public String getGame_lable() {
        return game_lable;
    }

    public void setGame_lable(String game_lable) {
        this.game_lable = game_lable;
    }

    public int getIs_online_play() {
        return is_online_play;
    }

    public void setIs_online_play(int is_online_play) {
        this.is_online_play = is_online_play;
    }

    public String getOnline_play_url() {
        return online_play_url;
    }

    public void setOnline_play_url(String online_play_url) {
        this.online_play_url = online_play_url;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }
}
