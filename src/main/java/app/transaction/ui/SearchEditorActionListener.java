package app.transaction.ui;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.galsavel.gameapp.ui.activity.transaction.TransactionChooseGamesActivity;

import java.util.HashMap;

import network.ApiUrls;
import network.NetKit;

/**
 * {@link TextView.OnEditorActionListener} for the game search EditText in
 * {@link TransactionChooseGamesActivity}. When the editor action id is 0
 * (e.g. the enter key), the game search API is invoked and the keyboard is
 * hidden. The event is never reported as consumed.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final TransactionChooseGamesActivity activity;

    public SearchEditorActionListener(TransactionChooseGamesActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // IME_NULL is reported for the enter key or for editors without an action; other action
        // ids, such as search, are ignored.
        if (actionId == EditorInfo.IME_NULL) {
            HashMap<String, String> map = new HashMap<>();
            map.put("token", activity.token);
            map.put("game_name", activity.search_text.getText().toString());
            NetKit.post2(ApiUrls.TRANSACTION_GAME_SEARCH, activity.listener, map, "getTransactionPgameSearch");
            InputMethodManager inputMethodManager = (InputMethodManager)
                    activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            // Uses the decor view's window token so the keyboard closes whichever view has focus.
            inputMethodManager.hideSoftInputFromWindow(
                    activity.getWindow().getDecorView().getWindowToken(), 0);
        }
        // Returning false leaves the event unconsumed, so default editor handling still runs.
        return false;
    }
}
