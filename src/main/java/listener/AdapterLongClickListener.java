/*
 * Long-click listener for rows of binder-based (kind 0) and provider-based (any other kind) quick
 * adapters. It maps the holder's adapter position to a data index by subtracting header rows,
 * looks up the row's binder or provider data for its view type, checks the item and the view, and
 * every path returns false.
 */
package listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Objects;

import app.util.VKeyIdHelper;
import kotlin.collections.CollectionsKt;
import com.chad.library.adapter.base.provider.BaseItemProvider;

public final class AdapterLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final BaseViewHolder viewHolder;
    public final BaseQuickAdapter adapter;

    public AdapterLongClickListener(BaseViewHolder baseViewHolder, BaseQuickAdapter adapter, int i) {
        this.kind = i;
        this.viewHolder = baseViewHolder;
        this.adapter = adapter;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0:
                RecyclerView.ViewHolder viewHolder = this.viewHolder;
                BaseBinderAdapter baseBinderAdapter = (BaseBinderAdapter) this.adapter;
                VKeyIdHelper.throwIfParamNull(viewHolder, "$viewHolder");
                VKeyIdHelper.throwIfParamNull(baseBinderAdapter, "this$0");
                int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
                // -1 is RecyclerView.NO_POSITION: the holder has no current adapter position, so
                // nothing is looked up.
                if (bindingAdapterPosition == -1) {
                    return false;
                }
                // This local holds the data index: adapter position 5 with 2 headers gives 3.
                int headerLayoutCount = bindingAdapterPosition - baseBinderAdapter.getHeaderLayoutCount();
                baseBinderAdapter.g(viewHolder.getItemViewType());
                // getOrNull yields null for an index outside the data, so header, footer or stale
                // rows skip the view check.
                if (CollectionsKt.getOrNull(baseBinderAdapter.getData(), headerLayoutCount) != null) {
                    VKeyIdHelper.throwIfNullWithName(view, "it");
                }
                // Returning false leaves the long press unconsumed.
                return false;
            default:
                RecyclerView.ViewHolder viewHolder2 = this.viewHolder;
                BaseProviderMultiAdapter baseProviderMultiAdapter = (BaseProviderMultiAdapter) this.adapter;
                VKeyIdHelper.throwIfParamNull(viewHolder2, "$viewHolder");
                VKeyIdHelper.throwIfParamNull(baseProviderMultiAdapter, "this$0");
                int bindingAdapterPosition2 = viewHolder2.getBindingAdapterPosition();
                if (bindingAdapterPosition2 == -1) {
                    return false;
                }
                // Same header offset as kind 0.
                int headerLayoutCount2 = bindingAdapterPosition2 - baseProviderMultiAdapter.getHeaderLayoutCount();
                // The provider is looked up by item view type from baseProviderMultiAdapter.j()
                // and must be non-null, which requireNonNull enforces after the data lookup.
                BaseItemProvider multiItemProvider = (BaseItemProvider) baseProviderMultiAdapter.j().get(viewHolder2.getItemViewType());
                VKeyIdHelper.throwIfNullWithName(view, "it");
                // get is not range-checked first here: the index must lie within getData() or it
                // throws.
                baseProviderMultiAdapter.getData().get(headerLayoutCount2);
                Objects.requireNonNull(multiItemProvider);
                return false;
        }
    }
}
