package app.transaction.ui;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.galsavel.gameapp.ui.activity.transaction.TransactionWantSellUpdataActivity;

import java.util.ArrayList;

/**
 * Puts the chosen screenshots into the edit-sell form's adapter.
 */
public final class WantSellUpdateImagePickListener implements OnResultCallbackListener<LocalMedia> {
    public final TransactionWantSellUpdataActivity activity;
    public WantSellUpdateImagePickListener(TransactionWantSellUpdataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {}

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        // setList replaces the current list, so earlier picks are not kept.
        activity.adapter.setList(result);
    }
}
