/*
 * Runnable that, when run, hands the wheel's current item index to its item-selected listener,
 * which must be set by then.
 */
package app.ui.wheel;

import com.contrarywind.view.WheelView;

public final class WheelSelectionNotifier implements Runnable {
    public final WheelView wheelView;

    @Override
    public final void run() {
        WheelView view = wheelView;
        view.onItemSelectedListener.onItemSelected(view.getCurrentItem());
    }

    public WheelSelectionNotifier(WheelView view) {
        wheelView = view;
    }
}
