package app.transaction.ui;

import android.view.View;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.transaction.TransactionSellOutInSaleDetailsActivity;

import java.util.HashMap;

import app.util2.CommonUtils;
import app.util2.ThrottledClickListener;
import network.ApiUrls;
import network.NetKit;

/**
 * Handles the lower-shelf button click in
 * {@code TransactionSellOutInSaleDetailsActivity}.
 * <p>
 * Uses {@link ThrottledClickListener} to prevent spam clicks. When the
 * user taps the lower-shelf button, a request to {@link ApiUrls#SET_LOWER}
 * is sent with the transaction ID and token.
 */
public final class LowerShelfClickHandler extends ThrottledClickListener {

    public final TransactionSellOutInSaleDetailsActivity activity;

    public LowerShelfClickHandler(TransactionSellOutInSaleDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValidClick(View v) {
        // Only the lower-shelf button sends a request; any other id does nothing.
        switch (v.getId()) {
            case R.id.tv_LowerShelf: {
                HashMap<String, String> map = new HashMap<>();
                map.put("id", activity.transactionId + "");
                // The token comes from the presenter rather than the stored user, so the presenter
                // must already hold it.
                map.put("token", activity.presenter.token);
                // The reply goes to detailsCallback, tagged "setLower".
                NetKit.post2(ApiUrls.SET_LOWER, activity.detailsCallback, map, "setLower");
                break;
            }
        }
    }

    @Override
    public void onRapidClick() {
        CommonUtils.showToast("请勿重复点击哦~");
    }
}
