/*
 * Opens the gift detail screen with the whole gift object when a gift row's root layout is tapped.
 * It uses ThrottledClickListener, so rapid repeats show a warning toast instead.
 */
package app.click;

import android.content.Intent;
import android.view.View;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.game.adapter.GameDetailsPresenterAdapter;
import com.galsavel.gameapp.ui.activity.gifts.GiftDetailActivity;

import app.util2.CommonUtils;
import app.util2.ThrottledClickListener;

import model.GiftBean;

/**
 * 游戏礼包的整体点击监听
 */
public final class GiftDetailListener extends ThrottledClickListener {
    
    private final GameDetailsPresenterAdapter adapter;
    private final GiftBean gift;

    public GiftDetailListener(GameDetailsPresenterAdapter adapter, GiftBean gift) {
        this.adapter = adapter;
        this.gift = gift;
    }

    @Override
    public final void onValidClick(View v) {
        // Only the root_layout view triggers navigation; valid clicks from any other view are
        // ignored.
        if (v.getId() == R.id.root_layout) {
            adapter.getContext().startActivity(new Intent(adapter.getContext(), GiftDetailActivity.class)
                    .putExtra("gift_info", gift));
        }
    }

    @Override
    public final void onRapidClick() {
        CommonUtils.showToast("请勿重复点击哦~");
    }
}
