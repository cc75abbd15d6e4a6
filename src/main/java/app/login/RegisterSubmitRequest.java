/*
 * Builds and posts the registration request once storage permission is granted. It uses the
 * username and password that the submit click stored on the activity, channel values from
 * ChannelManager and device details from DeviceHelper. The activity itself handles the reply,
 * tagged register.
 */
package app.login;

import android.text.TextUtils;

import com.android.basis.helper.DeviceHelper;
import com.galsavel.gameapp.ui.activity.login.AccountRegisterActivity;

import java.util.HashMap;

import app.channel.ChannelManager;
import app.util2.CommonUtils;
import callback.PermissionCallback;
import network.ApiUrls;
import network.NetKit;

/**
 * 执行注册提交
 */
public final class RegisterSubmitRequest implements PermissionCallback {
    private final AccountRegisterActivity activity;
    
    public RegisterSubmitRequest(AccountRegisterActivity activity) {
        this.activity = activity;
    }
    
    
    @Override
    public final void onGranted() {
        final HashMap<String, String> params = new HashMap<>();
        // mobile, sms_code and email are always sent as empty strings in this account-name
        // registration.
        params.put("mobile", "");
        params.put("sms_code", "");
        params.put("username", activity.extraOne);
        params.put("password", activity.extraTwo);
        params.put("email", "");
        String promote_id = ChannelManager.getInstance().getPromoteId();
        String promote_account = ChannelManager.getInstance().getPromoteAccount();
        params.put("mobileconfig", DeviceHelper.getDeviceBody());
        // An empty or null promote id or promote account is sent as 0 rather than left out.
        if (TextUtils.isEmpty(promote_id)) {
            params.put("promote_id", "0");
        } else {
            params.put("promote_id", promote_id);
        }
        if (TextUtils.isEmpty(promote_account)) {
            params.put("promote_account", "0");
        } else {
            params.put("promote_account", promote_account);
        }
        String mp_id = ChannelManager.getInstance().getMpId();
        CommonUtils.logDebug("媒体渠道信息", mp_id);
        // mp_id is left out of the request when empty, rather than being defaulted to 0 like the
        // promote values.
        if (!mp_id.isEmpty()) {
            params.put("mp_id", mp_id);
        }
        String macAddress = DeviceHelper.getMacAddress(activity);
        params.put("mac", macAddress);
        NetKit.post2(
                ApiUrls.REGISTER,
                activity,
                params,
                "register"
        );
    }
    
    @Override
    public final void onDenied() {
    }
}
