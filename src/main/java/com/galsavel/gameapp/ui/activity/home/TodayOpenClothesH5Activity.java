/*
 * Shows a refreshable, pageable list of game entries fetched from ApiUrls.LIST_ALL_URL with type
 * "4". onCreate binds the views, registers on EventBus, attaches a RecyclerView and adapter, and
 * then requests the first page; the refresh, load-more and back listeners each receive this
 * activity. Every reply goes through the shared listener callback, which uses the requestType tag
 * to either replace or append the adapter data. pageIndex is the shared page counter:
 * loadFirstPage resets it to 1 and a failed load-more steps it back. Any KeyValueHolder posted on
 * the default bus reloads the first page.
 */
package com.galsavel.gameapp.ui.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util2.StringHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivity;
import com.galsavel.gameapp.ui.activity.home.adapter.TodayOpenClothesAdapter;

import network.NetKit;
import network.ApiUrls;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util2.StatusBarUtils;
import app.util2.CommonUtils;
import app.util2.AuthUtils;

import model.DownInfo;

import app.listener2.TodayClothesH5Listener;
import app.listener2.TodayClothesH5BackListener;

import callback.ResultCallback;

import app.channel.ChannelManager;

import app.model2.KeyValueHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TodayOpenClothesH5Activity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Tag used for this screen's debug lines and logged responses.
     */
    public String logTag = "TodayOpenClothesRoutineActivity";
    /**
     * A 1-based page number that loadFirstPage resets to 1; onFailure never lets a failed
     * load-more take it below 1.
     */
    public int pageIndex = 1;
    /**
     * Read once, when the activity object is constructed, so a later channel change is not seen by
     * this instance; it is sent as promote_id with every first-page request.
     */
    public String promoteId = ChannelManager.getInstance().getPromoteId();
    /**
     * Created in onCreate before the first request is posted, so it already exists when the
     * response callback adds rows.
     */
    public TodayOpenClothesAdapter adapter;

    /**
     * These view fields are filled by ButterKnife.bind in onCreate and must not be used before
     * that call.
     */
    @BindView(R.id.status_bar)
    public View statusBar;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.rec_today_cloths)
    public RecyclerView recTodayCloths;
    @BindView(R.id.smart_today_cloths)
    public RefreshViewLayout smartTodayCloths;
    @BindView(R.id.tv_error)
    public TextView tvError;
    @BindView(R.id.ll_notfiy)
    public LinearLayout llNotfiy;
    @BindView(R.id.layout_error)
    public RelativeLayout layoutError;

    /**
     * Runs on the main thread, which the view updates in the response callback need; the holder's
     * tag is only logged, so every KeyValueHolder, whatever its content, causes a reload from page
     * 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(KeyValueHolder keyValueHolder) {
        CommonUtils.logDebug(logTag, StringHelper.newBuilder("RoutineFragment----接收到是否登陆的状态").append(keyValueHolder.tag).toString());
        loadFirstPage();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_open_clothes_h5);
        // Views are bound before the bus registration and before loadFirstPage, because both can
        // end in callbacks that use smartTodayCloths, layoutError and adapter.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        StatusBarUtils.fitStatusBar(this, statusBar);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recTodayCloths.setLayoutManager(linearLayoutManager);
        adapter = new TodayOpenClothesAdapter();
        recTodayCloths.setAdapter(adapter);
        // The first page is requested before the refresh and load-more listeners are attached, so
        // this initial load does not go through them.
        loadFirstPage();
        // Refresh is set through the public refreshListener field, while load-more uses a setter;
        // each one gets its own TodayClothesH5Listener holding this activity.
        smartTodayCloths.refreshListener = new TodayClothesH5Listener(this);
        smartTodayCloths.setOnLoadMoreListener(new TodayClothesH5Listener(this));
        ivBack.setOnClickListener(new TodayClothesH5BackListener(this));
    }

    public final void loadFirstPage() {
        AuthUtils.getUser();
        // Resetting the counter before the request means a later failed load-more can only step it
        // back from 1-based values.
        pageIndex = 1;
        HashMap<String, String> paramsSign = StringHelper.mapOf("type", "4", "page", "1");
        paramsSign.put("promote_id", promoteId);
        // The "Listall" tag routes the reply to the branch that replaces the data, not the one
        // that appends to it.
        NetKit.post2(ApiUrls.LIST_ALL_URL, listener, paramsSign, "Listall");
    }
    /**
     * Responses are routed by requestType: "Listall" replaces the data and toggles the error
     * layout, and "ListallLoadMore" appends. onFailure finishes the matching refresh or load-more
     * (stepping pageIndex back after a failed load-more) and shows a toast; onFinish2 does nothing.
     */
    public ResultCallback listener = new ResultCallback() {
        @Override
        public void onFailure(String msg, String requestType) {
            // Only the indicator that matches the failed request is finished; any other tag just
            // gets the toast.
            if ("Listall".equals(requestType)) {
                smartTodayCloths.finishRefresh();
            } else if ("ListallLoadMore".equals(requestType)) {
                // Undoes one paging step after a failed load-more: from 3 it goes to 2, and at 1
                // it stays 1, so the counter never reaches 0.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                smartTodayCloths.finishLoadMore();
            }
            CommonUtils.showToast("加载失败，请稍后重试");
        }
        @Override
        public void onFinish2() {
        }
        @Override
        public void onSuccess2(String json, String requestType) {
            if (requestType.equals("Listall")) {
                StringHelper.logResponse("H5今日开服更多页面：", json, logTag);
                // The refresh indicator is finished before parsing, so it stops even when the body
                // is not JSON or the code is not 200.
                smartTodayCloths.finishRefresh();
                try {
                    JSONObject jObject = new JSONObject(json);
                    int code = jObject.optInt("code");
                    // Any other code leaves the list, the visibility and the adapter as they were.
                    if (code == 200) {
                        JSONArray jsonArray = jObject.optJSONArray("data");
                        // A missing or non-array data field is handled as an empty page.
                        if (jsonArray == null) {
                            jsonArray = new JSONArray();
                        }
                        ArrayList<DownInfo> dataList = new ArrayList<>();
                        for (int a = 0; a < jsonArray.length(); a++) {
                            JSONObject jsonObject = jsonArray.optJSONObject(a);
                            DownInfo gameInfo = new DownInfo();
                            // optInt gives 0 for a missing or non-numeric game_id, so the id
                            // becomes "0"; a game_id of 12 becomes "12".
                            gameInfo.game_id = jsonObject.optInt("game_id") + "";
                            gameInfo.game_name = jsonObject.optString("gamename");
                            // Missing starttime reads as 0.
                            gameInfo.mstarttime = jsonObject.optLong("starttime");
                            gameInfo.icon = jsonObject.optString("icon");
                            gameInfo.game_url = jsonObject.optString("game_url");
                            // key_tag from the JSON fills key_tag on the item, and tag fills
                            // special_tag.
                            JSONArray statusInfo = jsonObject.optJSONArray("key_tag");
                            JSONArray specialInfo = jsonObject.optJSONArray("tag");
                            gameInfo.discount = jsonObject.optString("discount");
                            gameInfo.coupon_count = jsonObject.optInt("coupon_count");
                            ArrayList<String> statusList = new ArrayList<>();
                            // An absent or empty array leaves an empty list instead of null, so
                            // both tag fields are always set.
                            if (statusInfo != null && statusInfo.length() > 0) {
                                // Elements are read with optString, so a number such as 5 inside
                                // the array is stored as "5".
                                for (int b = 0; b < jsonObject.optJSONArray("key_tag").length(); b++) {
                                    statusList.add(jsonObject.optJSONArray("key_tag").optString(b));
                                }
                            }
                            ArrayList<String> specialList = new ArrayList<>();
                            if (specialInfo != null && specialInfo.length() > 0) {
                                for (int c = 0; c < jsonObject.optJSONArray("tag").length(); c++) {
                                    specialList.add(jsonObject.optJSONArray("tag").optString(c));
                                }
                            }
                            gameInfo.key_tag = statusList;
                            gameInfo.special_tag = specialList;
                            dataList.add(gameInfo);
                        }
                        // An empty first page hides the list and shows layoutError; one or more
                        // items reverse that.
                        if (dataList.size()>0){
                            smartTodayCloths.setVisibility(View.VISIBLE);
                            layoutError.setVisibility(View.GONE);
                        }else{
                            smartTodayCloths.setVisibility(View.GONE);
                            layoutError.setVisibility(View.VISIBLE);
                        }
                        adapter.setNewData(dataList);
                    }
                } catch (JSONException e) {
                    // A malformed body is only printed; the indicator is already finished and the
                    // screen keeps its earlier state.
                    e.printStackTrace();
                }
            } else if (requestType.equals("ListallLoadMore")) {
                StringHelper.logResponse("H5今日开服更多页面加载更多：", json, logTag);
                // Finished before parsing for the same reason as finishRefresh in the branch
                // above.
                smartTodayCloths.finishLoadMore();
                try {
                    JSONObject jObject = new JSONObject(json);
                    int code = jObject.optInt("code");
                    String msg = jObject.optString("msg");
                    if (code == 200) {
                        JSONArray jsonArray = jObject.optJSONArray("data");
                        if (jsonArray == null) {
                            jsonArray = new JSONArray();
                        }
                        // An empty or missing data array shows a "no more" toast, and then an
                        // empty list is appended.
                        if (jsonArray.length() <= 0) {
                            CommonUtils.showToast("没有更多了~");
                        }
                        ArrayList<DownInfo> dataList = new ArrayList<>();
                        for (int a = 0; a < jsonArray.length(); a++) {
                            JSONObject jsonObject = jsonArray.optJSONObject(a);
                            DownInfo gameInfo = new DownInfo();
                            gameInfo.game_id = jsonObject.optInt("game_id") + "";
                            gameInfo.game_name = jsonObject.optString("gamename");
                            gameInfo.mstarttime = jsonObject.optLong("starttime");
                            gameInfo.icon = jsonObject.optString("icon");
                            gameInfo.game_url = jsonObject.optString("game_url");
                            JSONArray statusInfo = jsonObject.optJSONArray("key_tag");
                            JSONArray specialInfo = jsonObject.optJSONArray("tag");
                            gameInfo.discount = jsonObject.optString("discount");
                            gameInfo.coupon_count = jsonObject.optInt("coupon_count");
                            ArrayList<String> statusList = new ArrayList<>();
                            if (statusInfo != null && statusInfo.length() > 0) {
                                for (int b = 0; b < jsonObject.optJSONArray("key_tag").length(); b++) {
                                    statusList.add(jsonObject.optJSONArray("key_tag").optString(b));
                                }
                            }
                            ArrayList<String> specialList = new ArrayList<>();
                            if (specialInfo != null && specialInfo.length() > 0) {
                                for (int c = 0; c < jsonObject.optJSONArray("tag").length(); c++) {
                                    specialList.add(jsonObject.optJSONArray("tag").optString(c));
                                }
                            }

                            gameInfo.key_tag = statusList;
                            gameInfo.special_tag = specialList;
                            dataList.add(gameInfo);
                        }

                        // Load-more never changes the visibility of the list or the error layout;
                        // only the first-page branch does that.
                        adapter.addData(dataList);
                    } else {
                        // A non-200 load-more shows the server's msg and leaves pageIndex
                        // unchanged, unlike onFailure.
                        CommonUtils.showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    @Override
    public final void onDestroy() {
        // Matches the register call in onCreate; without it the default bus keeps a reference to
        // this activity and keeps delivering events after destruction.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
