/*
 * Shows the discount popup for one row of the routine open-table list. Each instance captures the
 * row's adapter, its discount TextView and its DownInfo item, and responds only to clicks on the
 * tv_discount view.
 */
package app.home.click;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.util2.DiscountPopup;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.home.adapter.RoutineOpenTableAdapter;
import model.DownInfo;

public final class RoutineOpenTableDiscountClick implements View.OnClickListener {
    public final RoutineOpenTableAdapter adapter;
    public final TextView discountView;
    public final DownInfo item;
    public RoutineOpenTableDiscountClick(RoutineOpenTableAdapter adapter, TextView discountView, DownInfo item) {
        this.adapter = adapter;
        this.discountView = discountView;
        this.item = item;
    }
    @Override
    public final void onClick(View v) {
        // Other view ids are ignored. The popup anchors at discountView, not v, and a Context that
        // is not an Activity makes the cast throw ClassCastException.
        if (v.getId() == R.id.tv_discount) {
            DiscountPopup.showDiscountPopupAtLocation((Activity) adapter.getContext(), discountView, item.discount);
        }
    }
}
