package app.transaction.ui;

import android.content.Intent;
import android.view.View;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.activity.transaction.TransactionRejectRementionActivity;
import com.galsavel.gameapp.ui.activity.transaction.TransactionSellOutRejectDetailsActivity;

import java.util.HashMap;

import app.util2.AuthUtils;
import app.util2.CommonUtils;
import app.util2.ThrottledClickListener;
import model.UserInfo;
import network.ApiUrls;
import network.NetKit;

/**
 * Handles the update ({@code tv_updata}) and delete ({@code tv_delete}) button clicks
 * in the {@code TransactionSellOutRejectDetailsActivity}.
 *
 * <h3>Anti-shake</h3>
 * Prevents rapid duplicate submissions via {@link ThrottledClickListener}.
 *
 * <h3>Two actions</h3>
 * <ul>
 *   <li>{@code buyNow} – starts
 *       {@link TransactionRejectRementionActivity} with the current
 * transaction item.</li>
 *   <li>{@code cancelOrder} – sends a "setLower" API request via
 *       {@link NetKit}.</li>
 * </ul>
 */
public final class RejectDetailsActionHandler extends ThrottledClickListener {
    /** Host activity providing the transaction item and view refs */
    public final TransactionSellOutRejectDetailsActivity activity;

    public RejectDetailsActionHandler(TransactionSellOutRejectDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValidClick(View view) {
        // tv_updata opens the resubmission screen, tv_delete sends setLower, and any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.tv_updata:
                buyNow();
                break;
            case R.id.tv_delete:
                cancelOrder();
                break;
        }
    }

    @Override
    public void onRapidClick() {
        CommonUtils.showToast("请勿重复点击哦~");
    }

    /**
     * Navigate to the rejection re-submission screen.
     * Passes the current transaction item via the {@code "item"} key.
     */
    private void buyNow() {
        // The transaction is passed under "item".
        Intent intent = new Intent(activity, TransactionRejectRementionActivity.class)
                .putExtra("item", activity.transaction);
        // This page is not finished, so returning from resubmission lands back here.
        activity.startActivity(intent);
    }

    /**
     * Send a "setLower" API request to the server.
     * Posts to {@link ApiUrls#SET_LOWER} with the
     * order ID and current user token.
     */
    private void cancelOrder() {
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
        // The reply goes to the activity's requestCallback, tagged "setLower", the same endpoint
        // the off-shelf handlers post to.
        NetKit.post2(ApiUrls.SET_LOWER, activity.requestCallback,
                map, "setLower");
    }
}
