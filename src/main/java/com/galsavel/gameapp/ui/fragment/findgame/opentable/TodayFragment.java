/*
 * Shows the game servers opening today in a pull-to-refresh list fed by one paged POST endpoint.
 * Creating the view binds the widgets, registers for login events, installs the adapter with its
 * refresh header and footer, and then requests page 1. Pull-down, a tap on the error layout and
 * each login event also restart from page 1, while pull-up asks for the next page. Both kinds of
 * request share one callback, which tells them apart by their method tag, turns each server entry
 * into a DownInfoBean, and then replaces or appends the adapter's rows. The page counter is shared
 * state: load-more raises it before sending, and a failed or cancelled load-more lowers it again.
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
import com.galsavel.gameapp.ui.fragment.findgame.adapter.OptenTableTodayAdapter;
import com.galsavel.gameapp.ui.views.MyRefreshFooter;
import com.galsavel.gameapp.uitls.LogUtils;
import app.util2.CommonUtils;
import com.galsavel.gameapp.uitls.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 开服表-今日新服
 */
public class TodayFragment extends Fragment{

    /**
     * Filled by ButterKnife.bind in onCreateView and set back to null by unbind in onDestroyView,
     * so this and the other bound views are only usable between those two calls.
     */
    @BindView(R.id.today_rec)
    RecyclerView todayRec;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;

    @BindView(R.id.layout_error)
    RelativeLayout layoutError;
    @BindView(R.id.iv_no_image)
    ImageView ivNoImage;
    @BindView(R.id.tv_error)
    TextView tvError;

    private String TAG = "TodayFragment";
    Unbinder unbinder;    //ButterKnife解绑
    private OptenTableTodayAdapter todayAdapter;
    private UserInfoBean loginUser;
    /**
     * Page last requested: a refresh resets it to 1 and each load-more adds 1 before sending.
     */
    int page = 1;
    /**
     * Read once when the fragment object is created, then sent as promote_id with every request
     * from this fragment.
     */
    String channelId = Utils.getPromoteId();

    //创建fragment的View
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_todayopen, null);
        // Must run before initView and initListener, which both use the bound views.
        unbinder = ButterKnife.bind(this, view);
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // onCreateView on the same instance from failing.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        initView();
        // Runs after initView so the adapter and footer exist by the time the response handler
        // writes into them.
        initData();
        initListener();
        return view;
    }

    private void initListener() {
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-down drops the current paging and asks for page 1 again; its success branch
                // replaces the rows.
                myTodayOpenRefreshData();
            }
        });
        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loginUser = Utils.getLoginUser();
                // The increment comes before sending so the request asks for the next page, and
                // onFailure and onCancelled undo it for this tag. For example, after page 1 a
                // pull-up sends page=2; if that fails, page returns to 1 and the next pull-up
                // sends page=2 again.
                page++;
                HashMap<String,String> map = new HashMap<>();
                map.put("page",page+"");
                map.put("game_type","recommend");
                map.put("promote_id",channelId);
                // The tag getLoadMoreOpenTableList routes the reply to the append branch of
                // netWorkCallback rather than the replace branch.
                HttpCom.POST(NetRequestURL.getOpenTable, netWorkCallback,map,"getLoadMoreOpenTableList");
            }
        });
        layoutError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty-state layout retries from page 1.
                initData();
            }
        });
    }

    /**
     * 从第一页重新加载今日新服
     * */
    private void myTodayOpenRefreshData() {
        loginUser = Utils.getLoginUser();
        page = 1;
        HashMap<String,String> map = new HashMap<>();
        map.put("page",page+"");
        map.put("game_type","recommend");
        map.put("promote_id",channelId);
        // Sends the same parameters as load-more except page, and the tag getOpenTableList selects
        // the branch that replaces the adapter rows.
        HttpCom.POST(NetRequestURL.getOpenTable, netWorkCallback,map,"getOpenTableList");
    }

    private void initData() {
        myTodayOpenRefreshData();
    }

    private void initView() {
        // canScrollVertically is overridden to return true in every state, so the list can always
        // scroll vertically.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false){
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        todayRec.setLayoutManager(manager);
        todayAdapter = new OptenTableTodayAdapter();
        todayRec.setAdapter(todayAdapter);

        // The header and footer give the refresh layout its pull-down and pull-up indicators,
        // which the callback closes with finishRefresh and finishLoadMore.
        smart.setRefreshHeader(new ClassicsHeader(getActivity()));
        smart.setRefreshFooter(new MyRefreshFooter(getActivity()));
    }


    @Override
    public void onDestroyView() {
        // Unregistering here matches the registration in onCreateView, so a login event posted
        // after the views are unbound triggers no reload.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
        //fragment生命周期结束时，进行ButterKnife解绑操作
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Runs on the main thread for each login-state event posted while registered, and reloads page
     * 1 whatever the payload is; data.getObject() is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusForIsLoginData data){
        LogUtils.d(TAG, "----接收到是否登陆的状态"+data.getObject());
        myTodayOpenRefreshData();
    }

    /**
     * Shared by every request in this fragment: the method argument is the tag passed to
     * HttpCom.POST and picks the branch that handles the reply.
     */
    NetWorkCallback netWorkCallback = new NetWorkCallback() {
        @Override
        public void onSuccess(String result, String method) {
            if (method.equals("getOpenTableList")){
                LogUtils.d(TAG, "开服表今日新服："+result);
                // The pull-down indicator is stopped before parsing, so it closes even when
                // parsing throws or the code is not 200; the null check covers a reply that
                // arrives after unbind.
                if (smart != null) smart.finishRefresh();
                try {
                    JSONObject json = new JSONObject(result);
                    // json.get throws JSONException when code or msg is absent, and the catch
                    // below turns that into a toast.
                    int code = (int) json.get("code");
                    String msg = (String) json.get("msg");
                    if (code == 200) {
                        JSONObject data = json.optJSONObject("data");
                        List<DownInfoBean> list = new ArrayList<>();
                        JSONArray todayserverList = data.optJSONArray("todayserverList");
                        // Each element of todayserverList becomes one DownInfoBean, and the opt
                        // getters yield 0 or an empty string for absent fields instead of
                        // throwing.
                        if (todayserverList.length() > 0) {
                            for (int i = 0; i < todayserverList.length(); i++) {
                                DownInfoBean infoBean = new DownInfoBean();
                                infoBean.area_id = todayserverList.optJSONObject(i).optInt("id");
                                infoBean.game_id = todayserverList.optJSONObject(i).optString("game_id");
                                infoBean.area_name = todayserverList.optJSONObject(i).optString("name");
                                infoBean.describe = todayserverList.optJSONObject(i).optString("describe");
                                infoBean.starttime = todayserverList.optJSONObject(i).optString("starttime");
                                infoBean.icon = todayserverList.optJSONObject(i).optString("icon");
                                infoBean.type_name = todayserverList.optJSONObject(i).optString("typename");
                                infoBean.down_url = todayserverList.optJSONObject(i).optString("fileurl");
                                infoBean.game_name = todayserverList.optJSONObject(i).optString("gamename");
                                // starttime is read twice, as text for starttime and as a number
                                // for mstarttime; a non-numeric value gives 0 here.
                                infoBean.mstarttime = todayserverList.optJSONObject(i).optLong("starttime");
                                infoBean.game_url = todayserverList.optJSONObject(i).optString("game_url");
                                infoBean.discount = todayserverList.optJSONObject(i).optString("discount");
                                infoBean.coupon_count = todayserverList.optJSONObject(i).optInt("coupon_count");
                                // key_tag and tag are optional arrays; when either is absent or
                                // empty, the bean gets an empty list rather than null.
                                JSONArray tags = todayserverList.optJSONObject(i).optJSONArray("key_tag");
                                JSONArray speciaList = todayserverList.optJSONObject(i).optJSONArray("tag");

                                List<String> tagsList = new ArrayList<>();
                                if (tags != null && tags.length() > 0) {
                                    for (int j = 0; j < todayserverList.optJSONObject(i).optJSONArray("key_tag").length(); j++) {
                                        tagsList.add(todayserverList.optJSONObject(i).optJSONArray("key_tag").optString(j));
                                    }
                                }
                                List<String> specialList = new ArrayList<>();
                                if (speciaList != null && speciaList.length() > 0) {
                                    for (int j = 0; j < todayserverList.optJSONObject(i).optJSONArray("tag").length(); j++) {
                                        specialList.add(todayserverList.optJSONObject(i).optJSONArray("tag").optString(j));
                                    }
                                }
                                infoBean.key_tag = tagsList;
                                infoBean.special_tag = specialList;
                                list.add(infoBean);
                            }
                            // Replaces every row with this page, so a refresh drops any pages that
                            // load-more had appended.
                            todayAdapter.setNewData(list);
                        }
                        // Stops if the views were unbound or the fragment left its activity while
                        // waiting, because the lines below touch views and resources.
                        if (smart == null || getActivity() == null) {
                            return;
                        }
                        // A non-empty page shows the list. An empty one hides it and shows the
                        // error layout with the no-servers image and text, and that layout doubles
                        // as a retry button.
                        if (list.size() > 0) {
                            smart.setVisibility(View.VISIBLE);
                            layoutError.setVisibility(View.GONE);
                        } else {
                            ivNoImage.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.icon_no_opentable));
                            tvError.setText("暂无新服");
                            smart.setVisibility(View.GONE);
                            layoutError.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A non-200 code only shows the server's msg; the rows and their
                        // visibility stay as they were.
                        CommonUtils.showToast(""+msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonUtils.showToast(e.toString());
                }
            }else if (method.equals("getLoadMoreOpenTableList")){
                // The pull-up indicator is closed first, for the same reason as finishRefresh in
                // the refresh branch.
                if (smart != null) smart.finishLoadMore();
                try {
                    JSONObject json = new JSONObject(result);
                    int code = (int) json.get("code");
                    String msg = (String) json.get("msg");
                    if (code == 200) {
                        JSONObject data = json.optJSONObject("data");
                        List<DownInfoBean> list = new ArrayList<>();
                        JSONArray todayserverList = data.optJSONArray("todayserverList");
                        if (todayserverList.length() > 0) {
                            for (int i = 0; i < todayserverList.length(); i++) {
                                DownInfoBean infoBean = new DownInfoBean();
                                infoBean.area_id = todayserverList.optJSONObject(i).optInt("id");
                                infoBean.game_id = todayserverList.optJSONObject(i).optString("game_id");
                                infoBean.area_name = todayserverList.optJSONObject(i).optString("name");
                                infoBean.describe = todayserverList.optJSONObject(i).optString("describe");
                                infoBean.starttime = todayserverList.optJSONObject(i).optString("starttime");
                                infoBean.icon = todayserverList.optJSONObject(i).optString("icon");
                                infoBean.type_name = todayserverList.optJSONObject(i).optString("typename");
                                infoBean.down_url = todayserverList.optJSONObject(i).optString("fileurl");
                                infoBean.game_name = todayserverList.optJSONObject(i).optString("gamename");
                                infoBean.mstarttime = todayserverList.optJSONObject(i).optLong("starttime");
                                infoBean.game_url = todayserverList.optJSONObject(i).optString("game_url");
                                infoBean.discount = todayserverList.optJSONObject(i).optString("discount");
                                infoBean.coupon_count = todayserverList.optJSONObject(i).optInt("coupon_count");
                                JSONArray tags = todayserverList.optJSONObject(i).optJSONArray("key_tag");
                                JSONArray speciaList = todayserverList.optJSONObject(i).optJSONArray("tag");
                                List<String> tagsList = new ArrayList<>();
                                if (tags != null && tags.length() > 0) {
                                    for (int j = 0; j < todayserverList.optJSONObject(i).optJSONArray("key_tag").length(); j++) {
                                        tagsList.add(todayserverList.optJSONObject(i).optJSONArray("key_tag").optString(j));
                                    }
                                }
                                List<String> specialList = new ArrayList<>();
                                if (speciaList != null && speciaList.length() > 0) {
                                    for (int j = 0; j < todayserverList.optJSONObject(i).optJSONArray("tag").length(); j++) {
                                        specialList.add(todayserverList.optJSONObject(i).optJSONArray("tag").optString(j));
                                    }
                                }
                                infoBean.key_tag = tagsList;
                                infoBean.special_tag = specialList;
                                list.add(infoBean);
                            }
                            // Appends to the existing rows instead of replacing them, so page n's
                            // items follow those of page n-1.
                            if (todayAdapter != null) todayAdapter.addData(list);
                        } else {
                            // An empty page is reported as "no more" and the rows are left
                            // unchanged.
                            CommonUtils.showToast("没有更多了~");
                        }
                    } else {
                        CommonUtils.showToast(""+msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonUtils.showToast(e.toString());
                }
            }
        }

        @Override
        public void onFailure(String result, String method) {
            // Undoes the increment from onLoadMore so a retry asks for the same page; a failed
            // refresh needs no rollback because it always sends page 1.
            if ("getLoadMoreOpenTableList".equals(method)) {
                page--;
            }
            // Whichever request failed, both indicators are stopped. No toast is shown and the
            // visible rows are unchanged.
            if (smart != null) {
                smart.finishRefresh();
                smart.finishLoadMore();
            }
        }

        @Override
        public void onCancelled(Callback.CancelledException cex, String method) {
            // Cancellation is handled exactly like failure: the load-more page is rolled back and
            // both indicators are closed.
            if ("getLoadMoreOpenTableList".equals(method)) {
                page--;
            }
            if (smart != null) {
                smart.finishRefresh();
                smart.finishLoadMore();
            }
        }
    };
}
