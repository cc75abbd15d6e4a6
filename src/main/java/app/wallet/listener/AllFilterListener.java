/*
 * Handles the "全部" option of the welfare filter popup. It resets paging to page 1, sets walletType
 * to 0, relabels the filter button and restores its down arrow. Then it closes the popup and
 * reloads the list.
 */
package app.wallet.listener;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.PopupWindow;

import com.galsavel.gameapp.ui.activity.wallet.MyWelfareActivity;

/**
 * 我的福利 —— 筛选窗“全部”选项：重置页码、类型置 0 并改按钮文字后重新拉取列表。
 */
public final class AllFilterListener implements View.OnClickListener {

  private final MyWelfareActivity activity;
  private final Drawable drawable;
  private final PopupWindow window;

  public AllFilterListener(MyWelfareActivity activity, Drawable drawable, PopupWindow window) {
    this.activity = activity;
    this.drawable = drawable;
    this.window = window;
  }

  @Override
  public void onClick(View v) {
    MyWelfareActivity activity = this.activity;
    // Paging restarts at 1 before requestWelfareList, so the reload begins with the first page
    // under the new type.
    activity.currentPage = 1;
    activity.walletType = 0;
    activity.tvLookall.setText("全部");
    activity.tvLookall.setCompoundDrawables(null, null, drawable, null);
    window.dismiss();
    // 再次进行网络请求
    activity.requestWelfareList();
  }
}
