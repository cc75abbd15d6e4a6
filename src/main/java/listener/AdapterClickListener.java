/*
 * One click listener class serves several call sites, chosen by kind, with three untyped slots
 * whose meaning depends on kind. Kinds 0 and 1 serve binder-based and provider-based quick
 * adapters, checking the captured objects and turning the clicked holder into a data index; kind 2
 * forwards to DownloadButton.handleClick; kind 3 opens FunctionGatherActivity from MainActivity
 * with a target URL and cancels a dialog; any other kind closes a banner dialog and opens the
 * banner's target.
 */
package listener;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsavel.gameapp.download.DownloadInfo;
import com.galsavel.gameapp.download.adapter.DownloadViewHolder;
import com.galsavel.gameapp.download.button.DownloadButton;
import com.galsavel.gameapp.ui.activity.MainActivity;
import com.galsavel.gameapp.ui.activity.home.FunctionGatherActivity;

import app.ads.AdManager;
import com.chad.library.adapter.base.binder.BaseItemBinder;
import app.util.VKeyIdHelper;
import kotlin.collections.CollectionsKt;
import navigation.ActivityNavigator;
import app.home.Banner;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.util.Objects;

public final class AdapterClickListener implements View.OnClickListener {
    /**
     * Values other than 0 to 3, negatives included, fall to the banner branch.
     */
    public final int kind;
    /**
     * Despite their names the three slots hold different types per kind, e.g. for kind 3 a
     * MainActivity, a URL String and a Dialog.
     */
    public final Object viewHolder;
    public final Object adapter;
    public final Object provider;

    /**
     * Arguments land as obj to viewHolder, obj2 to adapter, obj3 to provider; casts happen only in
     * onClick, so a wrong order surfaces as ClassCastException on the first click.
     */
    public AdapterClickListener(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.viewHolder = obj;
        this.adapter = obj2;
        this.provider = obj3;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BaseViewHolder baseViewHolder = (BaseViewHolder) this.viewHolder;
                BaseBinderAdapter baseBinderAdapter = (BaseBinderAdapter) this.adapter;
                BaseItemBinder binderProvider = (BaseItemBinder) this.provider;
                VKeyIdHelper.throwIfParamNull(baseViewHolder, "$viewHolder");
                VKeyIdHelper.throwIfParamNull(baseBinderAdapter, "this$0");
                VKeyIdHelper.throwIfParamNull(binderProvider, "$provider");
                // getBindingAdapterPosition returns -1 (RecyclerView.NO_POSITION) when the holder
                // has no current adapter position, and then nothing more is done.
                int bindingAdapterPosition = baseViewHolder.getBindingAdapterPosition();
                if (bindingAdapterPosition != -1) {
                    // Header rows precede the data, so they are subtracted: position 3 with 1
                    // header gives data index 2.
                    bindingAdapterPosition -= baseBinderAdapter.getHeaderLayoutCount();
                    // getOrNull returns null for an index outside the data, so such clicks skip
                    // the view check.
                    if (CollectionsKt.getOrNull(baseBinderAdapter.getData(), bindingAdapterPosition) != null) {
                        VKeyIdHelper.throwIfNullWithName(view, "v");
                    }
                }
                break;
            case 1:
                BaseViewHolder baseViewHolder2 = (BaseViewHolder) this.viewHolder;
                BaseProviderMultiAdapter baseProviderMultiAdapter = (BaseProviderMultiAdapter) this.adapter;
                BaseItemProvider multiItemProvider = (BaseItemProvider) this.provider;
                VKeyIdHelper.throwIfParamNull(baseViewHolder2, "$viewHolder");
                VKeyIdHelper.throwIfParamNull(baseProviderMultiAdapter, "this$0");
                VKeyIdHelper.throwIfParamNull(multiItemProvider, "$provider");
                int bindingAdapterPosition2 = baseViewHolder2.getBindingAdapterPosition();
                if (bindingAdapterPosition2 != -1) {
                    // The same header offset applies as in kind 0.
                    bindingAdapterPosition2 -= baseProviderMultiAdapter.getHeaderLayoutCount();
                    VKeyIdHelper.throwIfNullWithName(view, "v");
                    // get is not range-checked here; the index must lie within getData().
                    baseProviderMultiAdapter.getData().get(bindingAdapterPosition2);
                }
                break;
            case 2:
                DownloadButton.handleClick((DownloadInfo) this.viewHolder, (Context) this.adapter, (DownloadViewHolder) this.provider, view);
                break;
            case 3:
                MainActivity mainActivity = (MainActivity) this.viewHolder;
                String str = (String) this.adapter;
                Dialog dialog = (Dialog) this.provider;
                int i = MainActivity.pendingAction;
                // Throws NullPointerException if the activity slot was null, before any navigation
                // starts.
                Objects.requireNonNull(mainActivity);
                // The URL from the adapter slot travels as the "targetUrl" extra.
                ActivityNavigator.startWithExtras(mainActivity, FunctionGatherActivity.class, "targetUrl", str);
                dialog.cancel();
                break;
            default:
                Dialog dialog2 = (Dialog) this.viewHolder;
                Banner banner = (Banner) this.adapter;
                Activity activity = (Activity) this.provider;
                // The dialog is dismissed first, so it closes even when jumpType matches no target
                // in AdManager.openTarget.
                dialog2.dismiss();
                AdManager.openTarget(activity, banner);
                break;
        }
    }
}
