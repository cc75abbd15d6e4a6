package app.transaction.ui;

import android.content.Intent;
import android.view.View;

import com.galsavel.gameapp.ui.activity.transaction.TransactionSellOutTobeAuditedDetailsActivity;
import com.galsavel.gameapp.ui.activity.transaction.TransactionWantSellUpdataActivity;

import app.util2.CommonUtils;
import app.util2.ThrottledClickListener;

/**
 * Handles the edit button click in
 * {@code TransactionSellOutTobeAuditedDetailsActivity}.
 * <p>
 * Uses {@link ThrottledClickListener} to prevent accidental rapid clicks.
 * On valid click, navigates to the
 * {@link TransactionWantSellUpdataActivity} screen for editing the
 * listing.
 */
public final class UpdateSellHandler extends ThrottledClickListener {

    public final TransactionSellOutTobeAuditedDetailsActivity activity;

    /**
     * Creates a new UpdateSellHandler operating on the specified activity.
     *
     * @param activity the TransactionSellOutTobeAuditedDetailsActivity
     */
    public UpdateSellHandler(TransactionSellOutTobeAuditedDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValidClick(View v) {
        // The listing is passed under "item", and the details page stays open beneath the editor.
        Intent intent4 = new Intent(activity, TransactionWantSellUpdataActivity.class)
                .putExtra("item", activity.transaction);
        activity.startActivity(intent4);
    }

    @Override
    public void onRapidClick() {
        CommonUtils.showToast("请勿重复点击哦~");
    }
}
