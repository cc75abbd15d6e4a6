/*
 * Holds one game entry with a start time, discount and coupon count as private fields with getters
 * and setters, plus a toString for logging. Its fields overlap AllPlayBean's, but game_lable is a
 * raw List and is_online_play is a String.
 */
package com.galsavel.gameapp.bean;

import java.util.List;

public class NewGameStartingBean {

    private int game_id;
    private String game_icon;
    private String game_name;
    private int new_clothes;
    private String special_lable;
    /**
     * game_lable is a raw List, so element types are not checked at compile time. Callers cast
     * each element, and a wrong cast fails only when the element is used, with ClassCastException.
     */
    private List game_lable;
    /**
     * is_online_play is a String here but an int in AllPlayBean.
     */
    private String is_online_play;
    private String online_play_url;
    private String download_url;
    /**
     * starttime is an int that defaults to 0.
     */
    private int starttime;
    private String discount;
    /**
     * couponNum defaults to 0, and discount stays null until set.
     */
    private int couponNum;

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public int getCouponNum() {
        return couponNum;
    }

    public void setCouponNum(int couponNum) {
        this.couponNum = couponNum;
    }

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

    public List getGame_lable() {
        return game_lable;
    }

    public void setGame_lable(List game_lable) {
        this.game_lable = game_lable;
    }

    public String getIs_online_play() {
        return is_online_play;
    }

    public void setIs_online_play(String is_online_play) {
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

    public int getStarttime() {
        return starttime;
    }

    public void setStarttime(int starttime) {
        this.starttime = starttime;
    }

    @Override
    public String toString() {
        // starttime is not printed. game_lable goes through the List's own toString inside quotes,
        // so a list of "a" and "b" shows as game_lable='[a, b]'. couponNum is quoted even though
        // it is an int.
        return "NewGameStartingBean{" +
                "game_id=" + game_id +
                ", game_icon='" + game_icon + '\'' +
                ", game_name='" + game_name + '\'' +
                ", new_clothes=" + new_clothes +
                ", special_lable='" + special_lable + '\'' +
                ", game_lable='" + game_lable + '\'' +
                ", is_online_play='" + is_online_play + '\'' +
                ", online_play_url='" + online_play_url + '\'' +
                ", download_url='" + download_url + '\'' +
                ", discount='" + discount + '\'' +
                ", couponNum='" + couponNum + '\'' +
                '}';
    }
}
