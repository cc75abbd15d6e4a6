/*
 * Shows the buyer and seller instructions as two tabs over a ViewPager. onCreateView binds the tab
 * layout and pager, then attaches a TransactionNoticePagerAdapter built with this fragment and the
 * child fragment manager. Only after that does it pass the pager and titles to WeTabLayout.
 * onDestroyView releases the bindings through the stored unbinder.
 */
package com.galsavel.gameapp.ui.fragment.transaction.home;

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
import com.galsavel.gameapp.ui.fragment.transaction.purchaseInstructions.NoticeToBuyerFragment;
import com.galsavel.gameapp.ui.fragment.transaction.purchaseInstructions.NoticeToSellerFragment;
import com.galsavel.gameapp.ui.views.tablayout.WeTabLayout;

import app.transaction.TransactionNoticePagerAdapter;

public class TransactionNoticeFragment extends Fragment {

    @BindView(R.id.tablayout_know)
    public WeTabLayout tabLayoutKnow;
    @BindView(R.id.vp_know)
    public ViewPager vpKnow;

    public Unbinder unbinder;
    public NoticeToBuyerFragment buyerNoticeFragment;
    public NoticeToSellerFragment sellerNoticeFragment;
    /**
     * Buyer tutorial first and seller tutorial second, one title per tab handed to setViewPager.
     */
    public final String[] titles = new String[]{"买家教程", "卖家教程"};

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transaction_notice, null);
        unbinder = ButterKnife.bind(this, view);
        // The child fragment manager scopes the nested pages to this fragment's lifecycle. The
        // adapter is set before the tabs are attached to the pager.
        vpKnow.setAdapter(new TransactionNoticePagerAdapter(this, getChildFragmentManager()));
        tabLayoutKnow.setViewPager(vpKnow, titles);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
