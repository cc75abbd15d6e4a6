/*
 * Lists the records that the server returns for status 2, with pull-to-refresh, load-more and a
 * retry panel wired up the same way as the other record fragment. Each adapter row also gets a
 * take-off-shelf action. That action posts the row id with the user token under the key "setLower"
 * through the same callback. The setLower response shows the server message and reloads page 1
 * whatever the result code is. Item actions go to ModifyItemClickListener after a first page and
 * to ModifyItemClickListenerAlt after a load-more page. The first page is requested on create, on
 * each resume and whenever the fragment becomes visible.
 */
package com.galsavel.gameapp.ui.fragment.transaction.iShellOut;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.galsavel.gameapp.ui.activity.transaction.adapter.AllTransactionOutRecordAdapter;

import app.transaction.list.InsaleOutListController;
import app.transaction.list.InsaleOutRetryListener;

import callback.ResultCallback;

import model.SellOrderBean;
import model.UserInfo;

import network.ApiUrls;
import network.NetKit;

import app.util2.AuthUtils;
import app.util2.CommonUtils;
import app.util2.ErrorCodeHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InsaleOutRecord extends Fragment {
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    public Unbinder binder;

    public String tag = "InsaleOutRecord";
    @BindView(R.id.rec_allout)
    public RecyclerView recAllout;
    @BindView(R.id.smart_allout)
    public RefreshViewLayout smartAllout;
    /**
     * Re-read by each initData call. The shelf lambda reads this field when the row is tapped, not
     * when the lambda was set, and does nothing if the field is null at that moment.
     */
    public UserInfo user;
    /**
     * Replaced by each first-page response. Load-more responses append to it and reassign its
     * listeners.
     */
    public AllTransactionOutRecordAdapter adapter;
    public int page = 1;
    @BindView(R.id.layout_error)
    public RelativeLayout layoutError;
    @BindView(R.id.iv_no_image)
    public ImageView ivNoImage;
    @BindView(R.id.tv_error)
    public TextView tvError;


    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_indaleout,null);
        binder=ButterKnife.bind(this,view);

        //设置管理器
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recAllout.setLayoutManager(manager);
        // Sends the first-page request before the refresh and retry listeners are attached. The
        // list appears only once the callback runs.
        initData();
        // Separate controller instances for refresh and load-more, each given this fragment.
        smartAllout.refreshListener = new InsaleOutListController(this);
        smartAllout.setOnLoadMoreListener(new InsaleOutListController(InsaleOutRecord.this));
     // A tap on the error/empty panel goes to InsaleOutRetryListener.
     InsaleOutRetryListener retryListener=new InsaleOutRetryListener(this);
        layoutError.setOnClickListener(retryListener);

        return view;

    }


    /**
     * Threshold for an empty load-more page: a list length of 0 or less triggers the "no more"
     * toast.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Always requests page 1, so every call restarts the list.
     */
    public final void initData() {
        user = AuthUtils.getUser();
        if (user != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("token", user.token);
            map.put("page", "1");
            map.put("status", "2");
            // The last argument comes back as the url parameter of onSuccess2 and selects the
            // branch that handles the response.
            NetKit.post2(ApiUrls.TRANSACTION_LIST, callback,map,"getTransactionlist");

        }
    }


    /**
     * Handles three response keys: the first page, a load-more page, and the result of a
     * take-off-shelf request. Any other key is ignored.
     */
    public ResultCallback callback = new ResultCallback() {
        @Override
        public final void onSuccess2(String json, String url) {
            if (url.equals("getTransactionlist")) {
                CommonUtils.logDebug(tag, "出售中：" + json);
                try {
                    JSONObject object = new JSONObject(json);
                    int code = object.optInt("code");
                    // Parsing happens only when ErrorCodeHandler.handleCode returns 200. Otherwise
                    // this response changes nothing on screen.
                    if (ErrorCodeHandler.handleCode(code) == 200) {
                        JSONArray array = object.optJSONObject("data").optJSONArray("list");
                        List<SellOrderBean> beanList = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            SellOrderBean bean = new SellOrderBean();
                            bean.setId(array.optJSONObject(i).optInt("id"));
                            bean.setGame_id(array.optJSONObject(i).optInt("game_id"));
                            bean.setOrdernumber(array.optJSONObject(i).optString("ordernumber"));
                            bean.setPrice(array.optJSONObject(i).optString("price"));
                            bean.setStatus(array.optJSONObject(i).optInt("status"));
                            bean.setTitle(array.optJSONObject(i).optString("title"));
                            bean.setGame_name(array.optJSONObject(i).optString("game_name"));
                            bean.setIntercept(array.optJSONObject(i).optString("intercept"));
                            bean.setIcon(array.optJSONObject(i).optString("icon"));
                            bean.setFinishtime(array.optJSONObject(i).optString("finishtime"));
                            bean.setDealtime(array.optJSONObject(i).optString("dealtime"));
                            // Only these eleven fields are copied: admin_remarks and downtime are
                            // not read for this list. Missing keys give 0 or an empty string.
                            beanList.add(bean);
                        }
                        // A null layoutError means the views were unbound in onDestroyView. The
                        // method returns after parsing but before touching any view, so a late
                        // response is dropped.
                        if (layoutError == null) {
                            return;
                        }
                        // Example: with list [] the panel shows the no-transaction icon and text
                        // and the refresh layout is hidden. The new adapter below is still
                        // installed, with zero rows.
                        if (array.length() > 0) {
                            layoutError.setVisibility(View.GONE);
                            smartAllout.setVisibility(View.VISIBLE);
                        } else {
                            layoutError.setVisibility(View.VISIBLE);
                            ivNoImage.setImageDrawable(InsaleOutRecord.this.getActivity().getResources().getDrawable(R.drawable.icon_no_transaction));
                            tvError.setText("暂无交易记录");
                            smartAllout.setVisibility(View.GONE);
                        }
                        adapter = new AllTransactionOutRecordAdapter(beanList);
                        recAllout.setAdapter(adapter);
                        if (smartAllout != null) {
                            smartAllout.finishRefresh();
                        }


                        // 下架商品
                        adapter.shelfListener = (id) -> {
                            if (user == null) {
                                return;
                            }
                            HashMap<String, String> map = new HashMap<>();
                            map.put("token", user.token);
                            map.put("id", id + "");
                            NetKit.post2(ApiUrls.SET_LOWER, callback, map, "setLower");
                        };
                        // Installed on each new adapter, so every fresh first page routes item
                        // actions to ModifyItemClickListener.
                        adapter.itemListener = new ModifyItemClickListener();


                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else if (url.equals("getTransactionlistLoadMore")) {
                CommonUtils.logDebug(tag, json);
                try {
                    JSONObject object = new JSONObject(json);
                    int code = object.optInt("code");
                    if (ErrorCodeHandler.handleCode(code) == 200) {
                        JSONArray array = object.optJSONObject("data").optJSONArray("list");
                        // Only a toast: the empty list is still appended and the load-more
                        // indicator is still stopped below.
                        if (array.length() <= DEFAULT_VALUE) {
                            CommonUtils.showToast("没有更多了~");
                        }
                        List<SellOrderBean> beanList = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            SellOrderBean bean = new SellOrderBean();
                            bean.setId(array.optJSONObject(i).optInt("id"));
                            bean.setGame_id(array.optJSONObject(i).optInt("game_id"));
                            bean.setOrdernumber(array.optJSONObject(i).optString("ordernumber"));
                            bean.setPrice(array.optJSONObject(i).optString("price"));
                            bean.setStatus(array.optJSONObject(i).optInt("status"));
                            bean.setTitle(array.optJSONObject(i).optString("title"));
                            bean.setGame_name(array.optJSONObject(i).optString("game_name"));
                            bean.setIntercept(array.optJSONObject(i).optString("intercept"));
                            bean.setIcon(array.optJSONObject(i).optString("icon"));
                            bean.setFinishtime(array.optJSONObject(i).optString("finishtime"));
                            bean.setDealtime(array.optJSONObject(i).optString("dealtime"));
                            beanList.add(bean);
                        }
                        // Appends to the adapter from the latest first-page response, so the rows
                        // on screen grow by this page's length.
                        adapter.addData(beanList);
                        if (smartAllout != null) {
                            smartAllout.finishLoadMore();
                        }
                        // 下架商品
                        adapter.shelfListener = (id) -> {
                            if (user == null) {
                                return;
                            }
                            HashMap<String, String> map = new HashMap<>();
                            map.put("token", user.token);
                            map.put("id", id + "");
                            NetKit.post2(ApiUrls.SET_LOWER, callback, map, "setLower");
                        };
                        // Replaces the item handler for the whole adapter, including rows from
                        // earlier pages. Both handlers show the same toast.
                        adapter.itemListener = new ModifyItemClickListenerAlt();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else if (url.equals("setLower")) {
                try {
                    JSONObject object = new JSONObject(json);
                    int code = object.optInt("code");
                    String msg = object.optString("msg");
                    // Both branches show the server's msg and reload page 1. Example: code 200
                    // shows the toast, then initData's response replaces the adapter, so the list
                    // follows the server state whether or not the item was taken down.
                    if (code == 200) {
                        CommonUtils.showToast(object.optString("msg"));
                        initData();

                    } else {
                        CommonUtils.showToast(object.optString("msg"));
                        initData();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }

    // Stops both indicators because the callback does not know which gesture started the finished
    // request.
    @Override
    public final void onFinish2() {
        // 停止刷新和加载状态
        if (smartAllout != null) {
            smartAllout.finishRefresh();

            smartAllout.finishLoadMore();
        }
    }

    // The url is ignored, so any failure, including a setLower failure, stops both indicators.
    @Override
    public final void onFailure(String error, String url) {
        // 错误也要停止刷新状态
        if (smartAllout != null) {
            smartAllout.finishRefresh();

            smartAllout.finishLoadMore();
        }    }
};

    /**
     * Unbinding sets the view fields to null. The layoutError check in the first-page branch
     * relies on that to ignore responses that arrive later.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binder.unbind();
    }


    /**
     * Reloads the first page on each return to the foreground, which drops any appended pages.
     */
    @Override
    public final void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Can fire before the views are bound. A response that arrives then reaches the layoutError
     * check in onSuccess2 without touching any view.
     */
    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            initData();
        }
    }




}
