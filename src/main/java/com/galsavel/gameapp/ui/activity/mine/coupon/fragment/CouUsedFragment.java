/*
 * Shows a list of used coupons in a RecyclerView inside a pull-to-refresh layout. initView sets up
 * the adapter and, when a user is stored, posts a first-page request tagged "myCouponUsed"; with
 * no user it opens the login screen instead. One shared callback handles every response and routes
 * it by tag. The first-page tag replaces the adapter's items and the load-more tag appends to
 * them; both stop their own refresh or load-more indicator. The refresh and load-more listeners
 * are each handed this fragment instance.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.activity.mine.adapter.cardroll.CouUsedAdapter;

import app.coupon.UsedCouponCallback;
import app.coupon2.FourStringBean;
import app.util2.AuthUtils;
import app.util2.CommonUtils;
import app.util2.ErrorCodeHandler;
import callback.ResultCallback;
import model.UserInfo;
import network.ApiUrls;
import network.NetKit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Used coupon page
 */

public class CouUsedFragment extends Fragment{

    /**
     * Filled by CouUsedFragment_ViewBinding when ButterKnife.bind runs in onCreateView and set
     * back to null by unbind, which is why the callback checks srUsed for null before touching the
     * views.
     */
    @BindView(R.id.rec_used)
    public RecyclerView recUsed;
    @BindView(R.id.sr_used)
    public RefreshViewLayout srUsed;
    @BindView(R.id.tv_nodata)
    public TextView tvNodata;
    @BindView(R.id.rl_nodata)
    public RelativeLayout rlNodata;
    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView to null the bound
     * views.
     */
    public Unbinder unbinder;
    /**
     * Created in initView before the first request is posted, so the callback always finds an
     * adapter whose items it can replace or extend.
     */
    public CouUsedAdapter adapter;
    public String tag = "CouUsedFragment";
    /**
     * Read once in initView; its token goes into the request map, and a null user means no request
     * is sent at all.
     */
    public UserInfo user;    // user model
    /**
     * The first-page request in initView sends the literal "1" rather than reading this field.
     */
    public int page = 1;          // Page number

    // Callback to handle the returned data
    public ResultCallback callback = new ResultCallback() {
        @Override
        public void onSuccess2(String response, String tag) {
            if (tag.equals("myCouponUsed")) {
                if (srUsed != null) {
                    // The indicator is stopped before parsing, so it stops even when the body is
                    // not valid JSON and the catch block runs.
                    srUsed.finishRefresh();
                }
                // The parameter named tag hides the field of the same name, so the field has to be
                // reached through CouUsedFragment.this for the log label.
                CommonUtils.logDebug(CouUsedFragment.this.tag, "\u4f18\u60e0\u5238\u5df2\u4f7f\u7528\uff1a" + response);
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.optInt("code");
                    String msg = object.optString("msg");
                    object.optInt("total");
                    // Only a handleCode result of 200 lets the list change; any other result shows
                    // the server's msg as a toast and leaves the list as it was.
                    if (ErrorCodeHandler.handleCode(code) == 200) {
                        JSONArray array = object.optJSONArray("data");
                        List<FourStringBean> items = new ArrayList<>();
                        // Each element becomes one FourStringBean with text1 = amount, text2 =
                        // startfee, text3 = endtime and text4 = range. optString gives an empty
                        // string and optInt gives 0 for a missing key, so partial entries still
                        // produce a row.
                        for (int i = 0; i < array.length(); i++) {
                            FourStringBean bean = new FourStringBean();
                            String gameName = array.optJSONObject(i).optString("game_name");
                            int gameId = array.optJSONObject(i).optInt("game_id");
                            String couName = array.optJSONObject(i).optString("name");
                            String amount = array.optJSONObject(i).optString("amount");
                            bean.text1 = amount;
                            String startfee = array.optJSONObject(i).optString("startfee");
                            bean.text2 = startfee;
                            String starttime = array.optJSONObject(i).optString("starttime");
                            String endTime = array.optJSONObject(i).optString("endtime");
                            bean.text3 = endTime;
                            int status = array.optJSONObject(i).optInt("status");
                            String condition = array.optJSONObject(i).optString("condition");
                            String reasons = array.optJSONObject(i).optString("reasons");
                            String range = array.optJSONObject(i).optString("range");
                            bean.text4 = range;
                            items.add(bean);
                        }
                        // Clearing before adding makes a pull-to-refresh replace the list rather
                        // than grow it. For example, with 10 rows shown, a refresh returning 3
                        // leaves 3.
                        if (array.length() > 0) {
                            adapter.items.clear();
                            adapter.items.addAll(items);
                            adapter.notifyDataSetChanged();
                            if (srUsed != null) srUsed.setVisibility(View.VISIBLE);
                        } else if (srUsed != null) {
                            srUsed.setVisibility(View.GONE);
                            tvNodata.setText("\u6682\u65e0\u5df2\u4f7f\u7528\u4f18\u60e0\u5238~");
                        }
                    } else {
                        CommonUtils.showToast(msg);
                    }
                } catch (JSONException e) {
                    // A parse error is only printed; the adapter keeps whatever it showed before.
                    e.printStackTrace();
                }
            } else if (tag.equals("myCouponUsedLoadMore")) {
                if (srUsed != null) {
                    // Mirrors the first-page branch but ends the load-more indicator instead of
                    // the refresh one.
                    srUsed.finishLoadMore();
                }
                CommonUtils.logDebug(CouUsedFragment.this.tag, "\u4f18\u60e0\u5238\u5df2\u4f7f\u7528\u52a0\u8f7d\u66f4\u591a\uff1a" + response);
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.optInt("code");
                    String msg = object.optString("msg");
                    object.optInt("total");
                    // This branch goes on only when handleCode returns 200, as checked
                    // for the first page.
                    if (ErrorCodeHandler.handleCode(code) == 200) {
                        JSONArray array = object.optJSONArray("data");
                        List<FourStringBean> items = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            FourStringBean bean = new FourStringBean();
                            String gameName = array.optJSONObject(i).optString("game_name");
                            int gameId = array.optJSONObject(i).optInt("game_id");
                            String couName = array.optJSONObject(i).optString("name");
                            String amount = array.optJSONObject(i).optString("amount");
                            bean.text1 = amount;
                            String startfee = array.optJSONObject(i).optString("startfee");
                            bean.text2 = startfee;
                            String starttime = array.optJSONObject(i).optString("starttime");
                            String endTime = array.optJSONObject(i).optString("endtime");
                            bean.text3 = endTime;
                            int status = array.optJSONObject(i).optInt("status");
                            String condition = array.optJSONObject(i).optString("condition");
                            String reasons = array.optJSONObject(i).optString("reasons");
                            String range = array.optJSONObject(i).optString("range");
                            bean.text4 = range;
                            items.add(bean);
                        }
                        if (array.length() > 0) {
                            // Items are appended without clearing. For example, 10 shown plus 10
                            // returned gives 20 rows. An empty page leaves the list unchanged and
                            // shows a fixed toast instead.
                            adapter.items.addAll(items);
                            adapter.notifyDataSetChanged();
                        } else {
                            CommonUtils.showToast("\u6ca1\u6709\u66f4\u591a\u4e86~");
                        }
                    } else {
                        CommonUtils.showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // The failed request may have been either kind, so both indicators are stopped.
        @Override
        public void onFailure(String error, String tag) {

            if (srUsed != null) {
                srUsed.finishRefresh();
                srUsed.finishLoadMore();
            }
        }

        @Override
        public void onFinish2() {

            if (srUsed != null) {
                srUsed.finishRefresh();
                srUsed.finishLoadMore();
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // A null parent means the root layout_* attributes of the XML are not resolved against
        // container.
        View view = inflater.inflate(R.layout.fragment_cou_used_layout, null);
        // Must run before initView, which uses recUsed and srUsed straight away.
        unbinder = ButterKnife.bind(this, view);

        initView();
        return view;
    }

    private void initView() {
        // Vertical list, the LinearLayoutManager default.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recUsed.setLayoutManager(manager);
        adapter = new CouUsedAdapter(getActivity());
        recUsed.setAdapter(adapter);
        user = AuthUtils.getUser();// 获取用户信息
        // The request carries token, page "1" and type "2". Its tag "myCouponUsed" selects the
        // replacing branch of the callback.
        if (user != null) {
            Map<String, String> map = new HashMap<>();
            map.put("token", user.token);
            map.put("page", "1");
            map.put("type", "2");
            NetKit.post2(ApiUrls.MY_COUPON_URL, callback, map, "myCouponUsed");
        } else {
            // With no user, no request is posted and the list stays empty behind the login screen.
            startActivity(new Intent(getActivity(), LoginVerActivity.class));
        }

        // Used - drop down refresh listener
        srUsed.refreshListener = new UsedCouponCallback(this);
        // Used - Listener for liftup
        srUsed.setOnLoadMoreListener(new UsedCouponCallback(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is always set in onCreateView, and a second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }
}
