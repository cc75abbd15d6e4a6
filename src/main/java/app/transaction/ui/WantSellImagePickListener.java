/*
 * Receives the images chosen in the picture selector for the want-sell screen and replaces the
 * screenshot adapter's list with them. Cancelling the picker leaves the list unchanged.
 */
package app.transaction.ui;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.galsavel.gameapp.ui.activity.transaction.TransactionWantSellActivity;

import java.util.ArrayList;

public final class WantSellImagePickListener implements OnResultCallbackListener<LocalMedia> {
    public final TransactionWantSellActivity activity;


    public WantSellImagePickListener(TransactionWantSellActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {}

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        activity.screenshotAdapter.setList(result);
    }
}
