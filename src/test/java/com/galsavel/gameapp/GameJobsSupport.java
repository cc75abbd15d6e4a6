package com.galsavel.gameapp;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galsavel.gameapp.ui.activity.game.GameInfoActivity;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;

import org.robolectric.RuntimeEnvironment;

import java.util.function.Function;

/** What the game-details, comment, gift and coupon job tests share: opening a game, its login gate, rows by count. */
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
}
