/*
 * Handles taps on the buyer order details screen by view id. The back view closes the activity,
 * and the copy view puts the text of the activity's tvOrderaccount onto the clipboard and shows a
 * success toast.
 */
package app.transaction.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.transaction.TransactionBuyerDetailsActivity;

import app.util2.CommonUtils;

/**
 * {@link View.OnClickListener} for the BuyerDetailsActivity, responsible for:
 * <ul>
 *   <li>{@link R.id#iv_back} – finishes the activity</li>
 *   <li>{@link R.id#tv_copy} – copies the order account code</li>
 * </ul>
 */
public final class BuyerDetailsClickListener implements View.OnClickListener {

    /**
     * Reference to the outer BuyerDetailsActivity */
    public final TransactionBuyerDetailsActivity activity;

    public BuyerDetailsClickListener(TransactionBuyerDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Dispatching on the id lets one instance serve both views; taps from any other view reach
        // the default case and do nothing.
        switch (v.getId()) {
            case R.id.iv_back:
                activity.finish();
                break;
            case R.id.tv_copy:
                // The text is read at tap time, so it is whatever the activity last displayed.
                String num = activity.tvOrderaccount.getText().toString();
                ClipboardManager copy = (ClipboardManager)
                        activity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData ScannerMode = ClipData.newPlainText("Label", num);
                copy.setPrimaryClip(ScannerMode);
                CommonUtils.showToast("复制成功~");
                break;
            default:
                break;
        }
    }
}
