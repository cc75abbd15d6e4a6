/*
 * Starts buying the order shown on the transaction details screen when the play button is clicked.
 * Storage read and write permissions are checked first. With them granted and a stored user, it
 * posts token, order number and IP to the buy endpoint. The reply goes to the activity's
 * requestCallback under the tag setTranbuy. Missing permissions are requested through
 * PayPermissionCallback, which repeats the same request once granted. A missing user is sent to
 * the login screen instead.
 */
package app.transaction.ui;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import app.util2.AuthUtils;
import com.github.dfqin.grantor.PermissionsUtil;
import app.util2.CommonUtils;
import app.util2.ThrottledClickListener;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.activity.transaction.TransactionDetailsActivity;
import model.UserInfo;
import network.ApiUrls;
import network.NetKit;

import java.util.HashMap;

public final class PayButtonClickListener extends ThrottledClickListener {
    public final TransactionDetailsActivity activity;

    public PayButtonClickListener(TransactionDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * ThrottledClickListener routes here the clicks it does not pass to onValidClick; this only
     * shows a toast and sends nothing.
     */
    @Override
    public void onRapidClick() {
        CommonUtils.showToast("请勿重复点击哦~");
    }

    @Override
    public void onValidClick(View v) {
        if (v.getId() == R.id.btn_play) {
            String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (PermissionsUtil.hasPermission(activity, permissions)) {
                UserInfo user = AuthUtils.getUser();
                if (user != null){
                    HashMap<String, String> map2 = new HashMap<>();
                    map2.put("token", user.token);
                    map2.put("ordernumber", activity.orderNumber);
                    map2.put("ip", activity.ipAddress);
                    // This request body matches the one in PayPermissionCallback.onGranted, so a
                    // change to the parameters must be made in both places.
                    NetKit.post2(ApiUrls.TRANSACTION_BUY, activity.requestCallback, map2, "setTranbuy");
                } else {
                    activity.startActivity(new Intent(activity, LoginVerActivity.class));
                }
            } else {
                // The callback runs the purchase itself once permission is given, so the user does
                // not have to click again.
                PermissionsUtil.requestPermission(activity, new PayPermissionCallback(activity), permissions, true, null);
            }
        }
    }
}
