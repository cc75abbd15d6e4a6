/*
 * Switches the view pager to the tab that was clicked, using the tab view's position in the tab
 * container as the page index.
 */
package app.tabs;

import android.view.View;

import com.galsavel.gameapp.ui.views.tablayout.WeTabLayout;

public final class TabClickListener implements View.OnClickListener {
    public final WeTabLayout layout;

    public TabClickListener(WeTabLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        int index = layout.tabContainer.indexOfChild(view);
        // A view outside the container gives -1 and is ignored, and clicking the current tab does
        // nothing.
        if (index >= 0 && layout.viewPager.getCurrentItem() != index) {
            layout.viewPager.setCurrentItem(index);
        }
    }
}
