/*
 * Closes the welfare tips popup when its root container is tapped. It first sets the activity
 * window's alpha back to 1.0, undoing the 0.8 dimming from opening.
 */
package app.wallet.listener;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.galsavel.gameapp.ui.activity.wallet.MyWelfareActivity;

/**
 * 我的福利 —— 说明窗根容器（R.id.pop_root）点击，恢复背景亮度并关闭窗页。
 */
public final class TipsRootClickListener implements View.OnClickListener {

  private final MyWelfareActivity activity;
  private final PopupWindow window;

  public TipsRootClickListener(MyWelfareActivity activity, PopupWindow window) {
    this.activity = activity;
    this.window = window;
  }

  @Override
  public void onClick(View v) {
    Activity activity = this.activity;
    int defaultCode = MyWelfareActivity.DEFAULT_VALUE;
    WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
    // Alpha is reset before dismiss; the dismiss listener set on the popup repeats the reset to
    // 1.0.
    layoutParams.alpha = 1.0f;//0.0-1.0
    activity.getWindow().setAttributes(layoutParams);
    window.dismiss();
  }
}
