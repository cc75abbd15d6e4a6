/*
 * Builds a GiftBean subtype from one JSON gift object, adding an amount and a type name.
 */
package model;

import org.json.JSONObject;

import app.util2.CommonUtils;

public final class WeekGiftBean extends GiftBean{

    public int amount;
    public String typeName;

    /**
     * Logs the raw object first, then maps JSON keys onto the inherited setters and decides key
     * and status from gift_status. amount is never set here, so it stays 0.
     */
    public static WeekGiftBean setData(JSONObject jsonObject){
        CommonUtils.logDebug("WeekGiftListBean", jsonObject.toString());
        WeekGiftBean gameGiftInfoBean = new WeekGiftBean();
        gameGiftInfoBean.setGame_id(jsonObject.optInt("game_id"));
        // The game name comes from the app_name key, and the id comes from gift_id.
        gameGiftInfoBean.setGamename(jsonObject.optString("app_name"));
        gameGiftInfoBean.setIntercept(jsonObject.optString("intercept"));
        gameGiftInfoBean.setIcon(jsonObject.optString("icon"));

        gameGiftInfoBean.setId(jsonObject.optInt("gift_id"));
        gameGiftInfoBean.setTypeName(jsonObject.optString("type_name"));
        gameGiftInfoBean.setStarttime(jsonObject.optString("starttime"));
        gameGiftInfoBean.setEndtime(jsonObject.optString("endtime"));
        gameGiftInfoBean.setContent(jsonObject.optString("content"));
        gameGiftInfoBean.setGift_bag(jsonObject.optString("gift_bag"));
        gameGiftInfoBean.setInstructions(jsonObject.optString("Instructions"));
        gameGiftInfoBean.setName(jsonObject.optString("name"));
        gameGiftInfoBean.setNumgift(jsonObject.optInt("numgift"));
        gameGiftInfoBean.setNum(jsonObject.optInt("num"));

        // optString gives "" when gift_status is absent. A value of "0" yields key "" and status
        // 0. Any other text, such as "AB12", becomes the key with status 2. A missing value also
        // lands in that branch, with key "" and status 2.
        String optString = jsonObject.optString("gift_status");
        if (optString.equals("0")) {
            gameGiftInfoBean.setKey("");
            gameGiftInfoBean.setGift_status(Integer.parseInt(optString)); //领取状态 1已领过 0未领取 2有兑换码礼包
        }else {
            gameGiftInfoBean.setKey("" + optString);
            gameGiftInfoBean.setGift_status(2); //领取状态 1已领过 0未领取 2有兑换码礼包
        }
        gameGiftInfoBean.setGift_type(1); //礼包类型 1普通礼包 2累计礼包
        return gameGiftInfoBean;
    }

    public int getAmount() {
        return amount;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
