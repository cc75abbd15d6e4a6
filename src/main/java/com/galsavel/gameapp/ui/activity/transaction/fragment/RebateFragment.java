/*
 * Presents rebate orders as a ViewPager driven by five TextView tabs rather than a tab layout
 * widget. onCreateView binds the views and attaches one RebateTabClickListener to all five tabs.
 * It then gives the pager a RebateOrderPagerAdapter with five titles and adds a
 * RebatePageChangeListener. The static updateTabColors maps a page index to five colors and hands
 * them to setTabColor, which recolors every tab through CommentViewUtils. The bindings must exist
 * when updateTabColors runs, because setTabColor reads the TextView fields directly.
 */
package com.galsavel.gameapp.ui.activity.transaction.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.order.fragment.AllStateFragment;
import com.galsavel.gameapp.ui.activity.order.fragment.AuditedFragment;
import com.galsavel.gameapp.ui.activity.order.fragment.IssuedFragment;
import com.galsavel.gameapp.ui.activity.order.fragment.RejectedFragment;
import com.galsavel.gameapp.ui.activity.order.fragment.TobeauditedFragment;

import comment.CommentViewUtils;

import app.transaction2.RebateOrderPagerAdapter;
import app.transaction2.RebatePageChangeListener;
import app.transaction2.RebateTabClickListener;

public class RebateFragment extends Fragment {

    /**
     * None of these five page fields is assigned in this file; the pager adapter and both
     * listeners are built with this fragment, so they can reach them.
     */
    public AllStateFragment allStateFragment;
    public TobeauditedFragment tobeAuditedFragment;
    public AuditedFragment auditedFragment;
    public RejectedFragment rejectedFragment;
    public IssuedFragment issuedFragment;

    @BindView(R.id.rebateOrder_vp)
    public ViewPager rebateOrderVp;
    public Unbinder unbinder;
    @BindView(R.id.tv_allstate)
    public TextView tvAllstate;
    @BindView(R.id.tv_audited)
    public TextView tvAudited;
    @BindView(R.id.tv_tobe_issued)
    public TextView tvTobeIssued;
    @BindView(R.id.tv_rejected)
    public TextView tvRejected;
    @BindView(R.id.tv_issued)//已发放
            public TextView tvIssued;

    /**
     * Indices 0 to 4 give one tab order_rebate_tab_zi_color_true and the other four the false
     * color. For example, index 2 colors tvTobeIssued true and the rest false. Any other index
     * matches no case and leaves all colors unchanged.
     */
    public static void updateTabColors(RebateFragment fragment, int index) {
        // 将position转换为switch_key以筛选颜色
        int switchKey = index;
        switch (switchKey) {
            case 0:
                // "全部订单"选项卡被选中
                setTabColor(fragment, R.color.order_rebate_tab_zi_color_true, R.color.order_rebate_tab_zi_color_false, R.color.order_rebate_tab_zi_color_false, R.color.order_rebate_tab_zi_color_false, R.color.order_rebate_tab_zi_color_false);
                break;
            case 1:
                // "待审核"选项卡被选中
                setTabColor(fragment, R.color.order_rebate_tab_zi_color_false, R.color.order_rebate_tab_zi_color_true, R.color.order_rebate_tab_zi_color_false, R.color.order_rebate_tab_zi_color_false, R.color.order_rebate_tab_zi_color_false);
                break;
            case 2:
                // 待发放
                setTabColor(fragment, R.color.order_rebate_tab_zi_color_false, R.color.order_rebate_tab_zi_color_false, R.color.order_rebate_tab_zi_color_true, R.color.order_rebate_tab_zi_color_false, R.color.order_rebate_tab_zi_color_false);
                break;
            case 3:
                // "已驳回"选项卡被选中
                setTabColor(fragment, R.color.order_rebate_tab_zi_color_false, R.color.order_rebate_tab_zi_color_false, R.color.order_rebate_tab_zi_color_false, R.color.order_rebate_tab_zi_color_true, R.color.order_rebate_tab_zi_color_false);
                break;
            case 4:
                // "已发放"选项卡被选中
                setTabColor(fragment, R.color.order_rebate_tab_zi_color_false, R.color.order_rebate_tab_zi_color_false, R.color.order_rebate_tab_zi_color_false, R.color.order_rebate_tab_zi_color_false, R.color.order_rebate_tab_zi_color_true);
                break;
        }
    }

    /**
     * The parameters follow tab order all, audited, to-be-issued, rejected, issued, the same order
     * in which the TextViews are recolored. Every call sets all five tabs, so the previously
     * selected tab loses its highlight.
     */
    private static void setTabColor(RebateFragment fragment, int allColor, int auditedColor, int toBeIssuedColor, int rejectedColor, int issuedColor) {
        CommentViewUtils.applyFragmentTextColor(fragment, allColor, fragment.tvAllstate);
        CommentViewUtils.applyFragmentTextColor(fragment, auditedColor, fragment.tvAudited);
        CommentViewUtils.applyFragmentTextColor(fragment, toBeIssuedColor, fragment.tvTobeIssued);
        CommentViewUtils.applyFragmentTextColor(fragment, rejectedColor, fragment.tvRejected);
        CommentViewUtils.applyFragmentTextColor(fragment, issuedColor, fragment.tvIssued);
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transaction_rebate, null);
        unbinder = ButterKnife.bind(this,view);

        // A single listener instance, holding this fragment, serves all five tab TextViews.
        RebateTabClickListener tabClickListener = new RebateTabClickListener(this);
        tvAllstate.setOnClickListener(tabClickListener);
        tvAudited.setOnClickListener(tabClickListener);
        tvTobeIssued.setOnClickListener(tabClickListener);
        tvRejected.setOnClickListener(tabClickListener);
        tvIssued.setOnClickListener(tabClickListener);

        // Five labels, one per tab TextView. They go only to the pager adapter, since no tab
        // widget is linked here.
        String[] titles = {"\u5168\u90e8\u8ba2\u5355", "\u5f85\u5ba1\u6838", "\u5f85\u53d1\u653e", "\u5df2\u9a73\u56de", "\u5df2\u53d1\u653e"};

        RebateOrderPagerAdapter rebateOrderPagerAdapter = new RebateOrderPagerAdapter(this,getChildFragmentManager(),titles);
        rebateOrderVp.setAdapter(rebateOrderPagerAdapter);
        // The page-change listener is added after the adapter is set and is given this fragment,
        // so it can reach the fragment's public fields.
        rebateOrderVp.addOnPageChangeListener(new RebatePageChangeListener(this));

        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Once this runs, the TextView fields are null, so updateTabColors should be called only
        // between onCreateView and onDestroyView.
        unbinder.unbind();
    }

}
