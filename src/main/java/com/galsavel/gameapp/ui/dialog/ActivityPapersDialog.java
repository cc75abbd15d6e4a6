/*
 * Shows a centered, dimmed popup with an image loaded from a URL as a GIF and a close icon.
 * Tapping the image opens the questionnaire screen with paper_type 2 and closes the popup. With no
 * logged-in user it opens the login screen instead and leaves a static callback on
 * LoginVerActivity that opens the questionnaire once login succeeds. The constructor builds the
 * view and its listeners; onCreate installs it and then sizes and dims the window.
 */
package com.galsavel.gameapp.ui.dialog;

import android.graphics.Color;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.galsavel.gameapp.R;
import callback.LoginCallback2;
import com.galsavel.gameapp.glide.GlideUtils;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.activity.mine.question.PapersInvestigationActivity;
import com.galsavel.gameapp.uitls.LogUtils;
import com.galsavel.gameapp.uitls.Utils;

public class ActivityPapersDialog extends Dialog {

    /**
     * Built in the constructor so its listeners exist before show, and handed to setContentView in
     * onCreate.
     */
    private View view;

    public ActivityPapersDialog(Context context, int type, String title, String content, String imgUrl) {
        super(context, R.style.MillionDialogStyle);
        // Inflated without a parent, so the popup's size comes from the window parameters set in
        // onCreate.
        view = LayoutInflater.from(context).inflate(R.layout.pop_activity_layout, null);
        LogUtils.d("图片地址：", imgUrl);
        ImageView image = view.findViewById(R.id.image);
        ImageView iv_no = view.findViewById(R.id.iv_no);

        GlideUtils.loadAsGifImage(imgUrl, image);

        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login is checked at tap time, so a user who logs in while the popup is open goes
                // straight to the questionnaire.
                if (Utils.getLoginUser() != null) {
                    context.startActivity(new Intent(context, PapersInvestigationActivity.class).putExtra("paper_type", 2));
                    dismiss();
                } else {
                    //登录
                    context.startActivity(new Intent(context, LoginVerActivity.class).putExtra("isJumpComment", 1));
                    // The callback sits in a static field on LoginVerActivity and captures this
                    // dialog and context, so a successful login opens the questionnaire and
                    // dismisses this same popup.
                    LoginVerActivity.loginCallback = new LoginCallback2() {
                        @Override
                        public void onLoginSuccess() {
                            context.startActivity(new Intent(context, PapersInvestigationActivity.class).putExtra("paper_type", 2));
                            dismiss();
                        }
                    };
                }
            }
        });

        iv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dismiss();

            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // On API 21 and up the status bar becomes transparent and the navigation bar translucent;
        // on 19 and 20 both bars are made translucent; below 19 the window keeps its defaults.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(Color.TRANSPARENT);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            } else {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

            }
        }
        setContentView(view);
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            if (lp != null) {
                // Wrap content in both directions and centered, so the popup is as large as the
                // inflated layout.
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.CENTER;
            }
        }
        // Tapping outside the popup closes it without opening anything.
        setCanceledOnTouchOutside(true);//设置点击Dialog外部任意区域关闭Dialog

        // getAttributes returns the window's own parameters, so this setAttributes applies the
        // size and gravity set above together with the 0.8 dim.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = 0.8f;
        getWindow().setAttributes(lp);
        // dimAmount has an effect only while FLAG_DIM_BEHIND is set.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
}
