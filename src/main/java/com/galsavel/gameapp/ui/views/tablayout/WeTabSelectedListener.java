/*
 * Two tab selection callbacks, each given the tab view and its position.
 */
package com.galsavel.gameapp.ui.views.tablayout;

import android.view.View;

public interface WeTabSelectedListener {
	void onTabSelected(View tab, int position);
    void onPreTabSelected(View tab, int position);
}
