/*
 * Download manager screen that lists the entries held by the DownloadManager singleton in a
 * RecyclerView. When there are none it shows an error/empty layout. onCreate inflates and binds
 * the layout, then calls initView, initData and initListener. initView builds the adapter that
 * initData fills, so that order matters. The back icon finishes the activity, and each resume
 * redraws the list.
 */
package com.galsavel.gameapp.download;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivity;
import com.galsavel.gameapp.download.adapter.DownloadManagerAdapter;
import com.galsavel.gameapp.download.manager.DownloadManager;

import java.util.ArrayList;
import java.util.List;

import app.util2.StatusBarUtils;
import app.util2.CommonUtils;

import com.galsavel.gameapp.uitls.shadow.OtherUtils;

public class DownloadManageActivity extends BaseActivity {

    private static String TAG = "DownloadManageActivity";

    @BindView(R.id.status_bar)
    public View status_bar;

    @BindView(R.id.tv_table_title)
    public TextView tv_table_title;

    @BindView(R.id.iv_back)
    public ImageView ivBack;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.layout_error)
    public RelativeLayout layout_error;

    /**
     * Starts as the empty list handed to the adapter in initView. When downloads exist, initData
     * repoints it to the manager's list and copies each entry into the adapter with addData.
     */
    private List<DownloadInfo> infos = new ArrayList<>();
    private DownloadManagerAdapter manageAdapter;

    private void initData() {
        try {
            // A count above zero shows the list; zero switches to the empty layout instead.
            if (DownloadManager.getInstance().getDownloadListCount() > 0) {
                infos = DownloadManager.getInstance().getDownloadlist();
                for (DownloadInfo downloadInfo : infos) {
                    manageAdapter.addData(downloadInfo);
                }
                recyclerView.setVisibility(View.VISIBLE);
                layout_error.setVisibility(View.GONE);
            } else {
                infos.clear();
                // Resets the adapter to the now-empty list, so no stale rows remain.
                manageAdapter.setNewData(infos);
                recyclerView.setVisibility(View.GONE);
                layout_error.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        tv_table_title.setText("下载管理");
        StatusBarUtils.fitStatusBar(this, status_bar);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // showErrorLayout is passed to the adapter as a callback that hides the list and shows the
        // empty layout.
        manageAdapter = new DownloadManagerAdapter(this, infos, this::showErrorLayout);
        recyclerView.setAdapter(manageAdapter);
    }

    private void showErrorLayout() {
        recyclerView.setVisibility(View.GONE);
        layout_error.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.logDebug(TAG, "onCreate");
        setContentView(R.layout.activity_download_manage);
        ButterKnife.bind(this);
        // initView must run first, because initData dereferences manageAdapter and would throw
        // while it is still null.
        initView();
        initData();
        initListener();
    }

    @Override
    public void onDestroy() {
        // Drops the adapter reference before the framework teardown.
        if (OtherUtils.isNotEmpty(manageAdapter)) manageAdapter = null;
        super.onDestroy();
    }

    private void initListener() {
        ivBack.setOnClickListener(this::finishActivity);
    }

    public void finishActivity(View view) {
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // Redraws every row against the adapter's current data each time the screen returns to the
        // foreground; manageAdapter is non-null here because onCreate always runs first.
        manageAdapter.notifyDataSetChanged();
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
