/*
 * Fills the five view fields of a DownloadManageActivity by looking up their ids in a given view,
 * the window's decor view by default, and clears them on unbind. Each lookup is required, so a
 * missing id or a view of the wrong type fails with a message naming the field. unbind may run
 * once; a second call throws.
 */
package com.galsavel.gameapp.ui.activity.download;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsavel.gameapp.R;

public class DownloadManageActivity_ViewBinding implements Unbinder {
    private DownloadManageActivity target;

    public DownloadManageActivity_ViewBinding(DownloadManageActivity target) {
        // The one-argument form searches the whole window, so setContentView must already have
        // run.
        this(target, target.getWindow().getDecorView());
    }

    public DownloadManageActivity_ViewBinding(DownloadManageActivity target, View source) {
        this.target = target;

        target.status_bar = Utils.findRequiredView(source, R.id.status_bar, "field 'status_bar'");
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tv_table_title = Utils.findRequiredViewAsType(source, R.id.tv_table_title, "field 'tv_table_title'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.layout_error = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'layout_error'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        DownloadManageActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes any later unbind hit the check above and throw.
        this.target = null;

        target.status_bar = null;
        target.ivBack = null;
        target.tv_table_title = null;
        target.recyclerView = null;
        target.layout_error = null;
    }
}
