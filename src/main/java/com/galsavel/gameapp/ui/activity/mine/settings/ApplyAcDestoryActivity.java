/*
 * Handles the account-cancellation request. It shows the account and masked phone, then asks the
 * user to accept an agreement dialog and verify, by SMS code when a phone is bound or by password
 * when none is. initData decides which input panel is visible, and that visibility later sets the
 * verification mode passed to showDestroyDialog. Replies arrive at requestCallback, not at the
 * activity's own empty callbacks. A "sendCode" reply starts the resend countdown. A "delAccount"
 * or "checkPassword" reply either clears the stored user and opens the success screen, or shows an
 * error toast.
 */
package com.galsavel.gameapp.ui.activity.mine.settings;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivityTwo;
import com.galsavel.gameapp.ui.activity.mine.HtmlActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.AuthUtils;
import app.util2.CommonUtils;
import app.util2.CountdownHandler;
import app.util2.DatabaseHolder;
import app.util2.StatusBarUtils;

import com.galsavel.gameapp.uitls.shadow.OtherUtils;
import app.ads.DialogFactory;

import model.UserInfo;

import navigation.ActivityNavigator;
import network.ApiUrls;
import network.NetKit;
import app.util2.StringHelper;
import app.click.ActionClickListener;

import callback.ResultCallback;

public class ApplyAcDestoryActivity extends BaseActivityTwo {
    @BindView(R.id.tv_table_title)
    public TextView tvTableTitle;
    @BindView(R.id.status_bar)
    public View statusBar;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.yc_account)
    public TextView yc_account;
    @BindView(R.id.yc_phone)
    public TextView yc_phone;
    @BindView(R.id.yc_next)
    public TextView yc_next;
    @BindView(R.id.input_password)
    public EditText inputPassword;
    @BindView(R.id.input_code)
    public EditText inputCode;
    @BindView(R.id.tv_get_code)
    public TextView tvGetCode;
    @BindView(R.id.has_phone)
    public RelativeLayout has_phone;
    @BindView(R.id.no_phone)
    public RelativeLayout without_phone;


    /**
     * Starting value of the resend countdown. A new timer is created only while this still reads
     * 60.
     */
    public int countDownSeconds = 60;
    /**
     * Created on the first successful code send; onStop removes its pending messages.
     */
    public CountdownHandler<TextView> countDownTimer;

    public UserInfo userInfo;
    /**
     * The bound mobile number, copied in initData. It is the target of sendCode and decides which
     * verification panel is shown.
     */
    public String phone;

    @Override
    public final int getLayout() {
        return R.layout.activity_apply_account_destory;
    }

    @Override
    public final void initData() {
        userInfo = AuthUtils.getUser();
        if (OtherUtils.isNotEmpty(userInfo)) {
            phone = userInfo.mobile;
            yc_account.setText(userInfo.username);
            yc_phone.setText(OtherUtils.bandPhone(userInfo.mobile));
            // An empty number or the literal "未绑定" means no phone is bound, so the password panel
            // replaces the code panel. With no stored user, phone stays null and both panels keep
            // their layout visibility.
            if (phone.equals("") || phone.equals("未绑定")){
                has_phone.setVisibility(View.GONE);
                without_phone.setVisibility(View.VISIBLE);
            } else {
                has_phone.setVisibility(View.VISIBLE);
                without_phone.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void initListener() {
        // The shared listener reacts to the next, back and get-code ids. Clicks from inputCode
        // reach it but match none.
        View.OnClickListener clickListener = v -> {
            int id = v.getId();
            if (id == R.id.yc_next){
                // 1 verifies by the SMS code sent to the bound phone, 0 by the password (no phone).
                showDestroyDialog(has_phone.getVisibility() == View.VISIBLE ? 1 : 0);
            } else if (id == R.id.iv_back){
                finish();
            } else if (id == R.id.tv_get_code) {
                // The code goes to the bound phone; the answer comes back under "sendCode".
                NetKit.post2(ApiUrls.sendCode, requestCallback, StringHelper.mapOf("mobile", phone, "type", "cancel"), "sendCode");
            }
        };

        ivBack.setOnClickListener(clickListener);
        yc_next.setOnClickListener(clickListener);
        tvGetCode.setOnClickListener(clickListener);
        inputCode.setOnClickListener(clickListener);
    }

    @Override
    public final void initView() {
        tvTableTitle.setText("申请账号注销");
        StatusBarUtils.fitStatusBar(this, statusBar);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pending ticks are removed only when the activity is really finishing, so the countdown
        // keeps running while the screen is just in the background.
        if (isFinishing() && countDownTimer != null) {
            countDownTimer.removeCallbacksAndMessages(null);
        }
    }

    /**
     * One callback object serves every request sent from this file; the tag passed with each
     * request picks the branch.
     */
    public ResultCallback requestCallback = new ResultCallback() {
        @Override
        public final void onSuccess2(String content, String from) {
            if ("sendCode".equals(from)) {
                CommonUtils.logDebug("ApplyAcDestoryActivity", "验证码注销：" + content);
                try {
                    JSONObject json = new JSONObject(content);
                    int code = json.optInt("code");
                    String msg = json.optString("msg");
                    // Any code other than 200 shows the server's msg as a toast.
                    if (code == 200) {
                        JSONObject data = json.optJSONObject("data");
                        int status = data.optInt("status");
                        // A status of 0 is only logged, so the user sees no message and no
                        // countdown.
                        if (status == 0) {
                            //验证码发送失败
                            CommonUtils.logDebug("ApplyAcDestoryActivity", "验证码发送失败");
                        } else if (status == 1) {
                            CommonUtils.logDebug("ApplyAcDestoryActivity", "验证码发送成功");
                            if (countDownSeconds == 60) {
                                // CountdownHandler runs the ticks for kind 12: the label counts
                                // down each second and is reset when the counter runs out.
                                countDownTimer = new CountdownHandler<>(tvGetCode,
                                        new app.click.ListenerByKind(ApplyAcDestoryActivity.this, 12));
                                // The first tick is sent with no delay, so the count appears at
                                // once.
                                countDownTimer.sendEmptyMessage(0);
                            }
                        }
                    } else {
                        CommonUtils.showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if ("delAccount".equals(from) || "checkPassword".equals(from)) {
                CommonUtils.logDebug("ApplyAcDestoryActivity", "手机账号注销：" + content);

                try {
                    JSONObject json = new JSONObject(content);
                    int code = json.optInt("code");

                    // Only code 200 counts as success. Any other code, or a body that cannot be
                    // parsed, falls through to the error toast below.
                    if (code == 200) {
                        CommonUtils.logDebug("ApplyAcDestoryActivity", "注销成功：");

                        try {
                            // Deleting every stored UserInfo removes the local sign-in. If the
                            // delete fails, it is only logged and the move to the success screen
                            // still happens.
                            DatabaseHolder.getDatabase().delete(UserInfo.class);
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        ActivityNavigator.start(ApplyAcDestoryActivity.this, AccDestorySuccessActivity.class);
                        finish();
                        // Returning here skips the error toast that follows.
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The tag tells the two modes apart: a "delAccount" failure is reported as a wrong
                // code, and a "checkPassword" failure as a wrong password.
                if (from.equals("delAccount")) {
                    CommonUtils.showToast("验证码错误");
                    CommonUtils.logDebug("ApplyAcDestoryActivity", "验证码错误");
                } else {
                    CommonUtils.showToast("密码错误");
                    CommonUtils.logDebug("ApplyAcDestoryActivity", "密码错误");
                }
            }
        }

        @Override
        public final void onFailure(String msg, String tag) {
            // Both failure paths only toast and log; nothing is retried and the countdown is left
            // as it is.
            CommonUtils.showToast("请求错误");
            CommonUtils.logDebug("ApplyAcDestoryActivity", "请求错误");
        }

        @Override
        public final void onFinish2() {
            CommonUtils.showToast("请求失败");
            CommonUtils.logDebug("ApplyAcDestoryActivity", "请求失败");
        }
    };

    /**
     * 显示注销协议dialog
     */
    public final void showDestroyDialog(int status) {
        // The dialog is built again on every tap of next, so the checkbox state is not kept
        // between openings.
        View view = View.inflate(this, R.layout.dialog_destory_account, null);
        final Dialog mDialog = DialogFactory.createDialog(this, view, false);
        ImageView mDismiss = (ImageView) view.findViewById(R.id.yc_dismiss);
        TextView mConfirm = (TextView) view.findViewById(R.id.yc_sure);
        TextView mRead = (TextView) view.findViewById(R.id.yc_rule);
        CheckBox mCheckBox = (CheckBox) view.findViewById(R.id.yc_checkbox);

        mDismiss.setOnClickListener(v -> mDialog.dismiss());

        mConfirm.setOnClickListener(view1 -> {
            // The agreement must be ticked before anything is sent; otherwise only a toast appears
            // and the dialog stays open.
            if (!mCheckBox.isChecked()) {
                CommonUtils.showToast("请勾选阅读协议");
            } else {
                // Sends the cancellation, by SMS code (status 1) or by password (status 0).
                new ActionClickListener(this, mCheckBox, status, 2).onClick(view1);
            }
        });

        // The clause page (the bundled account-cancellation terms) opens on top without dismissing
        // the dialog, so the dialog is still there after coming back.
        mRead.setOnClickListener(v -> startActivity(new Intent(ApplyAcDestoryActivity.this, HtmlActivity.class).putExtra("type_intent", "cancel_tips")));
        // The status passed in is already fixed in the confirm listener, so the mode cannot change
        // while the dialog is open.
        mDialog.show();

    }

    @Override
    public final void onSuccess2(String content, String from) {

    }

    @Override
    public final void onFailure(String msg, String tag) {

    }

    @Override
    public final void onFinish2() {

    }
}
