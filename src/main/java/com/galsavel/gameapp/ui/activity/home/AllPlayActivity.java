/*
 * Lists the games of one category, taken from the intent's "id" extra, with pull-to-refresh and
 * paging. requestGames posts a page number and the category id and tags the reply by page. The
 * inner listener's onSuccess2 uses that tag to replace or extend gameList. The activity is handed
 * to the refresh layout as both its refresh and its load-more listener: stop() reloads page 1, and
 * start() requests the next page. Any KeyValueHolder event also reloads page 1. The EventBus
 * registration made in onCreate is removed in onDestroy.
 */
package com.galsavel.gameapp.ui.activity.home;

import app.callbacks.Startable;
import app.callbacks.Stoppable;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivity;
import com.galsavel.gameapp.ui.activity.game.adapter.NewGameAdapter;

import network.ApiUrls;
import network.NetKit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util2.CommonUtils;
import app.util2.StatusBarUtils;

import model.DownInfo;

import app.channel.ChannelManager;

import app.model2.KeyValueHolder;

import listeners.ViewClickListener;

import app.listener2.AllPlayItemClickListener;

import callback.ResultCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class AllPlayActivity extends BaseActivity implements Stoppable, Startable {

    @BindView(R.id.rec_all_play)
    public RecyclerView recAllPlay;
    @BindView(R.id.smart_allplay)
    public RefreshViewLayout smartAllplay;
    @BindView(R.id.status_bar)
    public View statusBar;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_table_title)
    public TextView tv_table_title;
    public static final int NONE_VALUE = 0;
    /**
     * Log tag for the debug messages of both this activity and its callback.
     */
    public String TAG = "AllPlayActivity";
    public NewGameAdapter adapter;
    /**
     * Created in onCreate. A first-page reply replaces it with the parsed list, and a later page
     * appends to it before the adapter is notified.
     */
    public List<DownInfo> gameList;
    /**
     * Shared by start(), stop(), the event handler and the failure callback. requestGames takes
     * its own parameter and does not read this field.
     */
    public int page = 1;
    /**
     * Starts as an empty string. onCreate overwrites it with the intent's "id" extra, which
     * becomes null when the extra is absent.
     */
    public String categoryId = "";

    //请求apk渠道号
    {
        // This sits in an instance initializer, so it runs once when the activity object is
        // constructed, before onCreate. Its return value is not kept.
        ChannelManager.getInstance().getPromoteId();
    }

    @Override
    public void stop() {
        // The field is reset together with the request, so the next start() continues from page 2.
        page = 1;
        requestGames(1);
    }


    /**
     * Delivered on the main thread because of the annotation. Any KeyValueHolder event triggers a
     * full reload of page 1, and its tag is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(KeyValueHolder event) {
        CommonUtils.logDebug(TAG, "selectedFragment----接收到是否登陆的状态" + event.tag);
        page = 1;
        requestGames(1);


    }


    @Override
    public void start() {
        // The field is advanced before the request, e.g. from 1 to 2. The reply is then tagged
        // "customGameLoadMore", so onSuccess2 appends rather than replaces.
        requestGames(++page);
    }

    /**
     * The request goes through the inner listener field rather than the activity itself.
     */
    public void requestGames(int page) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("id", categoryId);
        // The tag differs by page, and onSuccess2 branches on it.
        NetKit.post2(ApiUrls.CUSTOM_GAME, listener, map, page == 1 ? "customGame" : "customGameLoadMore");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_play);
        ButterKnife.bind(this);
        // The guard avoids registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {  //订阅事件
            EventBus.getDefault().register(this);// //接收事件
        }

        gameList = new ArrayList<>();
        StatusBarUtils.fitStatusBar(this, statusBar);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recAllPlay.setLayoutManager(linearLayoutManager);
        // The adapter is in place before the first requestGames call, so the reply always has an
        // adapter to update.
        adapter = new NewGameAdapter(gameList);
        recAllPlay.setAdapter(adapter);
        adapter.setOnItemClickListener(new AllPlayItemClickListener(this));


        // Any exception while reading the extras is only logged. The title may then stay unset,
        // and categoryId keeps its last value.
        try {
            Intent intent = getIntent();
            categoryId = intent.getStringExtra("id");
            String title = intent.getStringExtra("title");
            tv_table_title.setText(title);
        } catch (Exception e) {
            CommonUtils.logDebug(TAG, e.toString());
        }
        CommonUtils.logDebug(TAG, "大家都在玩更更多id：" + categoryId);
        requestGames(1);


        // The activity is passed as both listeners, which is why it implements Startable and
        // Stoppable.
        smartAllplay.refreshListener = this;
        smartAllplay.setOnLoadMoreListener(AllPlayActivity.this);

        ivBack.setOnClickListener(new ViewClickListener(this, 6));

    }


    /**
     * An anonymous callback, so it reads and changes the activity's page, gameList and adapter
     * directly.
     */
    public ResultCallback listener = new ResultCallback() {

        @Override
        public void onFailure(String result, String tag) {
            // A failed first page only ends the refresh. A failed later page moves the field back,
            // for example from 3 to 2, so the next start() requests page 3 again.
            if (page == 1) {
                smartAllplay.finishRefresh();
            } else {
                page--;
                smartAllplay.finishLoadMore();
            }
        }

        @Override
        public void onFinish2() {

        }

        @Override
        public void onSuccess2(String result, String tag) {
            CommonUtils.logDebug(TAG, "大家都在玩更多数据：" + result);

            ArrayList<DownInfo> newGameList = new ArrayList<>();
            try {
                JSONObject jsonObject = new JSONObject(result);
                int code = jsonObject.optInt("code");
                String msg = jsonObject.optString("msg");
                // Any code other than 200 shows the server's "msg" as a toast. The empty list
                // still goes through the replace-or-append step below.
                if (code == 200) {

                    JSONArray jsonArray = jsonObject.optJSONArray("data");
                    if (jsonArray != null && jsonArray.length() > 0) {

                        for (int i = 0; i < jsonArray.length(); i++) {
                            DownInfo model = new DownInfo();
                            model.game_id = jsonArray.optJSONObject(i).optString("id");
                            model.game_name = jsonArray.optJSONObject(i).optString("name");
                            model.intercept = jsonArray.optJSONObject(i).optString("intercept");
                            model.features = jsonArray.optJSONObject(i).optString("features");
                            model.icon = jsonArray.optJSONObject(i).optString("icon");
                            model.file_size = jsonArray.optJSONObject(i).optString("filesize");
                            model.background = jsonArray.optJSONObject(i).optString("background");
                            model.down_url = jsonArray.optJSONObject(i).optString("fileurl");
                            model.type_name = jsonArray.optJSONObject(i).optString("type_name");
                            model.introduction = jsonArray.optJSONObject(i).optString("introduction");
                            model.discount = jsonArray.optJSONObject(i).optString("discount");
                            model.coupon_count = jsonArray.optJSONObject(i).optInt("coupon_count");
                            model.mstarttime = jsonArray.optJSONObject(i).optInt("starttime");
                            model.game_url = jsonArray.optJSONObject(i).optString("game_url");
                            model.type_name = jsonArray.optJSONObject(i).optString("type_name");
                            model.starttime = jsonArray.optJSONObject(i).optString("server_time");
                            // The "tag" array is copied into a list of strings. A missing or empty
                            // array leaves special_tag as an empty list.
                            JSONArray array = jsonArray.optJSONObject(i).optJSONArray("tag");
                            ArrayList<String> tags=new ArrayList<>();
                            if (array != null &&array.length()>0) {
                                for (int j = 0; j < jsonArray.optJSONObject(i).optJSONArray("tag").length(); j++) {
                                    tags.add(jsonArray.optJSONObject(i).optJSONArray("tag").optString(j));
                                }
                            }
                            model.special_tag = tags;

                            newGameList.add(model);
                        }
                    }
                } else {
                    CommonUtils.showToast(msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The tag tells a first page from a later one, whatever stop() or start() ran since.
            if (!"customGameLoadMore".equals(tag)) {
                // The old list is cleared and then replaced by the new one, so the adapter is
                // handed newGameList. An empty first page also marks that there is no more data.
                gameList.clear();
                gameList = newGameList;
                adapter.setNewData(gameList);
                if (newGameList.size() > 0) {
                    smartAllplay.finishRefresh();
                } else {
                    smartAllplay.finishRefreshWithNoMoreData();
                }
            } else {
                // Appending relies on gameList being the list the adapter holds. For example, 10
                // rows plus a page of 10 gives 20, and an empty page marks the end of the data.
                gameList.addAll(newGameList);
                adapter.notifyDataSetChanged();
                if (newGameList.size() > 0) {
                    smartAllplay.finishLoadMore();
                } else {
                    smartAllplay.finishLoadMoreWithNoMoreData();
                }
            }

        }

    };

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // The EventBus registration is removed before super.onDestroy, so no further events reach
        // the destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {//解除订阅
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();

    }
}
