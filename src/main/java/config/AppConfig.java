package config;

import android.content.Context;

import app.util2.AppContextHolder;

/**
 * Switches of the bundled pay SDK's helpers (device id lookup, the fallback result when the pay
 * screen never opened) and the app context they use. Nothing turns the switches on.
 */
public final class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    public Context context;
    public boolean enabled;
    public boolean actNotCreatedFallback;

    public static AppConfig getInstance() {
        if (INSTANCE.context == null) {
            INSTANCE.context = AppContextHolder.getAppContext();
        }
        return INSTANCE;
    }
}
