/*
 * Opens the transaction detail screen for a recharge record, passing the GameOrderDetail's order
 * number, game name and intercept value as extras. The type given at construction decides only how
 * "ordernumber" is stored.
 */
package app.transaction.listener;

import android.content.Intent;
import android.view.View;

import com.galsavel.gameapp.ui.activity.transaction.TranSationDetailsActivity;
import com.galsavel.gameapp.ui.activity.transaction.adapter.RechargeAdapter;

import order.GameOrderDetail;

/*
 交易记录item点击
 */
public final class RechargeClickListener implements View.OnClickListener {
    private final RechargeAdapter adapter;
    private final GameOrderDetail item;
    private final int type;

    public RechargeClickListener(RechargeAdapter adapter, GameOrderDetail item, int type) {
        this.type = type;
        this.adapter = adapter;
        this.item = item;
    }


    @Override
    public void onClick(View v) {

        // Type 0 stores orderNumber with its declared type, so the receiver must read it with the
        // matching getter. Every other type stores the result of + "", which is always a String
        // and turns a null into "null".
        switch (type) {
            case 0:
                adapter.getContext().startActivity(new Intent(adapter.getContext(), TranSationDetailsActivity.class).putExtra("ordernumber", item.orderNumber).putExtra("game_name", item.gameName).putExtra("intercept", item.intercept));
                break;
            default:
                // 其他类型以字符串形式传递订单号
                adapter.getContext().startActivity(new Intent(adapter.getContext(), TranSationDetailsActivity.class).putExtra("ordernumber", item.orderNumber + "").putExtra("game_name", item.gameName).putExtra("intercept", item.intercept));
                break;
        }

    }
}
