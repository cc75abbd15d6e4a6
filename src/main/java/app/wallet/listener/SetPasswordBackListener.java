/*
 * Closes the set-password screen when the iv_back view is clicked, by overriding the two callbacks
 * of ThrottledClickListener.
 */
package app.wallet.listener;

import android.view.View;

import app.util2.ThrottledClickListener;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.wallet.SetTwoPasswordActivity;

/**
 * 设置二级密码页 —— iv_back 返回按钮，finish 结束。
 */
public final class SetPasswordBackListener extends ThrottledClickListener {

  private final SetTwoPasswordActivity activity;

  public SetPasswordBackListener(SetTwoPasswordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onValidClick(View v) {
    // Clicks coming from any other view id are ignored.
    if (v.getId() == R.id.iv_back) {
      activity.finish();
    }
  }

  @Override
  public void onRapidClick() {
    // 快速重复点击不做处理
  }
}
