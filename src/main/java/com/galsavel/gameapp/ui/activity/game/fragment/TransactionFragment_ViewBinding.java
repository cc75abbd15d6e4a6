/*
 * Connects a TransactionFragment to its layout by looking up each annotated view by id in the
 * inflated root and storing it in the matching field. unbind reverses this by nulling those same
 * fields. The instance works once: it binds in the constructor, and a second unbind throws.
 */
package com.galsavel.gameapp.ui.activity.game.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class TransactionFragment_ViewBinding implements Unbinder {

    public TransactionFragment target;

    @UiThread
    public TransactionFragment_ViewBinding(TransactionFragment target, View source) {
        this.target = target;

        // findRequiredView fails if the id is absent from the layout, and castView fails if the
        // view is not of the expected class; the quoted field name goes into those error messages.
        target.hotRecycler = Utils.castView(Utils.findRequiredView(source, R.id.hot_recycler, "field 'hotRecycler'"), R.id.hot_recycler, "field 'hotRecycler'", RecyclerView.class);
        target.layoutError = Utils.castView(Utils.findRequiredView(source, R.id.layout_error, "field 'layoutError'"), R.id.layout_error, "field 'layoutError'", RelativeLayout.class);
        target.ivNoImage = Utils.castView(Utils.findRequiredView(source, R.id.iv_no_image, "field 'ivNoImage'"), R.id.iv_no_image, "field 'ivNoImage'", ImageView.class);
        target.tvError = Utils.castView(Utils.findRequiredView(source, R.id.tv_error, "field 'tvError'"), R.id.tv_error, "field 'tvError'", TextView.class);
        target.llSellingNumber = Utils.castView(Utils.findRequiredView(source, R.id.ll_selling_number, "field 'llSellingNumber'"), R.id.ll_selling_number, "field 'llSellingNumber'", LinearLayout.class);
        target.gamedetails_presenter_src = Utils.castView(Utils.findRequiredView(source, R.id.gamedetails_presenter_src, "field 'gamedetails_presenter_src'"), R.id.gamedetails_presenter_src, "field 'gamedetails_presenter_src'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TransactionFragment target = this.target;
        // Guards against a double unbind. Because target is cleared before the fields, a repeated
        // call throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hotRecycler = null;
        target.layoutError = null;
        target.ivNoImage = null;
        target.tvError = null;
        target.llSellingNumber = null;
        target.gamedetails_presenter_src = null;
    }
}
