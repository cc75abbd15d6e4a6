/*
 * The number shown comes only from the three-argument constructor, because initView copies
 * phoneNum into the number view; a fragment rebuilt through the no-argument constructor keeps the
 * layout's own text. initData passes a fixed label string to the host only if the host implemented
 * StringResultCallback when onAttach ran. Taps on the change-binding view go to a
 * ViewClickListener built with this fragment and the value 14.
 */
package com.galsavel.gameapp.ui.activity.mine.user.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseFragment;

import app.callback.StringResultCallback;

import listeners.ViewClickListener;

/**
 * Shows the phone number already bound and hands the change-binding click to
 * ViewClickListener.
 */
@SuppressLint("ValidFragment")
public class BoundPhoneFragment extends BaseFragment {
    //已绑定手机号界面
    @BindView(R.id.tv_phone_num)
    public TextView tvPhoneNum;
    @BindView(R.id.tv_to_change_bind)
    public TextView tvToChangeBind;

    public String phoneNum;
    public String extraValue;
    public AppCompatActivity activity2;
    public StringResultCallback listener;

    /**
     * Used by the system when it recreates the fragment; the fields stay unset.
     */
    public BoundPhoneFragment() {
    }

    /**
     * phoneNum, extraValue and activity2 are set only here.
     */
    @SuppressLint("ValidFragment")
    public BoundPhoneFragment(String phoneNum, String extraValue, AppCompatActivity activity) {
        this.phoneNum = phoneNum;
        this.extraValue = extraValue;
        this.activity2 = activity;
    }

    /**
     * All three network callbacks are left empty, so results reaching this fragment change
     * nothing.
     */
    @Override
    public void onSuccess2(String result, String flag) {

    }

    @Override
    public void onFailure(String result, String flag) {

    }

    @Override
    public void onFinish2() {

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_bound_phone;
    }

    @Override
    public void initData() {
        if (listener != null) {
            listener.onResult("绑定手机号");
        }
    }

    @Override
    public void initView() {
        // An empty string is skipped as well as null.
        if (!TextUtils.isEmpty(phoneNum)) {
            tvPhoneNum.setText(phoneNum);
        }
    }

    @Override
    public void initListener() {
        tvToChangeBind.setOnClickListener(new ViewClickListener(this, 14));
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Any other host leaves listener null, and initData then reports nothing.
        if (context instanceof StringResultCallback) {
            listener = (StringResultCallback) context;
        }
    }
}
