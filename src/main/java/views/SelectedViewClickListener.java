/*
 * Plain click handler for SelectedFragment that reacts only to tv_discount. It shows DiscountPopup
 * anchored on the fragment's tvDiscount with its discount value, and it ignores clicks on any
 * other view.
 */
package views;

import android.view.View;

import app.util2.DiscountPopup;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.fragment.recommend.SelectedFragment;

public final class SelectedViewClickListener implements View.OnClickListener {

    public final SelectedFragment fragment;

    public SelectedViewClickListener(SelectedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_discount) {
            DiscountPopup.showDiscountPopupAtLocation(fragment.getActivity(), fragment.tvDiscount, fragment.discount);
        }
    }

}
