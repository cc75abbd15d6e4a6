/*
 * Serves two pickers on the reject remark screen. Picking a sub-account writes its nickname into
 * the input and stores its uid and play id on the activity. It then requests that account's
 * cumulative recharge, answered on resultCallback under the tag getTransactionCumulativeRecharge.
 * A picture selector result replaces the screenshot adapter's list.
 */
package app.transaction.ui;

import callbacks.OnOptionSelectListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.galsavel.gameapp.ui.activity.transaction.TransactionRejectRementionActivity;
import network.ApiUrls;
import network.NetKit;

import java.util.ArrayList;
import java.util.HashMap;

public final class RejectRemarkSelectListener implements OnOptionSelectListener, OnResultCallbackListener {
    public final TransactionRejectRementionActivity activity;
    public RejectRemarkSelectListener(TransactionRejectRementionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {
        // nicknameList and littleNumList are indexed by the same position, so both must hold their
        // entries in the same order.
        activity.et_trumpet.setText(activity.nicknameList.get(position));
        activity.uid = activity.littleNumList.get(position).getUid();
        HashMap<String, String> map = new HashMap<>();
        map.put("token", activity.userInfo.token);
        activity.userPlayId = activity.littleNumList.get(position).getId();
        // The int id becomes text by concatenating it with an empty string, e.g. 42 is sent as
        // "42".
        map.put("play_id", activity.userPlayId  + "");
        NetKit.post2(ApiUrls.TRANSACTION_SUB_ACCOUNT_RECHARGE, activity.resultCallback, map,"getTransactionCumulativeRecharge");
    }

    @Override
    public void onCancel() {
        
    }

    @Override
    public void onResult(ArrayList result) {
        activity.screenshotAdapter.setList(result);
    }
}
