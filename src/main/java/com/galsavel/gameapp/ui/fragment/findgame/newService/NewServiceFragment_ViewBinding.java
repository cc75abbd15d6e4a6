/*
 * Butter Knife view binding for NewServiceFragment: the constructor looks up four views by id in
 * the given root view and stores them in the fragment's fields, and unbind clears those fields
 * again. The constructor must run before the fragment touches any of these fields, and unbind may
 * run only once per binding.
 */
package com.galsavel.gameapp.ui.fragment.findgame.newService;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

/**
 * The instance is the Unbinder handed back when the fragment is bound, and target stays set until
 * unbind so that a second unbind can be detected.
 */
public class NewServiceFragment_ViewBinding implements Unbinder {
    public NewServiceFragment target;

    @UiThread
    public NewServiceFragment_ViewBinding(NewServiceFragment newServiceFragment, View view) {
        this.target = newServiceFragment;
        // findRequiredView throws when the layout has no view with this id, and castView throws
        // when the view is not a TextView; each message names the field to help trace a mismatched
        // layout.
        newServiceFragment.todService = Utils.castView(Utils.findRequiredView(view, R.id.todService, "field 'todService'"), R.id.todService, "field 'todService'", TextView.class);
        newServiceFragment.unOpenService = Utils.castView(Utils.findRequiredView(view, R.id.unOpenService, "field 'unOpenService'"), R.id.unOpenService, "field 'unOpenService'", TextView.class);
        newServiceFragment.mViewPager = Utils.castView(Utils.findRequiredView(view, R.id.viewPager, "field 'mViewPager'"), R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        // The view with id cl is stored in the field named constraintLayout.
        newServiceFragment.constraintLayout = Utils.castView(Utils.findRequiredView(view, R.id.cl, "field 'constraintLayout'"), R.id.cl, "field 'constraintLayout'", ConstraintLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public final void unbind() {
        NewServiceFragment newServiceFragment = this.target;
        // A null target means unbind already ran, so the call falls through to the exception
        // below.
        if (newServiceFragment != null) {
            // Target is cleared first, so any later unbind call fails rather than clearing the
            // fields twice.
            this.target = null;
            newServiceFragment.todService = null;
            newServiceFragment.unOpenService = null;
            newServiceFragment.mViewPager = null;
            newServiceFragment.constraintLayout = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
