/*
 * Opens a discount popup for one row of the routine list. Each instance stores that row's adapter,
 * discount label and DownInfo item, and acts only when the clicked view is the discount label.
 */
package app.home.click;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.util2.DiscountPopup;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.home.adapter.RoutineAdapter;
import model.DownInfo;

public final class RoutineDiscountClick implements View.OnClickListener {
    public final RoutineAdapter adapter;
    public final TextView discountView;
    public final DownInfo item;
    public RoutineDiscountClick(RoutineAdapter adapter, TextView discountView, DownInfo item) {
        this.adapter = adapter;
        this.discountView = discountView;
        this.item = item;
    }
    @Override
    public final void onClick(View v) {
        // Only tv_discount triggers the popup, and it is anchored to discountView. If
        // adapter.getContext() is not an Activity, the cast throws ClassCastException.
        if (v.getId() == R.id.tv_discount) {
            DiscountPopup.showDiscountPopupAtLocation((Activity) adapter.getContext(), discountView, item.discount);
        }
    }
}
