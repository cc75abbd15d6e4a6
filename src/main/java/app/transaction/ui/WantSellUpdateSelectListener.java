package app.transaction.ui;

import callbacks.OnOptionSelectListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.galsavel.gameapp.ui.activity.transaction.TransactionWantSellUpdataActivity;
import network.ApiUrls;
import network.NetKit;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Little-number and screenshot picker for the edit-sell form.
 */
public final class WantSellUpdateSelectListener implements OnOptionSelectListener, OnResultCallbackListener {
    public final TransactionWantSellUpdataActivity activity;
    public WantSellUpdateSelectListener(TransactionWantSellUpdataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {
        // littleNumNames and littleNums are read at the same position, so they must be
        // parallel lists.
        activity.et_trumpet.setText(activity.littleNumNames.get(position));
        // uid and userPlayId hold the pick for the later submit.
        activity.uid = activity.littleNums.get(position).getUid();
        HashMap<String, String> map = new HashMap<>();
        map.put("token", activity.userInfo.token);
        activity.userPlayId = activity.littleNums.get(position).getId();
        map.put("play_id", activity.userPlayId + "");
        // Asks for the picked account's cumulative recharge. The answer arrives on resultCallback
        // under this tag.
        NetKit.post2(ApiUrls.TRANSACTION_SUB_ACCOUNT_RECHARGE, activity.resultCallback, map,"getTransactionCumulativeRecharge");
    }

    @Override
    public void onCancel() {}

    @Override
    public void onResult(ArrayList result) {
        // Replaces the adapter list with the picker result.
        activity.adapter.setList(result);
    }
}
