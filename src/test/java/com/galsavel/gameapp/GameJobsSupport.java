package com.galsavel.gameapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galsavel.gameapp.ui.activity.game.GameInfoActivity;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** What the game-details, comment, gift and coupon job tests share: opening a game, tapping what a user sees. */
abstract class GameJobsSupport extends AppTest {

    /** The game's details screen, opened as the app's lists open it (extra game_id), with its answer shown. */
    static GameInfoActivity openGame(int gameId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameInfoActivity.class)
                .putExtra("game_id", String.valueOf(gameId));
        GameInfoActivity page = open(GameInfoActivity.class, intent);
        waitUntil("the details of game " + gameId, () -> page.gameInfo != null);
        advance(100);
        return page;
    }

    /**
     * A tap on this view of the game's details needs login: for a guest it opens the login screen. Then
     * player01 logs in and the details open again, returned for the tap.
     */
    static GameInfoActivity afterLoginGate(int gameId, Function<GameInfoActivity, View> target) {
        GameInfoActivity guest = openGame(gameId);
        target.apply(guest).performClick();
        started(guest, LoginVerActivity.class);
        login("player01", "abc123456");
        return openGame(gameId);
    }

    /** Taps the first shown text (not an input) that is, or sits within 3 levels of, a view with a click listener. */
    static void tap(View root, String text) {
        List<View> found = new ArrayList<>();
        collect(root, text, found);
        for (View view : found) {
            for (int up = 0; view != null && up < 4; up++) {
                if (view.hasOnClickListeners()) {
                    view.performClick();
                    return;
                }
                view = view.getParent() instanceof View ? (View) view.getParent() : null;
            }
        }
        throw new AssertionError("nothing to tap shows " + text + " in " + texts(root));
    }

    static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    private static void collect(View view, String text, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && !(view instanceof EditText) && text.equals(((TextView) view).getText().toString())) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text, out);
            }
        }
    }

    /** Waits until the list shows at least count rows, and returns the view of row index. */
    static View row(RecyclerView list, int count, int index) {
        waitUntil(count + " rows", () -> {
            advance(20);
            return list.getChildCount() >= count;
        });
        return list.getChildAt(index);
    }

    /** The screen's texts joined by '|', for contains() checks. */
    static String shown(View root) {
        return String.join("|", texts(root));
    }

    static String shown(Activity activity) {
        return shown(activity.getWindow().getDecorView());
    }

    static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast with this text (answers from the stand-in arrive on the main looper). */
    static void waitToast(String text) {
        try {
            waitUntil("the toast " + text, () -> text.equals(lastToast()));
        } catch (AssertionError e) {
            throw new AssertionError("no toast " + text + "; the last one: " + lastToast(), e);
        }
    }

    static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.hasPrimaryClip() ? String.valueOf(cm.getPrimaryClip().getItemAt(0).getText()) : null;
    }

    /** The activity `from` started last, as an intent, or an error naming what was expected. */
    static Intent started(Activity from, Class<? extends Activity> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !next.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to be started, got " + next);
        }
        return next;
    }
}
