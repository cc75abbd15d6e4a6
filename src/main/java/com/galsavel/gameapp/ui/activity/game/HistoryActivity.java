/*
 * Shows a paged list of one game's past activities. onCreate reads a game id and a serialized game
 * item from the launching intent, wires the adapter and listeners, and calls requestRanking.
 * requestRanking posts the game id and the current pageIndex with a request tag. rankingCallback
 * parses the JSON reply into ActivityBean objects and, by that tag, either replaces the adapter's
 * data or appends to it. The failure paths and onFinish2 close the refresh and load-more
 * indicators on smartRefreshLayout. The listener objects each receive this activity, whose gameId,
 * pageIndex and adapter fields are public.
 */
package com.galsavel.gameapp.ui.activity.game;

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

import com.android.widget.refresh.RefreshViewLayout;
import com.android.widget.refresh.SmartRefreshLayout;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivity;
import com.galsavel.gameapp.ui.activity.game.adapter.HistoryAdapter;

import network.ApiUrls;
import network.NetKit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import app.listener.HistoryFinishListener;
import app.listener.HistoryReloadListener;
import app.listener.HistoryItemClickListener;
import app.listener.HistoryRefreshListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util2.StatusBarUtils;
import app.util2.CommonUtils;

import model.ActivityBean;
import model.GameDetailsBean;

import callback.ResultCallback;

public class HistoryActivity extends BaseActivity {
    /**
     * Fields annotated with BindView are filled by ButterKnife.bind in onCreate and are null
     * before that call, so nothing may read them earlier.
     */
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.iv_back)
    public ImageView imageViewBack;
    @BindView(R.id.smartRefreshLayout)
    public RefreshViewLayout smartRefreshLayout;
    @BindView(R.id.tv_table_title)
    public TextView tvTableTitle;

    @BindView(R.id.status_bar)
    public View statusBar;

    /**
     * Created in onCreate. First-page responses replace its data, and load-more responses extend
     * it.
     */
    public HistoryAdapter adapter;
    @BindView(R.id.layout_error)
    public RelativeLayout layoutError;

    /**
     * The order matters. setContentView must precede bind, bind must precede any use of a view
     * field, and gameId must be read before requestRanking puts it into the request map.
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        ButterKnife.bind(this);
        // A missing extra leaves gameId null, and the HashMap in requestRanking accepts that null
        // value.
        gameId = getIntent().getStringExtra("gameId");
        tvTableTitle.setText("历史活动");

        StatusBarUtils.fitStatusBar(this, statusBar);
        adapter = new HistoryAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // gameItem is only handed to the item click listener; a missing extra passes null there.
        GameDetailsBean gameItem = (GameDetailsBean) getIntent().getSerializableExtra("gameItem");
        imageViewBack.setOnClickListener(new HistoryFinishListener(this));
        adapter.setOnItemClickListener(new HistoryItemClickListener(this,gameItem));
        // The first page is requested before the refresh and load-more listeners are attached, so
        // the initial load does not depend on them.
        requestRanking();
        // One listener class serves both pull-to-refresh, assigned straight to the refreshListener
        // field, and load-more, as two separate instances that each hold this activity.
        smartRefreshLayout.refreshListener=new HistoryRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(new HistoryRefreshListener(this));
        layoutError.setOnClickListener(new HistoryReloadListener(this));

    }

    public String gameId;
    /**
     * The 1-based page number, sent as the page parameter as text (2 becomes "2"). The first-page
     * branch of rankingCallback checks for exactly 1 to decide whether to show the empty view.
     */
    public int pageIndex = 1;

    /**
     * Builds a fresh map on each call, so it always sends the current gameId and pageIndex. The
     * tag "downLoadRanking" routes the reply to the first branch of rankingCallback.
     */
    public final void requestRanking() {
        HashMap<String, String> map = new HashMap<>();
        map.put("game_id", gameId);
        map.put("page", String.valueOf(pageIndex));
        NetKit.post2(ApiUrls.HISTORY_ACTIVITY_LIST, rankingCallback, map, "downLoadRanking");
    }

    // Handles both the first-page and the load-more responses, told apart by the request tag.
    public ResultCallback rankingCallback = new ResultCallback() {
        @Override
        public final void onSuccess2(String result, String tag) {
            if (tag.equals("downLoadRanking")) {
                try {
                    JSONObject obj = new JSONObject(result);
                    // code is cast to int and msg to String, and only code 200 counts as success.
                    // In this branch, any other code leaves the list and the indicators untouched.
                    int code = (int) obj.get("code");
                    String msg = (String) obj.get("msg");
                    if (code == 200) {
                        JSONArray arr = obj.getJSONArray("data");

                        ArrayList<ActivityBean> list = new ArrayList<>();
                        // Every array element must carry all fourteen keys read below. A missing
                        // key, or a value that can't be read as the requested type, raises
                        // JSONException and jumps to the catch, so no item from that page reaches
                        // the adapter.
                        if (arr.length() > 0) {
                            for (int i = 0; i < arr.length(); i++) {
                                ActivityBean bean = new ActivityBean();
                                bean.setId(arr.getJSONObject(i).getInt("id"));
                                bean.setTitle(arr.getJSONObject(i).getString("title"));
                                bean.setContent(arr.getJSONObject(i).getString("content"));
                                bean.setIntroduce(arr.getJSONObject(i).getString("introduce"));
                                bean.setBt_type_id(arr.getJSONObject(i).getInt("bt_type_id"));
                                bean.setStarttime(arr.getJSONObject(i).getInt("starttime"));
                                bean.setEndtime(arr.getJSONObject(i).getInt("endtime"));
                                bean.setPid_type(arr.getJSONObject(i).getInt("pid_type"));
                                bean.setActivity_description(arr.getJSONObject(i).getString("activity_description"));
                                bean.setActivity_time(arr.getJSONObject(i).getString("activity_time"));
                                bean.setReward_type_name(arr.getJSONObject(i).getString("reward_type_name"));
                                bean.setType_name(arr.getJSONObject(i).getString("type_name"));
                                bean.setHerf(arr.getJSONObject(i).getString("hearf"));
                                bean.setTime_state(arr.getJSONObject(i).getString("time_state"));
                                list.add(bean);
                            }
                            if (list.size() > 0) {
                                // setNewData replaces whatever the adapter held, so a reply routed
                                // here drops the items from earlier pages.
                                adapter.setNewData(list);
                            }
                        } else {
                            // An empty data array on page 1 shows the empty-history layout instead
                            // of a list.
                            if (pageIndex == 1) {
                                adapter.setEmptyView(R.layout.public_null_history_empty_view);
                            } else {
                                Objects.requireNonNull(adapter.getLoadMoreModule());
                            }
                        }
                    }
                } catch (JSONException e) {
                    // On a parse error both indicators are closed; the null check guards against a
                    // view field that was never bound.
                    if (smartRefreshLayout != null) {
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }
                    e.printStackTrace();
                }
            } else if (tag.equals("downLoadRankingLoadMore")) {
                try {
                    JSONObject obj = new JSONObject(result);
                    int code = (int) obj.get("code");
                    String msg = (String) obj.get("msg");
                    if (code == 200) {
                        JSONArray arr = obj.getJSONArray("data");
                        ArrayList<ActivityBean> list = new ArrayList<>();
                        if (arr.length() > 0) {
                            for (int i = 0; i < arr.length(); i++) {
                                ActivityBean bean = new ActivityBean();
                                bean.setId(arr.getJSONObject(i).getInt("id"));
                                bean.setTitle(arr.getJSONObject(i).getString("title"));
                                bean.setContent(arr.getJSONObject(i).getString("content"));
                                bean.setIntroduce(arr.getJSONObject(i).getString("introduce"));
                                bean.setBt_type_id(arr.getJSONObject(i).getInt("bt_type_id"));
                                bean.setStarttime(arr.getJSONObject(i).getInt("starttime"));
                                bean.setEndtime(arr.getJSONObject(i).getInt("endtime"));
                                bean.setPid_type(arr.getJSONObject(i).getInt("pid_type"));
                                bean.setActivity_description(arr.getJSONObject(i).getString("activity_description"));
                                bean.setActivity_time(arr.getJSONObject(i).getString("activity_time"));
                                bean.setReward_type_name(arr.getJSONObject(i).getString("reward_type_name"));
                                bean.setType_name(arr.getJSONObject(i).getString("type_name"));
                                // Reads the same hearf key as the first branch, through setHearf
                                // rather than setHerf.
                                bean.setHearf(arr.getJSONObject(i).getString("hearf"));
                                bean.setTime_state(arr.getJSONObject(i).getString("time_state"));
                                list.add(bean);
                            }
                            // Load-more replies are appended after the existing items instead of
                            // replacing them.
                            adapter.addData(list);
                        } else {
                            // An empty array here means there are no further pages, and the only
                            // effect is a toast.
                            CommonUtils.showToast("已经到底了~");
                        }
                    } else {
                        // Unlike the first branch, a non-200 code here closes both indicators and
                        // shows the server's msg as a toast.
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                        }
                        CommonUtils.showToast(msg);
                    }
                } catch (JSONException e) {
                    if (smartRefreshLayout != null) {
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }
                    e.printStackTrace();
                }
            }
        }

        @Override
        public final void onFailure(String errorInfo, String tag) {
            if (smartRefreshLayout != null) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        }

        @Override
        public final void onFinish2() {
            if (smartRefreshLayout != null) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        }
    };
}
