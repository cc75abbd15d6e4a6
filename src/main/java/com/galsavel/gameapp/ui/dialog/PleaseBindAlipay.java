/*
 * Shows a two-button dialog: one button only closes it, the other closes it and opens
 * BindAlipayActivity. Both buttons share one ThrottledClickListener, which routes each click
 * either to onValidClick or to onRapidClick, where a toast is shown. The layout is inflated in the
 * constructor, then attached and bound in onCreate.
 */
package com.galsavel.gameapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.wallet.BindAlipayActivity;

import app.util2.CommonUtils;
import app.util2.ThrottledClickListener;

public class PleaseBindAlipay extends Dialog {

    @BindView(R.id.tv_noyet)
    public TextView tvNoyet;
    @BindView(R.id.tv_set)
    public TextView tvSet;

    public View view;

    public PleaseBindAlipay(Context context) {
        super(context, R.style.loading_dialog);
        view = View.inflate(context, R.layout.dialog_bindalipay, null);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(view);
        // Binding comes after setContentView so the buttons can be found in the window.
        ButterKnife.bind(this);

        ThrottledClickListener listener = new ThrottledClickListener() {
            @Override
            public final void onValidClick(View v) {
                // One listener serves both buttons, so the view id chooses the action.
                switch (v.getId()){
                    case R.id.tv_noyet :
                        dismiss();
                        break;
                    case R.id.tv_set :
                        // The dialog is dismissed first; getContext still returns the dialog's
                        // context, which is then used to start the activity.
                        dismiss();
                        getContext().startActivity(new Intent(getContext(), BindAlipayActivity.class));
                        break;
                }
            }

            @Override
            public final void onRapidClick() {
                // Shown only for clicks that the throttled listener sends here instead of to
                // onValidClick.
                CommonUtils.showToast("请勿重复点击~");
            }
        };
        tvNoyet.setOnClickListener(listener);
        tvSet.setOnClickListener(listener);

    }

}
