/*
 * Click listener for one row of the balance filter popup, its row chosen by kind: 0 income, 1
 * expense, any other value all. Each branch resets paging to page 1, sets the activity's type,
 * relabels tvLookall, restores the down arrow and dismisses the popup. It then calls
 * loadParkingList, so the reload sees the new page and type.
 */
package app.wallet.listener;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.PopupWindow;

import com.galsavel.gameapp.ui.activity.wallet.MyPlatFormActivity;

/*
    筛选条件的点击触发事件
 */
public final class PopupFilterClickListener implements View.OnClickListener {
    public final MyPlatFormActivity activity;
    public final Drawable drawable;
    public final PopupWindow popup;
    /**
     * MyPlatformClickListener passes 0, 1 and 2; any value other than 0 or 1 behaves as "all".
     */
    public final int kind;

    public PopupFilterClickListener(MyPlatFormActivity activity, Drawable drawable, PopupWindow popup, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.drawable = drawable;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                MyPlatFormActivity activity = this.activity;
                Drawable drawable = this.drawable;
                PopupWindow popup = this.popup;
                // 从第一页重新加载
                activity.pageNo = 1;
                // Income takes whatever value the activity holds in defaultPage as its type.
                activity.type = activity.defaultPage;
                activity.tvLookall.setText("收入");
                activity.tvLookall.setCompoundDrawables(null, null, drawable, null);
                // Dismissing also fires PopupDismissListener, which sets the same down arrow
                // again.
                popup.dismiss();
                activity.loadParkingList();
                return;
            case 1:
                MyPlatFormActivity activity2 = this.activity;
                Drawable drawable2 = this.drawable;
                PopupWindow popup2 = this.popup;

                // 从第一页重新加载
                activity2.pageNo = 1;
                // Expense takes the activity's pageSize value as its type.
                activity2.type = activity2.pageSize;
                activity2.tvLookall.setText("支出");
                activity2.tvLookall.setCompoundDrawables(null, null, drawable2, null);
                popup2.dismiss();
                activity2.loadParkingList();
                return;
            default:
                MyPlatFormActivity activity3 = this.activity;
                Drawable drawable3 = this.drawable;
                PopupWindow popup3 = this.popup;


                // 从第一页重新加载
                activity3.pageNo = 1;
                // The "all" row sets type to 0.
                activity3.type = 0;
                activity3.tvLookall.setText("全部");
                activity3.tvLookall.setCompoundDrawables(null, null, drawable3, null);
                popup3.dismiss();
                activity3.loadParkingList();
                return;
        }
    }

}
