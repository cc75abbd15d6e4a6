/*
 * Settings screen that shows the app version, the size of the cache folders and a stored "delete
 * package" switch, plus an account-deletion row that is visible only when a user is present.
 * onCreate inflates the layout, binds the views and restores the switch from the first SettingInfo
 * row. It then starts two POST requests whose replies come back to onSuccess2 and are told apart
 * by tag. Only the "version" reply changes the UI, through compareVersions. The nested
 * UpdateCallback turns a "getAppisUpdate" reply into a forced update dialog, an optional one or a
 * toast, and every row click goes to one ViewClickListener.
 */
package com.galsavel.gameapp.ui.activity.mine.settings;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util2.StringHelper;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.basis.helper.DeviceHelper;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivity;
import com.galsavel.gameapp.ui.dialog.VersionDialog;
import com.galsavel.gameapp.ui.views.switch_button.SwitchButton;

import network.ApiUrls;
import network.NetKit;

import handlers.DeletePackageListener;

import app.setting.SettingInfo;

import com.galsavel.gameapp.uitls.shadow.OtherUtils;

import app.util2.AuthUtils;
import app.util2.CommonUtils;
import app.util2.DatabaseHolder;
import app.util2.StatusBarUtils;

import callback.ResultCallback;

import listeners.ViewClickListener;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.ex.DbException;
import org.xutils.x;

public class SettingActivity extends BaseActivity implements ResultCallback {
    /**
     * Each field here is assigned by its own id in SettingActivity_ViewBinding, which
     * ButterKnife.bind loads for this class.
     */
    @BindView(R.id.set_account_destory)
    public RelativeLayout setCheckUpdateRl, setCleanCacheRl, setAboutRl, set_agreement_rl, set_other_sdk, set_account_destory;
    @BindView(R.id.set_check_update_version)
    public TextView tvTitle, setCleanCacheSizeTv, setCheckUpdateVersion;
    @BindView(R.id.set_check_update_news)
    public ImageView ivBack, setCheckUpdateBewsIv;
    @BindView(R.id.set_delete_package_switch)
    public SwitchButton setDeletePackageSwitch;
    @BindView(R.id.ll_title_bar)
    public LinearLayout title_bar_layout;

    /**
     * A separate callback whose replies are handled only for the "getAppisUpdate" tag.
     */
    public UpdateCallback updateCallback = new UpdateCallback();

    public class UpdateCallback implements ResultCallback {
        @Override
        public void onFailure(String tag, String message) {
        }

        @Override
        public void onSuccess2(String t, String tag) {
            // Replies with any other tag are ignored.
            if (tag.equals("getAppisUpdate")) {
                try {
                    JSONObject jsonObject = new JSONObject(t);

                    int code = jsonObject.optInt("code");
                    String msg = jsonObject.optString("msg");

                    // Any other code, including a missing one that optInt reads as 0, shows
                    // nothing.
                    if (code == 200) {
                        JSONObject data = jsonObject.optJSONObject("data");

                        String downLink = data.optString("href");
                        String contents = data.optString("contents");
                        String version = data.optString("version");
                        String apk_size = data.optString("filesize");

                        if (TextUtils.isEmpty(downLink)) {
                            CommonUtils.logDebug("SettingActivity", msg);
                        }

                        // A missing isup reads as 0 and so shows the optional dialog. Only values
                        // other than 0 and 1 produce the up-to-date toast.
                        int isup = data.optInt("isup");
                        if (isup == 1) {
                            VersionDialog dialog = new VersionDialog(SettingActivity.this, downLink, contents, isup, version, apk_size);
                            // With the cancel button hidden and back and outside touches blocked,
                            // the user has no cancel path out of this dialog.
                            dialog.contentView.findViewById(R.id.cancel).setVisibility(View.GONE);
                            dialog.setCancelable(false);
                            dialog.setCanceledOnTouchOutside(false);
                            // 84 is KeyEvent.KEYCODE_SEARCH, and returning true consumes that key.
                            // Every other key returns false and gets normal handling.
                            dialog.setOnKeyListener((dialog1, keyCode, event) -> keyCode == 84);

                            dialog.show();
                        } else if (isup == 0) {
                            VersionDialog dialog = new VersionDialog(SettingActivity.this, downLink, contents, isup, version, apk_size);
                            dialog.show();
                        } else {
                            CommonUtils.showToast("已经是最新版本~");
                        }
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only printed, and no dialog or toast appears.
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFinish2() {
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSuccess2(String t, String tag) {
        // Both requests started in onCreate land here, and the tag passed to NetKit.post2 selects
        // the branch. The "isUpdate" reply is only logged.
        if (tag.equals("isUpdate")) {
            StringHelper.logResponse("更新信息：", t, "SettingActivity");
        } else if (tag.equals("version")) {
            CommonUtils.logDebug("SettingActivity", "版本信息：" + t);

            try {
                JSONObject jsonObject = new JSONObject(t);

                int code = jsonObject.optInt("code");
                String msg = jsonObject.optString("msg");

                if (code == 200) {
                    JSONObject data = jsonObject.optJSONObject("data");

                    String version = data.optString("version");
                    // The local name comes from the installed package, for example "1.2.0", and is
                    // compared segment by segment with the server string.
                    String currentLocalVersion = DeviceHelper.getVersionName(SettingActivity.this);
                    // The newer version is shown only when the server version is numerically greater
                    // than the local version name. Otherwise only the current version is shown.
                    if (compareVersions(version, currentLocalVersion) > 0) {
                        setCheckUpdateVersion.setText("当前版本:v" + currentLocalVersion + " 最新版本:"
                                + "v" + version);
                    } else {
                        setCheckUpdateVersion.setText("当前版本:v" + currentLocalVersion);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Compares dotted versions segment by segment without parsing them to int, so long segments
     * cannot overflow. Each segment keeps only its digits and drops leading zeros, and a missing
     * segment counts as "". Example: "1.10" against "1.9" returns 2 - 1 = 1 at the second segment,
     * so it is positive. "1.0" against "1" returns 0, because "0" becomes "". Only the sign of the
     * result matters.
     */
    private static int compareVersions(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String x = i < pa.length ? pa[i].replaceAll("\\D", "").replaceFirst("^0+", "") : "";
            String y = i < pb.length ? pb[i].replaceAll("\\D", "").replaceFirst("^0+", "") : "";
            // Once leading zeros are removed, more digits means a larger number, which is why
            // length is checked before text order.
            if (x.length() != y.length()) {
                return x.length() - y.length();
            }
            int c = x.compareTo(y);
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    public final void refreshCacheSize() {
        try {
            long fileSize = 0;
            File cacheDir = x.app().getCacheDir();
            fileSize += CommonUtils.getFolderSize(cacheDir);
            // The external cache is counted only while external storage is mounted; otherwise the
            // total covers the internal cache alone.
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                File externalCacheDir = x.app().getExternalCacheDir();
                fileSize += CommonUtils.getFolderSize(externalCacheDir);
            }
            String fileSizeStr = CommonUtils.formatFileSize(fileSize);
            setCleanCacheSizeTv.setText(fileSizeStr);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("获取缓存异常", e.toString());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up in it.
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);

        StatusBarUtils.fitStatusBar(this, title_bar_layout);

        tvTitle.setText("设置");

        // Only the first SettingInfo row is read. With no rows, or on a DbException, the switch
        // keeps its layout state.
        try {
            List<SettingInfo> settingInfos = DatabaseHolder.getDatabase().findAll(SettingInfo.class);
            if (settingInfos != null && settingInfos.size() > 0) {
                if (settingInfos.get(0).deleted) {
                    setDeletePackageSwitch.setChecked(true);
                } else {
                    setDeletePackageSwitch.setChecked(false);
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }

        //判断是否显示账号注销
        if (OtherUtils.isEmpty(AuthUtils.getUser())){
            // Hidden whenever AuthUtils.getUser() is empty.
            set_account_destory.setVisibility(View.GONE);
        }else {
            set_account_destory.setVisibility(View.VISIBLE);
        }

        HashMap<String, String> params = new HashMap<>();
        // Both requests use this activity as callback with empty params, and onSuccess2 tells them
        // apart by "version" and "isUpdate".
        NetKit.post2(ApiUrls.VERSION_URL, this, params, "version");
        refreshCacheSize();

        HashMap<String, String> updateParams = new HashMap<>();
        NetKit.post2(ApiUrls.UPDATE_URL, SettingActivity.this, updateParams, "isUpdate");

        ivBack.setOnClickListener(clickListener);
        setAboutRl.setOnClickListener(clickListener);
        setCleanCacheRl.setOnClickListener(clickListener);
        setCheckUpdateRl.setOnClickListener(clickListener);
        set_agreement_rl.setOnClickListener(clickListener);
        set_account_destory.setOnClickListener(clickListener);
        set_other_sdk.setOnClickListener(clickListener);
        // The listener is attached only after the stored state is restored, so the restore does
        // not reach DeletePackageListener.
        setDeletePackageSwitch.setOnCheckedChangeListener(DeletePackageListener.INSTANCE);
    }

    public static final int DEFAULT_CODE = 0;

    /**
     * Created with the instance, before onCreate runs, so it already exists when onCreate attaches
     * it to the rows. It receives this activity and the number 12.
     */
    public ViewClickListener clickListener = new ViewClickListener(this, 12);

    /**
     * Failures are dropped, so a failed version request leaves the version line as the layout set
     * it.
     */
    @Override
    public void onFailure(String tag, String message) {

    }

    @Override
    public void onFinish2() {

    }
}
