/*
 * Connects the fields of SpecialAdapter.ViewHolder to the views in its row layout, in the form
 * ButterKnife expects, and clears them again on unbind. ButterKnife.bind, called in the holder's
 * constructor, finds this class by the holder's binary class name plus _ViewBinding, so the class
 * name must match. Ten views are bound, one for each @BindView field in the holder.
 */
package com.galsavel.gameapp.ui.activity.home.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.google.android.material.imageview.ShapeableImageView;
import com.galsavel.gameapp.R;

public class SpecialAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The bound holder; unbind sets it to null, and that is how a second unbind is detected.
     */
    public SpecialAdapter.ViewHolder target;

    @UiThread
    public SpecialAdapter$ViewHolder_ViewBinding(SpecialAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // Each field is looked up by id and cast to its declared type; a missing view or a wrong
        // type throws, and the quoted field name goes into that error text.
        viewHolder.ivGame = Utils.castView(Utils.findRequiredView(view, R.id.ivGame, "field 'ivGame'"), R.id.ivGame, "field 'ivGame'", ShapeableImageView.class);
        viewHolder.tvGameName = Utils.castView(Utils.findRequiredView(view, R.id.tvGameName, "field 'tvGameName'"), R.id.tvGameName, "field 'tvGameName'", TextView.class);
        viewHolder.tv_game_name_label = Utils.castView(Utils.findRequiredView(view, R.id.tv_game_name_label, "field 'tv_game_name_label'"), R.id.tv_game_name_label, "field 'tv_game_name_label'", TextView.class);
        viewHolder.tvGameType = Utils.castView(Utils.findRequiredView(view, R.id.tvGameType, "field 'tvGameType'"), R.id.tvGameType, "field 'tvGameType'", TextView.class);
        viewHolder.tvDesc = Utils.castView(Utils.findRequiredView(view, R.id.tvDesc, "field 'tvDesc'"), R.id.tvDesc, "field 'tvDesc'", TextView.class);
        viewHolder.tvYellow = Utils.castView(Utils.findRequiredView(view, R.id.tvYellow, "field 'tvYellow'"), R.id.tvYellow, "field 'tvYellow'", TextView.class);
        viewHolder.tvBlue = Utils.castView(Utils.findRequiredView(view, R.id.tvBlue, "field 'tvBlue'"), R.id.tvBlue, "field 'tvBlue'", TextView.class);
        viewHolder.tvOrange = Utils.castView(Utils.findRequiredView(view, R.id.tvOrange, "field 'tvOrange'"), R.id.tvOrange, "field 'tvOrange'", TextView.class);
        viewHolder.tvAction = Utils.castView(Utils.findRequiredView(view, R.id.tvAction, "field 'tvAction'"), R.id.tvAction, "field 'tvAction'", TextView.class);
        viewHolder.rootView = Utils.castView(Utils.findRequiredView(view, R.id.rootView, "field 'rootView'"), R.id.rootView, "field 'rootView'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public final void unbind() {
        // Clears the target first and then every bound field, so the holder no longer keeps the
        // views.
        SpecialAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            this.target = null;
            viewHolder.ivGame = null;
            viewHolder.tvGameName = null;
            viewHolder.tv_game_name_label = null;
            viewHolder.tvGameType = null;
            viewHolder.tvDesc = null;
            viewHolder.tvYellow = null;
            viewHolder.tvBlue = null;
            viewHolder.tvOrange = null;
            viewHolder.tvAction = null;
            viewHolder.rootView = null;
            return;
        }
        // Reached only when target is already null, so calling unbind twice fails here.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
