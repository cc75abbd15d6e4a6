/*
 * Shows the signed-in user's unused coupons in a pull-to-refresh list. onCreateView binds the
 * views and attaches a CouNotUsedAdapter. When AuthUtils has a user, it posts page 1 with type 1
 * under the tag "myCouponNotUsed"; with no user it opens LoginVerActivity instead. Replies come
 * back through requestCallback, which switches on the tag: the first-page tag replaces the
 * adapter's items, the load-more tag appends to them, and both pass the reply's total to
 * pageCounter cast to CouponTabCallback. Refresh and load-more gestures go to UnusedCouponCallback
 * objects that hold this fragment, and onDestroyView unbinds the views so that late replies see
 * null fields.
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

import app.coupon.CouponTabCallback;
import app.coupon.UnusedCouponCallback;

import app.coupon2.NotUsedCouponBean;

import app.util2.AuthUtils;
import app.util2.CommonUtils;
import app.util2.ErrorCodeHandler;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import callback.PageCounter;
import callback.ResultCallback;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.activity.mine.adapter.cardroll.CouNotUsedAdapter;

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
 * 卡券界面 -我的卡券 未使用信息界面
 */

public class CouNotUsedFragment extends Fragment {
    /**
     * The bound views are set by ButterKnife.bind and set back to null by the unbinder, which is
     * why the callback checks srNotused before every use.
     */
    @BindView(R.id.rec_notused)
    public RecyclerView recNotused;
    @BindView(R.id.sr_notused)
    public RefreshViewLayout srNotused;
    @BindView(R.id.tv_nodata)
    public TextView tvNodata;
    @BindView(R.id.rl_nodata)
    public RelativeLayout rlNodata;
    /**
     * Handle returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it, and a
     * second unbind on the same handle throws IllegalStateException.
     */
    public Unbinder unbinder;
    public String tag = "CouNotUsedFragment";
    /**
     * Starts at 1, the same page the first request sends; it is public and is never changed inside
     * this class.
     */
    public int page = 1;
    public CouNotUsedAdapter adapter;
    /**
     * Never assigned within this class, yet onSuccess2 casts it to CouponTabCallback on every
     * reply, so it must hold an object of that type before the first reply arrives.
     */
    public PageCounter pageCounter;
    /**
     * Read in onCreateView; its token authenticates the coupon list request.
     */
    public UserInfo user;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // With a null parent, the layout root's layout_ attributes are not turned into
        // LayoutParams here; the fragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_cou_notused_layout, null);
        // Binding has to come before the next lines, which dereference recNotused and srNotused.
        unbinder = ButterKnife.bind(this, view);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recNotused.setLayoutManager(linearLayoutManager);
        adapter = new CouNotUsedAdapter(getActivity());
        recNotused.setAdapter(adapter);

        // A user leads to a request with token, page "1" and type "1" under the tag handled by the
        // callback's first branch. No user starts the login screen and sends no request, so the
        // list stays empty.
        user = AuthUtils.getUser();
        if (user != null) {
            Map<String, String> parameters = new HashMap<>();
            parameters.put("token", user.token);
            parameters.put("page", 1 + "");
            parameters.put("type", 1 + "");
            NetKit.post2(ApiUrls.MY_COUPON_LIST, requestCallback, parameters, "myCouponNotUsed");
        }
        else {
            startActivity(new Intent(getActivity(), LoginVerActivity.class));
        }
        // Two separate UnusedCouponCallback instances, each holding this fragment, take
        // pull-to-refresh (set as a public field) and load-more (set through the setter).
        srNotused.refreshListener = new UnusedCouponCallback(this);
        srNotused.setOnLoadMoreListener(new UnusedCouponCallback(this));
        return view;
    }

    /**
     * Only delegates to the superclass; all setup happens in onCreateView.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, so replies that arrive afterwards skip their srNotused
        // calls.
        unbinder.unbind();
    }


    /**
     * Receives the replies of NetKit.post2 for this fragment. The tag sent with the request picks
     * the branch of onSuccess2, and a reply with any other tag changes nothing.
     */
    public ResultCallback requestCallback = new ResultCallback() {

        // Stops both the refresh and the load-more indicator, whichever one was running, as long
        // as the view still exists.
        @Override
        public void onFinish2() {
            if (srNotused != null) {
                srNotused.finishRefresh();
                srNotused.finishLoadMore();
            }
        }

        @Override
        public void onFailure(String error, String tag) {
            if (srNotused != null) {
                srNotused.finishRefresh();
                srNotused.finishLoadMore();
            }
        }

        @Override
        public void onSuccess2(String result, String tag) {
            // First-page reply: the adapter's list is replaced. Only finishRefresh() is called here, while the
            // load-more branch calls finishLoadMore().
            if (tag.equals("myCouponNotUsed")) {
                if (srNotused != null) {
                    srNotused.finishRefresh();
                }

                /**
                 获取优惠券数据
                 **/
                CommonUtils.logDebug(CouNotUsedFragment.this.tag, "优惠券未使用：" + result);
                // Only the JSONObject constructor can throw here, because the opt calls return
                // defaults. A reply that is not a JSON object is printed and the list stays
                // unchanged.
                try {
                    JSONObject object = new JSONObject(result);
                    int code = object.optInt("code");
                    String msg = object.optString("msg");
                    // A missing total reads as 0. The tab title is refreshed with it before the
                    // code is checked, so the title changes even when the reply carries an error
                    // code.
                    int total = object.optInt("total");
                    ((CouponTabCallback) pageCounter).refreshUnusedTitle(total);
                    // The data array is read only when ErrorCodeHandler.handleCode returns 200;
                    // any other result shows the server's msg as a toast.
                    if (ErrorCodeHandler.handleCode(code) == 200) {
                        JSONArray jsonArray = object.optJSONArray("data");
                        List<NotUsedCouponBean> couponBeans = new ArrayList<>();
                        // Each array element becomes one bean. Per optString and optInt, absent
                        // string fields become empty strings and absent numbers become 0.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            NotUsedCouponBean couponBean = new NotUsedCouponBean();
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
                            couponBean.setClosetime(jsonArray.optJSONObject(i).optString("closetime"));
                            couponBean.setActivityEndTime(jsonArray.optJSONObject(i).optString("activity_end_time"));
                            couponBeans.add(couponBean);
                        }
                        // Three coupons, for example, replace whatever the list held with those
                        // three. Zero coupons hide the refresh layout and set the no-data text
                        // instead, leaving the old items in the adapter.
                        if (jsonArray.length() > 0) {
                            if (srNotused != null) {
                                srNotused.setVisibility(View.VISIBLE);
                            }
                            adapter.items.clear();
                            adapter.items.addAll(couponBeans);
                            adapter.notifyDataSetChanged();
                        } else if (srNotused != null) {
                            srNotused.setVisibility(View.GONE);
                            tvNodata.setText("暂无可用优惠券~");
                        }
                    } else {
                        CommonUtils.showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            else if (tag.equals("myCouponNotUsedLoadMore")) {
                if (srNotused != null) {
                    srNotused.finishLoadMore();
                }
                /**数据加载更多**/
                CommonUtils.logDebug(CouNotUsedFragment.this.tag, "优惠券未使用加载更多：" + result);
                try {
                    JSONObject object = new JSONObject(result);
                    int code = object.optInt("code");
                    String msg = object.optString("msg");
                    int total = object.optInt("total");
                    ((CouponTabCallback) pageCounter).refreshUnusedTitle(total);
                    // Here the raw code is compared with 200 directly, not through
                    // ErrorCodeHandler.handleCode as in the first-page branch.
                    if (code == 200) {
                        JSONArray jsonArray = object.optJSONArray("data");
                        List<NotUsedCouponBean> couponBeans = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            NotUsedCouponBean couponBean = new NotUsedCouponBean();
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
                            couponBean.setClosetime(jsonArray.optJSONObject(i).optString("closetime"));
                            couponBean.setActivityEndTime(jsonArray.optJSONObject(i).optString("activity_end_time"));
                            couponBeans.add(couponBean);
                        }
                        // The new beans are appended and the adapter notified even when none
                        // arrived; an empty page, such as a later page returning [], keeps the
                        // list length and shows the "no more" toast.
                        adapter.items.addAll(couponBeans);
                        adapter.notifyDataSetChanged();
                        if (jsonArray.length() <= 0) {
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
