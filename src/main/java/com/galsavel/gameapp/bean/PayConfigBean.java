/*
 * Parses one recharge option from JSON in getData. Six server values are copied through the
 * setters, and is_user_define and is_select are reset to 0; callers change those two flags
 * afterwards through their setters. toString prints all eight fields.
 */
package com.galsavel.gameapp.bean;

import org.json.JSONObject;

public class PayConfigBean {

    private int id;
    private int app_recharge_id;
    private int recharge;
    private int give;
    private int repurchase;
    private int is_referee;
    private int is_user_define;
    private int is_select;

    /**
     * 解析获得支付配置数据
     */
    public static PayConfigBean getData(JSONObject object){
        PayConfigBean bean = new PayConfigBean();
        bean.setId(object.optInt("id"));
        bean.setApp_recharge_id(object.optInt("app_recharge_id"));
        bean.setRecharge(object.optInt("recharge"));
        bean.setRecharge(object.optInt("recharge"));
        bean.setGive(object.optInt("give"));
        bean.setRepurchase(object.optInt("repurchase"));
        bean.setIs_referee(object.optInt("is_referee"));
        // Both flags are forced to 0 whatever the JSON holds, so a freshly parsed option is never
        // user-defined or selected.
        bean.setIs_user_define(0);
        bean.setIs_select(0);
        return bean;
    }

    public int getIs_select() {
        return is_select;
    }

    public void setIs_select(int is_select) {
        this.is_select = is_select;
    }

    public int getIs_user_define() {
        return is_user_define;
    }

    public void setIs_user_define(int is_user_define) {
        this.is_user_define = is_user_define;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getApp_recharge_id() {
        return app_recharge_id;
    }

    public void setApp_recharge_id(int app_recharge_id) {
        this.app_recharge_id = app_recharge_id;
    }

    public int getRecharge() {
        return recharge;
    }

    public void setRecharge(int recharge) {
        this.recharge = recharge;
    }

    public int getGive() {
        return give;
    }

    public void setGive(int give) {
        this.give = give;
    }

    public int getRepurchase() {
        return repurchase;
    }

    public void setRepurchase(int repurchase) {
        this.repurchase = repurchase;
    }

    public int getIs_referee() {
        return is_referee;
    }

    public void setIs_referee(int is_referee) {
        this.is_referee = is_referee;
    }

    @Override
    public String toString() {
        // All eight fields are ints, so each prints without quotes.
        return "PayConfigBean{" +
                "id=" + id +
                ", app_recharge_id=" + app_recharge_id +
                ", recharge=" + recharge +
                ", give=" + give +
                ", repurchase=" + repurchase +
                ", is_referee=" + is_referee +
                ", is_user_define=" + is_user_define +
                ", is_select=" + is_select +
                '}';
    }
}
