/*
 * A prompt dialog with two text buttons. The constructor inflates the layout, but it is installed
 * only in onCreate; after that, ButterKnife fills tvNoyet and tvSet, and one
 * ThrottledClickListener is attached to both. tv_noyet just closes the dialog, while tv_set closes
 * it and starts EditRealNameActivity from the dialog's context.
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
import com.galsavel.gameapp.ui.activity.mine.user.EditRealNameActivity;

import app.util2.CommonUtils;
import app.util2.ThrottledClickListener;

public class PleaseRealName extends Dialog   {
    @BindView(R.id.tv_noyet)
    public TextView tvNoyet;
    @BindView(R.id.tv_set)
    public TextView tvSet;
    public View contentView;
    public PleaseRealName(Context context) {
        super(context, R.style.loading_dialog);
        contentView = View.inflate(context, R.layout.dialog_pleaserealname, null);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(contentView);
        // Must come after setContentView, since the views are looked up in the dialog's window and
        // the required lookups throw if the ids are not there yet.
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
                        getContext().startActivity(new Intent(getContext(), EditRealNameActivity.class));
                        break;
                }
            }

            @Override
            public void onRapidClick() {
                // The rapid-click case is answered with a toast in this dialog.
                CommonUtils.showToast("请勿重复点击~");
            }
        };
        tvNoyet.setOnClickListener(listener);
        tvSet.setOnClickListener(listener);
    }
}
