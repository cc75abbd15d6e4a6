package app.transaction.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.transaction.TransactionBuyerDetailsCompletedActivity;

import app.util2.CommonUtils;

/**
 * {@link View.OnClickListener} for the BuyerCompletedActivity, handling copy-account-to-clipboard
 * and back navigation.
 *
 * <p>This class provides two handlers:
 * <ul>
 *   <li>{@link R.id#iv_back} – finishes the activity</li>
 *   <li>{@link R.id#tv_copy} – copies the order account code to clipboard</li>
 * </ul>
 */
public final class BuyerCompletedCopyListener implements View.OnClickListener {
    /** Host activity for access to views and back navigation */
    public final TransactionBuyerDetailsCompletedActivity activity;

    /**
     * Constructs the copy listener bound to the given activity.
     *
     * @param activity the buyer-completed transaction activity
     */
    public BuyerCompletedCopyListener(TransactionBuyerDetailsCompletedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id, so one instance can serve both buttons; other ids reach the empty
        // default.
        switch (v.getId()) {
            case R.id.iv_back:
                activity.finish();
                break;
            case R.id.tv_copy:
                // Copies the displayed account text, so the clipboard matches the screen, even
                // when that text is empty.
                String num = activity.tvOrderaccount.getText().toString();
                ClipboardManager copy = (ClipboardManager)
                        activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // The label is a fixed placeholder; the text is the payload.
                ClipData ScannerMode = ClipData.newPlainText("Label", num);
                copy.setPrimaryClip(ScannerMode);
                CommonUtils.showToast("复制成功~");
                break;
            default:
                break;
        }
    }
}
