/*
 * Shows the download ranking list. onCreateView binds the views and attaches a
 * DownLoadRankingAdapter to a vertical RecyclerView. It registers DownloadRankingListener
 * instances for item clicks, refresh and load-more, puts a retry listener on the error layout, and
 * sends the first request. Every response comes into requestCallback, which branches on the period
 * tag: "downLoadRanking" replaces the adapter data and "downLoadRankingLoadMore" appends to it.
 * Both branches build GameItem objects from the same JSON shape, and they check smartRefreshLayout
 * for null because onDestroyView's unbind sets it to null.
 */
package com.galsavel.gameapp.ui.fragment.findgame.newService;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.util2.StringHelper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.ui.findgame.DownloadRankingListener;
import app.ui.findgame.DownloadRankingRetryClickListener;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;

import model.GameItem;

import network.ApiUrls;
import network.NetKit;

import callback.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util2.CommonUtils;

public class DownLoadRankingFragment extends Fragment {
    /**
     * Set in onCreateView and released in onDestroyView, where unbinding sets the bound view
     * fields to null.
     */
    public Unbinder unbinder;
    public DownLoadRankingAdapter adapter;
    /**
     * Starts at 1, and only the empty-result path of the first-page response reads it.
     */
    public int page = 1;
    @BindView(R.id.todServiceRecyclerView)
    public RecyclerView todServiceRecyclerView;
    @BindView(R.id.smartRefreshLayout)
    public RefreshViewLayout smartRefreshLayout;
    @BindView(R.id.layout_error)
    public RelativeLayout layoutError;

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent, so its root layout params are not resolved
        // against container.
        View view = inflater.inflate(R.layout.fragment_tod_service, null);
        // The @BindView fields are null until this call, so it has to come before any of them is
        // used below.
        unbinder = ButterKnife.bind(this, view);

        adapter = new DownLoadRankingAdapter(getActivity());
        todServiceRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        todServiceRecyclerView.setAdapter(adapter);
        // Click, refresh and load-more each get their own DownloadRankingListener that holds this
        // fragment.
        adapter.setOnItemClickListener(new DownloadRankingListener(this));
        requestFirstPage();

        // The refresh listener is assigned to the public field directly, while load-more goes
        // through its setter.
        smartRefreshLayout.refreshListener = new DownloadRankingListener(this);
        smartRefreshLayout.setOnLoadMoreListener(new DownloadRankingListener(this));


        layoutError.setOnClickListener(new DownloadRankingRetryClickListener(this));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check together with the reset skips unbind on a repeated call, since the
        // binding throws when it is cleared twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Always asks for page "1" with type_id "2", whatever the page field holds. The tag
     * "downLoadRanking" sends the answer to the replace branch of requestCallback.
     */
    public final void requestFirstPage() {
        HashMap map = StringHelper.mapOf("type_id", "2");
        map.put("page", String.valueOf(1));
        NetKit.post2(ApiUrls.downLoadRankingUrl, requestCallback, map, "downLoadRanking");
    }

    /**
     * Serves as the loop start and as the empty threshold when reading the first-page data array.
     */
    public static final int defaultValue = 0;
    /**
     * One callback handles both first-page and load-more answers, using the period string given to
     * NetKit.post2 to pick the branch. A response with any other period is ignored.
     */
    public ResultCallback requestCallback = new ResultCallback() {
        @Override
        public final void onSuccess2(String data, String period) {
            if (period.equals("downLoadRanking")) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // code and msg are read before any branching, so a missing key throws
                    // JSONException and goes to the catch below.
                    int code = (int) jsonObject.get("code");
                    String msg = (String) jsonObject.get("msg");
                    // A non-200 code on the first page does nothing here, and the indicator is
                    // stopped by onFinish2.
                    if (code == 200) {
                        if (smartRefreshLayout != null){
                            smartRefreshLayout.finishRefresh();
                        }
                        JSONArray dataArr = jsonObject.getJSONArray("data");
                        List<GameItem> list = new ArrayList<>();
                        if (dataArr.length() > defaultValue) {
                            for (int i = defaultValue; i < dataArr.length(); i++) {
                                GameItem item = new GameItem();
                                // getInt and getString throw when a field is missing. One
                                // incomplete entry therefore abandons the whole page, and the
                                // adapter keeps its previous data.
                                item.gameId = dataArr.getJSONObject(i).getInt("game_id");
                                item.gameName = dataArr.getJSONObject(i).getString("game_name");
                                item.intercept = dataArr.getJSONObject(i).getString("intercept");
                                item.icon = dataArr.getJSONObject(i).getString("icon");
                                item.typeName = dataArr.getJSONObject(i).getString("type_name");
                                item.discount = dataArr.getJSONObject(i).getString("discount");
                                item.serverTime = dataArr.getJSONObject(i).getString("server_time");

                                // Tag arrays are optional: a key_tag or tag that is missing or not
                                // an array gives an empty list, so every item built here has
                                // non-null tags and keyTags.
                                JSONArray keyTagArray = dataArr.optJSONObject(i).optJSONArray("key_tag");
                                JSONArray tagArray = dataArr.optJSONObject(i).optJSONArray("tag");

                                ArrayList<String> keyTagList = new ArrayList<>();
                                if (keyTagArray != null && keyTagArray.length() > 0) {
                                    // Elements are copied in order with optString, so key_tag
                                    // ["a","b"] gives keyTags [a, b].
                                    for (int j = 0; j < dataArr.optJSONObject(i).optJSONArray("key_tag").length(); j++) {
                                        keyTagList.add(dataArr.optJSONObject(i).optJSONArray("key_tag").optString(j));
                                    }
                                }
                                ArrayList<String> tagList = new ArrayList<>();
                                if (tagArray != null && tagArray.length() > 0) {
                                    for (int j = 0; j < dataArr.optJSONObject(i).optJSONArray("tag").length(); j++) {
                                        tagList.add(dataArr.optJSONObject(i).optJSONArray("tag").optString(j));
                                    }
                                }
                                item.keyTags = keyTagList;
                                item.tags = tagList;
                                list.add(item);
                            }
                            if (list.size() > 0) {
                                // setNewData replaces the whole list, so a refresh drops any rows
                                // that load-more added earlier.
                                adapter.setNewData(list);
                            }
                        } else {
                            // An empty first page clears the list and shows
                            // public_null_service_empty_view.
                            if (page == 1) {
                                adapter.setNewData(list);
                                adapter.setEmptyView(R.layout.public_null_service_empty_view);
                            }else {
                                Objects.requireNonNull(adapter.getLoadMoreModule());
                            }
                        }
                    }
                } catch (JSONException e) {
                    // On malformed JSON, finishRefresh() and finishLoadMore() are both called, the same pair as onFinish2
                    // and onFailure use.
                    if (smartRefreshLayout != null){
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }
                    e.printStackTrace();
                }
            } else if (period.equals("downLoadRankingLoadMore")) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = (int) jsonObject.get("code");
                    String msg = (String) jsonObject.get("msg");
                    if (code == 200) {
                        if (smartRefreshLayout != null){
                            // This stops only the load-more indicator; both indicators are stopped
                            // again in onFinish2.
                            smartRefreshLayout.finishLoadMore();
                        }
                        JSONArray dataArr = jsonObject.getJSONArray("data");
                        List<GameItem> list = new ArrayList<>();
                        if (dataArr.length() > 0) {
                            for (int i = 0; i < dataArr.length(); i++) {
                                GameItem item = new GameItem();
                                item.gameId = dataArr.getJSONObject(i).getInt("game_id");
                                item.gameName = dataArr.getJSONObject(i).getString("game_name");
                                item.intercept = dataArr.getJSONObject(i).getString("intercept");
                                item.icon = dataArr.getJSONObject(i).getString("icon");
                                item.typeName = dataArr.getJSONObject(i).getString("type_name");
                                item.discount = dataArr.getJSONObject(i).getString("discount");
                                item.serverTime = dataArr.getJSONObject(i).getString("server_time");
                                JSONArray keyTagArray = dataArr.optJSONObject(i).optJSONArray("key_tag");
                                JSONArray tagArray = dataArr.optJSONObject(i).optJSONArray("tag");

                                ArrayList<String> keyTagList = new ArrayList<>();
                                if (keyTagArray != null && keyTagArray.length() > 0) {
                                    for (int j = 0; j < dataArr.optJSONObject(i).optJSONArray("key_tag").length(); j++) {
                                        keyTagList.add(dataArr.optJSONObject(i).optJSONArray("key_tag").optString(j));
                                    }
                                }
                                ArrayList<String> tagList = new ArrayList<>();
                                if (tagArray != null && tagArray.length() > 0) {
                                    for (int j = 0; j < dataArr.optJSONObject(i).optJSONArray("tag").length(); j++) {
                                        tagList.add(dataArr.optJSONObject(i).optJSONArray("tag").optString(j));
                                    }
                                }
                                item.keyTags = keyTagList;
                                item.tags = tagList;
                                list.add(item);
                            }
                            // addData appends after the existing rows, and the adapter numbers
                            // ranks by index, so the new rows continue the count: with 20 rows
                            // loaded, 10 more show ranks 21 to 30.
                            adapter.addData(list);
                        } else {
                            // An empty page leaves the list unchanged and only shows a toast.
                            CommonUtils.showToast("已经到底了~");
                        }
                    }else {
                        // A non-200 code on load-more calls both finishRefresh() and finishLoadMore() and shows the
                        // server's msg.
                        if (smartRefreshLayout != null){
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                        }
                        // msg is shown exactly as the server sent it.
                        CommonUtils.showToast(msg);
                    }
                } catch (JSONException e) {
                    if (smartRefreshLayout != null){
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }
                    e.printStackTrace();
                }
            }
        }

        @Override
        public final void onFinish2() {
            // Runs after every response and calls finishRefresh() and finishLoadMore() whatever the outcome.
            if (smartRefreshLayout != null) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        }

        @Override
        public final void onFailure(String data, String period) {
            // A failure only stops both indicators; neither the list nor layoutError is changed.
            if (smartRefreshLayout != null) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        }
    };

}
