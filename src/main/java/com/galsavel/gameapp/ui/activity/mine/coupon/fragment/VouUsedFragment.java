/*
 * Shows a list of used vouchers with pull-to-refresh and load-more gestures. onCreateView binds
 * the four view fields, configures the list and refresh layout, then runs initData and
 * initListener in that order. netWorkCallback handles replies by request tag. A refresh reply
 * either replaces the adapter contents or switches to the empty-state text, and a load-more reply
 * appends rows only when the page has entries. The view fields are null-checked because
 * onDestroyView unbinds them while a reply can still arrive.
 */
package com.galsavel.gameapp.ui.activity.mine.coupon.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.bean.UserInfoBean;
import com.galsavel.gameapp.bean.mine.cardroll.VouUsedBean;
import com.galsavel.gameapp.callback.NetWorkCallback;
import com.galsavel.gameapp.ui.activity.mine.adapter.cardroll.VouUsedAdapter;
import com.galsavel.gameapp.ui.views.MyRefreshFooter;
import com.galsavel.gameapp.uitls.LogUtils;
import app.util2.ErrorCodeHandler;
import app.util2.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class VouUsedFragment extends Fragment {


    /**
     * These are filled by VouUsedFragment_ViewBinding. They are null before onCreateView binds
     * them and after onDestroyView unbinds them.
     */
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;
    @BindView(R.id.rec_vou_used)
    RecyclerView recVouUsed;
    @BindView(R.id.sr_vou_used)
    SmartRefreshLayout srVouUsed;
    Unbinder unbinder;
    private String TAG = "VouUsedFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with a null parent, and the fragment host attaches the returned
        // view.
        View view = inflater.inflate(R.layout.fragment_vou_used_layout, null);
        // Binding comes first because initView and initListener both dereference the bound views.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();
        initListener();
        return view;
    }

    private UserInfoBean loginUser;
    private VouUsedAdapter vouUsedAdapter;

    private void initView() {

        // Shows one voucher per row in a vertical list. The single adapter instance serves both
        // refresh and load-more replies.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recVouUsed.setLayoutManager(linearLayoutManager);//布局
        vouUsedAdapter = new VouUsedAdapter(getActivity());
        recVouUsed.setAdapter(vouUsedAdapter);//适配器

        // The header and footer supply the pull-down and pull-up indicators that finishRefresh and
        // finishLoadMore later stop.
        srVouUsed.setRefreshHeader(new ClassicsHeader(getActivity()));//刷新头
        srVouUsed.setRefreshFooter(new MyRefreshFooter(getActivity()));//刷新尾

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields, which the null checks in the callback guard against. A second
        // unbind throws IllegalStateException.
        unbinder.unbind();
    }

    private int page=1;
    private void initListener() {
        srVouUsed.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
            }
        });
        srVouUsed.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }
        });
    }

    private void initData() {
    }

    /**
     * Request tags must match the strings below exactly. Other tags fall through with no UI
     * change.
     */
    NetWorkCallback netWorkCallback = new NetWorkCallback() {
        @Override
        public void onSuccess(String result, String data) {

            if (data.equals("myVoucherUsed")) {
                if (srVouUsed != null) {
                    // Ends the pull-down animation first, so it stops even if parsing throws or
                    // the server reports an error.
                    srVouUsed.finishRefresh();
                }
                LogUtils.d(TAG, "代金券已使用：" + result);
                int code = 0;
                try {
                    // Missing keys yield code 0 and an empty msg through optInt and optString.
                    JSONObject resObj = new JSONObject(result);
                    code = resObj.optInt("code");
                    String msg = resObj.optString("msg");
                    // Only a return of 1 counts as success, and the data array is read only after
                    // this check. Any other value toasts msg without touching the list.
                    int result1 = ErrorCodeHandler.handleCode(code);
                    if (result1 == 1) {
                        JSONArray jsonArray = resObj.optJSONArray("data");
                        // A missing or non-array data value is treated as an empty page, which
                        // leads to the empty-state branch.
                        if (jsonArray == null) {
                            jsonArray = new JSONArray();
                        }
                        ArrayList<VouUsedBean> vouUsedBeans = new ArrayList<>();
                        // Copies each element into a VouUsedBean. Absent keys leave game_id at 0
                        // and the string fields empty.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            VouUsedBean vouUsedBean = new VouUsedBean();
                            vouUsedBean.setGame_id(jsonArray.optJSONObject(i).optInt("game_id"));
                            vouUsedBean.setGamename(jsonArray.optJSONObject(i).optString("gamename"));
                            vouUsedBean.setBalance(jsonArray.optJSONObject(i).optString("balance"));
                            vouUsedBean.setUsebalance(jsonArray.optJSONObject(i).optString("usebalance"));
                            vouUsedBean.setStarttime(jsonArray.optJSONObject(i).optString("starttime"));
                            vouUsedBean.setEndtime(jsonArray.optJSONObject(i).optString("endtime"));
                            vouUsedBeans.add(vouUsedBean);
                        }
                        // Guards against a reply arriving after onDestroyView has nulled
                        // srVouUsed.
                        if (srVouUsed == null) {
                            return;
                        }
                        // Example: three entries make the list visible and replace its rows with
                        // those three. An empty array hides the refresh layout and writes the
                        // empty-state text into tvNodata.
                        if (jsonArray.length() > 0) {
                            srVouUsed.setVisibility(View.VISIBLE);
                            vouUsedAdapter.setNewData(vouUsedBeans);
                        } else {
                           srVouUsed.setVisibility(View.GONE);
                           tvNodata.setText("暂无已使用代金券~");
                        }
                    } else {
                        CommonUtils.showToast(msg);
                    }
                } catch (JSONException e) {
                    // A body that is not a JSON object lands here. Only the stack trace is
                    // printed, because the refresh animation was already stopped above.
                    e.printStackTrace();
                }
            } else if (data.equals("myVoucherUsedLoadMore")) {
                if (srVouUsed != null) {
                    // Ends the pull-up animation before parsing, mirroring the refresh branch.
                    srVouUsed.finishLoadMore();
                }
                LogUtils.d(TAG, "代金券已使用加载更多：" + result);
                int code = 0;
                try {
                    JSONObject resObj = new JSONObject(result);
                    code = resObj.optInt("code");
                    String msg = resObj.optString("msg");
                    int result1 = ErrorCodeHandler.handleCode(code);
                    if (result1 == 1) {

                        JSONArray jsonArray = resObj.optJSONArray("data");
                        ArrayList<VouUsedBean> vouUsedBeans = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            VouUsedBean vouUsedBean = new VouUsedBean();
                            vouUsedBean.setGame_id(jsonArray.optJSONObject(i).optInt("game_id"));
                            vouUsedBean.setGamename(jsonArray.optJSONObject(i).optString("gamename"));
                            vouUsedBean.setBalance(jsonArray.optJSONObject(i).optString("balance"));
                            vouUsedBean.setUsebalance(jsonArray.optJSONObject(i).optString("usebalance"));
                            vouUsedBean.setStarttime(jsonArray.optJSONObject(i).optString("starttime"));
                            vouUsedBean.setEndtime(jsonArray.optJSONObject(i).optString("endtime"));
                            vouUsedBeans.add(vouUsedBean);
                        }
                        // Rows are appended only when the page has entries. An empty page shows
                        // the no-more toast instead and leaves the list as it is.
                        if (jsonArray.length() > 0) {
                            vouUsedAdapter.addData(vouUsedBeans);
                        } else {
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

        @Override
        public void onFailure(String ex, String data) {
            // The tag is not checked, so both finish calls run to cover a failed refresh or a
            // failed load-more.
            if (srVouUsed != null) {
                srVouUsed.finishRefresh();
                srVouUsed.finishLoadMore();
            }
        }

        @Override
        public void onCancelled(Callback.CancelledException cex, String data) {
            // Handled like a failure: both animations end and the list is unchanged.
            if (srVouUsed != null) {
                srVouUsed.finishRefresh();
                srVouUsed.finishLoadMore();
            }
        }
    };
}
