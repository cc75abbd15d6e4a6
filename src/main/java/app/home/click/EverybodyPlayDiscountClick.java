/*
 * Displays the discount popup for one row of the EverybodyPlay list. Each instance captures that
 * row's adapter, its discount TextView and its DownInfo item, and checks the clicked view's id
 * before doing anything.
 */
package app.home.click;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.util2.DiscountPopup;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.home.adapter.EverybodyPlayAdapter;
import model.DownInfo;

public final class EverybodyPlayDiscountClick implements View.OnClickListener {
    public final EverybodyPlayAdapter adapter;
    public final TextView discountView;
    public final DownInfo item;
    public EverybodyPlayDiscountClick(EverybodyPlayAdapter adapter, TextView discountView, DownInfo item) {
        this.adapter = adapter;
        this.discountView = discountView;
        this.item = item;
    }
    @Override
    public final void onClick(View v) {
        // Only the tv_discount id passes. The popup is anchored to discountView, and
        // adapter.getContext() must be an Activity, otherwise the cast throws ClassCastException.
        if (v.getId() == R.id.tv_discount) {
            DiscountPopup.showDiscountPopupAtLocation((Activity) adapter.getContext(), discountView, item.discount);
        }
    }
}
