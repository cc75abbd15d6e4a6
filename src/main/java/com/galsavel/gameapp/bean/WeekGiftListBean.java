/*
 * Builds a gift entry for the weekly gift list from one JSON object, reusing GiftBean's fields and
 * adding a type name. setData copies each JSON key into a fresh instance and decides the key and
 * status from gift_status.
 */
package com.galsavel.gameapp.bean;

import com.galsavel.gameapp.uitls.LogUtils;

import org.json.JSONObject;

import model.GiftBean;

/**
 * Adds typeName and amount to GiftBean. setData never sets amount, so it stays 0 unless a
 * caller sets it.
 */
public class WeekGiftListBean extends GiftBean {
    String typeName;
    int amount;

    /**
     * Keys and fields differ in places: "app_name" fills gamename and "gift_id" fills id. Missing
     * keys give "" or 0 through optString and optInt. A null object throws on the logging call.
     */
    public static WeekGiftListBean setData(JSONObject object){
        // Logs the whole JSON text of each entry before parsing.
        LogUtils.d("WeekGiftListBean",object.toString());
        WeekGiftListBean weekGiftListBean = new WeekGiftListBean();
        weekGiftListBean.setGame_id(object.optInt("game_id"));
        weekGiftListBean.setGamename(object.optString("app_name"));
        weekGiftListBean.setIntercept(object.optString("intercept"));
        weekGiftListBean.setIcon(object.optString("icon"));
        weekGiftListBean.setId(object.optInt("gift_id"));
        weekGiftListBean.setTypeName(object.optString("type_name"));
        weekGiftListBean.setStarttime(object.optString("starttime"));
        weekGiftListBean.setEndtime(object.optString("endtime"));
        weekGiftListBean.setContent(object.optString("content"));
        weekGiftListBean.setGift_bag(object.optString("gift_bag"));
        // JSON keys match case-sensitively, so this reads only "Instructions" with a capital I.
        weekGiftListBean.setInstructions(object.optString("Instructions"));
        weekGiftListBean.setName(object.optString("name"));
        weekGiftListBean.setNumgift(object.optInt("numgift"));
        weekGiftListBean.setNum(object.optInt("num"));
        // A missing gift_status gives "", which takes the else branch: key "" with status 2. For
        // example, "0" gives key "" and status 0, while "K1" gives key "K1" and status 2.
        String key = object.optString("gift_status");
        // "0" means not yet received; any other value is the gift key itself
        if (key.equals("0")) {
            weekGiftListBean.setKey("");
            weekGiftListBean.setGift_status(Integer.parseInt(key));
        } else {
            weekGiftListBean.setKey(key + "");
            weekGiftListBean.setGift_status(2);
        }
        // Every entry built here gets gift type 1, whatever the JSON holds.
        weekGiftListBean.setGift_type(1);
        return weekGiftListBean;
    }
    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
