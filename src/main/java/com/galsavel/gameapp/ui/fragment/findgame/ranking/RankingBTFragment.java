/*
 * Shows a ranked list of games from the BT_GAME_LIST endpoint in a RecyclerView, with an error
 * layout that acts as a retry button. onCreateView hands the root view to the parent
 * FindGanmeRankingFragment's cache under index 1, binds the views, registers on EventBus, attaches
 * a RankingRoutineAdapter and requests page 1. requestPage posts tagged "getBTList" and routes the
 * response through the callback that firstPages.wrap returns for that page. requestCallback turns
 * each list entry into a DownInfo, appends it to rankingList and replaces the adapter's data with
 * the whole list. A KeyValueHolder event reloads page 1, and onDestroyView unregisters from
 * EventBus before unbinding the views.
 */
package com.galsavel.gameapp.ui.fragment.findgame.ranking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.model2.KeyValueHolder;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.fragment.findgame.FindGanmeRankingFragment;
import com.galsavel.gameapp.ui.fragment.findgame.adapter.RankingRoutineAdapter;

import network.ApiUrls;
import network.NetKit;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util2.CommonUtils;
import app.util2.AuthUtils;

import model.DownInfo;

import callback.ResultCallback;

import app.channel.ChannelManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.listener.NonScrollLinearLayoutManager;
import app.ui.ranking.RankingRetryClickListener;

public class RankingBTFragment extends Fragment {
    @BindView(R.id.ranking_bt_rec)
    public RecyclerView rankingBtRec;
    @BindView(R.id.ranking_bt_smart)
    public RefreshViewLayout rankingBtSmart;
    @BindView(R.id.layout_error)
    public RelativeLayout layoutError;
    public Unbinder unbinder;

    public RankingRoutineAdapter adapter;
    /**
     * Read once when the fragment instance is created and sent as promote_id with every page
     * request.
     */
    public String promoteId = ChannelManager.getInstance().getPromoteId();
    /**
     * Holds every item parsed since the last requestPage(1). It is created lazily on the first
     * successful response and is cleared only when page 1 is requested.
     */
    public ArrayList<DownInfo> rankingList;
    /**
     * One instance for the whole fragment, so every page request passes through the same wrap.
     */
    private final LatestFirstPage firstPages = new LatestFirstPage();
    public static final int defaultFlag = 0;

    /**
     * Used only as the tag for the debug log written in handleEvent.
     */
    public String logTag = RankingBTFragment.class.getSimpleName();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.findgame_ranking_bt, null);
        //缓存view
        ((FindGanmeRankingFragment) getParentFragment()).cacheItemView(rootView, 1);
        unbinder = ButterKnife.bind(this, rootView);
        //注册事件
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        rankingBtRec.setFocusableInTouchMode(false);
        NonScrollLinearLayoutManager decoration = new NonScrollLinearLayoutManager(getActivity());
        rankingBtRec.setLayoutManager(decoration);
        // The adapter is attached before requestPage(1) because the success path calls replaceData
        // on it.
        adapter = new RankingRoutineAdapter(getContext());
        rankingBtRec.setAdapter(adapter);

        //请求游戏列表
        requestPage(1);

        // The retry listener receives this fragment so a tap on the error layout can act on it.
        layoutError.setOnClickListener(new RankingRetryClickListener(RankingBTFragment.this));


        return rootView;
    }

    public ResultCallback requestCallback = new ResultCallback() {
        @Override
        public void onFailure(String errorMsg, String typeFlag) {

        }

        @Override
        public void onSuccess2(String responseMsg, String typeFlag) {
            // Only "getBTList" responses are handled; any other tag is ignored.
            if (typeFlag.equals("getBTList")) {
                // A null rankingBtSmart means unbind has run, so a response arriving after
                // onDestroyView returns without touching views or the list.
                if (rankingBtSmart == null) {
                    return;
                }
                // Declared outside the try so the catch can put it in its toast; if parsing fails
                // before msg is read, the toast text ends in "null".
                String msg = null;
                try {
                    JSONObject obj = new JSONObject(responseMsg);
                    // get returns the raw value, so these casts expect "code" to be a JSON integer
                    // and "msg" a JSON string.
                    int code = (int) obj.get("code");
                    msg = (String) obj.get("msg");
                    if (code == 200) {
                        JSONObject data = obj.optJSONObject("data");
                        if (rankingList == null) {
                            rankingList = new ArrayList<>();
                        }
                        if (data.length() >= 0) {
                            JSONArray dataArray = data.optJSONArray("list");
                            if (dataArray.length() > 0) {
                                // Item fields use the opt getters, so a missing string becomes ""
                                // and a missing number 0; a missing id therefore gives game_id
                                // "0".
                                for (int i = 0; i < dataArray.length(); i++) {
                                    DownInfo info = new DownInfo();
                                    info.game_id = "" + dataArray.optJSONObject(i).optInt("id");
                                    info.background = dataArray.optJSONObject(i).optString("background");
                                    info.game_name = dataArray.optJSONObject(i).optString("name");

                                    info.type_name = dataArray.optJSONObject(i).optString("type_name");
                                    info.file_size = dataArray.optJSONObject(i).optString("filesize");
                                    info.icon = dataArray.optJSONObject(i).optString("icon");
                                    info.down_url = dataArray.optJSONObject(i).optString("fileurl");
                                    info.features = dataArray.optJSONObject(i).optString("introduction");
                                    info.discount = dataArray.optJSONObject(i).optString("discount");
                                    info.coupon_count = dataArray.optJSONObject(i).optInt("coupon_count");
                                    info.mstarttime = dataArray.optJSONObject(i).optInt("starttime");
                                    info.game_url = dataArray.optJSONObject(i).optString("game_url");

                                    // Tags absent or not arrays leave the item with empty key_tag
                                    // and special_tag lists.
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
                                    info.key_tag = key_tag;
                                    info.special_tag = special_tag;
                                    // Items are appended to what rankingList already holds: 10
                                    // from page 1 plus 10 from page 2 give 20, and replaceData
                                    // then shows all 20.
                                    rankingList.add(info);
                                }
                                //更新数据
                                adapter.replaceData(rankingList);
                            } else {
                                // An empty "list" array only shows a "no more" toast; the
                                // visibility check below still runs on the accumulated list.
                                CommonUtils.showToast("没有更多了~");
                            }

                            // The list is shown when any item has accumulated; an empty list hides
                            // it and shows the error layout, whose tap is the retry.
                            if (rankingList.size() > 0) {
                                rankingBtSmart.setVisibility(View.VISIBLE);
                                layoutError.setVisibility(View.GONE);
                            } else {
                                rankingBtSmart.setVisibility(View.GONE);
                                layoutError.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        // A non-200 code shows the server's msg and leaves the list and visibility
                        // unchanged.
                        CommonUtils.showToast("" + msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // On a parse error the toast includes msg if it was read before the failure.
                    CommonUtils.showToast("游戏数据获取失败：" + msg);

                }
            }
        }

        @Override
        public void onFinish2() {

        }
    };

    /**
     * 请求分页数据
     *
     * @param page 请求页数
     */
    public void requestPage(int page) {
        // Page 1 starts over: items from earlier pages are dropped before the new request is sent,
        // so a response for page 1 rebuilds the list from empty.
        if (page == 1 && rankingList != null) {
            rankingList.clear();

        }
        // Pull-to-refresh is turned off by setting the layout's field directly on every request.
        rankingBtSmart.enableRefresh = false;
        AuthUtils.getUser();
        HashMap<String, String> hashMap = new HashMap<>();
        // Sends page, a fixed type of "2" and promote_id; the "getBTList" tag routes the response
        // to the branch above.
        hashMap.put("page", "" + page);
        hashMap.put("type", "2");
        hashMap.put("promote_id", promoteId);
        NetKit.post2(ApiUrls.BT_GAME_LIST, firstPages.wrap(page, requestCallback), hashMap, "getBTList");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the views are unbound keeps handleEvent from calling requestPage,
        // which uses rankingBtSmart, after the view is gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Delivered on the main thread. Every KeyValueHolder event reloads page 1 whatever its tag;
     * the tag is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(KeyValueHolder keyValueHolder) {
        CommonUtils.logDebug(logTag, "----接收到是否登陆的状态" + keyValueHolder.tag);
        //有刷新界面的
        requestPage(1);
    }
}
