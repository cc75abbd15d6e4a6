/*
 * Supplies the non-null ViewGroup that holds a layout.
 */
package app.ui.layout;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

public interface LayoutProvider {

    @NonNull
    ViewGroup getLayout();
}
