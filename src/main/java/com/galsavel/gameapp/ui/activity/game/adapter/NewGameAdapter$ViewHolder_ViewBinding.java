/*
 * Binds the ten view fields of NewGameAdapter.ViewHolder to views inside a row, and clears them
 * again through ButterKnife's Unbinder interface. The constructor resolves every field from the
 * source view and keeps the target; unbind nulls the same fields and drops the target. The ids and
 * types here must stay in step with the @BindView annotations on ViewHolder.
 */
package com.galsavel.gameapp.ui.activity.game.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.google.android.material.imageview.ShapeableImageView;
import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class NewGameAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a second unbind call is detected.
     */
    public NewGameAdapter.ViewHolder target;

    @UiThread
    public NewGameAdapter$ViewHolder_ViewBinding(NewGameAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup passes the id, the field name and the expected class to Utils, so a
        // missing or mismatched view can be reported by field name.
        target.ivGame = Utils.castView(Utils.findRequiredView(source, R.id.ivGame, "field 'ivGame'"),     R.id.ivGame, "field 'ivGame'", ShapeableImageView.class);
        target.tvGameName = Utils.castView(Utils.findRequiredView(source, R.id.tvGameName, "field 'tvGameName'"),     R.id.tvGameName, "field 'tvGameName'", TextView.class);
        target.tv_game_name_label = Utils.castView(Utils.findRequiredView(source, R.id.tv_game_name_label, "field 'tv_game_name_label'"),     R.id.tv_game_name_label, "field 'tv_game_name_label'", TextView.class);
        target.tvGameType = Utils.castView(Utils.findRequiredView(source, R.id.tvGameType, "field 'tvGameType'"),     R.id.tvGameType, "field 'tvGameType'", TextView.class);
        target.tvDesc = Utils.castView(Utils.findRequiredView(source, R.id.tvDesc, "field 'tvDesc'"),     R.id.tvDesc, "field 'tvDesc'", TextView.class);
        target.tvYellow = Utils.castView(Utils.findRequiredView(source, R.id.tvYellow, "field 'tvYellow'"),     R.id.tvYellow, "field 'tvYellow'", TextView.class);
        target.tvBlue = Utils.castView(Utils.findRequiredView(source, R.id.tvBlue, "field 'tvBlue'"),     R.id.tvBlue, "field 'tvBlue'", TextView.class);
        target.tvOrange = Utils.castView(Utils.findRequiredView(source, R.id.tvOrange, "field 'tvOrange'"),     R.id.tvOrange, "field 'tvOrange'", TextView.class);
        target.tvDiscount = Utils.castView(Utils.findRequiredView(source, R.id.tvDiscount, "field 'tvDiscount'"),     R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
        // rootView is cast to LinearLayout, so the row layout must declare that id as a
        // LinearLayout, or the cast helper fails for this field.
        target.rootView = Utils.castView(Utils.findRequiredView(source, R.id.rootView, "field 'rootView'"),     R.id.rootView, "field 'rootView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewGameAdapter.ViewHolder target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are cleared, so the holder's views can
        // no longer be reached through this binding.
        this.target = null;

        target.ivGame = null;
        target.tvGameName = null;
        target.tv_game_name_label = null;
        target.tvGameType = null;
        target.tvDesc = null;
        target.tvYellow = null;
        target.tvBlue = null;
        target.tvOrange = null;
        target.tvDiscount = null;
        target.rootView = null;
    }
}
