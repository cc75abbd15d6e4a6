/*
 * Handles the "收入" option of the welfare filter popup. It resets paging to 1, takes walletType
 * from the activity's firstPage field and relabels the button with the down arrow. Then it
 * dismisses the popup and reloads the list.
 */
package app.wallet.listener;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.PopupWindow;

import com.galsavel.gameapp.ui.activity.wallet.MyWelfareActivity;

/**
 * 我的福利 —— 筛选窗“收入”选项：重置页码、切换类型与按钮文字后重新拉取列表。
 */
public final class IncomeFilterListener implements View.OnClickListener {

  private final MyWelfareActivity activity;
  private final Drawable drawable;
  private final PopupWindow window;

  public IncomeFilterListener(MyWelfareActivity activity, Drawable drawable, PopupWindow window) {
    this.activity = activity;
    this.drawable = drawable;
    this.window = window;
  }

  @Override
  public void onClick(View v) {
    MyWelfareActivity activity = this.activity;
    activity.currentPage = 1;
    // The type sent with later list requests, including load-more, is whatever value firstPage
    // holds at this moment.
    activity.walletType = activity.firstPage;
    activity.tvLookall.setText("收入");
    activity.tvLookall.setCompoundDrawables(null, null, drawable, null);
    window.dismiss();
    // 再次进行网络请求
    activity.requestWelfareList();
  }
}
