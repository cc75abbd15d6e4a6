/*
 * Shows a list of games fetched from the UNOPENED_SERVICE_LIST endpoint in a RecyclerView inside a
 * pull-to-refresh layout, with an error layout that acts as a retry button. onCreateView binds the
 * views, attaches a NewServiceAdapter and requests the first page. It then hands the fragment to
 * UnOpenServiceListener for item clicks, refresh and load-more, and to
 * UnOpenServiceRetryClickListener for the error layout. All responses go through requestCallback,
 * which routes by type flag: "UnOpenService" replaces the adapter's data and "todServiceLoadMore"
 * appends to it. Because onDestroyView clears the bound views, every callback path checks
 * smartRefreshLayout for null before stopping its refresh or load-more indicator.
 */
package com.galsavel.gameapp.ui.fragment.findgame.newService;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.ui.findgame.UnOpenServiceListener;
import app.ui.findgame.UnOpenServiceRetryClickListener;

import com.android.widget.refresh.RefreshViewLayout;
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

public class UnOpenServiceFragment extends Fragment {
    @BindView(R.id.smartRefreshLayout)
    public RefreshViewLayout smartRefreshLayout;
    @BindView(R.id.todServiceRecyclerView)
    public RecyclerView todServiceRecyclerView;
    @BindView(R.id.layout_error)
    public RelativeLayout layoutError;
    /**
     * Created in onCreateView; requestCallback writes parsed pages into it, so it must exist
     * before the first response arrives.
     */
    public NewServiceAdapter adapter;
    public Unbinder unbinder;
    public static final int defaultFlag = 0;
    /**
     * Starts at 1; the "UnOpenService" branch checks it when the server returns an empty array,
     * choosing between showing the empty view and the load-more path.
     */
    public int page = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root view is not attached to container here and its
        // layout_ attributes are not resolved against it.
        View view = inflater.inflate(R.layout.fragment_tod_service, null);
        // Kept so onDestroyView can release the bindings; after that the three @BindView fields
        // are null.
        unbinder = ButterKnife.bind(this, view);

        // The adapter and layout manager are set before requestServiceList runs, because the
        // success branch calls setNewData on the adapter.
        adapter = new NewServiceAdapter();
        todServiceRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        todServiceRecyclerView.setAdapter(adapter);
        // Item clicks, pull-to-refresh and load-more each get a new UnOpenServiceListener holding
        // this fragment, so those handlers can reach its fields and methods.
        adapter.setOnItemClickListener(new UnOpenServiceListener(UnOpenServiceFragment.this));
        //请求接口
        requestServiceList();

        // The refresh listener is assigned to a public field of the layout, while load-more goes
        // through a setter.
        smartRefreshLayout.refreshListener = new UnOpenServiceListener(UnOpenServiceFragment.this);
        smartRefreshLayout.setOnLoadMoreListener(new UnOpenServiceListener(UnOpenServiceFragment.this));

        //重试按钮监听
        layoutError.setOnClickListener(new UnOpenServiceRetryClickListener(UnOpenServiceFragment.this));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets smartRefreshLayout, todServiceRecyclerView and layoutError back to null,
        // which is why requestCallback null-checks smartRefreshLayout for responses that arrive
        // late.
        unbinder.unbind();
    }

    /**
     * 请求游戏列表
     */
    public void requestServiceList() {
        // Sends type_id "2" and a literal page of 1, so this call always asks for the first page.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("type_id", "2");
        hashMap.put("page", String.valueOf(1));
        // The tag "UnOpenService" is passed back as typeFlag and selects the replace-data branch
        // in onSuccess2.
        NetKit.post2(ApiUrls.UNOPENED_SERVICE_LIST, requestCallback, hashMap, "UnOpenService");

    }

    /**
     * Shared by every request of this fragment: onFailure and onFinish2 only stop the indicators,
     * and onSuccess2 parses the body according to the tag.
     */
    public ResultCallback requestCallback = new ResultCallback() {
        @Override
        public void onFailure(String errorMsg, String typeFlag) {
            if (smartRefreshLayout != null) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        }

        @Override
        public void onSuccess2(String responseMsg, String typeFlag) {
            // Only two tags are handled; a response with any other tag is ignored.
            if (typeFlag.equals("UnOpenService")) {
                try {
                    JSONObject jsonObject = new JSONObject(responseMsg);
                    // "code" is read as an integer and "msg" as a string. A value that cannot be
                    // converted raises JSONException.
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    // Only code 200 changes the list; with any other code this branch leaves the
                    // adapter as it was.
                    if (code == 200) {
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishRefresh();
                        }
                        // getJSONArray throws if "data" is missing or is not an array, which lands
                        // in the catch below and only stops the indicators.
                        JSONArray dataArray = jsonObject.getJSONArray("data");
                        ArrayList<GameItem> gameItems = new ArrayList<>();
                        // Required fields are read with getInt/getString, so one item missing, for
                        // example, "icon" throws. No item from that response reaches the adapter,
                        // because setNewData runs only after the whole loop.
                        if (dataArray.length() > 0) {
                            for (int i = 0; i < dataArray.length(); i++) {
                                GameItem gameItem = new GameItem();
                                gameItem.gameId = dataArray.getJSONObject(i).getInt("game_id");
                                gameItem.gameName = dataArray.getJSONObject(i).getString("game_name");
                                gameItem.intercept = dataArray.getJSONObject(i).getString("intercept");
                                gameItem.icon = dataArray.getJSONObject(i).getString("icon");
                                gameItem.typeName = dataArray.getJSONObject(i).getString("type_name");
                                gameItem.discount = dataArray.getJSONObject(i).getString("discount");
                                gameItem.serverTime = dataArray.getJSONObject(i).getString("server_time");

                                // Tags are optional: optJSONArray yields null for a missing or
                                // non-array value, and the item then gets empty tag lists instead
                                // of failing.
                                JSONArray key_tag_json = dataArray.optJSONObject(i).optJSONArray("key_tag");
                                JSONArray special_tag_json = dataArray.optJSONObject(i).optJSONArray("tag");
                                ArrayList<String> key_tag = new ArrayList<>();
                                ArrayList<String> special_tag = new ArrayList<>();
                                if (key_tag_json != null && key_tag_json.length() > 0) {
                                    for (int j = 0; j < dataArray.optJSONObject(i).optJSONArray("key_tag").length(); j++) {
                                        key_tag.add(dataArray.optJSONObject(i).optJSONArray("key_tag").optString(j));
                                    }
                                }
                                if (special_tag_json != null && special_tag_json.length() > 0) {
                                    for (int j = 0; j < dataArray.optJSONObject(i).optJSONArray("tag").length(); j++) {
                                        special_tag.add(dataArray.optJSONObject(i).optJSONArray("tag").optString(j));
                                    }
                                }
                                gameItem.keyTags = key_tag;
                                gameItem.tags = special_tag;
                                gameItems.add(gameItem);
                            }
                            // setNewData replaces the adapter's whole list with this page rather
                            // than adding to it.
                            if (gameItems.size() > 0) {
                                adapter.setNewData(gameItems);
                            }
                        } else {
                            // An empty array on page 1 clears the list and shows the
                            // public_null_service_empty_view layout.
                            if (page == 1) {
                                adapter.setNewData(gameItems);
                                adapter.setEmptyView(R.layout.public_null_service_empty_view);
                            } else {
                                Objects.requireNonNull(adapter.getLoadMoreModule());
                            }
                        }
                    }
                } catch (JSONException e) {
                    if (smartRefreshLayout != null) {
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }
                    e.printStackTrace();
                }
            } else if (typeFlag.equals("todServiceLoadMore")) {
                try {
                    JSONObject jsonObject = new JSONObject(responseMsg);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 200) {
                        if (smartRefreshLayout != null) {
                            // Only the load-more indicator is stopped on success, since this
                            // branch answers a load-more request.
                            smartRefreshLayout.finishLoadMore();
                        }
                        JSONArray dataArray = jsonObject.getJSONArray("data");
                        ArrayList<GameItem> gameLists = new ArrayList<>();
                        if (dataArray.length() > 0) {
                            for (int i = 0; i < dataArray.length(); i++) {
                                GameItem gameItem = new GameItem();
                                gameItem.gameId = dataArray.getJSONObject(i).getInt("game_id");
                                gameItem.gameName = dataArray.getJSONObject(i).getString("game_name");
                                gameItem.intercept = dataArray.getJSONObject(i).getString("intercept");
                                gameItem.icon = dataArray.getJSONObject(i).getString("icon");
                                gameItem.typeName = dataArray.getJSONObject(i).getString("type_name");
                                gameItem.discount = dataArray.getJSONObject(i).getString("discount");
                                gameItem.serverTime = dataArray.getJSONObject(i).getString("server_time");

                                JSONArray key_tag_json = dataArray.optJSONObject(i).optJSONArray("key_tag");
                                JSONArray special_tag_json = dataArray.optJSONObject(i).optJSONArray("tag");
                                ArrayList<String> key_tag = new ArrayList<>();
                                ArrayList<String> special_tag = new ArrayList<>();
                                if (key_tag_json != null && key_tag_json.length() > 0) {
                                    for (int j = 0; j < dataArray.optJSONObject(i).optJSONArray("key_tag").length(); j++) {
                                        key_tag.add(dataArray.optJSONObject(i).optJSONArray("key_tag").optString(j));
                                    }
                                }
                                if (special_tag_json != null && special_tag_json.length() > 0) {
                                    for (int j = 0; j < dataArray.optJSONObject(i).optJSONArray("tag").length(); j++) {
                                        special_tag.add(dataArray.optJSONObject(i).optJSONArray("tag").optString(j));
                                    }
                                }
                                gameItem.keyTags = key_tag;
                                gameItem.tags = special_tag;

                                gameLists.add(gameItem);
                            }
                            // addData puts the new page after the rows already shown; for example,
                            // 10 shown plus 10 parsed gives 20.
                            adapter.addData(gameLists);
                        } else {
                            // An empty page means the end of the list: a toast is shown and the
                            // adapter is left unchanged.
                            CommonUtils.showToast("已经到底了~");
                        }
                    } else {
                        // A non-200 code stops both indicators and shows the server's msg text as
                        // a toast.
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                        }
                        CommonUtils.showToast(msg);
                    }
                } catch (JSONException e) {
                    // Any parse error, including a missing required field, stops both indicators
                    // so the layout does not keep spinning.
                    if (smartRefreshLayout != null) {
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFinish2() {
            // Runs as the final step of the callback and stops both indicators, guarded the same
            // way because the view may already be destroyed.
            if (smartRefreshLayout != null) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        }
    };

}
