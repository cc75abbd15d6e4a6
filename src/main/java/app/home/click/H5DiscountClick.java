/*
 * Shows a discount popup for one row of the H5 list. Each instance keeps the row's adapter,
 * discount label and DownInfo item, and responds only when the clicked view is the discount label.
 */
package app.home.click;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.util2.DiscountPopup;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.home.adapter.H5Adapter;
import model.DownInfo;

public final class H5DiscountClick implements View.OnClickListener {
    public final H5Adapter adapter;
    public final TextView discountView;
    public final DownInfo item;
    public H5DiscountClick(H5Adapter adapter, TextView discountView, DownInfo item) {
        this.adapter = adapter;
        this.discountView = discountView;
        this.item = item;
    }
    @Override
    public final void onClick(View v) {
        // Any id other than tv_discount is ignored. The popup anchors at discountView, and a
        // Context that is not an Activity makes the cast throw ClassCastException.
        if (v.getId() == R.id.tv_discount) {
            DiscountPopup.showDiscountPopupAtLocation((Activity) adapter.getContext(), discountView, item.discount);
        }
    }
}
