/*
 * Shows a two-button dialog: one button closes it, the other closes it and opens
 * EditPhoneNumActivity. It has the same structure as PleaseBindAlipay, except that clicks the
 * throttled listener rejects are dropped silently.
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
import com.galsavel.gameapp.ui.activity.mine.user.EditPhoneNumActivity;

import app.util2.ThrottledClickListener;

public class PleaseBindPhone extends Dialog {

    @BindView(R.id.tv_noyet)
    public TextView tvNoyet;
    @BindView(R.id.tv_set)
    public TextView tvSet;

    public View view;

    /**
     * Inflating here gives onCreate a ready view to attach; the loading_dialog style sets the
     * dialog's theme.
     */
    public PleaseBindPhone(Context context) {
        super(context, R.style.loading_dialog);
        view = View.inflate(context, R.layout.dialog_pleasebindphone, null);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(view);
        // Binding comes after setContentView so both buttons are found in the window.
        ButterKnife.bind(this);

        ThrottledClickListener listener = new ThrottledClickListener() {

            @Override
            public final void onValidClick(View v) {
                // The shared listener tells the two buttons apart by view id.
                switch (v.getId()){
                    case R.id.tv_noyet :
                        dismiss();
                        break;
                    case R.id.tv_set :
                        dismiss();
                        getContext().startActivity(new Intent(getContext(), EditPhoneNumActivity.class));
                        break;
                }
            }

            @Override
            public final void onRapidClick() {}
        };
        tvNoyet.setOnClickListener(listener);
        tvSet.setOnClickListener(listener);

    }
}
