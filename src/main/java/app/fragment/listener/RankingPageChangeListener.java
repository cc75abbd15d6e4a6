/*
 * Reacts to ranking ViewPager page changes by recording the selected tab on the fragment and
 * resizing the WrapContentHeightViewPager to its stored page height. The scroll callbacks are left
 * empty.
 */
package app.fragment.listener;

import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.galsavel.gameapp.ui.fragment.findgame.FindGanmeRankingFragment;
import com.galsavel.gameapp.ui.views.WrapContentHeightViewPager;

/** 切页时记录当前 tab，并按页高调整 ViewPager 高度。 */
public final class RankingPageChangeListener implements ViewPager.OnPageChangeListener {
    public final FindGanmeRankingFragment fragment;

    public RankingPageChangeListener(FindGanmeRankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {}

    @Override
    public void onPageScrollStateChanged(int i) {}

    @Override
    public void onPageSelected(int i) {
        // Only positions 0 to 2 update selectedTab, and any other index leaves the previous tab
        // recorded.
        switch (i) {
            case 0:
                fragment.selectedTab = 0;
                break;
            case 1:
                fragment.selectedTab = 1;
                break;
            case 2:
                fragment.selectedTab = 2;
                break;
        }
        WrapContentHeightViewPager vp = fragment.rankingViewpager;
        vp.currentPosition = i;
        // The height is applied only once the view map holds more than i entries: a size of 3
        // allows i = 2, but a size of 2 does not.
        if (vp.mViewMap.size() > i) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vp.getLayoutParams();
            if (layoutParams == null) {
                // With no existing layout params, new ones are built with full width and
                // pageHeight as the height.
                layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, vp.pageHeight);
            } else {
                layoutParams.height = vp.pageHeight;
            }

            vp.setLayoutParams(layoutParams);
        }
    }
}
