/*
 * Lists the games recorded as downloaded and installed, reading them once from the DownloadManager
 * singleton when the view is created. onCreateView binds the views and attaches a MyGameAdapter.
 * It then either copies the list into the adapter's items or, when the list is null or empty,
 * shows an empty-state image and text. Nothing in this class reloads the list afterwards.
 * onDestroyView releases the bindings.
 */
package com.galsavel.gameapp.ui.activity.mine.mygame.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.download.DownloadInfo;
import com.galsavel.gameapp.download.manager.DownloadManager;
import com.galsavel.gameapp.ui.activity.mine.mygame.adapter.MyGameAdapter;

import java.util.List;

/**
 * 已经下载安装的游戏
 */
public class DownloadedGameFragment extends Fragment {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.tv_error)
    public TextView tvError;
    @BindView(R.id.iv_no_image)
    public ImageView ivNoImage;
    @BindView(R.id.layout_error)
    public RelativeLayout layoutError;

    public MyGameAdapter adapter;
    public Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View downLoadLayout = inflater.inflate(R.layout.fragment_downloaded_game_layout, null);
        unbinder = ButterKnife.bind(this, downLoadLayout);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MyGameAdapter(getActivity());
        recyclerView.setAdapter(adapter);

        List<DownloadInfo> downloadList = DownloadManager.getInstance().getDownloadInstalledlist();
        if (null != downloadList && downloadList.size() > 0) {
            // Clears first so that recreating the view does not duplicate entries. The items list
            // is changed directly, so notifyDataSetChanged is needed to redraw.
            adapter.items.clear();
            adapter.items.addAll(downloadList);
            adapter.notifyDataSetChanged();
            recyclerView.setVisibility(View.VISIBLE);
            layoutError.setVisibility(View.GONE);
        } else {
            // A null list and an empty list are handled the same way: the list is hidden and the
            // "no download record" message is shown.
            recyclerView.setVisibility(View.GONE);
            ivNoImage.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.download_null));
            tvError.setText("暂无下载记录");
            layoutError.setVisibility(View.VISIBLE);
        }
        return downLoadLayout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is released once and then nulled, because a second unbind throws.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
