/*
 * Routes clicks on the withdrawal screen. The withdraw button validates the typed amount; when it
 * is in range and covered by usableMoney, it posts a wallet info request. The all-withdrawal
 * button posts to the same endpoint with a different tag, and the remaining ids open Alipay
 * binding or close the screen. If AuthUtils returns no user, both request paths open the login
 * screen instead.
 */
package app.wallet.listener;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.util2.AuthUtils;
import app.util2.CommonUtils;
import app.util2.ThrottledClickListener;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.activity.wallet.BindAlipayActivity;
import com.galsavel.gameapp.ui.activity.wallet.WalletCashActivity;

import java.util.HashMap;

import model.UserInfo;
import network.ApiUrls;
import network.NetKit;

/**
 * 钱包提现页 —— 提现按钮 / 全部提现 / 去绑定 / iv_back 返回的点击分发。
 */
public final class WithdrawClickListener extends ThrottledClickListener {

  private final WalletCashActivity activity;

  public WithdrawClickListener(WalletCashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onValidClick(View v) {
    switch (v.getId()) {
      case R.id.tv_play:
        String str = activity.edMoney.getText().toString();
        // Empty or non-numeric text returns silently, with no toast and no background change.
        if (TextUtils.isEmpty(str)) {
          return;
        }
        Double doubleS;
        try {
          doubleS = Double.valueOf(str);
        } catch (NumberFormatException e) {
          return;
        }
        // The range is 50 to 10000 inclusive; inputs such as 30 or 12000 only show the limit
        // toast.
        if (!(doubleS >= 50 && doubleS <= 10000)) {
          CommonUtils.showToast("最小提现不低于50，最多不高于10000~");
        } else {/*金额在提现的范围控制*/
          WalletCashActivity activity = this.activity;
          Double inputMoney = Double.valueOf(activity.edMoney.getText().toString());
          if (!(inputMoney >= 50 && inputMoney <= 10000)) {
            activity.tvPlay.setBackground(activity.getResources().getDrawable(R.drawable.btn_unwithdrawal));
            break;
          }
          // With usableMoney "80", an input of 100 shows the balance toast and disables the
          // button. With "200", it enables the button and continues to the request.
          if (!(inputMoney <= Double.valueOf(activity.usableMoney))) {
            CommonUtils.showToast("输入金额大于余额，请重新输入~");
            activity.tvPlay.setBackground(activity.getResources().getDrawable(R.drawable.btn_unwithdrawal));
            break;
          } else {
            activity.tvPlay.setBackground(activity.getResources().getDrawable(R.drawable.btn_withdrawal));
            UserInfo userInfo = AuthUtils.getUser();
            if (userInfo == null) {
              activity.startActivity(new Intent(activity, LoginVerActivity.class));
              return;
            }
            HashMap<String, String> parmas = new HashMap<>();
            parmas.put("token", userInfo.token);
            // This uses the same URL and token as the all-withdrawal branch; only the tag passed
            // with requestCallback differs.
            NetKit.post2(ApiUrls.userWalletInfo, activity.requestCallback, parmas, "getUserInfoWalletBindPhone");
            break;
          }
        }
        break;
      case R.id.tv_allWithdrawal: {
        WalletCashActivity activity = this.activity;
        int defaultCode = WalletCashActivity.defaultCode;
        // This branch skips amount validation entirely and needs only a logged-in user.
        UserInfo userInfo = AuthUtils.getUser();
        if (userInfo != null) {
          HashMap<String, String> map = new HashMap<>();
          map.put("token", userInfo.token);
          NetKit.post2(ApiUrls.userWalletInfo, activity.requestCallback, map, "getAllWithdrawal");
        } else {
          activity.startActivity(new Intent(activity, LoginVerActivity.class));
        }
        break;
      }
      case R.id.tv_gosetBind:
        activity.startActivity(new Intent(activity, BindAlipayActivity.class));
        break;
      case R.id.iv_back:
        activity.finish();
        break;
    }
  }

  @Override
  public void onRapidClick() {
    // 快速重复点击时提示
    CommonUtils.showToast("请勿重复点击哦~");
  }
}
