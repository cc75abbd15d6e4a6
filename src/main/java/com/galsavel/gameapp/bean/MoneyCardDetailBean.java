/*
 * Builds a money-card detail from a JSON object through getData. After that, only receive_card and
 * is_overdue can be changed, through their setters; the other three fields are read-only.
 */
package com.galsavel.gameapp.bean;

import org.json.JSONObject;

public class MoneyCardDetailBean {

    private int user_id;
    private String receive_card;
    private String endtime;
    private int taday_page;
    private int is_overdue;

    /**
     * object must not be null. optInt and optString do not throw on a missing key: a missing int
     * becomes 0 and a missing string becomes an empty string. For example, {"user_id":7} yields
     * user_id 7, endtime "" and is_overdue 0.
     */
    public static MoneyCardDetailBean getData(JSONObject object){
        MoneyCardDetailBean bean = new MoneyCardDetailBean();
        bean.user_id = object.optInt("user_id");
        bean.receive_card = object.optString("receive_card");
        bean.endtime = object.optString("endtime");
        // The JSON key read here is "taday_page", and the value is exposed through getTodayPage.
        bean.taday_page = object.optInt("taday_page");
        bean.is_overdue = object.optInt("is_overdue");
        return bean;
    }

    public int getUserId() {
        return user_id;
    }

    public String getReceiveCard() {
        return receive_card;
    }

    public void setReceiveCard(String receive_card) {
        this.receive_card = receive_card;
    }

    public String getEndTime() {
        return endtime;
    }

    public int getTodayPage() {
        return taday_page;
    }

    public int getIsOverdue() {
        return is_overdue;
    }

    public void setIsOverdue(int is_overdue) {
        this.is_overdue = is_overdue;
    }
}
