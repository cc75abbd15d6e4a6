/*
 * Shows a two-tab trade screen. onCreateView inflates the layout and binds its views. It then
 * gives the view pager a TransactionPagerAdapter built from this fragment, the child fragment
 * manager and two tab titles, and links the sliding tab strip to that pager. onDestroyView
 * releases the bindings so the fragment stops holding views once its view is gone.
 */
package com.galsavel.gameapp.ui.activity.transaction.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.galsavel.gameapp.R;

import app.transaction2.TransactionPagerAdapter;

/**
 * 交易
 */
public class TransactionFragment extends Fragment {

    @BindView(R.id.shop_slidingtablayout)
    public SlidingTabLayout shopSlidingtablayout;
    @BindView(R.id.shop_viewpager)
    public ViewPager shopViewpager;
    @BindView(R.id.ll_notfiy)
    public LinearLayout llNotfiy; // 通知

    public Unbinder unbinder;

    public SoldFragment soldFragment;
    public BoughtFragment boughtFragment;

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // With a null root, the layout root's own layout parameters are not applied; the returned
        // view is attached by the fragment manager.
        View view = inflater.inflate(R.layout.fragment_transaction_transaction, null);

        unbinder = ButterKnife.bind(this, view);
        // 指定 TabLayout 标题
        String[] tabTitles = {"我买到的","我卖出的"};
        shopViewpager.setAdapter(new TransactionPagerAdapter(this, getChildFragmentManager(), tabTitles));

        // 将 TabLayout 和 ViewPager 绑定
        shopSlidingtablayout.setViewPager(shopViewpager, tabTitles);
        // 然后设置你想要的大小
        shopSlidingtablayout.setIndicatorWidth(20);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling after unbind keeps a repeated onDestroyView from calling unbind twice, which
        // would throw "Bindings already cleared."
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
