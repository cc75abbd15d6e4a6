/*
 * Holds the signed-in user's profile and token as one serializable xUtils row in the UserInfo
 * table. getInfo builds a fresh instance from a JSON object, and the stored row can later be read
 * back into the same fields. toString gives a one-line dump for logging.
 */
package com.galsavel.gameapp.bean;

import java.io.Serializable;

import org.json.JSONObject;
import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "UserInfo")
public class UserInfoBean implements Serializable {
    /**
     * The username is the primary key and is not generated, so each username maps to one row.
     */
    @Column(name = "username", isId = true, autoGen = false)
    public String username;
    @Column(name = "email")
    public String email;
    @Column(name = "mobile")
    public String mobile;
    @Column(name = "score")
    public int score;
    @Column(name = "token")
    public String token;
    @Column(name = "nickname")
    public String nickname;
    @Column(name = "idcard")
    public String idcard;
    @Column(name = "realname")
    public String realname;
    @Column(name = "portrait")
    public String portrait;
    /**
     * Stored exactly as the JSON int; no conversion to a clock time is done here.
     */
    @Column(name = "expires_in")
    public int expires_in;
    /**
     * These int fields are flags read straight from JSON; a missing key leaves 0.
     */
    @Column(name = "has_password")
    public int has_password;
    @Column(name = "reward_url")
    public String reward_url;
    @Column(name = "is_receive")
    public int is_receive;
    @Column(name = "is_bind_mobile")
    public int is_bind_mobile;
    @Column(name = "is_app_card")
    public int is_app_card;


    @Override
    public String toString() {
        // Includes every field except is_app_card, so that value never shows in this text.
        return "UserInfoBean{" +
                "username='" + username + '\'' +
                ", email='" + email + '\'' +
                ", mobile='" + mobile + '\'' +
                ", score=" + score +
                ", token='" + token + '\'' +
                ", nickname='" + nickname + '\'' +
                ", idcard='" + idcard + '\'' +
                ", realname='" + realname + '\'' +
                ", portrait='" + portrait + '\'' +
                ", expires_in=" + expires_in +
                ", has_password=" + has_password +
                ", reward_url=" + reward_url +
                ", is_receive=" + is_receive +
                ", is_bind_mobile=" + is_bind_mobile +
                '}';
    }

    /**
     * Reads each field with optString or optInt, so a missing key gives "" for text and 0 for
     * numbers instead of throwing. For example, a JSON object holding only username "a" yields
     * email "" and score 0. A null json argument throws NullPointerException on the first read.
     */
    public static UserInfoBean getInfo(JSONObject json) {
        UserInfoBean userInfoBean = new UserInfoBean();
        userInfoBean.username = json.optString("username");
        userInfoBean.email = json.optString("email");
        userInfoBean.mobile = json.optString("mobile");
        userInfoBean.score = json.optInt("score");
        userInfoBean.token = json.optString("token");
        userInfoBean.nickname = json.optString("nickname");
        userInfoBean.idcard = json.optString("idcard");
        userInfoBean.realname = json.optString("realname");
        userInfoBean.portrait = json.optString("portrait");
        userInfoBean.expires_in = json.optInt("expires_in");
        userInfoBean.has_password = json.optInt("has_password");
        userInfoBean.reward_url = json.optString("reward_url");
        userInfoBean.is_receive = json.optInt("is_receive");
        userInfoBean.is_bind_mobile = json.optInt("is_bind_mobile");
        userInfoBean.is_app_card = json.optInt("is_app_card");
        return userInfoBean;
    }
}
