/*
 * Inflates a layout holding a refresh layout and a list and binds those views, without loading
 * data or setting an adapter, then releases the bindings when its view is destroyed.
 */
package com.galsavel.gameapp.ui.fragment.findgame.newHome;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsavel.gameapp.R;

/**
 * 人气榜单
 **/
public class PopularityRankingFragment extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.popularitySmart)
    SmartRefreshLayout popularitySmart;
    @BindView(R.id.popularityRecyclerView)
    RecyclerView popularityRecyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_popularity, null);
        // The returned Unbinder is kept so that onDestroyView can clear the bound view fields.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
