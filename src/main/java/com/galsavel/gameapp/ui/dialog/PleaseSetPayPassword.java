/*
 * A two-button prompt. The constructor inflates dialog_pleasesetpassword, and onCreate installs
 * it, binds tvNoyet and tvSet, and gives both the same ThrottledClickListener. tv_noyet only
 * dismisses; tv_set dismisses and then opens EditTwoPasswordActivity through the dialog's context.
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
import com.galsavel.gameapp.ui.activity.wallet.EditTwoPasswordActivity;

import app.util2.ThrottledClickListener;

public class PleaseSetPayPassword extends Dialog   {
    @BindView(R.id.tv_noyet)
    public TextView tvNoyet;
    @BindView(R.id.tv_set)
    public TextView tvSet;
    public View contentView;
    public PleaseSetPayPassword(Context context) {
        super(context, R.style.loading_dialog);
        // The view is inflated from the constructor's context right away, so any inflation error
        // surfaces at construction rather than when the dialog is shown.
        contentView = View.inflate(context, R.layout.dialog_pleasesetpassword, null);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(contentView);
        ButterKnife.bind(this);

        ThrottledClickListener listener = new ThrottledClickListener() {
            @Override
            public void onValidClick(View v) {
                switch (v.getId()){
                    case R.id.tv_noyet:
                        dismiss();
                        break;
                    case R.id.tv_set:
                        dismiss();
                        // getContext() still returns the dialog's context after dismiss(), so the
                        // activity can be started once the dialog is already gone.
                        getContext().startActivity(new Intent(getContext(), EditTwoPasswordActivity.class));
                        break;
                }
            }

            // Left empty, so a click judged too rapid produces no feedback at all in this dialog.
            @Override
            public void onRapidClick() {
            }
        };
        tvNoyet.setOnClickListener(listener);
        tvSet.setOnClickListener(listener);
    }
}
