/*
 * Connects HomeNewGameFragment's list and refresh-layout fields to the views with matching ids in
 * its inflated layout, and sets them back to null on unbind.
 */
package com.galsavel.gameapp.ui.fragment.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class HomeNewGameFragment_ViewBinding implements Unbinder {
    public HomeNewGameFragment target;

    @UiThread
    public HomeNewGameFragment_ViewBinding(HomeNewGameFragment homeFragment, View view) {
        this.target = homeFragment;
        // findRequiredView fails when the id is absent from the layout, and castView checks the
        // view's type; each error message names the field.
        homeFragment.newgme_rv = Utils.castView(Utils.findRequiredView(view, R.id.newgme_rv, "field 'newgme_rv'"), R.id.newgme_rv, "field 'newgme_rv'", RecyclerView.class);
        homeFragment.newgame_refreshLayout = Utils.castView(Utils.findRequiredView(view, R.id.newgame_refreshLayout, "field 'newgame_refreshLayout'"), R.id.newgame_refreshLayout, "field 'newgame_refreshLayout'", RefreshViewLayout.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        HomeNewGameFragment homeFragment = this.target;
        // target is nulled on the first unbind, so a second call throws instead of clearing again.
        if (homeFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        homeFragment.newgme_rv = null;
        homeFragment.newgame_refreshLayout = null;
    }
}
