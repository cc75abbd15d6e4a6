/*
 * Sets up a transaction record screen with two swipeable tabs, one for items bought and one for
 * items sold. onCreate inflates the layout, binds the views, fills in the title and wires the back
 * button to a click listener. It then hands the same title array to both the pager adapter and the
 * tab strip, which keeps tab labels and pages in step.
 */
package com.galsavel.gameapp.ui.activity.transaction;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivity;
import com.galsavel.gameapp.ui.activity.transaction.fragment.BoughtFragment;
import com.galsavel.gameapp.ui.activity.transaction.fragment.SoldFragment;

import app.util2.StatusBarUtils;

import app.transaction.ui.TransactionRecordPagerAdapter;
import app.transaction.ui.TransactionRecordClickListener;

/**
 * 交易记录
 */

public class TransactionRecordActivity extends BaseActivity {
    @BindView(R.id.status_bar)
    public View statusBar;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_table_title)
    public TextView tvTableTitle;
    @BindView(R.id.shop_slidingtablayout)
    public SlidingTabLayout shopSlidingtablayout;
    @BindView(R.id.shop_viewpager)
    public ViewPager shopViewpager;
    public SoldFragment mSoldFragment;
    public BoughtFragment mBoughtFragment;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tracsaction_record);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout, and must precede every use of the fields below.
        ButterKnife.bind(this);
        tvTableTitle.setText("交易记录");
        StatusBarUtils.fitStatusBar(this, statusBar);
        // The order of this array fixes the tab order: index 0 is the bought list and index 1 the
        // sold list.
        String[] titles = {"我买到的", "我卖出的"};
        TransactionRecordClickListener clickListener = new TransactionRecordClickListener(this);
        ivBack.setOnClickListener(clickListener);
        TransactionRecordPagerAdapter adapter = new TransactionRecordPagerAdapter(this, getSupportFragmentManager(), titles);
        shopViewpager.setAdapter(adapter);
        // Called after the adapter is set, because the tab layout builds its tabs from the pager's
        // adapter; the titles array supplies one label per page.
        shopSlidingtablayout.setViewPager(shopViewpager, titles);
    }


}
