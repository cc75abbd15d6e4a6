/*
 * Replacement for PictureSelector's SelectMainStyle: colours of the picker's main screen (kept;
 * the system picker used by this replacement draws its own).
 */
package com.luck.picture.lib.style;

public class SelectMainStyle {
    private int selectTextColor;
    private int adapterTagTextColor;

    public void setSelectTextColor(int color) {
        selectTextColor = color;
    }

    public void setAdapterTagTextColor(int color) {
        adapterTagTextColor = color;
    }
}
