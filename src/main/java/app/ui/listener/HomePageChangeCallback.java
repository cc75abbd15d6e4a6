/*
 * Keeps the home fragment's tab slider in step with the pager and reports an analytics event when
 * pages 1 to 3 are selected.
 */
package app.ui.listener;

import androidx.viewpager2.widget.ViewPager2;

import com.galsavel.gameapp.ui.fragment.HomeFragment;

import app.util2.AnalyticsReporter;

public final class HomePageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final HomeFragment fragment;

    @Override
    public final void onPageSelected(int position) {
        int initialTab = HomeFragment.initialTab;
        // The slider moves first and for every page, including page 0, which reports nothing.
        fragment.updateTabSlide(position);
        // Pages 1 to 3 each report their own event
        if (position != 1) {
            if (position != 2) {
                if (position == 3) {
                    // Event codes by page: 1 sends 9, 2 sends 8, 3 sends 10, each with an empty
                    // extra string.
                    AnalyticsReporter.reportEvent(10, "");
                }
            } else {
                AnalyticsReporter.reportEvent(8, "");
            }
        } else {
            AnalyticsReporter.reportEvent(9, "");
        }
    }

    public HomePageChangeCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
