/*
 * Hosts the screen listing the user's own trades. onCreateView only binds the views and wires the
 * login button, and onResume chooses which of two layouts is visible. On a resume with a user
 * present, a new MyTransactionPagerAdapter built on the child fragment manager is attached. The
 * pager and the two titles are then handed to WeTabLayout.
 */
package com.galsavel.gameapp.ui.fragment.transaction.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.transaction.fragment.BoughtFragment;
import com.galsavel.gameapp.ui.activity.transaction.fragment.SoldFragment;
import com.galsavel.gameapp.ui.views.tablayout.WeTabLayout;

import app.transaction.MyTransactionLoginClickListener;
import app.transaction.MyTransactionPagerAdapter;

import app.util2.AuthUtils;

/**
 * Shows either the bought/sold tabs or a login prompt, depending on AuthUtils.getUser.
 * This is rechecked on every resume.
 */
public class MyTransactionFragment extends Fragment {

    @BindView(R.id.tablayout_my)
    public WeTabLayout tabLayout;
    @BindView(R.id.vp_my)
    public ViewPager vpMy;
    @BindView(R.id.ll_login)
    public LinearLayout llLogin;
    @BindView(R.id.rl_nologin)
    public RelativeLayout rlNoLogin;
    @BindView(R.id.tv_login)
    public TextView tvLogin;

    public Unbinder unbinder;
    public BoughtFragment boughtFragment;
    public SoldFragment soldFragment;

    /**
     * Two tab titles, bought first and sold second, passed to setViewPager together with the
     * pager.
     */
    public final String[] titles = new String[]{"我买到的", "我卖出的"};

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_transaction_my_transaction, null);
        unbinder = ButterKnife.bind(this, inflate);
        // The listener gets this fragment, the only route from the logged-out prompt to a login
        // action.
        tvLogin.setOnClickListener(new MyTransactionLoginClickListener(this));
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets every bound view field to null. unbinder keeps its reference afterwards.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked at each resume rather than once in onCreateView, so a login that happens while
        // the fragment is in the background shows the tabs when it returns.
        if (AuthUtils.getUser() != null) {
            // Runs on every logged-in resume, so the pager gets a new adapter and the tab layout
            // is attached again each time.
            vpMy.setAdapter(new MyTransactionPagerAdapter(this, getChildFragmentManager()));
            tabLayout.setViewPager(vpMy, titles);
            llLogin.setVisibility(View.VISIBLE);
            rlNoLogin.setVisibility(View.GONE);
        } else {
            llLogin.setVisibility(View.GONE);
            rlNoLogin.setVisibility(View.VISIBLE);
        }
    }

}
