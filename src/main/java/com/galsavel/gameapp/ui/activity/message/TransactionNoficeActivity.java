/*
 * Shows the signed-in user's transaction notices in a pull-to-refresh list. onCreate binds the
 * views, reads the current user and posts the first-page request tagged "messageList", or opens
 * the login screen when no user is stored. httpCallback routes each reply by its tag:
 * "messageList" rebuilds the adapter and switches between the list and the error layout, while
 * "messageListLoadMore" appends to the existing adapter. The page counter and adapter are public
 * fields kept across callbacks, and the refresh and load-more listeners are each given this
 * activity.
 */
package com.galsavel.gameapp.ui.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivity;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.activity.message.adapter.TransactionNoficeAdapter;

import network.ApiUrls;
import network.NetKit;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util2.ErrorCodeHandler;
import app.util2.AuthUtils;
import app.util2.CommonUtils;
import app.util2.StatusBarUtils;

import model.UserInfo;
import model.NoticeMessage;

import app.notice.RebateLayoutManager;
import app.notice.TransactionNoticeBackListener;
import app.notice.TransactionNoticeLoadListener;

import callback.ResultCallback;

public class TransactionNoficeActivity extends BaseActivity {
    public String TAG = "TransactionNoficeActivity";
    @BindView(R.id.status_bar)
    public View statusBar;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_table_title)
    public TextView tvTableTitle;
    @BindView(R.id.iv_table_right)
    public ImageView ivTableRight;
    @BindView(R.id.recycler_transaction)
    public RecyclerView recyclerTransaction;
    @BindView(R.id.smart_transaction)
    public RefreshViewLayout smartTransaction;
    @BindView(R.id.tv_error)
    public TextView tvError;
    @BindView(R.id.ll_notfiy)
    public LinearLayout llNotfiy;
    @BindView(R.id.layout_error)
    public RelativeLayout layoutError;

    public UserInfo currentUser;
    /**
     * Current page number; onFailure moves it back one step when it is above 1, so it stays at 1
     * or more. The first request in onCreate sends page "1" literally rather than reading this
     * field.
     */
    public int page = 1;

    /**
     * Only defers to BaseActivity; the list is not reloaded when the screen resumes.
     */
    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_nofice);
        // Must follow setContentView, because binding looks the views up in the inflated layout
        // through TransactionNoficeActivity_ViewBinding. Without it every annotated field used
        // below is null and the next line throws NullPointerException.
        ButterKnife.bind(this);
        //设置标题
        tvTableTitle.setText("交易通知");
        //状态栏适配
        StatusBarUtils.fitStatusBar(this, statusBar);
        // The RecyclerView needs a layout manager before it can display the adapter that
        // httpCallback sets later.
        RebateLayoutManager mLayoutManager = new RebateLayoutManager(this);
        recyclerTransaction.setLayoutManager(mLayoutManager);

        //获取玩家信息
        currentUser = AuthUtils.getUser();
        if (currentUser != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("token", currentUser.token);
            params.put("page", "1");//第几页
            // The "messageList" tag comes back as type in httpCallback.onSuccess2 and selects the
            // branch that replaces the adapter.
            NetKit.post2(ApiUrls.MESSAGE_LIST, httpCallback, params, "messageList");
        } else {
            // Without a stored user no request is sent. This activity is not finished, so it stays
            // behind the login screen, and the listeners below are still registered.
            startActivity(new Intent(TransactionNoficeActivity.this, LoginVerActivity.class));
        }
        //注册点击事件
        ivBack.setOnClickListener(new TransactionNoticeBackListener(this));
        //注册刷新与加载监听
        smartTransaction.refreshListener = new TransactionNoticeLoadListener(this);
        // Refresh and load-more use two separate listener instances, each holding this activity.
        smartTransaction.setOnLoadMoreListener(new TransactionNoticeLoadListener(this));
    }

    /**
     * Handles replies from NetKit.post2. The type string passed with each request picks the switch
     * case, and any other tag is ignored.
     */
    public ResultCallback httpCallback = new ResultCallback() {
        @Override
        public void onSuccess2(String data, String type) {
            CommonUtils.logDebug(TAG, "获取的玩家交易消息：" + data);
            switch (type) {
                case "messageList":
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        // Only a handled code of 200 updates the list. Any other code skips
                        // parsing and leaves closing the indicators to onFailure or onFinish2.
                        int codes = ErrorCodeHandler.handleCode(jsonObject.optInt("code"));
                        if (codes == 200) {
                            JSONObject object = jsonObject.optJSONObject("data");
                            // A missing data object or list falls back to an empty one, so such a
                            // reply is treated like an empty page and shows the error layout.
                            if (object == null) object = new JSONObject();
                            JSONArray array = object.optJSONArray("list");
                            if (array == null) array = new JSONArray();
                            ArrayList<NoticeMessage> messages = new ArrayList<>();
                            for (int i = 0; i < array.length(); i++) {
                                NoticeMessage noticeMessage = new NoticeMessage();
                                noticeMessage.setId(array.optJSONObject(i).optInt("id"));
                                noticeMessage.setCreatetime(array.optJSONObject(i).optString("createtime"));
                                noticeMessage.setType(array.optJSONObject(i).optInt("type"));
                                noticeMessage.setStatus(array.optJSONObject(i).optInt("status"));
                                noticeMessage.setUser_id(array.optJSONObject(i).optInt("user_id"));
                                noticeMessage.setMessage(array.optJSONObject(i).optString("message"));
                                messages.add(noticeMessage);
                            }
                            // Example: a list of 3 entries hides layoutError and shows the refresh
                            // layout. An empty list does the reverse, so the empty state is shown
                            // in place of the list.
                            if (messages.size() > 0) {
                                layoutError.setVisibility(View.GONE);
                                smartTransaction.setVisibility(View.VISIBLE);
                            } else {
                                layoutError.setVisibility(View.VISIBLE);
                                smartTransaction.setVisibility(View.GONE);
                            }
                            // A new adapter replaces the old one on each first-page reply, so rows
                            // appended by earlier load-more replies are dropped.
                            adapter = new TransactionNoficeAdapter(messages);
                            recyclerTransaction.setAdapter(adapter);
                            if (smartTransaction != null) {
                                smartTransaction.finishRefresh();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Load-more reply: parses the same fields as the first page but appends them
                // instead of replacing the adapter.
                case "messageListLoadMore":
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int codes = ErrorCodeHandler.handleCode(jsonObject.optInt("code"));
                        if (codes == 200) {
                            JSONObject object = jsonObject.optJSONObject("data");
                            if (object == null) object = new JSONObject();
                            JSONArray array = object.optJSONArray("list");
                            if (array == null) array = new JSONArray();
                            ArrayList<NoticeMessage> messages = new ArrayList<>();
                            for (int i = 0; i < array.length(); i++) {
                                NoticeMessage noticeMessage = new NoticeMessage();
                                noticeMessage.setId(array.optJSONObject(i).optInt("id"));
                                noticeMessage.setCreatetime(array.optJSONObject(i).optString("createtime"));
                                noticeMessage.setType(array.optJSONObject(i).optInt("type"));
                                noticeMessage.setStatus(array.optJSONObject(i).optInt("status"));
                                noticeMessage.setUser_id(array.optJSONObject(i).optInt("user_id"));
                                noticeMessage.setMessage(array.optJSONObject(i).optString("message"));
                                messages.add(noticeMessage);
                            }
                            // An empty page only shows a toast; finishLoadMore below still runs.
                            if (messages.size() <= 0) {
                                CommonUtils.showToast("没有更多了~");
                            }
                            // Appends only if a first-page reply has built the adapter; otherwise
                            // the parsed rows are discarded.
                            if (adapter != null) {
                                adapter.addData(messages);
                            }
                            if (smartTransaction != null) {
                                smartTransaction.finishLoadMore();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailure(String errorMessage, String type) {
            // Steps the counter back one while keeping it at 1 or above: 3 becomes 2, but 1 stays
            // 1.
            if (page > 1) {
                page--;
            }
            // Both indicators are closed because the failed request may have been either a refresh
            // or a load-more.
            if (smartTransaction != null) {
                smartTransaction.finishRefresh();
                smartTransaction.finishLoadMore();
            }
        }

        @Override
        public void onFinish2() {
            // Closes both indicators whatever the outcome. The null check covers a callback that
            // arrives after the bindings have been cleared.
            if (smartTransaction != null) {
                smartTransaction.finishRefresh();
                smartTransaction.finishLoadMore();
            }
        }
    };
    /**
     * Built by the first-page reply and null until then, which is why the load-more branch checks
     * it. It is declared after httpCallback, but the callback reads it only when invoked, so the
     * order has no effect.
     */
    public TransactionNoficeAdapter adapter;
}
