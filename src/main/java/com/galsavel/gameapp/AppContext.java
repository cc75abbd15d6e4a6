/*
 * Runs process-wide startup by filling shared static fields in CommonUtils, AppContextHolder,
 * AppConfig, UmengHelper and PrefsHolder. onCreate works in a fixed order: screen metrics and
 * density baseline, application context, API and H5 hosts, Umeng channel and init state, xUtils,
 * video player config, shared preferences, and last an insert-ad request. The ad request is sent
 * only after the hosts and preferences have been assigned.
 */
package com.galsavel.gameapp;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.android.basis.helper.FileUtils;
import com.android.basis.helper.KvStore;
import app.util.OrderHelper;
import com.android.basis.helper.UmengHelper;
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;
import com.dueeeke.videoplayer.player.VideoViewConfig;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.umeng.commonsdk.UMConfigure;

import java.security.SecureRandom;
import java.util.HashMap;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.xutils.x;

import app.ads.InsertAdCallback;
import app.ads.PrefsHolder;
import app.net.ssl.TrustAllManager;
import app.http.HttpClient;
import app.http2.AppConfig;
import app.channel.ChannelManager;
import app.util2.AppConfigWatcher;
import app.util2.AppContextHolder;
import app.util2.CommonUtils;
import network.ApiUrls;

/**
 * Android runs onCreate once per process, before any activity starts, so everything set here is in
 * place for later components.
 */
public class AppContext extends Application {

  public static final int DEFAULT_FLAG = 0;

  @Override public final void onCreate() {
    super.onCreate();

    // 设备DisplayMetrics数据(dp px)
    CommonUtils.displayMetrics = this.getResources().getDisplayMetrics();

    // 获取状态栏高度
    int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
    // getIdentifier returns 0 when the platform has no such dimen, so the height then falls back
    // to 0 instead of a failed resource lookup.
    CommonUtils.statusBarHeight = resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;

    // 设置density和scaledDensity为设备基准参数
    if (CommonUtils.baseDensity == 0) {
      // The baseline is captured only while baseDensity is still 0, so a later pass keeps the
      // first values and does not register a second AppConfigWatcher.
      DisplayMetrics appDisplayMetrics = CommonUtils.displayMetrics;
      // 设置density和scaledDensity为设备基准参数
      CommonUtils.baseDensity = appDisplayMetrics.density;
      CommonUtils.baseScaledDensity = appDisplayMetrics.scaledDensity;
      // 监听配置变化
      registerComponentCallbacks(new AppConfigWatcher(this));
    }

    // app上下文
    AppContextHolder.appContext.set(getApplicationContext());

    // 配置请求地址
    AppConfig.Environment env = AppConfig.Environment.RELEASE_URL;
    String oldApiHost = AppConfig.apiHost;
    AppConfig.Environment newEnv;
    // Each branch copies both the API and H5 host from one environment, so the two hosts always
    // match. With env fixed to RELEASE_URL, the default branch runs.
    switch (env) {
      case DEVELOP_URL:  // 开发环境
        newEnv = AppConfig.Environment.DEVELOP_URL;
        AppConfig.apiHost = newEnv.getApiHost();
        AppConfig.h5Host = newEnv.getH5Host();
        break;
      case TEST_URL:     // 测试环境
        newEnv = AppConfig.Environment.TEST_URL;
        AppConfig.apiHost = newEnv.getApiHost();
        AppConfig.h5Host = newEnv.getH5Host();
        break;
      default:           // 正式环境
        AppConfig.apiHost = env.getApiHost();
        AppConfig.h5Host = env.getH5Host();
        break;
    }

    // 初始化友盟参数
    UmengHelper umengHelper = UmengHelper.getInstance();
    ChannelManager manager = ChannelManager.getInstance();
    String channel = UmengHelper.channel;
    String channelFile = FileUtils.readResourceFile("META-INF/um_channel_yc.mp");
    // A non-blank resource file overrides the stored channel. For example, a blank file leaves the
    // UmengHelper.channel value as it was.
    if (!OrderHelper.isBlank(channelFile)) {
      channel = channelFile;
    }
    // If the file gave nothing usable and the stored value is empty too, this reassigns the same
    // empty value.
    if (TextUtils.isEmpty(channel)) {
      channel = UmengHelper.channel;
    }
    UmengHelper.channel = channel;
    // preInit always runs, but full initialisation below depends on the saved flag.
    UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", channel);
    // 读取已保存的友盟初始化状态,读取失败视为未初始化
    KvStore kvStore = KvStore.getInstance();
    // A missing key or any exception while reading the store counts as not initialised, so
    // initUmeng is skipped.
    boolean initialized;
    try {
      if (kvStore.getStore().contains("um_initializer_state")) {
        initialized = kvStore.getStore().decodeBool("um_initializer_state", false);
      } else {
        initialized = false;
      }
    } catch (Exception e) {
      initialized = false;
    }
    if (initialized) {
      umengHelper.initUmeng();
    }

    // 初始化x工具
    x.Ext.init(this);
    x.Ext.setDebug(false);

    // 处理https请求
    try {
      TrustManager[] trustAllCerts = new TrustManager[] {new TrustAllManager()};
      SSLContext sc = SSLContext.getInstance("TLS");
      sc.init(null, trustAllCerts, new SecureRandom());
      HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
    } catch (Exception e) {
      // ignore
    }

    // 日志开关
    CommonUtils.isPrintLog = false;
    // 必须在调用VideoView前调用
    VideoViewManager.setConfig(VideoViewConfig.newBuilder()
        //关闭日志
        .setLogEnabled(false)
        //设置使用IjkPlayer作为播放器,默认为系统播放器
        .setPlayerFactory(IjkPlayerFactory.create())
        //设置为非移动网络下可播放
        .setPlayOnMobileNetwork(false)
        .build());

    PrefsHolder.prefs = getSharedPreferences("yc_shared_data", Context.MODE_PRIVATE);
    CommonUtils.logDebug("AdManager", "getInsertAd");
    HashMap<String, String> params = new HashMap<>();
    // The request sends an empty parameter map, and InsertAdCallback handles the response.
    HttpClient.send(ApiUrls.GET_INSERT_AD, new InsertAdCallback(), params);
  }

}
