/*
 * Recolours the withdraw button on every edit of the amount box. It uses the enabled background
 * only when the text parses, lies between 50 and 10000 inclusive, and does not exceed usableMoney;
 * otherwise it uses the disabled background.
 */
package app.wallet.listener;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.wallet.WalletCashActivity;

/**
 * 钱包提现页 —— 提现金额输入框 TextWatcher，按金额范围与可用余额切换提现按钮背景。
 */
public final class AmountTextWatcher implements TextWatcher {

  private final WalletCashActivity activity;

  public AmountTextWatcher(WalletCashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    WalletCashActivity activity;
    if (TextUtils.isEmpty(s)) {
      // 编辑框为空时按钮显示不可提现背景
      activity = this.activity;
      activity.tvPlay.setBackground(activity.getResources().getDrawable(R.drawable.btn_unwithdrawal));
    } else {
      activity = this.activity;
      //判断实际账户余额是否够用
      Double getMoney;
      try {
        getMoney = Double.valueOf(activity.edMoney.getText().toString());
      } catch (NumberFormatException e) {
        activity.tvPlay.setBackground(activity.getResources().getDrawable(R.drawable.btn_unwithdrawal));
        return;
      }
      // The bounds are inclusive: 50 and 10000 pass, while 49.99 fails. With usableMoney "80", an
      // input of 100 passes the range check but fails the balance check, so the button stays
      // disabled.
      if (!(getMoney >= 50 && getMoney <= 10000)) {
        activity.tvPlay.setBackground(activity.getResources().getDrawable(R.drawable.btn_unwithdrawal));
      } else if (!(getMoney <= Double.valueOf(activity.usableMoney))) {
        activity.tvPlay.setBackground(activity.getResources().getDrawable(R.drawable.btn_unwithdrawal));
      } else {
        activity.tvPlay.setBackground(activity.getResources().getDrawable(R.drawable.btn_withdrawal));
      }
    }
  }

  @Override
  public void afterTextChanged(Editable s) {

  }
}
