/*
 * Shows a pull-to-refresh list of order records that the BT_CREATE_LIST endpoint returns for
 * status "3", with an error layout in place of the list when the result is empty. onCreateView
 * binds the views, requests page 1 once, and hands the refresh and load-more gestures to
 * IssuedListLoader objects that receive the fragment itself. Every response comes back to the
 * shared listener, which picks its branch from the request tag: "getBtcreateList" replaces the
 * adapter and "getBtcreateListLoadMore" appends to it. The public fields hold the state shared by
 * the listener, the loaders and the generated IssuedFragment_ViewBinding, which fills and later
 * nulls the three view fields.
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

import java.util.ArrayList;
import java.util.HashMap;

import app.order.IssuedListLoader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util2.ErrorCodeHandler;
import app.util2.CommonUtils;
import app.util2.AuthUtils;

import model.BtOrderBean;

import callback.ResultCallback;

//已发放
public class IssuedFragment extends Fragment {
    /**
     * Filled by IssuedFragment_ViewBinding during ButterKnife.bind and set back to null by unbind,
     * so code that runs after onDestroyView sees null here; the listener checks allstatsSmart for
     * that reason.
     */
    @BindView(R.id.allstats_rec)
    public RecyclerView allstatsRec;
    @BindView(R.id.allstats_smart)
    public RefreshViewLayout allstatsSmart;
    @BindView(R.id.layout_error)
    public RelativeLayout layoutError;
    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView; calling unbind a
     * second time on the same binding throws IllegalStateException.
     */
    public Unbinder unbinder;
    /**
     * Built anew by each successful refresh response and only appended to by load-more responses,
     * so it is null until the first refresh succeeds, and a load-more result arriving before then
     * is parsed but not shown.
     */
    public AllStatesAdapter adapter;

    /**
     * Log tag passed to CommonUtils.logDebug in both response branches.
     */
    public String tag = "IssuedFragment";
    /**
     * Read from the logged-in user in onCreateView and sent as the "token" request parameter.
     */
    public String token;
    /**
     * Starts at 1; the listener lowers it by one when a load-more request fails, while the first
     * request sends the literal "1" without reading this field.
     */
    public int page = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the returned root is not attached here and its layout_
        // attributes are not resolved against container.
        View view = inflater.inflate(R.layout.fragment_issued, null);
        unbinder = ButterKnife.bind(this, view);
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the normal top-to-bottom
        // order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), 1, false);
        allstatsRec.setLayoutManager(linearLayoutManager);
        // Dereferences the current user directly, so a user must be available before this
        // fragment's view is created.
        token = AuthUtils.getUser().token;
        // Parameters of the first page: page is sent as the string "1", and status "3" is the
        // value that separates this list from the status "2" list of RejectedFragment.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("page", "1");
        map.put("status", "3");
        // The last argument is the tag the listener gets back as messager; "getBtcreateList"
        // routes the reply to the branch that rebuilds the adapter. The request is sent only here,
        // so unlike RejectedFragment this list is not reloaded when the fragment resumes.
        NetKit.post2(ApiUrls.BT_CREATE_LIST, listener, map, "getBtcreateList");
        // Two separate IssuedListLoader objects serve the refresh and the load-more gesture; the
        // refresh one is assigned straight to the public field of RefreshViewLayout.
        allstatsSmart.refreshListener = new IssuedListLoader(this);
        allstatsSmart.setOnLoadMoreListener(new IssuedListLoader(this));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView and nulls the bound view fields, which is what the null
        // checks in the listener test for.
        unbinder.unbind();
    }

    /***************************************网络请求**********************************************************/
    public ResultCallback listener = new ResultCallback() {
        // Chooses the branch by the tag given to NetKit.post2; a tag matching neither branch is
        // ignored, and a null tag throws NullPointerException on equals.
        @Override
        public void onSuccess2(String json, String messager) {
            if (messager.equals("getBtcreateList")) {//刷新
                // Stops the refresh indicator before parsing, so it stops even when the body is
                // not valid JSON and the catch below is taken.
                if (allstatsSmart != null) {
                    allstatsSmart.finishRefresh();
                }
                CommonUtils.logDebug(tag, json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.optInt("code");
                    String msg = jsonObject.optString("msg");
                    // The body's code and msg go to ErrorCodeHandler; only a result of 200
                    // continues, and any other result leaves the list and adapter as they were.
                    int state = ErrorCodeHandler.handleErrorCode(code, msg, "getBtcreateList");
                    if (state == 200) {
                        // Expects a body shaped like {"code":..,"msg":..,"data":{"list":[..]}},
                        // with each list element one order record.
                        JSONObject obj = jsonObject.optJSONObject("data");
                        JSONArray array = obj.optJSONArray("list");
                        ArrayList<BtOrderBean> allStatesBeans = new ArrayList<>();
                        // Each element is copied key by key with opt getters, which give 0 or ""
                        // for a missing key instead of throwing; optInt also parses numeric
                        // strings, so "id":"12" gives id 12.
                        for (int i = 0; i < array.length(); i++) {
                            BtOrderBean allStatesBean = new BtOrderBean();
                            allStatesBean.setId(array.optJSONObject(i).optInt("id"));
                            allStatesBean.setUid(array.optJSONObject(i).optString("uid"));
                            allStatesBean.setUser_id(array.optJSONObject(i).optInt("user_id"));
                            allStatesBean.setGame_id(array.optJSONObject(i).optInt("game_id"));
                            allStatesBean.setGame_server(array.optJSONObject(i).optString("game_server"));
                            allStatesBean.setRole_id(array.optJSONObject(i).optString("role_id"));
                            allStatesBean.setRole_name(array.optJSONObject(i).optString("role_name"));
                            allStatesBean.setRecharge_money(array.optJSONObject(i).optString("recharge_money"));
                            allStatesBean.setRecharge_time(array.optJSONObject(i).optInt("recharge_time"));
                            allStatesBean.setApply_prop(array.optJSONObject(i).optString("apply_prop"));
                            allStatesBean.setRemarks(array.optJSONObject(i).optString("remarks"));
                            allStatesBean.setStatus(array.optJSONObject(i).optInt("status"));
                            allStatesBean.setCreatetime(array.optJSONObject(i).optString("createtime"));
                            allStatesBean.setGame_name(array.optJSONObject(i).optString("game_name"));
                            allStatesBean.setIntercept(array.optJSONObject(i).optString("intercept"));
                            allStatesBean.setIcon(array.optJSONObject(i).optString("icon"));
                            allStatesBean.setTitle(array.optJSONObject(i).optString("title"));
                            allStatesBean.setNickname(array.optJSONObject(i).optString("nickname"));
                            allStatesBean.setUpdatetime(array.optJSONObject(i).optString("updatetime"));
                            allStatesBean.setAdmin_remarks(array.optJSONObject(i).optString("admin_remarks"));
                            allStatesBean.setType_id(array.optJSONObject(i).optString("type_id"));
                            allStatesBean.setBtordernumber(array.optJSONObject(i).optString("btordernumber"));
                            allStatesBean.setBtspendordernumber(array.optJSONObject(i).optString("btspendordernumber"));
                            allStatesBean.setStarttime(array.optJSONObject(i).optString("starttime"));
                            allStatesBean.setEndtime(array.optJSONObject(i).optString("endtime"));
                            allStatesBean.setBt_id(array.optJSONObject(i).optInt("bt_id"));
                            allStatesBeans.add(allStatesBean);
                        }
                        // The view may have been destroyed while the request was in flight; the
                        // binding has then nulled allstatsSmart, so the method returns before
                        // touching any view.
                        if (allstatsSmart == null) {
                            return;
                        }
                        // A non-empty page shows the list and hides the error layout; an empty
                        // page, e.g. "list":[], shows layout_error and hides the whole refresh
                        // container with it.
                        if(allStatesBeans.size()>0) {
                            layoutError.setVisibility(View.GONE);
                            allstatsSmart.setVisibility(View.VISIBLE);
                        }else {
                            layoutError.setVisibility(View.VISIBLE);
                            allstatsSmart.setVisibility(View.GONE);
                        }
                        // A new adapter replaces the old one, so pages appended by earlier
                        // load-more responses are dropped on refresh.
                        adapter = new AllStatesAdapter(allStatesBeans);
                        allstatsRec.setAdapter(adapter);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (messager.equals("getBtcreateListLoadMore")) {//加载更多
                if (allstatsSmart != null) {
                    // Only the load-more indicator is stopped in this branch.
                    allstatsSmart.finishLoadMore();
                }
                CommonUtils.logDebug(tag, "加载时候的数据：" + json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.optInt("code");
                    String msg = jsonObject.optString("msg");
                    // The error handler gets the same tag "getBtcreateList" as in the refresh
                    // branch.
                    int state = ErrorCodeHandler.handleErrorCode(code, msg, "getBtcreateList");
                    if (state == 200) {
                        JSONObject obj = jsonObject.optJSONObject("data");
                        JSONArray array = obj.optJSONArray("list");
                        ArrayList<BtOrderBean> allStatesBeans = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            BtOrderBean allStatesBean = new BtOrderBean();
                            allStatesBean.setId(array.optJSONObject(i).optInt("id"));
                            allStatesBean.setUid(array.optJSONObject(i).optString("uid"));
                            allStatesBean.setUser_id(array.optJSONObject(i).optInt("user_id"));
                            allStatesBean.setGame_id(array.optJSONObject(i).optInt("game_id"));
                            allStatesBean.setGame_server(array.optJSONObject(i).optString("game_server"));
                            allStatesBean.setRole_id(array.optJSONObject(i).optString("role_id"));
                            allStatesBean.setRole_name(array.optJSONObject(i).optString("role_name"));
                            allStatesBean.setRecharge_money(array.optJSONObject(i).optString("recharge_money"));
                            allStatesBean.setRecharge_time(array.optJSONObject(i).optInt("recharge_time"));
                            allStatesBean.setApply_prop(array.optJSONObject(i).optString("apply_prop"));
                            allStatesBean.setRemarks(array.optJSONObject(i).optString("remarks"));
                            allStatesBean.setStatus(array.optJSONObject(i).optInt("status"));
                            allStatesBean.setCreatetime(array.optJSONObject(i).optString("createtime"));
                            allStatesBean.setGame_name(array.optJSONObject(i).optString("game_name"));
                            allStatesBean.setIntercept(array.optJSONObject(i).optString("intercept"));
                            allStatesBean.setIcon(array.optJSONObject(i).optString("icon"));
                            allStatesBean.setTitle(array.optJSONObject(i).optString("title"));
                            allStatesBean.setNickname(array.optJSONObject(i).optString("nickname"));
                            allStatesBean.setUpdatetime(array.optJSONObject(i).optString("updatetime"));
                            allStatesBean.setAdmin_remarks(array.optJSONObject(i).optString("admin_remarks"));
                            allStatesBean.setType_id(array.optJSONObject(i).optString("type_id"));
                            allStatesBean.setBtordernumber(array.optJSONObject(i).optString("btordernumber"));
                            allStatesBean.setBtspendordernumber(array.optJSONObject(i).optString("btspendordernumber"));
                            allStatesBean.setStarttime(array.optJSONObject(i).optString("starttime"));
                            allStatesBean.setEndtime(array.optJSONObject(i).optString("endtime"));
                            allStatesBean.setBt_id(array.optJSONObject(i).optInt("bt_id"));
                            allStatesBeans.add(allStatesBean);
                        }
                        // An empty page shows the "no more" toast; the empty list is still passed
                        // to addData below.
                        if(allStatesBeans.size()==0){
                            CommonUtils.showToast("没有更多了~~");
                        }
                        // adapter stays null until a refresh response succeeds; in that case the
                        // loaded items are discarded.
                        if (adapter != null) {
                            adapter.addData(allStatesBeans);//刷新适配器
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // Both calls run whichever request failed. A failed load-more takes back its page.
        @Override
        public void onFailure(String json, String message) {
            if (allstatsSmart != null) {
                allstatsSmart.finishRefresh();
                allstatsSmart.finishLoadMore();
            }
            // The literal comes first, so a null message just skips the decrement instead of
            // throwing.
            if ("getBtcreateListLoadMore".equals(message)) {
                page--;
            }
        }

        // Stops both indicators whichever request ended, with the same null check because the
        // views may already be unbound.
        @Override
        public void onFinish2() {
            if (allstatsSmart != null) {
                allstatsSmart.finishRefresh();
                allstatsSmart.finishLoadMore();
            }

        }
    };
}
