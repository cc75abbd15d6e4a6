/*
 * Connects RejectedOutRecord's five view fields to their views by id and clears them again on
 * unbind. The constructor looks up each id in the inflated view, fails through findRequiredView
 * when an id is absent, and casts the view to the field's type. unbind clears target first, so a
 * second call throws IllegalStateException.
 */
package com.galsavel.gameapp.ui.fragment.transaction.iShellOut;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class RejectedOutRecord_ViewBinding implements Unbinder {
    /**
     * Set from construction until the first unbind; null marks the binding as already cleared.
     */
    public RejectedOutRecord target;

    @UiThread
    public RejectedOutRecord_ViewBinding(RejectedOutRecord target, View source) {
        this.target = target;

        // The quoted description names the field in the exception message when the view is missing
        // or of another type.
        target.recAllout = Utils.castView(Utils.findRequiredView(source, R.id.rec_allout, "field 'recAllout'"), R.id.rec_allout, "field 'recAllout'", RecyclerView.class);
        target.smartAllout = Utils.castView(Utils.findRequiredView(source, R.id.smart_allout, "field 'smartAllout'"), R.id.smart_allout, "field 'smartAllout'", RefreshViewLayout.class);
        target.layoutError = Utils.castView(Utils.findRequiredView(source, R.id.layout_error, "field 'layoutError'"), R.id.layout_error, "field 'layoutError'", RelativeLayout.class);
        target.ivNoImage = Utils.castView(Utils.findRequiredView(source, R.id.iv_no_image, "field 'ivNoImage'"), R.id.iv_no_image, "field 'ivNoImage'", ImageView.class);
        target.tvError = Utils.castView(Utils.findRequiredView(source, R.id.tv_error, "field 'tvError'"), R.id.tv_error, "field 'tvError'", TextView.class);
    }

    @CallSuper
    @Override
    public final void unbind() {
        RejectedOutRecord target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields is what makes the null checks in its callbacks skip view
        // work after teardown.
        target.recAllout = null;
        target.smartAllout = null;
        target.layoutError = null;
        target.ivNoImage = null;
        target.tvError = null;
    }
}
