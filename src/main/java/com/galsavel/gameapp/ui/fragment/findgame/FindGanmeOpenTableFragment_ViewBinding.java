/*
 * Looks up the fragment's two tab ImageViews by id in the inflated layout and assigns them to its
 * fields. It nulls them again on unbind.
 */
package com.galsavel.gameapp.ui.fragment.findgame;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsavel.gameapp.R;

public class FindGanmeOpenTableFragment_ViewBinding implements Unbinder {
    private FindGanmeOpenTableFragment target;

    public FindGanmeOpenTableFragment_ViewBinding(FindGanmeOpenTableFragment target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if its id is missing from the layout or is not an
        // ImageView.
        target.todayOpen = Utils.findRequiredViewAsType(source, R.id.today_open, "field 'todayOpen'", ImageView.class);
        target.tomorrowOpen = Utils.findRequiredViewAsType(source, R.id.tomorrow_open, "field 'tomorrowOpen'", ImageView.class);
    }

    @Override
    public void unbind() {
        FindGanmeOpenTableFragment target = this.target;
        // The first unbind clears target, so any later call ends here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.todayOpen = null;
        target.tomorrowOpen = null;
    }
}
