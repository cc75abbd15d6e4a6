/*
 * Fills the seven view fields of a pay-option row holder from its item view, and nulls them on
 * unbind. ButterKnife.bind in the holder's constructor locates this class by the holder's binary
 * name plus _ViewBinding, which is why the name contains the dollar sign.
 */
package com.galsavel.gameapp.ui.activity.wallet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsavel.gameapp.R;

public class PayConfigAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PayConfigAdapter.ViewHolder target;

    /**
     * Only a view-taking constructor exists because a holder has no window; source is the row's
     * root view.
     */
    public PayConfigAdapter$ViewHolder_ViewBinding(PayConfigAdapter.ViewHolder target, View source) {
        this.target = target;

        target.iv_recommend = Utils.findRequiredViewAsType(source, R.id.iv_recommend, "field 'iv_recommend'", ImageView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.tv_give = Utils.findRequiredViewAsType(source, R.id.tv_give, "field 'tv_give'", TextView.class);
        target.tv_custom_money = Utils.findRequiredViewAsType(source, R.id.tv_custom_money, "field 'tv_custom_money'", TextView.class);
        target.tv_limit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tv_limit'", TextView.class);
        target.ll_fixed_money = Utils.findRequiredViewAsType(source, R.id.ll_fixed_money, "field 'll_fixed_money'", LinearLayout.class);
        // rl_item is the view the adapter registers for child clicks, so a missing id fails here
        // before any click wiring.
        target.rl_item = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rl_item'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PayConfigAdapter.ViewHolder target = this.target;
        // Guards against a second unbind on the same binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_recommend = null;
        target.tv_money = null;
        target.tv_give = null;
        target.tv_custom_money = null;
        target.tv_limit = null;
        target.ll_fixed_money = null;
        target.rl_item = null;
    }
}
