/*
 * URL constants of the older network code. Some are aliases of ApiUrls fields; the others append a
 * path to HOST_URL. All of them are static finals built from non-constant values, so they are
 * computed once when the class loads, and a later change to AppConfig.apiHost is not reflected in
 * them.
 */
package com.galsavel.gameapp.http;

import app.http2.AppConfig;
import network.ApiUrls;

/**
 * The older URL table. Where an endpoint also stands in ApiUrls it is that same URL.
 */
public final class NetRequestURL {

    /**
     * The api host, ending with "/".
     */
    public static final String HOST_URL = AppConfig.apiHost;

    public static final String AD_SPLASH = ApiUrls.SPLASH_AD_URL;
    public static final String ACTIVITY_DATA = ApiUrls.ACTIVITY_DATA;
    public static final String UC_ACTIVATION = ApiUrls.UC_ACTIVATION;
    /**
     * The paths here have no leading slash; they rely on HOST_URL's ending.
     */
    public static final String UC_REGISTER = HOST_URL + "promote/uc/register";
    public static final String BAIDU_ACTIVATION = ApiUrls.BAIDU_ACTIVATION;
    public static final String MANAGE_DATA = ApiUrls.EVENT_REPORT_GUEST;
    public static final String MANAGE_DATA_TOKEN = ApiUrls.EVENT_REPORT_USER;
    public static final String TASK_RED_POINT = HOST_URL + "task/red_point";
    public static final String forumsupport = ApiUrls.FORUM_SUPPORT;
    public static final String nologinforumsublist = ApiUrls.FORUM_SUB_LIST_GUEST;
    public static final String getOpenTable = HOST_URL + "server/open_table";
    public static final String gameUrl = HOST_URL + "game/download_url";
    /**
     * This is the endpoint that DownloadManager.reportStart posts a game id to.
     */
    public static final String gameDown = HOST_URL + "game/download/report";
    public static final String cashOrder = ApiUrls.CASH_ORDER;
    public static final String payParking = ApiUrls.PAY_PARKING;
}
