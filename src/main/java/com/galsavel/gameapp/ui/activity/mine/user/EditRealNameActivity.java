/*
 * Real-name verification screen. initView reads the UserInfo passed in the intent extra and shows
 * one of two panels: the verified panel with the name and a masked ID number, or the entry form.
 * In the form, two text watchers keep the submit button enabled only while both fields hold text.
 * A click validates the name and the ID format and posts them with the user's token under request
 * code getUserRename. onSuccess2 handles that reply, closing the screen on success and showing a
 * toast on failure.
 */
package com.galsavel.gameapp.ui.activity.mine.user;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util2.StringHelper;

import butterknife.BindView;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivityTwo;

import model.UserInfo;

import network.ApiUrls;
import network.NetKit;

import java.util.HashMap;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.AuthUtils;
import app.util2.CommonUtils;
import app.util2.ErrorCodeHandler;
import app.util2.StatusBarUtils;

public class EditRealNameActivity extends BaseActivityTwo {

    /**
     * These four views make up the title bar; statusBar is passed to StatusBarUtils.fitStatusBar
     * in initView.
     */
    @BindView(R.id.status_bar)
    public View statusBar;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_table_title)
    public TextView tvTableTitle;
    @BindView(R.id.iv_table_right)
    public ImageView ivTableRight;

    /**
     * tvRealName and tvIdcard show the stored values in the verified panel, while editRealName and
     * editIdCard take input in the form.
     */
    @BindView(R.id.tv_real_name)
    public TextView tvRealName;
    @BindView(R.id.tv_idcard)
    public TextView tvIdcard;
    //已实名认证
    @BindView(R.id.layout_verified)
    public LinearLayout layoutVerified;
    @BindView(R.id.edit_real_name)
    public EditText editRealName;
    @BindView(R.id.edit_id_card)
    public EditText editIdCard;
    @BindView(R.id.tv_verified)
    public TextView tvVerified;
    //未实名认证
    @BindView(R.id.layout_not_verified)
    public LinearLayout layoutNotVerified;

    @Override
    public final int getLayout() {
        return R.layout.activity_edit_realname;
    }

    @Override
    public final void initData() {

    }


    @Override
    public final void onFinish2() {

    }

    @Override
    public final void onSuccess2(String data, String reqCode) {
        // Only the reply tagged getUserRename by the submit click is handled; replies with other
        // request codes are ignored.
        if (reqCode.equals("getUserRename")) {
            CommonUtils.logDebug("EditRealNameActivity", "实名认证：" + data);
            try {
                JSONObject object_result = new JSONObject(data);
                JSONObject data_json = object_result.optJSONObject("data");
                // A code of 200 closes the screen, 1001 shows the token message, and any other
                // code shows the server's msg. A JSON parse error is logged and shows a failure
                // toast.
                int code = ErrorCodeHandler.handleCode(object_result.optInt("code"));
                if (code == 200) {
                    CommonUtils.showToast("认证成功");
                    finish();
                } else {
                    String msg = object_result.optString("msg");
                    if (code == 1001) {
                        CommonUtils.showToast("认证失败:Token过期");
                    } else {
                        CommonUtils.showToast("认证失败:" + msg);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                CommonUtils.showToast("认证失败");
            }
        }
    }

    @Override
    public final void onFailure(String error_data, String reqCode) {

    }

    @Override
    public final void initView() {
        tvTableTitle.setText("实名认证");
        StatusBarUtils.fitStatusBar(this, statusBar);
        // A missing extra, or one without either the real name or the ID number, counts as not
        // verified and shows the entry form.
        UserInfo userInfoBean = (UserInfo) getIntent().getSerializableExtra("userInfoBean");
        if (userInfoBean == null) {
            layoutVerified.setVisibility(View.GONE);
            layoutNotVerified.setVisibility(View.VISIBLE);
        } else {
            if (TextUtils.isEmpty(userInfoBean.realname) || TextUtils.isEmpty(userInfoBean.idcard)) {
                layoutVerified.setVisibility(View.GONE);
                layoutNotVerified.setVisibility(View.VISIBLE);
            } else {
                tvRealName.setText(userInfoBean.realname);
                String str_idcard = userInfoBean.idcard;

                // The ID is masked by a regex that splits it into the first 5 word characters, the
                // middle ones and the last 2. The middle group is turned into asterisks and the
                // three groups are joined again. For an 18-character ID, mosaicCount is 18-5-2=11,
                // so the pattern is (\w{5})(\w{11})(\w{2}) and the output is the first 5
                // characters, 11 '*' and the last 2.
                int front = 5; // 前 5个可见
                int end = 2;  // 后两个可见
                int mosaicCount = str_idcard.length() - front - end; // 中间的打码个数
                String regex = String.format("(\\w{%d})(\\w{%d})(\\w{%d})", front, mosaicCount, end);

                // 截取需要打码的字段
                String mosaicStr = str_idcard.replaceAll(regex, "$2");
                // 将所有字母和数字替换成 马赛克
                mosaicStr = mosaicStr.replaceAll("\\w", "*");
                // 将马赛克替换到 原字符串里面
                str_idcard = str_idcard.replaceAll(regex, String.format("$1%s$3", mosaicStr));
                tvIdcard.setText(str_idcard);

                layoutVerified.setVisibility(View.VISIBLE);
                layoutNotVerified.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void initListener() {
        // Both watchers run the same check, each reading the other field, so the button follows
        // the latest edit. It is enabled with the orange background only when both trimmed values
        // are non-empty; otherwise it is disabled with the waiting background.
        editRealName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String realName = s.toString().trim();
                String idCard = StringHelper.trimmedText(editIdCard);
                if (!TextUtils.isEmpty(realName) && !TextUtils.isEmpty(idCard)) {
                    tvVerified.setEnabled(true);
                    tvVerified.setBackgroundResource(R.drawable.orange_fillet_shape);
                } else {
                    tvVerified.setEnabled(false);
                    tvVerified.setBackgroundResource(R.drawable.down_wait_shape);
                }
            }
        });

        editIdCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String realName = editRealName.getText().toString().trim();
                String idCard = s.toString().trim();
                if (!TextUtils.isEmpty(realName) && !TextUtils.isEmpty(idCard)) {
                    tvVerified.setEnabled(true);
                    tvVerified.setBackgroundResource(R.drawable.orange_fillet_shape);
                } else {
                    tvVerified.setEnabled(false);
                    tvVerified.setBackgroundResource(R.drawable.down_wait_shape);
                }
            }
        });

        tvVerified.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String realName = StringHelper.trimmedText(editRealName);
                String idCard = StringHelper.trimmedText(editIdCard);
                // Checks run in order and stop at the first failure, each with its own toast:
                // button enabled, name present, name format, ID present, ID format.
                if (!tvVerified.isEnabled()) {
                    return;
                }
                if (TextUtils.isEmpty(realName)) {
                    CommonUtils.showToast("请输入真实姓名");
                    return;
                }
                // The name must consist only of characters in U+4E00 to U+9FA5, or of two such
                // runs joined by a single '·' or '•'; letters, digits and spaces are rejected.
                if (!Pattern.matches("^[\\u4e00-\\u9fa5]+$", realName)
                        && !Pattern.matches("^[\\u4e00-\\u9fa5]+[·•][\\u4e00-\\u9fa5]+$", realName)) {
                    CommonUtils.showToast("请输入正确真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(idCard)) {
                    CommonUtils.showToast("请输入证件号码");
                    return;
                }
                // Accepts 15 digits, or 17 digits followed by a digit or X. Upper-casing first
                // lets a trailing lowercase x pass, but the value that is posted is the original
                // idCard.
                if (!idCard.toUpperCase().matches("(^\\d{15}$)|(^\\d{17}([0-9]|X)$)")) {
                    CommonUtils.showToast("请输入正确的证件号码");
                    return;
                }

                // With no stored user the click does nothing; otherwise realname, idcard and token
                // are posted and the reply arrives in onSuccess2.
                UserInfo user = AuthUtils.getUser();
                if (user != null) {
                    HashMap<String, String> params = StringHelper.mapOf("realname", realName, "idcard", idCard);
                    params.put("token", user.token);
                    NetKit.post2(ApiUrls.REAL_NAME_AUTH, EditRealNameActivity.this, params, "getUserRename");
                }
            }
        });

        // Back closes the screen without submitting anything.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
