/*
 * Base class for popups that take their layout from the abstract getLayoutId(). The constructor
 * inflates that layout with setContentView. onViewCreated then binds the subclass's ButterKnife
 * fields to the resulting content view.
 */
package com.galsavel.gameapp.ui.pop;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import razerdp.basepopup.BasePopupWindow;

public abstract class MyBasePopupWindow extends BasePopupWindow {
    /**
     * 加载 {@link #getLayoutId()} 指定的布局，并记录其对齐方式与外边距
     */
    public MyBasePopupWindow(Context context) {
        super(context);
        setContentView(getLayoutId());
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        ButterKnife.bind(this, contentView);
    }

    public abstract int getLayoutId();
}
