/*
 * Holds the view lookups for a MyGameAdapter.MyGameHolder row. The constructor resolves five ids
 * under the row view, checks each one's type with castView, and stores it in the holder. unbind
 * nulls those fields, and it may run only once.
 */
package com.galsavel.gameapp.ui.activity.mine.mygame.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.views.FilletImageView;

import butterknife.internal.Utils;

public class MyGameAdapter$MyGameHolder_ViewBinding implements Unbinder {
    public MyGameAdapter.MyGameHolder target;

    @UiThread
    public MyGameAdapter$MyGameHolder_ViewBinding(MyGameAdapter.MyGameHolder target, View source) {
        this.target = target;

        // The layout must declare iv_game_icon as a FilletImageView; any other view class makes
        // castView throw when the row is bound.
        target.ivGameIcon = Utils.castView(Utils.findRequiredView(source, R.id.iv_game_icon, "field 'ivGameIcon'"), R.id.iv_game_icon, "field 'ivGameIcon'", FilletImageView.class);
        target.tvGameName = Utils.castView(Utils.findRequiredView(source, R.id.tv_game_name, "field 'tvGameName'"), R.id.tv_game_name, "field 'tvGameName'", TextView.class);
        target.tv_game_name_label = Utils.castView(Utils.findRequiredView(source, R.id.tv_game_name_label, "field 'tv_game_name_label'"), R.id.tv_game_name_label, "field 'tv_game_name_label'", TextView.class);
        target.tvOpen = Utils.castView(Utils.findRequiredView(source, R.id.tv_open, "field 'tvOpen'"), R.id.tv_open, "field 'tvOpen'", TextView.class);
        target.ll_item = Utils.castView(Utils.findRequiredView(source, R.id.ll_item, "field 'll_item'"), R.id.ll_item, "field 'll_item'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyGameAdapter.MyGameHolder target = this.target;
        // The first unbind leaves target null, so calling it again always throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivGameIcon = null;
        target.tvGameName = null;
        target.tv_game_name_label = null;
        target.tvOpen = null;
        target.ll_item = null;
    }
}
