/*
 * Handles the back, search and play buttons of the game-choosing screen. Search sends the typed
 * game name with the activity token to the game-search endpoint. Play hands the game held in the
 * activity's gameInfo field, which GameSelectHandler sets, back to the caller as the activity
 * result.
 */
package app.transaction.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.transaction.TransactionChooseGamesActivity;

import java.util.HashMap;

import app.util2.CommonUtils;
import network.ApiUrls;
import network.NetKit;

/**
 * {@link View.OnClickListener} for the {@link TransactionChooseGamesActivity}.
 * Handles three views: the back button, the search button, and the play
 * button, which returns the selected game as the activity result.
 */
public final class ChooseGamesClickListener implements View.OnClickListener {

    public final TransactionChooseGamesActivity activity;

    public ChooseGamesClickListener(TransactionChooseGamesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                activity.finish();
                break;
            case R.id.btn_search: {
                HashMap<String, String> map = new HashMap<>();
                map.put("token", activity.token);
                map.put("game_name", activity.search_text.getText().toString());
                // SearchEditorActionListener builds the same request with the same keys and tag,
                // so a change to the parameters has to be made in both places.
                NetKit.post2(ApiUrls.TRANSACTION_GAME_SEARCH, activity.listener, map, "getTransactionPgameSearch");
                break;
            }
            case R.id.btn_play: {
                // If no game has been selected yet, nothing is returned and the screen stays open
                // with a toast asking the user to pick a game first.
                if (activity.gameInfo != null) {
                    Intent intent = new Intent();
                    intent.putExtra("item", activity.gameInfo);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                } else {
                    CommonUtils.showToast("请先选中游戏~");
                }
                break;
            }
        }
    }
}
