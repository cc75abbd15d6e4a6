/*
 * Opens the game activity details screen for the tapped row of the history list. It passes the
 * row's item, the game given at construction, the item's pid_type and an isClick flag as extras.
 */
package app.listener;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galsavel.gameapp.ui.activity.game.GameActInfoActivity;
import com.galsavel.gameapp.ui.activity.game.HistoryActivity;

import java.io.Serializable;

import app.adapter.AdapterItemListener;
import model.ActivityBean;
import model.GameDetailsBean;

public final class HistoryItemClickListener implements AdapterItemListener {
    public final GameDetailsBean gameItem;

    public final HistoryActivity activity;

    public HistoryItemClickListener(HistoryActivity activity, GameDetailsBean g) {
        this.activity = activity;
        this.gameItem = g;
    }

    @Override
    public final void onItemClick(@NonNull BaseQuickAdapter baseQuickAdapter, int i) {
        /*
         * 游戏活动详情
         */
        Intent intent = new Intent(activity, GameActInfoActivity.class);
        // Both casts require every adapter item to be an ActivityBean that is also Serializable,
        // or the tap throws. The pid_type is sent as a String, and isClick is always "2".
        intent.putExtra("item", (Serializable) activity.adapter.getData().get(i)).putExtra("gameItem", gameItem)
                .putExtra("pid_type", ((ActivityBean) activity.adapter.getData().get(i)).getPid_type() + "").putExtra("isClick", "2");
        activity.startActivity(intent);
    }
}
