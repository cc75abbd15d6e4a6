/*
 * Opens a discount popup for one row of the TodayOpenClothes list. Each instance stores that row's
 * adapter, discount label and DownInfo item, and reacts only when the discount view is clicked.
 */
package app.home.click;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.util2.DiscountPopup;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.home.adapter.TodayOpenClothesAdapter;
import model.DownInfo;

public final class TodayOpenClothesDiscountClick implements View.OnClickListener {
    public final TodayOpenClothesAdapter adapter;
    public final TextView discountView;
    public final DownInfo item;
    public TodayOpenClothesDiscountClick(TodayOpenClothesAdapter adapter, TextView discountView, DownInfo item) {
        this.adapter = adapter;
        this.discountView = discountView;
        this.item = item;
    }
    @Override
    public final void onClick(View v) {
        // The id must match tv_discount or the click is ignored. The popup anchors at
        // discountView, and a non-Activity Context makes the cast throw ClassCastException.
        if (v.getId() == R.id.tv_discount) {
            DiscountPopup.showDiscountPopupAtLocation((Activity) adapter.getContext(), discountView, item.discount);
        }
    }
}
