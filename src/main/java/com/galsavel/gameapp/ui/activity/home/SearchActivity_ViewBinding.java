/*
 * Binds the views of a SearchActivity's layout into that activity's public fields, and later
 * clears them. The constructor looks up each view by resource id in the given root view, casts it
 * to the field's type, stores it on the activity and remembers the activity as its target. unbind
 * may be called only once after construction. It drops the target and nulls every field the
 * constructor set, so the activity no longer holds the view tree.
 */
package com.galsavel.gameapp.ui.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.widget.autolink.AutoLinkTextView;
import com.android.widget.refresh.RefreshViewLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields were filled in. The constructor sets it and unbind clears it; unbind
     * also uses null here to detect a second call.
     */
    public SearchActivity target;

    /**
     * Runs on the UI thread. Each lookup goes through Utils.findRequiredView, which throws if the
     * id is absent from the view, so a layout missing any of these ids fails here instead of
     * leaving a null field. The string argument names the field in that error message.
     */
    @UiThread
    public SearchActivity_ViewBinding(SearchActivity searchActivity, View view) {
        this.target = searchActivity;
        // status_bar is typed as a plain View, so no cast step is applied.
        searchActivity.status_bar = Utils.findRequiredView(view, R.id.status_bar, "field 'status_bar'");
        // castView checks the found view against the field's class, so a layout element of another
        // type fails at bind time instead of at first use.
        searchActivity.flexBoxLayoutRec = Utils.castView(Utils.findRequiredView(view, R.id.flex_box_layout_rec, "field 'flexBoxLayoutRec'"), R.id.flex_box_layout_rec, "field 'flexBoxLayoutRec'", FlexboxLayout.class);
        searchActivity.ivDelete = Utils.castView(Utils.findRequiredView(view, R.id.iv_delete, "field 'ivDelete'"), R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        searchActivity.flexBoxLayoutHos = Utils.castView(Utils.findRequiredView(view, R.id.flex_box_layout_hos, "field 'flexBoxLayoutHos'"), R.id.flex_box_layout_hos, "field 'flexBoxLayoutHos'", FlexboxLayout.class);
        searchActivity.searchLayout = Utils.castView(Utils.findRequiredView(view, R.id.search_layout, "field 'searchLayout'"), R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
        searchActivity.recyclerView = Utils.castView(Utils.findRequiredView(view, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        searchActivity.smartRefreshLayout = Utils.castView(Utils.findRequiredView(view, R.id.smart_refresh_layout, "field 'smartRefreshLayout'"), R.id.smart_refresh_layout, "field 'smartRefreshLayout'", RefreshViewLayout.class);
        searchActivity.ivMissing = Utils.castView(Utils.findRequiredView(view, R.id.iv_missing, "field 'ivMissing'"), R.id.iv_missing, "field 'ivMissing'", ImageView.class);
        searchActivity.imgDel = Utils.castView(Utils.findRequiredView(view, R.id.img_del, "field 'imgDel'"), R.id.img_del, "field 'imgDel'", ImageView.class);
        searchActivity.tvMissing = Utils.castView(Utils.findRequiredView(view, R.id.tv_missing, "field 'tvMissing'"), R.id.tv_missing, "field 'tvMissing'", TextView.class);
        searchActivity.missingLayout = Utils.castView(Utils.findRequiredView(view, R.id.missing_layout, "field 'missingLayout'"), R.id.missing_layout, "field 'missingLayout'", RelativeLayout.class);
        searchActivity.editTextSearch = Utils.castView(Utils.findRequiredView(view, R.id.edit_text_search, "field 'editTextSearch'"), R.id.edit_text_search, "field 'editTextSearch'", EditText.class);
        searchActivity.tvSearch = Utils.castView(Utils.findRequiredView(view, R.id.tv_search, "field 'tvSearch'"), R.id.tv_search, "field 'tvSearch'", TextView.class);
        searchActivity.layoutError = Utils.castView(Utils.findRequiredView(view, R.id.layout_error, "field 'layoutError'"), R.id.layout_error, "field 'layoutError'", RelativeLayout.class);
        searchActivity.id_back = Utils.castView(Utils.findRequiredView(view, R.id.id_back, "field 'id_back'"), R.id.id_back, "field 'id_back'", ImageView.class);
        searchActivity.rv_resou = Utils.castView(Utils.findRequiredView(view, R.id.rv_resou, "field 'rv_resou'"), R.id.rv_resou, "field 'rv_resou'", RecyclerView.class);
        // The resource id search_not_result differs from the field name; the message still names
        // the field.
        searchActivity.searchNotResultTips = Utils.castView(Utils.findRequiredView(view, R.id.search_not_result, "field 'searchNotResultTips'"), R.id.search_not_result, "field 'searchNotResultTips'", AutoLinkTextView.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        // Read into a local first so the fields can still be cleared after target is set to null.
        SearchActivity searchActivity = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (searchActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulls the same seventeen fields the constructor assigned, in the same order.
        searchActivity.status_bar = null;
        searchActivity.flexBoxLayoutRec = null;
        searchActivity.ivDelete = null;
        searchActivity.flexBoxLayoutHos = null;
        searchActivity.searchLayout = null;
        searchActivity.recyclerView = null;
        searchActivity.smartRefreshLayout = null;
        searchActivity.ivMissing = null;
        searchActivity.imgDel = null;
        searchActivity.tvMissing = null;
        searchActivity.missingLayout = null;
        searchActivity.editTextSearch = null;
        searchActivity.tvSearch = null;
        searchActivity.layoutError = null;
        searchActivity.id_back = null;
        searchActivity.rv_resou = null;
        searchActivity.searchNotResultTips = null;
    }
}
