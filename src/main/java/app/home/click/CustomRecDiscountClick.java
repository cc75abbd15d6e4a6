/*
 * Shows a discount popup for one row of the custom recommendation list. Each instance stores that
 * row's adapter, discount label and DownInfo item, and handles only clicks whose view id matches
 * the discount label.
 */
package app.home.click;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.util2.DiscountPopup;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.home.adapter.CustomRecAdapter;
import model.DownInfo;

public final class CustomRecDiscountClick implements View.OnClickListener {
    public final CustomRecAdapter adapter;
    public final TextView discountView;
    public final DownInfo item;
    public CustomRecDiscountClick(CustomRecAdapter adapter, TextView discountView, DownInfo item) {
        this.adapter = adapter;
        this.discountView = discountView;
        this.item = item;
    }
    @Override
    public final void onClick(View v) {
        // Clicks on any other id are ignored. The popup is placed at discountView, not at v, and a
        // non-Activity Context makes the cast throw ClassCastException.
        if (v.getId() == R.id.tv_discount) {
            DiscountPopup.showDiscountPopupAtLocation((Activity) adapter.getContext(), discountView, item.discount);
        }
    }
}
