/*
 * Fragment on BaseFragment whose only non-empty member returns the shared
 * refresh-plus-RecyclerView layout; its network callbacks and its initView, initListener and
 * initData hooks have empty bodies.
 */
package com.galsavel.gameapp.ui.activity.order.fragment;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseFragment;

public class RebateOrderFragment extends BaseFragment {
    @Override
    public void onSuccess2(String json, String message) {

    }

    @Override
    public void onFailure(String json, String message) {

    }

    @Override
    public void onFinish2() {

    }

    @Override
    public int getLayout() {
        return R.layout.layout_refresh_recyclerview;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }
}
