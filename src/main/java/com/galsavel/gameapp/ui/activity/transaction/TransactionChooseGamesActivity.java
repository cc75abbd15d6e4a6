/*
 * Loads the games the current user has played and shows them in a selectable list. onCreate binds
 * the views, sets up the RecyclerView, and posts a TRANSACTION_PGAME request carrying the user's
 * token under the tag "getTransactionPgame". Every reply arrives at the single listener field,
 * which picks its branch by that tag. Both branches parse the data array into GameInfo objects,
 * switch between the list and an empty-state layout, and keep the adapter's checkedStates the same
 * length as its games. Clicks and editor actions go to helper listeners that receive this
 * activity.
 */
package com.galsavel.gameapp.ui.activity.transaction;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivity;
import com.galsavel.gameapp.ui.activity.transaction.adapter.TransactionChooseGamesAdapter;

import network.ApiUrls;
import network.NetKit;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util2.ErrorCodeHandler;
import app.util2.CommonUtils;
import app.util2.AuthUtils;

import app.transaction.ui.VerticalLayoutManager;
import app.transaction.ui.GameSelectHandler;
import app.transaction.ui.ChooseGamesClickListener;
import app.transaction.ui.SearchEditorActionListener;

import model.GameInfo;

import callback.ResultCallback;

/**
 * Shows the games returned by the TRANSACTION_PGAME request. Results tagged
 * getTransactionPgameSearch replace the list inside the adapter, creating it if none exists yet.
 */
public class TransactionChooseGamesActivity extends BaseActivity {
    @BindView(R.id.rec_choosegame)
    public RecyclerView recChoosegame;
    @BindView(R.id.btn_play)
    public Button btnPlay;
    @BindView(R.id.search_text)
    public EditText search_text;
    @BindView(R.id.btn_search)
    public TextView btn_search;
    @BindView(R.id.tv_back)
    public RelativeLayout tv_back;
    @BindView(R.id.layout_errorGame)
    public RelativeLayout layout_errorGame;
    @BindView(R.id.layout_error)
    public RelativeLayout layoutError;
    /**
     * This is null until the first successful reply of either kind. The full-load branch replaces
     * it each time, and the search branch creates it only if it is still missing.
     */
    public TransactionChooseGamesAdapter adapter;
    public String tag = "TransactionChooseGamesActivity";
    public String token;
    public GameInfo gameInfo = null;
    /**
     * chooseHelper is handed to every adapter that gets built, so it must be set before a reply
     * can be handled.
     */
    public GameSelectHandler chooseHelper;
    /**
     * setContentView must run before ButterKnife.bind, and bind before the two init calls, because
     * both of them use the bound views.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_choose_games);
        ButterKnife.bind(this);
        initRecyclerView();
        initView();
    }

    /**
     * chooseHelper and token are assigned here, before the request is posted, because the reply
     * handler reads chooseHelper when it builds the adapter.
     */
    private void initRecyclerView() {
        // 设置 RecyclerView 布局管理器
        VerticalLayoutManager layoutManager = new VerticalLayoutManager(this);
        this.recChoosegame.setLayoutManager(layoutManager);
        this.recChoosegame.setItemAnimator(null);
        this.chooseHelper = new GameSelectHandler(this);
        this.token = AuthUtils.getUser().token;
        HashMap<String, String> params = new HashMap<>();
        params.put("token", this.token);
        // This request tag must match the string checked in onSuccess2, or the reply falls through
        // both branches and is ignored.
        NetKit.post2(ApiUrls.TRANSACTION_PGAME, this.listener, params, "getTransactionPgame");
    }

    private void initView() {
        ChooseGamesClickListener clickListener = new ChooseGamesClickListener(this);
        this.btnPlay.setOnClickListener(clickListener);
        this.btn_search.setOnClickListener(clickListener);
        this.tv_back.setOnClickListener(clickListener);
        this.search_text.setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    /**
     * This field is initialised when the object is constructed, so it already exists when
     * initRecyclerView passes it to NetKit.post2.
     */
    public ResultCallback listener = new ResultCallback() {
        @Override
        public void onSuccess2(String res, String req) {
            // Replies are routed by the tag given when the request was posted. A reply with any
            // other tag changes nothing on screen.
            if (req.equals("getTransactionPgame")) {
                CommonUtils.logDebug(tag,"所有玩过的游戏：" + res);
                try {
                    JSONObject jsonObject = new JSONObject(res);
                    // The branch continues only when the handled code equals 200. For any other
                    // value the list and the empty-state views stay as they were.
                    int code = ErrorCodeHandler.handleCode(jsonObject.optInt("code"));
                    if (code == 200) {
                        JSONArray jsonArray = jsonObject.optJSONArray("data");
                        ArrayList<GameInfo> gamesList = new ArrayList<>();
                        GameInfo gameInfo;
                        // The org.json opt getters return defaults when a key is missing: optInt
                        // gives 0 and optString gives "". So an incomplete entry still becomes a
                        // GameInfo, just with empty values.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            gameInfo = new GameInfo();
                            gameInfo.setGame_id(jsonArray.optJSONObject(i).optInt("game_id"));
                            gameInfo.setUid(jsonArray.optJSONObject(i).optString("uid"));
                            gameInfo.setGame_name(jsonArray.optJSONObject(i).optString("game_name"));
                            gameInfo.setIcon(jsonArray.optJSONObject(i).optString("icon"));
                            gamesList.add(gameInfo);
                        }
                        // Every full load builds a fresh adapter around the new list, which
                        // replaces any earlier adapter together with its checked states.
                        adapter = new TransactionChooseGamesAdapter(gamesList, chooseHelper);
                        recChoosegame.setAdapter(adapter);
                        adapter.games = gamesList;
                        // checkedStates is index-aligned with games, with one unchecked entry
                        // per game. For example, 3 games give [false, false, false].
                        for (int i = 0; i < gamesList.size(); i++) {
                            adapter.checkedStates.add(Boolean.FALSE);
                        }
                        adapter.notifyDataSetChanged();
                        // Zero games hides the list and shows layout_errorGame. One or more does
                        // the reverse.
                        if (gamesList.size() > 0) {
                            recChoosegame.setVisibility(View.VISIBLE);
                            layout_errorGame.setVisibility(View.GONE);
                        } else {
                            recChoosegame.setVisibility(View.GONE);
                            layout_errorGame.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (req.equals("getTransactionPgameSearch")) {
                CommonUtils.logDebug(tag,"获取搜索的游戏：" + res);
                try {
                    JSONObject jsonObject = new JSONObject(res);
                    int code = ErrorCodeHandler.handleCode(jsonObject.optInt("code"));
                    if (code == 200) {
                        JSONArray jsonArray = jsonObject.optJSONArray("data");
                        ArrayList<GameInfo> gamesList = new ArrayList<>();
                        GameInfo gameInfo;
                        for (int i = 0; i < jsonArray.length(); i++) {
                            gameInfo = new GameInfo();
                            gameInfo.setGame_id(jsonArray.optJSONObject(i).optInt("game_id"));
                            gameInfo.setUid(jsonArray.optJSONObject(i).optString("uid"));
                            gameInfo.setGame_name(jsonArray.optJSONObject(i).optString("game_name"));
                            gameInfo.setIcon(jsonArray.optJSONObject(i).optString("icon"));
                            gamesList.add(gameInfo);
                        }
                        if (gamesList.size() > 0) {
                            recChoosegame.setVisibility(View.VISIBLE);
                            layoutError.setVisibility(View.GONE);
                        } else {
                            recChoosegame.setVisibility(View.GONE);
                            layoutError.setVisibility(View.VISIBLE);
                        }
                        // This runs only when a search reply arrives before any full load has
                        // built an adapter.
                        if (adapter == null) {
                            adapter = new TransactionChooseGamesAdapter(new ArrayList<GameInfo>(), chooseHelper);
                            adapter.games = (ArrayList<GameInfo>) adapter.getData();
                            recChoosegame.setAdapter(adapter);
                        }
                        // Both lists are cleared before refilling so they stay index-aligned. For
                        // example, 5 earlier games followed by 2 search hits leaves 2 games and 2
                        // unchecked states, with no stale checks left over.
                        adapter.games.clear();
                        adapter.checkedStates.clear();
                        adapter.games.addAll(gamesList);
                        for (int i = 0; i < gamesList.size(); i++) {
                            adapter.checkedStates.add(Boolean.FALSE);
                        }
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailure(String msg, String req) {

        }

        @Override
        public void onFinish2() {

        }
    };
}
