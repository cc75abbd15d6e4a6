/*
 * Shows a discount popup when the discount tag of a game row is tapped. The popup is anchored to
 * that row's price view and given the game's discount value.
 */
package app.click;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.galsavel.gameapp.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.util2.DiscountPopup;

import model.DownInfo;

/**
 * 游戏类型界面的游戏创建Item的折扣标签的点击监听 (also the discount tag of the bought-games list)
 */
public final class DiscountClickListener implements View.OnClickListener {

    private final BaseQuickAdapter adapter;
    private final TextView priceView;
    private final DownInfo gameItem;

    public DiscountClickListener(BaseQuickAdapter adapter, TextView priceView, DownInfo gameItem) {
        this.adapter = adapter;
        this.priceView = priceView;
        this.gameItem = gameItem;
    }

    @Override
    public final void onClick(View v) {
        // Clicks reported for any other view id do nothing.
        if (v.getId() == R.id.tv_discount) {
            // The adapter's context must be an Activity, or the cast fails.
            DiscountPopup.showDiscountPopupAtLocation((Activity) adapter.getContext(), priceView, gameItem.discount);
        }
    }
}
