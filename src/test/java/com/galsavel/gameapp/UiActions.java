package com.galsavel.gameapp;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galsavel.gameapp.ui.activity.game.GameInfoActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * What a user does with views for the job tests: finding and tapping what shows a text, lists (scroll, rows, pull
 * down, pull up), fragments.
 */
final class UiActions {
    private UiActions() {
    }

    // ---- texts

    /** The first shown label (a TextView, not an input) under root reading exactly this text, or null. */
    static TextView withText(View root, String text) {
        List<TextView> found = labelsWithText(root, text);
        return found.isEmpty() ? null : found.get(0);
    }

    private static List<TextView> labelsWithText(View root, String text) {
        List<TextView> out = new ArrayList<>();
        collectLabels(root, text, out);
        return out;
    }

    private static void collectLabels(View view, String text, List<TextView> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && !(view instanceof EditText) && text.equals(((TextView) view).getText().toString())) {
            out.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectLabels(group.getChildAt(i), text, out);
            }
        }
    }

    /**
     * Taps the shown text under root as a finger on it does: the first label showing it whose own button or row (a
     * view with a click listener, itself or up to three levels above) takes the tap, else whatever holds the first
     * label and takes taps; then the main looper runs what the click posted.
     */
    static void tap(View root, String text) {
        List<TextView> labels = labelsWithText(root, text);
        View target = null;
        for (int i = 0; target == null && i < labels.size(); i++) {
            target = tapTarget(labels.get(i), 3);
        }
        if (target == null && !labels.isEmpty()) {
            target = tapTarget(labels.get(0), Integer.MAX_VALUE);
        }
        if (target == null) {
            throw new AssertionError("nothing to tap shows \"" + text + "\" in " + AppTest.texts(root));
        }
        target.performClick();
        AppTest.idleMainLooper();
    }

    /** The view itself or the nearest of its parents, up to `levelsUp` above it, that has a click listener; or null. */
    private static View tapTarget(View view, int levelsUp) {
        for (int up = 0; view != null && up <= levelsUp; up++) {
            if (view.hasOnClickListeners()) {
                return view;
            }
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return null;
    }

    static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** The first view under root (depth first, itself included) that passes the test, or null. */
    static View findView(View root, Predicate<View> test) {
        if (test.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findView(group.getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ---- lists

    /**
     * Scrolls the list to the row and returns its view, once laid out with the adapter's current data (the app's
     * clock runs on by frames while it isn't).
     */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppTest.waitUntil("row " + position + " of the list", () -> {
            for (int frame = 0; frame < 5 && !laidOut(list, position); frame++) {
                AppTest.advance(16);
            }
            return laidOut(list, position);
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static boolean laidOut(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position) != null && !list.hasPendingAdapterUpdates();
    }

    /** Clicks the view `id` of row `position` of a list, as a tap on it does. */
    static void clickRow(RecyclerView list, int position, int id) {
        row(list, position).findViewById(id).performClick();
    }

    /** The texts of every row of a list, scrolling it row by row as a user would. */
    static List<String> listTexts(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.addAll(AppTest.texts(row(list, i)));
        }
        return out;
    }

    /** Taps the text in the first row that shows it, once a row does (scrolling the list row by row). */
    static void tapRow(RecyclerView list, String text) {
        View[] found = new View[1];
        AppTest.waitUntil("a row showing " + text, () -> (found[0] = rowShowing(list, text)) != null);
        tap(found[0], text);
    }

    /** The first row of the list (scrolled to, row by row) that shows this text, or null. */
    static View rowShowing(RecyclerView list, String text) {
        int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        for (int i = 0; i < count; i++) {
            View row = row(list, i);
            if (withText(row, text) != null) {
                return row;
            }
        }
        return null;
    }

    /** The game page that the last tap on `from` opened, checked by the game id it was opened with. */
    static Intent openedGame(Activity from, String gameId) {
        Intent next = AppTest.started(from, GameInfoActivity.class);
        assertEquals(gameId, next.getStringExtra("game_id"));
        return next;
    }

    /** Scrolls the list back to its top, then pulls the refresh layout down and lets go: refreshes. */
    static void pullDown(View refreshLayout, RecyclerView list) {
        list.scrollToPosition(0);
        AppTest.idleMainLooper();
        drag(refreshLayout, 10, 2000);
    }

    /** Scrolls the list to its end, then pulls the refresh layout up and lets go: loads more. */
    static void pullUp(View refreshLayout, RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppTest.idleMainLooper();
        drag(refreshLayout, refreshLayout.getHeight() - 10, refreshLayout.getHeight() - 2000);
    }

    private static void drag(View layout, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 5; i++) {
            float y = fromY + (toY - fromY) * i / 5;
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, toY, 0));
        AppTest.idleMainLooper();
    }

    // ---- fragments

    /** The fragment of this class among the activity's fragments and their children. */
    static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        F found = findFragment(activity, type);
        if (found == null) {
            throw new AssertionError("no " + type.getSimpleName() + " is shown");
        }
        return found;
    }

    /** The fragment of this class among the activity's fragments and their children, or null. */
    static <F extends Fragment> F findFragment(FragmentActivity activity, Class<F> type) {
        return findFragment(activity.getSupportFragmentManager().getFragments(), type);
    }

    private static <F extends Fragment> F findFragment(List<Fragment> fragments, Class<F> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            F inner = f.isAdded() ? findFragment(f.getChildFragmentManager().getFragments(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
