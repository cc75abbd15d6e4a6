/*
 * Progress dialog whose content is replaced by a custom layout holding an animated image.
 */
package com.galsavel.gameapp.uitls;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.galsavel.gameapp.R;

public class CustomProgressDialog extends ProgressDialog {
    private Context context;

    public CustomProgressDialog(Context context) {
        super(context);
        this.context = context;
    }

    public CustomProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is built in onCreate and set as the content in place of the stock progress
        // layout, with anim_upload_progress attached to iv_bg before display.
        View view = View.inflate(getContext(),R.layout.dialog_customprogressdialog,null);

        //动画效果
        ImageView img = view.findViewById(R.id.iv_bg);
        img.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_upload_progress));

        //设置用户视图
        setContentView(view);
    }
}
