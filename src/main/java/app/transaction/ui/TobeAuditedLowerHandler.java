package app.transaction.ui;

import android.content.Intent;
import android.view.View;

import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.activity.transaction.TransactionSellOutTobeAuditedDetailsActivity;

import java.util.HashMap;

import app.util2.AuthUtils;
import app.util2.CommonUtils;
import app.util2.ThrottledClickListener;
import model.UserInfo;
import network.ApiUrls;
import network.NetKit;

/**
 * Handles the "setLower" button click in
 * {@code TransactionSellOutTobeAuditedDetailsActivity}.
 * <p>
 * Uses {@link ThrottledClickListener} to throttle rapid clicks and
 * sends a request via {@link NetKit} to
 * {@link ApiUrls#SET_LOWER} with the
 * current order ID and user token.
 */
public final class TobeAuditedLowerHandler extends ThrottledClickListener {

    public final TransactionSellOutTobeAuditedDetailsActivity activity;

    /**
     * Creates a new TobeAuditedLowerHandler operating on the specified activity.
     *
     * @param activity the TransactionSellOutTobeAuditedDetailsActivity
     */
    public TobeAuditedLowerHandler(TransactionSellOutTobeAuditedDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValidClick(View v) {
        HashMap<String, String> map = new HashMap<>();
        // Without a logged-in user the login page opens and no request is sent.
        UserInfo userInfo = AuthUtils.getUser();
        if (userInfo == null) {
            activity.startActivity(new Intent(activity, LoginVerActivity.class));
            return;
        }
        map.put("token", userInfo.token);
        // Concatenation turns the numeric order id into the string value the map requires.
        map.put("id", activity.orderId + "");
        // The reply goes to the activity's requestCallback, tagged "setLower".
        NetKit.post2(ApiUrls.SET_LOWER, activity.requestCallback,
                map, "setLower");
    }

    @Override
    public void onRapidClick() {
        CommonUtils.showToast("请勿重复点击哦~");
    }
}
