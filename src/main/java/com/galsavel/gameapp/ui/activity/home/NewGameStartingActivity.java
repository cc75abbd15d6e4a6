/*
 * Lists upcoming game launches grouped by time, fetched page by page from NEW_GAME_LIST into
 * MyNewGamesAdapter. The first page is requested on create, on pull-to-refresh and whenever an
 * EventBus KeyValueHolder event arrives; load-more is wired to NewGameLoadMoreListener. Every
 * reply goes to the single NewGameListCallback, which tells the replies apart by callback id:
 * new_game replaces adapter.games through parseResult, and new_gameLoadMore appends through
 * loadMoreHandle. currentPage is reset to 1 on each first-page request and stepped back when a
 * load-more fails.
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
import com.galsavel.gameapp.ui.activity.game.adapter.MyNewGamesAdapter;

import callback.ResultCallback;
import app.channel.ChannelManager;
import app.model2.KeyValueHolder;
import app.listener2.NewGameBackListener;
import app.listener2.NewGameLoadMoreListener;
import model.DownInfo;
import model.NewGameMoreTopBean;
import network.ApiUrls;
import network.NetKit;
import app.util2.AuthUtils;
import app.util2.CommonUtils;
import app.util2.StatusBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** @des 新游开测 */
public class NewGameStartingActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.status_bar)
    public View statusBar;
    @BindView(R.id.rec_new_game)
    public RecyclerView recNewGame;
    @BindView(R.id.smart_new_game)
    public RefreshViewLayout smartNewGame;
    @BindView(R.id.ll_notfiy)
    public LinearLayout llNotfiy;
    @BindView(R.id.rl_error)
    public RelativeLayout layoutError;
    @BindView(R.id.tv_error)
    public TextView tvError;
    @BindView(R.id.tv_table_title)
    public TextView tvTableTitle;
    public MyNewGamesAdapter adapter;
    public String logTag = "NewGameStartingActivity";
    /**
     * Page number of the latest request; requestFirstPage sets it to 1, and a failed load-more
     * lowers it by one, never below 1.
     */
    public int currentPage = 1;
    public static final int DEFAULT_TYPE = 0;
    /**
     * Channel id read once when the activity is constructed and sent as promote_id with every
     * first-page request.
     */
    public String promoteId = ChannelManager.getInstance().getPromoteId();
    /**
     * One callback object serves both request kinds; the callBackId string passed to NetKit
     * decides which branch handles the reply.
     */
    public NewGameListCallback dataCallback = new NewGameListCallback();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_game_starting);
        ButterKnife.bind(this);
        // 注册订阅者
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        StatusBarUtils.fitStatusBar(this, statusBar);
        LinearLayoutManager mManager = new LinearLayoutManager(this);
        recNewGame.setLayoutManager(mManager);
        adapter = new MyNewGamesAdapter(this);
        recNewGame.setAdapter(adapter);
        // Fills the list straight away; pull-to-refresh below reuses the same call.
        requestFirstPage();

        smartNewGame.refreshListener =
            () -> {
                // 下拉刷新
                requestFirstPage();
            };
        smartNewGame.setOnLoadMoreListener(new NewGameLoadMoreListener(this));

        ivBack.setOnClickListener(
                new NewGameBackListener(this));
    }

    /**
     * Asks for page 1 with limit 3 and the channel id, tagged new_game so the reply replaces the
     * whole list in parseResult. Resetting currentPage here makes later load-more requests count
     * from the first page again.
     */
    public final void requestFirstPage() {
        AuthUtils.getUser();
        currentPage = 1;
        HashMap<String, String> mParam = new HashMap<>();
        mParam.put("page", "1");
        mParam.put("limit", "3");
        mParam.put("promote_id", promoteId);
        NetKit.post2(ApiUrls.NEW_GAME_LIST, dataCallback, mParam, "new_game");
    }

    private class NewGameListCallback implements ResultCallback {
        @Override
        public void onSuccess2(String result, String callBackId) {
            // The id picks both the indicator to stop and the parser: finishRefresh followed by a
            // full replace, or finishLoadMore followed by an append. Any other id is ignored.
            if (callBackId.equals("new_game")) {
                StringHelper.logResponse("新游更多：", result, logTag);
                smartNewGame.finishRefresh();
                parseResult(result);
            } else if (callBackId.equals("new_gameLoadMore")) {
                StringHelper.logResponse("新游更多加载：", result, logTag);
                smartNewGame.finishLoadMore();
                loadMoreHandle(result);
            }
        }

        @Override
        public void onFinish2() {}

        @Override
        public void onFailure(String result, String callBackId) {
            // Stops whichever indicator the failed request started. For load-more the page counter
            // steps back, for example from 3 to 2, while 1 stays 1. The toast is shown for every
            // failure, including unknown ids.
            if ("new_game".equals(callBackId)) {
                smartNewGame.finishRefresh();
            } else if ("new_gameLoadMore".equals(callBackId)) {
                if (currentPage > 1) {
                    currentPage--;
                }
                smartNewGame.finishLoadMore();
            }
            CommonUtils.showToast("加载失败，请稍后重试");
        }
    }

    /**
     * Builds one NewGameMoreTopBean for each entry in data.list, holding that entry's time and the
     * games in its list_son, and appends the beans after the existing groups. Unlike parseResult,
     * it also reads tag as a plain string and fills key_tag, but skips type_name and server_time.
     */
    private void loadMoreHandle(String result) {
        JSONObject jObj;
        try {
            jObj = new JSONObject(result);
            int code = jObj.optInt("code");
            String msg = jObj.optString("msg");
            if (code == 200) {
                JSONObject dataObj = jObj.optJSONObject("data");
                JSONArray listJay = dataObj.optJSONArray("list");
                // An empty list shows the no-more toast and still falls through, appending nothing
                // and refreshing the adapter.
                if (listJay.length() <= 0) {
                    CommonUtils.showToast("没有更多了~");
                }
                List<NewGameMoreTopBean> topBeanList = new ArrayList<NewGameMoreTopBean>();
                for (int i = 0; i < listJay.length(); i++) {
                    NewGameMoreTopBean topBean = new NewGameMoreTopBean();
                    long time = listJay.optJSONObject(i).optLong("time");
                    topBean.time = time;
                    JSONArray listJay_son = listJay.optJSONObject(i).optJSONArray("list_son");
                    ArrayList<DownInfo> infoBeanList = new ArrayList<DownInfo>();
                    for (int j = 0; j < listJay_son.length(); j++) {
                        CommonUtils.logDebug(
                                logTag, "里层数据：" + listJay_son.toString());
                        DownInfo mGameItem = new DownInfo();
                        mGameItem.game_id = "" + listJay_son.optJSONObject(j).optInt("id");
                        mGameItem.game_name = listJay_son.optJSONObject(j).optString("name");
                        mGameItem.icon = listJay_son.optJSONObject(j).optString("icon");
                        // optString on a JSON array returns the array's JSON text, so when tag is
                        // an array this field holds that text while special_tag below gets the
                        // individual elements.
                        mGameItem.tag = listJay_son.optJSONObject(j).optString("tag");
                        mGameItem.down_url = listJay_son.optJSONObject(j).optString("fileurl");
                        mGameItem.mstarttime = listJay_son.optJSONObject(j).optLong("starttime");
                        mGameItem.game_url = listJay_son.optJSONObject(j).optString("game_url");
                        mGameItem.createtimes = listJay_son.optJSONObject(j).optLong("createtimes");
                        mGameItem.discount = listJay_son.optJSONObject(j).optString("discount");
                        mGameItem.coupon_count =
                                listJay_son.optJSONObject(j).optInt("coupon_count");
                        JSONArray keyTagJsonArray = listJay_son.optJSONObject(j).optJSONArray("key_tag");
                        JSONArray tagJsonArray = listJay_son.optJSONObject(j).optJSONArray("tag");
                        ArrayList<String> keyTagList = new ArrayList<>();
                        // A missing or empty key_tag or tag array gives an empty list rather than
                        // null.
                        if (keyTagJsonArray != null && keyTagJsonArray.length() > 0) {
                            int mLength = listJay_son.optJSONObject(j).optJSONArray("key_tag").length();
                            for (int k = 0;k < mLength;k++) {
                                keyTagList.add(listJay_son.optJSONObject(j).optJSONArray("key_tag").optString(k));
                            }
                        }
                        ArrayList<String> specialTagList = new ArrayList<>();
                        if (tagJsonArray != null && tagJsonArray.length() > 0) {
                            int mLength = listJay_son.optJSONObject(j).optJSONArray("tag").length();
                            for (int k = 0;k < mLength;k++) {
                                specialTagList.add(listJay_son.optJSONObject(j).optJSONArray("tag").optString(k));
                            }
                        }
                        mGameItem.key_tag = keyTagList;
                        mGameItem.special_tag = specialTagList;
                        infoBeanList.add(mGameItem);
                    }
                    topBean.downInfoBeans = infoBeanList;
                    topBeanList.add(topBean);
                }

                // Groups are appended as they are; nothing here merges them with an existing group
                // that has the same time.
                adapter.games.addAll(topBeanList);
                adapter.notifyDataSetChanged();
            } else {
                // A non-200 reply shows the server's msg. A JSON error can only come from the
                // constructor above, so the list stays unchanged.
                CommonUtils.showToast(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same grouping as loadMoreHandle, but the result replaces adapter.games entirely. It
     * also copies type_name and stores server_time as the string starttime, beside the numeric
     * mstarttime.
     */
    private void parseResult(String result) {
        JSONObject jObj;
        try {
            jObj = new JSONObject(result);
            int code = jObj.optInt("code");
            String msg = jObj.optString("msg");
            if (code == 200) {
                JSONObject dataObj = jObj.optJSONObject("data");
                JSONArray listJay = dataObj.optJSONArray("list");
                List<NewGameMoreTopBean> listBeanList = new ArrayList<>();
                for (int i = 0; i < listJay.length(); i++) {
                    NewGameMoreTopBean topBean = new NewGameMoreTopBean();
                    long time = listJay.optJSONObject(i).optLong("time");
                    topBean.time = time;
                    JSONArray listJay_son = listJay.optJSONObject(i).optJSONArray("list_son");
                    ArrayList<DownInfo> infoBeanList = new ArrayList<DownInfo>();
                    for (int j = 0; j < listJay_son.length(); j++) {
                        CommonUtils.logDebug(
                                logTag, "里层数据：" + listJay_son.toString());
                        DownInfo mGameItem = new DownInfo();
                        // id is read as an int and turned into a string, so a missing id becomes
                        // "0".
                        mGameItem.game_id = "" + listJay_son.optJSONObject(j).optInt("id");
                        mGameItem.game_name = listJay_son.optJSONObject(j).optString("name");
                        mGameItem.icon = listJay_son.optJSONObject(j).optString("icon");
                        mGameItem.down_url = listJay_son.optJSONObject(j).optString("fileurl");
                        mGameItem.mstarttime = listJay_son.optJSONObject(j).optLong("starttime");
                        mGameItem.game_url = listJay_son.optJSONObject(j).optString("game_url");
                        mGameItem.createtimes = listJay_son.optJSONObject(j).optLong("createtimes");
                        mGameItem.type_name = listJay_son.optJSONObject(j).optString("type_name");
                        mGameItem.discount = listJay_son.optJSONObject(j).optString("discount");
                        mGameItem.coupon_count =
                                listJay_son.optJSONObject(j).optInt("coupon_count");
                        mGameItem.starttime =
                                listJay_son.optJSONObject(j).optString("server_time");
                        JSONArray tagJsonArray = listJay_son.optJSONObject(j).optJSONArray("tag");
                        ArrayList<String> tagList = new ArrayList<>();
                        if (tagJsonArray != null && tagJsonArray.length() > 0) {
                            int mLength = listJay_son.optJSONObject(j).optJSONArray("tag").length();
                            for (int k = 0;k < mLength;k++) {
                                tagList.add(listJay_son.optJSONObject(j).optJSONArray("tag").optString(k));
                            }
                        }
                        mGameItem.special_tag = tagList;
                        infoBeanList.add(mGameItem);
                    }
                    topBean.downInfoBeans = infoBeanList;
                    listBeanList.add(topBean);
                }
                // The list is cleared only after parsing has finished, so a malformed reply leaves
                // the old items on screen.
                adapter.games.clear();
                adapter.games.addAll(listBeanList);
                adapter.notifyDataSetChanged();
            } else {
                CommonUtils.showToast(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** 接收登录状态事件后刷新列表 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(KeyValueHolder event) {
        // Every KeyValueHolder event reloads page 1 whatever its tag. ThreadMode.MAIN delivers the
        // event on the main thread, where the request and the later view updates start.
        CommonUtils.logDebug(logTag, "----接收到是否登陆的状态" + event.tag);
        requestFirstPage();
    }

    @Override
    public final void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a finished activity.
        if (EventBus.getDefault().isRegistered(this)) {
            // 取消注册
            EventBus.getDefault().unregister(this);
        }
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
