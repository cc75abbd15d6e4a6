/*
 * Replaces the system soft keyboard with the activity's own keypad popup on the withdrawal amount
 * field. Gaining focus refreshes the keys and shows the popup at the bottom of anchorView, and
 * losing focus dismisses it.
 */
package app.wallet.listener;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.galsavel.gameapp.ui.activity.wallet.WalletCashActivity;

/**
 * 钱包提现页 —— 输入区焦点监听：获得焦点时在底部弹出自定义小键盘并隐藏系统软键盘，失去焦点时收起小键盘。
 */
public final class AmountFocusListener implements View.OnFocusChangeListener {

  private final WalletCashActivity activity;

  public AmountFocusListener(WalletCashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFocusChange(View view, boolean b) {
    WalletCashActivity activity = this.activity;
    // The popup is only touched once it exists and windowFocused is set. Outside touch is enabled
    // only while unfocused, so a tap outside does not close the keypad during input.
    if (activity.popupWindow != null && activity.windowFocused) {
      activity.popupWindow.setOutsideTouchable(!b);
      if (b) {
        activity.popupWindow.refreshKeys();
        activity.popupWindow.showAtLocation(activity.popupWindow.anchorView, Gravity.BOTTOM, 0, 0);
      } else {
        activity.popupWindow.dismiss();
      }
    }
    // The system keyboard is hidden on every focus gain, even when the popup step above was
    // skipped.
    if (b) {
      InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(activity.tvPlay.getWindowToken(), 0);
    }
  }
}
