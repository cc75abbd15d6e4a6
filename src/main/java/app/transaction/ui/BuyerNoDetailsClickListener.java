/*
 * Handles the back and copy taps on the buyer no-details screen. Back finishes the activity, and
 * copy puts the text of its tvOrderaccount view on the clipboard as plain text and shows a toast.
 */
package app.transaction.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.transaction.TransactionBuyerDetailsNoActivity;

import app.util2.CommonUtils;

/**
 * Handles the back arrow and copy-to-clipboard in
 * {@link TransactionBuyerDetailsNoActivity}.
 */
public final class BuyerNoDetailsClickListener implements View.OnClickListener {

    public final TransactionBuyerDetailsNoActivity activity;

    public BuyerNoDetailsClickListener(TransactionBuyerDetailsNoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // There is no default case, so a view id other than the two handled ones passes through
        // the switch with no effect.
        switch (v.getId()) {
            case R.id.iv_back:
                activity.finish();
                break;
            case R.id.tv_copy:
                String num = activity.tvOrderaccount.getText().toString();
                ClipboardManager copy = (ClipboardManager)
                        activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // The fixed label only describes the clip; the account text is the content.
                ClipData ScannerMode = ClipData.newPlainText("Label", num);
                copy.setPrimaryClip(ScannerMode);
                CommonUtils.showToast("复制成功~");
                break;
        }
    }
}
