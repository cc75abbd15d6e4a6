/*
 * Runnable that adds the given views to a VerticalMarqueeLayout in list order and then starts
 * rotation. Rotation starts only when viewList holds more than one view: a MarqueeTask is then
 * posted on the shared handler after intervalMillis. Otherwise curIndex is reset to 0.
 */
package widget;

import android.view.View;

import com.galsavel.gameapp.ui.views.VerticalMarqueeLayout;

import java.util.List;

public final class MarqueeStarter implements Runnable {

    public final VerticalMarqueeLayout layout;
    public final List views;

    public MarqueeStarter(VerticalMarqueeLayout verticalMarqueeLayout, List list) {

        this.layout = verticalMarqueeLayout;
        this.views = list;
    }

    @Override
    public final void run() {

        VerticalMarqueeLayout verticalMarqueeLayout = this.layout;
        List<View> list = this.views;
        for (View view : list) {
            verticalMarqueeLayout.addView(view);
        }
        List<View> currentViews = verticalMarqueeLayout.viewList;
        if (currentViews == null) {
            verticalMarqueeLayout.curIndex = 0;
        } else if (verticalMarqueeLayout.viewList.size() > 1) {
            // Only one MarqueeTask is posted here and it reposts itself, so running this twice
            // starts two rotation loops.
            VerticalMarqueeLayout.handler.postDelayed(new MarqueeTask(verticalMarqueeLayout), verticalMarqueeLayout.intervalMillis);
        } else if (verticalMarqueeLayout.viewList.size() > 0) {
            verticalMarqueeLayout.curIndex = 0;
        } else {
            verticalMarqueeLayout.curIndex = 0;
        }
    }
}
