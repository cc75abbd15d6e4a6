package app.ui.layout;

import androidx.annotation.RestrictTo;

/**
 * Layout listener (a refresh footer) that is also told whether there is no more data to load; it
 * answers whether that changed anything.
 */
public interface BackPressListener extends LayoutListener {

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    boolean setNoMoreData(boolean noMoreData);
}
