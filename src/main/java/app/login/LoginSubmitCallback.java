/*
 * Sends the phone-and-SMS-code login once permission is granted. It reads the trimmed phone and
 * code fields, hides the keyboard and builds a parameter map with device info and channel data. It
 * posts the map to the phone login endpoint, and the activity's result callback receives the reply
 * under the tag login_phone. Denial does nothing.
 */
package app.login;

import android.text.TextUtils;

import com.android.basis.helper.DeviceHelper;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;

import java.util.HashMap;

import app.channel.ChannelManager;
import app.util2.CommonUtils;
import callback.PermissionCallback;
import network.ApiUrls;
import network.NetKit;

public final class LoginSubmitCallback implements PermissionCallback {
    public final LoginVerActivity activity;
    
    public LoginSubmitCallback(LoginVerActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onGranted() {
        String phone = app.util2.StringHelper.trimmedText(activity.etInputPhone);
        String code = app.util2.StringHelper.trimmedText(activity.etInputVerCode);
        CommonUtils.hideKeyboard(activity);
        
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("sms_code", code);
        params.put("mobileconfig", DeviceHelper.getDeviceBody());
        
        String promoteId = ChannelManager.getInstance().getPromoteId();
        String pa = ChannelManager.getInstance().getPromoteAccount();
        
        // An empty promote id or promote account is sent as the string 0, so both keys are always
        // present.
        if (TextUtils.isEmpty(promoteId)) {
            params.put("promote_id", "0");
        } else {
            params.put("promote_id", promoteId);
        }
        
        if (TextUtils.isEmpty(pa)) {
            params.put("promote_account", "0");
        } else {
            params.put("promote_account", pa);
        }
        
        String mpId = ChannelManager.getInstance().getMpId();
        CommonUtils.logDebug("媒体渠道信息", mpId);
        // mp_id is added only when it is non-empty. isEmpty is called directly, so getMpId must
        // return a non-null string.
        if (!mpId.isEmpty()) {
            params.put("mp_id", mpId);
        }
        
        NetKit.post2(ApiUrls.loginPhone, activity.resultCallback, params, "login_phone");
    }
    
    @Override
    public void onDenied() {
    }
}
