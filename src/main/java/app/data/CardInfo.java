/*
 * Holds card fields copied from a JSON object by parse, which reads each key with org.json's opt
 * methods, so a missing key yields "" or 0.
 */
package app.data;

import org.json.JSONObject;

public final class CardInfo {
    public String receiveCard;
    public String endTime;//到期时间
    public int todayPage;
    public int overdue;//是否过期

    public static CardInfo parse(JSONObject json) {
        CardInfo info = new CardInfo();
        json.optInt("user_id");
        info.receiveCard = json.optString("receive_card");
        info.endTime = json.optString("endtime");
        info.todayPage = json.optInt("taday_page");
        info.overdue = json.optInt("is_overdue");
        return info;
    }
}
