/*
 * Lists the signed-in user's usable gifts in a refreshable, pageable list and reports the server's
 * total to a host CountListener. initView picks the list or the no-network panel, and initData
 * posts the first-page request tagged getmyGiftList. onSuccess2 routes each response by tag:
 * getmyGiftList rebuilds the adapter with fresh rows, while getmyGiftListMore appends to the
 * existing adapter. The public page counter and adapter are shared state across these callbacks,
 * and onFailure rolls page back after a failed request.
 */
package com.galsavel.gameapp.ui.activity.gifts.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseFragment;
import com.galsavel.gameapp.ui.activity.gifts.adapter.GiftAvailableAdapter;

import app.gift.listener.GiftAvailableItemClickListener;
import app.gift.listener.GiftAvailableLoadListener;

import network.ApiUrls;
import network.NetKit;

import comment.CommentViewUtils;

import app.util2.CommonUtils;
import app.util2.ErrorCodeHandler;
import app.util2.AuthUtils;

import model.GiftBean;
import model.UserInfo;

import callback.CountListener;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("All")
public class GiftAvailableFragment extends BaseFragment {
    /**
     * Panel shown when a first-page response holds no gifts; tapping it reloads page 1 through
     * initData.
     */
    @BindView(R.id.layout_error)
    public RelativeLayout layoutError;
    /**
     * Panel shown when initView finds no network; tapping it also reloads page 1.
     */
    @BindView(R.id.layout_net)
    public RelativeLayout layoutNet;

    @BindView(R.id.refreshLayout)
    public RefreshViewLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Created anew on every first-page response, so load-more can append only after at least one
     * first page has loaded.
     */
    public GiftAvailableAdapter adapter;
    /**
     * Page currently requested, starting at 1. initData resets it, and onFailure lowers it by one
     * but never below 1.
     */
    public int page = 1;
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public final int getLayout() {
        return R.layout.fragment_gift_available;
    }

    @Override
    public final void initView() {
        // The layout manager gets the application context rather than the activity.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext().getApplicationContext()));
        // The network check happens only here, at view setup. Later panel changes come from
        // onSuccess2, or from nothing if requests keep failing.
        if (CommonUtils.isNetworkAvailable(getActivity())){
            smartRefreshLayout.setVisibility(View.VISIBLE);
            layoutError.setVisibility(View.GONE);
            layoutNet.setVisibility(View.GONE);
        }else{
            layoutNet.setVisibility(View.VISIBLE);
            smartRefreshLayout.setVisibility(View.GONE);
            layoutError.setVisibility(View.GONE);
        }

    }

    @Override
    public final void initData() {
        // Resetting to 1 makes pull-to-refresh, the retry panels and the first load all fetch the
        // first page.
        page = 1;
        UserInfo user = AuthUtils.getUser();
        // With no signed-in user, a please-log-in toast appears and no request is sent, so the
        // panels keep their current state.
        if (user != null) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("page", "" + page);
            // The user's token is passed to CommentViewUtils.appendPutMap together with the map
            // and the key name "token".
            CommentViewUtils.appendPutMap(new StringBuilder(), user.token, "", map, "token");
            map.put("type","2");
            // The tag decides which branch of onSuccess2 handles the reply; this fragment is
            // passed as the callback target.
            NetKit.post2(ApiUrls.myGiftList, this, map, "getmyGiftList");
        } else {
            CommonUtils.showToast("请先登录");
        }

    }

    @Override
    public final void initListener() {
        // refresh listener is stored directly on the layout, load-more listener is set through setOnLoadMoreListener()
        smartRefreshLayout.refreshListener = new GiftAvailableLoadListener(this);
        smartRefreshLayout.setOnLoadMoreListener(new GiftAvailableLoadListener(this));

        // Both panels retry the same way, by reloading page 1 rather than the page that failed.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.layout_error:
                        initData();
                        break;
                    case R.id.layout_net:
                        initData();
                        break;
                }
            }
        };

        layoutError.setOnClickListener(click);
        layoutNet.setOnClickListener(click);
    }

    @Override
    public final void onSuccess2(String data, String tag) {
        if (tag.equals("getmyGiftList")) {
            if (smartRefreshLayout != null) {
                // The refresh indicator is stopped before parsing, so it stops even when the body
                // is not valid JSON. The null check covers a response that arrives after the views
                // were unbound.
                smartRefreshLayout.finishRefresh();
            }
            CommonUtils.logDebug("GiftAvailableFragment","我的礼包可使用数据："+data);
            try {
                JSONObject object = new JSONObject(data);
                // The raw code is passed through ErrorCodeHandler.handleCode, and only a result of
                // 200 leads to parsing.
                int code = ErrorCodeHandler.handleCode(object.optInt("code"));
                if (code == 200 && smartRefreshLayout != null) {
                    JSONObject dataObj = object.optJSONObject("data");
                    // A missing data object is treated as empty: list becomes null, total becomes
                    // 0, and the error panel is shown.
                    if (dataObj == null) dataObj = new JSONObject();
                    JSONArray list = dataObj.optJSONArray("list");
                    int total = dataObj.optInt("total");
                    // host is called without a null check, so it has to be assigned before a
                    // successful response arrives.
                    host.onCountChanged(total);
                    ArrayList<GiftBean> mGiftBean = new ArrayList<>();
                    // A null list yields zero rows; a list of 3 objects yields 3 beans in server
                    // order.
                    for(int i = 0; list != null && i < list.length(); i++) {
                        GiftBean giftBean = new GiftBean();
                        // The opt getters turn missing keys into 0 or an empty string rather than
                        // throwing. Note the capitalised "Instructions" key further down.
                        giftBean.setId(list.optJSONObject(i).optInt("id"));
                        giftBean.setName(list.optJSONObject(i).optString("name"));
                        giftBean.setNum(list.optJSONObject(i).optInt("num"));
                        giftBean.setStatus(list.optJSONObject(i).optInt("status"));
                        giftBean.setInstructions(list.optJSONObject(i).optString("Instructions"));
                        giftBean.setStarttime(list.optJSONObject(i).optString("starttime"));
                        giftBean.setEndtime(list.optJSONObject(i).optString("endtime"));
                        giftBean.setContent(list.optJSONObject(i).optString("content"));
                        giftBean.setGame_id(list.optJSONObject(i).optInt("game_id"));
                        giftBean.setNumgift(list.optJSONObject(i).optInt("numgift"));
                        giftBean.setGamename(list.optJSONObject(i).optString("gamename"));
                        giftBean.setIntercept(list.optJSONObject(i).optString("intercept"));
                        giftBean.setIcon(list.optJSONObject(i).optString("icon"));
                        giftBean.setGift_status(list.optJSONObject(i).optInt("gift_status"));
                        giftBean.setKey(list.optJSONObject(i).optString("key"));
                        mGiftBean.add(giftBean);
                    }
                    // Any non-empty page shows the list; an empty page hides it and shows
                    // layoutError, which doubles as the retry target.
                    if (mGiftBean.size() > 0) {
                        smartRefreshLayout.setVisibility(View.VISIBLE);
                        layoutError.setVisibility(View.GONE);
                        layoutNet.setVisibility(View.GONE);
                    } else {
                        smartRefreshLayout.setVisibility(View.GONE);
                        layoutError.setVisibility(View.VISIBLE);
                        layoutNet.setVisibility(View.GONE);
                    }
                    // A new adapter replaces the old one, so rows from earlier load-more pages are
                    // dropped on each refresh.
                    adapter = new GiftAvailableAdapter();
                    recyclerView.setAdapter(adapter);
                    adapter.setNewData(mGiftBean);
                    if(adapter != null){
                        adapter.setOnItemClickListener(new GiftAvailableItemClickListener(this));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // A separate if rather than else-if, but the two tags differ, so at most one branch runs
        // per response.
        if (tag.equals("getmyGiftListMore")) {
            if (smartRefreshLayout != null) {
                smartRefreshLayout.finishLoadMore();
            }
            CommonUtils.logDebug("GiftAvailableFragment","我的礼包可使用加载更多数据："+data);
            try {
                JSONObject object = new JSONObject(data);
                int code = ErrorCodeHandler.handleCode(object.optInt("code"));
                if (code == 200) {
                    JSONObject dataObj = object.optJSONObject("data");
                    JSONArray list = dataObj.optJSONArray("list");
                    int total = dataObj.optInt("total");
                    ArrayList<GiftBean> mGiftBean = new ArrayList<>();
                    // Only a non-empty page updates the count and adds rows; an empty page shows a
                    // no-more toast and leaves the list untouched.
                    if (list != null && list.length()>0) {
                        host.onCountChanged(total);
                        for(int i = 0; i < list.length(); i++) {
                            GiftBean giftBean = new GiftBean();
                            giftBean.setId(list.optJSONObject(i).optInt("id"));
                            giftBean.setName(list.optJSONObject(i).optString("name"));
                            giftBean.setNum(list.optJSONObject(i).optInt("num"));
                            giftBean.setStatus(list.optJSONObject(i).optInt("status"));
                            giftBean.setInstructions(list.optJSONObject(i).optString("Instructions"));
                            giftBean.setStarttime(list.optJSONObject(i).optString("starttime"));
                            giftBean.setEndtime(list.optJSONObject(i).optString("endtime"));
                            giftBean.setContent(list.optJSONObject(i).optString("content"));
                            giftBean.setGame_id(list.optJSONObject(i).optInt("game_id"));
                            giftBean.setNumgift(list.optJSONObject(i).optInt("numgift"));
                            giftBean.setGamename(list.optJSONObject(i).optString("gamename"));
                            giftBean.setIntercept(list.optJSONObject(i).optString("intercept"));
                            giftBean.setIcon(list.optJSONObject(i).optString("icon"));
                            giftBean.setGift_status(list.optJSONObject(i).optInt("gift_status"));
                            giftBean.setKey(list.optJSONObject(i).optString("key"));
                            mGiftBean.add(giftBean);
                        }
                        if (adapter != null) {
                            // addData appends after existing rows. If no first page has created an
                            // adapter yet, the parsed items are discarded.
                            adapter.addData(mGiftBean);
                            if(adapter != null){
                                adapter.setOnItemClickListener(new GiftAvailableItemClickListener(this));
                            }
                        }
                    } else {
                        CommonUtils.showToast("没有更多了~");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rolls the counter back after any failed request, so a retried load-more asks for the same
     * page again. For example, if page 3 fails, page goes back to 2; page 1 stays at 1.
     */
    @Override
    public final void onFailure(String tag, String message) {
        if (page > 1) {
            page--;
        }
    }

    @Override
    public final void onFinish2() {

    }


    /**
     * Receives the server's total on every successful first page and on every non-empty load-more
     * page.
     */
    public CountListener host;
}
