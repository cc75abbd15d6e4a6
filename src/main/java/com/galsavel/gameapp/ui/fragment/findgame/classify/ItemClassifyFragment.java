/*
 * Shows the games of one game type as a paged list with pull-to-refresh and load-more. The
 * constructor posts the page-1 request tagged getGameList before any view exists. The shared
 * GameListCallback parses each JSON reply into DownInfo objects and either replaces the
 * ItemClassAdapter data (getGameList) or appends to it (getGameListMore). A KeyValueHolder event
 * from EventBus resets page to 1 and repeats the first request. ClassifyLoadCallback and
 * ClassifyClickListener receive this fragment and handle refresh, load-more and taps on the error
 * layout.
 */
package com.galsavel.gameapp.ui.fragment.findgame.classify;

import android.annotation.SuppressLint;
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

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.game.adapter.ItemClassAdapter;

import app.channel.ChannelManager;
import app.classify.ClassifyClickListener;
import app.classify.ClassifyLoadCallback;
import app.model2.KeyValueHolder;
import app.util2.AuthUtils;
import app.util2.CommonUtils;

import callback.ResultCallback;

import network.ApiUrls;
import network.NetKit;

import java.util.ArrayList;
import java.util.HashMap;

import model.DownInfo;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@SuppressLint("ValidFragment")
public class ItemClassifyFragment extends Fragment {

    public String TAG = "ItemClassifyFragment";
    /**
     * The page counter for paging; the event handler sets it back to 1, and onFailure steps it
     * back after a failed load-more.
     */
    public int page = 1;
    public ItemClassAdapter adapter;
    /**
     * Read once, when the fragment is created, and sent with every request.
     */
    public String promoteId = ChannelManager.getInstance().getPromoteId();
    /**
     * Replaced with a new list on each successful reply, so it holds only the games from the
     * latest page, not every page loaded.
     */
    public ArrayList<DownInfo> games;
    /**
     * One callback serves every request, and it tells the replies apart by callbackTag.
     */
    public GameListCallback callback = new GameListCallback();
    public int gameTypeId;
    public Unbinder unbinder;
    @BindView(R.id.rec_classifyaction_item)
    public RecyclerView recClassifyactionItem;
    @BindView(R.id.smart_classifyaction_item)
    public RefreshViewLayout smartClassifyactionItem;
    @BindView(R.id.layout_error)
    public RelativeLayout layoutError;

    @SuppressLint("ValidFragment")
    public ItemClassifyFragment(int gameTypeId) {
        this.gameTypeId = gameTypeId;
        AuthUtils.getUser();
        HashMap<String, String> params = new HashMap<>();
        params.put("game_type_id", gameTypeId + "");
        params.put("page", "1");
        params.put("promote_id", promoteId);
        // Sent from the constructor, so the reply can arrive before onCreateView has bound the
        // views and created the adapter.
        NetKit.post2(ApiUrls.GAME_LIST, callback, params, "getGameList");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(KeyValueHolder keyValueHolder) {
        CommonUtils.logDebug(TAG, "----接收到是否登陆的状态" + keyValueHolder.tag);
        page = 1;
        AuthUtils.getUser();
        HashMap<String, String> params = new HashMap<>();
        params.put("game_type_id", gameTypeId + "");
        params.put("page", page + "");
        params.put("promote_id", promoteId);
        NetKit.post2(ApiUrls.GAME_LIST, callback, params, "getGameList");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_classify_classifyaction_item, container, false);
        // Fills the @BindView fields from the inflated view; the Unbinder is kept so onDestroyView
        // can release them.
        unbinder = ButterKnife.bind(this, view);
        // EventBus throws if the same object is registered twice, and onCreateView can run again
        // on this instance after onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recClassifyactionItem.setLayoutManager(manager);
        // A new adapter is created each time the view is created, and it stays empty until a reply
        // arrives.
        adapter = new ItemClassAdapter();
        recClassifyactionItem.setAdapter(adapter);
        // The refresh listener and the load-more listener are two separate ClassifyLoadCallback
        // instances built on this fragment.
        smartClassifyactionItem.refreshListener = new ClassifyLoadCallback(this);
        smartClassifyactionItem.setOnLoadMoreListener(new ClassifyLoadCallback(this));
        layoutError.setOnClickListener(new ClassifyClickListener(this));
        return view;
    }

    @Override
    public final void onDestroyView() {
        // Unregistering comes before unbinding so that no event handler runs against views that
        // are being released.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
        // After unbind, the bound view fields are null; the callback's null checks on
        // smartClassifyactionItem rely on this.
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    class GameListCallback implements ResultCallback {
        @Override
        public void onSuccess2(String t, String callbackTag) {
            CommonUtils.logDebug(TAG, t);
            // Tags other than the two handled here are only logged.
            switch (callbackTag) {
                case "getGameList":
                    CommonUtils.logDebug(TAG, "分类动作数据：" + t);
                    if (null != smartClassifyactionItem) {
                        smartClassifyactionItem.finishRefresh();
                    } else {
                        // No view yet, or unbound by onDestroyView: there is no adapter or list
                        // to show the page in, so it is dropped.
                        break;
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(t);
                        int code = jsonObject.optInt("code");
                        String msg = jsonObject.optString("msg");
                        // Code 200 is success; any other code shows msg as a toast and leaves the
                        // list as it is.
                        if (code == 200) {
                            // The games are read from data.list.
                            JSONArray array = jsonObject.optJSONObject("data").optJSONArray("list");
                            games = new ArrayList<>();
                            // An empty list leaves the adapter's old data in place, but games is
                            // then empty, so the check below hides the list and shows the error
                            // layout.
                            if (array.length() > 0) {
                                for (int i = 0; i < array.length(); i++) {
                                    DownInfo downInfo = new DownInfo();
                                    // optString returns an empty string for a missing key, and
                                    // optInt returns 0, so a missing starttime is stored as 0.
                                    downInfo.game_id = array.optJSONObject(i).optString("id");
                                    downInfo.game_name = array.optJSONObject(i).optString("name");
                                    downInfo.features = array.optJSONObject(i).optString("features");
                                    downInfo.icon = array.optJSONObject(i).optString("icon");
                                    downInfo.introduction = array.optJSONObject(i).optString("introduction");
                                    downInfo.background = array.optJSONObject(i).optString("background");
                                    downInfo.type_name = array.optJSONObject(i).optString("type_name");
                                    downInfo.file_size = array.optJSONObject(i).optString("filesize");
                                    downInfo.down_url = array.optJSONObject(i).optString("fileurl");
                                    downInfo.game_url = array.optJSONObject(i).optString("game_url");
                                    downInfo.mstarttime = array.optJSONObject(i).optInt("starttime");
                                    downInfo.down_url = array.optJSONObject(i).optString("fileurl");
                                    downInfo.discount = array.optJSONObject(i).optString("discount");
                                    downInfo.coupon_count = array.optJSONObject(i).optInt("coupon_count");
                                    // The key_tag array fills key_tag and the tag array fills
                                    // special_tag; a missing or non-array field leaves the
                                    // matching list empty.
                                    JSONArray tag1 = array.optJSONObject(i).optJSONArray("key_tag");
                                    JSONArray tag3 = array.optJSONObject(i).optJSONArray("tag");
                                    ArrayList<String> tag1s = new ArrayList<String>();
                                    if (tag1 != null && tag1.length() > 0) {
                                        for (int k = 0; k < array.optJSONObject(i).optJSONArray("key_tag").length(); k++) {
                                            tag1s.add(array.optJSONObject(i).optJSONArray("key_tag").optString(k));
                                        }
                                    }
                                    ArrayList<String> tag3s = new ArrayList<String>();
                                    if (tag3 != null && tag3.length() > 0) {
                                        for (int j = 0; j < array.optJSONObject(i).optJSONArray("tag").length(); j++) {
                                            tag3s.add(array.optJSONObject(i).optJSONArray("tag").optString(j));
                                        }
                                    }
                                    downInfo.key_tag = tag1s;
                                    downInfo.special_tag = tag3s;

                                    games.add(downInfo);
                                }
                                // setNewData replaces all the adapter's rows with this page.
                                adapter.setNewData(games);
                            }
                            // The list is shown only when this page holds at least one game;
                            // otherwise the error layout, whose tap is handled by
                            // ClassifyClickListener, is shown.
                            if (games.size() > 0) {
                                smartClassifyactionItem.setVisibility(View.VISIBLE);
                                layoutError.setVisibility(View.GONE);
                            } else {
                                smartClassifyactionItem.setVisibility(View.GONE);
                                layoutError.setVisibility(View.VISIBLE);
                            }
                        } else {
                            CommonUtils.showToast(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // On a parse failure, the exception text is shown to the user as a toast.
                        CommonUtils.showToast(e.toString());
                    }
                    break;
                case "getGameListMore":
                    CommonUtils.logDebug(TAG, "分类动作分页加载数据：" + t);
                    if (null != smartClassifyactionItem) {
                        // This stops the load-more indicator whether or not the page parses.
                        smartClassifyactionItem.finishLoadMore();
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(t);
                        int code = jsonObject.optInt("code");
                        String msg = jsonObject.optString("msg");
                        if (code == 200) {
                            JSONArray array = jsonObject.optJSONObject("data").optJSONArray("list");
                            // Each page gets a fresh list, so addData appends only the new page's
                            // games.
                            games = new ArrayList<>();
                            if (array.length() > 0) {
                                for (int i = 0; i < array.length(); i++) {
                                    DownInfo downInfo = new DownInfo();
                                    downInfo.game_id = array.optJSONObject(i).optString("id");
                                    downInfo.game_name = array.optJSONObject(i).optString("name");
                                    downInfo.features = array.optJSONObject(i).optString("features");
                                    downInfo.icon = array.optJSONObject(i).optString("icon");
                                    downInfo.introduction = array.optJSONObject(i).optString("introduction");
                                    downInfo.background = array.optJSONObject(i).optString("background");
                                    downInfo.type_name = array.optJSONObject(i).optString("type_name");
                                    downInfo.file_size = array.optJSONObject(i).optString("filesize");
                                    downInfo.down_url = array.optJSONObject(i).optString("fileurl");
                                    downInfo.game_url = array.optJSONObject(i).optString("game_url");
                                    downInfo.mstarttime = array.optJSONObject(i).optInt("starttime");
                                    downInfo.down_url = array.optJSONObject(i).optString("fileurl");
                                    downInfo.discount = array.optJSONObject(i).optString("discount");
                                    downInfo.coupon_count = array.optJSONObject(i).optInt("coupon_count");
                                    JSONArray tag1 = array.optJSONObject(i).optJSONArray("key_tag");
                                    JSONArray tag3 = array.optJSONObject(i).optJSONArray("tag");
                                    ArrayList<String> tag1s = new ArrayList<String>();
                                    if (tag1 != null && tag1.length() > 0) {
                                        for (int k = 0; k < array.optJSONObject(i).optJSONArray("key_tag").length(); k++) {
                                            tag1s.add(array.optJSONObject(i).optJSONArray("key_tag").optString(k));
                                        }
                                    }
                                    ArrayList<String> tag3s = new ArrayList<String>();
                                    if (tag3 != null && tag3.length() > 0) {
                                        for (int j = 0; j < array.optJSONObject(i).optJSONArray("tag").length(); j++) {
                                            tag3s.add(array.optJSONObject(i).optJSONArray("tag").optString(j));
                                        }
                                    }
                                    downInfo.key_tag = tag1s;
                                    downInfo.special_tag = tag3s;
                                    games.add(downInfo);
                                }
                                // addData appends after the rows already shown, keeping the
                                // earlier pages.
                                adapter.addData(games);
                            } else {
                                // An empty page only shows 没有更多了~; it does not mark the end with
                                // finishLoadMoreWithNoMoreData, which only a non-200 code does.
                                CommonUtils.showToast("没有更多了~");
                            }
                        } else {
                            CommonUtils.showToast(msg);
                            if (null != smartClassifyactionItem) {
                                // After a non-200 code, load-more is marked as having no more
                                // data, so later pull-ups stop requesting pages.
                                smartClassifyactionItem.finishLoadMoreWithNoMoreData();
                            }
                        }
                    } catch (JSONException e) {
                        // A parse failure on a later page is only printed; nothing is shown to the
                        // user.
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailure(String message, String callbackTag) {
            // A failed load-more takes back the page that ClassifyLoadCallback.start advanced.
            if ("getGameListMore".equals(callbackTag)) {
                page--;
            }
            // Both indicators are stopped because the failed request could have been either a
            // refresh or a load-more.
            if (null != smartClassifyactionItem) {
                smartClassifyactionItem.finishRefresh();
                smartClassifyactionItem.finishLoadMore();
            }
        }

        @Override
        public void onFinish2() {
            // Runs for either request tag, so both indicators are stopped here as well as in the
            // success and failure paths.
            if (null != smartClassifyactionItem) {
                smartClassifyactionItem.finishRefresh();
                smartClassifyactionItem.finishLoadMore();
            }
        }
    }

}
