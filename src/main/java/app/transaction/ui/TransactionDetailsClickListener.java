package app.transaction.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.transaction.TranSationDetailsActivity;

import app.util2.CommonUtils;

/**
 * {@link View.OnClickListener} for the transaction-details activity: the back
 * button finishes the activity and the copy button copies the order number.
 * The activity's reference is retained via a final field.
 */
public final class TransactionDetailsClickListener implements View.OnClickListener {
    /** Reference to the outer TransactionDetailsActivity */
    public final TranSationDetailsActivity activity;

    /**
     * Constructs a listener bound to the given activity.
     *
     * @param activity the transaction-details activity reference
     */
    public TransactionDetailsClickListener(TranSationDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // One instance serves both the back and copy buttons; any other id reaches the empty
        // default.
        switch (v.getId()) {
            case R.id.iv_back:
                activity.finish();
                break;
            case R.id.tv_copy:
                // Copies whatever the order-number view currently shows, which is an empty string
                // if it has not been filled yet.
                String num = activity.tvOrderNum.getText().toString();
                ClipboardManager copy = (ClipboardManager)
                        activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // The label is fixed; only the text is what a paste receives.
                ClipData ScannerMode = ClipData.newPlainText("Label", num);
                copy.setPrimaryClip(ScannerMode);
                CommonUtils.showToast("复制成功~");
                break;
            default:
                break;
        }
    }
}
