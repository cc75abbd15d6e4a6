/*
 * Opens a game activity entry according to its activity type. Type 1 goes to the activity info
 * screen with the activity, the adapter's listener object as gameItem, and the pid type. Type 2
 * opens a web page with the activity, and any other type does nothing.
 */
package app.click;

import android.content.Intent;
import android.view.View;

import com.galsavel.gameapp.ui.activity.game.GameActInfoActivity;
import com.galsavel.gameapp.ui.activity.game.adapter.GameActAdapter;
import com.galsavel.gameapp.ui.activity.web.WebActivity;

import model.ActivityBean;

/**
 * 游戏活动图片的点击监听
 */
public final class GameActClickListener implements View.OnClickListener {

    private final GameActAdapter adapter;

    private final ActivityBean gameAct;

    public GameActClickListener(GameActAdapter adapter, ActivityBean gameAct) {
        this.adapter = adapter;
        this.gameAct = gameAct;
    }

    @Override
    public final void onClick(View v) {
        if (gameAct.getActivity_type().equals("1")) {
            // pid_type and isClick are put as Strings, so the receiving screen must read them as
            // string extras.
            adapter.getContext().startActivity(new Intent(adapter.getContext(), GameActInfoActivity.class)
                    .putExtra("item", gameAct)
                    .putExtra("gameItem", adapter.listener)
                    .putExtra("pid_type", "" + gameAct.getPid_type())
                    .putExtra("isClick", "1"));

        } else if (gameAct.getActivity_type().equals("2")) {
            adapter.getContext().startActivity(new Intent(adapter.getContext(), WebActivity.class)
                    .putExtra("item", gameAct));

        }
    }

}
