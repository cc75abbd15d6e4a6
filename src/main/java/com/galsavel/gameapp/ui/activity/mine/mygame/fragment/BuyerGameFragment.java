/*
 * Shows the games the signed-in user has bought in a pull-to-refresh list loaded from the BUY_GAME
 * endpoint. onCreateView binds the views, registers with EventBus, attaches the adapter, then
 * either posts a first-page request or opens the login screen when no user is stored. A
 * KeyValueHolder event posts the same first-page request again. Every response goes through the
 * shared callback, which uses the tag key to choose a branch: "buyGame" replaces the adapter data
 * or shows an empty state, and "buyGameLoadMore" appends to it. onDestroyView unregisters and
 * unbinds, and after that the callback ignores late responses.
 */
package com.galsavel.gameapp.ui.activity.mine.mygame.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.activity.mine.mygame.adapter.MyGameBuyerAdapter;

import network.ApiUrls;
import network.NetKit;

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

import model.UserInfo;
import model.DownInfo;

import callback.ResultCallback;

import app.channel.ChannelManager;

import app.model2.KeyValueHolder;

import app.transaction.ui.VerticalLayoutManager;
import widget.RefreshListener;

/**
 * 已经购买的游戏
 */
public class BuyerGameFragment extends Fragment {
    /**
     * Log tag for every debug message in this fragment.
     */
    public String tag = BuyerGameFragment.class.getSimpleName();

    @BindView(R.id.rec_buyer)
    public RecyclerView recBuyer;
    @BindView(R.id.smart_buyer)
    public RefreshViewLayout smartBuyer;
    @BindView(R.id.layout_error)
    public RelativeLayout layoutError;
    @BindView(R.id.iv_no_image)
    public ImageView ivNoImage;
    @BindView(R.id.tv_error)
    public TextView tvError;

    public int page = 1;
    public MyGameBuyerAdapter adapter;
    private Unbinder unbinder;
    /**
     * Read once, when the fragment is constructed, from the ChannelManager singleton and sent as
     * promote_id with every request here.
     */
    public String promoteId = ChannelManager.getInstance().getPromoteId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_buy_game_layout, null);
        // Must run before any bound field is touched below; the Unbinder is kept so onDestroyView
        // can release the views.
        unbinder = ButterKnife.bind(this, view);
        // EventBus throws if the same subscriber registers twice, and onCreateView can run again
        // on this instance after onDestroyView, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        recBuyer.setLayoutManager(new VerticalLayoutManager(getContext().getApplicationContext()));
        adapter = new MyGameBuyerAdapter();
        recBuyer.setAdapter(adapter);

        // With no stored user nothing is requested; the list is filled later only by handleEvent
        // once a user exists.
        UserInfo userInfo = AuthUtils.getUser();
        if (userInfo != null) {
            HashMap<String, String> mapBuyed = new HashMap<>();
            mapBuyed.put("token", userInfo.token);
            mapBuyed.put("page", "1");
            mapBuyed.put("promote_id", promoteId);
            // Always asks for page "1" and tags the call "buyGame", the key onSuccess2 matches to
            // replace the whole list.
            NetKit.post2(ApiUrls.BUY_GAME, callback, mapBuyed, "buyGame");
        } else {
            startActivity(new Intent(getActivity(), LoginVerActivity.class));
        }

        // Both the refresh hook and the load-more listener are separate RefreshListener instances
        // that each hold this fragment.
        smartBuyer.refreshListener = new RefreshListener(BuyerGameFragment.this);
        smartBuyer.setOnLoadMoreListener(new RefreshListener(BuyerGameFragment.this));
        return view;
    }

    /**
     * Runs on the main thread, so it may post a request directly. Any KeyValueHolder reloads the
     * first page whatever its tag; if no user is stored, nothing happens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(KeyValueHolder holder) {
        CommonUtils.logDebug(tag, "----接收到是否登陆的状态" + holder.tag);
        HashMap<String, String> map = new HashMap<>();
        UserInfo userInfo = AuthUtils.getUser();
        if (userInfo != null) {
            map.put("token", userInfo.token);
            map.put("page", "1");
            map.put("promote_id", promoteId);
            NetKit.post2(ApiUrls.BUY_GAME, callback, map, "buyGame");
        }
    }

    /**
     * One callback serves both request kinds, and tagKey picks the branch.
     */
    public ResultCallback callback = new ResultCallback() {


        @Override
        public void onSuccess2(String response, String tagKey) {
            // Views are unbound once onDestroyView has run.
            if (smartBuyer == null) {
                return;
            }
            if (tagKey.equals("buyGame")) {
                CommonUtils.logDebug(tag, "已经购买的游戏：" + response);

                if (smartBuyer != null) {
                    // The refresh indicator is stopped before parsing, so it stops even when the
                    // body cannot be parsed.
                    smartBuyer.finishRefresh();
                }

                try {
                    // Expects {"data":{"list":[...]}}. getJSONObject and getJSONArray throw
                    // JSONException when a key is missing, so a malformed body jumps to the catch
                    // and leaves the adapter unchanged.
                    JSONObject object = new JSONObject(response);
                    object.optJSONObject("msg");
                    JSONObject meta = object.getJSONObject("data");
                    JSONArray amyGame = meta.getJSONArray("list");
                    if (amyGame.length() > 0) {
                        ArrayList<DownInfo> list = new ArrayList<>();
                        for (int i = 0; i < amyGame.length(); i++) {
                            DownInfo info = new DownInfo();
                            // Integer addition happens before string concatenation, so an id of 57
                            // becomes "57" and a missing id becomes "0".
                            info.game_id = 0 + amyGame.optJSONObject(i).optInt("id") + "";
                            info.game_name = amyGame.optJSONObject(i).optString("name");
                            info.intercept = amyGame.optJSONObject(i).optString("intercept");
                            info.icon = amyGame.optJSONObject(i).optString("icon");
                            info.file_size = amyGame.optJSONObject(i).optString("filesize");
                            info.down_url = amyGame.optJSONObject(i).optString("fileurl");
                            info.game_url = amyGame.optJSONObject(i).optString("game_url");
                            // optInt yields 0 and optString yields "" when a key is absent, so
                            // missing fields never produce nulls here.
                            info.mstarttime = amyGame.optJSONObject(i).optInt("starttime");
                            info.discount = amyGame.optJSONObject(i).optString("discount");
                            info.coupon_count = amyGame.optJSONObject(i).optInt("coupon_count");
                            // key_tag and tag are optional. When either is absent or empty, its
                            // list stays empty rather than null.
                            JSONArray keyTagArr = amyGame.optJSONObject(i).optJSONArray("key_tag");
                            JSONArray tagArr = amyGame.optJSONObject(i).optJSONArray("tag");
                            ArrayList<String> keyTagList = new ArrayList<>();
                            ArrayList<String> tagList = new ArrayList<>();
                            if (null != keyTagArr && keyTagArr.length() > 0) {
                                for (int j = 0; j < amyGame.optJSONObject(i).optJSONArray("key_tag").length(); j++) {
                                    keyTagList.add(amyGame.optJSONObject(i).optJSONArray("key_tag").optString(j));
                                }
                            }
                            if (null != tagArr && tagArr.length() > 0) {
                                for (int j = 0; j < amyGame.optJSONObject(i).optJSONArray("tag").length(); j++) {
                                    tagList.add(amyGame.optJSONObject(i).optJSONArray("tag").optString(j));
                                }
                            }
                            info.key_tag = keyTagList;
                            info.special_tag = tagList;

                            list.add(info);
                        }
                        // setNewData replaces whatever the adapter held, matching a first-page
                        // reload.
                        adapter.setNewData(list);
                        layoutError.setVisibility(View.GONE);
                        smartBuyer.setVisibility(View.VISIBLE);
                    } else {
                        // An empty first page hides the list and shows the "no purchase record"
                        // image and text instead.
                        ivNoImage.setImageResource(R.drawable.no_transaction);
                        tvError.setText("暂无购买记录");
                        layoutError.setVisibility(View.VISIBLE);
                        smartBuyer.setVisibility(View.GONE);
                    }

                } catch (JSONException e) {
                    // On a parse failure only the stack trace is printed; the visible views keep
                    // their previous state.
                    e.printStackTrace();
                }
            } else if (tagKey.equals("buyGameLoadMore")) {
                CommonUtils.logDebug(tag, "已经购买的游戏加载更多：" + response);
                if (smartBuyer != null) {
                    // Stops the load-more indicator before parsing, for the same reason as the
                    // refresh branch.
                    smartBuyer.finishLoadMore();
                }

                try {
                    JSONObject object = new JSONObject(response);
                    object.optJSONObject("msg");
                    JSONObject meta = object.getJSONObject("data");
                    JSONArray amyGameMore = meta.getJSONArray("list");

                    // Parses items exactly as the refresh branch does, but never switches to the
                    // empty-state layout.
                    ArrayList<DownInfo> list = new ArrayList<>();
                    for (int i = 0; i < amyGameMore.length(); i++) {
                        DownInfo info = new DownInfo();
                        info.game_id = 0 + amyGameMore.optJSONObject(i).optInt("id") + "";
                        info.game_name = amyGameMore.optJSONObject(i).optString("name");
                        info.intercept = amyGameMore.optJSONObject(i).optString("intercept");
                        info.icon = amyGameMore.optJSONObject(i).optString("icon");
                        info.file_size = amyGameMore.optJSONObject(i).optString("filesize");
                        info.down_url = amyGameMore.optJSONObject(i).optString("fileurl");
                        info.discount = amyGameMore.optJSONObject(i).optString("discount");
                        info.coupon_count = amyGameMore.optJSONObject(i).optInt("coupon_count");
                        info.game_url = amyGameMore.optJSONObject(i).optString("game_url");
                        info.mstarttime = amyGameMore.optJSONObject(i).optInt("starttime");
                        JSONArray keyTagArr = amyGameMore.optJSONObject(i).optJSONArray("key_tag");
                        JSONArray tagArr = amyGameMore.optJSONObject(i).optJSONArray("tag");
                        ArrayList<String> keyTagList = new ArrayList<>();
                        ArrayList<String> tagList = new ArrayList<>();
                        if (null != keyTagArr && keyTagArr.length() > 0) {
                            for (int j = 0; j < amyGameMore.optJSONObject(i).optJSONArray("key_tag").length(); j++) {
                                keyTagList.add(amyGameMore.optJSONObject(i).optJSONArray("key_tag").optString(j));
                            }
                        }
                        if (null != tagArr && tagArr.length() > 0) {
                            for (int j = 0; j < amyGameMore.optJSONObject(i).optJSONArray("tag").length(); j++) {
                                tagList.add(amyGameMore.optJSONObject(i).optJSONArray("tag").optString(j));
                            }
                        }
                        info.key_tag = keyTagList;
                        info.special_tag = tagList;

                        list.add(info);
                    }

                    // An empty page shows a "no more" toast; addData is still called, with an
                    // empty list.
                    if (list.size() <= 0) {
                        CommonUtils.showToast("没有更多~");
                    }
                    adapter.addData(list);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }

        @Override
        public void onFinish2() {
            // Stops both indicators whichever request was running; the null check covers a view
            // that has already been unbound.
            if (smartBuyer != null) {
                smartBuyer.finishRefresh();
                smartBuyer.finishLoadMore();
            }
        }

        @Override
        public void onFailure(String errorMsg, String tagKey) {
            // A failed request only stops the indicators. No error text or empty state is shown,
            // so the previous list stays visible.
            if (smartBuyer != null) {
                smartBuyer.finishRefresh();
                smartBuyer.finishLoadMore();
            }

        }
    };


    @Override
    public void onDestroyView() {
        // Unregistering before unbinding ensures handleEvent cannot run once the view fields are
        // null.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }

        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only logs; the list is not reloaded on resume.
        CommonUtils.logDebug(tag, "我的游戏中 已购买的游戏的 onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
