/*
 * Callback for objects notified when a layout moves from one RefreshState to another.
 */
package app.callbacks;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import app.model.tier.RefreshState;
import app.ui.layout.LayoutProvider;

public interface Dispatcher {
    /**
     * Gets the layout plus the previous and new state; RestrictTo limits callers to library,
     * library-group and subclass code.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void dispatch(@NonNull LayoutProvider layout,
                  @NonNull RefreshState fromState,
                  @NonNull RefreshState toState);
}
