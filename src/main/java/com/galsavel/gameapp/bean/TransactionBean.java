/*
 * Holds one trade or order record for display or handoff between screens. It covers order numbers,
 * buyer and listing ids, a buy status, game, role and server names, and several money and time
 * values. Every member is a private field with a plain getter and setter and no checks. The class
 * is Serializable, so a whole record can pass through Java serialization as one object.
 */
package com.galsavel.gameapp.bean;

import java.io.Serializable;

public class TransactionBean implements Serializable{

    /**
     * These five fields sit apart from the main group, but they are ordinary properties like the
     * rest.
     */
    private int id;
    /**
     * Two separate order-number texts are kept, and each has its own accessor pair; setting one
     * never touches the other.
     */
    private String ordernumberno;
    private String ordernumber;
    /**
     * Stored as text, so whatever form the source gives is kept unchanged.
     */
    private String intercept;
    private String seltime;

    public String getIntercept() {
        return intercept;
    }

    public void setIntercept(String intercept) {
        this.intercept = intercept;
    }

    public String getSeltime() {
        return seltime;
    }

    public void setSeltime(String seltime) {
        this.seltime = seltime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }


    public String getOrdernumberno() {
        return ordernumberno;
    }

    public void setOrdernumberno(String ordernumberno) {
        this.ordernumberno = ordernumberno;
    }

    public String getOrdernumber() {
        return ordernumber;
    }

    public void setOrdernumber(String ordernumber) {
        this.ordernumber = ordernumber;
    }



    /**
     * The ids and the buy status are ints and default to 0 when a record is built without them.
     */
    private int trp_id;
    private int user_id;
    private int buy_status;
    private String game_name;
    private String icon;
    private String nickname;
    /**
     * Money values are strings, so this class does no arithmetic or rounding; any sum or
     * comparison has to parse them first, and a value like "12.50" keeps its exact text.
     */
    private String payamount;
    private String title;
    /**
     * The times are strings as well, so ordering or formatting them is up to the caller.
     */
    private String finishtime;
    private String price;
    private String game_server;
    private String role_name;
    private String paymoney;
    private String createtime;
    public int getTrp_id() {
        return trp_id;
    }

    public void setTrp_id(int trp_id) {
        this.trp_id = trp_id;
    }

    public int getBuy_status() {
        return buy_status;
    }

    public void setBuy_status(int buy_status) {
        this.buy_status = buy_status;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFinishtime() {
        return finishtime;
    }

    public void setFinishtime(String finishtime) {
        this.finishtime = finishtime;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPayamount() {
        return payamount;
    }

    public void setPayamount(String payamount) {
        this.payamount = payamount;
    }

    public String getPaymoney() {
        return paymoney;
    }

    public void setPaymoney(String paymoney) {
        this.paymoney = paymoney;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public String getGame_server() {
        return game_server;
    }

    public void setGame_server(String game_server) {
        this.game_server = game_server;
    }
}
