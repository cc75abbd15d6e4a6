/*
 * Shows a discount popup for one selected-new-game row. Unlike the DownInfo-based listeners, it
 * reads the discount from a GameStartingBean, and it keeps the row's adapter, discount label and
 * bean.
 */
package app.home.click;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.util2.DiscountPopup;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.home.adapter.SelectedNewGameAdapter;
import model.GameStartingBean;

public final class SelectedNewGameDiscountClick implements View.OnClickListener {
    public final SelectedNewGameAdapter adapter;
    public final TextView discountView;
    public final GameStartingBean item;
    public SelectedNewGameDiscountClick(SelectedNewGameAdapter adapter, TextView discountView, GameStartingBean item) {
        this.adapter = adapter;
        this.discountView = discountView;
        this.item = item;
    }
    @Override
    public final void onClick(View v) {
        // Acts only when the clicked view's id is tv_discount. The popup is anchored to
        // discountView, and adapter.getContext() must be an Activity or the cast throws
        // ClassCastException.
        if (v.getId() == R.id.tv_discount) {
            DiscountPopup.showDiscountPopupAtLocation((Activity) adapter.getContext(), discountView, item.discount);
        }
    }
}
