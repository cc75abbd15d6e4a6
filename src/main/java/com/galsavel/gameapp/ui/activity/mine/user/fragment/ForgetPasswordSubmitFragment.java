/*
 * Handles the final step of a password reset. It takes the mobile number and SMS code gathered
 * earlier, lets the user type a new password twice, checks it, and posts mobile, sms_code and
 * password to the forgetPassword endpoint. The submit button is enabled only while both password
 * fields hold non-blank text, and the click handler repeats the checks before sending. A reply
 * with code 200 deletes the stored UserInfo, dispatches null through StateNotifier, sends the
 * login-state broadcast and finishes the hosting ForgetPasswordActivity. Any other code only shows
 * a failure toast.
 */
package com.galsavel.gameapp.ui.activity.mine.user.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.util2.StringHelper;

import butterknife.BindView;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseFragment;
import com.galsavel.gameapp.ui.activity.mine.user.ForgetPasswordActivity;

import network.ApiUrls;
import network.NetKit;

import java.util.HashMap;

import org.json.JSONObject;
import org.xutils.DbManager;

import app.util2.CommonUtils;
import app.util2.DatabaseHolder;

import model.UserInfo;

import app.data.StateNotifier;

@SuppressLint("ValidFragment")
public class ForgetPasswordSubmitFragment extends BaseFragment {

    public String mobile;
    public String smsCode;

    @BindView(R.id.etNewPassword)
    public EditText editNewPassword;
    @BindView(R.id.etAgainPassword)
    public EditText editAgainPassword;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;

    public ForgetPasswordSubmitFragment(String mobile, String smsCode) {
        this.mobile = mobile;
        this.smsCode = smsCode;
        // Kept in the arguments too, which the system hands back when it recreates the fragment.
        Bundle arguments = new Bundle();
        arguments.putString("mobile", mobile);
        arguments.putString("smsCode", smsCode);
        setArguments(arguments);
    }

    /**
     * Used by the system when it recreates the fragment; initData takes the values back from the
     * arguments.
     */
    public ForgetPasswordSubmitFragment() {
    }

    @Override
    public void onSuccess2(String result, String tag) {
        // Only the tag given to NetKit.post2 in the submit handler is handled, and other tags are
        // ignored.
        if (tag.equals("forgetPassword")) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                int code = jsonObject.optInt("code");
                if (code == 200) {
                    CommonUtils.showToast("修改密码成功，请登录");
                    // Local UserInfo rows are deleted before the state dispatch and broadcast go
                    // out, so the saved session is already gone when they are sent.
                    DbManager db =DatabaseHolder.getDatabase();
                    db.delete(UserInfo.class);
                    StateNotifier.getInstance()
                            .dispatch(null);
                    CommonUtils.sendLoginStateBroadcast();
                    ((ForgetPasswordActivity) getActivity()).finish();
                } else {
                    CommonUtils.showToast("设置密码失败");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Request failures are not shown to the user, and the screen stays as it was.
     */
    @Override
    public void onFailure(String result, String tag) {
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_forget_passwor_submit;
    }

    @Override
    public void initData() {
        // Without arguments, the fields keep whatever the constructor set.
        if (getArguments() != null) {
            mobile = getArguments().getString("mobile");
            smsCode = getArguments().getString("smsCode");
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        // Each watcher reads its own edited text and the other field, so the button state follows
        // whichever field changed last. For example, a new password "abc123" with an empty repeat
        // field leaves submit disabled with the waiting background.
        editNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String newPassword = s.toString().trim();
                String agaPassword = StringHelper.trimmedText(editAgainPassword);
                if (!TextUtils.isEmpty(newPassword) && !TextUtils.isEmpty(agaPassword)) {
                    tvSubmit.setEnabled(true);
                    tvSubmit.setBackgroundResource(R.drawable.orange_fillet_shape);
                } else {
                    tvSubmit.setEnabled(false);
                    tvSubmit.setBackgroundResource(R.drawable.down_wait_shape);
                }
            }
        });
        editAgainPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String agaPassword = s.toString().trim();
                String newPassword = editNewPassword.getText().toString().trim();
                if (!TextUtils.isEmpty(newPassword) && !TextUtils.isEmpty(agaPassword)) {
                    tvSubmit.setEnabled(true);
                    tvSubmit.setBackgroundResource(R.drawable.orange_fillet_shape);
                } else {
                    tvSubmit.setEnabled(false);
                    tvSubmit.setBackgroundResource(R.drawable.down_wait_shape);
                }
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String agaPassword = StringHelper.trimmedText(editAgainPassword);
                String newPassword = StringHelper.trimmedText(editNewPassword);
                if (TextUtils.isEmpty(newPassword)) {
                    CommonUtils.showToast("密码不能为空");
                    return;
                }
                // The pattern accepts an ASCII letter followed by 5 to 17 letters, digits or
                // underscores, which is 6 to 18 characters in all. "a12345" passes, "1abcde" fails
                // on its first character, and "abc12" is too short.
                if (TextUtils.isEmpty(newPassword) || !newPassword.matches("^[a-zA-Z]\\w{5,17}$")) {
                    CommonUtils.showToast("密码请输入6-15位数字或英文字母");
                    return;
                }

                // Both values were trimmed, so "abc123 " and "abc123" count as equal here.
                if (!newPassword.equals(agaPassword)) {
                    CommonUtils.showToast("两次密码不一致");
                    return;
                }

                // mobile and smsCode come from the constructor or the arguments, and the password
                // sent is the trimmed text.
                HashMap<String, String> params = new HashMap<>();
                params.put("mobile", mobile);
                params.put("sms_code", smsCode);
                params.put("password", newPassword);
                NetKit.post2(ApiUrls.forgetPassword,
                        ForgetPasswordSubmitFragment.this, params,
                        "forgetPassword");
            }
        });
    }

    @Override
    public void onFinish2() {

    }

}
