package app.transaction.ui;

import callbacks.OnDateSelectListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.galsavel.gameapp.ui.activity.transaction.TransactionWantSellUpdataActivity;
import network.ApiUrls;
import network.NetKit;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Little-number and screenshot picker for the edit-sell form.
 */
public final class WantSellUpdateSelectListener implements OnDateSelectListener, OnResultCallbackListener {
    public final TransactionWantSellUpdataActivity activity;
    public WantSellUpdateSelectListener(TransactionWantSellUpdataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {
        // littleNumNicknames and littleNumItems are read at the same position, so they must be
        // parallel lists.
        activity.et_trumpet.setText(activity.littleNumNicknames.get(position));
        // selectedUid and selectedPlayId hold the pick for the later submit.
        activity.selectedUid = activity.littleNumItems.get(position).getUid();
        HashMap<String, String> map = new HashMap<>();
        map.put("token", activity.userInfo.token);
        activity.selectedPlayId = activity.littleNumItems.get(position).getId();
        map.put("play_id", activity.selectedPlayId + "");
        // Asks for the picked account's cumulative recharge. The answer arrives on requestCallback
        // under this tag.
        NetKit.post2(ApiUrls.Q, activity.requestCallback, map,"getTransactionCumulativeRecharge");
    }

    @Override
    public void onCancel() {}

    @Override
    public void onResult(ArrayList result) {
        // Replaces the adapter list with the picker result.
        activity.screenshotAdapter.setList(result);
    }
}
