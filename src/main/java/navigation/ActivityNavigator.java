package navigation;

import android.content.Context;
import android.content.Intent;

import com.galsavel.gameapp.ui.activity.order.TeacheringActivity;

/**
 * Opens the app's screens.
 */
public final class ActivityNavigator {

    private ActivityNavigator() {
    }

    public static void start(Context context, Class<?> screen) {
        context.startActivity(new Intent(context, screen));
    }

    /**
     * Opens screen with string extras given as key, value, key, value...
     */
    public static void startWithExtras(Context context, Class<?> screen, String... keyValues) {
        Intent intent = new Intent(context, screen);
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            intent.putExtra(keyValues[i], keyValues[i + 1]);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the rebate tutorial (TeacheringActivity) with one string extra, e.g. "game_id".
     */
    public static void openTutorial(Context context, String key, String value) {
        startWithExtras(context, TeacheringActivity.class, key, value);
    }
}
