/*
 * Shows the gift packs of one game in a pull-to-refresh list, fetching pages from one of two
 * endpoints depending on whether AuthUtils reports a signed-in user. initData reads the game_id
 * extra and loads page 1, and onResume reloads page 1 again. The refresh listener resets to page
 * 1, and the load-more listener advances the page counter. Every request carries an order tag that
 * onSuccess2 uses to pick its branch: first-page replies replace the adapter's rows and toggle the
 * empty-state views, and load-more replies append rows. onFailure and onFinish2 stop both
 * spinners, and onFailure also undoes a page advance.
 */
package com.galsavel.gameapp.ui.activity.gifts;

import app.callbacks.Startable;
import app.callbacks.Stoppable;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util2.StringHelper;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseTitleBarActivity;
import com.galsavel.gameapp.ui.activity.game.adapter.GameDetailsPresenterAdapter;

import network.ApiUrls;
import network.NetKit;

import comment.CommentViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util2.ErrorCodeHandler;
import app.util2.CommonUtils;
import app.util2.AuthUtils;

import com.galsavel.gameapp.uitls.shadow.OtherUtils;

import model.UserInfo;
import model.GiftBean;

public class GiftListActivity extends BaseTitleBarActivity {

    @BindView(R.id.gamedetails_presenter_rec)
    public RecyclerView recPresenter;
    @BindView(R.id.rl_nodata)
    public RelativeLayout layoutError;
    @BindView(R.id.tv_nodata)
    public TextView tvNodata;
    @BindView(R.id.smart_gift)
    public RefreshViewLayout smartGift;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    public GameDetailsPresenterAdapter adapter;

    /**
     * Last page requested: 1 after a refresh, onResume or loadGiftsForGame, raised before each
     * load-more request and lowered by onFailure while above 1.
     */
    public int page = 1;
    /**
     * Set only from the game_id intent extra in initData, and null if the extra is absent; every
     * request except loadGiftsForGame's sends it unchanged.
     */
    public String gameId;
    /**
     * Used only for the debug log of guest load-more replies.
     */
    public String logTag = "DetailsGiftActivity";

    @Override
    public final int getLayout() {
        return R.layout.activity_details_gift;
    }

    @Override
    public final void initToolbar() {
        setTitleBarWithResource(mToolbar, R.string.title_gifts_list);
    }

    @Override
    public final void initData() {
        // gameId must be read before loadGifts, which puts it into the request map.
        gameId = getIntent().getStringExtra("game_id");
        loadGifts();
    }

    @Override
    public final void initListener() {
        // The refresh callback is assigned straight to the layout's refreshListener field. On each
        // pull it resets page to 1 and requests the first page with the same endpoint and order
        // choice as loadGifts.
        smartGift.refreshListener = new Stoppable() {
            @Override
            public final void stop() {
                page = 1;
                UserInfo user = AuthUtils.getUser();
                if (user!=null) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("game_id", gameId);
                    map.put("page", "1");
                    // Signed-in requests also hand the user's token to
                    // CommentViewUtils.appendPutMap with the key "token", and they go to
                    // appGiftList instead of giftList.
                    CommentViewUtils.appendPutMap(new StringBuilder(), user.token, "", map, "token");
                    NetKit.post2(ApiUrls.appGiftList, GiftListActivity.this, map, "getAppGiftList");
                  return;
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("game_id", gameId);
                map.put("page", "1");
                NetKit.post2(ApiUrls.giftList, GiftListActivity.this, map, "getGiftList");
            }
        };
        // page is raised before the request, so from page 1 the first load-more asks for page 2.
        // If that request fails, onFailure lowers it back, and the next attempt asks for page 2
        // again.
        smartGift.setOnLoadMoreListener(new Startable() {
            @Override
            public final void start() {
                page++;
                UserInfo user = AuthUtils.getUser();
                if (user!=null) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("page", StringHelper.putAndStartBuilder(map, "game_id", gameId).append(page).append("").toString());
                    CommentViewUtils.appendPutMap(new StringBuilder(), user.token, "", map, "token");
                    // The order strings must match onSuccess2's comparisons exactly: the signed-in
                    // tag is getAppGiftListLoadMore, while the guest tag at the end of this
                    // listener is spelled getGiftListLoadmore.
                    NetKit.post2(ApiUrls.appGiftList, GiftListActivity.this, map, "getAppGiftListLoadMore");
                  return;
                }
                HashMap<String, String> map = new HashMap<>();
                StringHelper.putBuilt(StringHelper.putAndStartBuilder(map, "game_id", gameId), page, "", map, "page");
                NetKit.post2(ApiUrls.giftList, GiftListActivity.this, map, "getGiftListLoadmore");
            }
        });
    }

    @Override
    public final void initView() {
        recPresenter.setLayoutManager(new VerticalLayoutManager(this));
        // adapter is assigned only here, and every success branch that has rows calls it, so this
        // must run before any reply arrives.
        adapter = new GameDetailsPresenterAdapter(this);
        recPresenter.setAdapter(adapter);
    }

    /**
     * Filled by the load-more branches with the free gifts of the last parsed reply.
     */
    public ArrayList freeList;

    @Override
    public final void onSuccess2(String requestInfo, String order) {
        int code;
        // The same smartGift guard as in onFailure stops a reply that arrives after unbind from
        // touching the views.
        if (OtherUtils.isEmpty(smartGift)) {
            return;
        }
        if (order.equals("getGiftList")) {
            // The first-page branches call finishRefresh() before parsing, so it runs even when the code is
            // not 200 or the JSON fails to parse.
            smartGift.finishRefresh();
            try {
                JSONObject jsonObject = new JSONObject(requestInfo);
                code = ErrorCodeHandler.handleCode(jsonObject.optInt("code"));
                if (code == 200) {
                    Log.d("dada", "2");
                    JSONObject dataArray = jsonObject.optJSONObject("data");
                    // optJSONArray gives null when a key is absent or is not an array, and both
                    // cases count the same as an empty list.
                    JSONArray rechargeListArray = dataArray.optJSONArray("recharge_list");
                    JSONArray freeListArray = dataArray.optJSONArray("free_list");

                    List<GiftBean> jumpBeen = new ArrayList<>();

                    // Rows are shown when either array has at least one element. Recharge gifts
                    // come first, then free gifts, and only the first of each group is tagged.
                    // Example: 2 recharge and 3 free gifts give five rows tagged 1, 0, 2, 0, 0.
                    if ((rechargeListArray != null && rechargeListArray.length() > 0) || (freeListArray != null && freeListArray.length() > 0)) {
                        List<GiftBean> payList = new ArrayList<>();
                        List<GiftBean> freeList = new ArrayList<>();

                        if (rechargeListArray != null) {
                            for (int index = 0; index < rechargeListArray.length(); index++) {
                                JSONObject jsonObjectInfo = rechargeListArray.optJSONObject(index);
                                GiftBean beans = parseGift(jsonObjectInfo, index == 0?1:0);
                                payList.add(beans);
                            }
                            jumpBeen.addAll(payList);
                        }

                        if (freeListArray != null) {
                            for (int index = 0; index < freeListArray.length(); index++) {
                                JSONObject jsonObjectInfo = freeListArray.optJSONObject(index);
                                GiftBean beans = parseGift(jsonObjectInfo, index == 0?2:0);
                                freeList.add(beans);
                            }
                            jumpBeen.addAll(freeList);
                        }
                        // The two states swap visibility: with rows, layoutError is hidden and
                        // smartGift shown, and the no-data text is reset and hidden; the else
                        // branch reverses all of this and sets the empty message.
                        layoutError.setVisibility(View.GONE);
                        smartGift.setVisibility(View.VISIBLE);
                        tvNodata.setText("~");
                        tvNodata.setVisibility(View.GONE);
                        adapter.setNewData(jumpBeen);
                    } else {
                        layoutError.setVisibility(View.VISIBLE);
                        smartGift.setVisibility(View.GONE);
                        tvNodata.setText("暂无礼包~");
                        tvNodata.setVisibility(View.VISIBLE);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (order.equals("getAppGiftList")) {
            smartGift.finishRefresh();
            try {
                JSONObject jsonObject = new JSONObject(requestInfo);
                code = ErrorCodeHandler.handleCode(jsonObject.optInt("code"));
                if (code == 200) {
                    JSONObject dataArray = jsonObject.optJSONObject("data");
                    JSONArray rechargeListArray = dataArray.optJSONArray("recharge_list");
                    JSONArray freeListArray = dataArray.optJSONArray("free_list");

                    List<GiftBean> jumpBeen = new ArrayList<>();
                    if ((rechargeListArray != null && rechargeListArray.length() > 0) || (freeListArray != null && freeListArray.length() > 0)) {
                        List<GiftBean> payList = new ArrayList<>();
                        freeList = new ArrayList();
                        GiftBean beans;

                        if (rechargeListArray != null) {
                            for (int index = 0; index < rechargeListArray.length(); index++) {
                                JSONObject jsonObjectInfo = rechargeListArray.optJSONObject(index);
                                 beans = parseGift(jsonObjectInfo, index == 0?1:0);
                                payList.add(beans);
                            }
                            jumpBeen.addAll(payList);
                        }

                        if (freeListArray != null) {
                            for (int index = 0; index < freeListArray.length(); index++) {
                                JSONObject jsonObjectInfo = freeListArray.optJSONObject(index);
                                 beans = parseGift(jsonObjectInfo, index == 0?2:0);
                                freeList.add(beans);
                            }
                            jumpBeen.addAll(freeList);
                        }
                        layoutError.setVisibility(View.GONE);
                        smartGift.setVisibility(View.VISIBLE);
                        tvNodata.setText("~");
                        tvNodata.setVisibility(View.GONE);
                        adapter.setNewData(jumpBeen);
                    } else {
                        layoutError.setVisibility(View.VISIBLE);
                        smartGift.setVisibility(View.GONE);
                        tvNodata.setText("暂无礼包~");
                        tvNodata.setVisibility(View.VISIBLE);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (order.equals("getGiftListLoadmore")) {
            CommonUtils.logDebug(logTag, "获取的礼包数据登陆时加载" + requestInfo);
            try {
                JSONObject jsonObject = new JSONObject(requestInfo);
                code = ErrorCodeHandler.handleCode(jsonObject.optInt("code"));
                if (code == 200) {
                    JSONObject dataArray = jsonObject.optJSONObject("data");
                    JSONArray rechargeListArray = dataArray.optJSONArray("recharge_list");
                    JSONArray freeListArray = dataArray.optJSONArray("free_list");

                    List<GiftBean> jumpBeen = new ArrayList<>();
                    // Each appended page tags its own first recharge and first free items again.
                    // Example: a page-2 reply with 1 recharge and 1 free gift appends two rows
                    // tagged 1 and 2.
                    if ((rechargeListArray != null && rechargeListArray.length() > 0) || (freeListArray != null && freeListArray.length() > 0)) {
                        List<GiftBean> payList = new ArrayList<>();
                        freeList = new ArrayList();
                        if (rechargeListArray != null) {
                            for (int index = 0; index < rechargeListArray.length(); index++) {
                                JSONObject jsonObjectInfo = rechargeListArray.optJSONObject(index);
                                GiftBean beans = parseGift(jsonObjectInfo, index == 0?1:0);
                                payList.add(beans);
                            }
                            jumpBeen.addAll(payList);
                        }

                        if (freeListArray != null) {
                            for (int index = 0; index < freeListArray.length(); index++) {
                                JSONObject jsonObjectInfo = freeListArray.optJSONObject(index);
                                GiftBean beans = parseGift(jsonObjectInfo, index == 0?2:0);
                                freeList.add(beans);
                            }
                            jumpBeen.addAll(freeList);
                        }
                    }
                    // jumpBeen is empty both when the arrays are missing and when they are empty,
                    // so either case ends in the toast.
                    if (jumpBeen.isEmpty()) {
                        CommonUtils.showToast("没有更多了~");
                    } else {
                        // addData appends to the current rows, whereas the first-page branches
                        // call setNewData to replace them.
                        adapter.addData(jumpBeen);

                    }
                    // finishLoadMore() is called after every 200 reply to a load-more request, whether or not
                    // rows were added.
                    smartGift.finishLoadMore();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (order.equals("getAppGiftListLoadMore")) {
            try {
                JSONObject jsonObject = new JSONObject(requestInfo);
                code = ErrorCodeHandler.handleCode(jsonObject.optInt("code"));
                if (code == 200) {
                    JSONObject dataArray = jsonObject.optJSONObject("data");
                    JSONArray rechargeListArray = dataArray.optJSONArray("recharge_list");
                    JSONArray freeListArray = dataArray.optJSONArray("free_list");

                    List<GiftBean> jumpBeen = new ArrayList<>();
                    if ((rechargeListArray != null && rechargeListArray.length() > 0) || (freeListArray != null && freeListArray.length() > 0)) {
                        List<GiftBean> payList = new ArrayList<>();
                        freeList = new ArrayList();

                        if (rechargeListArray != null) {
                            for (int index = 0; index < rechargeListArray.length(); index++) {
                                JSONObject jsonObjectInfo = rechargeListArray.optJSONObject(index);
                                GiftBean beans = parseGift(jsonObjectInfo, index == 0?1:0);
                                payList.add(beans);
                            }
                            jumpBeen.addAll(payList);
                        }

                        if (freeListArray != null) {
                            for (int index = 0; index < freeListArray.length(); index++) {
                                JSONObject jsonObjectInfo = freeListArray.optJSONObject(index);
                                GiftBean beans = parseGift(jsonObjectInfo, index == 0?2:0);
                                freeList.add(beans);
                            }
                            jumpBeen.addAll(freeList);
                        }
                    }
                    if (jumpBeen.isEmpty()) {
                        CommonUtils.showToast("没有更多了~");
                    } else {
                        adapter.addData(jumpBeen);

                    }
                    smartGift.finishLoadMore();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onFailure(String requestInfo, String order) {
        // order is not checked here, so both finishRefresh() and finishLoadMore() run whichever request failed. The guard
        // matters because unbind sets smartGift to null and a reply can still arrive afterwards.
        if (!OtherUtils.isEmpty(smartGift)) {
            smartGift.finishRefresh();
            smartGift.finishLoadMore();
        }
        // Rolls back the load-more advance: if the request for page 3 fails, page drops to 2 and
        // the next load-more asks for 3 again. A failed first-page request leaves page at 1.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public final void onFinish2() {
        if (!OtherUtils.isEmpty(smartGift)) {
            smartGift.finishRefresh();
            smartGift.finishLoadMore();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        page = 1;
        loadGifts();
    }

    /**
     * Requests page 1 for gameId without changing page, so callers that need the counter to match
     * reset it first, as onResume does.
     */
    public final void loadGifts() {
        UserInfo user = AuthUtils.getUser();
        if (user!=null) {
            Log.d("adadada", "1");
            HashMap<String, String> map = new HashMap<>();
            map.put("game_id", gameId);
            map.put("page", "1");
            CommentViewUtils.appendPutMap(new StringBuilder(), user.token, "", map, "token");
            NetKit.post2(ApiUrls.appGiftList, this, map, "getAppGiftList");
        } else {
            Log.d("adadada", "2");
            HashMap<String, String> map = new HashMap<>();
            map.put("game_id", gameId);
            map.put("page", "1");
            NetKit.post2(ApiUrls.giftList, this, map, "getGiftList");
        }
    }

    /**
     * Resets page and requests page 1 for the given numeric id, turned into text with + "". The
     * gameId field is left as it was, so later refresh and load-more requests still use the id
     * from the intent.
     */
    public final void loadGiftsForGame(int gameId) {
        UserInfo user = AuthUtils.getUser();
        page = 1;
        if (user!=null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("game_id", gameId + "");
            CommentViewUtils.appendPutMap(StringHelper.putAndStartBuilder(map, "page", "1"), user.token, "", map, "token");
            NetKit.post2(ApiUrls.appGiftList, this, map, "getAppGiftList");
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("game_id", gameId + "");
            map.put("page", "1");
            NetKit.post2(ApiUrls.giftList, this, map, "getGiftList");
        }
    }

    // title marks the first item of a section: 1 for recharge gifts, 2 for free gifts, 0 otherwise
    public final GiftBean parseGift(JSONObject jsonObjectInfo, int id) {
        // Missing keys fall back to the org.json defaults, 0 for optInt and an empty string for
        // optString, so a gift without num gets num 0 instead of an error.
        GiftBean beans = new GiftBean();
        beans.setId(jsonObjectInfo.optInt("id"));
        beans.setName(jsonObjectInfo.optString("name"));
        beans.setNum(jsonObjectInfo.optInt("num"));
        beans.setStatus(jsonObjectInfo.optInt("status"));
        // Key lookups are case-sensitive, so the reply must use this exact capitalised
        // "Instructions" key.
        beans.setInstructions(jsonObjectInfo.optString("Instructions"));
        beans.setStarttime(jsonObjectInfo.optString("starttime"));
        beans.setEndtime(jsonObjectInfo.optString("endtime"));
        beans.setContent(jsonObjectInfo.optString("content"));
        beans.setGame_id(jsonObjectInfo.optInt("game_id"));
        beans.setNumgift(jsonObjectInfo.optInt("numgift"));
        beans.setGamename(jsonObjectInfo.optString("gamename"));
        beans.setIntercept(jsonObjectInfo.optString("intercept"));
        beans.setIcon(jsonObjectInfo.optString("icon"));
        beans.setGift_status(jsonObjectInfo.optInt("gift_status"));
        beans.setKey(jsonObjectInfo.optString("key"));
        // The id parameter is stored as the title; the gift's own id comes from the JSON "id"
        // value.
        beans.setTitle(id);

        return beans;
    }

}
