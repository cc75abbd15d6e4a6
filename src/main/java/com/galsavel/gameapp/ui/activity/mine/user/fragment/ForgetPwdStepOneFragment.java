package com.galsavel.gameapp.ui.activity.mine.user.fragment;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.c_2;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseFragment;

import app.util2.AuthUtils;
import app.util2.CommonUtils;

/**
 * Step one of the password reset: the phone number and the new password twice.
 */
public class ForgetPwdStepOneFragment extends BaseFragment {
    public EditText edtUser;
    public EditText edtPwd;
    public EditText edtRepwd;
    public TextView toNext;

    @Override
    public int getLayout() {
        return R.layout.fragment_forget_pwd_step_one;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        toNext.setOnClickListener(v -> {
            String phone = c_2.c(edtUser);
            String password = c_2.c(edtPwd);
            if (TextUtils.isEmpty(phone)) {
                CommonUtils.showToast("请输入手机号");
            } else if (!AuthUtils.isValidPhoneNumber(phone)) {
                CommonUtils.showToast("手机号码格式不正确");
            } else if (!password.matches("^[a-zA-Z]\\w{5,17}$")) {
                CommonUtils.showToast("密码请输入6-15位数字或英文字母");
            } else if (!password.equals(c_2.c(edtRepwd))) {
                CommonUtils.showToast("两次密码不一致");
            } else {
                getParentFragmentManager().beginTransaction()
                        .replace(R.id.forget_password_frame_layout, new ForgetPwdStepTwoFragment(phone, password))
                        .addToBackStack(null)
                        .commit();
            }
        });
    }

    @Override
    public void onSuccess2(String result, String tag) {
    }

    @Override
    public void onFailure(String errorMsg, String tag) {
    }

    @Override
    public void onFinish2() {
    }
}
