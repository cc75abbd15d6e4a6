/*
 * Shows the discount popup for one row of the H5 open-table list. Each instance holds that row's
 * adapter, discount label and DownInfo item, and acts only on clicks from the tv_discount view.
 */
package app.home.click;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.util2.DiscountPopup;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.home.adapter.H5OpenTableAdapter;
import model.DownInfo;

public final class H5OpenTableDiscountClick implements View.OnClickListener {
    public final H5OpenTableAdapter adapter;
    public final TextView discountView;
    public final DownInfo item;
    public H5OpenTableDiscountClick(H5OpenTableAdapter adapter, TextView discountView, DownInfo item) {
        this.adapter = adapter;
        this.discountView = discountView;
        this.item = item;
    }
    @Override
    public final void onClick(View v) {
        // The id check filters out every other view. The popup is anchored to discountView, and
        // the cast throws ClassCastException unless the adapter's Context is an Activity.
        if (v.getId() == R.id.tv_discount) {
            DiscountPopup.showDiscountPopupAtLocation((Activity) adapter.getContext(), discountView, item.discount);
        }
    }
}
