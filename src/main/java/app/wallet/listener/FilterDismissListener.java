/*
 * Puts the filter button's right-side arrow back to the given drawable whenever the filter popup
 * closes, whichever way it was closed.
 */
package app.wallet.listener;

import android.graphics.drawable.Drawable;
import android.widget.PopupWindow;

import com.galsavel.gameapp.ui.activity.wallet.MyWelfareActivity;

/**
 * 我的福利 —— 筛选窗关闭时把按钮旁下拉图标复原。
 */
public final class FilterDismissListener implements PopupWindow.OnDismissListener {

  private final MyWelfareActivity activity;
  private final Drawable drawable;

  public FilterDismissListener(MyWelfareActivity activity, Drawable drawable) {
    this.activity = activity;
    this.drawable = drawable;
  }

  @Override
  public void onDismiss() {
    // The drawable is used with its existing bounds, which the creator sets beforehand; the left,
    // top and bottom drawables are cleared.
    activity.tvLookall.setCompoundDrawables(null, null, drawable, null);
  }
}
