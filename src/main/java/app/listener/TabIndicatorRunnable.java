package app.listener;

import com.google.android.material.tabs.TabLayout;

/**
 * Run once the tabs are laid out and one is selected: moves the indicator (and the scroll of a
 * scrollable strip) onto the selected tab.
 */
public final class TabIndicatorRunnable implements Runnable {
    public final TabLayout tabLayout;

    public TabIndicatorRunnable(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public final void run() {
        int selected = tabLayout.getSelectedTabPosition();
        if (selected >= 0) {
            tabLayout.setScrollPosition(selected, 0f, true);
        }
    }
}
