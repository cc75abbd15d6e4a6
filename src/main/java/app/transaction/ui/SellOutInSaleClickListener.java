package app.transaction.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.transaction.TransactionSellOutInSaleDetailsActivity;

import app.util2.CommonUtils;

/**
 * {@link View.OnClickListener} for the sell-out (在售) order detail page. Handles:
 * <ul>
 *   <li>{@link R.id#iv_back} – finishes the activity</li>
 *   <li>{@link R.id#tv_copy} – copies the order account code to clipboard</li>
 * </ul>
 */
public final class SellOutInSaleClickListener implements View.OnClickListener {
    /** Host activity for view lookups and back navigation */
    public final TransactionSellOutInSaleDetailsActivity activity;

    public SellOutInSaleClickListener(TransactionSellOutInSaleDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only back and copy are handled; with no default branch, other ids do nothing.
        switch (v.getId()) {
            case R.id.iv_back:
                activity.finish();
                break;
            case R.id.tv_copy:
                // Copies the displayed account text, which may be empty if it has not been filled
                // yet.
                String num = activity.tvOrderaccount.getText().toString();
                ClipboardManager copy = (ClipboardManager)
                        activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // The label is fixed; only the copied text matters.
                ClipData ScannerMode = ClipData.newPlainText("Label", num);
                copy.setPrimaryClip(ScannerMode);
                CommonUtils.showToast("复制成功~");
                break;
        }
    }
}
