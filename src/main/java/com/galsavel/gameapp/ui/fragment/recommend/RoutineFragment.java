/*
 * Shows the regular recommend tab, with a list of games opening today and a paged list of all
 * games, both filled from POST requests. loadData resets the page to 1 and sends a Ruletab and a
 * Gameall request. One shared RoutineRequestCallback routes each response by its method tag,
 * parses the JSON data array into DownInfo lists and hands them to the matching adapter.
 * Pull-to-refresh and each KeyValueHolder event received through EventBus rerun loadData, while
 * load-more and the "more" link go to listener objects that get this fragment. Views are bound in
 * onCreateView and released in onDestroyView, so the callback checks the refresh layout and the
 * header for null before using them.
 */
package com.galsavel.gameapp.ui.fragment.recommend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.home.adapter.RoutineAdapter;
import com.galsavel.gameapp.ui.activity.home.adapter.RoutineOpenTableAdapter;

import network.ApiUrls;
import network.NetKit;

import views.NoScrollLayoutManager5;
import views.NoScrollLayoutManager6;
import views.RoutineLoadMoreListener;
import views.RoutineOpenClothesClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util2.CommonUtils;
import app.util2.AuthUtils;

import model.DownInfo;

import callback.ResultCallback;

import app.channel.ChannelManager;

import app.model2.KeyValueHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 常规
 */
public class RoutineFragment extends Fragment {

    /**
     * Empty threshold for response arrays: a length of 0 or less hides the today-open header, and
     * on load-more it shows the no-more toast.
     */
    public static final int ZERO = 0;
    /**
     * Log tag for the debug output of the callback and the event handler.
     */
    public String TAG = "RoutineFragment";
    /**
     * Set by ButterKnife.bind in onCreateView and used in onDestroyView to null the bound view
     * fields, which is why the callback null-checks them.
     */
    public Unbinder unbinder;
    /**
     * Refresh container: every callback path finishes both refresh and load-more on it, so
     * whichever request ends stops both indicators.
     */
    @BindView(R.id.smart_routine)
    public RefreshViewLayout smartRoutine;
    @BindView(R.id.tv_open_table_more)
    public TextView tv_open_table_more;
    @BindView(R.id.rec_open_table)
    public RecyclerView rec_open_table;
    @BindView(R.id.rec_routine)
    public RecyclerView recRoutine;
    /**
     * Wrapper of the today-open section, hidden when that list comes back empty.
     */
    @BindView(R.id.ll_today_open)
    public LinearLayout ll_today_open;
    /**
     * Adapter for all games: replaced on a Gameall response, appended to on a GameallLoadMore
     * response.
     */
    public RoutineAdapter routineAdapter;
    public RoutineOpenTableAdapter openTableAdapter;
    /**
     * Reset to 1 by loadData and sent as the page parameter; a failed load-more steps it back only
     * while it is above 1, so that path never takes it below 1.
     */
    public int page = 1;//常规中的全部游戏的页数
    /**
     * Read from the ChannelManager singleton once, when the fragment instance is built, and sent
     * as promote_id with every request from loadData.
     */
    public String promoteId = ChannelManager.getInstance().getPromoteId();


    /**
     * Fields must be bound before the lists are set up, and both adapters exist before loadData
     * runs, so responses always have an adapter to fill.
     */
    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_routine, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The isRegistered guard allows a second onCreateView on the same instance, since EventBus
        // rejects registering a subscriber twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // The layout managers get the application context rather than the fragment's context.
        recRoutine.setLayoutManager(new NoScrollLayoutManager5(getContext().getApplicationContext()));
        routineAdapter = new RoutineAdapter();
        recRoutine.setAdapter(routineAdapter);
        //今日开服
        rec_open_table.setLayoutManager(new NoScrollLayoutManager6(getContext().getApplicationContext()));
        openTableAdapter = new RoutineOpenTableAdapter();
        rec_open_table.setAdapter(openTableAdapter);

        // First load when the view is created; later loads come from pull-to-refresh or from
        // login-state events.
        loadData();

        //下拉刷新时重新加载
        smartRoutine.refreshListener = () -> loadData();
        // Load-more and the open-table "more" link are handled by separate listener objects that
        // keep a reference to this fragment.
        smartRoutine.setOnLoadMoreListener(new RoutineLoadMoreListener(this));
        tv_open_table_more.setOnClickListener(new RoutineOpenClothesClickListener(this));

        return view;
    }

    /**
     * Reloads both lists. Both requests share requestCallback, and the last argument of post2
     * ("Ruletab" or "Gameall") is the tag that onSuccess2 uses to pick a branch.
     */
    public final void loadData() {
        //查询是否领取首充活动
        AuthUtils.getUser();

        // Reset before the Gameall params are built, so a refresh after paging to, say, page 3
        // sends "page"="1" and replaces the list.
        page = 1;
        HashMap<String, String> startTabParam = new HashMap<>();
        // The today-open request sends type "1" and the channel id, but no page.
        startTabParam.put("type", "1");
        startTabParam.put("promote_id", promoteId);
        NetKit.post2(ApiUrls.RULE_TAB, requestCallback, startTabParam, "Ruletab");

        HashMap<String, String> startAllParam = new HashMap<>();
        startAllParam.put("type", "1");
        startAllParam.put("page", page + "");
        startAllParam.put("promote_id", promoteId);
        NetKit.post2(ApiUrls.GAME_ALL, requestCallback, startAllParam, "Gameall");
    }


    /**
     * Unregistering first keeps events from starting loadData once the view is gone; unbind then
     * nulls the bound views, which the callback's null checks rely on.
     */
    @Override
    public final void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);

        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Inner class so it can reach page, the bound views and both adapters; the one instance in
     * requestCallback serves every request.
     */
    class RoutineRequestCallback implements ResultCallback {

        @Override
        public final void onFailure(String method, String errorCode) {
            // On a failed load-more the page counter is stepped back, e.g. from 3 to 2, so the
            // next load-more asks for the same page again.
            if ("GameallLoadMore".equals(errorCode) && page > 1) {
                page--;
            }
            // The view may already be unbound when a late response arrives, leaving this field
            // null.
            if(smartRoutine!=null){
                smartRoutine.finishRefresh();
                smartRoutine.finishLoadMore();
            }
        }

        @Override
        public final void onFinish2() {
            if(smartRoutine!=null){
                smartRoutine.finishRefresh();
                smartRoutine.finishLoadMore();
            }
        }

        /**
         * Both indicators are stopped before parsing, whatever the tag; a tag that matches none of
         * the three branches is dropped after that.
         */
        @Override
        public final void onSuccess2(String response, String Method) {
            if(smartRoutine!=null){
                smartRoutine.finishRefresh();
                smartRoutine.finishLoadMore();
            }
                //获取今日开服的游戏列表
                if (Method.equals("Ruletab")) {
                    CommonUtils.logDebug(TAG, "获取今日开服的列表：" + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int resultCode = jsonObject.optInt("code");
                        // Only code 200 is used; any other code leaves the today-open list
                        // unchanged and shows no message, unlike the Gameall branches.
                        if (resultCode == 200) {
                            JSONArray jsonArray = jsonObject.optJSONArray("data");
                            if (ll_today_open != null) {
                                // Zero entries hide the whole today-open section; one or more show
                                // it.
                                ll_today_open.setVisibility(jsonArray.length() <= ZERO ? View.GONE : View.VISIBLE);
                            }
                            List<DownInfo> downInfos = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.optJSONObject(i);
                                DownInfo downInfo = new DownInfo();
                                // The id is read as an int and turned into a string, so a missing
                                // game_id becomes "0".
                                downInfo.game_id = object.optInt("game_id") + "";
                                downInfo.game_name = object.optString("gamename");
                                downInfo.mstarttime = object.optLong("starttime");
                                downInfo.icon = object.optString("icon");
                                downInfo.game_url = object.optString("game_url");
                                downInfo.discount = object.optString("discount");
                                downInfo.coupon_count = object.optInt("coupon_count");
                                JSONArray jsonArray1 = object.optJSONArray("key_tag");
                                JSONArray jsonArray2 = object.optJSONArray("tag");
                                List<String> key_tag = new ArrayList<>();
                                // A missing or empty key_tag array gives an empty list, never
                                // null, so the adapter always gets a list.
                                if (jsonArray1 != null && jsonArray1.length() > 0) {
                                    for (int j = 0; j < object.optJSONArray("key_tag").length(); j++) {
                                        key_tag.add(object.optJSONArray("key_tag").optString(j));
                                    }
                                }
                                List<String> tag = new ArrayList<>();
                                if (jsonArray2 != null && jsonArray2.length() > 0) {
                                    for (int j = 0; j < object.optJSONArray("tag").length(); j++) {
                                        tag.add(object.optJSONArray("tag").optString(j));
                                    }
                                }
                                downInfo.key_tag = key_tag;
                                // The JSON "tag" array is stored as special_tag.
                                downInfo.special_tag = tag;
                                downInfos.add(downInfo);
                            }
                            // Replaces the whole today-open list with the parsed entries.
                            openTableAdapter.setNewData(downInfos);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                //获取首页常规全部游戏的列表
                else if (Method.equals("Gameall")) {
                    // First page of all games: the id key here is "gameid", not "game_id", and
                    // fileurl is also read into down_url.
                    CommonUtils.logDebug(TAG, "获取首页常规全部游戏的列表：" + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int code = jsonObject.optInt("code");
                        String msg = jsonObject.optString("msg");
                        if (code == 200) {
                            JSONArray data = jsonObject.optJSONArray("data");
                            List<DownInfo> downInfos = new ArrayList<>();
                            for (int i = 0; i < data.length(); i++) {
                                DownInfo downInfo = new DownInfo();
                                downInfo.game_id = data.optJSONObject(i).optInt("gameid") + "";
                                downInfo.game_name = data.optJSONObject(i).optString("gamename");
                                downInfo.icon = data.optJSONObject(i).optString("icon");
                                downInfo.game_url = data.optJSONObject(i).optString("game_url");
                                downInfo.mstarttime = data.optJSONObject(i).optInt("starttime");
                                downInfo.down_url = data.optJSONObject(i).optString("fileurl");
                                downInfo.discount = data.optJSONObject(i).optString("discount");
                                downInfo.coupon_count = data.optJSONObject(i).optInt("coupon_count");
                                JSONArray jsonArray1 = data.optJSONObject(i).optJSONArray("key_tag");
                                JSONArray jsonArray2 = data.optJSONObject(i).optJSONArray("tag");
                                List<String> key_tag = new ArrayList<>();
                                if (jsonArray1 != null && jsonArray1.length() > 0) {
                                    for (int j = 0; j < data.optJSONObject(i).optJSONArray("key_tag").length(); j++) {
                                        key_tag.add(data.optJSONObject(i).optJSONArray("key_tag").optString(j));
                                    }
                                }
                                List<String> tag = new ArrayList<>();
                                if (jsonArray2 != null && jsonArray2.length() > 0) {
                                    for (int j = 0; j < data.optJSONObject(i).optJSONArray("tag").length(); j++) {
                                        tag.add(data.optJSONObject(i).optJSONArray("tag").optString(j));
                                    }
                                }
                                downInfo.key_tag = key_tag;
                                downInfo.special_tag = tag;
                                downInfos.add(downInfo);
                            }
                            // Replaces the list, which matches loadData having reset page to 1.
                            routineAdapter.setNewData(downInfos);
                        } else {
                            // A non-200 code shows the server's msg as a toast.
                            CommonUtils.showToast(msg);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                //获取首页常规全部游戏的加载更多列表
                else if (Method.equals("GameallLoadMore")) {
                    // Parsed the same way as Gameall, but the result is appended instead of
                    // replacing the list.
                    CommonUtils.logDebug(TAG, "获取首页常规全部游戏的加载更多列表：" + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int code = jsonObject.optInt("code");
                        String msg = jsonObject.optString("msg");
                        if (code == 200) {
                            JSONArray data = jsonObject.optJSONArray("data");
                            // An empty page shows the no-more toast, and the empty list is still
                            // passed to addData below.
                            if (data.length()<=ZERO){
                                CommonUtils.showToast("没有更多了~");
                            }
                            List<DownInfo> downInfos = new ArrayList<>();
                            for (int i = 0; i < data.length(); i++) {
                                DownInfo downInfo = new DownInfo();
                                downInfo.game_id = data.optJSONObject(i).optInt("gameid") + "";
                                downInfo.game_name = data.optJSONObject(i).optString("gamename");
                                downInfo.icon = data.optJSONObject(i).optString("icon");
                                downInfo.game_url = data.optJSONObject(i).optString("game_url");
                                downInfo.mstarttime = data.optJSONObject(i).optInt("starttime");
                                downInfo.down_url = data.optJSONObject(i).optString("fileurl");
                                downInfo.discount = data.optJSONObject(i).optString("discount");
                                downInfo.coupon_count = data.optJSONObject(i).optInt("coupon_count");
                                JSONArray jsonArray1 = data.optJSONObject(i).optJSONArray("key_tag");
                                JSONArray jsonArray2 = data.optJSONObject(i).optJSONArray("tag");
                                List<String> key_tag = new ArrayList<>();
                                if (jsonArray1 != null && jsonArray1.length() > 0) {
                                    for (int j = 0; j < data.optJSONObject(i).optJSONArray("key_tag").length(); j++) {
                                        key_tag.add(data.optJSONObject(i).optJSONArray("key_tag").optString(j));
                                    }
                                }
                                List<String> tag = new ArrayList<>();
                                if (jsonArray2 != null && jsonArray2.length() > 0) {
                                    for (int j = 0; j < data.optJSONObject(i).optJSONArray("tag").length(); j++) {
                                        tag.add(data.optJSONObject(i).optJSONArray("tag").optString(j));
                                    }
                                }
                                downInfo.key_tag = key_tag;
                                downInfo.special_tag = tag;
                                downInfos.add(downInfo);
                            }
                            // Appends to the existing all-games list.
                            routineAdapter.addData(downInfos);
                        } else {
                            // A non-200 code shows the server's msg; page is not rolled back on
                            // this path.
                            CommonUtils.showToast(msg);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

        }

    }

    /**
     * Built with the fragment instance, before onCreateView, so loadData always has a callback to
     * pass.
     */
    public RoutineRequestCallback requestCallback = new RoutineRequestCallback();

    /**
     * Runs on the main thread for any KeyValueHolder event; the tag is only logged, and both lists
     * reload from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(KeyValueHolder holder) {
        CommonUtils.logDebug(TAG, "RoutineFragment----接收到是否登陆的状态" + holder.tag);
        loadData();
    }

    /**
     * Lifecycle overrides that only call through to Fragment.
     */
    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }


}
