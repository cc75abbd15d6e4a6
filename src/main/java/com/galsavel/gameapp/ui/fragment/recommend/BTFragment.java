/*
 * Shows two server-fed game lists on the recommend screen: a newest-server list and a paged list
 * of all games. loadData sends both requests through the shared listCallback, naming them
 * "Ruletab" and "Gameall". The callback branches on that name, parses the JSON into DownInfo
 * items, and then replaces or appends adapter data; the name "GameallLoadMore" marks pages to
 * append. The page field is reset by loadData and stepped back after a failed load-more. EventBus
 * registration lasts as long as the view, and any KeyValueHolder event reloads both lists.
 */
package com.galsavel.gameapp.ui.fragment.recommend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util2.StringHelper;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.home.adapter.BtAdapter;
import com.galsavel.gameapp.ui.activity.home.adapter.BtOpenTableAdapter;

import network.ApiUrls;
import network.NetKit;

import views.BTLoadMoreListener;
import views.BTOpenClothesClickListener;
import views.NoScrollLayoutManager1;
import views.NoScrollLayoutManager2;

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

import app.model2.KeyValueHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 首页变态游戏
 */
public class BTFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;
    @BindView(R.id.rec_bt)
    public RecyclerView recBt;
    @BindView(R.id.smart_bt)
    public RefreshViewLayout smartBt;
    /**
     * 最新开服
     */
    @BindView(R.id.rec_open_table)
    public RecyclerView rec_open_table; //最新开服列表
    @BindView(R.id.tv_open_table_more)
    public TextView tv_open_table_more;
    @BindView(R.id.ll_open_table)
    public LinearLayout ll_open_table;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which sets the
     * bound view fields to null.
     */
    public Unbinder unbinder;
    /**
     * Log tag for the response and debug logs; inside the parsing loops, a local JSONArray also
     * named tag hides it.
     */
    public String tag = "BTFragment";
    public BtAdapter btAdapter;
    public BtOpenTableAdapter openTableAdapter; //最新开服
    /**
     * Page of the all-games list. loadData resets it to 1, and onFailure steps it back by one
     * after a failed load-more.
     */
    public int page = 1;

    /**
     * Read once when the fragment is created and sent as promote_id with each request from
     * loadData.
     */
    public String promoteId = ChannelManager.getInstance().getPromoteId();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bt, container, false);
        // Binding must come before the setup below, because it fills recBt, rec_open_table,
        // smartBt and the other view fields used there.
        unbinder = ButterKnife.bind(this, view);
        // The check stops a repeated onCreateView on the same instance from registering twice;
        // onDestroyView unregisters behind the same check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        recBt.setLayoutManager(new NoScrollLayoutManager1(getContext().getApplicationContext()));
        btAdapter = new BtAdapter();
        recBt.setAdapter(btAdapter);

        rec_open_table.setLayoutManager(new NoScrollLayoutManager2(getContext().getApplicationContext()));
        openTableAdapter = new BtOpenTableAdapter();
        rec_open_table.setAdapter(openTableAdapter);
        // Runs after both adapters exist, because the callback writes into openTableAdapter and
        // btAdapter when the responses arrive.
        loadData();
        smartBt.refreshListener = new app.click.ListenerByKind(this, 20); //下拉刷新
        smartBt.setOnLoadMoreListener(new BTLoadMoreListener(this)); //上拉加载更多

        tv_open_table_more.setOnClickListener(new BTOpenClothesClickListener(this)); //最新开服更多
        return view;
    }

    /**
     * Reloads both lists from the first page. Each request carries type 2 and the channel's
     * promote_id, and the last argument is the name the callback later branches on.
     */
    public final void loadData() {
        AuthUtils.getUser();
        // Reset before the all-games request, so later load-more paging counts from the first page
        // again.
        page = 1;

        //最新开服
        HashMap<String, String> openReq = StringHelper.mapOf("type", "2");
        openReq.put("promote_id", promoteId);
        NetKit.post2(ApiUrls.OPEN_SERVER_LIST, listCallback, openReq, "Ruletab");

        //全部游戏
        HashMap<String, String> req = new HashMap<>();
        req.put("type", "2");
        // Literal first page, matching the reset of page above.
        req.put("page", "1");
        req.put("promote_id", promoteId);
        NetKit.post2(ApiUrls.GAME_LIST, listCallback, req, "Gameall");
    }

    @Override
    public final void onDestroyView() {
        // Unregistered before the views are unbound, so no event handler runs against this
        // fragment once its view is gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
        // Sets the bound view fields to null. Callbacks that arrive afterwards see null views,
        // which is why they check smartBt and ll_open_table before using them.
        unbinder.unbind();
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
     * Runs on the main thread for every KeyValueHolder posted to the default bus, whatever its
     * tag, and reloads both lists from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(KeyValueHolder tag1) {
        CommonUtils.logDebug(tag, StringHelper.newBuilder("BTFragment----接收到是否登陆的状态").append(tag1.tag).toString());
        loadData();
    }


    /**
     * Shared by every request from this fragment; onSuccess2 receives the name given to
     * NetKit.post2 as apiName and branches on it.
     */
    public ResultCallback listCallback = new ResultCallback() {
        @Override
        public void onSuccess2(String rest, String apiName) {
            // Stops both the refresh and load-more indicators whichever request finished, but only
            // while the view is still bound.
            if (smartBt != null) {
                smartBt.finishRefresh();
                smartBt.finishLoadMore();
            }
            if (apiName.equals("Ruletab")) { //变态今日开服
                StringHelper.logResponse("bt今日开服：", rest, tag);
                try {
                    JSONObject resObj = new JSONObject(rest);
                    int code = resObj.optInt("code");
                    // A non-200 code leaves the newest-server list untouched and shows nothing to
                    // the user.
                    if (code == 200) {
                        JSONArray data = resObj.optJSONArray("data");
                        if (ll_open_table != null) {
                            // Hides the whole newest-server block when the reply has no entries,
                            // and shows it otherwise.
                            ll_open_table.setVisibility(data.length() <= 0 ? View.GONE : View.VISIBLE);
                        }
                        ArrayList<DownInfo> list = new ArrayList<>();
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject optJSONObject = data.optJSONObject(i);
                            DownInfo downInfo = new DownInfo();
                            // Turns the numeric id into text, e.g. 1024 becomes "1024"; a missing
                            // field gives "0".
                            downInfo.game_id = optJSONObject.optInt("game_id") + "";
                            downInfo.game_name = optJSONObject.optString("gamename");
                            downInfo.mstarttime = optJSONObject.optLong("starttime");
                            downInfo.icon = optJSONObject.optString("icon");
                            downInfo.game_url = optJSONObject.optString("game_url");
                            downInfo.discount = optJSONObject.optString("discount");
                            downInfo.coupon_count = optJSONObject.optInt("coupon_count");
                            JSONArray key_tag = optJSONObject.optJSONArray("key_tag");
                            JSONArray tag = optJSONObject.optJSONArray("tag");
                            ArrayList<String> keyTagList = new ArrayList<>();
                            // Absent or empty tag arrays leave an empty list, so key_tag and
                            // special_tag are never null.
                            if (key_tag != null && key_tag.length() > 0) {
                                for (int j = 0; j < optJSONObject.optJSONArray("key_tag").length(); j++) {
                                    keyTagList.add(optJSONObject.optJSONArray("key_tag").optString(j));
                                }
                            }
                            ArrayList<String> specialTagList = new ArrayList<>();
                            if (tag != null && tag.length() > 0) {
                                for (int j = 0; j < optJSONObject.optJSONArray("tag").length(); j++) {
                                    specialTagList.add(optJSONObject.optJSONArray("tag").optString(j));
                                }
                            }
                            downInfo.key_tag = keyTagList;
                            downInfo.special_tag = specialTagList;
                            list.add(downInfo);
                        }
                        // Replaces the adapter's earlier newest-server items.
                        openTableAdapter.setNewData(list);
                    }
                } catch (JSONException e) {
                    // Only the JSONObject constructor can throw here, on a body that cannot be
                    // parsed; the opt getters return defaults instead, and the list keeps its old
                    // data.
                    e.printStackTrace();
                }
            } else if (apiName.equals("Gameall")) { //bt全部游戏
                StringHelper.logResponse("bt全部游戏：", rest, tag);
                try {
                    JSONObject resObj = new JSONObject(rest);
                    int code = resObj.optInt("code");
                    String msg = resObj.optString("msg");
                    // On a non-200 code the server's msg is shown as a toast, and the list keeps
                    // its old data.
                    if (code == 200) {
                        JSONArray gameArray = resObj.optJSONArray("data");
                        ArrayList<DownInfo> list = new ArrayList<>();
                        for (int i = 0; i < gameArray.length(); i++) {
                            DownInfo downInfo = new DownInfo();
                            // This reply names the id gameid, unlike game_id in the newest-server
                            // reply, and it also supplies a download url in fileurl.
                            downInfo.game_id = gameArray.optJSONObject(i).optInt("gameid") + "";
                            downInfo.game_name = gameArray.optJSONObject(i).optString("gamename");
                            downInfo.icon = gameArray.optJSONObject(i).optString("icon");
                            downInfo.game_url = gameArray.optJSONObject(i).optString("game_url");
                            downInfo.mstarttime = gameArray.optJSONObject(i).optInt("starttime");
                            downInfo.down_url = gameArray.optJSONObject(i).optString("fileurl");
                            downInfo.discount = gameArray.optJSONObject(i).optString("discount");
                            downInfo.coupon_count = gameArray.optJSONObject(i).optInt("coupon_count");
                            JSONArray key_tag = gameArray.optJSONObject(i).optJSONArray("key_tag");
                            JSONArray tag = gameArray.optJSONObject(i).optJSONArray("tag");
                            ArrayList<String> keyTagList = new ArrayList<>();
                            if (key_tag != null && key_tag.length() > 0) {
                                for (int j = 0; j < gameArray.optJSONObject(i).optJSONArray("key_tag").length(); j++) {
                                    keyTagList.add(gameArray.optJSONObject(i).optJSONArray("key_tag").optString(j));
                                }
                            }
                            ArrayList<String> specialTagList = new ArrayList<>();
                            if (tag != null && tag.length() > 0) {
                                for (int j = 0; j < gameArray.optJSONObject(i).optJSONArray("tag").length(); j++) {
                                    specialTagList.add(gameArray.optJSONObject(i).optJSONArray("tag").optString(j));
                                }
                            }
                            downInfo.key_tag = keyTagList;
                            downInfo.special_tag = specialTagList;
                            list.add(downInfo);
                        }
                        // A full reload replaces every item, so a refresh drops any pages appended
                        // earlier.
                        btAdapter.setNewData(list);
                    } else {
                        CommonUtils.showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (apiName.equals("GameallLoadMore")) { //bt全部游戏加载更多
                StringHelper.logResponse("bt全部游戏加载更多：", rest, tag);
                try {
                    JSONObject resObj = new JSONObject(rest);
                    int code = resObj.optInt("code");
                    String msg = resObj.optString("msg");
                    if (code == 200) {
                        JSONArray gameArray = resObj.optJSONArray("data");
                        // An empty page still counts as success: the toast says there is no more,
                        // and an empty list is then appended.
                        if (gameArray.length() <= 0) {
                            CommonUtils.showToast("没有更多了~");
                        }
                        ArrayList<DownInfo> list = new ArrayList<>();
                        for (int i = 0; i < gameArray.length(); i++) {
                            DownInfo downInfo = new DownInfo();
                            downInfo.game_id = gameArray.optJSONObject(i).optInt("gameid") + "";
                            downInfo.game_name = gameArray.optJSONObject(i).optString("gamename");
                            downInfo.icon = gameArray.optJSONObject(i).optString("icon");
                            downInfo.game_url = gameArray.optJSONObject(i).optString("game_url");
                            downInfo.mstarttime = gameArray.optJSONObject(i).optInt("starttime");
                            downInfo.down_url = gameArray.optJSONObject(i).optString("fileurl");
                            downInfo.discount = gameArray.optJSONObject(i).optString("discount");
                            downInfo.coupon_count = gameArray.optJSONObject(i).optInt("coupon_count");
                            JSONArray key_tag = gameArray.optJSONObject(i).optJSONArray("key_tag");
                            JSONArray tag = gameArray.optJSONObject(i).optJSONArray("tag");
                            ArrayList<String> keyTagList = new ArrayList<>();
                            if (key_tag != null && key_tag.length() > 0) {
                                for (int j = 0; j < gameArray.optJSONObject(i).optJSONArray("key_tag").length(); j++) {
                                    keyTagList.add(gameArray.optJSONObject(i).optJSONArray("key_tag").optString(j));
                                }
                            }
                            ArrayList<String> specialTagList = new ArrayList<>();
                            if (tag != null && tag.length() > 0) {
                                for (int j = 0; j < gameArray.optJSONObject(i).optJSONArray("tag").length(); j++) {
                                    specialTagList.add(gameArray.optJSONObject(i).optJSONArray("tag").optString(j));
                                }
                            }
                            downInfo.key_tag = keyTagList;
                            downInfo.special_tag = specialTagList;
                            list.add(downInfo);
                        }
                        // Appends after the existing items instead of replacing them, e.g. 10
                        // loaded plus 10 new gives 20.
                        btAdapter.addData(list);
                    } else {
                        CommonUtils.showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }

        // Stops both indicators again when the request completes, with the same unbound-view check
        // as onSuccess2.
        @Override
        public void onFinish2() {
            if (smartBt != null) {
                smartBt.finishRefresh();
                smartBt.finishLoadMore();
            }
        }

        @Override
        public void onFailure(String str, String msg) {
            // Steps page back only for a failed load-more and only while it is above 1, so page
            // never drops below 1 here; a failed reload leaves it alone.
            if ("GameallLoadMore".equals(msg) && page > 1) {
                page--;
            }
            if (smartBt != null) {
                smartBt.finishRefresh();
                smartBt.finishLoadMore();
            }
        }
    };
}
