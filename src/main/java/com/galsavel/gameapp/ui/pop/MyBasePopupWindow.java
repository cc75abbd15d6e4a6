package com.galsavel.gameapp.ui.pop;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import popup.AppContextHolder;
import popup.LoadingDialog;

import java.util.Objects;

import razerdp.basepopup.BasePopupWindow;

/**
 * Base class for popups whose content comes from getLayoutId(). This constructor calls
 * getLayoutId() before subclass field initializers have run, so implementations must not depend on
 * their own fields.
 */
public abstract class MyBasePopupWindow extends BasePopupWindow {
    /**
     * 加载 {@link #getLayoutId()} 指定的布局，并记录其对齐方式与外边距
     */
    public MyBasePopupWindow(Context context) {
        super(context);
        View view;
        int resId = getLayoutId();
        razerdp.basepopup.a_2 config = this.c;
        ContextWrapper contextWrapper = this.d == null ? AppContextHolder.context : this.d;
        Objects.requireNonNull(config);
        try {
            FrameLayout frameLayout = new FrameLayout(contextWrapper);
            // Inflating against a throwaway FrameLayout with attachToRoot false still builds
            // layout params from the layout's root attributes, without attaching the view.
            view = LayoutInflater.from(contextWrapper).inflate(resId, frameLayout, false);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams != null) {
                // The layout's gravity is copied only while config.r is still 0, so a non-zero
                // value set earlier is kept.
                if (config.r == 0) {
                    if (layoutParams instanceof LinearLayout.LayoutParams) {
                        config.r = ((LinearLayout.LayoutParams) layoutParams).gravity;
                    } else if (layoutParams instanceof FrameLayout.LayoutParams) {
                        config.r = ((FrameLayout.LayoutParams) layoutParams).gravity;
                    }
                }
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    config.A = new ViewGroup.MarginLayoutParams((ViewGroup.MarginLayoutParams) layoutParams);
                } else {
                    config.A = new ViewGroup.MarginLayoutParams(layoutParams);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            view = null;
        }
        LoadingDialog initTask = this.l = new LoadingDialog(this, view);
        // The task runs here only when this.d is non-null.
        if (this.d != null) {
            initTask.run();
        }
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    @Override
    public void h(@NonNull View contentView) {
        ButterKnife.bind(this, contentView);
    }

    public abstract int getLayoutId();
}
