/*
 * Shows a game's activity list and its VIP price table on the game details page. bindGame records
 * the game and sends two POST requests that share dataCallback, which tells the answers apart by
 * tag. "getGamebt" fills the activity list and the no-data placeholder, and "gameVip" fills the
 * VIP grid and shows or hides its section. bindGame may run before or after onCreateView: when the
 * game is already known, onCreateView calls bindGame again, and answers that arrive while no view
 * exists are dropped. The view fields are only valid between onCreateView and onDestroyView.
 */
package com.galsavel.gameapp.ui.activity.game.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util2.StringHelper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.game.adapter.GameActAdapter;
import com.galsavel.gameapp.ui.activity.game.adapter.VipAdapter;

import network.ApiUrls;
import network.NetKit;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util2.CommonUtils;

import model.ActivityBean;
import model.GameDetailsBean;
import model.TextPair;

import callback.ResultCallback;

import helper.ApplyClickListener;
import helper.NoScrollGridLayoutManager;
import com.galsavel.gameapp.ui.activity.game.adapter.NonScrollLayoutManager;

/**
 * 游戏详情页
 * 活动
 */
public class GameActFragment extends Fragment {
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which nulls
     * every bound view field.
     */
    public Unbinder unbinder;
    @BindView(R.id.rec_limitedTime)
    public RecyclerView recLimitedTime;
    @BindView(R.id.layout_no_data)
    public LinearLayout layoutNoData;

    @BindView(R.id.ll_parent_activity)
    public LinearLayout ll_parent_activity;
    @BindView(R.id.icon_more)
    public RelativeLayout iconMore;
    @BindView(R.id.icon_more_down)
    public RelativeLayout iconMoreDown;

    @BindView(R.id.rev_vip)
    public RecyclerView revVip;//专属会员
    @BindView(R.id.ll_activity)
    public NestedScrollView llActivity;
    @BindView(R.id.tv_apply)
    public TextView tvApply;//申请
    @BindView(R.id.ll_vip)
    public LinearLayout llVip;

    /**
     * Created once per view in onCreateView; the gameVip answer only replaces its data.
     */
    public VipAdapter vipAdapter;
    public String logTag = "ActivityFragment";
    /**
     * Replaced by a new adapter on each successful getGamebt answer.
     */
    public GameActAdapter gameAdapter;

    /**
     * Sends both requests for the given game, and the bean must be non-null because its id is read
     * at once. Calling it again repeats both requests, and each answer rebuilds its section.
     */
    public void bindGame(GameDetailsBean bean) {
        game = bean;
        gameId = bean.getId();

        {
            //获取当前游戏活动数据
            HashMap<String, String> params = new HashMap<>();
            // The id goes out as text, e.g. 42 is sent as "42".
            params.put("game_id", "" + gameId);
            NetKit.post2(ApiUrls.GAME_BT, dataCallback, params, "getGamebt");
        }
        {
            //获取游戏vip
            HashMap<String, String> params = new HashMap<>();
            params.put("game_id", "" + gameId);
            NetKit.post2(ApiUrls.GAME_VIP, dataCallback, params, "gameVip");
        }
    }

    /**
     * Set by bindGame and left at 0 and null until then; onCreateView checks game to decide
     * whether to send the requests again.
     */
    public int gameId;
    public GameDetailsBean game;

    // 初始化布局
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params from the fragment's container are not
        // applied to the root view.
        View view = inflater.inflate(R.layout.fragment_activity_layout, null);
        unbinder = ButterKnife.bind(this, view);
        recLimitedTime.setFocusableInTouchMode(false);
        revVip.setFocusableInTouchMode(false);
        NonScrollLayoutManager layoutManager = new NonScrollLayoutManager(getActivity());
        recLimitedTime.setLayoutManager(layoutManager);
        NoScrollGridLayoutManager vipMager = new NoScrollGridLayoutManager(getActivity());
        revVip.setLayoutManager(vipMager);
        vipAdapter = new VipAdapter();
        revVip.setAdapter(vipAdapter);
        //申请按钮
        tvApply.setOnClickListener(new ApplyClickListener(this));
        // Covers the case where bindGame ran before the view existed. Its answers were dropped by
        // the getView check, so the requests are sent again now that the views are bound.
        if (game != null) {
            bindGame(game);
        }

        return view;
    }


    /**
     * Shared by both requests. Failures and finish events are ignored, so a failed request leaves
     * its section as it was.
     */
    public ResultCallback dataCallback = new ResultCallback() {
        @Override
        public void onFailure(String urlTag, String exception) {
        }

        @Override
        public void onSuccess2(String data, String urlTag) {
            // After onDestroyView, getView returns null and the view fields are already nulled, so
            // late answers stop here instead of touching them.
            if (getView() == null) {
                return;
            }
            if (urlTag.equals("getGamebt")) {
                StringHelper.logResponse("详情活动数据：", data, logTag);
                try {
                    JSONObject obj = new JSONObject(data);
                    int code = obj.optInt("code");
                    // Only code 200 is handled, and any other code leaves the list untouched. The
                    // answer must carry data.list as an array.
                    if (code == 200) {
                        JSONArray jsobject = obj.optJSONObject("data").optJSONArray("list");
                        ArrayList<ActivityBean> beans = new ArrayList<>();
                        for (int i = 0; i < jsobject.length(); i++) {
                            ActivityBean bean = new ActivityBean();
                            bean.setId(jsobject.optJSONObject(i).optInt("id"));
                            bean.setTitle(jsobject.optJSONObject(i).optString("title"));
                            bean.setStarttime(jsobject.optJSONObject(i).optInt("starttime"));
                            bean.setEndtime(jsobject.optJSONObject(i).optInt("endtime"));
                            bean.setType_name(jsobject.optJSONObject(i).optString("type_name"));
                            bean.setBt_type_id(jsobject.optJSONObject(i).optInt("bt_type_id"));
                            bean.setherf(jsobject.optJSONObject(i).optString("hearf"));
                            bean.setIntroduce(jsobject.optJSONObject(i).optString("introduce"));
                            bean.setPid_type(jsobject.optJSONObject(i).optInt("pid_type"));
                            bean.setActivity_description(jsobject.optJSONObject(i).optString("activity_description"));
                            bean.setActivity_time(jsobject.optJSONObject(i).optString("activity_time"));
                            bean.setReward_type_name(jsobject.optJSONObject(i).optString("reward_type_name"));
                            bean.setType_name(jsobject.optJSONObject(i).optString("type_name"));
                            bean.setTime_state(jsobject.optJSONObject(i).optString("time_state"));
                            bean.setActivity_type(jsobject.optJSONObject(i).optString("activity_type"));
                            bean.setUpdatetime(jsobject.optJSONObject(i).optString("updatetime"));

                            beans.add(bean);
                            // Only reached when the list has at least one entry, so an empty
                            // answer never makes the list visible.
                            recLimitedTime.setVisibility(View.VISIBLE);
                        }
                        // Example: three entries hide the placeholder and give three rows; zero
                        // entries show the placeholder instead.
                        if (beans.size() > 0) {
                            layoutNoData.setVisibility(View.GONE);
                        } else {
                            layoutNoData.setVisibility(View.VISIBLE);

                        }
                        // A fresh adapter is built from the parsed entries and the current game,
                        // then given the row count.
                        gameAdapter = new GameActAdapter(beans, game);
                        recLimitedTime.setAdapter(gameAdapter);
                        gameAdapter.itemCount = beans.size();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else if (urlTag.equals("gameVip")) {
                // Unlike getGamebt, this answer has data as a plain array rather than an object
                // holding a list.
                CommonUtils.logDebug(logTag, "获取游戏vip表：" + data);
                try {
                    JSONObject obj = new JSONObject(data);
                    int code = obj.optInt("code");
                    if (code == 200) {
                        JSONArray jsArr = obj.optJSONArray("data");
                        ArrayList<TextPair> beans = new ArrayList<>();
                        for (int i = 0; i < jsArr.length(); i++) {
                            TextPair bean = new TextPair();
                            int id = jsArr.optJSONObject(i).optInt("id");
                            String value = jsArr.optJSONObject(i).optString("vip_live");
                            String key = jsArr.optJSONObject(i).optString("original_price");
                            // Each pair holds vip_live as first and original_price as second.
                            bean.first = value;
                            bean.second = key;
                            beans.add(bean);
                            CommonUtils.logDebug(logTag, "设置数据：" + beans.size());
                        }
                        // The whole VIP section depends on the row count: zero rows leave llVip
                        // gone, and one or more show it.
                        if (beans.size() > 0) {
                            llVip.setVisibility(View.VISIBLE);
                        } else {
                            llVip.setVisibility(View.GONE);
                        }
                        vipAdapter.setNewData(beans);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFinish2() {
        }
    };


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; the getView check in dataCallback keeps later answers from
        // reaching them.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
