/*
 * Replacement for contrarywind's WheelView (PickerView), cut to what this app's built code calls
 * (app/ui/wheel/WheelSelectionNotifier: onItemSelectedListener, getCurrentItem()). No layout
 * inflates it and nothing fills it, so it draws nothing and its current item is the first.
 */
package com.contrarywind.view;

import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView {
    public OnItemSelectedListener onItemSelectedListener;

    public int getCurrentItem() {
        return 0;
    }
}
