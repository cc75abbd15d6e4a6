/*
 * Keeps the two ranking tab labels of HomeTopRankFragment in step with the selected page. When
 * page 0 or 1 is selected, the matching label gets the selected background and the bai colour. The
 * other label gets the unselected background and the color_ff8a8a8a colour. Scroll callbacks do
 * nothing, and pages other than 0 and 1 change nothing.
 */
package app.home2;

import androidx.viewpager.widget.ViewPager;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.fragment.home.HomeTopRankFragment;

/**
 * 排行榜页面切换监听器
 */
public final class TopRankPageChangeListener implements ViewPager.OnPageChangeListener {
    public final HomeTopRankFragment fragment;

    public TopRankPageChangeListener(HomeTopRankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // Page 0 pairs with popularRank and the left-hand drawables; page 1 pairs with downRank
        // and the right-hand drawables.
        if (position == 0) {
            this.fragment.popularRank.setBackgroundResource(R.drawable.new_service_serlect_left_top_label);
            this.fragment.downRank.setBackgroundResource(R.drawable.new_service_un_serlect_right_top_label);
            HomeTopRankFragment fragment = this.fragment;
            fragment.popularRank.setTextColor(fragment.getContext().getResources().getColor(R.color.bai));
            fragment.downRank.setTextColor(fragment.getContext().getResources().getColor(R.color.color_ff8a8a8a));
        } else if (position == 1) {
            this.fragment.popularRank.setBackgroundResource(R.drawable.new_service_un_serlect_left_top_label);
            this.fragment.downRank.setBackgroundResource(R.drawable.new_service_serlect_right_top_label);
            HomeTopRankFragment fragment = this.fragment;
            fragment.popularRank.setTextColor(fragment.getContext().getResources().getColor(R.color.color_ff8a8a8a));
            fragment.downRank.setTextColor(fragment.getContext().getResources().getColor(R.color.bai));
        }
    }
}
