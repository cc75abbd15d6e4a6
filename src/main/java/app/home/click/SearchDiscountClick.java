/*
 * Shows a discount popup for one search-result row. Each instance holds the row's adapter,
 * discount label and DownInfo item, and acts only when the discount label itself is the clicked
 * view.
 */
package app.home.click;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.util2.DiscountPopup;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.home.adapter.SearchAdapter;
import model.DownInfo;

public final class SearchDiscountClick implements View.OnClickListener {
    public final SearchAdapter adapter;
    public final TextView discountView;
    public final DownInfo item;
    public SearchDiscountClick(SearchAdapter adapter, TextView discountView, DownInfo item) {
        this.adapter = adapter;
        this.discountView = discountView;
        this.item = item;
    }
    @Override
    public final void onClick(View v) {
        // Only the tv_discount id opens the popup, positioned at discountView. The cast throws
        // ClassCastException unless adapter.getContext() is an Activity.
        if (v.getId() == R.id.tv_discount) {
            DiscountPopup.showDiscountPopupAtLocation((Activity) adapter.getContext(), discountView, item.discount);
        }
    }
}
