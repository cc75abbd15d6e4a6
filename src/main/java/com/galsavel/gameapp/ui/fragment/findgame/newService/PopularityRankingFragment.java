/*
 * Shows a ranked list of games in a pull-to-refresh list. onCreateView binds the views, wires the
 * adapter and listeners, and sends the first request. The shared callback parses each reply into
 * GameItem objects and picks its path by request tag: "PopularityRanking" replaces the list and
 * "downLoadRankingLoadMore" appends to it. Every callback path checks smartRefreshLayout for null,
 * because onDestroyView unbinds the views and clears that field while a reply may still be on its
 * way.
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

import app.ui.findgame.PopularityRankingListener;
import app.ui.findgame.PopularityRetryClickListener;

import com.android.widget.refresh.RefreshViewLayout;
import com.android.widget.refresh.SmartRefreshLayout;
import com.galsavel.gameapp.R;

import model.GameItem;

import network.ApiUrls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util2.CommonUtils;

import callback.ResultCallback;

import network.NetKit;

public class PopularityRankingFragment extends Fragment {
    /**
     * Constant zero, assigned in the static initializer at the end of the class.
     */
    public static final int DEFAULT_INDEX;
    /**
     * Created in onCreateView; the callback replaces its data on a first-page reply and appends to
     * it on a load-more reply.
     */
    public DownLoadRankingAdapter adapter;
    /**
     * Set by ButterKnife.bind and cleared in onDestroyView after unbinding, because a second
     * unbind call on the same binding throws IllegalStateException.
     */
    public Unbinder binding;
    /**
     * Starts at 1; the callback reads it when a ranking reply has an empty data array, and only
     * page 1 then shows the empty view.
     */
    public int page = 1;

    @BindView(R.id.layout_error)
    public RelativeLayout layoutError;

    /**
     * Declared as RefreshViewLayout but assigned to SmartRefreshLayout variables below, so it is
     * that type or a subclass; it is null before binding and after unbinding.
     */
    @BindView(R.id.smartRefreshLayout)
    public RefreshViewLayout smartRefreshLayout;

    @BindView(R.id.todServiceRecyclerView)
    public RecyclerView todServiceRecyclerView;

    /**
     * The request always sends type_id "1" and the literal page "1", so the page field does not
     * change what is asked for; for example, the map sent is {type_id=1, page=1}, and the tag
     * "PopularityRanking" sends the reply to the first branch of onSuccess2.
     */
    public final void requestRanking() {
        HashMap params = StringHelper.mapOf("type_id", "1");
        params.put("page", String.valueOf(1));
        NetKit.post2(ApiUrls.popularityRankingUrl, this.callback, params, "PopularityRanking");
    }

    @Override // androidx.fragment.app.Fragment
    @Nullable
    public final View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // The view is inflated without a parent; the fragment framework attaches the returned view
        // itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_tod_service, null);
        // Binding must come first: the three @BindView fields used below are null until this call
        // fills them.
        this.binding = ButterKnife.bind(this, inflate);
        this.adapter = new DownLoadRankingAdapter(getActivity());
        this.todServiceRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.todServiceRecyclerView.setAdapter(this.adapter);
        this.adapter.setOnItemClickListener(new PopularityRankingListener(this));
        // The first ranking request goes out on every view creation, before the refresh and retry
        // listeners are attached.
        requestRanking();
        SmartRefreshLayout smartRefreshLayout = this.smartRefreshLayout;
        // The refresh listener is set through a public field rather than a setter; a separate
        // PopularityRankingListener instance handles refresh, load-more and item clicks.
        smartRefreshLayout.refreshListener = new PopularityRankingListener(this);
        smartRefreshLayout.setOnLoadMoreListener(new PopularityRankingListener(this));
        this.layoutError.setOnClickListener(new PopularityRetryClickListener(this));
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check lets onDestroyView run without a live binding, for example if
        // onCreateView failed before binding.
        if (this.binding != null) {
            this.binding.unbind();
            this.binding = null;
        }
    }

    /**
     * One callback serves every request of this fragment; onSuccess2 tells the replies apart only
     * by the tag string passed to NetKit.post2.
     */
    public ResultCallback callback = new ResultCallback() {
        @Override // callback.ResultCallback
        public final void onFailure(String message, String tag) {
            SmartRefreshLayout smartRefreshLayout = PopularityRankingFragment.this.smartRefreshLayout;
            if (smartRefreshLayout != null) {
                smartRefreshLayout.finishRefresh();
                PopularityRankingFragment.this.smartRefreshLayout.finishLoadMore();
            }
        }

        @Override // callback.ResultCallback
        public final void onFinish2() {
            SmartRefreshLayout smartRefreshLayout = PopularityRankingFragment.this.smartRefreshLayout;
            if (smartRefreshLayout != null) {
                smartRefreshLayout.finishRefresh();
                PopularityRankingFragment.this.smartRefreshLayout.finishLoadMore();
            }
        }

        @Override // callback.ResultCallback
        public final void onSuccess2(String response, String tag) {
            // Tags that match neither "PopularityRanking" nor "downLoadRankingLoadMore" fall
            // through both branches and are ignored.
            boolean equals = tag.equals("PopularityRanking");
            if (equals) {
                try {
                    JSONObject json = new JSONObject(response);
                    // json.get throws JSONException when code or msg is missing, and the catch
                    // below then stops both indicators.
                    int code = ((Integer) json.get("code")).intValue();
                    String msg = (String) json.get("msg");
                    // With a code other than 200, this branch returns through the outer return
                    // without changing the list or the indicators.
                    if (code == 200) {
                        SmartRefreshLayout smartRefreshLayout = PopularityRankingFragment.this.smartRefreshLayout;
                        if (smartRefreshLayout != null) {
                            // Only the refresh indicator is stopped here, since this reply answers
                            // a first-page load.
                            smartRefreshLayout.finishRefresh();
                        }
                        JSONArray data = json.getJSONArray("data");
                        ArrayList<GameItem> items = new ArrayList<>();
                        if (data.length() > 0) {
                            int i = 0;
                            while (i < data.length()) {
                                GameItem rankingItem = new GameItem();
                                // getInt and getString throw JSONException when a field is
                                // missing, so one bad element abandons the whole batch in the
                                // catch, and no partial list is shown.
                                rankingItem.gameId = data.getJSONObject(i).getInt("game_id");
                                rankingItem.gameName = data.getJSONObject(i).getString("game_name");
                                rankingItem.intercept = data.getJSONObject(i).getString("intercept");
                                rankingItem.icon = data.getJSONObject(i).getString("icon");
                                rankingItem.typeName = data.getJSONObject(i).getString("type_name");
                                rankingItem.discount = data.getJSONObject(i).getString("discount");
                                rankingItem.serverTime = data.getJSONObject(i).getString("server_time");
                                // The tag arrays are optional: optJSONArray gives null when a key
                                // is absent or is not an array, which leaves the list empty; for
                                // example, key_tag ["hot","new"] gives keyTags [hot, new], and a
                                // missing tag gives an empty tags list.
                                JSONArray keyTagArray = data.optJSONObject(i).optJSONArray("key_tag");
                                JSONArray tagArray = data.optJSONObject(i).optJSONArray("tag");
                                ArrayList keyTags = new ArrayList();
                                if (keyTagArray != null && keyTagArray.length() > 0) {
                                    for (int j = 0; j < data.optJSONObject(i).optJSONArray("key_tag").length(); j++) {
                                        keyTags.add(data.optJSONObject(i).optJSONArray("key_tag").optString(j));
                                    }
                                }
                                ArrayList tags = new ArrayList();
                                if (tagArray != null && tagArray.length() > 0) {
                                    for (int j = 0; j < data.optJSONObject(i).optJSONArray("tag").length(); j++) {
                                        tags.add(data.optJSONObject(i).optJSONArray("tag").optString(j));
                                    }
                                }
                                rankingItem.keyTags = keyTags;
                                rankingItem.tags = tags;
                                items.add(rankingItem);
                                i++;
                            }
                            // Each element adds exactly one item, so with a non-empty data array
                            // this test always passes, and setNewData replaces whatever the list
                            // showed.
                            if (items.size() > 0) {
                                PopularityRankingFragment.this.adapter.setNewData(items);
                                return;
                            }
                            return;
                        }
                        PopularityRankingFragment popularityRankingFragment = PopularityRankingFragment.this;
                        // An empty first page clears the list and shows the empty-service layout
                        // instead.
                        if (popularityRankingFragment.page == 1) {
                            popularityRankingFragment.adapter.setNewData(items);
                            popularityRankingFragment.adapter.setEmptyView(R.layout.public_null_service_empty_view);
                            return;
                        } else {
                            // On a later page with no data, the only step is a null check on the
                            // load-more module; it throws NullPointerException if the module is
                            // absent and changes nothing otherwise.
                            Objects.requireNonNull(popularityRankingFragment.adapter.getLoadMoreModule());
                            return;
                        }
                    }
                    return;
                } catch (JSONException e) {
                    // A parse failure stops both indicators so the list does not stay stuck in a
                    // loading state.
                    SmartRefreshLayout smartRefreshLayout = PopularityRankingFragment.this.smartRefreshLayout;
                    if (smartRefreshLayout != null) {
                        smartRefreshLayout.finishRefresh();
                        PopularityRankingFragment.this.smartRefreshLayout.finishLoadMore();
                    }
                    e.printStackTrace();
                    return;
                }
            }
            // Load-more replies append to the existing list instead of replacing it.
            if (tag.equals("downLoadRankingLoadMore")) {
                try {
                    JSONObject json = new JSONObject(response);
                    int code = ((Integer) json.get("code")).intValue();
                    String msg = (String) json.get("msg");
                    if (code == 200) {
                        SmartRefreshLayout smartRefreshLayout = PopularityRankingFragment.this.smartRefreshLayout;
                        if (smartRefreshLayout != null) {
                            // Only the load-more indicator is stopped on success.
                            smartRefreshLayout.finishLoadMore();
                        }
                        JSONArray data = json.getJSONArray("data");
                        ArrayList items = new ArrayList();
                        if (data.length() > 0) {
                            for (int i = 0; i < data.length(); i++) {
                                GameItem rankingItem = new GameItem();
                                rankingItem.gameId = data.getJSONObject(i).getInt("game_id");
                                rankingItem.gameName = data.getJSONObject(i).getString("game_name");
                                rankingItem.intercept = data.getJSONObject(i).getString("intercept");
                                rankingItem.icon = data.getJSONObject(i).getString("icon");
                                rankingItem.typeName = data.getJSONObject(i).getString("type_name");
                                rankingItem.discount = data.getJSONObject(i).getString("discount");
                                rankingItem.serverTime = data.getJSONObject(i).getString("server_time");
                                JSONArray keyTagArray = data.optJSONObject(i).optJSONArray("key_tag");
                                JSONArray tagArray = data.optJSONObject(i).optJSONArray("tag");
                                ArrayList keyTags = new ArrayList();
                                if (keyTagArray != null && keyTagArray.length() > 0) {
                                    for (int j = 0; j < data.optJSONObject(i).optJSONArray("key_tag").length(); j++) {
                                        keyTags.add(data.optJSONObject(i).optJSONArray("key_tag").optString(j));
                                    }
                                }
                                ArrayList tags = new ArrayList();
                                if (tagArray != null && tagArray.length() > 0) {
                                    for (int j = 0; j < data.optJSONObject(i).optJSONArray("tag").length(); j++) {
                                        tags.add(data.optJSONObject(i).optJSONArray("tag").optString(j));
                                    }
                                }
                                rankingItem.keyTags = keyTags;
                                rankingItem.tags = tags;
                                items.add(rankingItem);
                            }
                            // addData appends after the rows already shown; for example, 10 rows
                            // plus a reply of 10 elements leaves 20.
                            PopularityRankingFragment.this.adapter.addData(items);
                            return;
                        }
                        // An empty load-more reply keeps the list as it is and shows an
                        // end-of-list toast.
                        CommonUtils.showToast("已经到底了~");
                        return;
                    }
                    // A code other than 200 stops both indicators and shows the server's msg text
                    // as a toast.
                    SmartRefreshLayout smartRefreshLayout = PopularityRankingFragment.this.smartRefreshLayout;
                    if (smartRefreshLayout != null) {
                        smartRefreshLayout.finishRefresh();
                        PopularityRankingFragment.this.smartRefreshLayout.finishLoadMore();
                    }
                    CommonUtils.showToast(msg);
                } catch (JSONException e) {
                    SmartRefreshLayout smartRefreshLayout = PopularityRankingFragment.this.smartRefreshLayout;
                    if (smartRefreshLayout != null) {
                        smartRefreshLayout.finishRefresh();
                        PopularityRankingFragment.this.smartRefreshLayout.finishLoadMore();
                    }
                    e.printStackTrace();
                }
            }
        }
    };

    static {
        // The only assignment of DEFAULT_INDEX.
        DEFAULT_INDEX = 0;
    }

}
