/*
 * Shows two server-fed game lists on one screen: an open-table list from RULE_TAB and a paged
 * all-games list from GAME_ALL, with pull-to-refresh and load-more. loadData resets the page and
 * posts both requests, each with a tag string. One shared listener routes every JSON reply by that
 * tag into the matching adapter, and a "GameallLoadMore" reply is appended rather than replacing
 * the list. A KeyValueHolder event on EventBus triggers a fresh loadData. ButterKnife binds the
 * views in onCreateView and clears them in onDestroyView, so the listener null-checks views before
 * touching them.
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
import com.galsavel.gameapp.ui.activity.home.adapter.H5Adapter;
import com.galsavel.gameapp.ui.activity.home.adapter.H5OpenTableAdapter;

import network.ApiUrls;
import network.NetKit;

import views.NoScrollLayoutManager3;
import views.NoScrollLayoutManager4;
import views.H5LoadMoreListener;
import views.H5OpenClothesClickListener;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util2.CommonUtils;
import app.util2.AuthUtils;

import model.DownInfo;

import callback.ResultCallback;

import app.channel.ChannelManager;

import app.model2.KeyValueHolder;

public class H5Fragment extends Fragment {

    /**
     * Used only as the log tag for this fragment's debug and response logging.
     */
    public String TAG = "H5Fragment";

    /**
     * Set by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it, which sets every
     * bound view field back to null.
     */
    public Unbinder unbinder;
    @BindView(R.id.smart_h5)
    public RefreshViewLayout smartH5;//刷新布局
    @BindView(R.id.rec_h5)
    public RecyclerView recH5;
    @BindView(R.id.rec_open_table)
    public RecyclerView rec_open_table;

    @BindView(R.id.tv_open_table_more)
    public TextView tv_open_table_more;

    public H5Adapter gameAdapter;
    public H5OpenTableAdapter openTableAdapter;

    /**
     * Page number of the all-games list. loadData resets it to 1, and onFailure decrements it
     * after a failed "GameallLoadMore" request when it is above 1.
     */
    public int page = 1;
    /**
     * Read once when the fragment object is constructed, and sent as promote_id with every request
     * built here.
     */
    public String promoteId = ChannelManager.getInstance().getPromoteId();
    @BindView(R.id.ll_open_table)
    public LinearLayout ll_open_table;

    /**
     * Posts both first-page requests. The last argument to post2 is the tag the shared listener
     * switches on, so it must match the strings compared in onSuccess2.
     */
    public void loadData(){
        // The returned user is ignored here.
        AuthUtils.getUser();
        //请求网络数据

        page = 1;
        //请求开服表数据
        HashMap<String, String> map = new HashMap<>();
        // Resetting page first means a refresh always restarts the game list at page 1, and that
        // reply replaces the adapter data instead of appending.
        map.put("type", 4 + "");
        map.put("promote_id", promoteId);
        NetKit.post2(ApiUrls.RULE_TAB, listener, map, "Ruletab");

        //请求游戏数据
        HashMap<String, String> maps = new HashMap<>();
        maps.put("type", "4");
        // Always "1" here, because page was just reset above.
        maps.put("page", page + "");
        maps.put("promote_id", promoteId);
        NetKit.post2(ApiUrls.GAME_ALL, listener, maps, "Gameall");
    }

    /**
     * Delivered on the main thread. Any posted KeyValueHolder triggers a reload whatever its tag
     * value; the tag is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(KeyValueHolder holder) {
        CommonUtils.logDebug(TAG,"BTFragment----接收到是否登陆的状态" +holder.tag);
        //收到登录状态后重新请求数据
        loadData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View root = inflater.inflate(R.layout.fragment_h5, container, false);
        // Must run before the view fields below are used; until then they are null.
        unbinder = ButterKnife.bind(this, root);

        //注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            // The isRegistered guard avoids EventBus throwing on a second registration if the view
            // is created again while this instance is still registered.
            EventBus.getDefault().register(this);
        }

        // The layout managers get the application context rather than the fragment's context.
        recH5.setLayoutManager(new NoScrollLayoutManager3(getContext().getApplicationContext()));
        gameAdapter = new H5Adapter();
        recH5.setAdapter(gameAdapter);

        rec_open_table.setLayoutManager(new NoScrollLayoutManager4(getContext().getApplicationContext()));
        openTableAdapter = new H5OpenTableAdapter();
        rec_open_table.setAdapter(openTableAdapter);

        // The first load runs only after both adapters exist, because the listener writes replies
        // into them.
        loadData();

        // Pull-to-refresh reruns the same first-page load, so refreshed data replaces the lists.
        smartH5.refreshListener = () -> {
            //做一些刷新的操作
            loadData();
        };
        // Load-more handling is delegated to a listener that holds a reference to this fragment.
        smartH5.setOnLoadMoreListener(new H5LoadMoreListener(this));


        //点击列表更多
        tv_open_table_more.setOnClickListener(new H5OpenClothesClickListener(this));


        return root;
    }

    @Override
    public void onDestroyView() {
        //解绑EventBus
        if (EventBus.getDefault().isRegistered(this)) {
            // Unregistering here stops login events from triggering requests once the view is
            // gone.
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
        // After unbinding, the view fields are null, which is why the listener checks smartH5 and
        // ll_open_table before using them.
        unbinder.unbind();
    }

    /**
     * One callback serves all three request tags. The tag decides whether a reply replaces the
     * open-table list, replaces the game list, or is appended to the game list.
     */
    public ResultCallback listener = new ResultCallback() {
        @Override
        public void onSuccess2(String response, String tag) {
            // Both indicators are stopped on every reply whatever the tag, since either a refresh
            // or a load-more may be pending.
            if (smartH5!=null){
                smartH5.finishRefresh();
                smartH5.finishLoadMore();
            }

            if (tag.equals("Ruletab")){
                StringHelper.logResponse("今日开服H5：",response,TAG);

                try {
                    JSONObject json = new JSONObject(response);
                    // optInt gives 0 when "code" is missing, so such a reply is treated as
                    // non-200. In this branch that case is silently ignored, with no toast.
                    int code = json.optInt("code");
                    if (code == 200){

                        JSONArray array = json.optJSONArray("data");

                        if (ll_open_table != null) {
                            // Hides the whole section for an empty list, for example 0 entries
                            // gives GONE and 3 gives VISIBLE. The null check covers replies that
                            // arrive after the view is unbound.
                            ll_open_table.setVisibility(array.length() <= 0 ? View.GONE : View.VISIBLE);
                        }

                        ArrayList<DownInfo> list = new ArrayList<>();

                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object1 = array.optJSONObject(i);
                            DownInfo info = new DownInfo();
                            // Reads the id from "game_id", while the all-games replies read it
                            // from "gameid". optInt yields 0 when the key is absent, so the id
                            // becomes "0".
                            info.game_id = object1.optInt("game_id") + "";
                            info.game_name = object1.optString("gamename");
                            info.mstarttime = object1.optLong("starttime");
                            info.icon = object1.optString("icon");
                            info.game_url = object1.optString("game_url");
                            info.discount = object1.optString("discount");
                            info.coupon_count = object1.optInt("coupon_count");

                            // "key_tag" and "tag" are optional. A missing or empty array leaves an
                            // empty list rather than null, so the adapter always receives lists.
                            JSONArray json1 = object1.optJSONArray("key_tag");
                            JSONArray json2 = object1.optJSONArray("tag");

                            ArrayList<String> stringList1 = new ArrayList<>();
                            if (json1 != null && json1.length()>0){
                                for (int j = 0; j < object1.optJSONArray("key_tag").length(); j++) {
                                    stringList1.add(object1.optJSONArray("key_tag").optString(j));
                                }
                            }
                            ArrayList<String> stringList2 = new ArrayList<>();
                            if (json2 != null && json2.length()>0){
                                for (int j = 0; j < object1.optJSONArray("tag").length(); j++) {
                                    stringList2.add(object1.optJSONArray("tag").optString(j));
                                }
                            }
                            // The JSON "tag" array is stored as special_tag.
                            info.key_tag = stringList1;
                            info.special_tag = stringList2;
                            list.add(info);
                        }

                        // Replaces the whole open-table list with this reply.
                        openTableAdapter.setNewData(list);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }else if (tag.equals("Gameall")){
                StringHelper.logResponse("全部游戏H5：",response,TAG);

                try {
                    JSONObject json = new JSONObject(response);
                    int code = json.optInt("code");
                    // Shown as a toast when code is not 200.
                    String msg = json.optString("msg");
                    if (code == 200){
                        JSONArray array = json.optJSONArray("data");
                        ArrayList<DownInfo> list = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            DownInfo info = new DownInfo();
                            info.game_id = array.optJSONObject(i).optInt("gameid") + "";
                            info.game_name = array.optJSONObject(i).optString("gamename");
                            info.icon = array.optJSONObject(i).optString("icon");
                            info.game_url = array.optJSONObject(i).optString("game_url");
                            info.mstarttime = array.optJSONObject(i).optInt("starttime");
                            // Only the all-games replies fill down_url, from "fileurl".
                            info.down_url = array.optJSONObject(i).optString("fileurl");
                            info.discount = array.optJSONObject(i).optString("discount");
                            info.coupon_count = array.optJSONObject(i).optInt("coupon_count");

                            JSONArray json1 = array.optJSONObject(i).optJSONArray("key_tag");
                            JSONArray json2 = array.optJSONObject(i).optJSONArray("tag");

                            ArrayList<String> stringList1 = new ArrayList<>();
                            if (json1 != null && json1.length()>0){
                                for (int j = 0; j < array.optJSONObject(i).optJSONArray("key_tag").length(); j++) {
                                    stringList1.add(array.optJSONObject(i).optJSONArray("key_tag").optString(j));
                                }
                            }
                            ArrayList<String> stringList2 = new ArrayList<>();
                            if (json2 != null && json2.length()>0){
                                for (int j = 0; j < array.optJSONObject(i).optJSONArray("tag").length(); j++) {
                                    stringList2.add(array.optJSONObject(i).optJSONArray("tag").optString(j));
                                }
                            }
                            info.key_tag = stringList1;
                            info.special_tag = stringList2;
                            list.add(info);
                        }

                        // A first-page reply replaces any items already shown.
                        gameAdapter.setNewData(list);
                    }else {
                        CommonUtils.showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            else if (tag.equals("GameallLoadMore")){
                // Parses a load-more reply field by field the same way as the first page, but the
                // result is appended.
                StringHelper.logResponse("全部游戏H5加载更多：",response,TAG);

                try {
                    JSONObject json = new JSONObject(response);
                    int code = json.optInt("code");
                    String msg = json.optString("msg");
                    if (code == 200){
                        JSONArray array = json.optJSONArray("data");
                        // For an empty page the toast is shown, the loop adds nothing, and addData
                        // receives an empty list.
                        if (array.length()<=0){
                            CommonUtils.showToast("没有更多了~");
                        }
                        ArrayList<DownInfo> list = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            DownInfo info = new DownInfo();
                            info.game_id = array.optJSONObject(i).optInt("gameid") + "";
                            info.game_name = array.optJSONObject(i).optString("gamename");
                            info.icon = array.optJSONObject(i).optString("icon");
                            info.game_url = array.optJSONObject(i).optString("game_url");
                            info.mstarttime = array.optJSONObject(i).optInt("starttime");
                            info.down_url = array.optJSONObject(i).optString("fileurl");
                            info.discount = array.optJSONObject(i).optString("discount");
                            info.coupon_count = array.optJSONObject(i).optInt("coupon_count");

                            JSONArray json1 = array.optJSONObject(i).optJSONArray("key_tag");
                            JSONArray json2 = array.optJSONObject(i).optJSONArray("tag");

                            ArrayList<String> stringList1 = new ArrayList<>();
                            if (json1 != null && json1.length()>0){
                                for (int j = 0; j < array.optJSONObject(i).optJSONArray("key_tag").length(); j++) {
                                    stringList1.add(array.optJSONObject(i).optJSONArray("key_tag").optString(j));
                                }
                            }
                            ArrayList<String> stringList2 = new ArrayList<>();
                            if (json2 != null && json2.length()>0){
                                for (int j = 0; j < array.optJSONObject(i).optJSONArray("tag").length(); j++) {
                                    stringList2.add(array.optJSONObject(i).optJSONArray("tag").optString(j));
                                }
                            }
                            info.key_tag = stringList1;
                            info.special_tag = stringList2;
                            list.add(info);
                        }

                        // Appends after the existing rows instead of replacing them.
                        gameAdapter.addData(list);
                    }else {
                        CommonUtils.showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailure(String error, String tag) {
            // Only a failed load-more rolls page back, and never below 1. For example, a failure
            // while page is 3 leaves it at 2, and first-page failures leave it at 1.
            if ("GameallLoadMore".equals(tag) && page > 1) {
                page--;
            }
            if (smartH5!=null){
                smartH5.finishRefresh();
                smartH5.finishLoadMore();
            }
        }

        @Override
        public void onFinish2() {
            // The same null-guarded stop of both indicators as in the other callbacks.
            if (smartH5!=null){
                smartH5.finishRefresh();
                smartH5.finishLoadMore();
            }
        }
    };


    /**
     * onResume and onPause only delegate to the superclass.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
