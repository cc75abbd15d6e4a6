/*
 * Switches the new-service pager to the page tied to this tab when the tab is clicked.
 */
package app.ui.findgame;

import android.view.View;

import com.galsavel.gameapp.ui.fragment.findgame.newService.NewServiceFragment;

public final class TabSwitchClickListener implements View.OnClickListener {
    public final int index;
    public final NewServiceFragment fragment;

    @Override
    public final void onClick(View view) {
        // Index 0 selects page 0 and every other index selects page 1, so an index of 5 still
        // shows page 1.
        switch (index) {
            case 0:
                fragment.mViewPager.setCurrentItem(0);
                break;
            default:
                fragment.mViewPager.setCurrentItem(1);
        }
    }

    public TabSwitchClickListener(NewServiceFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }
}
