/*
 * Click handler for one tab of the home screen: it turns the pager to that tab's page and moves
 * the tab slider to match. Each tab gets its own instance carrying its index.
 */
package app.ui.listener;

import android.view.View;

import com.galsavel.gameapp.ui.fragment.HomeFragment;

public final class HomeTabClickListener implements View.OnClickListener {
    public final int tabIndex;
    public final HomeFragment fragment;

    // Indexes above 2 all select the last tab
    @Override
    public final void onClick(View view) {
        switch (tabIndex) {
            case 0:
                {
                    HomeFragment fragment = this.fragment;
                    // setCurrentItem(int) animates the scroll, while the slider is updated at once
                    // rather than when the page settles.
                    fragment.main_home_vp.setCurrentItem(0);
                    fragment.updateTabSlide(0);
                    return;
                }
            case 1:
                {
                    HomeFragment fragment = this.fragment;
                    fragment.main_home_vp.setCurrentItem(1);
                    fragment.updateTabSlide(1);
                    return;
                }
            case 2:
                {
                    HomeFragment fragment = this.fragment;
                    fragment.main_home_vp.setCurrentItem(2);
                    fragment.updateTabSlide(2);
                    return;
                }
            // Negative indexes also fall through to here.
            default:
                {
                    HomeFragment fragment = this.fragment;
                    fragment.main_home_vp.setCurrentItem(3);
                    fragment.updateTabSlide(3);
                    return;
                }
        }
    }

    public HomeTabClickListener(HomeFragment fragment, int i) {
        tabIndex = i;
        this.fragment = fragment;
    }
}
