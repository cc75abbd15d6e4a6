/*
 * Describes one recharge option, built from a JSONObject by fromJson. toString prints all eight
 * fields under snake-case keys.
 */
package model;

import org.json.JSONObject;

public final class PayConfigBean {
    public int id;
    public int appRechargeId;
    public int repurchase;
    public int give;
    public int isReferee;
    public int isUserDefine;  //是否自定义
    public int isSelect; //是否选中
    public int recharge;

    /**
     * optInt returns 0 for a missing or non-numeric key, so absent fields come out as 0 instead of
     * throwing. For example, {"id":5} yields id 5 and recharge, give, repurchase and isReferee all
     * 0.
     */
    public static PayConfigBean fromJson(JSONObject obj) {
        PayConfigBean bean = new PayConfigBean();
        bean.id = obj.optInt("id");
        bean.appRechargeId = obj.optInt("app_recharge_id");
        bean.recharge = obj.optInt("recharge");
        bean.recharge = obj.optInt("recharge");
        bean.give = obj.optInt("give");
        bean.repurchase = obj.optInt("repurchase");
        bean.isReferee = obj.optInt("is_referee");
        // These two flags are never read from JSON, so any is_user_define or is_select key in the
        // payload is ignored.
        bean.isUserDefine = 0;
        bean.isSelect = 0;
        return bean;
    }

    @Override
    public String toString() {
        return "PayConfigBean{" +
                "id=" + id +
                ", app_recharge_id=" + appRechargeId +
                ", recharge=" + recharge +
                ", give=" + give +
                ", repurchase=" + repurchase +
                ", is_referee=" + isReferee +
                ", is_user_define=" + isUserDefine +
                ", is_select=" + isSelect +
                '}';
    }
}
