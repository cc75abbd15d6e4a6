/*
 * Shows a dialog that cannot be cancelled, with an image that opens the function-gather screen and
 * a close icon. Whenever the dialog stops, including after either button dismisses it, the
 * FunctionGatherFloat singleton is shown. The layout is inflated in the constructor and then
 * installed, bound and wired in onCreate.
 */
package com.galsavel.gameapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.home.FunctionGatherActivity;
import com.galsavel.gameapp.uitls.DaDianUtils;
import com.galsavel.gameapp.uitls.shadow.ActivityUtils;

public class FunctionGatherDialog extends Dialog {
    public View inflate;
    @BindView(R.id.function_gather_image)
    ImageView function_gather_image;
    @BindView(R.id.function_gather_close)
    ImageView function_gather_close;

    public FunctionGatherDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // Inflated without a parent; setContentView in onCreate installs it.
        inflate = LinearLayout.inflate(context, R.layout.dialog_function_gather, null);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(inflate);
        // Binding a dialog searches its decor view, so this must follow setContentView or the
        // required lookups fail.
        ButterKnife.bind(this);
        // Back and outside touches do nothing; the close icon or the image must be used.
        setCancelable(false);
        initView();
        initData();
        initCallback();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // onStop runs when the dialog is dismissed, so each closing path ends with the floating
        // entry shown.
        FunctionGatherFloat.getInstance().show();
    }

    private void initCallback() {
        function_gather_image.setOnClickListener(v -> {
            ActivityUtils.startActivity(getContext(), FunctionGatherActivity.class);
            dismiss();
            DaDianUtils.setDaDianData(20,"");
        });

        function_gather_close.setOnClickListener(v -> {
            dismiss();
        });
    }

    private void initData() {

    }

    private void initView() {

    }

}
