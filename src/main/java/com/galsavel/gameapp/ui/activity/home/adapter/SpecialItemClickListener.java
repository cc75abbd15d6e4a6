/*
 * Click handler for one activity entry that picks a screen from the item's type and starts it from
 * the adapter's context. Type 1 opens GameInfoActivity with the item's status as "game_id". Type 2
 * opens SpecialInfooDetailsActivity and type 3 opens SpecialActivityDetailsActivity. Both receive
 * status, name and url as the "id", "title" and "subtitle" extras. Any other type does nothing.
 * Unlike AllPlayClickListener, it does no throttling.
 */
package com.galsavel.gameapp.ui.activity.home.adapter;

import android.content.Intent;
import android.view.View;

import com.galsavel.gameapp.ui.activity.game.GameInfoActivity;
import com.galsavel.gameapp.ui.activity.home.SpecialActivityDetailsActivity;
import com.galsavel.gameapp.ui.activity.home.SpecialInfooDetailsActivity;

import model.HomeData;

public final class SpecialItemClickListener implements View.OnClickListener {
    public final SelectSpecialAdapter adapter;
    public final HomeData.ActivityInfo item;

    public SpecialItemClickListener(SelectSpecialAdapter adapter, HomeData.ActivityInfo item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        switch (item.type) {
            case 1:
                adapter.mContext.startActivity(new Intent(adapter.mContext, GameInfoActivity.class)
                    .putExtra("game_id", item.status + ""));
                break;
            case 2: {
                final Intent intent = new Intent(adapter.mContext, SpecialInfooDetailsActivity.class);
                intent.putExtra("id", item.status + "");
                intent.putExtra("title", item.name + "");
                intent.putExtra("subtitle", item.url + "");
                adapter.mContext.startActivity(intent);
                break;
            }
            case 3: {
                final Intent intent = new Intent(adapter.mContext, SpecialActivityDetailsActivity.class);
                intent.putExtra("id", item.status + "");
                intent.putExtra("title", item.name + "");
                intent.putExtra("subtitle", item.url + "");
                adapter.mContext.startActivity(intent);
                break;
            }
            // Unknown types fall through silently, so no screen opens.
            default:
        }
    }
}
