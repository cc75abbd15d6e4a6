/*
 * Opens the sort-order dropdown under the fragment's choose label. Each click inflates a new popup
 * with three options, flips the label's arrow to the up icon, hands the down icon to
 * ChooseDismissListener for when the popup closes, and wires all three options to one
 * ChooseOptionClickListener that applies the choice.
 */
package app.transaction;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.fragment.transaction.home.BuyAccountFragment;

public final class ChooseListClickListener implements View.OnClickListener {
    public final BuyAccountFragment fragment;

    public ChooseListClickListener(BuyAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Any other view id is ignored.
        if (v.getId() == R.id.tv_choose_list) { // 点击下拉菜单
            View contaniew = View.inflate(fragment.getActivity(), R.layout.pop_transaction_choose_data_layout, null);
            // The last constructor argument already makes the popup focusable; with outside touch
            // enabled, tapping elsewhere closes it and fires the dismiss listener.
            PopupWindow popupWindow = new PopupWindow(contaniew, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            TextView tv_hot = contaniew.findViewById(R.id.tv_hot);
            TextView tv_new = contaniew.findViewById(R.id.tv_new);
            TextView tv_low = contaniew.findViewById(R.id.tv_low);
            popupWindow.showAsDropDown(fragment.tvChooseList);

            // 设置图片
            Drawable drawableUp = fragment.getResources().getDrawable(R.drawable.icon_transaction_select_up);
            Drawable drawableDown = fragment.getResources().getDrawable(R.drawable.icon_transaction_select_down);
            // Bounds are set here because setCompoundDrawables, used below and in both listeners,
            // draws with the drawable's own bounds.
            drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());
            drawableDown.setBounds(0, 0, drawableDown.getMinimumWidth(), drawableDown.getMinimumHeight());
            fragment.tvChooseList.setCompoundDrawables(null, null, drawableUp, null);

            // 设置 PopupWindow 的关闭事件监听器
            popupWindow.setOnDismissListener(new ChooseDismissListener(fragment, drawableDown));

            // 设置选项的点击事件监听器
            ChooseOptionClickListener optionListener = new ChooseOptionClickListener(fragment, drawableUp, popupWindow);
            // The shared listener tells the three options apart by view id.
            tv_hot.setOnClickListener(optionListener);
            tv_new.setOnClickListener(optionListener);
            tv_low.setOnClickListener(optionListener);
        }
    }
}
