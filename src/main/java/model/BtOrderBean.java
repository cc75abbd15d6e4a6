/*
 * Holds one order record as mutable state. Every field is private and reachable only through a
 * matching getter and setter, which copy the value or reference in and out with no validation.
 * Numeric identifiers (id, user_id, bt_id, game_id) and status are ints defaulting to 0. Most
 * other values, including times and money, are Strings that stay null until set, so callers must
 * handle null before formatting or parsing. Being Serializable without a declared
 * serialVersionUID, its serialized form is tied to the exact field list.
 */
package model;

import java.io.Serializable;

public final class BtOrderBean implements Serializable {
    private int id;
    /**
     * user_id is an int, but uid and role_id below are Strings. The class keeps no link between
     * these identifiers, so setting one leaves the others as they were.
     */
    private int user_id;
    private int bt_id;
    private int status;
    private int game_id;
    private String title;
    private String type_id;
    private String icon;
    private String game_server;
    private String game_name;
    private String nickname;
    private String createtime;
    /**
     * starttime, endtime, createtime and updatetime are Strings, unlike the int start and end
     * times in ActivityBean. No parsing or ordering check happens here, so a value such as an
     * empty string is stored and returned as given.
     */
    private String starttime;
    private String endtime;
    /**
     * btordernumber and btspendordernumber are two independent String fields with separate
     * accessors, and nothing here derives one from the other.
     */
    private String btordernumber;
    private String btspendordernumber;
    /**
     * recharge_money is a String and recharge_time an int. An amount like "12.50" keeps its exact
     * text, and any sum or comparison requires the caller to parse it first.
     */
    private String recharge_money;
    private int recharge_time;
    private String apply_prop;
    /**
     * admin_remarks and remarks are distinct fields, so writing one through its setter does not
     * touch the other.
     */
    private String admin_remarks;
    private String updatetime;
    private String remarks;
    private String intercept;
    private String uid;
    private String role_name;
    private String role_id;

    public String getAdmin_remarks() {
        return admin_remarks;
    }

    public String getApply_prop() {
        return apply_prop;
    }

    public int getBt_id() {
        return bt_id;
    }

    public String getBtordernumber() {
        return btordernumber;
    }

    public String getBtspendordernumber() {
        return btspendordernumber;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getEndtime() {
        return endtime;
    }

    public int getGame_id() {
        return game_id;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getGame_server() {
        return game_server;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getIntercept() {
        return intercept;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRecharge_money() {
        return recharge_money;
    }

    public int getRecharge_time() {
        return recharge_time;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getRole_id() {
        return role_id;
    }

    public String getRole_name() {
        return role_name;
    }

    public String getStarttime() {
        return starttime;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getType_id() {
        return type_id;
    }

    public String getUid() {
        return uid;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setAdmin_remarks(String admin_remarks) {
        this.admin_remarks = admin_remarks;
    }

    public void setApply_prop(String apply_prop) {
        this.apply_prop = apply_prop;
    }

    public void setBt_id(int bt_id) {
        this.bt_id = bt_id;
    }

    public void setBtordernumber(String btordernumber) {
        this.btordernumber = btordernumber;
    }

    public void setBtspendordernumber(String btspendordernumber) {
        this.btspendordernumber = btspendordernumber;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public void setGame_server(String game_server) {
        this.game_server = game_server;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntercept(String intercept) {
        this.intercept = intercept;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRecharge_money(String recharge_money) {
        this.recharge_money = recharge_money;
    }

    public void setRecharge_time(int recharge_time) {
        this.recharge_time = recharge_time;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
