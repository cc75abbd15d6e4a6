/*
 * Long-click listener that checks the captured holder, adapter and binder or provider, converts
 * the holder's adapter position into a data index, and checks the clicked view only when that
 * index names an item.
 */
package listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.binder.BaseItemBinder;
import app.util.VKeyIdHelper;
import kotlin.collections.CollectionsKt;
import com.chad.library.adapter.base.provider.BaseItemProvider;

/**
 * Same shape as AdapterLongClickListener, but it also carries the provider captured at bind time.
 * Kind 0 expects BaseBinderAdapter with BaseItemBinder; any other kind expects
 * BaseProviderMultiAdapter with BaseItemProvider.
 */
public final class AdapterProviderLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final BaseViewHolder viewHolder;
    public final BaseQuickAdapter adapter;
    /**
     * Typed Object because its type depends on kind; it is cast inside onLongClick, so a mismatch
     * surfaces as ClassCastException on the first long press.
     */
    public final Object provider;

    public AdapterProviderLongClickListener(BaseViewHolder baseViewHolder, BaseQuickAdapter adapter, Object obj, int i) {
        this.kind = i;
        this.viewHolder = baseViewHolder;
        this.adapter = adapter;
        this.provider = obj;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0:
                RecyclerView.ViewHolder viewHolder = this.viewHolder;
                BaseBinderAdapter baseBinderAdapter = (BaseBinderAdapter) this.adapter;
                BaseItemBinder binderProvider = (BaseItemBinder) this.provider;
                VKeyIdHelper.throwIfParamNull(viewHolder, "$viewHolder");
                VKeyIdHelper.throwIfParamNull(baseBinderAdapter, "this$0");
                VKeyIdHelper.throwIfParamNull(binderProvider, "$provider");
                int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
                // -1 (RecyclerView.NO_POSITION) means the holder has no current adapter position;
                // the branch is skipped and false is returned.
                if (bindingAdapterPosition != -1) {
                    // Header rows come before the data, so they are subtracted: position 4 with 1
                    // header maps to data index 3.
                    bindingAdapterPosition -= baseBinderAdapter.getHeaderLayoutCount();
                    // Both branches break out of the switch; only the non-null case checks the
                    // view first.
                    if (CollectionsKt.getOrNull(baseBinderAdapter.getData(), bindingAdapterPosition) == null) {
                        break;
                    } else {
                        VKeyIdHelper.throwIfNullWithName(view, "v");
                        break;
                    }
                }
                break;
            default:
                RecyclerView.ViewHolder viewHolder2 = this.viewHolder;
                BaseProviderMultiAdapter baseProviderMultiAdapter = (BaseProviderMultiAdapter) this.adapter;
                BaseItemProvider multiItemProvider = (BaseItemProvider) this.provider;
                VKeyIdHelper.throwIfParamNull(viewHolder2, "$viewHolder");
                VKeyIdHelper.throwIfParamNull(baseProviderMultiAdapter, "this$0");
                VKeyIdHelper.throwIfParamNull(multiItemProvider, "$provider");
                int bindingAdapterPosition2 = viewHolder2.getBindingAdapterPosition();
                if (bindingAdapterPosition2 != -1) {
                    bindingAdapterPosition2 -= baseProviderMultiAdapter.getHeaderLayoutCount();
                    // Unlike kind 0, the view check runs before the lookup, and get is unguarded,
                    // so the index must lie within getData().
                    VKeyIdHelper.throwIfNullWithName(view, "v");
                    baseProviderMultiAdapter.getData().get(bindingAdapterPosition2);
                    break;
                }
                break;
        }
        // Returning false leaves the long press unconsumed, so Android may still treat the release
        // as a click.
        return false;
    }
}
