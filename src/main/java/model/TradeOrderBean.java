/*
 * Holds one trade order as mutable state. Each private field is set and read through its own
 * setter and getter, which store and return values unchanged. The ints (id, trp_id, user_id,
 * buy_status) default to 0, and every String, including game_id, stays null until set. Being
 * Serializable with no declared serialVersionUID, every field, account_password included, is
 * written when an instance is serialized, and the derived version changes whenever the field list
 * does.
 */
package model;

import java.io.Serializable;

public final class TradeOrderBean implements Serializable {
    private int id;
    private int trp_id;
    /**
     * game_id is a String here, whereas the other order beans store game_id as an int, so matching
     * orders across them needs a conversion.
     */
    private String game_id;
    private String title;
    /**
     * user_id is an int while username and nickname are Strings, and the class keeps no relation
     * between them.
     */
    private int user_id;
    private String price;
    private String icon;
    private int buy_status;
    private String game_server;
    private String nickname;
    private String username;
    private String createtime;
    /**
     * createtime, seltime and finishtime are Strings with no parsing or ordering check.
     */
    private String finishtime;
    private String seltime;
    private String account_id;
    /**
     * account_id and account_password are stored and returned as given, with no transformation in
     * this class.
     */
    private String account_password;
    /**
     * paymoney, payamount and price are three separate Strings, and nothing here computes one from
     * another. A caller comparing them, for example price "10" against paymoney "10.00", must
     * parse both because the texts differ.
     */
    private String paymoney;
    private String payamount;
    /**
     * ordernumber and ordernumberno are independent fields with separate accessors.
     */
    private String ordernumber;
    private String ordernumberno;
    private String intercept;
    private String role_name;
    private String game_name;

    public String getAccount_id() {
        return account_id;
    }

    public String getAccount_password() {
        return account_password;
    }

    public int getBuy_status() {
        return buy_status;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getFinishtime() {
        return finishtime;
    }

    public String getGame_id() {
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

    public String getOrdernumberno() {
        return ordernumberno;
    }

    public String getPayamount() {
        return payamount;
    }

    public String getPaymoney() {
        return paymoney;
    }

    public String getPrice() {
        return price;
    }

    public String getRole_name() {
        return role_name;
    }

    public String getSeltime() {
        return seltime;
    }

    public String getTitle() {
        return title;
    }

    public int getTrp_id() {
        return trp_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public void setAccount_password(String account_password) {
        this.account_password = account_password;
    }

    public void setBuy_status(int buy_status) {
        this.buy_status = buy_status;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setFinishtime(String finishtime) {
        this.finishtime = finishtime;
    }

    public void setGame_id(String game_id) {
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

    public void setOrdernumberno(String ordernumberno) {
        this.ordernumberno = ordernumberno;
    }

    public void setPayamount(String payamount) {
        this.payamount = payamount;
    }

    public void setPaymoney(String paymoney) {
        this.paymoney = paymoney;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public void setSeltime(String seltime) {
        this.seltime = seltime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTrp_id(int trp_id) {
        this.trp_id = trp_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
