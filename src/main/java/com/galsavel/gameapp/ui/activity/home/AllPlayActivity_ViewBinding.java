/*
 * Looks up each of the activity's five bound views by id in a root view and assigns it to the
 * matching public field. Missing views or views of the wrong type fail in the constructor. unbind
 * clears all the fields, and a second call to unbind throws.
 */
package com.galsavel.gameapp.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class AllPlayActivity_ViewBinding implements Unbinder {
    public AllPlayActivity target;

    @UiThread
    public AllPlayActivity_ViewBinding(AllPlayActivity target, View source) {
        this.target = target;

        // The quoted field name is used in the failure message when the id is absent or the view's
        // class does not match.
        target.recAllPlay = Utils.castView(
                Utils.findRequiredView(source, R.id.rec_all_play, "field 'recAllPlay'"),
                R.id.rec_all_play, "field 'recAllPlay'", RecyclerView.class);
        target.smartAllplay = Utils.castView(
                Utils.findRequiredView(source, R.id.smart_allplay, "field 'smartAllplay'"),
                R.id.smart_allplay, "field 'smartAllplay'", RefreshViewLayout.class);
        // statusBar is declared as a plain View, so it needs no cast check.
        target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
        target.ivBack = Utils.castView(
                Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'"),
                R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tv_table_title = Utils.castView(
                Utils.findRequiredView(source, R.id.tv_table_title, "field 'tv_table_title'"),
                R.id.tv_table_title, "field 'tv_table_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllPlayActivity target = this.target;
        // The stored target is cleared before the fields, so unbinding twice fails here rather
        // than silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recAllPlay = null;
        target.smartAllplay = null;
        target.statusBar = null;
        target.ivBack = null;
        target.tv_table_title = null;
    }
}
