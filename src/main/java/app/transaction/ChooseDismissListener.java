/*
 * Restores the sort label's arrow icon when its dropdown popup closes, using the drawable given at
 * construction.
 */
package app.transaction;

import android.graphics.drawable.Drawable;
import android.widget.PopupWindow;

import com.galsavel.gameapp.ui.fragment.transaction.home.BuyAccountFragment;

public final class ChooseDismissListener implements PopupWindow.OnDismissListener {
    public final BuyAccountFragment fragment;
    public final Drawable drawable;

    public ChooseDismissListener(BuyAccountFragment fragment, Drawable drawable) {
        this.fragment = fragment;
        this.drawable = drawable;
    }

    @Override
    public final void onDismiss() {
        // The drawable needs bounds set beforehand, since setCompoundDrawables draws with the
        // bounds it already has.
        fragment.tvChooseList.setCompoundDrawables(null, null, drawable, null);
    }
}
