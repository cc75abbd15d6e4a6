/*
 * Connects each @BindView field of TransactionListActivity to its view in the inflated layout. The
 * constructor looks up each id in source and checks its type before assigning it. unbind later
 * clears the same fields so the activity no longer holds the views. Every field set in the
 * constructor is cleared in unbind.
 */
package com.galsavel.gameapp.ui.activity.transaction;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.widget.refresh.RefreshViewLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class TransactionListActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind. unbind uses the null value to detect a second
     * call.
     */
    public TransactionListActivity target;

    @UiThread
    public TransactionListActivity_ViewBinding(TransactionListActivity target, View source) {
        this.target = target;

        // The status bar needs no cast because the field is a plain View. Every other lookup
        // passes through castView.
        target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
        // findRequiredView fails if the id is not in the layout, and castView fails if the view
        // has a different type. Both failures carry the field description given here.
        target.tvCancel = Utils.castView(Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'"), R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.serachRecycler = Utils.castView(Utils.findRequiredView(source, R.id.hot_recycler, "field 'serachRecycler'"), R.id.hot_recycler, "field 'serachRecycler'", RecyclerView.class);
        target.smartRec = Utils.castView(Utils.findRequiredView(source, R.id.smart_rec, "field 'smartRec'"), R.id.smart_rec, "field 'smartRec'", RefreshViewLayout.class);
        target.layoutError = Utils.castView(Utils.findRequiredView(source, R.id.layout_error, "field 'layoutError'"), R.id.layout_error, "field 'layoutError'", RelativeLayout.class);
        target.editTextSearch = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_search, "field 'editTextSearch'"), R.id.edit_text_search, "field 'editTextSearch'", EditText.class);
        target.flexBoxLayoutHos = Utils.castView(Utils.findRequiredView(source, R.id.flex_box_layout_hos, "field 'flexBoxLayoutHos'"), R.id.flex_box_layout_hos, "field 'flexBoxLayoutHos'", FlexboxLayout.class);
        target.ivDelete = Utils.castView(Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'"), R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        target.imgDel = Utils.castView(Utils.findRequiredView(source, R.id.img_del, "field 'imgDel'"), R.id.img_del, "field 'imgDel'", ImageView.class);
        target.relativeHistoryList = Utils.castView(Utils.findRequiredView(source, R.id.relative_historyList, "field 'relativeHistoryList'"), R.id.relative_historyList, "field 'relativeHistoryList'", RelativeLayout.class);
        target.tv_hot = Utils.castView(Utils.findRequiredView(source, R.id.tv_hot, "field 'tv_hot'"), R.id.tv_hot, "field 'tv_hot'", TextView.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        TransactionListActivity target = this.target;
        // A second call to unbind throws an IllegalStateException instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled after the target reference is cleared, so later code cannot reach
        // views from a destroyed layout through this binding.
        target.statusBar = null;
        target.tvCancel = null;
        target.serachRecycler = null;
        target.smartRec = null;
        target.layoutError = null;
        target.editTextSearch = null;
        target.flexBoxLayoutHos = null;
        target.ivDelete = null;
        target.imgDel = null;
        target.relativeHistoryList = null;
        target.tv_hot = null;
    }
}
