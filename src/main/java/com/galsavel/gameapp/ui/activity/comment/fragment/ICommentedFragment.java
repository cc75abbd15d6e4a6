/*
 * Lists the logged-in user's own replies. onCreateView inflates and binds the layout, installs the
 * adapter, and, if a user is logged in, requests page 1 of the replies endpoint with the token,
 * otherwise it opens the login screen. Every response arrives at the callback field, which picks a
 * branch by tag: iReply replaces the list and toggles the empty layout, iReplyLoadMore appends.
 * Refresh and load-more listeners receive this fragment; onDestroyView unbinds the views, and the
 * callback's null checks keep late responses from touching them.
 */
package com.galsavel.gameapp.ui.activity.comment.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.comment.adapter.ICommentedAdapter;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;

import network.ApiUrls;
import network.NetKit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.comment.ui.CommentListLayoutManager;
import app.comment.ui.CommentedLoadListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util2.ErrorCodeHandler;
import app.util2.CommonUtils;
import app.util2.AuthUtils;

import model.UserInfo;
import model.CommentBean2;

import callback.ResultCallback;

public class ICommentedFragment extends Fragment {
    /**
     * Page of the replies endpoint; onCreateView sets it to 1 and onFailure steps it back after a
     * failed later page.
     */
    public int page = 1;
    @BindView(R.id.rec_i_commented)
    public RecyclerView recICommented;
    @BindView(R.id.smart_i_commented)
    public RefreshViewLayout smartICommented;
    @BindView(R.id.layout_error)
    public RelativeLayout layoutError;
    public ICommentedAdapter commentedAdapter;
    /**
     * Log tag; the callback's own tag parameter hides it, hence ICommentedFragment.this.tag in
     * onSuccess2.
     */
    public String tag = "ICommentedFragment";
    private Unbinder unbinder;

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the layout's root layout_ attributes have no parent
        // to produce LayoutParams from.
        View view = inflater.inflate(R.layout.fragment_i_commented_my_layout, null);
        // Binding has to come before recICommented is used; the Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        recICommented.setLayoutManager(new CommentListLayoutManager(getActivity()));
        commentedAdapter = new ICommentedAdapter();
        recICommented.setAdapter(commentedAdapter);

        UserInfo info = AuthUtils.getUser();
        if (info != null) {
            page = 1;
            HashMap<String, String> params = new HashMap<>();
            // Sent as the literal 1, matching the page reset just above.
            params.put("page", "1");
            params.put("token", info.token);
            NetKit.post2(ApiUrls.MY_REPLIES, callback, params, "iReply");
        } else {
            startActivity(new Intent(getActivity(), LoginVerActivity.class));
        }

        // Separate CommentedLoadListener instances serve refresh and load-more, each holding this
        // fragment.
        smartICommented.refreshListener = new CommentedLoadListener(this);
        smartICommented.setOnLoadMoreListener(new CommentedLoadListener(this));
        return view;
    }

    /**
     * Shared by every request this fragment makes; the tag passed to NetKit.post2 selects the
     * branch in onSuccess2, and other tags are ignored.
     */
    public ResultCallback callback = new ResultCallback() {
        @Override
        public final void onSuccess2(String result, String tag) {
            CommonUtils.logDebug(ICommentedFragment.this.tag, result);
            if (tag.equals("iReply")) {
                // Refresh ends before parsing, so the indicator stops even when the body fails to
                // parse.
                if (smartICommented != null) {
                    smartICommented.finishRefresh();
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = ErrorCodeHandler.handleCode(jsonObject.optInt("code"));
                    // layoutError, smartICommented and recICommented are cleared together on
                    // unbind, so a non-null layoutError means the views used below are still
                    // bound.
                    if (code == 200 && layoutError != null) {
                        JSONObject dataObj = jsonObject.optJSONObject("data");
                        int total = dataObj.optInt("total");
                        int currentPage = dataObj.optInt("page");
                        JSONArray list = dataObj.optJSONArray("list");
                        List<CommentBean2> datas = new ArrayList<>();
                        // Each row copies server keys into CommentBean2; state maps to
                        // overruleState, overrule to overruleContent and mid to extra.
                        for (int i = 0; i < list.length(); i++) {
                            CommentBean2 bean = new CommentBean2();
                            bean.gameId = list.optJSONObject(i).optInt("game_id");
                            bean.content = list.optJSONObject(i).optString("content");
                            bean.nickname = list.optJSONObject(i).optString("nickname");
                            bean.portrait = list.optJSONObject(i).optString("portrait");
                            bean.username = list.optJSONObject(i).optString("username");
                            bean.createtime = list.optJSONObject(i).optString("createtime");
                            bean.id = list.optJSONObject(i).optString("id");
                            bean.parentContent = list.optJSONObject(i).optString("parent_content");
                            bean.support = list.optJSONObject(i).optInt("support");
                            bean.createtimeUnix = list.optJSONObject(i).optInt("createtime_unix");
                            bean.isLike = list.optJSONObject(i).optInt("is_like");
                            bean.pid = list.optJSONObject(i).optString("pid");
                            bean.isRead = list.optJSONObject(i).optInt("is_read");
                            bean.currentLevel = list.optJSONObject(i).optInt("current_level");
                            bean.overruleState = list.optJSONObject(i).optInt("state");
                            bean.overruleContent = list.optJSONObject(i).optString("overrule");
                            bean.extra = list.optJSONObject(i).optString("mid");
                            bean.pid = list.optJSONObject(i).optString("pid");
                            datas.add(bean);
                        }
                        // An empty result shows the error layout and hides the list; any rows
                        // reverse that.
                        if (datas.size() > 0){
                            layoutError.setVisibility(View.GONE);
                            smartICommented.setVisibility(View.VISIBLE);
                        }else {
                            layoutError.setVisibility(View.VISIBLE);
                            smartICommented.setVisibility(View.GONE);
                        }

                        // Replaces the adapter's rows, so a refresh drops earlier pages.
                        commentedAdapter.setNewData(datas);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (tag.equals("iReplyLoadMore")) {
                if (smartICommented != null) {
                    smartICommented.finishLoadMore();
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = ErrorCodeHandler.handleCode(jsonObject.optInt("code"));
                    if (code == 200) {
                        JSONObject dataObj = jsonObject.optJSONObject("data");
                        int total = dataObj.optInt("total");
                        int currentPage = dataObj.optInt("page");
                        JSONArray list = dataObj.optJSONArray("list");
                        List<CommentBean2> datas = new ArrayList<>();
                        for (int i = 0; i < list.length(); i++) {
                            CommentBean2 bean = new CommentBean2();
                            bean.gameId = list.optJSONObject(i).optInt("game_id");
                            bean.content = list.optJSONObject(i).optString("content");
                            bean.nickname = list.optJSONObject(i).optString("nickname");
                            bean.portrait = list.optJSONObject(i).optString("portrait");
                            bean.username = list.optJSONObject(i).optString("username");
                            bean.createtime = list.optJSONObject(i).optString("createtime");
                            bean.id = list.optJSONObject(i).optString("id");
                            bean.parentContent = list.optJSONObject(i).optString("parent_content");
                            bean.support = list.optJSONObject(i).optInt("support");
                            bean.createtimeUnix = list.optJSONObject(i).optInt("createtime_unix");
                            bean.isLike = list.optJSONObject(i).optInt("is_like");
                            bean.pid = list.optJSONObject(i).optString("pid");
                            bean.isRead = list.optJSONObject(i).optInt("is_read");
                            bean.currentLevel = list.optJSONObject(i).optInt("current_level");
                            bean.overruleState = list.optJSONObject(i).optInt("state");
                            bean.overruleContent = list.optJSONObject(i).optString("overrule");
                            bean.extra = list.optJSONObject(i).optString("mid");
                            bean.pid = list.optJSONObject(i).optString("pid");
                            datas.add(bean);
                        }
                        // An empty page only shows a toast; addData still runs with the empty
                        // list, and page is left unchanged.
                        if (datas.size() <= 0) {
                            CommonUtils.showToast("没有更多了~");
                        }
                        // Appends after the existing rows without touching the empty or error
                        // layout.
                        commentedAdapter.addData(datas);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public final void onFinish2() {
            if (smartICommented != null) {
                smartICommented.finishRefresh();
                smartICommented.finishLoadMore();
            }
        }

        @Override
        public final void onFailure(String result, String tag) {
            // Undoes a page increment so a retry asks for the same page, e.g. a failed page 3
            // leaves page at 2; page 1 stays 1.
            if (page > 1) {
                page--;
            }
            if (smartICommented != null) {
                smartICommented.finishRefresh();
                smartICommented.finishLoadMore();
            }
        }
    };

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Unbinds once and drops the Unbinder, since a second unbind on the same binding throws.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }

    }

}
