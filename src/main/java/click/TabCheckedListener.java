package click;

import android.widget.RadioGroup;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.MainActivity;

/**
 * Bottom tabs of the main screen: the checked button selects its page of the pager, without
 * animation. Page order is 0 recommend, 1 find game, 2 task, 3 shop, 4 mine.
 */
public final class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final MainActivity activity;

    public TabCheckedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        int page;
        if (checkedId == R.id.main_rb_recommend) {
            page = 0;
        } else if (checkedId == R.id.main_rb_find_game) {
            page = 1;
        } else if (checkedId == R.id.main_rb_task) {
            page = 2;
        } else if (checkedId == R.id.main_rb_shop) {
            page = 3;
        } else if (checkedId == R.id.main_rb_mine) {
            page = 4;
        } else {
            return;
        }
        // The pager reports the new page back through its callback, which checks the same button
        // again; RadioGroup ignores a check of the button already checked.
        if (activity.viewPager.getCurrentItem() != page) {
            activity.viewPager.setCurrentItem(page, false);
        }
    }
}
