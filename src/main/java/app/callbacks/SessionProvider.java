/*
 * Contract for objects that return a non-null BackPressListener as their session.
 */
package app.callbacks;

import androidx.annotation.NonNull;

import app.ui.layout.BackPressListener;

public interface SessionProvider {
    @NonNull
    BackPressListener getSession();
}
