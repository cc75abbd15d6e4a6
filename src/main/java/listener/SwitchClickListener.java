package listener;

import android.view.View;

import com.galsavel.gameapp.ui.activity.game.adapter.GiftDetailListAdapter;
import com.galsavel.gameapp.ui.activity.gifts.GiftDetailActivity;

import model.GiftBean;

/**
 * Tapping a row of the related-gift list switches the gift detail screen to that gift: the screen
 * shows it and reloads the gifts related to it. kind is the tag the caller passes; every kind acts
 * the same.
 */
public final class SwitchClickListener implements View.OnClickListener {
    public final GiftDetailListAdapter adapter;
    public final GiftBean gift;
    public final int kind;

    public SwitchClickListener(GiftDetailListAdapter adapter, GiftBean gift, int kind) {
        this.adapter = adapter;
        this.gift = gift;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        GiftDetailActivity activity = adapter.giftDetailActivity;
        activity.gift = gift;
        activity.refreshUi();
    }
}
