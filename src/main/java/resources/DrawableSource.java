/*
 * Supplies a title plus background and selected drawable resource ids.
 */
package resources;

import androidx.annotation.DrawableRes;

public interface DrawableSource {
    String getTitle();

    @DrawableRes
    int getBackgroundIcon();

    @DrawableRes
    int getSelectedIcon();
}
