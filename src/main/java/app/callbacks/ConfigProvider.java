/*
 * Contract for objects that supply a non-null LayoutConfig on request.
 */
package app.callbacks;

import androidx.annotation.NonNull;

import app.ui.layout.LayoutConfig;

public interface ConfigProvider {
    @NonNull
    LayoutConfig getConfig();
}
