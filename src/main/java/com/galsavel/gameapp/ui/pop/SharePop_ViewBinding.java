/*
 * Binds the seven views of a SharePop. The constructor looks up each view by id in the source
 * view, checks its type and stores it in the matching public field. unbind clears those fields
 * again and works only once; a second call throws.
 */
package com.galsavel.gameapp.ui.pop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class SharePop_ViewBinding implements Unbinder {
    public SharePop target;

    @UiThread
    public SharePop_ViewBinding(SharePop target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent, and castView throws if the view is not the
        // expected class. The quoted field name appears in those error messages.
        target.mPopWechat = Utils.castView(Utils.findRequiredView(source, R.id.pop_wechat, "field 'mPopWechat'"), R.id.pop_wechat, "field 'mPopWechat'", LinearLayout.class);
        target.mPopFriend = Utils.castView(Utils.findRequiredView(source, R.id.pop_friend, "field 'mPopFriend'"), R.id.pop_friend, "field 'mPopFriend'", LinearLayout.class);
        target.pop_qq = Utils.castView(Utils.findRequiredView(source, R.id.pop_qq, "field 'pop_qq'"), R.id.pop_qq, "field 'pop_qq'", LinearLayout.class);
        target.pop_qq_zone = Utils.castView(Utils.findRequiredView(source, R.id.pop_qq_zone, "field 'pop_qq_zone'"), R.id.pop_qq_zone, "field 'pop_qq_zone'", LinearLayout.class);
        target.pop_linkage = Utils.castView(Utils.findRequiredView(source, R.id.pop_linkage, "field 'pop_linkage'"), R.id.pop_linkage, "field 'pop_linkage'", LinearLayout.class);
        target.pop_qr_code = Utils.castView(Utils.findRequiredView(source, R.id.pop_qr_code, "field 'pop_qr_code'"), R.id.pop_qr_code, "field 'pop_qr_code'", LinearLayout.class);
        target.mPopCancel = Utils.castView(Utils.findRequiredView(source, R.id.pop_cancel, "field 'mPopCancel'"), R.id.pop_cancel, "field 'mPopCancel'", TextView.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        SharePop target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing target first makes any later unbind hit the exception above.
        this.target = null;

        // Drops the view references so the popup no longer holds them.
        target.mPopWechat = null;
        target.mPopFriend = null;
        target.pop_qq = null;
        target.pop_qq_zone = null;
        target.pop_linkage = null;
        target.pop_qr_code = null;
        target.mPopCancel = null;
    }
}
