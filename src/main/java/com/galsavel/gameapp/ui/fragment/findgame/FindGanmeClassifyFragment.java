/*
 * Shows the game category list in a two-column RecyclerView with pull-to-refresh and load-more,
 * filled from a JSON reply from the server. onCreateView binds the views, sets up the list, calls
 * loadClassify and then attaches the refresh and retry listeners. The reply comes back through the
 * shared callback field, which checks the request tag: a "getClassify" reply builds a fresh
 * ClassifyAdapter, and a "getLoadMoreClassify" reply appends to the adapter already in place.
 * Error paths and onFinish2 stop the refresh and load-more indicators. The view fields are null
 * after onDestroyView, so the callback checks them before touching any view.
 */
package com.galsavel.gameapp.ui.fragment.findgame;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.util2.StringHelper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.fragment.findgame.adapter.ClassifyAdapter;

import app.fragment.listener.ClassifyRefreshListener;
import app.fragment.listener.ClassifyRetryClickListener;
import app.fragment.listener.TwoColumnLayoutManager;

import app.util2.CommonUtils;

import callback.ResultCallback;

import model.ClassifyBean;

import network.ApiUrls;
import network.NetKit;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FindGanmeClassifyFragment extends Fragment {
    @BindView(R.id.findgame_fenlei_rec)
    public RecyclerView findgameFenleiRec;
    @BindView(R.id.findgame_fenlei_smart)
    public RefreshViewLayout findgameFenleiSmart;
    @BindView(R.id.layout_error)
    public RelativeLayout layoutError;
    public String tag = FindGanmeClassifyFragment.class.getSimpleName();
    public final static int defaultFlag = 0;
    public ClassifyAdapter adapter;
    public int page = 1;
    public Unbinder unbinder;

    public ResultCallback callback = new ResultCallback() {
        @Override
        public void onSuccess2(String response, String requestTag) {
            CommonUtils.logDebug(FindGanmeClassifyFragment.this.tag, response + "");
            // The request tag decides whether a reply replaces the list or extends it; replies
            // with any other tag are only logged.
            if (requestTag.equals("getClassify")) {
                String msg = null;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // get throws JSONException when "code" is missing, which sends control to the
                    // catch block while msg is still null; only 200 counts as success, and any
                    // other code shows the server's msg.
                    int code = (int) jsonObject.get("code");
                    msg = jsonObject.optString("msg");
                    if (code == 200) {
                        JSONArray array = jsonObject.optJSONArray("data");
                        ArrayList<ClassifyBean> list = new ArrayList<>();
                        // An empty data array changes nothing on screen, and the previous adapter
                        // stays in place.
                        if (array.length() > 0) {
                            for (int i = 0; i < array.length(); i++) {
                                ClassifyBean classifyBean = new ClassifyBean();
                                // getInt and getString throw on a missing field, so one incomplete
                                // item abandons the whole reply and the list keeps its previous
                                // adapter.
                                classifyBean.classId = array.optJSONObject(i).getInt("id");
                                classifyBean.icon = array.optJSONObject(i).getString("icon");
                                classifyBean.name = array.optJSONObject(i).getString("name");
                                classifyBean.count = array.optJSONObject(i).getInt("num");

                                list.add(classifyBean);
                            }
                            if (list.size() <= 0) {
                                CommonUtils.showToast("分类，暂无数据~");
                            }

                            // A new adapter replaces whatever was shown, so earlier pages are
                            // dropped; the RecyclerView may already have been unbound, hence the
                            // null check.
                            adapter = new ClassifyAdapter(list);
                            if (findgameFenleiRec != null) {
                                findgameFenleiRec.setAdapter(adapter);
                            }
                        }
                    } else {
                        if (findgameFenleiSmart != null) {
                            findgameFenleiSmart.finishRefresh();
                            findgameFenleiSmart.finishLoadMore();
                        }

                        CommonUtils.showToast(msg);
                    }
                } catch (JSONException e) {
                    if (findgameFenleiSmart != null) {
                        findgameFenleiSmart.finishRefresh();
                        findgameFenleiSmart.finishLoadMore();
                    }
                    // msg is still null here if the reply failed to parse before "msg" was read.
                    CommonUtils.showToast(msg);
                    e.printStackTrace();
                }
            } else if (requestTag.equals("getLoadMoreClassify")) {
                String msg = null;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = (int) jsonObject.get("code");
                    msg = jsonObject.optString("msg");
                    if (code == 200) {
                        JSONArray array = jsonObject.optJSONArray("data");
                        ArrayList<ClassifyBean> list = new ArrayList<>();
                        if (array.length() > 0) {
                            for (int i = 0; i < array.length(); i++) {
                                ClassifyBean classifyBean = new ClassifyBean();
                                classifyBean.classId = array.optJSONObject(i).getInt("id");
                                classifyBean.icon = array.optJSONObject(i).getString("icon");
                                classifyBean.name = array.optJSONObject(i).getString("name");
                                classifyBean.count = array.optJSONObject(i).getInt("num");

                                list.add(classifyBean);
                            }
                            // Appends to the adapter built by the last getClassify reply, so that
                            // reply must have arrived first.
                            adapter.addData(list);
                        } else {
                            // An empty page on load-more means there is nothing further, and a
                            // toast says so.
                            CommonUtils.showToast("已经到底了~");
                        }
                    } else {
                        if (findgameFenleiSmart != null) {
                            findgameFenleiSmart.finishRefresh();
                            findgameFenleiSmart.finishLoadMore();
                        }

                        CommonUtils.showToast(msg);
                    }
                } catch (JSONException e) {
                    if (findgameFenleiSmart != null) {
                        findgameFenleiSmart.finishRefresh();
                        findgameFenleiSmart.finishLoadMore();
                    }
                    CommonUtils.showToast(msg);
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFinish2() {
            // The layout field is null once the view has been unbound, so the indicators are only
            // stopped while the view exists.
            if (findgameFenleiSmart != null) {
                findgameFenleiSmart.finishRefresh();
                findgameFenleiSmart.finishLoadMore();
            }
        }

        @Override
        public void onFailure(String msg, String requestTag) {
            // Failures show no message; they only stop the indicators.
            if (findgameFenleiSmart != null) {
                findgameFenleiSmart.finishRefresh();
                findgameFenleiSmart.finishLoadMore();
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_findgame_fenlei, null);
        // Fills the @BindView fields through FindGanmeClassifyFragment_ViewBinding; the Unbinder
        // is kept so onDestroyView can clear them again.
        unbinder = ButterKnife.bind(this, rootView);

        // The layout manager is set before loadClassify, so the adapter built from the reply has a
        // layout to render into.
        TwoColumnLayoutManager twoColumnLayoutManager = new TwoColumnLayoutManager(getActivity());
        findgameFenleiRec.setLayoutManager(twoColumnLayoutManager);//设置布局方式
        //关闭Item变更动画
        ((SimpleItemAnimator) findgameFenleiRec.getItemAnimator()).setSupportsChangeAnimations(false);
        // 加载分类列表数据
        loadClassify(1);

        // Refresh is wired by assigning the public refreshListener field and load-more through its
        // setter; each gets its own ClassifyRefreshListener holding this fragment.
        findgameFenleiSmart.refreshListener = new ClassifyRefreshListener(this);
        findgameFenleiSmart.setOnLoadMoreListener(new ClassifyRefreshListener(this));

        // Tapping the error layout hands the retry to ClassifyRetryClickListener.
        layoutError.setOnClickListener(new ClassifyRetryClickListener(this));
        return rootView;
    }

    /**
     * 加载分类列表数据
     *
     * @param flag
     */
    public void loadClassify(int flag) {
        // Posts page 1 tagged "getClassify", so the reply goes down callback's replace-the-adapter
        // branch.
        HashMap params = StringHelper.mapOf("page", "1");
        NetKit.post2(ApiUrls.GAME_CLASSIFY, callback, params, "getClassify");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null; calling it a second time would throw
        // IllegalStateException from the binding.
        unbinder.unbind();
    }
}
