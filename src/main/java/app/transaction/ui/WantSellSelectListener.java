/*
 * Serves the sub-account picker and the image picker on the want-sell screen. Choosing an option
 * shows its nickname and stores its uid in unusedText and its id in unusedCount. It then asks for
 * that account's cumulative recharge, answered on requestCallback tagged
 * getTransactionCumulativeRecharge. An image picker result replaces the screenshot list.
 */
package app.transaction.ui;

import callbacks.OnOptionSelectListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.galsavel.gameapp.ui.activity.transaction.TransactionWantSellActivity;
import network.ApiUrls;
import network.NetKit;

import java.util.ArrayList;
import java.util.HashMap;

public final class WantSellSelectListener implements OnOptionSelectListener, OnResultCallbackListener {
    public final TransactionWantSellActivity activity;
    public WantSellSelectListener(TransactionWantSellActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {
        activity.et_trumpet.setText(activity.littleNumNicknames.get(position));
        // WantSellUploadCallback reads unusedText and unusedCount back as uid and user_play_id
        // when the form is sent.
        activity.unusedText = activity.littleNumItems.get(position).getUid();
        HashMap<String, String> map = new HashMap<>();
        map.put("token", activity.token);
        activity.unusedCount = activity.littleNumItems.get(position).getId();
        map.put("play_id", activity.unusedCount + "");
        NetKit.post2(ApiUrls.TRANSACTION_SUB_ACCOUNT_RECHARGE, activity.requestCallback, map,"getTransactionCumulativeRecharge");
    }

    @Override
    public void onCancel() {}

    @Override
    public void onResult(ArrayList result) {
        activity.screenshotAdapter.setList(result);
    }
}
