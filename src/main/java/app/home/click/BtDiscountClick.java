/*
 * Opens a discount popup for one list row. Each instance holds the row's adapter, its discount
 * label and its DownInfo item, and reacts only to clicks on the discount view.
 */
package app.home.click;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.util2.DiscountPopup;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.home.adapter.BtAdapter;
import model.DownInfo;

public final class BtDiscountClick implements View.OnClickListener {
    public final BtAdapter adapter;
    public final TextView discountView;
    public final DownInfo item;
    public BtDiscountClick(BtAdapter adapter, TextView discountView, DownInfo item) {
        this.adapter = adapter;
        this.discountView = discountView;
        this.item = item;
    }
    @Override
    public final void onClick(View v) {
        // Only a click on the view with id tv_discount opens the popup, anchored to discountView
        // rather than v. The cast throws ClassCastException unless adapter.getContext() is an
        // Activity.
        if (v.getId() == R.id.tv_discount) {
            DiscountPopup.showDiscountPopupAtLocation((Activity) adapter.getContext(), discountView, item.discount);
        }
    }
}
