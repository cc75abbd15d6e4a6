/*
 * Binds eleven views of the special-event details layout into public fields of a
 * SpecialActivityDetailsActivity, and clears them again. The constructor looks up each id in the
 * root view, failing if one is missing, casts the view to the field's type and records the
 * activity as its target. unbind may run only once. It nulls the target and every bound field, so
 * the activity stops referencing its views.
 */
package com.galsavel.gameapp.ui.activity.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class SpecialActivityDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; kept so unbind can reach its fields and detect a repeated call.
     */
    public SpecialActivityDetailsActivity target;

    /**
     * Runs on the UI thread. Utils.findRequiredView throws when an id is absent, and castView
     * throws when the view is of another class; the string argument names the field in either
     * error.
     */
    @UiThread
    public SpecialActivityDetailsActivity_ViewBinding(SpecialActivityDetailsActivity specialInfooDetailsActivity, View view) {
        this.target = specialInfooDetailsActivity;
        // statusBar is a plain View, so it is stored without a cast.
        specialInfooDetailsActivity.statusBar = Utils.findRequiredView(view, R.id.status_bar, "field 'statusBar'");
        specialInfooDetailsActivity.ivBack = Utils.castView(Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
        specialInfooDetailsActivity.tvTableTitle = Utils.castView(Utils.findRequiredView(view, R.id.tv_table_title, "field 'tvTableTitle'"), R.id.tv_table_title, "field 'tvTableTitle'", TextView.class);
        // The layout id tvTitle fills the field tv_title.
        specialInfooDetailsActivity.tv_title = Utils.castView(Utils.findRequiredView(view, R.id.tvTitle, "field 'tv_title'"), R.id.tvTitle, "field 'tv_title'", TextView.class);
        specialInfooDetailsActivity.tv_two_title = Utils.castView(Utils.findRequiredView(view, R.id.tv_two_title, "field 'tv_two_title'"), R.id.tv_two_title, "field 'tv_two_title'", TextView.class);
        specialInfooDetailsActivity.web = Utils.castView(Utils.findRequiredView(view, R.id.web, "field 'web'"), R.id.web, "field 'web'", WebView.class);
        specialInfooDetailsActivity.iv_icon = Utils.castView(Utils.findRequiredView(view, R.id.iv_icon, "field 'iv_icon'"), R.id.iv_icon, "field 'iv_icon'", ImageView.class);
        specialInfooDetailsActivity.tv_game_name = Utils.castView(Utils.findRequiredView(view, R.id.tv_game_name, "field 'tv_game_name'"), R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
        specialInfooDetailsActivity.tv_starttime = Utils.castView(Utils.findRequiredView(view, R.id.tv_starttime, "field 'tv_starttime'"), R.id.tv_starttime, "field 'tv_starttime'", TextView.class);
        specialInfooDetailsActivity.tv_down = Utils.castView(Utils.findRequiredView(view, R.id.tv_down, "field 'tv_down'"), R.id.tv_down, "field 'tv_down'", TextView.class);
        specialInfooDetailsActivity.rl_game_lable = Utils.castView(Utils.findRequiredView(view, R.id.rl_game_lable, "field 'rl_game_lable'"), R.id.rl_game_lable, "field 'rl_game_lable'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        SpecialActivityDetailsActivity specialInfooDetailsActivity = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (specialInfooDetailsActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Clears the same eleven fields the constructor set.
        specialInfooDetailsActivity.statusBar = null;
        specialInfooDetailsActivity.ivBack = null;
        specialInfooDetailsActivity.tvTableTitle = null;
        specialInfooDetailsActivity.tv_title = null;
        specialInfooDetailsActivity.tv_two_title = null;
        specialInfooDetailsActivity.web = null;
        specialInfooDetailsActivity.iv_icon = null;
        specialInfooDetailsActivity.tv_game_name = null;
        specialInfooDetailsActivity.tv_starttime = null;
        specialInfooDetailsActivity.tv_down = null;
        specialInfooDetailsActivity.rl_game_lable = null;
    }
}
