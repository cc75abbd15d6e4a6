/*
 * Connects BTFragment's view fields to views in its inflated layout, and clears them again. The
 * constructor looks up each id in the source view, requires it to exist, casts it to the field's
 * type and stores it on the target. unbind sets the same five fields to null and can run only
 * once.
 */
package com.galsavel.gameapp.ui.fragment.recommend;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

/**
 * 首页变态游戏
 */
public class BTFragment_ViewBinding implements Unbinder {
    public BTFragment target;

    @UiThread
    public BTFragment_ViewBinding(BTFragment target, View source) {
        this.target = target;

        // A missing id, or a view of another class, makes the lookup throw here, and the message
        // names the field.
        target.recBt = Utils.castView(Utils.findRequiredView(source, R.id.rec_bt, "field 'recBt'"), R.id.rec_bt, "field 'recBt'", RecyclerView.class);
        target.smartBt = Utils.castView(Utils.findRequiredView(source, R.id.smart_bt, "field 'smartBt'"), R.id.smart_bt, "field 'smartBt'", RefreshViewLayout.class);

        target.rec_open_table = Utils.castView(Utils.findRequiredView(source, R.id.rec_open_table, "field 'rec_open_table'"), R.id.rec_open_table, "field 'rec_open_table'", RecyclerView.class);
        target.tv_open_table_more = Utils.castView(Utils.findRequiredView(source, R.id.tv_open_table_more, "field 'tv_open_table_more'"), R.id.tv_open_table_more, "field 'tv_open_table_more'", TextView.class);
        target.ll_open_table = Utils.castView(Utils.findRequiredView(source, R.id.ll_open_table, "field 'll_open_table'"), R.id.ll_open_table, "field 'll_open_table'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BTFragment target = this.target;
        // A second unbind call throws, because the first one already set target to null; this also
        // stops the fields being cleared twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recBt = null;
        target.smartBt = null;

        target.rec_open_table = null;
        target.tv_open_table_more = null;
        target.ll_open_table = null;
    }
}
