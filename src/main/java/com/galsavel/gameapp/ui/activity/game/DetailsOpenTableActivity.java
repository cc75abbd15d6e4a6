/*
 * Shows a game's server-opening table. On creation the activity inflates its layout, binds views,
 * sets a list adapter and posts the game_id from the launching intent to the game-meter endpoint
 * tagged "gameMeter". The response reaches dataCallback, which parses three JSON arrays into three
 * item lists, appends them to the adapter's lists and asks the adapter to redraw. The adapter must
 * exist before the request is sent, because the callback writes into it. A failed request or a
 * non-200 code leaves the table empty.
 */
package com.galsavel.gameapp.ui.activity.game;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivity;
import com.galsavel.gameapp.ui.activity.game.adapter.GameDetailsOpenTableAdapter;

import app.listener.DetailsOpenTableFinishListener;
import app.listener.NonScrollLinearLayoutManager;
import app.util2.CommonUtils;
import app.util2.StatusBarUtils;

import callback.ResultCallback;

import model.TextIntHolder;
import model.TextIntItem;
import model.TextIntPair;

import network.ApiUrls;
import network.NetKit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开服表
 */

public class DetailsOpenTableActivity extends BaseActivity {

    /**
     * Bound by DetailsOpenTableActivity_ViewBinding when ButterKnife.bind runs in onCreate, like
     * the other annotated fields here; it is null before that and after unbind.
     */
    @BindView(R.id.rec_gamedetails_opentable)
    public RecyclerView recGamedetailsOpentable;
    /**
     * Log tag for the response and intent-read messages.
     */
    public String TAG = "DetailsOpenTableActivity";

    /**
     * Sent as the game_id request parameter; it stays null if reading the intent extra fails.
     */
    public String gameId;

    @BindView(R.id.status_bar)
    public View statusBar;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_table_title)
    public TextView tvTableTitle;
    /**
     * Created in onCreate and filled by dataCallback; its three public lists hold the parsed rows.
     */
    public GameDetailsOpenTableAdapter gameAdapter;
    @BindView(R.id.layout_error)
    public RelativeLayout layoutError;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the bound views up in it.
        setContentView(R.layout.activity_details_open_table);
        ButterKnife.bind(this);
        tvTableTitle.setText("开服表");
        StatusBarUtils.fitStatusBar(this, statusBar);
        recGamedetailsOpentable.setLayoutManager(new NonScrollLinearLayoutManager(this));
        gameAdapter = new GameDetailsOpenTableAdapter(this);
        //给RecycleView设置适配器
        recGamedetailsOpentable.setAdapter(gameAdapter);

        // Any exception while reading the extra is only logged, and the request below is still
        // sent with whatever gameId holds.
        try {
            gameId = getIntent().getStringExtra("game_id");
        } catch (Exception e) {
            CommonUtils.logDebug(TAG,e.toString());
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("game_id", gameId);
        // The "gameMeter" tag comes back as the type argument, and dataCallback ignores any other
        // tag.
        NetKit.post2(ApiUrls.GAME_METER_URL, dataCallback, params, "gameMeter");

        ivBack.setOnClickListener(new DetailsOpenTableFinishListener(this));
    }

    /**
     * Handles the game-meter response. Failure and finish are left empty, so a failed request
     * leaves the table blank.
     */
    public ResultCallback dataCallback = new ResultCallback() {
        @Override
        public void onSuccess2(String response, String type) {
            if(type.equals("gameMeter")){
                CommonUtils.logDebug(TAG, "获取开服时间列表：" + response);
                try {
                    JSONObject json = new JSONObject(response);
                    // Only code 200 fills the table; any other code leaves the adapter untouched,
                    // and a missing data object throws JSONException, handled below.
                    if (json.optInt("code") == 200) {
                        JSONObject data = json.getJSONObject("data");
                        // A missing list reads as an empty one, so the other lists still show.
                        JSONArray dataArray = data.optJSONArray("game_meter_now");
                        JSONArray dataArray2 = data.optJSONArray("game_meter_first");
                        JSONArray dataArray3 = data.optJSONArray("game_meter_next");
                        if (dataArray == null) dataArray = new JSONArray();
                        if (dataArray2 == null) dataArray2 = new JSONArray();
                        if (dataArray3 == null) dataArray3 = new JSONArray();
                        // Each array element becomes one item: starttime goes into count and name
                        // into text. optInt gives 0 and optString an empty string when a key is
                        // absent.
                        List<TextIntPair> rankItems = new ArrayList<>();
                        for (int i = 0; i < dataArray.length(); i++) {
                            TextIntPair rankItem = new TextIntPair();
                            dataArray.optJSONObject(i).optInt("id");
                            rankItem.count = dataArray.optJSONObject(i).optInt("starttime");
                            rankItem.text = dataArray.optJSONObject(i).optString("name");
                            rankItems.add(rankItem);
                        }
                        List<TextIntHolder> rewardItems = new ArrayList<>();
                        for (int i = 0; i < dataArray2.length(); i++) {
                            TextIntHolder rewardItem = new TextIntHolder();
                            dataArray2.optJSONObject(i).optInt("id");
                            rewardItem.count = dataArray2.optJSONObject(i).optInt("starttime");
                            rewardItem.text = dataArray2.optJSONObject(i).optString("name");
                            rewardItems.add(rewardItem);
                        }
                        List<TextIntItem> rejectItems = new ArrayList<>();
                        for (int i = 0; i < dataArray3.length(); i++) {
                            TextIntItem rejectItem = new TextIntItem();
                            dataArray3.optJSONObject(i).optInt("id");
                            rejectItem.count = dataArray3.optJSONObject(i).optInt("starttime");
                            rejectItem.text = dataArray3.optJSONObject(i).optString("name");
                            rejectItems.add(rejectItem);
                        }

                        // game_meter_now rows go to overdueItems, game_meter_first rows to
                        // lastDayItems and game_meter_next rows to todayItems. addAll appends, so
                        // rows already in the adapter stay, and one notifyDataSetChanged then
                        // redraws all three lists.
                        gameAdapter.overdueItems.addAll(rankItems);
                        gameAdapter.lastDayItems.addAll(rewardItems);
                        gameAdapter.todayItems.addAll(rejectItems);
                        gameAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    // A parse error is only printed; the table keeps whatever it held before.
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailure(String msg, String type) {
        }

        @Override
        public void onFinish2() {

        }
    };
}
