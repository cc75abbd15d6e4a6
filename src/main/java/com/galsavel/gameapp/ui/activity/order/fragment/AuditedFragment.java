/*
 * Lists orders from GET_BT_CREATE_LIST filtered with status "1", using the same layout fields,
 * adapter and reply parsing as the all-orders list. onCreateView binds views, reads the token from
 * the current user and posts page 1 tagged "getBtcreateList". It then hands refresh and load-more
 * to two AuditedListLoader objects that receive this fragment. requestCallback rebuilds the
 * adapter for a first-page reply and appends rows for a "getBtcreateListLoadMore" reply.
 * onDestroyView's unbind nulls the views, and the callbacks check for that before touching the UI.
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

import app.order.AuditedListLoader;
import app.util2.AuthUtils;
import app.util2.CommonUtils;
import app.util2.ErrorCodeHandler;
import callback.ResultCallback;
import model.BtOrderBean;
import network.ApiUrls;
import network.NetKit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bound view fields are written by AuditedFragment_ViewBinding. They are null outside the span
 * between onCreateView and onDestroyView.
 */
public class AuditedFragment extends Fragment {

    @BindView(R.id.allstats_rec)
    public RecyclerView allstatsRec;
    /**
     * Returned by ButterKnife.bind and consumed once by onDestroyView. Unbinding the same handle
     * twice throws.
     */
    public Unbinder unbinder;
    @BindView(R.id.allstats_smart)
    public RefreshViewLayout allstatsSmart;
    /**
     * Built anew by every successful first-page reply and extended by load-more replies. It is
     * null before the first success.
     */
    public AllStatesAdapter adapter;
    /**
     * Shown instead of allstatsSmart when the first page has no rows.
     */
    @BindView(R.id.layout_error)
    public RelativeLayout layoutError;

    /**
     * Holds the token read in onCreateView and sent with the first-page request.
     */
    public String token;

    //上啦刷新的时候需要的参数
    public int pageNo = 1;
    /**
     * Views are bound before the layout manager and loaders use them.
     */
    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_audited, null);
        unbinder = ButterKnife.bind(this, rootView);
        // Vertical, non-reversed layout, so rows appear in reply order from the top.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        allstatsRec.setLayoutManager(manager);
        //请求 status 为 1 的列表数据
        token = AuthUtils.getUser().token;
        // The request sends the token, page 1 (matching pageNo's start of 1) and the status
        // filter.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("page", 1 + "");
        // The status filter is the one parameter this request sends that the all-orders list
        // leaves out.
        params.put("status", "1");
        // The tag "getBtcreateList" makes onSuccess2 treat the reply as a fresh first page.
        NetKit.post2(ApiUrls.GET_BT_CREATE_LIST, requestCallback, params, "getBtcreateList");

        //上啦刷新的接口调用
        allstatsSmart.refreshListener = new AuditedListLoader(this);
        // Refresh and load-more use separate loader instances. Each is given this fragment, so it
        // can reach pageNo, token and adapter.
        allstatsSmart.setOnLoadMoreListener(new AuditedListLoader(this));

        return rootView;
    }

    /**
     * 网络请求回调
     */
    public String tag = "AuditedFragment";
    /**
     * Initialized with the fragment, so it exists before onCreateView posts with it. Replies with
     * unrecognized tags fall through without effect.
     */
    public ResultCallback requestCallback = new ResultCallback() {
        @Override
        public final void onSuccess2(String response, String urlTag) {
            if (urlTag.equals("getBtcreateList")) {
                if (null != allstatsSmart) {
                    // Finished before parsing, so the refresh spinner stops even when the JSON
                    // fails to parse.
                    allstatsSmart.finishRefresh();
                }

                CommonUtils.logDebug(tag, response);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code");
                    String msg = jsonObject.optString("msg");
                    // Only 200 from the handler proceeds to build the list. Other values leave the
                    // screen as it was.
                    int handleErrorCode = ErrorCodeHandler.handleErrorCode(code, msg, "getBtcreateList");
                    if (handleErrorCode == 200) {
                        // Expects data.list to be an array of order objects.
                        JSONArray tribeListBeans = jsonObject.optJSONObject("data").optJSONArray("list");

                        ArrayList<BtOrderBean> btOrderBeans = new ArrayList<>();
                        // opt getters give defaults for absent keys, so a row with missing fields
                        // is still added rather than aborting the page.
                        for (int i = 0; i < tribeListBeans.length(); i++) {
                            BtOrderBean tribeListBean = new BtOrderBean();
                            tribeListBean.setId(tribeListBeans.optJSONObject(i).optInt("id"));
                            tribeListBean.setUid(tribeListBeans.optJSONObject(i).optString("uid"));
                            tribeListBean.setUser_id(tribeListBeans.optJSONObject(i).optInt("user_id"));
                            tribeListBean.setGame_id(tribeListBeans.optJSONObject(i).optInt("game_id"));
                            tribeListBean.setGame_server(tribeListBeans.optJSONObject(i).optString("game_server"));
                            tribeListBean.setRole_id(tribeListBeans.optJSONObject(i).optString("role_id"));
                            tribeListBean.setRole_name(tribeListBeans.optJSONObject(i).optString("role_name"));
                            tribeListBean.setRecharge_money(tribeListBeans.optJSONObject(i).optString("recharge_money"));
                            tribeListBean.setRecharge_time(tribeListBeans.optJSONObject(i).optInt("recharge_time"));
                            tribeListBean.setApply_prop(tribeListBeans.optJSONObject(i).optString("apply_prop"));
                            tribeListBean.setRemarks(tribeListBeans.optJSONObject(i).optString("remarks"));
                            tribeListBean.setStatus(tribeListBeans.optJSONObject(i).optInt("status"));
                            tribeListBean.setCreatetime(tribeListBeans.optJSONObject(i).optString("createtime"));
                            tribeListBean.setGame_name(tribeListBeans.optJSONObject(i).optString("game_name"));
                            tribeListBean.setIntercept(tribeListBeans.optJSONObject(i).optString("intercept"));
                            tribeListBean.setIcon(tribeListBeans.optJSONObject(i).optString("icon"));
                            tribeListBean.setTitle(tribeListBeans.optJSONObject(i).optString("title"));
                            tribeListBean.setNickname(tribeListBeans.optJSONObject(i).optString("nickname"));
                            tribeListBean.setUpdatetime(tribeListBeans.optJSONObject(i).optString("updatetime"));
                            tribeListBean.setAdmin_remarks(tribeListBeans.optJSONObject(i).optString("admin_remarks"));
                            tribeListBean.setType_id(tribeListBeans.optJSONObject(i).optString("type_id"));
                            tribeListBean.setBtordernumber(tribeListBeans.optJSONObject(i).optString("btordernumber"));
                            tribeListBean.setBtspendordernumber(tribeListBeans.optJSONObject(i).optString("btspendordernumber"));
                            tribeListBean.setStarttime(tribeListBeans.optJSONObject(i).optString("starttime"));
                            tribeListBean.setEndtime(tribeListBeans.optJSONObject(i).optString("endtime"));
                            tribeListBean.setBt_id(tribeListBeans.optJSONObject(i).optInt("bt_id"));
                            btOrderBeans.add(tribeListBean);
                        }
                        // Only allstatsRec is tested, but unbind nulls all three bound views
                        // together, so its null stands for the others.
                        if (null == allstatsRec) {
                            return;
                        }
                        //判断集合中是否有数据
                        if (btOrderBeans.size() > 0) {
                            //有数据
                            layoutError.setVisibility(View.GONE);
                            allstatsSmart.setVisibility(View.VISIBLE);
                        } else {
                            //无数据
                            layoutError.setVisibility(View.VISIBLE);
                            allstatsSmart.setVisibility(View.GONE);
                        }
                        // Replacing the adapter discards rows appended earlier. For example, a
                        // refresh returning 8 rows leaves exactly 8, whatever load-more had added.
                        adapter = new AllStatesAdapter(btOrderBeans);
                        allstatsRec.setAdapter(adapter);//设置适配器
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (urlTag.equals("getBtcreateListLoadMore")) {
                //加载更多请求的地方
                //设置加载更多的内容消失
                if (null != allstatsSmart) {
                    // Only the load-more spinner is stopped here. onFinish2 and onFailure stop
                    // both.
                    allstatsSmart.finishLoadMore();
                }

                //打印当前的加载更多的数据是什么
                CommonUtils.logDebug(tag, "加载时候的数据：" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code");
                    String msg = jsonObject.optString("msg");
                    // The handler receives the first-page tag for load-more replies as well.
                    int handleErrorCode = ErrorCodeHandler.handleErrorCode(code, msg, "getBtcreateList");
                    // Rows are appended only when the handler returns 200, as for the first page.
                    if (handleErrorCode == 200) {
                        JSONArray btOrderBean = jsonObject.optJSONObject("data").optJSONArray("list");

                        List<BtOrderBean> list = new ArrayList<>();
                        // Rows are copied field by field just as for the first page, so both paths
                        // give the adapter beans of the same shape.
                        for (int i = 0; i < btOrderBean.length(); i++) {

                            BtOrderBean tribeListBean = new BtOrderBean();
                            tribeListBean.setId(btOrderBean.optJSONObject(i).optInt("id"));
                            tribeListBean.setUid(btOrderBean.optJSONObject(i).optString("uid"));
                            tribeListBean.setUser_id(btOrderBean.optJSONObject(i).optInt("user_id"));
                            tribeListBean.setGame_id(btOrderBean.optJSONObject(i).optInt("game_id"));
                            tribeListBean.setGame_server(btOrderBean.optJSONObject(i).optString("game_server"));
                            tribeListBean.setRole_id(btOrderBean.optJSONObject(i).optString("role_id"));
                            tribeListBean.setRole_name(btOrderBean.optJSONObject(i).optString("role_name"));
                            tribeListBean.setRecharge_money(btOrderBean.optJSONObject(i).optString("recharge_money"));
                            tribeListBean.setRecharge_time(btOrderBean.optJSONObject(i).optInt("recharge_time"));
                            tribeListBean.setApply_prop(btOrderBean.optJSONObject(i).optString("apply_prop"));
                            tribeListBean.setRemarks(btOrderBean.optJSONObject(i).optString("remarks"));
                            tribeListBean.setStatus(btOrderBean.optJSONObject(i).optInt("status"));
                            tribeListBean.setCreatetime(btOrderBean.optJSONObject(i).optString("createtime"));
                            tribeListBean.setGame_name(btOrderBean.optJSONObject(i).optString("game_name"));
                            tribeListBean.setIntercept(btOrderBean.optJSONObject(i).optString("intercept"));
                            tribeListBean.setIcon(btOrderBean.optJSONObject(i).optString("icon"));
                            tribeListBean.setTitle(btOrderBean.optJSONObject(i).optString("title"));
                            tribeListBean.setNickname(btOrderBean.optJSONObject(i).optString("nickname"));
                            tribeListBean.setUpdatetime(btOrderBean.optJSONObject(i).optString("updatetime"));
                            tribeListBean.setAdmin_remarks(btOrderBean.optJSONObject(i).optString("admin_remarks"));
                            tribeListBean.setType_id(btOrderBean.optJSONObject(i).optString("type_id"));
                            tribeListBean.setBtordernumber(btOrderBean.optJSONObject(i).optString("btordernumber"));
                            tribeListBean.setBtspendordernumber(btOrderBean.optJSONObject(i).optString("btspendordernumber"));
                            tribeListBean.setStarttime(btOrderBean.optJSONObject(i).optString("starttime"));
                            tribeListBean.setEndtime(btOrderBean.optJSONObject(i).optString("endtime"));
                            tribeListBean.setBt_id(btOrderBean.optJSONObject(i).optInt("bt_id"));
                            list.add(tribeListBean);

                        }
                        // Zero rows triggers the "no more" toast, and the empty list is still
                        // passed to addData.
                        if (list.size() == 0) {
                            CommonUtils.showToast("没有更多了~");
                        }
                        // Without a prior successful first page there is no adapter, and these
                        // rows are dropped.
                        if (null != adapter)
                            adapter.addData(list);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // Both finishRefresh() and finishLoadMore() are called to cover whichever request failed. A failed load-more takes
        // back its page so the next load-more asks for it again.
        @Override
        public final void onFailure(String msg, String url) {
            //网络错误
            if (null != allstatsSmart) {
                allstatsSmart.finishRefresh();
                allstatsSmart.finishLoadMore();
            }
            if ("getBtcreateListLoadMore".equals(url)) {
                pageNo--;
            }
        }

        @Override
        public final void onFinish2() {
            // Stops both spinners regardless of which request ended, guarded for a view that is
            // already gone.
            if (null != allstatsSmart) {
                //网络请求结束
                allstatsSmart.finishRefresh();
                allstatsSmart.finishLoadMore();
            }
        }
    };

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views so that later replies see null. It needs the unbinder set in
        // onCreateView.
        unbinder.unbind();
    }
}
