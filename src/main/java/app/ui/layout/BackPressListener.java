package app.ui.layout;

import androidx.annotation.RestrictTo;

/**
 * Layout listener that is also told of back presses, with whether they were already handled.
 */
public interface BackPressListener extends LayoutListener {

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    boolean onBackPressed(boolean handled);
}
