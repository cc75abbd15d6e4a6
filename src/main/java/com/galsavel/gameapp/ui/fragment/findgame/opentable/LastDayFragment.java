/*
 * Lists game servers that opened the previous day, loaded page by page from the open-table
 * endpoint into a RecyclerView inside a pull-to-refresh layout. The first view creation, a
 * pull-down, a tap on the error layout and each login-state event received while registered all
 * request page 1 under the tag getOpenTableList. A pull-up increments page and requests it under
 * getLoadMoreOpenTableList. One shared callback dispatches on that tag: refresh results replace
 * the adapter's list and choose between the list and an empty-state view, while load-more results
 * are appended. Failed or cancelled load-more requests undo their increment, and because views are
 * released in onDestroyView the callback checks smart for null before touching it.
 */
package com.galsavel.gameapp.ui.fragment.findgame.opentable;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.galsavel.gameapp.bean.DownInfoBean;
import com.galsavel.gameapp.bean.UserInfoBean;
import com.galsavel.gameapp.callback.NetWorkCallback;
import com.galsavel.gameapp.event.EventBusForIsLoginData;
import com.galsavel.gameapp.http.HttpCom;
import com.galsavel.gameapp.http.NetRequestURL;
import com.galsavel.gameapp.ui.fragment.findgame.adapter.OptenTableLastdayAdapter;
import com.galsavel.gameapp.ui.views.MyRefreshFooter;
import com.galsavel.gameapp.uitls.LogUtils;
import app.util2.CommonUtils;
import com.galsavel.gameapp.uitls.Utils;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 昨天开服tab
 */
public class LastDayFragment extends Fragment {
    @BindView(R.id.lastDay_rec)
    RecyclerView lastDayRec;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.iv_no_image)
    ImageView ivNoImage;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.layout_error)
    RelativeLayout layoutError;
    /**
     * Set by ButterKnife.bind in onCreateView and used in onDestroyView; after unbind, smart and
     * the other view fields are null.
     */
    Unbinder unbinder;
    private UserInfoBean loginUser;
    /**
     * Created once in initView; refresh results replace its data and load-more results are
     * appended to it.
     */
    private OptenTableLastdayAdapter lastdayAdapter;
    private String TAG = "LastDayFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lastdayopen, null);
        unbinder = ButterKnife.bind(this, view);
        // The check keeps register from running a second time if onCreateView runs again while
        // this fragment is still registered, since EventBus rejects registering the same
        // subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initView must run before initData because the response handler writes into
        // lastdayAdapter, which initView creates.
        initView();
        initData();
        initListener();
        return view;
    }

    private void initListener() {
        // A pull-down always restarts from page 1 through myLastDayOpenRefreshData.
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                myLastDayOpenRefreshData();
            }
        });
        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is incremented before the request is sent, and onFailure and onCancelled
                // decrement it for this tag. For example, a failed request for page 3 leaves the
                // counter at 2, so the next pull-up asks for page 3 again.
                loginUser = Utils.getLoginUser();
                page++;
                HashMap<String, String> params = new HashMap<>();
                params.put("page", page + "");
                params.put("game_type", "recommend");
                params.put("promote_id", channelId);
                // The last argument comes back as method_Type in netWorkCallback and selects the
                // append branch.
                HttpCom.POST(NetRequestURL.getOpenTable, netWorkCallback, params, "getLoadMoreOpenTableList");
            }
        });
        // The error layout is shown only after a refresh returned no items, so a tap reruns the
        // page-1 request.
        layoutError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
    }

    /**
     * Every refresh path, whether first load, pull-down, error tap or login event, comes through
     * here. The parameters match the load-more request except that page is reset to 1.
     */
    private void myLastDayOpenRefreshData() {
        //加载本地用户数据
        loginUser = Utils.getLoginUser();
        page = 1;
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("game_type", "recommend");
        params.put("promote_id", channelId);
        HttpCom.POST(NetRequestURL.getOpenTable, netWorkCallback, params, "getOpenTableList");
    }

    private void initData() {
        myLastDayOpenRefreshData();
    }

    /**
     * page and channelId are instance fields set when the fragment is constructed, so the promote
     * id is read once and reused by every request. page holds the number of the last requested
     * page.
     */
    int page = 1;
    String channelId = Utils.getPromoteId();
    private void initView() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        lastDayRec.setLayoutManager(mLinearLayoutManager);
        lastdayAdapter = new OptenTableLastdayAdapter();
        lastDayRec.setAdapter(lastdayAdapter);
        smart.setRefreshHeader(new ClassicsHeader(getActivity()));
        smart.setRefreshFooter(new MyRefreshFooter(getActivity()));
    }

    /**
     * Handles replies for both request tags. The two switch statements below run one after the
     * other, but each matches only one tag, so each reply is handled once.
     */
    NetWorkCallback netWorkCallback = new NetWorkCallback() {
        @Override
        public void onSuccess(String result, String method_Type) {
            switch (method_Type) {
                case "getOpenTableList":
                    // smart is null once onDestroyView has unbound the views, so the spinner is
                    // stopped only while the view still exists.
                    if (smart != null) {
                        smart.finishRefresh();
                    }
                    try {
                        JSONObject obj = new JSONObject(result);
                        // The reply is read as code, msg and data. Only code 200 is parsed
                        // further, and any other code shows msg as a toast without changing
                        // visibility.
                        int code = (int) obj.get("code");
                        String msg = (String) obj.get("msg");
                        if (code == 200) {
                            JSONObject data = obj.optJSONObject("data");
                            ArrayList<DownInfoBean> optenTableBeanList = new ArrayList<>();
                            // Items are read from data.lastdayserverList, and each entry becomes
                            // one DownInfoBean.
                            JSONArray array = data.optJSONArray("lastdayserverList");
                            // The adapter is replaced only when the array has items. With an empty
                            // array the old items stay in the adapter, hidden behind the empty
                            // view shown below.
                            if (array.length() > 0) {
                                for (int i = 0; i < array.length(); i++) {
                                    //这里是该应用的每个信息
                                    DownInfoBean optenTableBean = new DownInfoBean();
                                    optenTableBean.area_id = array.optJSONObject(i).optInt("id");
                                    optenTableBean.game_id = array.optJSONObject(i).optString("game_id");
                                    optenTableBean.area_name = array.optJSONObject(i).optString("name");
                                    optenTableBean.describe = array.optJSONObject(i).optString("describe");
                                    optenTableBean.starttime = array.optJSONObject(i).optString("starttime");
                                    optenTableBean.icon = array.optJSONObject(i).optString("icon");
                                    optenTableBean.type_name = array.optJSONObject(i).optString("typename");
                                    optenTableBean.down_url = array.optJSONObject(i).optString("fileurl");//下载地址
                                    optenTableBean.game_name = array.optJSONObject(i).optString("gamename");
                                    // starttime is read a second time, here as a number through
                                    // optLong.
                                    optenTableBean.mstarttime = array.optJSONObject(i).optLong("starttime");
                                    optenTableBean.game_url = array.optJSONObject(i).optString("game_url");
                                    optenTableBean.discount = array.optJSONObject(i).optString("discount");
                                    optenTableBean.coupon_count = array.optJSONObject(i).optInt("coupon_count");


                                    // optJSONArray yields null for a missing or non-array field,
                                    // which the checks below turn into an empty list, so key_tag
                                    // and special_tag are always set to a list.
                                    JSONArray keyTagArr = array.optJSONObject(i).optJSONArray("key_tag");
                                    JSONArray tagArr = array.optJSONObject(i).optJSONArray("tag");
                                    ArrayList<String> keyTag = new ArrayList<>();
                                    if (keyTagArr != null) {
                                        if (keyTagArr.length() > 0) {
                                            for (int j = 0; j < array.optJSONObject(i).optJSONArray("key_tag").length(); j++) {
                                                keyTag.add(array.optJSONObject(i).optJSONArray("key_tag").optString(j));
                                            }
                                        }
                                    }
                                    ArrayList<String> tag = new ArrayList<>();
                                    if (tagArr != null) {
                                        if (tagArr.length() > 0) {
                                            for (int j = 0; j < array.optJSONObject(i).optJSONArray("tag").length(); j++) {
                                                tag.add(array.optJSONObject(i).optJSONArray("tag").optString(j));
                                            }
                                        }
                                    }
                                    optenTableBean.key_tag = keyTag;
                                    optenTableBean.special_tag = tag;

                                    optenTableBeanList.add(optenTableBean);
                                }
                                lastdayAdapter.setNewData(optenTableBeanList);
                            }
                            // This break leaves only the first switch; the second switch then runs
                            // but does not match this tag. It skips the visibility changes when
                            // the view or the activity is gone.
                            if (smart == null || getActivity() == null) {
                                break;
                            }
                            // For example, an empty lastdayserverList hides the refresh layout and
                            // shows the error layout with the no-server image and text, while one
                            // or more items show the list again.
                            if (optenTableBeanList.size() != 0) {
                                smart.setVisibility(View.VISIBLE);
                                layoutError.setVisibility(View.GONE);
                            } else {
                                smart.setVisibility(View.GONE);
                                layoutError.setVisibility(View.VISIBLE);
                                ivNoImage.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.icon_no_opentable));
                                tvError.setText("暂无新服");
                            }

                        } else {
                            CommonUtils.showToast(msg + "");
                        }
                    } catch (JSONException e) {
                        // A parse error is printed and shown as a toast; the refresh spinner was
                        // already stopped above.
                        e.printStackTrace();
                        CommonUtils.showToast(e.toString());
                    }
                    break;
            }
            switch (method_Type) {
                case "getLoadMoreOpenTableList":
                    // The footer is stopped before parsing, so it ends even when parsing throws.
                    if (smart != null) {
                        smart.finishLoadMore();
                    }
                    try {
                        JSONObject obj = new JSONObject(result);
                        int code = (int) obj.get("code");
                        String msg = (String) obj.get("msg");
                        if (code == 200) {
                            JSONObject data = obj.optJSONObject("data");
                            ArrayList<DownInfoBean> newList = new ArrayList<>();
                            JSONArray array = data.optJSONArray("lastdayserverList");
                            // An empty page shows a no-more toast and leaves page incremented, so
                            // the next pull-up asks for the page after it.
                            if (array.length() > 0) {
                                for (int i = 0; i < array.length(); i++) {
                                    //这里是该应用的每个信息
                                    DownInfoBean optenTableBean = new DownInfoBean();
                                    optenTableBean.area_id = array.optJSONObject(i).optInt("id");
                                    optenTableBean.game_id = array.optJSONObject(i).optString("game_id");
                                    optenTableBean.area_name = array.optJSONObject(i).optString("name");
                                    optenTableBean.describe = array.optJSONObject(i).optString("describe");
                                    optenTableBean.starttime = array.optJSONObject(i).optString("starttime");
                                    optenTableBean.icon = array.optJSONObject(i).optString("icon");
                                    optenTableBean.type_name = array.optJSONObject(i).optString("typename");
                                    optenTableBean.down_url = array.optJSONObject(i).optString("fileurl");//下载地址
                                    optenTableBean.game_name = array.optJSONObject(i).optString("gamename");
                                    optenTableBean.mstarttime = array.optJSONObject(i).optLong("starttime");
                                    optenTableBean.game_url = array.optJSONObject(i).optString("game_url");
                                    optenTableBean.discount = array.optJSONObject(i).optString("discount");
                                    optenTableBean.coupon_count = array.optJSONObject(i).optInt("coupon_count");

                                    JSONArray keyTagArr = array.optJSONObject(i).optJSONArray("key_tag");
                                    JSONArray tagArr = array.optJSONObject(i).optJSONArray("tag");
                                    ArrayList<String> keyTag = new ArrayList<>();
                                    if (keyTagArr != null) {
                                        if (keyTagArr.length() > 0) {
                                            for (int j = 0; j < array.optJSONObject(i).optJSONArray("key_tag").length(); j++) {
                                                keyTag.add(array.optJSONObject(i).optJSONArray("key_tag").optString(j));
                                            }
                                        }
                                    }

                                    ArrayList<String> tag = new ArrayList<>();
                                    if (tagArr != null) {
                                        if (tagArr.length() > 0) {
                                            for (int j = 0; j < array.optJSONObject(i).optJSONArray("tag").length(); j++) {
                                                tag.add(array.optJSONObject(i).optJSONArray("tag").optString(j));
                                            }
                                        }
                                    }
                                    optenTableBean.key_tag = keyTag;
                                    optenTableBean.special_tag = tag;

                                    newList.add(optenTableBean);
                                }
                                if (lastdayAdapter != null) {
                                    // addData appends after the existing items, unlike setNewData
                                    // in the refresh branch.
                                    lastdayAdapter.addData(newList);
                                }
                            } else {
                                CommonUtils.showToast("没有更多了~");
                            }
                        } else {
                            CommonUtils.showToast("" + msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        CommonUtils.showToast(e.toString());
                    }
                    break;
            }
        }

        @Override
        public void onFailure(String result, String method_Type) {
            // Only load-more requests advance page, so only they roll it back; a failed refresh
            // leaves page at 1.
            if ("getLoadMoreOpenTableList".equals(method_Type)) {
                page--;
            }
            // Whichever request failed, both the refresh and the load-more indicators are stopped.
            if (smart != null) {
                smart.finishRefresh();
                smart.finishLoadMore();
            }
        }

        @Override
        public void onCancelled(Callback.CancelledException result, String method_Type) {
            // A cancelled load-more undoes its increment exactly as a failure does.
            if ("getLoadMoreOpenTableList".equals(method_Type)) {
                page--;
            }
            if (smart != null) {
                smart.finishRefresh();
                smart.finishLoadMore();
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Runs on the main thread for each login-state event while the fragment is registered. The
     * event value is only logged, and the list always reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void handleEvent(EventBusForIsLoginData data) {
        LogUtils.d(TAG, "----接收到是否登陆的状态" + data.getObject());
        myLastDayOpenRefreshData();
    }

    /**
     * Unregistering here pairs with the registration in onCreateView, so a destroyed view receives
     * no further login events.
     */
    @Override
    public void onDestroyView() {
        //注销订阅者
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onDestroyView();
        // After this call, smart, layoutError and the other view fields are null, and
        // netWorkCallback's null checks on smart rely on that.
        unbinder.unbind();
    }
}
