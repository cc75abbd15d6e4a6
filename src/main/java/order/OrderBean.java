/*
 * Serializable data holder for one order, with ids, times, game and server names, prices and buyer
 * details, each read and written through its own getter and setter. None of the accessors
 * validate, convert or copy anything: each setter stores its argument as given, null included, and
 * each getter returns the stored field unchanged. Money values and times stay as strings, so any
 * parsing or formatting happens in the code that consumes them.
 */
package order;

import java.io.Serializable;

public final class OrderBean implements Serializable {

    /**
     * Numeric order id; it starts at 0 until setId is called.
     */
    private int id;
    private String ordernumber;
    private String createtime;
    /**
     * Status is a raw int, unlike the String status in GameOrderDetail, so this class does no
     * mapping between the two.
     */
    private int status;
    private String dealtime;
    private String title;
    private int game_id;
    private String game_name;
    private String icon;
    private String game_server;
    /**
     * Price and paid amount are kept as text, so no rounding or numeric checks happen here.
     */
    private String price;
    private String payamount;
    private String nickname;
    private String intercept;
    private String role_name;
    /**
     * Stored as an int and never interpreted inside this class.
     */
    private int screenshot;
    private String describe;
    private int user_play_id;

    public String getCreatetime() {
        return createtime;
    }

    public String getDealtime() {
        return dealtime;
    }

    public String getDescribe() {
        return describe;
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

    public String getOrdernumber() {
        return ordernumber;
    }

    public String getPayamount() {
        return payamount;
    }

    public String getPrice() {
        return price;
    }

    public String getRole_name() {
        return role_name;
    }

    public int getScreenshot() {
        return screenshot;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Reads the uptime field declared just below; Java allows a method to use a field declared
     * later in the class.
     */
    public String getUptime() {
        return uptime;
    }

    /**
     * Kept in the serialized form like the other fields, because it is neither static nor
     * transient.
     */
    private String uptime;

    public int getUser_play_id() {
        return user_play_id;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setDealtime(String dealtime) {
        this.dealtime = dealtime;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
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

    public void setOrdernumber(String ordernumber) {
        this.ordernumber = ordernumber;
    }

    public void setPayamount(String payamount) {
        this.payamount = payamount;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public void setScreenshot(int screenshot) {
        this.screenshot = screenshot;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUptime(String uptime) {
        this.uptime = uptime;
    }

    public void setUser_play_id(int user_play_id) {
        this.user_play_id = user_play_id;
    }
}
