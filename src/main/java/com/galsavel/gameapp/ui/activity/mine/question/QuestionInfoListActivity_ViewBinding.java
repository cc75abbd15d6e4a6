/*
 * Binds QuestionInfoListActivity's view fields, including the refresh layout and the question
 * RecyclerView, to views found in the given source view, and clears them on unbind.
 */
package com.galsavel.gameapp.ui.activity.mine.question;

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

public class QuestionInfoListActivity_ViewBinding implements Unbinder {
    public QuestionInfoListActivity target;

    @UiThread
    public QuestionInfoListActivity_ViewBinding(QuestionInfoListActivity target, View source) {
        this.target = target;

        // statusBar needs no cast because its field is a plain View; every other lookup is cast to
        // its field's class and throws if the view differs.
        target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
        target.ivBack = Utils.castView(Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTableTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_table_title, "field 'tvTableTitle'"), R.id.tv_table_title, "field 'tvTableTitle'", TextView.class);
        target.ivTableRight = Utils.castView(Utils.findRequiredView(source, R.id.iv_table_right, "field 'ivTableRight'"), R.id.iv_table_right, "field 'ivTableRight'", ImageView.class);
        // The view with the refreshLayout id must be a RefreshViewLayout, whose listeners the
        // activity sets in initListener.
        target.smartRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.refreshLayout, "field 'smartRefreshLayout'"), R.id.refreshLayout, "field 'smartRefreshLayout'", RefreshViewLayout.class);
        target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view_question_list, "field 'recyclerView'"), R.id.recycler_view_question_list, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionInfoListActivity target = this.target;
        // A binding can be cleared once; a second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBar = null;
        target.ivBack = null;
        target.tvTableTitle = null;
        target.ivTableRight = null;
        // Nulling the fields drops the activity's references to the released layout's views.
        target.smartRefreshLayout = null;
        target.recyclerView = null;
    }
}
