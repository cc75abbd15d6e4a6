/*
 * Long-click counterpart of the item click listener: kind 0 returns BaseQuickAdapter.b and every
 * other kind returns c, and that boolean becomes the long-click result telling Android whether the
 * event was consumed.
 */
package listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class AdapterItemLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final BaseViewHolder viewHolder;
    public final BaseQuickAdapter adapter;

    public AdapterItemLongClickListener(BaseViewHolder baseViewHolder, BaseQuickAdapter adapter, int i) {
        this.kind = i;
        this.viewHolder = baseViewHolder;
        this.adapter = adapter;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Any kind other than 0 takes the c path.
        switch (this.kind) {
            case 0:
                return BaseQuickAdapter.b(this.viewHolder, this.adapter, view);
            default:
                return BaseQuickAdapter.c(this.viewHolder, this.adapter, view);
        }
    }
}
