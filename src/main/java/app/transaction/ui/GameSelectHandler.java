package app.transaction.ui;

import android.os.Handler;
import android.os.Message;

import com.galsavel.gameapp.ui.activity.transaction.TransactionChooseGamesActivity;

import model.GameInfo;

/**
 * Handler that receives the {@link GameInfo} selected by the user from the
 * game list in {@link TransactionChooseGamesActivity} and stores it in the
 * activity's field.
 */
public final class GameSelectHandler extends Handler {

    public final TransactionChooseGamesActivity activity;

    public GameSelectHandler(TransactionChooseGamesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Each message overwrites the selection. obj must be a GameInfo or null, and null clears
        // it.
        activity.gameInfo = (GameInfo) msg.obj;
    }
}
