/*
 * Click listener that forwards to one of two static BaseQuickAdapter entry points, d for kind 0
 * and f for every other kind, passing the captured holder, adapter and clicked view.
 */
package listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class AdapterItemClickListener implements View.OnClickListener{
    public final int kind;
    public final BaseViewHolder viewHolder;
    public final BaseQuickAdapter adapter;

    public AdapterItemClickListener(BaseViewHolder baseViewHolder, BaseQuickAdapter adapter, int i) {
        this.kind = i;
        this.viewHolder = baseViewHolder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 0, negatives included, takes the f path.
        switch (this.kind) {
            case 0:
                BaseQuickAdapter.d(this.viewHolder, this.adapter, view);
                break;
            default:
                BaseQuickAdapter.f(this.viewHolder, this.adapter, view);
                break;
        }
    }
}
