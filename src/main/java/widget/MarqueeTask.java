/*
 * One step of a VerticalMarqueeLayout rotation: it advances curIndex, wrapping to 0 past the last
 * view, calls showNext, then reposts itself on the shared handler after intervalMillis, so it
 * repeats until removed from that handler.
 */
package widget;

import com.galsavel.gameapp.ui.views.VerticalMarqueeLayout;

public final class MarqueeTask implements Runnable {

    public final VerticalMarqueeLayout layout;

    public MarqueeTask(VerticalMarqueeLayout verticalMarqueeLayout) {

        this.layout = verticalMarqueeLayout;
    }

    @Override
    public final void run() {

        VerticalMarqueeLayout verticalMarqueeLayout = this.layout;
        int nextIndex = verticalMarqueeLayout.curIndex + 1;
        verticalMarqueeLayout.curIndex = nextIndex;
        // With three views, curIndex 2 becomes 3 and wraps to 0.
        if (nextIndex >= verticalMarqueeLayout.viewList.size()) {
            verticalMarqueeLayout.curIndex = 0;
        }
        verticalMarqueeLayout.showNext();
        VerticalMarqueeLayout.handler.postDelayed(this, verticalMarqueeLayout.intervalMillis);
    }
}
