/*
 * Applies the sort option picked in the dropdown: it records the order type on the fragment,
 * relabels the choose text, closes the popup and requests page 1 of the transaction list with the
 * new order. The order_type sent here is the same value BuyAccountPagingCallback later reads from
 * fragment.orderType, so its first-page and next-page requests keep the chosen sort.
 */
package app.transaction;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.PopupWindow;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.fragment.transaction.home.BuyAccountFragment;

import network.ApiUrls;
import network.NetKit;

import java.util.HashMap;
import java.util.Map;

public final class ChooseOptionClickListener implements View.OnClickListener {
    public final BuyAccountFragment fragment;
    public final Drawable drawable;
    public final PopupWindow window;

    public ChooseOptionClickListener(BuyAccountFragment fragment, Drawable drawable, PopupWindow window) {
        this.fragment = fragment;
        this.drawable = drawable;
        this.window = window;
    }

    @Override
    public final void onClick(View v) {
        // Option to order type: hot is 1, newest is 3, lowest price is 2. A view id outside these
        // three does nothing.
        switch (v.getId()) {
            case R.id.tv_hot:
                fragment.orderType = 1;
                fragment.tvChooseList.setText("热门推荐");
                fragment.tvChooseList.setCompoundDrawables(null, null, drawable, null);
                // The up arrow is set before dismiss, so the down arrow that ChooseDismissListener
                // sets on dismissal is the one left showing.
                window.dismiss();
                // The page reset, parameters and "getTransactionHotNewLow" tag match the request
                // BuyAccountPagingCallback.stop() sends for the same order type.
                fragment.page = 1;
                Map<String, String> params = new HashMap<>();
                params.put("page", fragment.page + "");
                params.put("order_type", 1 + "");
                NetKit.post2(ApiUrls.TRANSACTION_LIST, fragment.callback, params, "getTransactionHotNewLow");
                break;
            case R.id.tv_new:
                fragment.orderType = 3;
                fragment.tvChooseList.setText("最新上架");
                fragment.tvChooseList.setCompoundDrawables(null, null, drawable, null);
                window.dismiss();
                fragment.page = 1;
                Map<String, String> params2 = new HashMap<>();
                params2.put("page", fragment.page + "");
                params2.put("order_type", 3 + "");
                NetKit.post2(ApiUrls.TRANSACTION_LIST, fragment.callback, params2, "getTransactionHotNewLow");
                break;
            case R.id.tv_low:
                fragment.orderType = 2;
                fragment.tvChooseList.setText("价格最低");
                fragment.tvChooseList.setCompoundDrawables(null, null, drawable, null);
                window.dismiss();
                fragment.page = 1;
                Map<String, String> params3 = new HashMap<>();
                params3.put("page", fragment.page + "");
                params3.put("order_type", 2 + "");
                NetKit.post2(ApiUrls.TRANSACTION_LIST, fragment.callback, params3, "getTransactionHotNewLow");
                break;
        }
    }
}
