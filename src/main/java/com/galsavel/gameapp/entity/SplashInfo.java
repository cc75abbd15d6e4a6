package com.galsavel.gameapp.entity;

import org.json.JSONObject;

/**
 * The splash ad of the old ad manager; its image is cached under the ad id.
 */
public class SplashInfo {
    private int id;
    private String image;

    public static SplashInfo setData(JSONObject object) {
        SplashInfo info = new SplashInfo();
        info.id = object.optInt("id");
        info.image = object.optString("image");
        return info;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }
}
