/*
 * Shows a message centre with four summary panels (rebate, official notice, trade and forum-reply
 * messages), each filled from the newest item of its own server list. Every time the screen
 * resumes, onResume posts up to four requests for the signed-in user, each tagged with a string.
 * The network layer hands each reply body to onSuccess2, which branches on that tag, parses the
 * JSON and writes into the views that ButterKnife bound to the annotated fields. Red dots and
 * icons are toggled from a count, read or status flag in the same reply, and initListener makes
 * each panel open its detail screen.
 */
package com.galsavel.gameapp.ui.activity.message;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseTitleBarActivity;

import network.ApiUrls;
import network.NetKit;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util2.AuthUtils;
import app.util2.CommonUtils;
import app.util2.ErrorCodeHandler;
import app.util2.ResourceUtils;
import app.util2.ThrottledClickListener;

import model.ArticleBean;
import model.MessageBean;
import model.NoticeMessage;
import model.UserInfo;

/**
 * 消息通知
 */
public class NewsActivity extends BaseTitleBarActivity {

    /**
     * Tag passed to CommonUtils.logDebug when each raw response body is logged.
     */
    public String logTag = "NewsActivity";
    @BindView(R.id.icon_doc)
    public ImageView iconDoc;
    /**
     * Replaced by a fresh list on every successful notice reply; only its first element is ever
     * displayed.
     */
    public ArrayList<ArticleBean> noticeList;
    @BindView(R.id.tv_notice_title)
    public TextView tvNoticeTitle;
    @BindView(R.id.tv_notice_content)
    public TextView tvNoticeContent;

    /**
     * Rebuilt on every successful trade-message reply; the panel shows only element 0.
     */
    public ArrayList<NoticeMessage> transactionList;
    @BindView(R.id.tv_transaction_title)
    public TextView tvTransactionTitle;
    @BindView(R.id.tv_transaction_content)
    public TextView tvTransactionContent;
    @BindView(R.id.tv_notice_time)
    public TextView tvNoticeTime;
    @BindView(R.id.tv_transaction_time)
    public TextView tvTransactionTime;
    @BindView(R.id.iv_red)
    public ImageView ivRed;
    @BindView(R.id.tv_comment_content)
    public TextView tvCommentContent;
    @BindView(R.id.tv_comment_title)
    public TextView tvCommentTitle;
    /**
     * Bound to the view with id tvDate rather than a comment-named id; the forum-reply branch
     * writes its time-ago text here.
     */
    @BindView(R.id.tvDate)
    public TextView tvCommentTime;
    @BindView(R.id.iv_comment_red)
    public ImageView ivCommentRed;

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.ivRebateDot)
    public ImageView mIvRebateDot;
    @BindView(R.id.tvRebateTime)
    public TextView mTvRebateTime;
    @BindView(R.id.tvRebateTitle)
    public TextView mTvRebateTitle;
    @BindView(R.id.tvRebateContent)
    public TextView mTvRebateContent;
    @BindView(R.id.ll_rebate_notice)
    public LinearLayout mLlRebateNotice;
    @BindView(R.id.ll_offical_notice)
    public LinearLayout llOfficalNotice;
    @BindView(R.id.ll_transaction_notice)
    public LinearLayout llTransactionNotice;
    /**
     * Panel for forum reply messages; its click handler checks the clicked view's id against this
     * one before opening the detail screen.
     */
    @BindView(R.id.ll_transaction_interactive_news)
    public LinearLayout getLlTransactionInteractionNews;


    @Override
    public final int getLayout() {
        return R.layout.activity_news;
    }

    @Override
    public final void initToolbar() {
        // Titles the bound toolbar with the notice-centre string through the base class helper.
        setupTitleBar(mToolbar, getString(R.string.notice_center));
    }

    @Override
    public final void initView(){

    }

    /**
     * Loading happens in onResume instead, so the panels refresh each time the user returns from a
     * detail screen.
     */
    @Override
    public final void initData() {
    }

    /**
     * A failed request changes nothing on screen, so panels keep their layout defaults or the
     * values from the last successful reply.
     */
    @Override
    public final void onFailure(String requestCode,String errorInfo){

    }

    /**
     * Dispatches each reply by the tag given in onResume. Each branch checks the mapped code
     * against 200 before reading data. On any other code the panel is left untouched, except in
     * the rebate branch, which shows the empty-state title.
     */
    @Override
    public final void onSuccess2(String response, String onRequestTag) {
        if ("REBATE_NOTICE".equals(onRequestTag)) {
            CommonUtils.logDebug(logTag, "获取返利通知：" + response);
            try {
                JSONObject jsonObject = new JSONObject(response);
                int code = jsonObject.optInt("code");
                // The raw code is mapped by ErrorCodeHandler first, and only a mapped value of 200
                // counts as success.
                final int result = ErrorCodeHandler.handleCode(code);
                if (result == 200) {
                    JSONObject dataObj = jsonObject.optJSONObject("data");
                    if (dataObj != null) {
                        MessageBean item = new MessageBean();
                        item.id = dataObj.optInt("id");
                        // handle_time is read as a long and passed to formatTimeAgo as its decimal
                        // string, whereas the notice and trade branches first convert a date-time
                        // string to a timestamp.
                        item.handleTime = dataObj.optLong("handle_time");
                        item.redStatus = dataObj.optInt("red_status");
                        item.message = dataObj.optString("str");
                        mTvRebateTitle.setText(ResourceUtils.getString2(R.string.rebate_back_title_hint));
                        mTvRebateContent.setText(item.message);
                        String timeAgo = CommonUtils.formatTimeAgo(String.valueOf(item.handleTime));
                        mTvRebateTime.setText(timeAgo);
                        // A red_status of 2 shows the unread dot; any other value, including a
                        // missing field read as 0, hides it.
                        if (item.redStatus == 2) {
                            mIvRebateDot.setVisibility(View.VISIBLE);
                        } else {
                            mIvRebateDot.setVisibility(View.GONE);
                        }
                    } else {
                        // Missing data and a non-200 code both leave the content and time as they
                        // were and only replace the title with the empty-state text (No messages
                        // yet).
                        mTvRebateTitle.setText("暂无消息~");
                    }
                } else {
                    mTvRebateTitle.setText("暂无消息~");
                }
            } catch (Exception e) {
                // This branch catches every exception, so an error in parsing or in a helper
                // prints a trace and leaves whatever views were already set.
                e.printStackTrace();
            }
        } else if ("noticeList".equals(onRequestTag)) {
            CommonUtils.logDebug(logTag, "获取公告：" + response);
            try {
                JSONObject jsonObject = new JSONObject(response);

                int code = jsonObject.optInt("code");
                final int result = ErrorCodeHandler.handleCode(code);

                if (result == 200) {
                    JSONObject object = jsonObject.optJSONObject("data");
                    // An absent data object or list falls back to an empty container, so the loop
                    // runs zero times and the empty-state title is shown.
                    if (object == null) object = new JSONObject();
                    JSONArray listArr = object.optJSONArray("list");
                    if (listArr == null) listArr = new JSONArray();
                    noticeList = new ArrayList<>();
                    // Every entry is copied into an ArticleBean, including the field read under
                    // the key hearf as written, though only the first is displayed.
                    for (int i = 0; i < listArr.length(); i++) {
                        ArticleBean bean = new ArticleBean();
                        bean.setId(listArr.optJSONObject(i).optInt("id"));
                        bean.setTitle(listArr.optJSONObject(i).optString("title"));
                        bean.setContent(listArr.optJSONObject(i).optString("content"));
                        bean.setHearf(listArr.optJSONObject(i).optString("hearf"));
                        bean.setCreatetime(listArr.optJSONObject(i).optString("createtime"));
                        noticeList.add(bean);
                    }
                    if (noticeList.size() > 0) {
                        ArticleBean bean = noticeList.get(0);

                        // A date-time that cannot be parsed leaves the old time text, but because
                        // the exception is caught here the title and content below are still set.
                        try {
                            String timeAgo = CommonUtils.formatTimeAgo(CommonUtils.
                                    dateTimeToTimestamp("" + bean.getCreatetime()));
                            tvNoticeTime.setText(timeAgo);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }


                        tvNoticeTitle.setText(bean.getTitle());
                        tvNoticeContent.setText(bean.getContent());
                    }else {
                        tvNoticeTitle.setText("暂无消息~");
                    }

                    // The icon follows the reply's count field rather than the list size: a count
                    // of 3 with an empty list still shows it, and a count of 0 or a missing count
                    // hides it.
                    int count = object.optInt("count");
                    //count>0
                    if (count > 0) {
                        iconDoc.setVisibility(View.VISIBLE);
                    } else {
                        iconDoc.setVisibility(View.GONE);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (onRequestTag.equals("messageList")) {
            CommonUtils.logDebug(logTag, "获取的玩家交易消息：" + response);
            try {
                JSONObject jsonObject = new JSONObject(response);

                int code = jsonObject.optInt("code");
                final int result = ErrorCodeHandler.handleCode(code);

                if (result == 200) {
                    JSONObject object = jsonObject.optJSONObject("data");
                    if (object == null) object = new JSONObject();
                    JSONArray listArr = object.optJSONArray("list");
                    if (listArr == null) listArr = new JSONArray();
                    transactionList = new ArrayList<>();
                    // Each entry becomes a NoticeMessage with type, status and user id, but the
                    // panel uses only the first entry's message, time and type.
                    for (int i = 0; i < listArr.length(); i++) {
                        NoticeMessage bean = new NoticeMessage();
                        bean.setId(listArr.optJSONObject(i).optInt("id"));
                        bean.setCreatetime(listArr.optJSONObject(i).optString("createtime"));
                        bean.setType(listArr.optJSONObject(i).optInt("type"));
                        bean.setStatus(listArr.optJSONObject(i).optInt("status"));
                        bean.setUser_id(listArr.optJSONObject(i).optInt("user_id"));
                        bean.setMessage(listArr.optJSONObject(i).optString("message"));

                        transactionList.add(bean);
                    }
                    if (transactionList.size() > 0) {
                        NoticeMessage item = transactionList.get(0);
                        tvTransactionContent.setText(item.getMessage());
                        try {
                            String timeAgo = CommonUtils.formatTimeAgo(CommonUtils.
                                    dateTimeToTimestamp("" + item.getCreatetime()));
                            tvTransactionTime.setText(timeAgo);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // The type code picks the title. For example, type 2 gives bought
                        // successfully and type 9 gives trade failed; a type not listed here, such
                        // as 5, leaves the title text unchanged.
                        switch (item.getType()) {
                            case 1:
                                tvTransactionTitle.setText("卖出成功");
                                break;
                            case 2:
                                tvTransactionTitle.setText("买入成功");
                                break;
                            case 3:
                                tvTransactionTitle.setText("审核成功");
                                break;
                            case 4:
                                tvTransactionTitle.setText("审核失败");
                                break;
                            case 8:
                                tvTransactionTitle.setText("退款申请");
                                break;
                            case 9:
                                tvTransactionTitle.setText("交易失败");
                                break;
                            case 30:
                                tvTransactionTitle.setText("已拒绝");
                                break;
                            case 31:
                                tvTransactionTitle.setText("已打款");
                                break;
                        }
                    }else {
                        tvTransactionTitle.setText("暂无消息~");
                    }
                    // As with notices, the red dot depends on count, not on how many entries were
                    // parsed.
                    int count = object.optInt("count");
                    //count>0

                    if (count > 0) {
                        ivRed.setVisibility(View.VISIBLE);
                    } else {
                        ivRed.setVisibility(View.GONE);
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (onRequestTag.equals("forumReadList")) {
            CommonUtils.logDebug(logTag, "互动消息：" + response);
            try {
                JSONObject jsonObject = new JSONObject(response);

                int code = jsonObject.optInt("code");
                final int result = ErrorCodeHandler.handleCode(code);
                String msg = jsonObject.optString("msg");

                JSONObject object = jsonObject.optJSONObject("data");
                if (object == null) object = new JSONObject();
                if (result == 200) {

                    int total = object.optInt("total");
                    int page = object.optInt("page");

                    // is_read sits on data, not on a list entry. A value of 0 hides the reply dot
                    // below, and any other value shows it.
                    int isRead = object.optInt("is_read");
                    JSONArray listArr = object.optJSONArray("list");
                    if (listArr == null) listArr = new JSONArray();
                    // Only entry 0 is shown, as nickname, a colon, then content; with no entries
                    // only the title changes to the empty-state text.
                    if (listArr.length() > 0) {
                        JSONObject item = listArr.optJSONObject(0);

                        int gameId = item.optInt("game_id");
                        String username = item.optString("username");
                        String nickname = item.optString("nickname");

                        String portrait = item.optString("portrait");
                        String content = item.optString("content");
                        String pid = item.optString("pid");
                        int support = item.optInt("support");
                        String createTime = item.optString("createtime");
                        // Read as an int and passed to formatTimeAgo as its decimal string, the
                        // same way the rebate branch passes handle_time.
                        int createTimeUnix = item.optInt("createtime_unix");
                        int id = item.optInt("id");

                        int isLike = item.optInt("is_like");
                        String parentContent = item.optString("parent_content");

                        tvCommentContent.setText(nickname + ":" + content);
                        tvCommentTitle.setText("回复我");
                        tvCommentTime.setText(CommonUtils.formatTimeAgo("" + createTimeUnix));
                        // Visibility is only ever set to VISIBLE here; the empty-state path does
                        // not touch it.
                        tvCommentContent.setVisibility(View.VISIBLE);

                        if (isRead == 0) {
                            ivCommentRed.setVisibility(View.GONE);
                        } else {
                            ivCommentRed.setVisibility(View.VISIBLE);
                        }
                    }else {
                        tvCommentTitle.setText("暂无消息~");
                    }


                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onFinish2() {

    }

    /**
     * When the listener reports a rapid click, three panels show a toast (Do not click
     * repeatedly), while the interactive panel ignores it silently.
     */
    @Override
    public final void initListener() {
        mLlRebateNotice.setOnClickListener(new ThrottledClickListener() {
            @Override
            public final void onValidClick(View v) {
                startActivity(new Intent(NewsActivity.this, RebateNoticeActivity.class));
            }

            @Override
            public final void onRapidClick() {
                CommonUtils.showToast("请勿重复点击~");
            }
        });

        llOfficalNotice.setOnClickListener(new ThrottledClickListener() {
            @Override
            public final void onRapidClick() {
                CommonUtils.showToast("请勿重复点击~");
            }

            @Override
            public final void onValidClick(View v) {
                startActivity(new Intent(NewsActivity.this, OfficalNoficeActivity.class));
            }
        });

        llTransactionNotice.setOnClickListener(new ThrottledClickListener() {
            @Override
            public final void onRapidClick() {
                CommonUtils.showToast("请勿重复点击~");
            }

            @Override
            public final void onValidClick(View v) {
                startActivity(new Intent(NewsActivity.this, TransactionNoficeActivity.class));
            }
        });

        getLlTransactionInteractionNews.setOnClickListener(new ThrottledClickListener() {
            @Override
            public final void onRapidClick() {

            }

            @Override
            public final void onValidClick(View v) {
                // The id always matches because this listener is attached only to the interactive
                // panel; the default branch does nothing.
                switch (v.getId()) {
                    case R.id.ll_transaction_interactive_news:
                        startActivity(new Intent(NewsActivity.this, InteractiveNewsActivity.class));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public final void onResume() {
        super.onResume();
        // With no signed-in user no request is sent, and every panel keeps what it already showed.
        UserInfo userInfo = AuthUtils.getUser();
        if (userInfo != null) {
            // params1 carries page 1 and is shared by the notice and trade requests; the forum and
            // rebate requests send only the token.
            HashMap<String, String> params1 = new HashMap<>(2);
            params1.put("token", userInfo.token);
            params1.put("page", "1");
            //公告
            NetKit.post2(ApiUrls.NOTICE_LIST, this, params1, "noticeList");
            //请求交易消息
            NetKit.post2(ApiUrls.MESSAGE_LIST, this, params1, "messageList");
            //互动消息
            HashMap<String, String> params2 = new HashMap<>(1);
            params2.put("token", userInfo.token);
            NetKit.post2(ApiUrls.FORUM_READLIST, this, params2, "forumReadList");
            //返利消息
            HashMap<String, String> params3 = new HashMap<>(1);
            params3.put("token", userInfo.token);
            NetKit.post2(ApiUrls.REBATE_NOTICE, this, params3, "REBATE_NOTICE");

        }


    }
}
