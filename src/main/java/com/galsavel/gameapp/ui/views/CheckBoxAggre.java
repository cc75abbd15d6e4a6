/*
 * A CheckBox that picks its button image from its checked state on every draw: check_yellow_button
 * when checked, uncheck_gray_button otherwise.
 */
package com.galsavel.gameapp.ui.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.CheckBox;

import com.galsavel.gameapp.R;

/**
 * 自定义按钮样式
 */
@SuppressLint("AppCompatCustomView")
public class CheckBoxAggre extends CheckBox {

    public CheckBoxAggre(Context context) {
        super(context);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The drawable is set before super.onDraw, so the frame being drawn already uses the image
        // for the current state.
        if (isChecked()) {
            setButtonDrawable(R.drawable.check_yellow_button);
        } else {
            setButtonDrawable(R.drawable.uncheck_gray_button);
        }
        super.onDraw(canvas);
    }

    public CheckBoxAggre(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckBoxAggre(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only forwards to CheckBox.
     */
    @Override
    public void setButtonDrawable(int resid) {
        super.setButtonDrawable(resid);
    }
}
