/*
 * Holds one sale order as mutable state behind getters and setters that store and return each
 * value unchanged, with no checks or derived fields. Only id, game_id and status are ints,
 * defaulting to 0; price and the time fields are Strings that remain null until set. It is
 * Serializable without a declared serialVersionUID, so the runtime-derived version follows the
 * field list.
 */
package model;

import java.io.Serializable;

public final class SellOrderBean implements Serializable {
    private int id;
    private String title;
    private int game_id;
    private String icon;
    /**
     * price is kept as text, so a value such as "9.90" comes back exactly as set, and any
     * arithmetic requires the caller to parse it.
     */
    private String price;
    private int status;
    private String game_name;
    /**
     * seltime, dealtime, uptime, downtime and finishtime are independent Strings; nothing here
     * orders them or fills one from another.
     */
    private String seltime;
    private String dealtime;
    private String uptime;
    private String downtime;
    private String finishtime;
    private String ordernumber;
    /**
     * intercept and admin_remarks are plain Strings with no link to status, so changing status
     * leaves them as they were.
     */
    private String intercept;
    private String admin_remarks;

    public String getAdmin_remarks() {
        return admin_remarks;
    }

    public String getDealtime() {
        return dealtime;
    }

    public String getDowntime() {
        return downtime;
    }

    public String getFinishtime() {
        return finishtime;
    }

    public int getGame_id() {
        return game_id;
    }

    public String getGame_name() {
        return game_name;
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

    public String getOrdernumber() {
        return ordernumber;
    }

    public String getPrice() {
        return price;
    }

    public String getSeltime() {
        return seltime;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getUptime() {
        return uptime;
    }

    public void setAdmin_remarks(String admin_remarks) {
        this.admin_remarks = admin_remarks;
    }

    public void setDealtime(String dealtime) {
        this.dealtime = dealtime;
    }

    public void setDowntime(String downtime) {
        this.downtime = downtime;
    }

    public void setFinishtime(String finishtime) {
        this.finishtime = finishtime;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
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

    public void setOrdernumber(String ordernumber) {
        this.ordernumber = ordernumber;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSeltime(String seltime) {
        this.seltime = seltime;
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
}
