/*
 * Shows the user's gifts in two swipeable pages, an available list and an expired list, each held
 * by its own fragment in a ViewPager. Two text views act as tabs: tapping one moves the pager, and
 * swiping calls selectTab, so the larger, coloured tab follows the current page. The available
 * fragment reports its item count back through a CountListener, which rewrites the first tab's
 * label with the count in grey. Page order, tab titles and the 0/1 positions used in onClick and
 * selectTab all have to stay in step.
 */
package com.galsavel.gameapp.ui.activity.gifts;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseTitleBarActivity;
import com.galsavel.gameapp.ui.activity.gifts.adapter.MyFragmentPagerAdapter;
import com.galsavel.gameapp.ui.activity.gifts.fragment.GiftAvailableFragment;
import com.galsavel.gameapp.ui.activity.gifts.fragment.GiftExpiredFragment;

import java.util.ArrayList;

import callback.CountListener;

// 我的礼包界面
public class MyGiftActivity extends BaseTitleBarActivity implements View.OnClickListener {

    @BindView(R.id.gift_view_pager)
    public ViewPager giftViewPager;
    @BindView(R.id.layout_error)
    public RelativeLayout layoutError;
    @BindView(R.id.layout_net)
    public RelativeLayout layoutNet;
    @BindView(R.id.tv_available)
    public TextView tvAvailable;
    @BindView(R.id.tv_expired)
    public TextView tvExpired;
    @BindView(R.id.iv_null)
    public ImageView ivNull;
    @BindView(R.id.tv_error)
    public TextView tvError;

    /**
     * Titles for the adapter, in page order; index 0 is the available page and 1 the expired page,
     * matching the fragment order in initView.
     */
    public String[] tabTitles = {"可使用", "已过期"};
    public GiftAvailableFragment availableFragment;
    public GiftExpiredFragment expiredFragment;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.ll_notfiy)
    public LinearLayout mLlNotfiy;
    @BindView(R.id.downloading_count)
    public TextView mDownloadingCount;
    @BindView(R.id.right_ral)
    public RelativeLayout mRightRal;

    @Override
    public final void initView() {

        ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
        availableFragment = new GiftAvailableFragment();
        expiredFragment = new GiftExpiredFragment();
        fragmentArrayList.add(availableFragment);
        fragmentArrayList.add(expiredFragment);
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), tabTitles, fragmentArrayList);
        giftViewPager.setAdapter(adapter);
        // The listener is set on the fragment right after it is created, so counts it reports
        // later update this activity's tab label; tvAvailable must already be bound when it fires.
        availableFragment.host = new CountListener() {
            @Override
            public void onCountChanged(int count) {
                // A count above 99 shows as "可使用(99+)" with the same grey span. Counts of 99
                // or below keep the tab name.
                if (count > 99){
                    tvAvailable.setText(getAvailableSpan("可使用(99+)"));
                }else {
                    // For example, a count of 5 gives "可使用(5)", and the grey span covers "(5)",
                    // characters 3 to 6.
                    tvAvailable.setText(getAvailableSpan("可使用(" + count + ")"));
                }
            }
        };

        // The first tab starts with the selected style, the same as selectTab(0), since page 0 is
        // shown first.
        tvAvailable.setTextSize(16);
        tvAvailable.setTextColor(getResources().getColor(R.color.color_gift_tab_true));

        // Sets the image and text shown by the empty-state views.
        ivNull.setBackgroundResource(R.drawable.no_gift);
        tvError.setText("暂无可用礼包");

    }

    /**
     * Builds the tab label with everything after the first three characters (the tab name)
     * coloured grey #8a8a8a; the RelativeSizeSpan of 1.0 keeps that part at the normal size. The
     * string must be at least three characters long, or setSpan throws.
     */
    private SpannableString getAvailableSpan(String str) {
        SpannableString spannableString = new SpannableString(str);
        RelativeSizeSpan span = new RelativeSizeSpan(1.0f);
        spannableString.setSpan(span, 3, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#8a8a8a"));
        spannableString.setSpan(colorSpan, 3, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void initListener() {

        tvAvailable.setOnClickListener(this);
        tvExpired.setOnClickListener(this);

        // Swipes and programmatic page changes both end in onPageSelected, which restyles the tabs
        // for the new page.
        giftViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public final void onSuccess2(String str, String method) {

    }

    @Override
    public final void onFailure(String error, String method) {

    }

    @Override
    public final void onFinish2() {

    }

    @Override
    public final int getLayout() {
        return R.layout.activity_my_gift;
    }

    public static final int defaultTab = 0;

    @Override
    public final void initToolbar() {
        setTitleBarWithResource(mToolbar, R.string.mine_my_gifts);
    }

    @Override
    public void onClick(View v) {
        // Tab taps move the pager and restyle at once; if the page really changes, onPageSelected
        // restyles it again with the same values.
        switch (v.getId()) {
            case R.id.tv_available:
                giftViewPager.setCurrentItem(0);
                selectTab(0);
                break;
            case R.id.tv_expired:
                giftViewPager.setCurrentItem(1);
                selectTab(1);
                break;
            default:
                break;

        }
    }

    /**
     * Gives the selected tab 16sp text in color_gift_tab_true and the other tab 14sp text in
     * color_gift_tab_false; any position other than 0 or 1 leaves both unchanged.
     */
    public final void selectTab(int tabPosition) {
        switch (tabPosition) {
            case 0:
                tvAvailable.setTextSize(16);
                tvAvailable.setTextColor(getResources().getColor(R.color.color_gift_tab_true));
                tvExpired.setTextSize(14);
                tvExpired.setTextColor(getResources().getColor(R.color.color_gift_tab_false));
                break;
            case 1:
                tvExpired.setTextSize(16);
                tvExpired.setTextColor(getResources().getColor(R.color.color_gift_tab_true));
                tvAvailable.setTextSize(14);
                tvAvailable.setTextColor(getResources().getColor(R.color.color_gift_tab_false));
                break;
            default:
                break;
        }
    }

}
