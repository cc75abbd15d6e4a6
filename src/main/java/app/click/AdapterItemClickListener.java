/*
 * Handles taps on rows of five adapters, chosen by the kind fixed at construction. The adapter is
 * cast to the matching type, and position is the row index captured when the listener was made.
 * Two branches open a full-screen image viewer, one removes a screenshot, one keeps a single
 * recharge option selected, and the default forwards the row item to a callback.
 */
package app.click;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galsavel.gameapp.ui.activity.game.adapter.GameInfoAdapter;
import com.galsavel.gameapp.ui.activity.photo.EnlargeImageActivity;
import com.galsavel.gameapp.ui.activity.transaction.TransactionScreenShotActivity;
import com.galsavel.gameapp.ui.activity.transaction.adapter.GameScreenshotAdapter;
import com.galsavel.gameapp.ui.activity.transaction.adapter.TransactionDetailsScreenShotAdapter;
import com.galsavel.gameapp.ui.activity.wallet.WalletRechargeQuickItemAdapter;
import com.galsavel.gameapp.ui.card.NewcomerAwardListAdapter;

import app.data.RechargeOption;

import java.io.Serializable;
import java.util.Iterator;

/**
 * 适配器Item条目的点击监听
 */
public final class AdapterItemClickListener implements View.OnClickListener {

    /**
     * Kinds 0 to 3 each pick a specific adapter; any other value assumes NewcomerAwardListAdapter.
     */
    private final int kind;
    private final RecyclerView.Adapter<?> adapter;
    private final int position;

    public AdapterItemClickListener(RecyclerView.Adapter<?> adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                GameInfoAdapter ga = (GameInfoAdapter) adapter;
                ga.context.startActivity(new Intent(ga.context, EnlargeImageActivity.class)
                        .putExtra("imageData", (Serializable) ga.imageUrls)
                        .putExtra("postion", position));
                break;
            case 1:
                GameScreenshotAdapter gsa = (GameScreenshotAdapter) adapter;
                // An out-of-range position removes nothing and just refreshes the whole list.
                if (gsa.getItemCount() > 0 && position < gsa.getItemCount()) {
                    for (Iterator iter = gsa.photos.iterator(); iter.hasNext(); ) {
                        // Matching is by reference, so the first entry that is the very same
                        // object as the one at position is removed.
                        if (iter.next() == gsa.photos.get(position)) {
                            iter.remove();
                            gsa.notifyItemRemoved(position);
                            // After removing row 1 of 3, the rows from index 1 onward are marked
                            // changed, so they are redrawn for their new indexes.
                            gsa.notifyItemRangeChanged(position, gsa.getItemCount());
                            Log.e("游戏截图数量", gsa.getItemCount() + "\t" + gsa.photos.size());
                            break;
                        }
                    }
                } else {
                    gsa.notifyDataSetChanged();
                }
                break;
            case 2:
                TransactionDetailsScreenShotAdapter tdssa = (TransactionDetailsScreenShotAdapter) adapter;
                tdssa.context.startActivity(new Intent(tdssa.context, TransactionScreenShotActivity.class)
                        .putExtra("imageData", tdssa.screenShots)
                        .putExtra("postion", position));
                break;
            case 3:
                WalletRechargeQuickItemAdapter wa = (WalletRechargeQuickItemAdapter) adapter;
                if (position < wa.getItemCount() && wa.getItem(position) != null) {
                    // The selection callback runs first, receiving the item at position, before
                    // any flags change.
                    wa.onItemSelected.accept(wa.getItem(position));
                    // Only rows whose flag changes are redrawn, plus the clicked row. For example,
                    // with row 0 selected and row 2 clicked, rows 0 and 2 get notifyItemChanged
                    // and row 1 is left alone.
                    for (int i = 0; i < wa.getItemCount(); i++) {
                        RechargeOption item = wa.getItem(i);
                        if (i == position) {
                            item.selected = true;
                            wa.notifyItemChanged(i);
                        } else if (item.selected) {
                            item.selected = false;
                            wa.notifyItemChanged(i);
                        }
                    }
                }
                break;
            default:
                NewcomerAwardListAdapter ca = (NewcomerAwardListAdapter) adapter;
                // The item comes from getCurrentList, so the index refers to the list currently
                // shown.
                if (ca.onItemClickListener != null && position < ca.getItemCount()) {
                    ca.onItemClickListener.accept(ca.getCurrentList().get(position));
                }
                break;
        }
    }
}
