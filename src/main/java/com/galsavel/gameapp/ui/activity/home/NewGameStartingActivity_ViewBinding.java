/*
 * Connects the eight view fields of a NewGameStartingActivity to views found under a given root
 * view, and later clears them. The constructor looks up each id as a required view and casts it to
 * the type of its field. A missing id or a view of the wrong class therefore fails while binding
 * instead of at first use. unbind releases the target and nulls every field, and it can succeed
 * only once per binding.
 */
package com.galsavel.gameapp.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class NewGameStartingActivity_ViewBinding implements Unbinder {

    /**
     * Holds the bound activity from construction until unbind, which sets it to null.
     */
    public NewGameStartingActivity target;

    @UiThread
    public NewGameStartingActivity_ViewBinding(NewGameStartingActivity target, View source) {
        this.target = target;

        // statusBar is declared as a plain View, so it needs no cast; the other seven lookups also
        // check the view class.
        target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
        target.ivBack = Utils.castView(Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTableTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_table_title, "field 'tvTableTitle'"), R.id.tv_table_title, "field 'tvTableTitle'", TextView.class);
        target.recNewGame = Utils.castView(Utils.findRequiredView(source, R.id.rec_new_game, "field 'recNewGame'"), R.id.rec_new_game, "field 'recNewGame'", RecyclerView.class);
        target.smartNewGame = Utils.castView(Utils.findRequiredView(source, R.id.smart_new_game, "field 'smartNewGame'"), R.id.smart_new_game, "field 'smartNewGame'", RefreshViewLayout.class);
        target.tvError = Utils.castView(Utils.findRequiredView(source, R.id.tv_error, "field 'tvError'"), R.id.tv_error, "field 'tvError'", TextView.class);
        target.llNotfiy = Utils.castView(Utils.findRequiredView(source, R.id.ll_notfiy, "field 'llNotfiy'"), R.id.ll_notfiy, "field 'llNotfiy'", LinearLayout.class);
        target.layoutError = Utils.castView(Utils.findRequiredView(source, R.id.layout_error, "field 'layoutError'"), R.id.layout_error, "field 'layoutError'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        NewGameStartingActivity mTarget = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (mTarget == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so this binding no longer holds
        // the activity even while its views are being released.
        this.target = null;

        mTarget.statusBar = null;
        mTarget.ivBack = null;
        mTarget.tvTableTitle = null;
        mTarget.recNewGame = null;
        mTarget.smartNewGame = null;
        mTarget.tvError = null;
        mTarget.llNotfiy = null;
        mTarget.layoutError = null;
    }
}
