/*
 * Handles the server response for one rebate message row in RebateNoticeActivity. On a successful
 * call it sets the item's redStatus to 1 and refreshes that row. If the JSON code is 200 it opens
 * RebateOrderActivity with tag 0; otherwise it shows the server's msg as a toast. The failure and
 * finish callbacks do nothing.
 */
package app.notice;

import android.content.Intent;

import com.galsavel.gameapp.ui.activity.message.RebateNoticeActivity;
import com.galsavel.gameapp.ui.activity.order.RebateOrderActivity;

import org.json.JSONObject;

import app.util2.CommonUtils;
import callback.ResultCallback;
import model.MessageBean;

public final class RebateNoticeCallback implements ResultCallback {


    @Override
    public final void onFinish2() {
    }

    @Override
    public final void onFailure(String message, String tag) {
    }

    @Override
    public final void onSuccess2(String result, String tag) {


        try {
            // The row is updated before parsing, so it changes even when the body is not valid
            // JSON or the code is not 200.
            this.rebateItem.redStatus = 1;
            // Passing the item as the payload asks the adapter for a partial rebind of that one
            // position.
            this.activity.adapter.notifyItemChanged(this.position, this.rebateItem);
            JSONObject json = new JSONObject(result);
            int code = json.optInt("code");
            String msg = json.optString("msg");
            if (code == 200) {
                this.activity.startActivity((new Intent(this.activity.self, RebateOrderActivity.class)).putExtra("tag", "0"));
            } else {
                CommonUtils.showToast(msg);
            }
        } catch (Exception e) {
            // Parse errors are only logged; the user sees nothing.
            e.printStackTrace();
        }


    }


    public RebateNoticeCallback(RebateNoticeActivity activity, MessageBean rebateItem, int position) {
        super();
        this.activity = activity;
        this.rebateItem = rebateItem;

        this.position = position;
    }

    public final com.galsavel.gameapp.ui.activity.message.RebateNoticeActivity activity;
    public final MessageBean rebateItem;
    public final int position;
}
