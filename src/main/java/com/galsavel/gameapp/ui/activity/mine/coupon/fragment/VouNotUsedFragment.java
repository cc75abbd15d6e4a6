/*
 * Shows a user's unused vouchers. onCreateView binds views through ButterKnife and then sets up
 * the RecyclerView adapter and the SmartRefreshLayout header and footer. Replies arrive in
 * netWorkCallback, where the errCode string acts as a request tag: "myVoucherNotUsed" is parsed by
 * publicJson and replaces the list, and "myVoucherNotUsedLoadMore" is parsed by publicJsonLoadMore
 * and appends to it. Both parsers push the reply's total to the VouNotUsedNumCallBack set through
 * setNotUsed, so it must be set before any reply arrives.
 */
package com.galsavel.gameapp.ui.activity.mine.coupon.fragment;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.bean.UserInfoBean;
import com.galsavel.gameapp.bean.mine.cardroll.VouNotUsedBean;
import com.galsavel.gameapp.callback.NetWorkCallback;
import com.galsavel.gameapp.callback.VouNotUsedNumCallBack;
import com.galsavel.gameapp.ui.activity.mine.adapter.cardroll.VouNotUsedAdapter;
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

/**
 * ************************************************************
 * 未使用的片段
 * ************************************************************
 */
public class VouNotUsedFragment extends Fragment {

    @BindView(R.id.rec_vou_notused)
    RecyclerView recVouNotused;
    @BindView(R.id.sr_vou_notused)
    SmartRefreshLayout srVouNotused;
    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    Unbinder unbinder;
    private VouNotUsedAdapter vouNotUsedAdapter;
    private VouNotUsedNumCallBack notUsed;
    private UserInfoBean loginUser;
    private String TAG = "VouNotUsedFragment";

    int page = 1;
    /**
     * errCode here tells which request this reply belongs to; the server's own code is checked
     * inside the parsers.
     */
    NetWorkCallback netWorkCallback = new NetWorkCallback() {
        @Override
        public void onSuccess(String result, String errCode) {
            if (errCode.equals("myVoucherNotUsed")) {//刷新
                // The null checks cover replies that arrive after onDestroyView, because unbind
                // sets the bound view fields to null.
                if (srVouNotused != null) {
                    srVouNotused.finishRefresh();
                }
                LogUtils.d(TAG, "代金券未使用" + result);
                List<VouNotUsedBean> vouNotUsedBeans = publicJson(result);
                // A refresh that yields null or zero items leaves the old rows in place; the empty
                // state is handled inside publicJson by hiding the refresh layout.
                if (vouNotUsedBeans != null && vouNotUsedBeans.size() > 0)
                    vouNotUsedAdapter.setNewData(vouNotUsedBeans);
            } else if (errCode.equals("myVoucherNotUsedLoadMore")) {//加载
                if (srVouNotused != null) {
                    srVouNotused.finishLoadMore();
                }
                LogUtils.d(TAG, "代金券未使用加载" + result);
                List<VouNotUsedBean> vouNotUsedBeans = publicJsonLoadMore(result);
                // On load-more, both an empty page and a null result (a JSON error or a code other
                // than 200) end in the "no more" toast instead of an append.
                if (vouNotUsedBeans != null && vouNotUsedBeans.size() > 0) {
                    vouNotUsedAdapter.addData(vouNotUsedBeans);
                } else {
                    CommonUtils.showToast("没有更多了~");
                }
            }
        }

        @Override
        public void onFailure(String msg, String errCode) {
            // Stops both the refresh and the load-more indicators without checking errCode, so
            // whichever one was running is ended.
            if (srVouNotused != null) {
                srVouNotused.finishRefresh();
                srVouNotused.finishLoadMore();
            }
        }

        @Override
        public void onCancelled(Callback.CancelledException cex, String errCode) {
            if (srVouNotused != null) {
                srVouNotused.finishRefresh();
                srVouNotused.finishLoadMore();
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vou_notused_layout, null);
        // The Unbinder is kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initListener();
        return view;
    }

    private void initListener() {

    }

    /**
     * The adapter and the refresh header and footer are created against getActivity(), so this
     * runs only while the fragment is attached, from onCreateView.
     */
    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recVouNotused.setLayoutManager(linearLayoutManager);
        vouNotUsedAdapter = new VouNotUsedAdapter(getActivity());
        recVouNotused.setAdapter(vouNotUsedAdapter);

        srVouNotused.setRefreshHeader(new ClassicsHeader(getActivity()));
        srVouNotused.setRefreshFooter(new MyRefreshFooter(getActivity()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; this is why every callback checks srVouNotused before using
        // it.
        unbinder.unbind();
    }


    /**
     * Parses one page for a refresh. It reads code, msg and total, reports total to notUsed, and
     * builds one bean per data entry when ErrorCodeHandler.handleCode returns 200. It returns null
     * on a JSON error, or after showing msg as a toast for any other code.
     */
    private List<VouNotUsedBean> publicJson(String result) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(result);
            int code = jsonObject.optInt("code");
            String msg = jsonObject.optString("msg");
            int total = jsonObject.optInt("total");
            // The total is reported before the code is checked, so it goes out even on an error
            // reply; optInt gives 0 when the key is missing.
            notUsed.setNotUsedNuM(total);
            if (ErrorCodeHandler.handleCode(code) == 200) {
                JSONArray data = jsonObject.optJSONArray("data");
                ArrayList<VouNotUsedBean> vouNotUsedBeans = new ArrayList<>();
                // The reply must contain a data array, because optJSONArray returns null when the
                // key is missing and data.length() would then throw.
                for (int j = 0; j < data.length(); j++) {
                    VouNotUsedBean vouNotUsedBean = new VouNotUsedBean();
                    vouNotUsedBean.setGame_id(data.optJSONObject(j).optInt("game_id"));
                    vouNotUsedBean.setGamename(data.optJSONObject(j).optString("gamename"));
                    vouNotUsedBean.setBalance(data.optJSONObject(j).optString("balance"));
                    vouNotUsedBean.setUsebalance(data.optJSONObject(j).optString("usebalance"));
                    vouNotUsedBean.setStarttime(data.optJSONObject(j).optString("starttime"));
                    vouNotUsedBean.setEndtime(data.optJSONObject(j).optString("endtime"));
                    vouNotUsedBeans.add(vouNotUsedBean);
                }
                // With zero entries the refresh layout is hidden and tvNodata gets the empty text;
                // only a later refresh with data makes the layout visible again.
                if (srVouNotused != null && data.length() > 0) {
                    srVouNotused.setVisibility(View.VISIBLE);
                } else if (srVouNotused != null) {
                    srVouNotused.setVisibility(View.GONE);
                    tvNodata.setText("暂无可用代金券~");
                }
                return vouNotUsedBeans;
            } else {
                CommonUtils.showToast(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds beans the same way as publicJson but does not touch the empty state, so an empty
     * later page leaves the rows already shown visible.
     */
    private List<VouNotUsedBean> publicJsonLoadMore(String result) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(result);
            int code = jsonObject.optInt("code");
            String msg = jsonObject.optString("msg");
            int total = jsonObject.optInt("total");
            notUsed.setNotUsedNuM(total);
            if (ErrorCodeHandler.handleCode(code) == 200) {
                JSONArray data = jsonObject.optJSONArray("data");
                ArrayList<VouNotUsedBean> vouNotUsedBeans = new ArrayList<>();
                for (int j = 0; j < data.length(); j++) {
                    VouNotUsedBean vouNotUsedBean = new VouNotUsedBean();
                    vouNotUsedBean.setGame_id(data.optJSONObject(j).optInt("game_id"));
                    vouNotUsedBean.setGamename(data.optJSONObject(j).optString("gamename"));
                    vouNotUsedBean.setBalance(data.optJSONObject(j).optString("balance"));
                    vouNotUsedBean.setUsebalance(data.optJSONObject(j).optString("usebalance"));
                    vouNotUsedBean.setStarttime(data.optJSONObject(j).optString("starttime"));
                    vouNotUsedBean.setEndtime(data.optJSONObject(j).optString("endtime"));
                    vouNotUsedBeans.add(vouNotUsedBean);
                }
                return vouNotUsedBeans;
            } else {
                CommonUtils.showToast(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Must be called before any reply is parsed, because both parsers call notUsed without a null
     * check.
     */
    public void setNotUsed(VouNotUsedNumCallBack vouNotUsedNumCallBack) {
        this.notUsed = vouNotUsedNumCallBack;
    }
}
