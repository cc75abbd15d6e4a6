/*
 * Shows a paged list of games from the new-game list endpoint inside a parent ranking fragment.
 * onCreateView binds the views, registers with EventBus, installs the adapter and requests page 1.
 * loadPage posts the request, and the shared callback parses each response into DownInfo items
 * that accumulate in gameList; the whole list then goes to the adapter. Any KeyValueHolder event
 * reloads from page 1. onDestroyView unbinds the views, which nulls them, so the callback checks
 * rankingNewSmart for null before it touches the UI, since a response can arrive after the view is
 * gone.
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

import ranking.NewGameErrorClickListener;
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

public class RankingNewGameFragment extends Fragment {
    /**
     * Set by the generated binding class when ButterKnife.bind runs and reset to null by unbind;
     * all three bound views share that lifetime.
     */
    @BindView(R.id.ranking_new_rec)
    public RecyclerView rankingNewRec;
    @BindView(R.id.ranking_new_smart)
    public RefreshViewLayout rankingNewSmart;
    @BindView(R.id.layout_error)
    public RelativeLayout layoutError;

    public Unbinder unbinder;
    public String logTag = RankingNewGameFragment.class.getSimpleName();
    public RankingRoutineAdapter adapter;
    /**
     * Holds the items of every page loaded so far. It stays null until the first code-200
     * response, and requesting page 1 clears it rather than replacing it.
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
        // Inflated without a parent and then handed to the parent fragment under index 2. The cast
        // there requires this fragment to be a child of FindGanmeRankingFragment, or it throws
        // ClassCastException.
        View rootView = inflater.inflate(R.layout.findgame_ranking_new, null);

        ((FindGanmeRankingFragment) (getParentFragment())).cacheItemView(rootView, 2);

        // Binding must come before everything below, because rankingNewRec, rankingNewSmart and
        // layoutError are null until RankingNewGameFragment_ViewBinding assigns them.
        unbinder = ButterKnife.bind(this, rootView);
        // EventBus throws if the same subscriber registers twice, so the check avoids that
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        rankingNewRec.setFocusableInTouchMode(false);
        NonScrollLinearLayoutManager linearLayoutManager = new NonScrollLinearLayoutManager(getActivity());
        rankingNewRec.setLayoutManager(linearLayoutManager);
        adapter = new RankingRoutineAdapter(getContext());
        rankingNewRec.setAdapter(adapter);
        loadPage(1);

        layoutError.setOnClickListener(new NewGameErrorClickListener(this));

        return rootView;
    }


    @Override
    public final void onDestroyView() {
        // Unregistering here stops later events from calling loadPage, which would dereference the
        // cleared rankingNewSmart.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
        // After this the three bound fields are null until onCreateView runs again.
        unbinder.unbind();
    }

    /**
     * Runs on the main thread so loadPage can touch views. Every posted KeyValueHolder reloads
     * from page 1, whatever its tag.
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
     * Page 1 empties gameList so the response replaces what is shown, while higher pages append to
     * it. Example: page 1 returns 10 games and page 2 returns 5, so the adapter receives 15
     * entries.
     */
    public final void loadPage(int page) {
        if (page == 1 && gameList != null) {
            gameList.clear();
        }
        rankingNewSmart.setNoMoreData(false);
        AuthUtils.getUser();
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("game_type", "3");
        map.put("promote_id", promoteId);
        // The tag "getNewGameList" comes back as onSuccess2's tag argument, and onSuccess2 ignores
        // any other tag.
        NetKit.post2(ApiUrls.GET_NEW_GAME_LIST, firstPages.wrap(page, callback), map, "getNewGameList");
    }

    /**
     * One instance serves every loadPage call, reading the enclosing fragment's gameList, adapter
     * and bound views.
     */
    public ResultCallback callback = new ResultCallback() {
        @Override
        public void onFailure(String msg, String tag) {
            // This is null once the view has been destroyed, so the check keeps a late failure
            // from dereferencing it.
            if (rankingNewSmart != null) {
                rankingNewSmart.finishRefresh();
                rankingNewSmart.finishLoadMore();
            }
            CommonUtils.showToast(msg + "");
        }

        @Override
        public void onSuccess2(String response, String tag) {
            if (tag.equals("getNewGameList")) {
                // A response that arrives after onDestroyView finds the views cleared and is
                // dropped.
                if (rankingNewSmart == null) {
                    return;
                }
                rankingNewSmart.finishRefresh();
                rankingNewSmart.finishLoadMore();
                // Declared outside the try so the catch can show it. It stays null if parsing
                // fails before msg is read.
                String msg = null;
                try {
                    JSONObject obj = new JSONObject(response);
                    // get throws JSONException when code or msg is absent, which sends control to
                    // the catch block.
                    int code = (int) obj.get("code");
                    msg = (String) obj.get("msg");

                    if (code == 200) {
                        JSONObject dataObject = obj.optJSONObject("data");


                        if (gameList == null) {
                            gameList = new ArrayList<>();
                        }

                        if (dataObject != null && dataObject.length() >= 0) {
                            JSONArray list = dataObject.optJSONArray("list");
                            if (list != null && list.length() > 0) {
                                // Each entry becomes one DownInfo. The opt getters return "" for
                                // missing strings and 0 for missing ints, so an entry without an
                                // id gets game_id "0".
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
                                    downInfo.mstarttime = list.optJSONObject(i).optInt("starttime");
                                    downInfo.game_url = list.optJSONObject(i).optString("game_url");
                                    downInfo.discount = list.optJSONObject(i).optString("discount");
                                    downInfo.coupon_count = list.optJSONObject(i).optInt("coupon_count");
                                    // Absent or empty tag arrays produce empty lists, so every
                                    // DownInfo gets non-null key_tag and special_tag.
                                    JSONArray key_tag = list.optJSONObject(i).optJSONArray("key_tag");
                                    JSONArray tagArray = list.optJSONObject(i).optJSONArray("tag");
                                    ArrayList<String> key_tagList = new ArrayList();
                                    if (key_tag != null && key_tag.length() > 0) {
                                        for (int j = 0; j < list.optJSONObject(i).optJSONArray("key_tag").length(); j++) {
                                            key_tagList.add(list.optJSONObject(i).optJSONArray("key_tag").optString(j));
                                        }
                                    }
                                    ArrayList<String> tagList = new ArrayList();
                                    if (tagArray != null && tagArray.length() > 0) {
                                        for (int j = 0; j < list.optJSONObject(i).optJSONArray("tag").length(); j++) {
                                            tagList.add(list.optJSONObject(i).optJSONArray("tag").optString(j));
                                        }
                                    }

                                    downInfo.key_tag = key_tagList;
                                    downInfo.special_tag = tagList;
                                    gameList.add(downInfo);
                                }
                                // Passes the whole accumulated list, not just this page.
                                adapter.replaceData(gameList);

                            } else {
                                // An empty page leaves gameList and the adapter unchanged.
                                CommonUtils.showToast("没有更多了~");
                            }
                            // Visibility follows the accumulated total, not this page. After 10
                            // games on page 1, an empty page 2 still shows the list; an empty page
                            // 1, with gameList already cleared in loadPage, shows layoutError
                            // instead.
                            if (gameList.size() > 0) {
                                rankingNewSmart.setVisibility(View.VISIBLE);
                                layoutError.setVisibility(View.GONE);
                            } else {
                                rankingNewSmart.setVisibility(View.GONE);
                                layoutError.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        // Any code other than 200 shows the server's msg and keeps the current
                        // items and visibility.
                        rankingNewSmart.finishRefresh();
                        rankingNewSmart.finishLoadMore();
                        CommonUtils.showToast(msg + "");
                    }
                } catch (JSONException e) {
                    // Malformed JSON ends up here, and the toast includes msg, which is null if
                    // parsing failed before msg was read.
                    e.printStackTrace();
                    rankingNewSmart.finishRefresh();
                    rankingNewSmart.finishLoadMore();
                    CommonUtils.showToast("游戏数据获取失败：" + msg);
                }

            }
        }

        @Override
        public void onFinish2() {

        }

    };
}
