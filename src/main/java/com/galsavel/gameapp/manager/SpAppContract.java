/*
 * Holds the string keys for locally stored settings such as login account and password, splash ad
 * order, push token, soft keyboard height, the white-list flag and the first-launch flag; the
 * class is final and contains only constants.
 */
package com.galsavel.gameapp.manager;

/**
 * Sp用于存储key String
 *
 */
public final class  SpAppContract {

    public static final String LOGIN_ACCOUNT = "login_account";//登录账号
    public static final String LOGIN_PASSWORD = "login_password";//登陆密码
    public static final String ADS_SPLASH_SHOW_SORT = "ads_splash_show_sort";//控制广告展示顺序 ads_splash_show_sort
    public static final String PUSH_TOKEN = "push_token";//push_token

    public static final String SOFT_KEYBOARD_HEIGHT = "softKeyboard_height";//虚拟键盘高度
    public static final String IS_ADD_WHITE_LIST = "is_add_white_list";
    public static final String IS_FIRST_LUNCH = "is_first_lunch";

}
