/*
 * Builds a Banner from a JSON object in one of two key layouts; missing keys fall back to the
 * optInt and optString defaults rather than throwing.
 */
package app.home;

import org.json.JSONObject;

public final class Banner {
    public int type;
    public String image;
    public int jumpType;
    public String url;

    public static Banner fromShortJson(JSONObject json) {
        Banner banner = new Banner();
        json.optInt("id");
        banner.type = json.optInt("type");
        banner.image = json.optString("image");
        banner.jumpType = json.optInt("jump_type");
        banner.url = json.optString("url");
        return banner;
    }

    public static Banner fromJson(JSONObject json) {
        Banner banner = new Banner();
        // In this layout the "id" value goes into type, while "type" below is read and not kept.
        banner.type = json.optInt("id");
        json.optInt("type");
        banner.image = json.optString("image");
        banner.jumpType = json.optInt("jump_type");
        json.optString("createtime");
        json.optString("updatetime");
        json.optInt("deletetime");
        json.optInt("userid");
        json.optString("username");
        // Image, jump_type and url are the fields both factories copy the same way.
        banner.url = json.optString("url");
        return banner;
    }
}
