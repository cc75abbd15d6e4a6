/*
 * Routes each click on the phone verification login screen by view id. It toggles agreement
 * consent and handles leaving the screen. It switches to the account register or password login
 * screen, carrying the SDK extras and the static login callback. It requests an SMS code and
 * starts a countdown, and it opens the agreement page. On login it checks the input before
 * starting the permission chain that ends in the login request.
 */
package app.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.login.AccountRegisterActivity;
import com.galsavel.gameapp.ui.activity.login.LoginAccountActivity;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.activity.mine.AgreementActivity;

import java.util.HashMap;

import app.util2.AuthUtils;
import app.util2.CommonUtils;
import app.util2.PermissionHelper;
import network.ApiUrls;
import network.NetKit;

public final class LoginVerClickListener implements View.OnClickListener {
    public final LoginVerActivity activity;
    
    public LoginVerClickListener(LoginVerActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_agreement:
                // stage is the consent flag: 2 means the agreement is ticked and 1 means it is
                // not. Any starting value other than 2 becomes 2 on the first tap.
                if (activity.stage == 2) {
                    activity.stage = 1;
                    activity.iVagreement.setImageResource(R.drawable.un_tick1);
                } else {
                    activity.stage = 2;
                    activity.iVagreement.setImageResource(R.drawable.tick1);
                }
                break;
                
            case R.id.iv_back:
                // When sdkType is "1", going back reports authorization error 101 to the calling
                // package before the screen finishes.
                if ("1".equals(activity.sdkType)) {
                    AuthUtils.sendAuthorizationError(activity, activity.userPackageName, 101, "");
                }
                activity.finish();
                break;
                
            case R.id.tv_account_register:
                Intent intent = new Intent(activity, AccountRegisterActivity.class);
                intent.putExtra("isJumpComment", activity.jumpCommentFlag);
                // The static callback is copied before the next screen starts. Both switch cases
                // finish this screen afterwards, so it does not stay behind the new one.
                AccountRegisterActivity.commentCallback = LoginVerActivity.loginCallback;
                intent.putExtra("sdk_type", activity.sdkType);
                intent.putExtra("user_package_name", activity.userPackageName);
                intent.putExtra("sdk_sign", activity.sdkSign);
                intent.putExtra("sdk_game_id", activity.sdkGameId);
                activity.startActivity(intent);
                activity.finish();
                break;
                
            case R.id.tv_password_login:
                intent = new Intent(activity, LoginAccountActivity.class);
                intent.putExtra("isJumpComment", activity.jumpCommentFlag);
                LoginAccountActivity.loginCallback = LoginVerActivity.loginCallback;
                intent.putExtra("sdk_type", activity.sdkType);
                intent.putExtra("user_package_name", activity.userPackageName);
                intent.putExtra("sdk_sign", activity.sdkSign);
                intent.putExtra("sdk_game_id", activity.sdkGameId);
                activity.startActivity(intent);
                activity.finish();
                break;
                
            case R.id.tv_get_code:
                // Returns early while the button is disabled, so no second request or timer is
                // created.
                if (!activity.tvGetCode.isEnabled()) return;
                
                String phone = app.util2.StringHelper.trimmedText(activity.etInputPhone);
                
                // An empty number and an invalid number show the same tip and stop before any
                // request is sent.
                if (TextUtils.isEmpty(phone)) {
                    activity.tvTipsPhone.setVisibility(View.VISIBLE);
                    return;
                } else if (!AuthUtils.isValidPhoneNumber(phone)) {
                    activity.tvTipsPhone.setVisibility(View.VISIBLE);
                    return;
                } else {
                    activity.tvTipsPhone.setVisibility(View.INVISIBLE);
                }
                
                HashMap<String, String> params = new HashMap<>();
                params.put("mobile", phone);
                params.put("type", "login_phone");
                NetKit.post2(ApiUrls.sendCode, activity.resultCallback, params, "sendCode");
                
                // A new CodeTimer replaces the stored one and starts right after the request is
                // posted, without waiting for the reply.
                activity.countDownTimer = activity.new CodeTimer();
                activity.countDownTimer.start();
                break;
                
            case R.id.tv_agreement_1:
            case R.id.tv_agreement_2:
                activity.startActivity(new Intent(activity, AgreementActivity.class));
                break;
                
            case R.id.tv_login:
                // ignore taps that come less than a second after the previous one
                long currentTimeMillis = System.currentTimeMillis();
                // lastClickTime is updated even for rejected taps. For example, with taps at 0,
                // 600 and 1500 ms, the second is rejected and resets the time to 600, so the
                // third, only 900 ms later, is rejected too.
                boolean clickAllowed = currentTimeMillis - AuthUtils.lastClickTime >= 1000L;
                AuthUtils.lastClickTime = currentTimeMillis;
                if (!clickAllowed) return;
                
                phone = app.util2.StringHelper.trimmedText(activity.etInputPhone);
                String code = app.util2.StringHelper.trimmedText(activity.etInputVerCode);
                
                if (TextUtils.isEmpty(phone) || !AuthUtils.isValidPhoneNumber(phone)) {
                    activity.tvTipsPhone.setVisibility(View.VISIBLE);
                    return;
                } else {
                    activity.tvTipsPhone.setVisibility(View.INVISIBLE);
                }
                
                // After trimming, the code must be exactly 4 characters long.
                if (!TextUtils.isEmpty(code) && code.length() == 4) {
                    activity.tvTipsCode.setVisibility(View.INVISIBLE);
                } else {
                    activity.tvTipsCode.setVisibility(View.VISIBLE);
                    return;
                }
                
                // Consent is checked last, so the phone and code tips show first even when the
                // agreement is unticked.
                if (activity.stage == 1) {
                    CommonUtils.showToast("请先勾选协议");
                    return;
                }
                
                // Login goes on only through the permission callbacks: phone permission, then
                // storage permission, then LoginSubmitCallback.
                PermissionHelper.requestPhonePermission(activity, new LoginPermissionCallback2(activity));
                break;
        }
    }
}
