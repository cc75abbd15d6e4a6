/*
 * Opens the rebate detail page for one order row, passing the BtOrderBean under the item extra.
 */
package app.adapter.listener;

import android.content.Intent;
import android.view.View;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.mine.adapter.AllStatesAdapter;
import com.galsavel.gameapp.ui.activity.order.RebateDetailsActivity;

import model.BtOrderBean;

/** 点击 ll_go 打开返利详情。 */
public final class RebateItemClickListener implements View.OnClickListener {
    public final AllStatesAdapter adapter;
    public final BtOrderBean item;

    public RebateItemClickListener(AllStatesAdapter adapter, BtOrderBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The listener may be attached to several views of a row, and clicks on any view whose id
        // is not ll_go are ignored.
        if (view.getId() == R.id.ll_go) {
            adapter.getContext().startActivity(
                    new Intent(adapter.getContext(), RebateDetailsActivity.class).putExtra("item", item));
        }
    }
}
