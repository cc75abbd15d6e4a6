/*
 * Binds twelve views of the wallet recharge screen to the activity's fields and clears them again
 * on unbind. The one-argument constructor takes the window's decor view as the search root and
 * hands off to the two-argument constructor, which does every lookup. Each lookup goes through
 * findRequiredViewAsType, which fails with the quoted field name if the id is absent or the view
 * has another type. unbind may run once; afterwards every bound field on the activity is null.
 */
package com.galsavel.gameapp.ui.activity.wallet;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsavel.gameapp.R;

public class WalletRechargeActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can reach the activity; null marks that the bindings were already cleared.
     */
    private WalletRechargeActivity target;

    public WalletRechargeActivity_ViewBinding(WalletRechargeActivity target) {
        // The decor view only holds the activity's views after setContentView, so this constructor
        // must run after the layout is set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public WalletRechargeActivity_ViewBinding(WalletRechargeActivity target, View source) {
        this.target = target;

        target.tvRecharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        target.rlRadioWeixin = Utils.findRequiredViewAsType(source, R.id.rl_radio_weixin, "field 'rlRadioWeixin'", RelativeLayout.class);
        target.rlRadioZhifubao = Utils.findRequiredViewAsType(source, R.id.rl_radio_zhifubao, "field 'rlRadioZhifubao'", RelativeLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        // This field is looked up as a LinearLayout, so the layout must declare rl_inputPrice as a
        // LinearLayout or a subclass, whatever its name suggests.
        target.rlInputPrice = Utils.findRequiredViewAsType(source, R.id.rl_inputPrice, "field 'rlInputPrice'", LinearLayout.class);
        target.etInputPrice = Utils.findRequiredViewAsType(source, R.id.et_input_price, "field 'etInputPrice'", EditText.class);
        target.tvDisplayPrice = Utils.findRequiredViewAsType(source, R.id.tv_displayPrice, "field 'tvDisplayPrice'", TextView.class);
        target.radioZhifubao = Utils.findRequiredViewAsType(source, R.id.radio_zhifubao, "field 'radioZhifubao'", CheckBox.class);
        target.radioWeixin = Utils.findRequiredViewAsType(source, R.id.radio_weixin, "field 'radioWeixin'", CheckBox.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tv_reminder = Utils.findRequiredViewAsType(source, R.id.tv_reminder, "field 'tv_reminder'", TextView.class);
    }

    @Override
    public void unbind() {
        WalletRechargeActivity target = this.target;
        // A second unbind throws here instead of silently nulling fields again, so the owner must
        // call it exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference first makes this call the last one that can touch the activity.
        this.target = null;

        target.tvRecharge = null;
        target.tvBalance = null;
        target.rlRadioWeixin = null;
        target.rlRadioZhifubao = null;
        target.mToolbar = null;
        target.rlInputPrice = null;
        target.etInputPrice = null;
        target.tvDisplayPrice = null;
        target.radioZhifubao = null;
        target.radioWeixin = null;
        target.recyclerView = null;
        target.tv_reminder = null;
    }
}
