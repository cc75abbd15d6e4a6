/*
 * Replacement for FlycoTabLayout's OnTabSelectListener: told when a tab is tapped (select) or
 * tapped again while current (reselect).
 */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
