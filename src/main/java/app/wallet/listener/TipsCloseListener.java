/*
 * Closes the welfare tips popup from its acknowledge button. It first sets the activity window's
 * alpha back to 1.0, undoing the 0.8 dimming applied when the popup opened.
 */
package app.wallet.listener;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.galsavel.gameapp.ui.activity.wallet.MyWelfareActivity;

/**
 * 我的福利 —— 说明窗“知道了”关闭按钮，恢复背景亮度并关闭窗页。
 */
public final class TipsCloseListener implements View.OnClickListener {

  private final MyWelfareActivity activity;
  private final PopupWindow window;

  public TipsCloseListener(MyWelfareActivity activity, PopupWindow window) {
    this.activity = activity;
    this.window = window;
  }

  @Override
  public void onClick(View v) {
    Activity activity = this.activity;
    int defaultCode = MyWelfareActivity.DEFAULT_VALUE;
    WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
    // Alpha is restored before dismiss. The popup's own dismiss listener also resets it, so either
    // path ends fully opaque.
    layoutParams.alpha = 1.0f;//0.0-1.0
    activity.getWindow().setAttributes(layoutParams);
    window.dismiss();
  }
}
