/*
 * Screen for setting the Alipay account and name attached to the user. On create it binds views
 * and titles the page. If a user is stored, it posts a user-info request whose reply fills the
 * form and picks the button text; with no user, it opens the login screen. Taps on back and the
 * bind button go to BindAlipayClickHandler. requestListener dispatches each reply on its type
 * string: the user-info reply, and a useraliCreate reply that closes the screen on success.
 */
package com.galsavel.gameapp.ui.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivity;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;

import network.ApiUrls;
import network.NetKit;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.CommonUtils;
import app.util2.ErrorCodeHandler;
import app.util2.AuthUtils;
import app.util2.StatusBarUtils;

import model.UserInfo;

import callback.ResultCallback;

import app.wallet.listener.BindAlipayClickHandler;

/**
 * 绑定支付宝
 */
public class BindAlipayActivity extends BaseActivity {

  @BindView(R.id.Tips)
  public LinearLayout Tips;

  // 自定义状态栏
  @BindView(R.id.status_bar)
  public View statusBar;

  @BindView(R.id.iv_back)
  public ImageView ivBack;
  // 界面标题
  @BindView(R.id.tv_table_title)
  public TextView tvTableTitle;
  @BindView(R.id.iv_table_right)
  public ImageView ivTableRight;

  @BindView(R.id.et_account)
  public EditText etAccount;
  @BindView(R.id.et_name)
  public EditText etName;
  @BindView(R.id.tv_goBind)
  public TextView tvGoBind;
  public String tag = "BindAlipayActivity";
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_bind_alipay);
    ButterKnife.bind(this);
    StatusBarUtils.fitStatusBar(this, statusBar);

    tvTableTitle.setText("结算账户设置");

    // A null result from AuthUtils.getUser is treated as not logged in.
    UserInfo userInfo = AuthUtils.getUser();
    if (userInfo != null) {
      HashMap<String, String> params = new HashMap<>();
      params.put("token", userInfo.token);
      // The last argument is the type string handed back to onSuccess2, so it must match the
      // "getUserInfoWalletBind" branch there; requestListener is a field initializer, so it is
      // already set when onCreate runs.
      NetKit.post2(ApiUrls.USER_INFO, requestListener,
          params,"getUserInfoWalletBind");
    } else {
      // 跳转到登录页面
      Intent intent = new Intent(this, LoginVerActivity.class);
      // The activity is not finished here, so it stays below the login screen and the click
      // listeners below are still attached.
      startActivity(intent);
    }

    BindAlipayClickHandler clickHandler = new BindAlipayClickHandler(this);

    ivBack.setOnClickListener(clickHandler);
    tvGoBind.setOnClickListener(clickHandler);
  }

  /**
   * 监听网络请求结果
   */
  public ResultCallback requestListener = new ResultCallback() {

    @Override
    public void onSuccess2(String json, String type) {
      CommonUtils.logDebug(tag, json);

      // useraliCreate reply: on a handled code of 200 show the server message and close the
      // screen; otherwise show the message and stay.
      if (type.equals("useraliCreate")) {
        try {
          JSONObject jsonObject = new JSONObject(json);

          int err_code = jsonObject.optInt("code");
          // The raw code goes through ErrorCodeHandler.handleCode, and only the returned value is
          // compared with 200.
          int errCode = ErrorCodeHandler.handleCode(err_code);
          String msg = jsonObject.optString("msg");

          if (errCode == 200) {
            CommonUtils.showToast(msg);
            finish();
          } else {
            CommonUtils.showToast(msg);
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      } else if (type.equals("getUserInfoWalletBind")) {
        CommonUtils.logDebug(tag, json);

        try {
          JSONObject jsonObject = new JSONObject(json);

          int err_code = jsonObject.optInt("code");
          int errCode = ErrorCodeHandler.handleCode(err_code);
          String msg = jsonObject.optString("msg");

          // Only a 200 result touches the form; any other code leaves the default button text and
          // Tips state and shows no message.
          if (errCode == 200) {
            JSONObject data = jsonObject.optJSONObject("data");

            String alipyaAccount = data.optString("userali");
            String balance = data.optString("money");
            String userReName = data.optString("realname");
            String userPwd = data.optString("paypassword");
            String userPhone = data.optString("mobile");
            String Aliname = data.optString("useraliname");
            String userIdName = data.optString("idcard");

            // Either field empty counts as unbound: for example, a non-empty userali with an empty
            // useraliname still shows "确认绑定" (confirm binding) and the Tips panel, and leaves the
            // inputs empty.
            if (TextUtils.isEmpty(alipyaAccount) || TextUtils.isEmpty(Aliname)) {
              tvGoBind.setText("确认绑定");
              Tips.setVisibility(View.VISIBLE);
            } else {
              // When both are present, the button reads "修改绑定" (change binding), the inputs are
              // prefilled with the current values, and Tips is hidden.
              tvGoBind.setText("修改绑定");
              etAccount.setText(alipyaAccount);
              etName.setText(Aliname);
              Tips.setVisibility(View.GONE);
            }
          }

        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    }

    // Failures and completion are ignored, so a network error leaves the form as it is, with no
    // message.
    @Override
    public void onFailure(String ex, String type) {}

    @Override
    public void onFinish2() {}
  };
}
