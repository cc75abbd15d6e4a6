/*
 * Shows the signed-in user's expired coupons in a pull-to-refresh list. onCreateView binds the
 * views and attaches a CouOverdouAdapter. When AuthUtils has a user, it posts page 1 with type 3
 * under the tag "myCouponOverdue"; with no user it starts LoginVerActivity. requestCallback
 * dispatches replies by tag: the first-page tag replaces the adapter's items, and the load-more
 * tag appends pages that are not empty. Pull-to-refresh and load-more gestures go to
 * OverdueCouponCallback objects that hold this fragment, and onDestroyView unbinds the views,
 * nulling the fields that each callback checks.
 */
package com.galsavel.gameapp.ui.activity.mine.coupon.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.coupon.OverdueCouponCallback;

import app.coupon2.OverdueCouponBean;

import app.util2.AuthUtils;
import app.util2.CommonUtils;
import app.util2.ErrorCodeHandler;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import callback.ResultCallback;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.activity.mine.adapter.cardroll.CouOverdouAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.UserInfo;

import network.ApiUrls;
import network.NetKit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 卡券界面 -我的卡券 已过期信息界面
 */

public class CouOverdueFragment extends Fragment {
    /**
     * Set by ButterKnife.bind and set back to null by the unbinder, so srOverdue is checked before
     * each use in the callback.
     */
    @BindView(R.id.rec_overdue)
    public RecyclerView recOverdue;
    @BindView(R.id.sr_overdue)
    public RefreshViewLayout srOverdue;
    @BindView(R.id.tv_nodata)
    public TextView tvNodata;
    @BindView(R.id.rl_nodata)
    public RelativeLayout rlNodata;
    /**
     * Handle from ButterKnife.bind; unbinding it twice throws IllegalStateException.
     */
    public Unbinder unbinder;
    public String tag = "CouOverdueFragment";
    /**
     * Starts at 1 like the first request's page; public and never changed in this class.
     */
    public int page = 1;
    public CouOverdouAdapter adapter;
    /**
     * Read in onCreateView; its token goes into the list request.
     */
    public UserInfo user;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // Inflated without a parent, so the root's layout_ attributes are not applied here;
        // binding must follow before recOverdue and srOverdue are used.
        View view = inflater.inflate(R.layout.fragment_cou_overdue_layout, null);
        unbinder = ButterKnife.bind(this, view);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recOverdue.setLayoutManager(linearLayoutManager);
        adapter = new CouOverdouAdapter(getActivity());
        recOverdue.setAdapter(adapter);

        // A user leads to a request with token, page "1" and type "3", which the callback's first
        // branch handles by its tag. No user opens the login screen and sends no request.
        user = AuthUtils.getUser();
        if (user != null) {
            Map<String, String> parameters = new HashMap<>();
            parameters.put("token", user.token);
            parameters.put("page", 1 + "");
            parameters.put("type", 3 + "");
            NetKit.post2(ApiUrls.MY_COUPON_LIST, requestCallback, parameters, "myCouponOverdue");
        }
        else {
            startActivity(new Intent(getActivity(), LoginVerActivity.class));
        }

        // Separate OverdueCouponCallback instances, each holding this fragment, receive the
        // pull-to-refresh and the load-more gesture.
        srOverdue.refreshListener = new OverdueCouponCallback(this);
        srOverdue.setOnLoadMoreListener(new OverdueCouponCallback(this));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, so replies arriving after this skip their srOverdue calls.
        unbinder.unbind();
    }


    /**
     * Handles replies posted with this fragment's tags; a reply carrying any other tag changes
     * nothing.
     */
    public ResultCallback requestCallback = new ResultCallback() {

        // Stops both indicators, since either a refresh or a load-more may have been running.
        @Override
        public void onFinish2() {
            if (srOverdue != null) {
                srOverdue.finishRefresh();
                srOverdue.finishLoadMore();
            }
        }

        // A failed request keeps the current list; only the indicators are stopped.
        @Override
        public void onFailure(String error, String tag) {
            if (srOverdue != null) {
                srOverdue.finishRefresh();
                srOverdue.finishLoadMore();
            }
        }

        @Override
        public void onSuccess2(String result, String tag) {
            // The first-page reply stops only the refresh indicator and rebuilds the list from
            // page 1.
            if (tag.equals("myCouponOverdue")) {
                if (srOverdue != null) {
                    srOverdue.finishRefresh();
                }

                /**
                 获取优惠券数据
                 **/
                CommonUtils.logDebug(CouOverdueFragment.this.tag, "优惠券已过期：" + result);
                // Only the JSONObject constructor throws; malformed text is printed and the list
                // keeps its items.
                try {
                    JSONObject object = new JSONObject(result);
                    int code = object.optInt("code");
                    String msg = object.optString("msg");
                    int total = object.optInt("total");
                    // Items are read only when ErrorCodeHandler.handleCode returns 200; otherwise
                    // the server's msg is toasted.
                    if (ErrorCodeHandler.handleCode(code) == 200) {
                        JSONArray jsonArray = object.optJSONArray("data");
                        List<OverdueCouponBean> couponBeans = new ArrayList<>();
                        // One bean per array element, with empty strings or 0 for absent fields.
                        // Unlike the unused list, no closetime or activity_end_time is copied.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            OverdueCouponBean couponBean = new OverdueCouponBean();
                            couponBean.setGame_name(jsonArray.optJSONObject(i).optString("game_name"));
                            //添加游戏id
                            couponBean.setGame_id(jsonArray.optJSONObject(i).optInt("game_id"));
                            couponBean.setName(jsonArray.optJSONObject(i).optString("name"));
                            couponBean.setAmount(jsonArray.optJSONObject(i).optString("amount"));
                            couponBean.setStartfee(jsonArray.optJSONObject(i).optString("startfee"));
                            couponBean.setStarttime(jsonArray.optJSONObject(i).optString("starttime"));
                            couponBean.setEndtime(jsonArray.optJSONObject(i).optString("endtime"));
                            couponBean.setStatus(jsonArray.optJSONObject(i).optInt("status"));
                            couponBean.setCondition(jsonArray.optJSONObject(i).optString("condition"));
                            couponBean.setReasons(jsonArray.optJSONObject(i).optString("reasons"));
                            couponBean.setRange(jsonArray.optJSONObject(i).optString("range"));
                            couponBeans.add(couponBean);
                        }
                        // Two expired coupons, for example, replace the list with those two. An
                        // empty array hides the refresh layout and sets the no-data text, leaving
                        // any old items in the adapter.
                        if (jsonArray.length() > 0) {
                            if (srOverdue != null) {
                                srOverdue.setVisibility(View.VISIBLE);
                            }
                            adapter.items.clear();
                            adapter.items.addAll(couponBeans);
                            adapter.notifyDataSetChanged();
                        } else if (srOverdue != null) {
                            srOverdue.setVisibility(View.GONE);
                            tvNodata.setText("暂无已过期优惠券~");
                        }
                    } else {
                        CommonUtils.showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            else if (tag.equals("myCouponOverdueLoadMore")) {
                // Load-more reply: only finishLoadMore() is called here, where the first-page branch calls finishRefresh().
                if (srOverdue != null) {
                    srOverdue.finishLoadMore();
                }
                /**数据加载更多**/
                CommonUtils.logDebug(CouOverdueFragment.this.tag, "优惠券已过期更多：" + result);
                try {
                    JSONObject object = new JSONObject(result);
                    int code = object.optInt("code");
                    String msg = object.optString("msg");
                    int total = object.optInt("total");
                    // The load-more branch checks the code through ErrorCodeHandler.handleCode, as
                    // the first-page branch does.
                    if (ErrorCodeHandler.handleCode(code) == 200) {
                        JSONArray jsonArray = object.optJSONArray("data");
                        List<OverdueCouponBean> couponBeans = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            OverdueCouponBean couponBean = new OverdueCouponBean();
                            couponBean.setGame_name(jsonArray.optJSONObject(i).optString("game_name"));
                            //添加游戏id
                            couponBean.setGame_id(jsonArray.optJSONObject(i).optInt("game_id"));
                            couponBean.setName(jsonArray.optJSONObject(i).optString("name"));
                            couponBean.setAmount(jsonArray.optJSONObject(i).optString("amount"));
                            couponBean.setStartfee(jsonArray.optJSONObject(i).optString("startfee"));
                            couponBean.setStarttime(jsonArray.optJSONObject(i).optString("starttime"));
                            couponBean.setEndtime(jsonArray.optJSONObject(i).optString("endtime"));
                            couponBean.setStatus(jsonArray.optJSONObject(i).optInt("status"));
                            couponBean.setCondition(jsonArray.optJSONObject(i).optString("condition"));
                            couponBean.setReasons(jsonArray.optJSONObject(i).optString("reasons"));
                            couponBean.setRange(jsonArray.optJSONObject(i).optString("range"));

                            couponBeans.add(couponBean);
                        }
                        // Only a non-empty page is appended and notified; an empty one leaves the
                        // list untouched and shows the "no more" toast.
                        if (jsonArray.length() > 0) {
                            adapter.items.addAll(couponBeans);
                            adapter.notifyDataSetChanged();

                        }
                        else {
                            CommonUtils.showToast("没有更多了~");
                        }
                    } else {
                        CommonUtils.showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };
}
