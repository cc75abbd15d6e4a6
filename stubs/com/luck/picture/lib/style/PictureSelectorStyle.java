/*
 * Replacement for PictureSelector's PictureSelectorStyle: the picker's look (kept; the system
 * picker used by this replacement draws its own).
 */
package com.luck.picture.lib.style;

public class PictureSelectorStyle {
    private SelectMainStyle selectMainStyle;
    private BottomNavBarStyle bottomBarStyle;

    public void setSelectMainStyle(SelectMainStyle style) {
        selectMainStyle = style;
    }

    public void setBottomBarStyle(BottomNavBarStyle style) {
        bottomBarStyle = style;
    }
}
