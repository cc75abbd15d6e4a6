package com.galsavel.gameapp.ui.activity.mine.user.fragment;

import android.widget.EditText;
import android.widget.TextView;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseFragment;

/**
 * The views that ForgetPwdStepOneFragment_ViewBinding binds: phone, new password twice and next.
 * Nothing starts it; the reset runs through ForgetPasswordVerCodeFragment.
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
    }
}
