/*
 * Receives the outcome of the storage permission request raised by PayButtonClickListener. On
 * grant it repeats the button's purchase step: with a stored user it posts token, order number and
 * IP to the buy endpoint tagged setTranbuy, otherwise it opens the login screen. On denial it only
 * shows a toast.
 */
package app.transaction.ui;

import android.content.Intent;

import app.util2.AuthUtils;
import app.util2.CommonUtils;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.activity.transaction.TransactionDetailsActivity;
import model.UserInfo;
import network.ApiUrls;
import network.NetKit;
import permission.PermissionCallback;

import java.util.HashMap;

public final class PayPermissionCallback implements PermissionCallback {
    public final TransactionDetailsActivity activity;

    public PayPermissionCallback(TransactionDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        UserInfo user = AuthUtils.getUser();
        if (user != null){
            HashMap<String, String> map2 = new HashMap<>();
            map2.put("token", user.token);
            map2.put("ordernumber", activity.orderNumber);
            map2.put("ip", activity.ipAddress);
            NetKit.post2(ApiUrls.TRANSACTION_BUY, activity.requestCallback, map2, "setTranbuy");
        } else {
            activity.startActivity(new Intent(activity,LoginVerActivity.class));
        }
    }

    /**
     * Denial sends nothing; the user has to click pay again to be asked once more.
     */
    @Override
    public void onDenied() { CommonUtils.showToast("请先授予权限~"); }
}
