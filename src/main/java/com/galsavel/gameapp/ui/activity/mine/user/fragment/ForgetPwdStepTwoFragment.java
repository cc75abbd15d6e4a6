package com.galsavel.gameapp.ui.activity.mine.user.fragment;

import android.widget.EditText;
import android.widget.TextView;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseFragment;

/**
 * The views that ForgetPwdStepTwoFragment_ViewBinding binds: SMS code, get-code and finish.
 * Nothing starts it; the reset runs through ForgetPasswordVerCodeFragment.
 */
public class ForgetPwdStepTwoFragment extends BaseFragment {
    public EditText edtCode;
    public TextView tvGetCode;
    public TextView toFinish;

    @Override
    public int getLayout() {
        return R.layout.fragment_forget_pwd_step_two;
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
