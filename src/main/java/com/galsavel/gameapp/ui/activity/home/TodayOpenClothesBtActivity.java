/*
 * Full-page list of games from the open-server list endpoint for one channel. loadFirstPage posts
 * page 1 with type 2 and the channel's promote id. The shared callback parses each returned game
 * into a DownInfo and either replaces the adapter's data (tag Listall) or appends to it (tag
 * ListallLoadMore). The activity is registered on the default EventBus from onCreate to onDestroy,
 * and any KeyValueHolder event reloads the first page. Refresh and load-more are handed to
 * TodayClothesBtListener instances that receive this activity.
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

import network.ApiUrls;
import network.NetKit;

import app.model2.KeyValueHolder;
import model.DownInfo;
import app.util2.AuthUtils;
import app.util2.CommonUtils;
import app.util2.StatusBarUtils;
import app.channel.ChannelManager;
import app.listener2.TodayClothesBtListener;
import app.listener2.TodayClothesBackListener;
import org.greenrobot.eventbus.Subscribe;
import callback.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;

/**
 * 描述：今日开服更多bt界面
 */
public class TodayOpenClothesBtActivity extends BaseActivity {
    @BindView(R.id.status_bar)
    public View statusBar;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.rec_today_cloths)
    public RecyclerView recTodayCloths;
    @BindView(R.id.smart_today_cloths)
    public RefreshViewLayout smartTodayCloths;
    @BindView(R.id.ll_notfiy)
    public LinearLayout llNotfiy;
    @BindView(R.id.layout_error)
    public RelativeLayout layoutError;
    @BindView(R.id.tv_error)
    public TextView tvError;

    public String TAG = "TodayOpenClothesRoutineActivity";
    public TodayOpenClothesAdapter adapter;
    /**
     * Only ever set to 1 by the code in this class, in loadFirstPage.
     */
    public int page = 1;
    public static final int FIRST_INDEX = 0;
    /**
     * Read once when the activity is constructed and sent as promote_id with every first-page
     * request.
     */
    public String promoteId = ChannelManager.getInstance().getPromoteId();

    /**
     * Delivered on the main thread, so loadFirstPage may touch views. The event's contents only go
     * to the log, so any KeyValueHolder posted triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(KeyValueHolder event) {
        CommonUtils.logDebug(TAG, StringHelper.newBuilder("----接收到是否登陆的状态").append(event.tag).toString());
        //重新并且有回调
        loadFirstPage();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_open_clothes_bt);
        //注册地
        ButterKnife.bind(this);
        // Paired with EventBus.getDefault().unregister(this) in onDestroy; add or remove both together.
        EventBus.getDefault().register(this);
        //修改沉浸式状态栏
        StatusBarUtils.fitStatusBar(this, statusBar);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recTodayCloths.setLayoutManager(layoutManager);
        //初始化适配器
        adapter = new TodayOpenClothesAdapter();
        // The adapter is attached before loadFirstPage so the response callback has it to fill.
        recTodayCloths.setAdapter(adapter);

        loadFirstPage();

        //上拉加载更多
        smartTodayCloths.refreshListener = new TodayClothesBtListener(this);
        // Refresh and load-more each get their own TodayClothesBtListener, both bound to this
        // activity.
        smartTodayCloths.setOnLoadMoreListener(new TodayClothesBtListener(this));
        //点击返回按键
        ivBack.setOnClickListener((new TodayClothesBackListener(this)));
    }

    /**
     * 第一次加载数据
     */
    public final void loadFirstPage() {
        AuthUtils.getUser();
        // page goes back to 1 while the request hard-codes "1", so the two agree. The reply tag
        // Listall makes the callback replace the list rather than append.
        page = 1;
        HashMap map = StringHelper.mapOf("type", "2", "page", "1");
        map.put("promote_id", promoteId);
        NetKit.post2(ApiUrls.OPEN_SERVER_LIST, listener, map, "Listall");
    }

    /**
     * Routes by tag. Both branches build DownInfo rows the same way and differ only in replacing
     * versus appending and in their messages. onFailure and onFinish2 do nothing.
     */
    public ResultCallback listener = new ResultCallback() {
        @Override
        public void onSuccess2(String success, String tag) {
            if (tag.equals("Listall")) {
                StringHelper.logResponse("bt今日开服更多页面：", success, TAG);
                // The refresh indicator stops before parsing, so it ends even when the body is not
                // valid JSON or the code is not 200.
                smartTodayCloths.finishRefresh();
                try {
                    JSONObject jsonObject = new JSONObject(success);
                    final int code = jsonObject.optInt("code");
                    // Any other code leaves the current list and visibility unchanged, with no
                    // message shown.
                    if (code == 200) {
                        JSONArray jsonArray = jsonObject.optJSONArray("data");
                        List<DownInfo> downInfos = new ArrayList<>();
                        DownInfo info;
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.optJSONObject(i);
                            info = new DownInfo();
                            // game_id is read as a number and stored as text, so a missing id
                            // becomes "0".
                            info.game_id = "" + object.optInt("game_id");
                            info.game_name = object.optString("gamename");
                            // starttime is kept as the long that was sent; optLong gives 0 when it
                            // is absent.
                            info.mstarttime = object.optLong("starttime");
                            info.icon = object.optString("icon");
                            info.game_url = object.optString("game_url");
                            JSONArray key_tag = object.optJSONArray("key_tag");
                            JSONArray tagArray = object.optJSONArray("tag");
                            info.discount = object.optString("discount");
                            info.coupon_count = object.optInt("coupon_count");
                            ArrayList<String> keyTags = new ArrayList<String>();
                            // A missing or empty key_tag or tag array yields an empty list rather
                            // than null, so each DownInfo carries both lists.
                            if (key_tag != null && key_tag.length() > 0) {
                                for (int m = 0; m < object.optJSONArray("key_tag").length(); m++) {
                                    String key = object.optJSONArray("key_tag").optString(m);
                                    keyTags.add(key);
                                }
                            }
                            ArrayList<String> tags = new ArrayList<String>();
                            if (tagArray != null && tagArray.length() > 0) {
                                for (int m = 0; m < object.optJSONArray("tag").length(); m++) {
                                    String key = object.optJSONArray("tag").optString(m);
                                    tags.add(key);
                                }
                            }

                            info.key_tag = keyTags;
                            info.special_tag = tags;
                            downInfos.add(info);
                        }

                        // An empty first page hides the list and shows the error layout; any rows
                        // bring the list back.
                        if (downInfos.size() > 0) {
                            smartTodayCloths.setVisibility(View.VISIBLE);
                            layoutError.setVisibility(View.GONE);
                        } else {
                            smartTodayCloths.setVisibility(View.GONE);
                            layoutError.setVisibility(View.VISIBLE);
                        }

                        // setNewData replaces what is shown, so a reload does not stack onto older
                        // rows.
                        adapter.setNewData(downInfos);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (tag.equals("ListallLoadMore")) {
                StringHelper.logResponse("bt今日开服更多页面加载更多：", success, TAG);
                // The load-more indicator stops before parsing, for the same reason as
                // finishRefresh above.
                smartTodayCloths.finishLoadMore();
                try {
                    JSONObject jsonObject = new JSONObject(success);
                    final int code = jsonObject.optInt("code");
                    final String msg = jsonObject.optString("msg");
                    if (code == 200) {
                        JSONArray jsonArray = jsonObject.optJSONArray("data");
                        // An empty page shows the no-more toast, then still goes through the loop
                        // and calls addData with an empty list.
                        if (jsonArray.length() <= 0) {
                            CommonUtils.showToast("没有更多了~");
                        }
                        List<DownInfo> downInfos = new ArrayList<>();
                        DownInfo downInfo;
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.optJSONObject(i);
                            downInfo = new DownInfo();
                            downInfo.game_id = "" + object.optInt("game_id");
                            downInfo.game_name = object.optString("gamename");
                            downInfo.mstarttime = object.optLong("starttime");
                            downInfo.icon = object.optString("icon");
                            downInfo.game_url = object.optString("game_url");
                            JSONArray key_tag = object.optJSONArray("key_tag");
                            JSONArray tagArray = object.optJSONArray("tag");
                            downInfo.discount = object.optString("discount");
                            downInfo.coupon_count = object.optInt("coupon_count");
                            ArrayList<String> keyTags = new ArrayList<String>();
                            if (key_tag != null && key_tag.length() > 0) {
                                for (int m = 0; m < object.optJSONArray("key_tag").length(); m++) {
                                    String key = object.optJSONArray("key_tag").optString(m);
                                    keyTags.add(key);
                                }
                            }
                            ArrayList<String> tags = new ArrayList<String>();
                            if (tagArray != null && tagArray.length() > 0) {
                                for (int m = 0; m < object.optJSONArray("tag").length(); m++) {
                                    String key = object.optJSONArray("tag").optString(m);
                                    tags.add(key);
                                }
                            }

                            downInfo.key_tag = keyTags;
                            downInfo.special_tag = tags;
                            downInfos.add(downInfo);
                        }

                        // addData appends these rows after the ones already shown.
                        adapter.addData(downInfos);
                    } else {
                        // On a code other than 200, the reply's msg field is shown as a toast.
                        CommonUtils.showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailure(String error, String tag) {

        }

        @Override
        public void onFinish2() {
        }
    };


    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    /**
     * 取消注册
     */
    @Override
    public final void onDestroy() {
        // Unregistering before super.onDestroy stops EventBus from calling handleEvent on a
        // destroyed activity and from keeping a reference to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
