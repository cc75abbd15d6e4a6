package app.transaction.ui;

import android.content.Intent;
import android.view.View;

import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.activity.transaction.TransactionBuyerDetailsActivity;

import java.util.HashMap;

import app.util2.AuthUtils;
import app.util2.CommonUtils;
import app.util2.ThrottledClickListener;
import model.UserInfo;
import network.ApiUrls;
import network.NetKit;

/**
 * Handles the "cancel order" button click in the buyer order-detail page.
 * <p>
 * A valid tap sends a "setLowerbuy" request with the user's token and the
 * order id via {@link NetKit}; rapid repeated taps show the toast
 * "请勿重复点击哦~" instead.
 */
public final class SetLowerBuyClickHandler extends ThrottledClickListener {

    public final TransactionBuyerDetailsActivity activity;

    public SetLowerBuyClickHandler(TransactionBuyerDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValidClick(View view) {
        CommonUtils.logDebug(activity.tag, "点击了取消订单~");
        // Without a logged-in user the login page opens and no request is sent.
        UserInfo userInfo = AuthUtils.getUser();
        if (userInfo == null) {
            activity.startActivity(new Intent(activity, LoginVerActivity.class));
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("token", userInfo.token);
        // Concatenation turns the numeric order id into the string value the map requires.
        params.put("id", activity.orderId + "");
        // The reply goes to the activity's shared request callback, tagged "setLowerbuy".
        NetKit.post2(ApiUrls.SET_LOWER_BUY, activity.requestCallback,
                params, "setLowerbuy");
    }

    @Override
    public void onRapidClick() {
        CommonUtils.showToast("请勿重复点击哦~");
    }
}
