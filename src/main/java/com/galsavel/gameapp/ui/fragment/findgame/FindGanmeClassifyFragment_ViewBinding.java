/*
 * ButterKnife binding for FindGanmeClassifyFragment: the constructor finds each required view in
 * the inflated layout, checks its type and stores it in the matching fragment field, and unbind
 * reverses this.
 */
package com.galsavel.gameapp.ui.fragment.findgame;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class FindGanmeClassifyFragment_ViewBinding implements Unbinder {
    public FindGanmeClassifyFragment target;

    @UiThread
    public FindGanmeClassifyFragment_ViewBinding(FindGanmeClassifyFragment target, View source) {
        this.target = target;

        target.findgameFenleiRec = Utils.castView(Utils.findRequiredView(source, R.id.findgame_fenlei_rec, "field 'findgameFenleiRec'"), R.id.findgame_fenlei_rec, "field 'findgameFenleiRec'", RecyclerView.class);
        target.findgameFenleiSmart = Utils.castView(Utils.findRequiredView(source, R.id.findgame_fenlei_smart, "field 'findgameFenleiSmart'"), R.id.findgame_fenlei_smart, "field 'findgameFenleiSmart'", RefreshViewLayout.class);
        target.layoutError = Utils.castView(Utils.findRequiredView(source, R.id.layout_error, "field 'layoutError'"), R.id.layout_error, "field 'layoutError'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FindGanmeClassifyFragment target = this.target;
        // A second unbind fails here, because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's network callback relies on these nulls to skip view work after the view
        // is destroyed.
        target.findgameFenleiRec = null;
        target.findgameFenleiSmart = null;
        target.layoutError = null;
    }
}
