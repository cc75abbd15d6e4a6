/*
 * Lists download records from the local database and shows an error layout when none match.
 * onCreate binds the views, then loads data and sets up the title, layout manager and back button.
 * Each resume registers a shared empty count observer once per process, restarts and refreshes the
 * adapter, and queries again; each pause calls the adapter's delete. Deleting an item goes through
 * DownloadManager and then reloads the list.
 */
package com.galsavel.gameapp.ui.activity.download;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivity;
import com.galsavel.gameapp.bean.DownInfoBean;
import com.galsavel.gameapp.manager.DownloadManager;
import com.galsavel.gameapp.observer.DownloadNumObserver;
import com.galsavel.gameapp.ui.activity.download.adapter.DownloadManageAdapter;
import app.util2.DatabaseHolder;
import com.galsavel.gameapp.uitls.LogUtils;
import app.util2.StatusBarUtils;

import java.util.List;

import org.xutils.DbManager;

public class DownloadManageActivity extends BaseActivity {
    private static String TAG = "DownloadManageActivity";

    @BindView(R.id.status_bar)
    View status_bar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_table_title)
    TextView tv_table_title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_error)
    RelativeLayout layout_error;

    private DbManager dbManager;
    /**
     * Created on the first non-empty query and reused afterwards, so it stays null while no
     * matching record has been found.
     */
    private DownloadManageAdapter manageAdapter;

    // Held statically so that it keeps no activity alive. Registered once per process.
    private static final DownloadNumObserver NUM_OBSERVER = new DownloadNumObserver() {
        @Override
        public void onDownloadNumChanged(int number) {
        }
    };
    private static boolean numObserverAdded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.d(TAG, "onCreate");
        setContentView(R.layout.activity_download_manage);
        // Binding must follow setContentView, because the views are looked up in the window's
        // decor view, and must come before the init calls that use the fields.
        ButterKnife.bind(this);

        dbManager = DatabaseHolder.getDatabase();

        initData();
        initView();
        initListener();
    }

    private void initView() {
        tv_table_title.setText("下载管理");
        StatusBarUtils.fitStatusBar(this, status_bar);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    }

    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtils.d(TAG, "onStop");
    }

    private void initData() {
        try {
            //获取满足查询条件的数据信息（status为1、2、4、5、6）
            List<DownInfoBean> dbList = dbManager.selector(DownInfoBean.class).where("status", "=", 1).or("status", "=", 2).or("status", "=", 6).or("status", "=", 5).or("status", "=", 4).findAll();
            // A null or empty result hides the list and shows layout_error; the adapter, if one
            // exists, keeps its older data.
            if (dbList != null && dbList.size() > 0) {
                if (manageAdapter == null) {
                    manageAdapter = new DownloadManageAdapter(dbList);
                    recyclerView.setAdapter(manageAdapter);
                } else {
                    manageAdapter.setNewData(dbList);
                }

                // 下载Item中的删除按钮监听回调
                manageAdapter.setOnItemDeleteClickLitener(new DownloadManageAdapter.OnItemDeleteClickLitener() {
                    @Override
                    public void onItemDeleteClick(View view, int position, DownInfoBean model) {
                        DownloadManager.getInstance().delete(model);
                        LogUtils.d(TAG, "删除的对象：" + model.game_name + "删除的下标" + position);
                        // Re-querying after the delete refreshes the list; if it removed the last
                        // matching record, the list is hidden and the error layout shown.
                        initData();
                    }
                });

                // 下载Item中的下载图标监听回调
                manageAdapter.setOnItemDownClickLitener(new DownloadManageAdapter.OnItenDownClickLitener() {
                    @Override
                    public void onItemDownClick(View view, int position, DownInfoBean model) {
                        LogUtils.d(TAG, "点击了暂停位置~" + position);
                    }
                });

                recyclerView.setVisibility(View.VISIBLE);
                layout_error.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.GONE);
                layout_error.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        LogUtils.d(TAG, "走了下载页面的onPause~");

        if (manageAdapter != null) {
            // Paired with start() in onResume; both are skipped until a non-empty load has created
            // the adapter.
            manageAdapter.delete();
        }

        super.onPause();
    }

    @Override
    protected void onResume() {
        LogUtils.d(TAG, "onResume");

        // One shared empty observer is registered on the first resume only, and this class never removes it.
        if (!numObserverAdded) {
            DownloadManager.getInstance().addDownloadNumObserver(NUM_OBSERVER);
            numObserverAdded = true;
        }
        DownloadManager.getInstance().getNum();

        if (manageAdapter != null) {
            manageAdapter.start();
            // Redraws the current data first; initData below then replaces it with a fresh query.
            manageAdapter.notifyDataSetChanged();
        }

        initData();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        LogUtils.d(TAG, "走了下载页面销毁的方法~");
        super.onDestroy();
    }
}
