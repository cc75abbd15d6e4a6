/*
 * Moves the ranking ViewPager to page 0 when tabIndex is 0, and to page 1 for 1 or any other
 * value, including negative ones.
 */
package app.home2;

import android.view.View;

import com.galsavel.gameapp.ui.fragment.home.HomeTopRankFragment;

/**
 * 排行榜Tab点击监听器
 */
public final class TopRankTabClickListener implements View.OnClickListener {
    public final int tabIndex;
    public final HomeTopRankFragment fragment;

    public TopRankTabClickListener(HomeTopRankFragment fragment, int tabIndex) {
        this.tabIndex = tabIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (tabIndex) {
            case 0:
                fragment.mViewPager.setCurrentItem(0);
                break;
            case 1:
            default:
                fragment.mViewPager.setCurrentItem(1);
                break;
        }
    }
}
