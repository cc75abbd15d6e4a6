/*
 * Holds one game row with an open time as seven private fields, each with a getter and setter and
 * no other logic, matching BtOenTableBean field for field.
 */
package com.galsavel.gameapp.bean;

public class H5OenTableBean {
    private int game_id;
    private String icon;
    private String game_name;
    /**
     * open_time is an int with no unit given here. It stays 0 until setOpen_time is called.
     */
    private int open_time;
    private String special_label;
    private String label;
    private String down_url;

    public int getGame_id() {
        return game_id;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public int getOpen_time() {
        return open_time;
    }

    public void setOpen_time(int open_time) {
        this.open_time = open_time;
    }

    public String getSpecial_label() {
        return special_label;
    }

    public void setSpecial_label(String special_label) {
        this.special_label = special_label;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getDown_url() {
        return down_url;
    }

    public void setDown_url(String down_url) {
        this.down_url = down_url;
    }
}
