/*
 * Wires TaskAdapter.ViewHolder's four view fields to the views with matching ids inside one
 * inflated row. It clears those fields again on unbind.
 */
package com.galsavel.gameapp.ui.fragment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsavel.gameapp.R;

public class TaskAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TaskAdapter.ViewHolder target;

    public TaskAdapter$ViewHolder_ViewBinding(TaskAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is absent from the row or the view is
        // not of the given class, so the row layout must contain all four views.
        target.iv_picture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'iv_picture'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TaskAdapter.ViewHolder target = this.target;
        // Nulling target on the first unbind is what lets a second unbind be detected and rejected
        // with this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_picture = null;
        target.tv_name = null;
        target.tv_time = null;
        target.ll_item = null;
    }
}
