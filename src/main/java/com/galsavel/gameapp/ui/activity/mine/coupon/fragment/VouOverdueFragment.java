/*
 * Shows a list of overdue vouchers with pull-to-refresh and load-more gestures. onCreateView
 * inflates the layout, binds the four view fields through VouOverdueFragment_ViewBinding, and sets
 * up the list and its refresh indicators. Server replies reach netWorkCallback, which picks a
 * branch by request tag: a refresh reply replaces the adapter contents, and a load-more reply
 * appends to them. Both branches, failure and cancellation stop the refresh layout's animation.
 * The view fields are null-checked because onDestroyView unbinds them while a reply may still
 * arrive.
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
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.bean.UserInfoBean;
import com.galsavel.gameapp.bean.mine.cardroll.VouOverdueBean;
import com.galsavel.gameapp.callback.NetWorkCallback;
import com.galsavel.gameapp.ui.activity.mine.adapter.cardroll.VouOverdouAdapter;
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

public class VouOverdueFragment extends Fragment {


    /**
     * These are filled by the binding class. They are null before onCreateView binds them and
     * again after onDestroyView unbinds them.
     */
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;
    @BindView(R.id.rec_vou_overdou)
    RecyclerView recVouOverdou;
    @BindView(R.id.sr_vou_overdou)
    SmartRefreshLayout srVouOverdou;
    Unbinder unbinder;
    private String TAG = "VouOverdueFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with a null parent, and the fragment host attaches the returned
        // view.
        View view = inflater.inflate(R.layout.fragment_vou_overdue_layout, null);
        // Binding must run before initView, which dereferences recVouOverdou and srVouOverdou. The
        // returned Unbinder is kept so onDestroyView can clear the fields.
        unbinder = ButterKnife.bind(this,view);
        initView();
        initListener();
        return view;
    }

    private UserInfoBean loginUser;
    private VouOverdouAdapter vouOverdouAdapter;

    private void initView() {
        // Shows one voucher per row in a vertical list. This single adapter instance serves both
        // refresh and load-more replies.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recVouOverdou.setLayoutManager(linearLayoutManager);//布局
        vouOverdouAdapter = new VouOverdouAdapter(getActivity());
        recVouOverdou.setAdapter(vouOverdouAdapter);//适配器

        // The header and footer supply the pull-down and pull-up indicators that finishRefresh and
        // finishLoadMore stop in the callback.
        srVouOverdou.setRefreshHeader(new ClassicsHeader(getActivity()));//刷新头
        srVouOverdou.setRefreshFooter(new MyRefreshFooter(getActivity()));//刷新尾
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, so later replies skip UI work through the srVouOverdou checks. A
        // second unbind throws IllegalStateException.
        unbinder.unbind();
    }

    private int page=1;
    private void initListener() {
    }
    /**
     * The request tag arrives as data and must match one of the two strings below exactly. Any
     * other tag is ignored with no UI change.
     */
    NetWorkCallback netWorkCallback = new NetWorkCallback() {
        @Override
        public void onSuccess(String result, String data) {
            if (data.equals("myVoucherOverdue")){
                if (srVouOverdou != null) {
                    // The spinner is stopped before parsing so it does not hang when the body is
                    // malformed or the server reports an error.
                    srVouOverdou.finishRefresh();
                }
                LogUtils.d(TAG, "代金券已过期:"+result);
                int code = 0;
                try {
                    // Throws JSONException for a body that is not a JSON object. The catch below
                    // then only prints the trace and leaves the list unchanged.
                    JSONObject resObj = new JSONObject(result);
                    // optInt and optString fall back to 0 and an empty string, so a reply without
                    // a code reaches handleCode as 0.
                    code = resObj.optInt("code");
                    String msg = resObj.optString("msg");
                    JSONArray jsonArray = resObj.optJSONArray("data");
                    // A missing or non-array data value becomes an empty array, which leads to the
                    // empty-state branch.
                    if (jsonArray == null) {
                        jsonArray = new JSONArray();
                    }
                    // Only a return of 1 counts as success. Any other value toasts the server's
                    // msg and leaves the list as it was.
                    int result1 = ErrorCodeHandler.handleCode(code);
                    if (result1==1){
                        List<VouOverdueBean> vouOverdueBeans = new ArrayList<>();
                        // Copies each element into a bean. Absent keys leave game_id at 0 and the
                        // text fields empty.
                        for (int i = 0; i <jsonArray.length() ; i++) {
                            VouOverdueBean vouOverdueBean = new VouOverdueBean();
                            vouOverdueBean.setGame_id(jsonArray.optJSONObject(i).optInt("game_id"));
                            vouOverdueBean.setGamename(jsonArray.optJSONObject(i).optString("gamename"));
                            vouOverdueBean.setBalance(jsonArray.optJSONObject(i).optString("balance"));
                            vouOverdueBean.setUsebalance(jsonArray.optJSONObject(i).optString("usebalance"));
                            vouOverdueBean.setStarttime(jsonArray.optJSONObject(i).optString("starttime"));
                            vouOverdueBean.setEndtime(jsonArray.optJSONObject(i).optString("endtime"));
                            vouOverdueBeans.add(vouOverdueBean);
                        }
                        // The view may have been destroyed while the request was in flight, and
                        // unbinding nulls srVouOverdou.
                        if (srVouOverdou == null) {
                            return;
                        }
                        // Example: two entries make the list visible and replace its rows with
                        // both beans. Zero entries hide the refresh layout and write the
                        // empty-state text into tvNodata.
                        if (jsonArray.length()>0){
                            srVouOverdou.setVisibility(View.VISIBLE);
                            vouOverdouAdapter.setNewData(vouOverdueBeans);
                        }else{
                            srVouOverdou.setVisibility(View.GONE);
                            tvNodata.setText("暂无已过期代金券~");
                        }
                    }else {
                        CommonUtils.showToast(msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }else if (data.equals("myVoucherOverdueLoadMore")){
                if (srVouOverdou != null) {
                    // Ends the pull-up animation before parsing, for the same reason as the
                    // refresh branch.
                    srVouOverdou.finishLoadMore();
                }
                LogUtils.d(TAG, "代金券已过期更多:"+result);
                int code = 0;
                try {
                    JSONObject resObj = new JSONObject(result);
                    code = resObj.optInt("code");
                    String msg = resObj.optString("msg");
                    JSONArray jsonArray = resObj.optJSONArray("data");
                    int result1 = ErrorCodeHandler.handleCode(code);
                    if (result1==1){
                        List<VouOverdueBean> vouOverdueBeans = new ArrayList<>();
                        for (int i = 0; i <jsonArray.length() ; i++) {
                            VouOverdueBean vouOverdueBean = new VouOverdueBean();
                            vouOverdueBean.setGame_id(jsonArray.optJSONObject(i).optInt("game_id"));
                            vouOverdueBean.setGamename(jsonArray.optJSONObject(i).optString("gamename"));
                            vouOverdueBean.setBalance(jsonArray.optJSONObject(i).optString("balance"));
                            vouOverdueBean.setUsebalance(jsonArray.optJSONObject(i).optString("usebalance"));
                            vouOverdueBean.setStarttime(jsonArray.optJSONObject(i).optString("starttime"));
                            vouOverdueBean.setEndtime(jsonArray.optJSONObject(i).optString("endtime"));
                            vouOverdueBeans.add(vouOverdueBean);
                        }
                        // An empty page shows the no-more toast, and addData then receives an
                        // empty list.
                        if (jsonArray.length()<=0){
                            CommonUtils.showToast("没有更多了~");
                        }
                        vouOverdouAdapter.addData(vouOverdueBeans);
                    }else {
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
            if (srVouOverdou != null) {
                srVouOverdou.finishRefresh();
                srVouOverdou.finishLoadMore();
            }
        }

        @Override
        public void onCancelled(Callback.CancelledException cex, String data) {
            // Handled like a failure: both animations end and the list is untouched.
            if (srVouOverdou != null) {
                srVouOverdou.finishRefresh();
                srVouOverdou.finishLoadMore();
            }
        }
    };
}
