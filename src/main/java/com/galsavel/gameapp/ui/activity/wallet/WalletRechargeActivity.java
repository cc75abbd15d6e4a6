/*
 * Screen that hosts WalletRechargeFragment in its container view and sets up the toolbar; the
 * recharge work itself happens in the fragment. The fragment checks whether this activity is its
 * host to choose between opening login and refreshing on resume.
 */
package com.galsavel.gameapp.ui.activity.wallet;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivity;

import app.util2.ActivityStack;

public class WalletRechargeActivity extends BaseActivity {
    public MaterialToolbar toolbar;
    public TextView tvRecharge;
    public TextView tvBalance;
    public RelativeLayout rlRadioWeixin;
    public RelativeLayout rlRadioZhifubao;
    public Toolbar mToolbar;
    public LinearLayout rlInputPrice;
    public EditText etInputPrice;
    public TextView tvDisplayPrice;
    public CheckBox radioZhifubao;
    public CheckBox radioWeixin;
    public RecyclerView recyclerView;
    public TextView tv_reminder;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_recharge);
        // Only toolbar is looked up here; the other view fields are not assigned in this class.
        toolbar = findViewById(R.id.wallet_recharge_toolbar);
        // Pushes this activity onto ActivityStack.
        ActivityStack.getInstance().push(this);
        // Swaps a new fragment into the container on every onCreate, including recreation.
        // commitAllowingStateLoss lets the commit go ahead even after state has been saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.wallet_recharge_container, new WalletRechargeFragment())
                .commitAllowingStateLoss();
        setToolbar(toolbar);
    }

    @Override
    public final void onDestroy() {
        // The tint is set only while the toolbar is still attached.
        // MaterialToolbar 1.2.1 has no setNavigationIconTint, so the icon itself is tinted.
        if (toolbar.isAttachedToWindow() && toolbar.getNavigationIcon() != null) {
            toolbar.getNavigationIcon().setTint(Color.parseColor("#333333"));
        }
        super.onDestroy();
    }
}
