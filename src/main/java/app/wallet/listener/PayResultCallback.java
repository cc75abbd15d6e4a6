/*
 * Receives the outcome of a recharge payment. Both payment kinds are handled the same way except
 * for the log tag. Each result is logged and its message toasted. On the recharge activity a code
 * of 0 finishes every activity on the stack; elsewhere, for a user with a token, the fragment's
 * view model reloads the recharge info and the quick options.
 */
package app.wallet.listener;

import android.text.TextUtils;
import android.util.Log;

import app.pay2.WxPayManager;
import app.util2.ActivityStack;
import app.util2.AuthUtils;
import app.util2.CommonUtils;
import com.galsavel.gameapp.ui.activity.wallet.WalletRechargeActivity;
import com.galsavel.gameapp.ui.activity.wallet.WalletRechargeFragment;
import model.UserInfo;

/**
 * 支付回调处理
 */
public final class PayResultCallback implements WxPayManager.PayResultListener {
    public final WalletRechargeFragment fragment;
    /**
     * 0 for WeChat results, any other value for Alipay; WalletRechargeObserver passes 0 and 1.
     */
    public final int kind;

    public PayResultCallback(WalletRechargeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onPayResult(int code, String msg) {
        switch (kind) {
            // Though listed first, default only handles non-zero kinds, since switch matches by
            // value; the break keeps it from falling into case 0.
            default:
                // 支付宝支付结果
                WalletRechargeFragment fragment2 = fragment;
                Log.e("支付宝支付", "code:" + code + "\tmsg:" + msg);
                CommonUtils.showToast(msg);
                if (fragment2.requireActivity() instanceof WalletRechargeActivity) {
                    // 在充值页面支付成功后，关闭整个栈
                    if (code == 0) {
                        ActivityStack.getInstance().finishAll();
                    }
                } else {
                    // 其他页面：刷新充值数据
                    UserInfo user = AuthUtils.getUser();
                    // Without a non-empty token no refresh request is made.
                    if (user != null && !TextUtils.isEmpty(user.token)) {
                        fragment2.viewModel.requestRechargeInfo(user.token);
                        fragment2.viewModel.requestQuickConfig(user.token);
                    }
                }
                break;
            case 0:
                // 微信支付结果
                WalletRechargeFragment fragment0 = fragment;
                Log.e("微信支付", "code:" + code + "\tmsg:" + msg);
                CommonUtils.showToast(msg);
                if (fragment0.requireActivity() instanceof WalletRechargeActivity) {
                    // 在充值页面支付成功后，关闭整个栈
                    if (code == 0) {
                        ActivityStack.getInstance().finishAll();
                    }
                } else {
                    // 其他页面：刷新充值数据
                    UserInfo user = AuthUtils.getUser();
                    if (user != null && !TextUtils.isEmpty(user.token)) {
                        fragment0.viewModel.requestRechargeInfo(user.token);
                        fragment0.viewModel.requestQuickConfig(user.token);
                    }
                }
        }
    }
}
