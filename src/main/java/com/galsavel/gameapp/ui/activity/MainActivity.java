/*
 * Runs the app's main screen: a five-page ViewPager2 kept in step with a bottom RadioGroup, plus a
 * chain of startup network calls and launch-intent handling. Every startup request goes through
 * the one responseHandler, whose loadType tag picks the branch. Each branch fires the next
 * request, so the order is update check, then notice, then the new-popup and activity-popup
 * requests; the new-popup response ends in an interstitial ad call. onCreate also registers a
 * package broadcast receiver and sends activation data, and onDestroy undoes the registrations.
 * onResume reads query parameters from the intent's data URI to choose a tab and store the caller
 * package, which the back key then honours.
 */
package com.galsavel.gameapp.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.basis.helper.DeviceHelper;
import com.android.basis.helper.UmengHelper;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivity;
import com.galsavel.gameapp.ui.activity.share.AlnoNoActivity;
import com.galsavel.gameapp.ui.activity.wallet.WalletRechargeActivity;
import com.galsavel.gameapp.ui.activity.web.X5TaskActivity;
import com.galsavel.gameapp.ui.adapter.MainFragmentAdapter;
import com.galsavel.gameapp.ui.dialog.VersionDialog;

import listener.AdapterClickListener;
import callback.ResultCallback;
import app.channel.ChannelManager;
import app.ui.loading.BackKeyListener;
import app.listener.CancelClickListener;
import click.TabCheckedListener;
import app.dialog.NoticeDialog;
import app.model2.KeyValueHolder;
import app.http.HttpClient;
import app.image.ImageLoader;
import listeners.ViewClickListener;
import model.UserInfo;
import navigation.ActivityNavigator;
import network.ApiUrls;
import network.NetKit;
import receivers.PackageChangeReceiver;
import app.data.StateNotifier;
import app.ads.AdManager;
import app.ads.BaiduActivationCallback;
import app.ads.DialogFactory;
import app.ads.DialogQueue;
import com.galsavel.gameapp.uitls.shadow.OtherUtils;
import app.ads.UCActivationCallback;
import app.util2.AnalyticsReporter;
import app.util2.AuthUtils;
import app.util2.CommonUtils;
import app.util2.NoOpCallback;
import app.util2.PayConfigCallback;
import app.util2.PayItemCache;
import app.util2.PrefsStore;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * Being a StateNotifier.Listener lets onEvent receive the user object. Registration in onCreate
 * and removal in onDestroy must stay paired so events do not reach a destroyed activity.
 */
public class MainActivity extends BaseActivity implements StateNotifier.Listener {

    @BindView(R.id.main_container)
    public LinearLayout mainContainer;//父容器
    @BindView(R.id.main_vp)
    public ViewPager2 viewPager;
    @BindView(R.id.main_radio_group)
    public RadioGroup radioGroup;
    @BindView(R.id.main_rb_recommend)
    public RadioButton rbRecommend;
    @BindView(R.id.main_rb_shop)
    public RadioButton rbShop;
    @BindView(R.id.main_rb_find_game)
    public RadioButton rbFindGame;
    @BindView(R.id.main_rb_task)
    public RadioButton rbTask;
    @BindView(R.id.main_rb_mine)
    public RadioButton rbMine;
    /**
     * Starts at zero, so the first back press only records the time: the current clock minus zero
     * is always above 2000 ms.
     */
    public long lastBackPressTime; // 上次退出时间，用于双击返回键退出应用
    /**
     * Filled by initData and reused unchanged for the notice request, so the update check and the
     * notice carry the same version, token, promote_id and mp_id.
     */
    public HashMap<String, String> requestParams;
    public PackageChangeReceiver packageReceiver;
    /**
     * Static, so every instance shares it. onResume sets it back to 0, so an action only runs if
     * the login event reaches onEvent before this activity resumes again.
     */
    public static int pendingAction = 0; // 待需要执行的登录后动作：0=无, 1=充值, 2=分享赠送
    /**
     * Holds the type query parameter of the last data URI read in onResume; it stays empty until
     * one arrives.
     */
    public String sdkType = "";
    /**
     * Set from the user_package_name query parameter in onResume. While it is non-empty, the back
     * key hands off to AuthUtils.finishAuthPage instead of the double-press exit.
     */
    public String userPackageName = "";

    @SuppressLint("NonConstantResourceId")
    public void initListener() {
        // Page changes drive the tab state: pages 0 to 4 map to recommend, find game, task, shop
        // and mine, and pages 1 to 4 also report analytics events 16 to 19. Swiping is disabled in
        // onCreate, so this callback fires on setCurrentItem calls such as those in onResume and
        // handleEvent.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        rbRecommend.setChecked(true);
                        break;
                    case 1:
                        rbFindGame.setChecked(true);
                        AnalyticsReporter.reportEvent(16, "");
                        break;
                    case 2:
                        rbTask.setChecked(true);
                        AnalyticsReporter.reportEvent(17, "");
                        break;
                    case 3:
                        rbShop.setChecked(true);
                        AnalyticsReporter.reportEvent(18, "");
                        break;
                    case 4:
                        rbMine.setChecked(true);
                        AnalyticsReporter.reportEvent(19, "");
                        break;
                }
            }
        });
        radioGroup.setOnCheckedChangeListener(new TabCheckedListener(this));
        mainContainer.setOnClickListener(new ViewClickListener(this, 2));

        // The task tab opens X5TaskActivity and reports event 15 only while NoOpCallback's enabled
        // flag is false. That flag comes from if_fracture in the notice response, so until that
        // response arrives it keeps whatever value it already had.
        rbTask.setOnClickListener(v -> {
            if (!NoOpCallback.getInstance().enabled){
                ActivityNavigator.start(MainActivity.this, X5TaskActivity.class);
                AnalyticsReporter.reportEvent(15, "");
            }
        });

    }

    /**
     * Builds requestParams and starts the startup chain with the update check tagged
     * getAppisUpdate. The token is added only when a user is logged in. If the package lookup
     * throws, the catch skips every put, yet the request is still sent with an empty map.
     */
    public void initData() {
        requestParams = new HashMap<>();
        UserInfo userInfo = AuthUtils.getUser();
        try {
            PackageManager manager = getPackageManager();
            PackageInfo info = manager.getPackageInfo(
                    getPackageName(), 0);
            // The integer versionCode is sent as a string; for example, 42 becomes "42".
            int code = info.versionCode;
            requestParams.put("version", "" + code);
            if (userInfo != null) {
                requestParams.put("token", userInfo.token);
            }
            String promoteId = ChannelManager.getInstance().getPromoteId();
            // When OtherUtils.isNotEmpty rejects the id, "0" is sent instead, so the key is always
            // present once the version lookup succeeds. mp_id below follows the same rule.
            if (OtherUtils.isNotEmpty(promoteId)) {
                requestParams.put("promote_id", promoteId);
            } else {
                requestParams.put("promote_id", "0");
            }
            String mpId = ChannelManager.getInstance().getMpId();
            if (OtherUtils.isNotEmpty(mpId)) {
                requestParams.put("mp_id", mpId);
            } else {
                requestParams.put("mp_id", "0");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // 检查更新
        NetKit.post2(ApiUrls.CHECK_UPDATE, responseHandler, requestParams, "getAppisUpdate");
    }

    /**
     * Shared by all startup requests: the loadType string passed to NetKit.post2 selects the
     * branch, so a new request needs a matching tag here. onFinish2 and onFailure do nothing, so a
     * failed request stops the chain. For example, if the update check fails, the notice and
     * popups are never requested.
     */
    public ResultCallback responseHandler = new ResultCallback() {
        @Override
        public void onSuccess2(String response, String loadType) {
            CommonUtils.logDebug("MainActivity", response);
            // A dialog is enqueued only for code 200 with a non-empty href. isup 1 gives a forced
            // dialog, isup 0 a dismissable one, and any other value none. The notice request below
            // sits after the try block, so it is sent even when parsing fails.
            if (loadType.equals("getAppisUpdate")) {
                try {
                    JSONObject obj = new JSONObject(response);
                    int code = obj.optInt("code");
                    String msg = obj.optString("msg");
                    if (code == 200) {
                        JSONObject dataJson = obj.optJSONObject("data");
                        String href = dataJson.optString("href");
                        String contents = dataJson.optString("contents");
                        String version = dataJson.optString("version");
                        String filesize = dataJson.optString("filesize");
                        if (!TextUtils.isEmpty(href)) {
                            int isup = dataJson.optInt("isup");
                            if (isup == 1) {
                                // In the forced case the cancel button is hidden, back and outside
                                // touches cannot cancel the dialog, and BackKeyListener receives
                                // its key events.
                                VersionDialog versionDialog = new VersionDialog(MainActivity.this, href, contents, isup, version, filesize);
                                View view = versionDialog.contentView;
                                view.findViewById(R.id.cancel).setVisibility(View.GONE);
                                versionDialog.setCancelable(false);
                                versionDialog.setCanceledOnTouchOutside(false);
                                versionDialog.setOnKeyListener(BackKeyListener.INSTANCE);
                                // Dialogs go into DialogQueue instead of being shown here, which
                                // leaves their display order to the queue.
                                DialogQueue.enqueue(versionDialog);
                            } else if (isup == 0) {
                                DialogQueue.enqueue(new VersionDialog(MainActivity.this, href, contents, isup, version, filesize));
                            }
                        } else {
                            CommonUtils.logDebug("MainActivity", msg);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // 获取公告
                NetKit.post2(ApiUrls.GAME_NOTICE, responseHandler, requestParams, "gameNotice");
            } else if ("gameNotice".equals(loadType)) {
                CommonUtils.logDebug("MainActivity", "公告信息：" + response);
                try {
                    JSONObject object = new JSONObject(response);
                    int state = object.optInt("code");
                    if (state == 200) {
                        JSONObject dataObj = object.optJSONObject("data");
                        String title = dataObj.optString("title");
                        String content = dataObj.optString("href");
                        boolean ifFracture = dataObj.optBoolean("if_fracture");
                        NoOpCallback.getInstance().enabled = ifFracture;
                        PrefsStore prefsStore = new PrefsStore(MainActivity.this);
                        int noticeIsChecked = prefsStore.readInt("NoticeIsChecked");
                        //获取系统时间
                        Calendar cal = Calendar.getInstance();
                        int sysDay = cal.get(Calendar.DAY_OF_MONTH);
                        CommonUtils.logDebug("系统时间", sysDay + "");
                        if (sysDay != noticeIsChecked) {
                            DialogQueue.enqueue(new NoticeDialog(MainActivity.this, title, content));
                        }
                    } else if (state == 0) {
                        JSONObject dataObj = object.optJSONObject("data");
                        boolean ifFracture = dataObj.optBoolean("if_fracture");
                        NoOpCallback.getInstance().enabled = ifFracture;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Both follow-up requests sit after the try block, so they go out even when the
                // notice response cannot be parsed. Their results come back through this same
                // handler.
                loadNewPopup();
                // 加载活动效果
                loadActivityPopup();
            } else if ("getNewPop".equals(loadType)) {
                CommonUtils.logDebug("MainActivity", "功能合集：" + response);
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.optInt("code");
                    if (code == 200) {
                        JSONObject dataJson = object.optJSONObject("data");
                        dataJson.optInt("is_show");
                        dataJson.optString("url");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AdManager.showInsertAd(MainActivity.this,1);
            } else if ("getActivityData".equals(loadType)) {
                CommonUtils.logDebug("MainActivity", "活动弹窗：" + response);
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.optInt("code");
                    if (code == 200) {
                        JSONObject dataJson = object.optJSONObject("data");
                        String imageUrl = dataJson.optString("imageUrl");
                        String pageUrl = dataJson.optString("pageUrl");
                        int isShow = dataJson.optInt("is_show");
                        if (isShow == 1) {
                            showActivityDialog(MainActivity.this, imageUrl, pageUrl);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFinish2() {

        }

        @Override
        public void onFailure(String error_msg, String loadType) {

        }
    };

    /**
     * Logged-out users hit NEW_POP with empty parameters; logged-in users hit NEW_POP_WITH_TOKEN
     * with their token. Called from the notice branch and again from onEvent.
     */
    public void loadNewPopup() {
        UserInfo userInfo = AuthUtils.getUser();
        HashMap<String, String> params = new HashMap<>();
        if (OtherUtils.isEmpty(userInfo)) {
            String url = ApiUrls.NEW_POP;
            NetKit.post2(url, responseHandler, params, "getNewPop");
        } else {
            String token = userInfo.token;
            params.put("token", token);
            String url = ApiUrls.NEW_POP_WITH_TOKEN;
            NetKit.post2(url, responseHandler, params, "getNewPop");
        }
    }

    /**
     * 加载活动弹窗数据
     */
    private void loadActivityPopup() {
        // Unlike initData, the logged-out path sends the promote id as returned, without the "0"
        // fallback. The logged-in path sends only the token to the token-specific URL.
        UserInfo userInfo = AuthUtils.getUser();
        HashMap<String, String> params = new HashMap<>();
        if (OtherUtils.isEmpty(userInfo)) {
            String promoteId = ChannelManager.getInstance().getPromoteId();
            params.put("promote_id", promoteId);
            String url = ApiUrls.ACTIVITY_DATA;
            NetKit.post2(url, responseHandler, params, "getActivityData");
        } else {
            String token = userInfo.token;
            params.put("token", token);
            String url = ApiUrls.ACTIVITY_DATA_WITH_TOKEN;
            NetKit.post2(url, responseHandler, params, "getActivityData");
        }
    }

    /**
     * 显示活动弹窗
     */
    public static void showActivityDialog(MainActivity context, String imageUrl, String pageUrl) {
        View view = View.inflate(context, R.layout.dialog_activity, null);
        ImageView activity_img = view.findViewById(R.id.activity_img);
        ImageLoader.loadUrl(imageUrl, activity_img);
        ImageView close_iv = view.findViewById(R.id.close_iv);
        // DialogFactory builds the dialog around the inflated view. The close icon dismisses it
        // through CancelClickListener, and a tap on the image goes to AdapterClickListener with
        // the page URL, the dialog and argument 3.
        Dialog dialog = DialogFactory.createDialog(context, view, true);
        close_iv.setOnClickListener(new CancelClickListener(dialog, 0));
        activity_img.setOnClickListener(new AdapterClickListener(context, pageUrl, dialog, 3));
        // Shown at once rather than through DialogQueue.
        dialog.show();
    }

    /* LIFTCYCLES */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Sets up the screen, then runs in order: EventBus and StateNotifier registration, tab and
        // pager setup, the startup request chain, the package receiver, the pay config request,
        // two activation requests and removal of a temp file.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must follow setContentView, because the view fields are looked up in the
        // inflated layout; every use of them below depends on it.
        ButterKnife.bind(this);
        CommonUtils.logDebug("MainActivity", "MainActivity的生命周期-------onCreate()");
        // The guard matters because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        try {
            // Here the data URI is only logged; its query parameters are read in onResume.
            Uri parse_ur = this.getIntent().getData();
            if (parse_ur == null) {
                CommonUtils.logDebug("MainActivity", "app直接进来的~~");
            } else {
                Uri uri = this.getIntent().getData();
                CommonUtils.logDebug("MainActivity", "获取从sdk拿到的值：uri:" + uri);
            }
            // Everything from here to initData shares one try block. An exception in any step is
            // logged and skips the remaining steps, including the listeners and the startup
            // requests.
            rbRecommend.setChecked(true);
            // A limit of 4 keeps the other four pages attached next to the visible one.
            viewPager.setOffscreenPageLimit(4);
            // With swiping off, pages change only through setCurrentItem.
            viewPager.setUserInputEnabled(false);
            viewPager.setAdapter(new MainFragmentAdapter(this));
            StateNotifier.getInstance().register(this);
            initListener();
            initData();
        } catch (Exception e) {
            CommonUtils.logDebug("MainActivity", "首页的异常：" + e);
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        // The package scheme is required: package broadcasts carry a package: URI, and a filter
        // without a matching scheme would not receive them.
        intentFilter.addDataScheme("package");
        packageReceiver = new PackageChangeReceiver();
        // The receiver is registered on every onCreate and unregistered in onDestroy; the field
        // keeps the instance that the unregister call needs.
        registerReceiver(packageReceiver, intentFilter);

        ArrayList<?> payItems = PayItemCache.items;
        UserInfo userInfo2 = AuthUtils.getUser();
        // Pay config is requested only for a logged-in user, with its own callback and an empty
        // loadType.
        if (userInfo2 != null) {
            HashMap<String, String> payConfigParams = new HashMap<>();
            payConfigParams.put("token", userInfo2.token);
            NetKit.post2(ApiUrls.PAY_CONFIG, new PayConfigCallback(), payConfigParams, "");
        }

        // Two activation requests go out on every onCreate with the same four fields: channel,
        // device id, OAID and MAC address. Each has its own map and callback, one for
        // UC_ACTIVATION and one for BAIDU_ACTIVATION.
        HashMap<String, String> maps = new HashMap<String, String>();
        maps.put("spread", UmengHelper.channel);
        maps.put("imei", DeviceHelper.getDeviceId(this));
        maps.put("oaid", UmengHelper.getInstance().getOaid());
        maps.put("mac", DeviceHelper.getMacAddress(this));
        CommonUtils.logDebug("UCUtils", "SendActivation:maps:" + maps.toString());
        HttpClient.send(ApiUrls.UC_ACTIVATION, new UCActivationCallback(), maps);

        HashMap<String, String> maps2 = new HashMap<String, String>();
        maps2.put("spread", UmengHelper.channel);
        maps2.put("imei", DeviceHelper.getDeviceId(this));
        maps2.put("oaid", UmengHelper.getInstance().getOaid());
        maps2.put("mac", DeviceHelper.getMacAddress(this));
        CommonUtils.logDebug("BaiduUtils", "SendActivation:maps:" + maps2.toString());
        HttpClient.send(ApiUrls.BAIDU_ACTIVATION, new BaiduActivationCallback(), maps2);

        //删除缓存文件
        try {
            // Deletes galsavel.tmp at the external storage root; any failure is swallowed.
            File fileD = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "galsavel.tmp");
            boolean d = CommonUtils.deleteDirWihtFile(fileD);
            CommonUtils.logDebug("示例应用", "删除缓存文件：" + d);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Removes itself directly from StateNotifier's listener collection, undoing the register
        // call in onCreate, before the base class tears down.
        StateNotifier.getInstance().listeners.remove(this);
        CommonUtils.logDebug("MainActivity", "MainActivity的生命周期-------onDestroy()");
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The null check covers an onCreate that threw before creating the receiver. Unregistering
        // a receiver that was never registered throws IllegalArgumentException.
        if (packageReceiver != null) {
            unregisterReceiver(packageReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing on each resume means a pending post-login action never outlives a return to
        // this screen.
        pendingAction = 0;
        CommonUtils.logDebug("MainActivity", "MainActivity的生命周期-------onResume()");
        try {
            // No data URI means a plain launch, so the tab selection is left alone. getIntent
            // keeps returning the same intent, so each later resume applies the tab from its URI
            // again.
            Uri parse_ur = this.getIntent().getData();
            if (parse_ur == null) {
                return;
            } else {
                Uri uri = this.getIntent().getData();
                CommonUtils.logDebug("MainActivity", "首页的问题：" + uri);
                sdkType = uri.getQueryParameter("type");
                String tabState = uri.getQueryParameter("tabstate");
                userPackageName = uri.getQueryParameter("user_package_name");

                // Only tabstate 2 selects the shop tab and smooth-scrolls to page 3; any other
                // value, or none, selects recommend on page 0 without animation. For example,
                // tabstate=2&user_package_name=x opens the shop and routes the back key to x.
                if ("2".equals(tabState)) {
                    rbShop.setChecked(true);
                    viewPager.setCurrentItem(3, true);
                } else {
                    rbRecommend.setChecked(true);
                    viewPager.setCurrentItem(0, false);
                }
                CommonUtils.logDebug("MainActivity", "MainActivity---onResume------sdk_type" + sdkType + "------user_package_name" + userPackageName + "---tabstate" + tabState);
            }
        } catch (Exception e) {
            CommonUtils.logDebug("MainActivity", "app主页onResume异常" + e);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent keeps returning the original launch intent, and onResume,
        // which runs after this, would read the old URI.
        setIntent(intent);

    }

    /**
     * Runs on the main thread. Only a KeyValueHolder whose text is SEARCH acts, selecting the
     * find-game tab and page 1 without animation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(KeyValueHolder keyValueHolder) {
        if ("SEARCH".equals(keyValueHolder.text)) {
            rbFindGame.setChecked(true);
            viewPager.setCurrentItem(1, false);
        }
    }

    @Override
    public void onEvent(UserInfo user) {
        // Each login event reloads the new popup, which also triggers another interstitial ad
        // request.
        loadNewPopup();
        // pendingAction 1 opens WalletRechargeActivity and 2 opens AlnoNoActivity, but only when
        // the stored user has a non-empty token. The value is reset either way, so a failed login
        // drops the action.
        if (pendingAction != 0) {
            UserInfo userInfoCheck = AuthUtils.getUser();
            if (userInfoCheck != null && CommonUtils.isNotEmptyText(userInfoCheck.token)) {
                switch (pendingAction) {
                    case 1:
                        startActivity(new Intent(this, WalletRechargeActivity.class));
                        break;
                    case 2:
                        startActivity(new Intent(this, AlnoNoActivity.class));
                        break;
                }
            }
            pendingAction = 0;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event of the back key is handled. When a caller package is set,
        // AuthUtils.finishAuthPage handles the press and it is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (!TextUtils.isEmpty(userPackageName)) {
                AuthUtils.finishAuthPage(this, userPackageName);
                return true;
            }
            // 双击返回键退出应用
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            // Returning true in both branches keeps the back key from reaching the default
            // handling, so a single press never closes the activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
