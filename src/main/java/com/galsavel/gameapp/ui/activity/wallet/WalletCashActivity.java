/*
 * Withdrawal screen. Each onResume posts a wallet-info request tagged getUserInfoWallet, or opens
 * login when no user is stored. The reply fills in the balance and the settlement-account row.
 * Every reply comes to the single WithdrawResponseListener, which branches on the request tag. A
 * getUserInfoWalletBindPhone reply rechecks real name, mobile, pay password and account in that
 * order, then the amount against the balance, and only then dims the window and shows the keyboard
 * popup. A getAllWithdrawal reply copies the usable balance into the amount field. The popup
 * exists only after onWindowFocusChanged has run at least once.
 */
package com.galsavel.gameapp.ui.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.util2.StringHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivity;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.dialog.PleaseBindAlipay;
import com.galsavel.gameapp.ui.dialog.PleaseBindPhone;
import com.galsavel.gameapp.ui.dialog.PleaseRealName;
import com.galsavel.gameapp.ui.dialog.PleaseSetPayPassword;
import com.galsavel.gameapp.uitls.KeyboardPopupWindow;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.AppManager;
import app.util2.AuthUtils;
import app.util2.CommonUtils;
import app.util2.DecimalInputFilter;
import app.util2.ErrorCodeHandler;
import app.util2.StatusBarUtils;

import model.UserInfo;

import network.ApiUrls;
import network.NetKit;

import app.wallet.listener.AmountFocusListener;
import app.wallet.listener.AmountTextWatcher;
import app.wallet.listener.WithdrawClickListener;

import callback.ResultCallback;

public class WalletCashActivity extends BaseActivity {


    /**
     * Passed to StatusBarUtils.fitStatusBar in onCreate.
     */
    @BindView(R.id.status_bar)
    public View statusBar;

    /**
     * 提现activity
     */

    public static final int defaultCode = 0;

    @BindView(R.id.iv_back)
    public ImageView ivBack;//返回

    @BindView(R.id.tv_table_title)
    public TextView tvTableTitle;//标题
    @BindView(R.id.tv_play)
    public TextView tvPlay;//提现金额
    @BindView(R.id.tv_account)
    public TextView tvAccount;//提现账户
    @BindView(R.id.tv_gosetBind)
    public TextView tvGosetBind;//去绑定或支付宝账户
    @BindView(R.id.ed_money)
    public EditText edMoney;//输入金额
    @BindView(R.id.et_password)
    public EditText etPassword;//输入密码
    @BindView(R.id.my)
    public LinearLayout my;
    @BindView(R.id.tv_allWithdrawal)
    public TextView tvAllWithdrawal;//全部提现按钮
    @BindView(R.id.tv_balance)
    public TextView tvBalance;//余额

    /**
     * Holds the usablemoney string from the latest getUserInfoWallet reply; optString makes it
     * empty when the key is absent. The bind-phone check compares against the value in its own
     * reply, not this field.
     */
    public String usableMoney;
    /**
     * Each of these dialog fields gets a new instance every time its step is the first to fail in
     * the bind-phone check.
     */
    public PleaseBindAlipay bindAlipayDialog;
    public PleaseRealName realNameDialog;
    public PleaseBindPhone bindPhoneDialog;
    public PleaseSetPayPassword setPayPasswordDialog;
    /**
     * Null until the first window focus change, and rebuilt on later focus changes unless it is
     * showing. The bind-phone flow shows it only when it is non-null.
     */
    public KeyboardPopupWindow popupWindow;
    /**
     * Shared between the show path, which sets alpha to 0.4, and the dismiss listener, which sets
     * it back to 1.
     */
    public WindowManager.LayoutParams windowParams;
    public String tag = "WalletCashActivity";
    /**
     * This class only ever sets it to true, on any focus change.
     */
    public boolean windowFocused = false;
    /**
     * One listener serves every request; the tag passed to NetKit.post2 picks its branch.
     */
    public WithdrawResponseListener requestCallback = new WithdrawResponseListener();


    /**
     * Runs as an inner class so it can write the activity's views and fields directly. Replies
     * whose tag matches no branch are ignored.
     */
    public class WithdrawResponseListener implements ResultCallback {
        @Override
        public final void onSuccess2(String response, String reqTag) {
            // equals is called on reqTag, so the tag must be non-null.
            if (reqTag.equals("getUserInfoWallet")) {
                CommonUtils.logDebug(tag, response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The value compared with 200 is whatever ErrorCodeHandler.handleCode returns,
                    // not the raw code. optInt gives 0 when "code" is missing.
                    int code = ErrorCodeHandler.handleCode(jsonObject.optInt("code"));
                    String msg = jsonObject.optString("msg");

                    if (code == 200) {
                        JSONObject dataObj = jsonObject.optJSONObject("data");
                        String userali = dataObj.optString("userali");
                        String money = dataObj.optString("money");
                        String realname = dataObj.optString("realname");
                        String paypassword = dataObj.optString("paypassword");
                        String mobile = dataObj.optString("mobile");
                        String usablemoney = dataObj.optString("usablemoney");
                        usableMoney = usablemoney;
                        tvBalance.setText("余额： " + usablemoney);

                        // An empty or missing userali shows the set-up prompt in tvGosetBind.
                        // Otherwise that view shows the account itself.
                        if (TextUtils.isEmpty(userali)) {
                            tvAccount.setText("暂未设置结算账号");
                            tvGosetBind.setText("前往设置");
                        } else {
                            tvAccount.setText("结算账号");
                            tvGosetBind.setText(userali);
                        }


                    } else {
                        // On any non-200 code the server message is toasted and the views keep
                        // their old values.
                        CommonUtils.showToast(msg);
                    }

                } catch (JSONException e) {
                    // A malformed reply is only logged, and the screen stays as it was.
                    e.printStackTrace();
                }
            } else if (reqTag.equals("getUserInfoWalletBindPhone")) {

                CommonUtils.logDebug(tag, response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = ErrorCodeHandler.handleCode(jsonObject.optInt("code"));
                    String msg = jsonObject.optString("msg");

                    if (code == 200) {
                        JSONObject dataObj = jsonObject.optJSONObject("data");
                        String userali = dataObj.optString("userali");
                        String money = dataObj.optString("money");
                        String realname = dataObj.optString("realname");
                        String paypassword = dataObj.optString("paypassword");
                        String mobile = dataObj.optString("mobile");
                        String usablemoney = dataObj.optString("usablemoney");
                        // The login check comes before every other step. Without a stored user the
                        // login screen opens and no dialog is shown.
                        UserInfo customer = AuthUtils.getUser(); //查询登录用户，查无则去登陆
                        if (customer != null) {
                            // Only the first missing item gets a dialog, so the user fixes the
                            // items one per attempt: real name, then mobile, then pay password,
                            // then settlement account.
                            if(TextUtils.isEmpty(realname)){
                                realNameDialog = new PleaseRealName(WalletCashActivity.this);
                                realNameDialog.show();
                            }else {
                                if(TextUtils.isEmpty(mobile)){
                                    bindPhoneDialog = new PleaseBindPhone(WalletCashActivity.this);
                                    bindPhoneDialog.show();
                                }else {
                                    if(TextUtils.isEmpty(paypassword)){
                                        setPayPasswordDialog = new PleaseSetPayPassword(WalletCashActivity.this);
                                        setPayPasswordDialog.show();
                                    }else {
                                        if(TextUtils.isEmpty(userali)){
                                            bindAlipayDialog = new PleaseBindAlipay(WalletCashActivity.this);
                                            bindAlipayDialog.show();
                                        }else {
                                            double doubleTxMones = Double.valueOf(edMoney.getText().toString());
                                            // For example, typing 50 with usablemoney "30.5" gives
                                            // 50 > 30.5, so the toast shows and nothing else
                                            // happens. Typing 30.5 passes, because equal amounts
                                            // are allowed.
                                            if (doubleTxMones>Double.valueOf(usablemoney.toString())){
                                                CommonUtils.showToast("输入的价格不能大于余额~");
                                                return;
                                            }

                                            // Before the first focus change the popup is null, and
                                            // a passing check then does nothing visible.
                                            if (popupWindow != null) {


                                                // Dims the whole activity window to 40% opacity
                                                // behind the popup. The dismiss listener set in
                                                // onWindowFocusChanged restores it.
                                                windowParams = getWindow().getAttributes(); //获取窗口属性
                                                windowParams.alpha=0.4f;//设置透明度
                                                getWindow().setAttributes(windowParams);

                                                popupWindow.show(doubleTxMones);
                                                // 隐藏虚拟键盘
                                                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                                // peekDecorView can return null, so the keyboard is
                                                // hidden only when a decor view exists.
                                                View v = getWindow().peekDecorView();
                                                if (null != v) {
                                                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                                                }
                                            }
                                        }
                                    }
                                }
                            }


                        } else {

                            startActivity(new Intent(WalletCashActivity.this, LoginVerActivity.class));
                        }



                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (reqTag.equals("getAllWithdrawal")) {//全部提现
                StringHelper.logResponse("全部提现按钮：", response, tag);

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int code = ErrorCodeHandler.handleCode(jsonObject.optInt("code"));
                        String msg = jsonObject.optString("msg");

                        if (code == 200) {
                            JSONObject dataObj = jsonObject.optJSONObject("data");
                            String userali = dataObj.optString("userali");
                            String money = dataObj.optString("money");
                            String realname = dataObj.optString("realname");
                            String paypassword = dataObj.optString("paypassword");
                            String mobile = dataObj.optString("mobile");
                            String usablemoney = dataObj.optString("usablemoney");

                            // Only the usablemoney value is used here. Setting the text also
                            // triggers the AmountTextWatcher added in onCreate.
                            edMoney.setText(usablemoney);

                        } else {
                            CommonUtils.showToast(msg);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
            }
        }

        /**
         * Failures and finish events are both dropped, so a failed request leaves the screen
         * unchanged with no message.
         */
        @Override
        public final void onFailure(String msg, String reqTag) {

        }

        @Override
        public final void onFinish2() {
        }
    }



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_cash);
        // Must follow setContentView so every @BindView field resolves. All view use below depends
        // on it.
        ButterKnife.bind(this);
        StatusBarUtils.fitStatusBar(this,statusBar);
        tvTableTitle.setText("提现");
        edMoney.setFilters(new InputFilter[]{new DecimalInputFilter()});
        // Registers this activity with AppManager's stack.
        AppManager.getInstance().addActivity(this);//将当前activity存到栈中

        // One shared listener handles the back, withdraw, bind-account and withdraw-all taps, and
        // gets the activity so it can reach these fields.
        WithdrawClickListener listener = new WithdrawClickListener(this);
        ivBack.setOnClickListener(listener);
        tvPlay.setOnClickListener(listener);
        tvGosetBind.setOnClickListener(listener);
        tvAllWithdrawal.setOnClickListener(listener);
        tvPlay.setOnFocusChangeListener(new AmountFocusListener(this));
        edMoney.addTextChangedListener(new AmountTextWatcher(this));

    }

    @Override
    public final void onDestroy() {
        // Dismisses the popup and drops its context, anchor and randomDigits before
        // super.onDestroy, so the popup no longer points back at this activity.
        KeyboardPopupWindow keyboard = popupWindow;
        if (keyboard != null) {
            keyboard.dismiss();
            keyboard.context = null;
            keyboard.anchorView = null;
            if (keyboard.randomDigits != null) {
                keyboard.randomDigits.clear();
                keyboard.randomDigits = null;
            }
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so the balance and account row refresh each time the screen comes
        // back into view.
        UserInfo customer = AuthUtils.getUser(); //查询登录用户，查无则去登陆
        if (customer != null) {
            Map<String, String> params = new HashMap<>();
            params.put("token", customer.token);
            NetKit.post2(ApiUrls.userInfoWallet, requestCallback, params, "getUserInfoWallet");
        } else {
            startActivity(new Intent(this, LoginVerActivity.class));
        }


    }


    /**
     * Runs on every focus change, gained or lost. Each call builds a new popup and replaces the
     * reference unless the current popup is showing, and windowFocused becomes true either way.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        windowFocused = true;
        // A showing popup is kept, so a focus change while it is open does not replace it.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        // Anchored to the decor view, so it belongs to the whole window rather than a single
        // field.
        popupWindow = new KeyboardPopupWindow(this, getWindow().getDecorView());
        // Outside-touchable lets the interceptor below receive ACTION_OUTSIDE and dismiss the
        // popup.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public final void onDismiss() {
                // Undoes the 0.4 dimming from the show path by setting alpha back to 1 and
                // clearing FLAG_DIM_BEHIND.
                windowParams = getWindow().getAttributes(); //获取窗口属性
                windowParams.alpha=1f;//设置透明度
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(windowParams);

            }
        });

        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the outside touch after dismissing. Any other touch goes
                // on to the popup as usual.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
    }
}
