/*
 * Restyles the two tab labels of the new-service screen to match the pager page that is shown. The
 * label of the shown page gets the selected background and the bai text color, and the other label
 * gets the unselected background and the grey color.
 */
package app.ui.findgame;

import androidx.viewpager.widget.ViewPager;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.fragment.findgame.newService.NewServiceFragment;

public final class NewServicePageChangeListener implements ViewPager.OnPageChangeListener {

    public final NewServiceFragment fragment;

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // Only pages 0 and 1 are handled; any other position leaves both labels as they are.
        if (position == 0) {
            fragment.todService.setBackgroundResource(R.drawable.new_service_serlect_left_top_label);
            fragment.unOpenService.setBackgroundResource(R.drawable.new_service_un_serlect_right_top_label);
            // Colors are read through the fragment's context, so the fragment must be attached
            // when a page is selected.
            fragment.todService.setTextColor(fragment.getContext().getResources().getColor(R.color.bai));
            fragment.unOpenService.setTextColor(fragment.getContext().getResources().getColor(R.color.color_ff8a8a8a));
        } else if (position == 1) {
            fragment.todService.setBackgroundResource(R.drawable.new_service_un_serlect_left_top_label);
            fragment.unOpenService.setBackgroundResource(R.drawable.new_service_serlect_right_top_label);
            fragment.todService.setTextColor(fragment.getContext().getResources().getColor(R.color.color_ff8a8a8a));
            fragment.unOpenService.setTextColor(fragment.getContext().getResources().getColor(R.color.bai));
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    public NewServicePageChangeListener(NewServiceFragment fragment) {
        this.fragment = fragment;
    }
}
