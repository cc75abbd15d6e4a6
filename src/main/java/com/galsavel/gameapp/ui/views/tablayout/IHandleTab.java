/*
 * Contract for adding a tab view at a given index.
 */
package com.galsavel.gameapp.ui.views.tablayout;

import android.view.View;

public interface IHandleTab {
	public void addTab(View view, int position);
}
