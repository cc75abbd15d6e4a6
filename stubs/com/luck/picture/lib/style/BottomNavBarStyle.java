/*
 * Replacement for PictureSelector's BottomNavBarStyle: colours of the picker's bottom bar (kept;
 * the system picker used by this replacement draws its own).
 */
package com.luck.picture.lib.style;

public class BottomNavBarStyle {
    private int bottomPreviewSelectTextColor;

    public void setBottomPreviewSelectTextColor(int color) {
        bottomPreviewSelectTextColor = color;
    }
}
