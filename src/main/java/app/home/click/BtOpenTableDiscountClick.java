/*
 * Opens a discount popup for one row of the open-table list. Each instance keeps the row's
 * adapter, discount label and DownInfo item, and acts only when the discount view itself is
 * clicked.
 */
package app.home.click;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.util2.DiscountPopup;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.home.adapter.BtOpenTableAdapter;
import model.DownInfo;

public final class BtOpenTableDiscountClick implements View.OnClickListener {
    public final BtOpenTableAdapter adapter;
    public final TextView discountView;
    public final DownInfo item;
    public BtOpenTableDiscountClick(BtOpenTableAdapter adapter, TextView discountView, DownInfo item) {
        this.adapter = adapter;
        this.discountView = discountView;
        this.item = item;
    }
    @Override
    public final void onClick(View v) {
        // The view id must be tv_discount or nothing happens. The popup anchors to discountView,
        // and the Context must be an Activity or the cast throws ClassCastException.
        if (v.getId() == R.id.tv_discount) {
            DiscountPopup.showDiscountPopupAtLocation((Activity) adapter.getContext(), discountView, item.discount);
        }
    }
}
