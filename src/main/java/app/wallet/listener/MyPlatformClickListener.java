/*
 * Click listener for the balance screen whose action is fixed at construction by kind. Kind 0
 * opens the recharge screen, kind 1 shows the income/expense filter popup under tvLookall, and any
 * other value opens the detail screen. Both navigation branches require a user with a non-empty
 * token and otherwise open the login screen. The filter branch wires each popup row to a
 * PopupFilterClickListener and the popup's dismissal to a PopupDismissListener. All of them share
 * one down-arrow drawable, which restores tvLookall's arrow once the popup closes.
 */
package app.wallet.listener;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.util2.AuthUtils;
import app.util2.CommonUtils;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.activity.wallet.MyPlatFormActivity;
import com.galsavel.gameapp.ui.activity.wallet.MyPlatformDetailActivity;
import com.galsavel.gameapp.ui.activity.wallet.WalletRechargeActivity;
import model.UserInfo;

/*
    我的余额点击处理
 */
public final class MyPlatformClickListener implements View.OnClickListener {
    public final MyPlatFormActivity activity;
    /**
     * Selects the action: 0 recharge, 1 filter popup, any other value detail screen.
     */
    public final int kind;

    public MyPlatformClickListener(MyPlatFormActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                MyPlatFormActivity activity = this.activity;
                UserInfo user = AuthUtils.getUser();
                // A user whose token is empty is treated as logged out.
                if (user != null && CommonUtils.isNotEmptyText(user.token)) {
                    activity.startActivity(new Intent(activity, WalletRechargeActivity.class));
                } else {
                    activity.startActivity(new Intent(activity, LoginVerActivity.class));
                }
                return;
            case 1:
                MyPlatFormActivity activity2 = this.activity;

                View contentView = View.inflate(activity2, R.layout.pop_wallet_screen_layout, null);

                // The last constructor argument already makes the popup focusable; the
                // setFocusable call below sets the same flag again.
                final PopupWindow popupWindow = new PopupWindow(contentView,
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);

                popupWindow.setFocusable(true);// 使其聚集
                popupWindow.setOutsideTouchable(true);// 设置允许在外点击消失
                TextView tv_all = (TextView) contentView.findViewById(R.id.tv_all);
                TextView tv_income = (TextView) contentView.findViewById(R.id.tv_income);
                TextView tv_expenditure = (TextView) contentView.findViewById(R.id.tv_expenditure);

                // The popup is anchored directly below tvLookall, the label that shows the current
                // filter.
                popupWindow.showAsDropDown(activity2.tvLookall);

                // setBounds is needed because setCompoundDrawables draws a drawable at its bounds,
                // and a drawable without bounds would show with zero size.
                Drawable drawable = activity2.getResources().getDrawable(R.drawable.icon_wallet_down);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

                // Kinds 0, 1 and 2 map to income, expense and all in PopupFilterClickListener.
                tv_income.setOnClickListener(new PopupFilterClickListener(activity2, drawable, popupWindow, 0));
                tv_expenditure.setOnClickListener(new PopupFilterClickListener(activity2, drawable, popupWindow, 1));
                tv_all.setOnClickListener(new PopupFilterClickListener(activity2, drawable, popupWindow, 2));
                popupWindow.setOnDismissListener(new PopupDismissListener(activity2, drawable));

                // While the popup is open the label shows the up arrow; closing the popup swaps
                // the down arrow back in.
                Drawable drawables = activity2.getResources().getDrawable(R.drawable.icon_wallet_up);
                drawables.setBounds(0, 0, drawables.getMinimumWidth(), drawables.getMinimumHeight());
                activity2.tvLookall.setCompoundDrawables(null, null, drawables, null);
                return;
            default:
                MyPlatFormActivity activity3 = this.activity;
                UserInfo user1 = AuthUtils.getUser();
                if (user1 != null && CommonUtils.isNotEmptyText(user1.token)) {
                    activity3.startActivity(new Intent(activity3.self, MyPlatformDetailActivity.class));
                } else {
                    activity3.startActivity(new Intent(activity3, LoginVerActivity.class));
                }
                return;
        }
    }
}
