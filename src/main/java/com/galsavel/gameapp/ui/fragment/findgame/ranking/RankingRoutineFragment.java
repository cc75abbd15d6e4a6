/*
 * Shows the routine game list in the same way as the new-game fragment. onCreateView binds the
 * views, registers with EventBus, installs the adapter and requests page 1, and loadPage posts a
 * request whose response getRoutineGames parses into DownInfo items that accumulate in gameList.
 * Any KeyValueHolder event reloads page 1. The callback drops a response once unbind has cleared
 * rankingRoutineSmart. Here onFailure changes nothing on screen, and the refresh indicators are
 * finished only on non-200 codes or parse errors.
 */
package com.galsavel.gameapp.ui.fragment.findgame.ranking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.util2.StringHelper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.fragment.findgame.FindGanmeRankingFragment;
import com.galsavel.gameapp.ui.fragment.findgame.adapter.RankingRoutineAdapter;

import app.model2.KeyValueHolder;

import network.ApiUrls;
import network.NetKit;

import ranking.RoutineErrorClickListener;
import app.listener.NonScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util2.AuthUtils;
import app.util2.CommonUtils;

import model.DownInfo;

import callback.ResultCallback;

import app.channel.ChannelManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RankingRoutineFragment extends Fragment {
    @BindView(R.id.ranking_routine_rec)
    public RecyclerView rankingRoutineRec;
    @BindView(R.id.ranking_routine_smart)
    public RefreshViewLayout rankingRoutineSmart;
    @BindView(R.id.layout_error)
    public RelativeLayout layoutError;


    public Unbinder unbinder;
    public String logTag = RankingRoutineFragment.class.getSimpleName();
    public RankingRoutineAdapter adapter;
    /**
     * Items of every page loaded so far; null until the first code-200 response, and cleared when
     * page 1 is requested.
     */
    public ArrayList<DownInfo> gameList;
    /**
     * Read once when the fragment object is constructed, so every request from this instance sends
     * the same value.
     */
    public String promoteId = ChannelManager.getInstance().getPromoteId();
    /**
     * Each request's callback is passed through this object's wrap, together with its page number,
     * before it reaches NetKit.
     */
    private final LatestFirstPage firstPages = new LatestFirstPage();

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Handed to the parent under index 0, which requires a FindGanmeRankingFragment parent, or
        // the cast throws.
        View rootView = inflater.inflate(R.layout.findgame_ranking_routine, null);

        ((FindGanmeRankingFragment) getParentFragment()).cacheItemView(rootView, 0);

        CommonUtils.logDebug(logTag, "onCreateView");
        // Must come before any use of the three bound fields, which are null until the binding
        // class assigns them.
        unbinder = ButterKnife.bind(this, rootView);
        // The guard avoids the exception EventBus raises when the same object registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        rankingRoutineRec.setFocusableInTouchMode(false);

        NonScrollLinearLayoutManager linearLayoutManager = new NonScrollLinearLayoutManager(getActivity());
        rankingRoutineRec.setLayoutManager(linearLayoutManager);
        adapter = new RankingRoutineAdapter(getContext());
        rankingRoutineRec.setAdapter(adapter);
        // Keeps the list out of nested scrolling with any enclosing scrolling parent.
        rankingRoutineRec.setNestedScrollingEnabled(false);
        loadPage(1);
        layoutError.setOnClickListener(new RoutineErrorClickListener(this));

        return rootView;
    }


    @Override
    public final void onDestroyView() {
        // Unregistering before unbind stops a later event from reaching loadPage while the views
        // are cleared.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
        unbinder.unbind();
        CommonUtils.logDebug(logTag, "onDestroyView");
    }

    /**
     * Runs on the main thread; every posted KeyValueHolder reloads from page 1, whatever its tag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(KeyValueHolder event) {
        CommonUtils.logDebug(logTag, "----接收到是否登陆的状态" + event.tag);
        loadPage(1);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }


    /**
     * Page 1 clears gameList so the response replaces the shown items, while later pages append.
     * Unlike the new-game screen, this does not reset the refresh layout's no-more-data state.
     */
    public final void loadPage(int page) {
        if (page == 1 && gameList != null) {
            gameList.clear();
        }
        AuthUtils.getUser();
        HashMap<String, String> rentparams = new HashMap<>();
        rentparams.put("page", page + "");
        rentparams.put("type", "1");
        rentparams.put("promote_id", promoteId);
        // The tag "getRoutineList" comes back as onSuccess2's tag argument, which is how the
        // response is routed to getRoutineGames.
        NetKit.post2(ApiUrls.GET_ROUTINE_LIST, firstPages.wrap(page, callback), rentparams, "getRoutineList");
    }

    /**
     * One instance serves every loadPage call and works on the enclosing fragment's state.
     */
    public ResultCallback callback = new ResultCallback() {
        // Left empty, so a failed request leaves the screen as it was.
        @Override
        public void onFailure(String msg, String tag) {

        }

        @Override
        public void onSuccess2(String response, String tag) {
            CommonUtils.logDebug(logTag, response);
            // A response that arrives after onDestroyView finds the views cleared and stops here,
            // before parsing.
            if (rankingRoutineSmart == null) {
                return;
            }
            if (tag.equals("getRoutineList")) {
                StringHelper.logResponse("常规：", response, logTag);
                getRoutineGames(response);
            }
        }

        @Override
        public void onFinish2() {

        }

    };

    /**
     * Parses one response and appends its entries to gameList, then updates the adapter and the
     * visibility of the list and error views.
     */
    private void getRoutineGames(String response) {
        // Declared outside the try so the catch can show it; it stays null if parsing fails before
        // msg is read.
        String msg = null;
        try {
            JSONObject obj = new JSONObject(response);
            // get throws JSONException when code or msg is absent, which sends control to the
            // catch block.
            int code = (int) obj.get("code");
            msg = (String) obj.get("msg");

            if (code == 200) {
                JSONObject dataObject = obj.optJSONObject("data");


                if (gameList == null) {
                    gameList = new ArrayList<>();
                }

                JSONArray list = dataObject.optJSONArray("list");
                if (list != null && list.length() > 0) {
                    // Each entry becomes one DownInfo; missing strings become "" and missing ints
                    // 0, so an entry without an id gets game_id "0".
                    for (int i = 0; i < list.length(); i++) {
                        DownInfo downInfo = new DownInfo();
                        downInfo.game_id = list.optJSONObject(i).optInt("id") + "";
                        downInfo.background = list.optJSONObject(i).optString("background");
                        downInfo.game_name = list.optJSONObject(i).optString("name");
                        downInfo.type_name = list.optJSONObject(i).optString("type_name");
                        downInfo.file_size = list.optJSONObject(i).optString("filesize");
                        downInfo.icon = list.optJSONObject(i).optString("icon");
                        downInfo.down_url = list.optJSONObject(i).optString("fileurl");
                        downInfo.features = list.optJSONObject(i).optString("introduction");
                        downInfo.discount = list.optJSONObject(i).optString("discount");
                        downInfo.coupon_count = list.optJSONObject(i).optInt("coupon_count");
                        downInfo.mstarttime = list.optJSONObject(i).optInt("starttime");
                        downInfo.game_url = list.optJSONObject(i).optString("game_url");
                        // Absent or empty tag arrays give empty lists, so every DownInfo receives
                        // non-null key_tag and special_tag.
                        JSONArray key_tag = list.optJSONObject(i).optJSONArray("key_tag");
                        JSONArray tag = list.optJSONObject(i).optJSONArray("tag");
                        ArrayList<String> keyTagList = new ArrayList();
                        if (key_tag != null && key_tag.length() > 0) {
                            for (int j = 0; j < list.optJSONObject(i).optJSONArray("key_tag").length(); j++) {
                                keyTagList.add(list.optJSONObject(i).optJSONArray("key_tag").optString(j));
                            }
                        }
                        ArrayList<String> tagList = new ArrayList();
                        if (tag != null && tag.length() > 0) {
                            for (int j = 0; j < list.optJSONObject(i).optJSONArray("tag").length(); j++) {
                                tagList.add(list.optJSONObject(i).optJSONArray("tag").optString(j));
                            }
                        }

                        downInfo.key_tag = keyTagList;
                        downInfo.special_tag = tagList;
                        gameList.add(downInfo);
                    }
                    // Passes the whole accumulated list, not just this page.
                    adapter.replaceData(gameList);

                } else {
                    // An empty page leaves gameList and the adapter unchanged.
                    CommonUtils.showToast("没有更多了~");
                }
                // Based on the total across pages: an empty page after earlier results keeps the
                // list visible, but an empty page 1 shows layoutError.
                if (gameList.size() > 0) {
                    rankingRoutineSmart.setVisibility(View.VISIBLE);
                    layoutError.setVisibility(View.GONE);
                } else {
                    rankingRoutineSmart.setVisibility(View.GONE);
                    layoutError.setVisibility(View.VISIBLE);
                }
            } else {
                // Code not 200: the server's msg is shown and the current items stay.
                rankingRoutineSmart.finishRefresh();
                rankingRoutineSmart.finishLoadMore();
                CommonUtils.showToast(msg + "");
            }
        } catch (JSONException e) {
            rankingRoutineSmart.finishRefresh();
            rankingRoutineSmart.finishLoadMore();
            e.printStackTrace();
            CommonUtils.showToast("游戏数据获取失败：" + msg);
        }
    }

}
