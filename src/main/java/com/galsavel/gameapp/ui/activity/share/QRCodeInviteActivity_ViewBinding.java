/*
 * Binds the toolbar, QR image, save button and QR container of the invite layout to
 * QRCodeInviteActivity's fields by id, and casts each to its declared widget type, failing at once
 * if any id is missing. unbind clears target first, so a second call throws, and then sets every
 * bound field back to null.
 */
package com.galsavel.gameapp.ui.activity.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

public class QRCodeInviteActivity_ViewBinding implements Unbinder {
    public QRCodeInviteActivity target;

    @UiThread
    public QRCodeInviteActivity_ViewBinding(QRCodeInviteActivity target, View source) {
        this.target = target;

        // The error text names the field, so a layout mismatch points to the exact binding that
        // failed.
        target.mToolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.iv_qr_code = Utils.castView(Utils.findRequiredView(source, R.id.iv_qr_code, "field 'iv_qr_code'"), R.id.iv_qr_code, "field 'iv_qr_code'", ImageView.class);
        target.tv_save_picture = Utils.castView(Utils.findRequiredView(source, R.id.tv_save_picture, "field 'tv_save_picture'"), R.id.tv_save_picture, "field 'tv_save_picture'", TextView.class);
        target.ll_qr_code = Utils.castView(Utils.findRequiredView(source, R.id.ll_qr_code, "field 'll_qr_code'"), R.id.ll_qr_code, "field 'll_qr_code'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        QRCodeInviteActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.iv_qr_code = null;
        target.tv_save_picture = null;
        target.ll_qr_code = null;
    }
}
