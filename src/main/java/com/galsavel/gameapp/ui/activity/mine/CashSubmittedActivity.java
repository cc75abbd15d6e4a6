/*
 * Shows a withdrawal confirmation screen with a fixed "提现" title. onCreate sets the layout, binds
 * views, pads the status bar and registers the activity with AppManager, in that order. The back
 * icon and the back text share one listener.
 */
package com.galsavel.gameapp.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivity;

import app.util2.AppManager;
import app.util2.StatusBarUtils;

import listener.BackClickListener;

public class CashSubmittedActivity extends BaseActivity {
    @BindView(R.id.status_bar)
    public View statusBar;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_table_title)
    public TextView tvTableTitle;
    @BindView(R.id.iv_table_right)
    public ImageView ivTableRight;
    @BindView(R.id.tv_back)
    public TextView tvBack;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_cash_submitted);
        // Binding must come after setContentView and before the bound fields are used below, or
        // they would still be null.
        ButterKnife.bind(this);
        StatusBarUtils.fitStatusBar(this, this.statusBar);
        this.tvTableTitle.setText("提现");
        AppManager.getInstance().addActivity(this);
        // A single listener instance serves both back controls, so they behave the same.
        BackClickListener clickListener = new BackClickListener();
        this.ivBack.setOnClickListener(clickListener);
        this.tvBack.setOnClickListener(clickListener);
    }
}
