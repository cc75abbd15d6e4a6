/*
 * Coupon screen holding a ViewPager with one titled page, backed by CardRollPagerAdapter and
 * synced with a SlidingTabLayout. At creation, the first tab's title view is styled as selected
 * and kept in selectedTab. The tab and page listeners each receive this activity. updateTabStyle
 * restyles that held view by position, and the back icon is wired to BackClickListener.
 */
package com.galsavel.gameapp.ui.activity.mine.coupon;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.ui.pager.BackClickListener;
import app.ui.pager.CardRollPageListener;
import app.ui.pager.CardRollPagerAdapter;
import app.ui.pager.CardRollTabListener;
import app.util2.StatusBarUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivity;
import com.galsavel.gameapp.ui.activity.mine.coupon.fragment.CouponFragment;

public class CardRollActivity extends BaseActivity {

    @BindView(R.id.status_bar)
    public View statusBar;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_table_title)
    public TextView tvTableTitle;
    @BindView(R.id.iv_table_right)
    public ImageView ivTableRight;
    @BindView(R.id.tab_cardroll)
    public SlidingTabLayout tabCardroll;
    @BindView(R.id.vp_cardroll)
    public ViewPager vpCardroll;
    public String tabTitle = "";
    /**
     * The first tab's title view, set in onCreate. updateTabStyle styles only this view.
     */
    public TextView selectedTab;
    public CouponFragment couponFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_roll);
        // Must follow setContentView, because the @BindView fields are looked up in the content
        // view and used on the next lines.
        ButterKnife.bind(this);
        tvTableTitle.setText("我的优惠券");
        StatusBarUtils.fitStatusBar(this, statusBar);

        // The number of titles sets how many tabs and pages there are. The same array goes to both
        // the pager adapter and the tab layout.
        String[] strings = {"优惠券"};

        // 设置 ViewPager 的适配器
        CardRollPagerAdapter carRollPagerAdapter = new CardRollPagerAdapter(this,this.getSupportFragmentManager(), strings);
        vpCardroll.setAdapter(carRollPagerAdapter);
        // Keeps up to two pages on each side alive. With a single page, nothing is off-screen.
        vpCardroll.setOffscreenPageLimit(2);

        // 设置 TabLayout 与 ViewPager 同步
        tabCardroll.setViewPager(vpCardroll, strings);
        // getTitleView(0) works only after setViewPager has built the tab views. Index 0 is the
        // only tab here.
        selectedTab = tabCardroll.getTitleView(0);
        selectedTab.setTextSize(18);
        selectedTab.setTypeface(Typeface.DEFAULT_BOLD);
        selectedTab.setSelected(true);
        selectedTab.setTextColor(this.getResources().getColor(R.color.color_cardroll_tab_true));

        tabCardroll.setOnTabSelectListener(new CardRollTabListener(this));
        vpCardroll.addOnPageChangeListener(new CardRollPageListener(this));
        ivBack.setOnClickListener(new BackClickListener(this));
    }

    /**
     * Position 0 gives 18sp bold and position 1 gives 14sp with the default typeface. Any other
     * position changes nothing, and the held selectedTab is restyled whatever the position.
     */
    public static void updateTabStyle(CardRollActivity activity, int position) {
        switch (position) {
            case 0:
                activity.selectedTab.setTextSize(18);
                activity.selectedTab.setTypeface(Typeface.DEFAULT_BOLD);
                break;
            case 1:
                activity.selectedTab.setTextSize(14);
                activity.selectedTab.setTypeface(null);
                break;
        }
    }
}
