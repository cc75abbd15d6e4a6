/*
 * Shows a ViewPager of record pages under a WeTabLayout strip. onCreateView inflates
 * fragment_bought_layout and binds the pager and tab strip through ButterKnife. It then gives the
 * pager a BoughtPagerAdapter built from this fragment and its child fragment manager, and links
 * the tab strip to the pager with the four titles. onDestroyView releases the bindings through the
 * Unbinder stored in onCreateView.
 */
package com.galsavel.gameapp.ui.activity.transaction.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.fragment.transaction.iboughtit.AllTransactionRecord;
import com.galsavel.gameapp.ui.fragment.transaction.iboughtit.ShippedRecord;
import com.galsavel.gameapp.ui.fragment.transaction.iboughtit.ToBenPaidRecord;
import com.galsavel.gameapp.ui.fragment.transaction.iboughtit.TobeauditedRecord;
import com.galsavel.gameapp.ui.views.tablayout.WeTabLayout;

import app.transaction2.BoughtPagerAdapter;

public class BoughtFragment extends Fragment {

    /**
     * Nothing in this file assigns these four page fields; BoughtPagerAdapter receives this
     * fragment, so it can reach them.
     */
    public AllTransactionRecord allRecord;
    public TobeauditedRecord tobeAuditedRecord;
    public ToBenPaidRecord toBePaidRecord;
    public ShippedRecord shippedRecord;

    @BindView(R.id.vp_all)
    public ViewPager vpAll;
    @BindView(R.id.tablayout_record)
    public WeTabLayout tablayoutRecord;
    public Unbinder unbinder;
    /**
     * Four tab labels. Only the tab strip receives them; the adapter is built without titles.
     */
    public final String[] titles = {"\u5168\u90e8\u8bb0\u5f55", "\u5f85\u652f\u4ed8", "\u5df2\u5b8c\u6210", "\u5df2\u53d6\u6d88"};

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bought_layout, null);
        unbinder = ButterKnife.bind(this,view);

        BoughtPagerAdapter boughtPagerAdapter = new BoughtPagerAdapter(this,getChildFragmentManager());
        vpAll.setAdapter(boughtPagerAdapter);

        // This runs after setAdapter, so the strip is linked to a pager that already has its
        // pages.
        tablayoutRecord.setViewPager(vpAll,titles);
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
