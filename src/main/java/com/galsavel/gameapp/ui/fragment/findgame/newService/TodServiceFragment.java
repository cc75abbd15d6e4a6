/*
 * Shows a list of game servers in a pull-to-refresh list backed by NewServiceAdapter. onCreateView
 * binds the views, wires the adapter and listeners, and sends the first request. The shared
 * callback turns each reply into GameItem objects and picks its path by tag: "todService" replaces
 * the list and "todServiceLoadMore" appends to it. onDestroyView unbinds and nulls the views, so
 * every callback path checks smartRefreshLayout before touching the refresh indicators.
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

import app.ui.findgame.TodServiceListener;
import app.ui.findgame.TodServiceRetryClickListener;

import com.android.widget.refresh.RefreshViewLayout;
import com.android.widget.refresh.SmartRefreshLayout;
import com.galsavel.gameapp.R;

import model.GameItem;

import network.ApiUrls;
import network.NetKit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util2.CommonUtils;

import callback.ResultCallback;

public class TodServiceFragment extends Fragment {
    /**
     * Constant zero, assigned in the static initializer at the end of the class.
     */
    public static final int DEFAULT_INDEX;
    /**
     * Created in onCreateView; the callback replaces its data on a first-page reply and appends on
     * a load-more reply.
     */
    public NewServiceAdapter adapter;
    /**
     * Set by ButterKnife.bind and cleared in onDestroyView after unbinding, because unbinding the
     * same binding twice throws IllegalStateException.
     */
    public Unbinder binding;
    /**
     * Starts at 1; when a reply has an empty data array, the callback uses it to choose between
     * showing the empty view and showing an end-of-list toast.
     */
    public int page = 1;

    @BindView(R.id.layout_error)
    public RelativeLayout layoutError;

    /**
     * Typed RefreshViewLayout but assigned to SmartRefreshLayout variables, so it is that type or
     * a subclass; it is null before binding and after unbinding.
     */
    @BindView(R.id.smartRefreshLayout)
    public RefreshViewLayout smartRefreshLayout;

    @BindView(R.id.todServiceRecyclerView)
    public RecyclerView todServiceRecyclerView;

    /**
     * The request always sends type_id "1" and page "1" as literals, not the page field; for
     * example, the map sent is {type_id=1, page=1}, and the tag "todService" routes the reply to
     * the first branch of onSuccess2.
     */
    public final void requestTodService() {
        HashMap params = StringHelper.mapOf("type_id", "1");
        params.put("page", String.valueOf(1));
        NetKit.post2(ApiUrls.todServiceUrl, this.callback, params, "todService");
    }

    @Override // androidx.fragment.app.Fragment
    @Nullable
    public final View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // The view is inflated without a parent; the fragment framework attaches the returned
        // view.
        View inflate = layoutInflater.inflate(R.layout.fragment_tod_service, null);
        // This must run before the three @BindView fields are used below, since they are null
        // until binding.
        this.binding = ButterKnife.bind(this, inflate);
        this.adapter = new NewServiceAdapter();
        this.todServiceRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.todServiceRecyclerView.setAdapter(this.adapter);
        this.adapter.setOnItemClickListener(new TodServiceListener(this));
        // The first request goes out on each view creation, before the refresh, load-more and
        // retry listeners are attached.
        requestTodService();
        SmartRefreshLayout smartRefreshLayout = this.smartRefreshLayout;
        // The refresh listener goes into a public field; separate TodServiceListener instances
        // handle refresh, load-more and item clicks.
        smartRefreshLayout.refreshListener = new TodServiceListener(this);
        smartRefreshLayout.setOnLoadMoreListener(new TodServiceListener(this));
        this.layoutError.setOnClickListener(new TodServiceRetryClickListener(this));
        return inflate;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // The null check keeps onDestroyView from unbinding when no binding exists.
        if (this.binding != null) {
            this.binding.unbind();
            this.binding = null;
        }
    }

    /**
     * A single callback serves both request kinds; the tag string passed to NetKit.post2 is the
     * only way onSuccess2 tells them apart.
     */
    public ResultCallback callback = new ResultCallback() {
        @Override // callback.ResultCallback
        public final void onFailure(String message, String tag) {
            SmartRefreshLayout smartRefreshLayout = TodServiceFragment.this.smartRefreshLayout;
            if (smartRefreshLayout != null) {
                smartRefreshLayout.finishRefresh();
                TodServiceFragment.this.smartRefreshLayout.finishLoadMore();
            }
        }

        @Override // callback.ResultCallback
        public final void onFinish2() {
            SmartRefreshLayout smartRefreshLayout = TodServiceFragment.this.smartRefreshLayout;
            if (smartRefreshLayout != null) {
                smartRefreshLayout.finishRefresh();
                TodServiceFragment.this.smartRefreshLayout.finishLoadMore();
            }
        }

        @Override // callback.ResultCallback
        public final void onSuccess2(String response, String tag) {
            // Tags other than "todService" and "todServiceLoadMore" are ignored.
            boolean equals = tag.equals("todService");
            if (equals) {
                try {
                    JSONObject json = new JSONObject(response);
                    // A missing code or msg throws JSONException, which is handled by the catch
                    // that stops both indicators.
                    int code = ((Integer) json.get("code")).intValue();
                    String msg = (String) json.get("msg");
                    // A code other than 200 leaves this branch through the outer return with no
                    // change to the list or the indicators.
                    if (code == 200) {
                        SmartRefreshLayout smartRefreshLayout = TodServiceFragment.this.smartRefreshLayout;
                        if (smartRefreshLayout != null) {
                            // Only the refresh indicator is stopped, since this is a first-page
                            // reply.
                            smartRefreshLayout.finishRefresh();
                        }
                        JSONArray data = json.getJSONArray("data");
                        ArrayList<GameItem> items = new ArrayList<>();
                        if (data.length() > 0) {
                            int i = 0;
                            while (i < data.length()) {
                                GameItem gameItem = new GameItem();
                                // The scalar fields are required: any missing one throws
                                // JSONException, which drops the whole batch in the catch.
                                gameItem.gameId = data.getJSONObject(i).getInt("game_id");
                                gameItem.gameName = data.getJSONObject(i).getString("game_name");
                                gameItem.intercept = data.getJSONObject(i).getString("intercept");
                                gameItem.icon = data.getJSONObject(i).getString("icon");
                                gameItem.typeName = data.getJSONObject(i).getString("type_name");
                                gameItem.discount = data.getJSONObject(i).getString("discount");
                                gameItem.serverTime = data.getJSONObject(i).getString("server_time");
                                // key_tag and tag may be absent or not arrays, and optJSONArray
                                // then gives null, which leaves an empty list; for example, tag
                                // ["RPG"] gives tags [RPG], and a missing key_tag gives empty
                                // keyTags.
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
                                gameItem.keyTags = keyTags;
                                gameItem.tags = tags;
                                items.add(gameItem);
                                i++;
                            }
                            // Each element yields one item, so this test passes whenever data was
                            // non-empty, and setNewData replaces the shown list.
                            if (items.size() > 0) {
                                TodServiceFragment.this.adapter.setNewData(items);
                                return;
                            }
                            return;
                        }
                        TodServiceFragment todServiceFragment = TodServiceFragment.this;
                        // An empty reply on page 1 clears the list and shows the empty-service
                        // layout.
                        if (todServiceFragment.page == 1) {
                            todServiceFragment.adapter.setNewData(items);
                            todServiceFragment.adapter.setEmptyView(R.layout.public_null_service_empty_view);
                            return;
                        } else {
                            // On any other page, an empty reply only checks the load-more module
                            // for null; this throws NullPointerException if the module is absent
                            // and has no other effect.
                            Objects.requireNonNull(todServiceFragment.adapter.getLoadMoreModule());
                            return;
                        }
                    }
                    return;
                } catch (JSONException e) {
                    // A parse failure stops both indicators so neither one keeps spinning.
                    SmartRefreshLayout smartRefreshLayout = TodServiceFragment.this.smartRefreshLayout;
                    if (smartRefreshLayout != null) {
                        smartRefreshLayout.finishRefresh();
                        TodServiceFragment.this.smartRefreshLayout.finishLoadMore();
                    }
                    e.printStackTrace();
                    return;
                }
            }
            // Load-more replies append to the existing rows.
            if (tag.equals("todServiceLoadMore")) {
                try {
                    JSONObject json = new JSONObject(response);
                    int code = ((Integer) json.get("code")).intValue();
                    String msg = (String) json.get("msg");
                    if (code == 200) {
                        SmartRefreshLayout smartRefreshLayout = TodServiceFragment.this.smartRefreshLayout;
                        if (smartRefreshLayout != null) {
                            // Only the load-more indicator is stopped here.
                            smartRefreshLayout.finishLoadMore();
                        }
                        JSONArray data = json.getJSONArray("data");
                        ArrayList items = new ArrayList();
                        if (data.length() > 0) {
                            for (int i = 0; i < data.length(); i++) {
                                GameItem gameItem = new GameItem();
                                gameItem.gameId = data.getJSONObject(i).getInt("game_id");
                                gameItem.gameName = data.getJSONObject(i).getString("game_name");
                                gameItem.intercept = data.getJSONObject(i).getString("intercept");
                                gameItem.icon = data.getJSONObject(i).getString("icon");
                                gameItem.typeName = data.getJSONObject(i).getString("type_name");
                                gameItem.discount = data.getJSONObject(i).getString("discount");
                                gameItem.serverTime = data.getJSONObject(i).getString("server_time");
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
                                gameItem.keyTags = keyTags;
                                gameItem.tags = tags;
                                items.add(gameItem);
                            }
                            // addData appends after the current rows; for example, 15 shown rows
                            // plus 5 parsed items gives 20.
                            TodServiceFragment.this.adapter.addData(items);
                            return;
                        }
                        TodServiceFragment todServiceFragment = TodServiceFragment.this;
                        // Unlike the first-page branch, an empty load-more reply on page 1 sets
                        // the empty view without clearing the rows, and on later pages it only
                        // shows the end-of-list toast.
                        if (todServiceFragment.page != 1) {
                            CommonUtils.showToast("已经到底了~");
                            return;
                        } else {
                            todServiceFragment.adapter.setEmptyView(R.layout.public_null_service_empty_view);
                            return;
                        }
                    }
                    // A code other than 200 stops both indicators and shows the server's msg as a
                    // toast.
                    SmartRefreshLayout smartRefreshLayout = TodServiceFragment.this.smartRefreshLayout;
                    if (smartRefreshLayout != null) {
                        smartRefreshLayout.finishRefresh();
                        TodServiceFragment.this.smartRefreshLayout.finishLoadMore();
                    }
                    CommonUtils.showToast(msg);
                } catch (JSONException e) {
                    SmartRefreshLayout smartRefreshLayout = TodServiceFragment.this.smartRefreshLayout;
                    if (smartRefreshLayout != null) {
                        smartRefreshLayout.finishRefresh();
                        TodServiceFragment.this.smartRefreshLayout.finishLoadMore();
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
