/*
 * Builds the shop screen: a ViewPager of transaction pages, driven by ShopPagerAdapter and tied to
 * a SlidingTabLayout with three titles. After wiring the pager, it picks out the three tab title
 * views and styles the first tab as the starting one. It then hands itself to the page-change and
 * tab-select listeners, which can reach its public fields. The view bindings are released in
 * onDestroyView.
 */
package com.galsavel.gameapp.ui.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.fragment.transaction.home.BuyAccountFragment;
import com.galsavel.gameapp.ui.fragment.transaction.home.MyTransactionFragment;
import com.galsavel.gameapp.ui.fragment.transaction.home.TransactionNoticeFragment;

import app.ui.listener.ShopPageChangeListener;
import app.ui.listener.ShopPagerAdapter;
import app.ui.listener.ShopTabSelectListener;

import app.util2.CommonUtils;

public class ShopFragment extends Fragment {
    @BindView(R.id.tablayout_transaction)
    public SlidingTabLayout tablayoutTransaction;
    @BindView(R.id.vp_transaction)
    public ViewPager vpTransaction;
    public BuyAccountFragment buyAccountFragment;
    public MyTransactionFragment myTransactionFragment;
    public TransactionNoticeFragment transactionNoticeFragment;
    public TextView tabBuyAccount, tabMyTransaction, tabTransactionNotice;
    public Unbinder unbinder;
    public String logTag = "ShopFragment";

    /**
     * The order of these titles sets the tab order, and the getTitleView indexes 0 to 2 below rely
     * on there being exactly three.
     */
    public final String[] tabTitles = new String[]{"买号", "我的交易", "交易须知"};

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_shop, null);
        unbinder = ButterKnife.bind(this, view);
        CommonUtils.logDebug(logTag, "ShopFragment的生命周期-------onCreateView()");

        // The adapter gets the child fragment manager, so its pages are managed under this
        // fragment.
        vpTransaction.setAdapter(new ShopPagerAdapter(this, getChildFragmentManager()));
        tablayoutTransaction.setViewPager(vpTransaction, tabTitles);

        // Title views can only be fetched after setViewPager has created the tabs.
        tabBuyAccount = tablayoutTransaction.getTitleView(0);
        tabMyTransaction = tablayoutTransaction.getTitleView(1);
        tabTransactionNotice = tablayoutTransaction.getTitleView(2);

        // Only the first tab gets 16 size and bold at creation, because it is the page shown
        // first.
        tabBuyAccount.setTextSize(16);
        tabBuyAccount.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        vpTransaction.addOnPageChangeListener(new ShopPageChangeListener(this));
        tablayoutTransaction.setOnTabSelectListener(new ShopTabSelectListener(this));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        CommonUtils.logDebug(logTag, "ShopFragment的生命周期-------onDestroyView()");
        // After this call, tablayoutTransaction and vpTransaction are null until onCreateView
        // binds them again.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        CommonUtils.logDebug(logTag, "ShopFragment的生命周期-------onResume()");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        CommonUtils.logDebug(logTag, "ShopFragment的生命周期-------setUserVisibleHint()" + isVisibleToUser);
    }

}
