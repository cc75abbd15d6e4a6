/*
 * Copies the views of MainActivity's layout into its public fields and later clears them. The
 * constructor looks up each id in the given root view and checks its type. unbind nulls every
 * field and may run only once per binding.
 */
package com.galsavel.gameapp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    public MainActivity activity;

    @UiThread
    public MainActivity_ViewBinding(MainActivity activity, View view) {
        this.activity = activity;
        // findRequiredView throws when the id is absent from the layout, and castView throws when
        // the view has another class. The quoted field name goes into those error messages.
        activity.mainContainer = Utils.castView(Utils.findRequiredView(view, R.id.main_container, "field 'mainContainer'"), R.id.main_container, "field 'mainContainer'", LinearLayout.class);
        activity.viewPager = Utils.castView(Utils.findRequiredView(view, R.id.main_vp, "field 'viewPager'"), R.id.main_vp, "field 'viewPager'", ViewPager2.class);
        activity.radioGroup = Utils.castView(Utils.findRequiredView(view, R.id.main_radio_group, "field 'radioGroup'"), R.id.main_radio_group, "field 'radioGroup'", RadioGroup.class);
        activity.rbRecommend = Utils.castView(Utils.findRequiredView(view, R.id.main_rb_recommend, "field 'rbRecommend'"), R.id.main_rb_recommend, "field 'rbRecommend'", RadioButton.class);
        activity.rbShop = Utils.castView(Utils.findRequiredView(view, R.id.main_rb_shop, "field 'rbShop'"), R.id.main_rb_shop, "field 'rbShop'", RadioButton.class);
        activity.rbFindGame = Utils.castView(Utils.findRequiredView(view, R.id.main_rb_find_game, "field 'rbFindGame'"), R.id.main_rb_find_game, "field 'rbFindGame'", RadioButton.class);
        activity.rbTask = Utils.castView(Utils.findRequiredView(view, R.id.main_rb_task, "field 'rbTask'"), R.id.main_rb_task, "field 'rbTask'", RadioButton.class);
        activity.rbMine = Utils.castView(Utils.findRequiredView(view, R.id.main_rb_mine, "field 'rbMine'"), R.id.main_rb_mine, "field 'rbMine'", RadioButton.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MainActivity activity = this.activity;
        if (activity == null) {
            // A second unbind fails fast instead of clearing the fields again.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        // Dropping these references lets the views be released; any MainActivity code that uses
        // them afterwards sees null.
        activity.mainContainer = null;
        activity.viewPager = null;
        activity.radioGroup = null;
        activity.rbRecommend = null;
        activity.rbShop = null;
        activity.rbFindGame = null;
        activity.rbTask = null;
        activity.rbMine = null;
    }
}
