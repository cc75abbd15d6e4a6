/*
 * Drives the change-second-password screen. The back icon closes it, and the get-code button
 * starts the activity's countdown and asks the server to send an SMS code to the entered phone.
 * The commit button stores the code and phone on the activity, then posts them with the user's
 * token. Both requests answer through the activity's requestListener, told apart by the tags
 * "sendCode" and "modPaycode".
 */
package app.wallet.listener;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.util2.AuthUtils;
import app.util2.ThrottledClickListener;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.activity.wallet.EditTwoPasswordActivity;
import model.UserInfo;
import network.ApiUrls;
import network.NetKit;

import java.util.HashMap;

/**
 * 修改二级密码点击处理
 */
public final class EditTwoPasswordClickHandler extends ThrottledClickListener {

    /**
     * Activity holding the phone and code fields, the countdown timer and the shared request
     * listener.
     */
    public final EditTwoPasswordActivity activity;

    public EditTwoPasswordClickHandler(EditTwoPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onValidClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                activity.finish();
                return;
            case R.id.tv_getCode:
                final String phone = activity.etPhone.getText().toString();
                // An empty phone does nothing: no countdown starts and no request is sent.
                if (!TextUtils.isEmpty(phone)) {
                    HashMap params = app.util2.StringHelper.mapOf("type", "modPayPassword", "mobile", phone);
                    // This put replaces the "type" set by mapOf, so the request goes out with type
                    // "modPaycode".
                    params.put("type", "modPaycode");
                    // The countdown starts before the request is sent; a failed send stops it.
                    activity.countDownTimer = activity.new CodeCountDownTimer();
                    activity.countDownTimer.start();
                    NetKit.post2(ApiUrls.SEND_CODE, activity.requestListener, params, "sendCode");
                }
                return;
            case R.id.btnCommit:
                // The code and phone are kept on the activity rather than in locals, so the
                // activity still holds them after this click.
                activity.phoneCode = activity.etCode.getText().toString();
                activity.mobile = activity.etPhone.getText().toString();
                UserInfo user = AuthUtils.getUser();
                // Without a logged-in user the login screen opens and nothing is posted.
                if (user != null) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("mobile", activity.mobile);
                    params.put("token", user.token);
                    params.put("sms_code", activity.phoneCode);
                    NetKit.post2(ApiUrls.MOD_PAY_CODE, activity.requestListener, params, "modPaycode");
                } else {
                    activity.startActivity(new Intent(activity, LoginVerActivity.class));
                }
        }
    }

    @Override
    public final void onRapidClick() {}
}
