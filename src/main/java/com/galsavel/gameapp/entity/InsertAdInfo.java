package com.galsavel.gameapp.entity;

import org.json.JSONObject;

/**
 * The interstitial ad of the old ad manager: type = the screen that shows it, jump_type = what url
 * holds (game id, web page or app page).
 */
public class InsertAdInfo {
    private int type;
    private String image;
    private int jump_type;
    private String url;

    public static InsertAdInfo getData(JSONObject object) {
        InsertAdInfo info = new InsertAdInfo();
        info.type = object.optInt("type");
        info.image = object.optString("image");
        info.jump_type = object.optInt("jump_type");
        info.url = object.optString("url");
        return info;
    }

    public int getType() {
        return type;
    }

    public String getImage() {
        return image;
    }

    public int getJump_type() {
        return jump_type;
    }

    public String getUrl() {
        return url;
    }
}
