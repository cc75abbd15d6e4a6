/*
 * Supplies a drawable for a gravity value and names the tab it targets.
 */
package com.galsavel.gameapp.ui.views.tablayout;

import android.graphics.drawable.Drawable;

public interface IWeTabDrawable {
    public Drawable getDrawableByGravity(int gravity);
    public String getTargetTabName();
}
