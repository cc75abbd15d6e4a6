/*
 * Shows the replies other users made to the signed-in user. Building the view binds the widgets
 * and sets the list adapter. If a user is stored, page 1 is requested at once; otherwise the login
 * screen opens. Responses arrive in the shared callback, which routes on the action string:
 * "replyI" replaces the adapter's rows and switches between the list and the empty view, while
 * "replyILoadMore" appends rows. The refresh layout's listeners are given this fragment, whose
 * callback, adapter and page fields are public.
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
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.activity.message.adapter.ReplyToMyAdapter;

import app.comment.ui.ReplyListLayoutManager;
import app.comment.ui.ReplyToMyLoadListener;
import app.util2.AuthUtils;
import app.util2.CommonUtils;
import app.util2.ErrorCodeHandler;
import callback.ResultCallback;
import model.ReplyToMyBean;
import model.UserInfo;
import network.ApiUrls;
import network.NetKit;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 回复我的
 */
public class ReplyToMyFragment extends Fragment {

    /**
     * These view fields are set when ButterKnife binds in onCreateView and set back to null by
     * unbind in onDestroyView. That is why the callback checks smartReplyToMy for null before
     * touching any view.
     */
    @BindView(R.id.rec_reply_to_my)
    public RecyclerView recReplyToMy;
    @BindView(R.id.smart_reply_to_my)
    public RefreshViewLayout smartReplyToMy;
    // 标注
    public String tag = ReplyToMyFragment.class.getSimpleName();

    @BindView(R.id.layout_error)
    public RelativeLayout layoutError;
    /**
     * Its rows are replaced by setNewData on a "replyI" response and extended by addData on a
     * "replyILoadMore" response.
     */
    public ReplyToMyAdapter adapter;
    /**
     * Holds the binding returned by ButterKnife.bind, kept only so onDestroyView can release it.
     */
    private Unbinder unbinder;

    /**
     * Current page number, set to 1 before the first request. onFailure lowers it by one when it
     * is above 1, e.g. a failing page 3 leaves 2, while a failing page 1 stays 1.
     */
    public int page = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null root means the layout root is not attached here and its layout_
        // attributes are not resolved against the container.
        View view = inflater.inflate(R.layout.fragment_reply_to_my_layout, null);
        // Must run before the lines below, which use recReplyToMy and the other bound fields.
        unbinder = ButterKnife.bind(this, view);
        ReplyListLayoutManager replyListLayoutManager = new ReplyListLayoutManager(getActivity());
        recReplyToMy.setLayoutManager(replyListLayoutManager);
        adapter = new ReplyToMyAdapter();
        recReplyToMy.setAdapter(adapter);

        UserInfo userInfo = AuthUtils.getUser();
        // A null user means nobody is signed in, so no request is made and the list stays empty.
        if (null != userInfo) {
            page = 1;
            HashMap<String, String> params = new HashMap<>();
            params.put("token", userInfo.token);
            // The page parameter is sent as the string "1", matching the reset of page just above.
            params.put("page", "" + 1);
            // The "replyI" action tag makes onSuccess2 take the replace branch for this response.
            NetKit.post2(ApiUrls.REPLY_TO_ME, callback, params, "replyI");
        } else {
            startActivity(new Intent(getActivity(), LoginVerActivity.class));
        }

        // Both listeners are attached even when no user is signed in. Each is a separate instance
        // holding this fragment.
        smartReplyToMy.refreshListener = new ReplyToMyLoadListener(this);
        smartReplyToMy.setOnLoadMoreListener(new ReplyToMyLoadListener(this));
        return view;
    }

    public ResultCallback callback = new ResultCallback() {


        @Override
        public void onFinish2() {
            // The view may already be destroyed when a response finishes, leaving the bound fields
            // null.
            if (null != smartReplyToMy) {
                smartReplyToMy.finishRefresh();
                smartReplyToMy.finishLoadMore();
            }
        }


        @Override
        public void onSuccess2(String response, String action) {
            // The raw response is logged before the null check, so it is logged even after the
            // view is gone.
            CommonUtils.logDebug(tag, response + "");
            if (null == smartReplyToMy)
                return;

            // Any action other than the two handled here is ignored after logging.
            if (action.equals("replyI")) {
                if (null != smartReplyToMy)
                    smartReplyToMy.finishRefresh();

                try {
                    // A body that is not valid JSON throws JSONException, which is only printed,
                    // so the list stays as it was.
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject data = jsonObject.optJSONObject("data");
                    // A missing "data" object is replaced by an empty one, so the reads below
                    // yield 0 instead of failing.
                    if (null == data) data = new JSONObject();


                    int total = data.optInt("total");
                    int num = data.optInt("page");

                    // Only a handled code of exactly 200 updates the list. Any other code leaves
                    // the rows as they are.
                    int code = ErrorCodeHandler.handleCode(jsonObject.optInt("code"));
                    if (code == 200) {
                        JSONArray list = data.optJSONArray("list");
                        ArrayList<ReplyToMyBean> replyToMyBeans = new ArrayList<>();
                        // Each element is copied field by field. Missing ints become 0 and missing
                        // strings become "". For example, {"id":"15","support":3} gives itemId
                        // "15", support 3, isLike 0 and content "". Note the renamed keys: "state"
                        // goes to overruleState, "overrule" to overruleContent and "mid" to
                        // remark.
                        for (int i = 0; i < list.length(); i++) {
                            ReplyToMyBean replyToMyBean = new ReplyToMyBean();
                            replyToMyBean.gameId = list.optJSONObject(i).optInt("game_id");
                            replyToMyBean.content = list.optJSONObject(i).optString("content");
                            replyToMyBean.nickname = list.optJSONObject(i).optString("nickname");
                            replyToMyBean.portrait = list.optJSONObject(i).optString("portrait");
                            replyToMyBean.username = list.optJSONObject(i).optString("username");
                            replyToMyBean.createtime = list.optJSONObject(i).optString("createtime");
                            replyToMyBean.itemId = list.optJSONObject(i).optString("id");
                            replyToMyBean.parentContent = list.optJSONObject(i).optString("parent_content");
                            replyToMyBean.support = list.optJSONObject(i).optInt("support");
                            replyToMyBean.createtimeUnix = list.optJSONObject(i).optInt("createtime_unix");
                            replyToMyBean.isLike = list.optJSONObject(i).optInt("is_like");
                            replyToMyBean.pid = list.optJSONObject(i).optString("pid");
                            replyToMyBean.isRead = list.optJSONObject(i).optInt("is_read");
                            replyToMyBean.currentLevel = list.optJSONObject(i).optInt("current_level");

                            replyToMyBean.overruleState = list.optJSONObject(i).optInt("state");

                            replyToMyBean.overruleContent = list.optJSONObject(i).optString("overrule");
                            replyToMyBean.remark = list.optJSONObject(i).optString("mid");
                            replyToMyBeans.add(replyToMyBean);
                        }

                        // An empty first page shows layoutError and hides the whole refresh layout
                        // instead of an empty list.
                        if (replyToMyBeans.size() > 0) {
                            layoutError.setVisibility(View.GONE);
                            smartReplyToMy.setVisibility(View.VISIBLE);
                        } else {
                            layoutError.setVisibility(View.VISIBLE);
                            smartReplyToMy.setVisibility(View.GONE);
                        }
                        // Replaces all earlier rows, even with an empty list, so stale rows are
                        // cleared.
                        adapter.setNewData(replyToMyBeans);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (action.equals("replyILoadMore")) {
                // Load-more responses parse the same shape as the first page, but add rows instead
                // of replacing them.
                if (null != smartReplyToMy)
                    smartReplyToMy.finishLoadMore();

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject data = jsonObject.optJSONObject("data");
                    if (null == data) data = new JSONObject();


                    int total = data.optInt("total");
                    int num = data.optInt("page");

                    // As in the first-page branch, only a handled code of 200 changes the list.
                    int code = ErrorCodeHandler.handleCode(jsonObject.optInt("code"));
                    if (code == 200) {
                        JSONArray list = data.optJSONArray("list");
                        ArrayList<ReplyToMyBean> replyToMyBeans = new ArrayList<>();
                        for (int i = 0; i < list.length(); i++) {
                            ReplyToMyBean replyToMyBean = new ReplyToMyBean();
                            replyToMyBean.gameId = list.optJSONObject(i).optInt("game_id");
                            replyToMyBean.content = list.optJSONObject(i).optString("content");
                            replyToMyBean.nickname = list.optJSONObject(i).optString("nickname");
                            replyToMyBean.portrait = list.optJSONObject(i).optString("portrait");
                            replyToMyBean.username = list.optJSONObject(i).optString("username");
                            replyToMyBean.createtime = list.optJSONObject(i).optString("createtime");
                            replyToMyBean.itemId = list.optJSONObject(i).optString("id");
                            replyToMyBean.parentContent = list.optJSONObject(i).optString("parent_content");
                            replyToMyBean.support = list.optJSONObject(i).optInt("support");
                            replyToMyBean.createtimeUnix = list.optJSONObject(i).optInt("createtime_unix");
                            replyToMyBean.isLike = list.optJSONObject(i).optInt("is_like");
                            replyToMyBean.pid = list.optJSONObject(i).optString("pid");
                            replyToMyBean.isRead = list.optJSONObject(i).optInt("is_read");
                            replyToMyBean.currentLevel = list.optJSONObject(i).optInt("current_level");
                            replyToMyBean.overruleState = list.optJSONObject(i).optInt("state");
                            replyToMyBean.overruleContent = list.optJSONObject(i).optString("overrule");
                            replyToMyBean.remark = list.optJSONObject(i).optString("mid");
                            replyToMyBeans.add(replyToMyBean);
                        }

                        // An empty later page keeps the existing rows and the page counter, and
                        // shows a "no more" toast.
                        if (replyToMyBeans.size() > 0) {
                            adapter.addData(replyToMyBeans);
                        } else {
                            CommonUtils.showToast("没有更多了~");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }


        }

        @Override
        public void onFailure(String msg, String action) {
            // Rolls back the page counter for a failed later-page request, so the same page can be
            // asked for again.
            if (page > 1) {
                page--;
            }
            if (null != smartReplyToMy) {
                smartReplyToMy.finishRefresh();
                smartReplyToMy.finishLoadMore();
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields through the binding. A second call throws
        // IllegalStateException, because the binding has already cleared its target.
        unbinder.unbind();
    }
}
