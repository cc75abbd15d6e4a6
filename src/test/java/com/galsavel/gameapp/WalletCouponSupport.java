package com.galsavel.gameapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galsavel.gameapp.ui.activity.MainActivity;

import app.util2.CommonUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the wallet, coupon and rebate job tests share: reaching screens and tapping what a user sees. */
public abstract class WalletCouponSupport extends AppTest {

    /**
     * Statics that outlive a test: the app's one Toast (a fresh one lets this test's shadows see it),
     * and ButterKnife's click debounce, which stays off if a test ends before its re-enabling runs.
     */
    @Before
    public void freshStatics() throws ReflectiveOperationException {
        CommonUtils.toast = null;
        java.lang.reflect.Field debounce = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
    }

    /** Logs in as the user, then starts the app from its launcher. */
    static MainActivity startAs(String user) {
        login(user, "abc123456");
        return startApp();
    }

    /** The main screen's "mine" tab, with the user's counters loaded. */
    static MainActivity mine(MainActivity main) {
        main.findViewById(R.id.main_rb_mine).performClick();
        waitUntil("the mine page", () -> main.findViewById(R.id.rlPlatform) != null);
        return main;
    }

    /** Taps the shown text under root (its nearest clickable view), as a finger on it does. */
    static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" shown in " + String.join("|", texts(root)));
        }
        View target = view;
        while (target != null && !target.hasOnClickListeners()) {
            target = target.getParent() instanceof View ? (View) target.getParent() : null;
        }
        if (target == null) {
            throw new AssertionError("nothing to tap holds \"" + text + "\"");
        }
        target.performClick();
        waitUntil("the tap on " + text, () -> true);
    }

    static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A home-grid tile (领券中心, 0元畅玩 ...), scrolled into view and tapped. */
    static void homeTile(MainActivity main, String title) {
        RecyclerView grid = main.findViewById(R.id.home_recommend_grid_list);
        waitUntil("the home grid", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        for (int i = 0; find(grid, title) == null && i < grid.getAdapter().getItemCount(); i++) {
            grid.scrollToPosition(i);
            waitUntil("the grid to scroll", () -> true);
        }
        tap(grid, title);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The content of the popup window shown last. */
    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The content of the showing dialog that holds the view `id` (the newest such), or null. */
    static View dialogWith(int id) {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View content = shown.get(i).getWindow().getDecorView();
            if (shown.get(i).isShowing() && content.findViewById(id) != null) {
                return content;
            }
        }
        return null;
    }

    /** Runs the app until it shows the toast. */
    static void waitToast(String text) {
        try {
            waitUntil("the toast " + text, () -> text.equals(toast()));
        } catch (AssertionError e) {
            throw new AssertionError("expected the toast " + text + ", the last was " + toast());
        }
    }

    static String loadedUrl(WebView web) {
        return shadowOf(web).getLastLoadedUrl();
    }

    /** Row `n` of a list, laid out. */
    static View row(RecyclerView list, int n) {
        list.scrollToPosition(n);
        waitUntil("row " + n, () -> {
            advance(16);
            return list.findViewHolderForAdapterPosition(n) != null;
        });
        return list.findViewHolderForAdapterPosition(n).itemView;
    }

    /** A field of the last row of a table the backend stand-in holds. */
    static String lastRow(String table, String field) {
        java.util.List<String> rows = Backend.get().rows(table);
        try {
            return rows.isEmpty() ? null : new JSONObject(rows.get(rows.size() - 1)).optString(field);
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
    }
}
