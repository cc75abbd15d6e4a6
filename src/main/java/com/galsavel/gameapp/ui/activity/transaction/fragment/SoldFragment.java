/*
 * Shows sold-item records as a ViewPager under a WeTabLayout strip. onCreateView inflates
 * fragment_sold_layout and binds the pager and tab strip. It then builds a SoldPagerAdapter from
 * this fragment, the child fragment manager and seven titles, and hands the same titles to the tab
 * strip. onDestroyView calls unbind on the stored Unbinder after the superclass call.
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
import com.galsavel.gameapp.ui.fragment.transaction.iShellOut.AllTransactionOutRecord;
import com.galsavel.gameapp.ui.fragment.transaction.iShellOut.AlreadysoldOutRecord;
import com.galsavel.gameapp.ui.fragment.transaction.iShellOut.DeleteOutRecord;
import com.galsavel.gameapp.ui.fragment.transaction.iShellOut.InsaleOutRecord;
import com.galsavel.gameapp.ui.fragment.transaction.iShellOut.RejectedOutRecord;
import com.galsavel.gameapp.ui.fragment.transaction.iShellOut.TobePaidOutRecord;
import com.galsavel.gameapp.ui.fragment.transaction.iShellOut.TobeauditedOutRecord;
import com.galsavel.gameapp.ui.views.tablayout.WeTabLayout;

import app.transaction2.SoldPagerAdapter;

public class SoldFragment extends Fragment {

    /**
     * Seven page fields, matching the seven titles in count. None is assigned in this file; the
     * adapter receives this fragment and so can reach them.
     */
    public AllTransactionOutRecord allRecord;
    public InsaleOutRecord onSaleRecord;
    public AlreadysoldOutRecord soldRecord;
    public DeleteOutRecord deletedRecord;
    public TobeauditedOutRecord tobeAuditedRecord;
    public RejectedOutRecord rejectedRecord;//已驳回
    public TobePaidOutRecord toBePaidRecord ;//待付款

    @BindView(R.id.vp_all)
    public ViewPager vpAll;
    @BindView(R.id.tablayout_sllOut)
    public WeTabLayout tablayoutSllOut;
    public Unbinder unbinder;

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sold_layout, null);
        unbinder = ButterKnife.bind(this, view);
        // The same array instance feeds both the adapter and the tab strip, so labels and page
        // titles come from one source. Unlike in BoughtFragment, the titles are local here.
        String[] titles = {"\u5168\u90e8\u8bb0\u5f55", "\u5f85\u5ba1\u6838", "\u5df2\u9a73\u56de", "\u51fa\u552e\u4e2d", "\u5f85\u4ed8\u6b3e", "\u5df2\u552e\u51fa", "\u5df2\u4e0b\u67b6"};

        SoldPagerAdapter soldPagerAdapter = new SoldPagerAdapter(this, getChildFragmentManager(),titles);
        vpAll.setAdapter(soldPagerAdapter);

        tablayoutSllOut.setViewPager(vpAll, titles);

        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // unbinder is set only in onCreateView, so this depends on the view having been created
        // first.
        unbinder.unbind();
    }

}
