/*
 * Displays the orders the server returns for status "4" as a list with pull-to-refresh and
 * load-more. When the view is created it takes the logged-in user's token and posts a page-1
 * request. It also gives each of the refresh layout's two listeners its own loader built around
 * this fragment. Every response comes back through the shared listener, which uses the flag to
 * tell the cases apart. "getBtcreateList" rebuilds the adapter and toggles the empty-state layout,
 * while "getBtcreateListLoadMore" appends to the existing adapter. The public page, token and
 * adapter fields are the state the fragment shares with its loaders.
 */
package com.galsavel.gameapp.ui.activity.order.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.mine.adapter.AllStatesAdapter;

import network.ApiUrls;
import network.NetKit;

import app.order.TobeauditedListLoader;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util2.ErrorCodeHandler;
import app.util2.CommonUtils;
import app.util2.AuthUtils;

import model.BtOrderBean;
import model.UserInfo;

import callback.ResultCallback;

public class TobeauditedFragment extends Fragment {

    /**
     * Holds the ButterKnife binding made in onCreateView and released in onDestroyView. After
     * release the bound view fields are null, which is why the callbacks null-check them.
     */
    public Unbinder unbinder;
    public String logTag = "TobeauditedFragment";

    @BindView(R.id.allstats_rec)
    public RecyclerView allstatsRec;
    @BindView(R.id.allstats_smart)
    public RefreshViewLayout allstatsSmart;
    @BindView(R.id.layout_error)
    public RelativeLayout layoutError;

    /**
     * Starts at 1 and is public so other code can read or change it. Here it is only changed by a
     * failed load-more, which decrements it.
     */
    public int page = 1;
    /**
     * Cached from the user when the view is created. It stays null when no user is logged in.
     */
    public String token;
    /**
     * Replaced by a new instance after each successful first-page response and appended to by
     * load-more. It is null until a first page succeeds, so load-more results arriving before then
     * are dropped.
     */
    public AllStatesAdapter adapter;

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must follow inflation, because the bound fields are looked up by id inside this
        // view.
        View view = inflater.inflate(R.layout.fragment_tobeaudited, null);
        unbinder = ButterKnife.bind(this, view);

        // Vertical and not reversed, so the first item in the server list appears at the top.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        allstatsRec.setLayoutManager(linearLayoutManager);

        UserInfo userInfo = AuthUtils.getUser();

        // With no logged-in user no request is sent, and the list is left as the layout inflates
        // it.
        if (userInfo != null) {
            token = userInfo.token;
            HashMap<String, String> map = new HashMap<>();
            map.put("token", token);
            // The initial request always asks for page 1, whatever the current value of page is.
            map.put("page", "1");
            map.put("status", "4");
            // The flag travels back unchanged to the listener, which uses it to pick the
            // first-page branch.
            NetKit.post2(ApiUrls.BT_CREATE_LIST, listener, map, "getBtcreateList");
        }

        // both listeners of the refresh layout are served by the same loader
        allstatsSmart.refreshListener = new TobeauditedListLoader(this);
        // This is a second instance of the loader, separate from the refresh one, and both hold a
        // reference to this fragment.
        allstatsSmart.setOnLoadMoreListener(new TobeauditedListLoader(this));
        return view;
    }

    /**
     * A field initializer, so the callback exists from construction onward and is already non-null
     * when onCreateView passes it to the request.
     */
    public ResultCallback listener = new ResultCallback() {
        @Override
        public void onSuccess2(String result, String flag) {
            // Flags that match neither case are ignored.
            switch (flag) {

                case "getBtcreateList":
                    if (allstatsSmart != null) {

                        // The spinner is stopped before parsing, so it also stops when the body
                        // turns out not to be valid JSON.
                        allstatsSmart.finishRefresh();
                    }
                    CommonUtils.logDebug(logTag, result);
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.optInt("code");
                        // Only a result of 200 lets the list be updated; any other result leaves
                        // the screen as it was.
                        int panDuan = ErrorCodeHandler.handleErrorCode(code, jsonObject.optString("msg"), "getBtcreateList");
                        // The allstatsRec check covers a response that arrives after onDestroyView
                        // has nulled the bound views.
                        if (panDuan == 200 && allstatsRec != null) {
                            // Each array element is copied key by key into a bean. Missing keys
                            // give the opt defaults instead of throwing.
                            JSONArray list = jsonObject.optJSONObject("data").optJSONArray("list");
                            ArrayList<BtOrderBean> btDatas = new ArrayList<>();
                            for (int i = 0; i < list.length(); i++) {
                                BtOrderBean btOrderBean = new BtOrderBean();
                                btOrderBean.setId(list.optJSONObject(i).optInt("id"));
                                btOrderBean.setUid(list.optJSONObject(i).optString("uid"));
                                btOrderBean.setUser_id(list.optJSONObject(i).optInt("user_id"));
                                btOrderBean.setGame_id(list.optJSONObject(i).optInt("game_id"));
                                btOrderBean.setGame_server(list.optJSONObject(i).optString("game_server"));
                                btOrderBean.setRole_id(list.optJSONObject(i).optString("role_id"));
                                btOrderBean.setRole_name(list.optJSONObject(i).optString("role_name"));
                                btOrderBean.setRecharge_money(list.optJSONObject(i).optString("recharge_money"));
                                btOrderBean.setRecharge_time(list.optJSONObject(i).optInt("recharge_time"));
                                btOrderBean.setApply_prop(list.optJSONObject(i).optString("apply_prop"));
                                btOrderBean.setRemarks(list.optJSONObject(i).optString("remarks"));
                                btOrderBean.setStatus(list.optJSONObject(i).optInt("status"));
                                btOrderBean.setCreatetime(list.optJSONObject(i).optString("createtime"));
                                btOrderBean.setGame_name(list.optJSONObject(i).optString("game_name"));
                                btOrderBean.setIntercept(list.optJSONObject(i).optString("intercept"));
                                btOrderBean.setIcon(list.optJSONObject(i).optString("icon"));
                                btOrderBean.setTitle(list.optJSONObject(i).optString("title"));
                                btOrderBean.setNickname(list.optJSONObject(i).optString("nickname"));
                                btOrderBean.setUpdatetime(list.optJSONObject(i).optString("updatetime"));
                                btOrderBean.setAdmin_remarks(list.optJSONObject(i).optString("admin_remarks"));
                                btOrderBean.setType_id(list.optJSONObject(i).optString("type_id"));
                                btOrderBean.setBtordernumber(list.optJSONObject(i).optString("btordernumber"));
                                btOrderBean.setBtspendordernumber(list.optJSONObject(i).optString("btspendordernumber"));

                                btOrderBean.setStarttime(list.optJSONObject(i).optString("starttime"));
                                btOrderBean.setEndtime(list.optJSONObject(i).optString("endtime"));
                                btOrderBean.setBt_id(list.optJSONObject(i).optInt("bt_id"));
                                btDatas.add(btOrderBean);
                            }
                            // An empty first page swaps the list for the error layout. For
                            // example, 0 items makes layoutError VISIBLE and allstatsSmart GONE,
                            // and 3 items does the reverse.
                            if (btDatas.size() > 0) {
                                layoutError.setVisibility(View.GONE);
                                allstatsSmart.setVisibility(View.VISIBLE);
                            } else {
                                layoutError.setVisibility(View.VISIBLE);
                                allstatsSmart.setVisibility(View.GONE);
                            }
                            // A new adapter replaces the old one, which discards any pages that
                            // load-more had appended.
                            adapter = new AllStatesAdapter(btDatas);
                            allstatsRec.setAdapter(adapter);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
                case "getBtcreateListLoadMore":
                    if (allstatsSmart != null) {
                        // Stops only the load-more indicator, which is the one this request
                        // started.
                        allstatsSmart.finishLoadMore();
                    }
                    CommonUtils.logDebug(logTag, "加载时候的数据：" + result);
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.optInt("code");
                        int panDuan = ErrorCodeHandler.handleErrorCode(code, jsonObject.optString("msg"), "getBtcreateList");
                        if (panDuan == 200) {
                            JSONArray list = jsonObject.optJSONObject("data").optJSONArray("list");
                            ArrayList<BtOrderBean> btOrderBeans = new ArrayList<>();
                            for (int i = 0; i < list.length(); i++) {
                                BtOrderBean btOrderBean = new BtOrderBean();
                                btOrderBean.setId(list.optJSONObject(i).optInt("id"));
                                btOrderBean.setUid(list.optJSONObject(i).optString("uid"));
                                btOrderBean.setUser_id(list.optJSONObject(i).optInt("user_id"));
                                btOrderBean.setGame_id(list.optJSONObject(i).optInt("game_id"));
                                btOrderBean.setGame_server(list.optJSONObject(i).optString("game_server"));
                                btOrderBean.setRole_id(list.optJSONObject(i).optString("role_id"));
                                btOrderBean.setRole_name(list.optJSONObject(i).optString("role_name"));
                                btOrderBean.setRecharge_money(list.optJSONObject(i).optString("recharge_money"));
                                btOrderBean.setRecharge_time(list.optJSONObject(i).optInt("recharge_time"));
                                btOrderBean.setApply_prop(list.optJSONObject(i).optString("apply_prop"));
                                btOrderBean.setRemarks(list.optJSONObject(i).optString("remarks"));
                                btOrderBean.setStatus(list.optJSONObject(i).optInt("status"));
                                btOrderBean.setCreatetime(list.optJSONObject(i).optString("createtime"));
                                btOrderBean.setGame_name(list.optJSONObject(i).optString("game_name"));
                                btOrderBean.setIntercept(list.optJSONObject(i).optString("intercept"));
                                btOrderBean.setIcon(list.optJSONObject(i).optString("icon"));
                                btOrderBean.setTitle(list.optJSONObject(i).optString("title"));
                                btOrderBean.setNickname(list.optJSONObject(i).optString("nickname"));
                                btOrderBean.setUpdatetime(list.optJSONObject(i).optString("updatetime"));
                                btOrderBean.setAdmin_remarks(list.optJSONObject(i).optString("admin_remarks"));
                                btOrderBean.setType_id(list.optJSONObject(i).optString("type_id"));
                                btOrderBean.setBtordernumber(list.optJSONObject(i).optString("btordernumber"));
                                btOrderBean.setBtspendordernumber(list.optJSONObject(i).optString("btspendordernumber"));

                                btOrderBean.setStarttime(list.optJSONObject(i).optString("starttime"));
                                btOrderBean.setEndtime(list.optJSONObject(i).optString("endtime"));
                                btOrderBean.setBt_id(list.optJSONObject(i).optInt("bt_id"));
                                btOrderBeans.add(btOrderBean);
                            }
                            // A page with no items shows a toast, but the empty list is still
                            // passed to addData.
                            if (btOrderBeans.size() == 0) {
                                CommonUtils.showToast("没有更多了~");
                            }
                            // Without a first-page adapter, the parsed beans are dropped.
                            if (adapter != null) {
                                adapter.addData(btOrderBeans);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        // Both finishLoadMore() and finishRefresh() are called whichever request failed. A failed load-more takes back its
        // page.
        @Override
        public void onFailure(String result, String flag) {

            // Guarded because the view may already be unbound when the failure arrives.
            if (allstatsSmart != null) {
                allstatsSmart.finishLoadMore();
                allstatsSmart.finishRefresh();
            }
            if ("getBtcreateListLoadMore".equals(flag)) {
                // Only a load-more failure changes page. A failed first-page request leaves it
                // unchanged, so with page at 3 a failed load-more sets it back to 2.
                page--;
            }
        }

        @Override
        public void onFinish2() {
            // Stops both indicators whatever the flag was. On success, the matching branch has
            // already stopped one of them.
            if (allstatsSmart != null) {
                allstatsSmart.finishLoadMore();
                allstatsSmart.finishRefresh();
            }
        }
    };

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, so callbacks that arrive later take their null branches.
        unbinder.unbind();
    }
}
