/*
 * Fills the details tab of a game page: welfare and rebate texts, feature introduction,
 * screenshots, a guess-you-like row and the latest forum comments. onCreateView binds the views,
 * sets up layout managers and the guess-you-like adapter, and registers with EventBus. bindGame
 * must follow it, because it writes to those views at once and requests the guess-you-like list.
 * onResume requests the first page of comments on each resume, and a KeyValueHolder event repeats
 * the guess-you-like request. All answers go through dataCallback, which dispatches on the request
 * tag and drops them once the view is gone.
 */
package com.galsavel.gameapp.ui.activity.game.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util2.StringHelper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.comment.adapter.GameCommentAdapter;
import com.galsavel.gameapp.ui.activity.game.adapter.GameInfoAdapter;
import com.galsavel.gameapp.ui.activity.game.adapter.GuessYouLikeAdapter;
import com.galsavel.gameapp.ui.views.FolderTextView;
import com.galsavel.gameapp.ui.views.ScrollRecyclerView;
import com.galsavel.gameapp.ui.views.ScrollTextView;

import network.ApiUrls;
import network.NetKit;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util2.CommonUtils;
import app.util2.AuthUtils;

import model.CommentBean;
import model.UserInfo;
import model.GameDetailsBean;
import model.GuessYouLikeBean;

import callback.ResultCallback;

import app.channel.ChannelManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import app.model2.KeyValueHolder;

import com.galsavel.gameapp.ui.activity.transaction.NonScrollLayoutManager;

/**
 * 游戏详情页
 * 详情
 */
@SuppressLint("ValidFragment")
public class GameInfoFragment extends Fragment implements View.OnClickListener {
    /**
     * Set in onCreateView and used in onDestroyView to null the bound view fields.
     */
    public Unbinder unbinder;
    @BindView(R.id.details_features)
    public ExpandableTextView detailsFeatures;
    @BindView(R.id.tv_details_features)
    public ScrollTextView tvDetailsFeatures;
    @BindView(R.id.ll_details)
    public LinearLayout ll_details;
    @BindView(R.id.tv_like)
    public TextView tvLike;
    @BindView(R.id.details_screenshot)
    public ScrollRecyclerView detailsScreenshot_rec;
    @BindView(R.id.details_like)
    public ScrollRecyclerView detailsLike;
    @BindView(R.id.onlineWelfare)
    public TextView onlineWelfare;//在线福利标签
    @BindView(R.id.onlineWelfareContent)
    public FolderTextView onlineWelfareContent;//在线福利内容
    @BindView(R.id.rechargeRebate)
    public TextView rechargeRebate;//充值返利
    @BindView(R.id.rechargeRebateContent)
    public FolderTextView rechargeRebateContent;//充值返利内容
    @BindView(R.id.details_comment)
    public ScrollRecyclerView detailsComment;//最新评论

    /**
     * Created in onCreateView. gameMayLike answers replace its items in place rather than swapping
     * the adapter.
     */
    public GuessYouLikeAdapter guessLikeAdapter;
    public String logTag = "DetailsFragment";
    /**
     * Set only by the one-argument constructor. It is sent with the comment request and with the
     * event-driven guess-you-like request.
     */
    public String gameId;
    /**
     * Read from ChannelManager in bindGame and reused by handleEvent, so it is null until bindGame
     * has run.
     */
    public String promoteId;

    /**
     * A fragment recreated by the system goes through the no-argument constructor, which leaves
     * gameId null.
     */
    @SuppressLint("ValidFragment")
    public GameInfoFragment(String gameId) {
        this.gameId = gameId;
    }

    public GameInfoFragment() {
    }

    /**
     * Must be called after onCreateView, because it writes to bound views directly and the answer
     * to its request fills guessLikeAdapter.
     */
    public void bindGame(GameDetailsBean game) {
        ChannelManager cm = ChannelManager.getInstance();
        promoteId = cm.getPromoteId();
        //在线福利标签：有数据就显示否则隐藏
        onlineWelfare.setVisibility(TextUtils.isEmpty(game.getOnline_welfare()) ? View.GONE : View.VISIBLE);
        // Each label and its content follow one rule: both are gone when the text is null or
        // empty. For example, an empty rebate string hides both rebate views.
        onlineWelfareContent.setVisibility(TextUtils.isEmpty(game.getOnline_welfare()) ? View.GONE : View.VISIBLE);
        //充值返利标签：有数据就显示否则隐藏
        rechargeRebate.setVisibility(TextUtils.isEmpty(game.getRecharge_rebate()) ? View.GONE : View.VISIBLE);
        rechargeRebateContent.setVisibility(TextUtils.isEmpty(game.getRecharge_rebate()) ? View.GONE : View.VISIBLE);
        //在线福利
        onlineWelfareContent.setText(game.getOnline_welfare());
        //充值返利
        rechargeRebateContent.setText(game.getRecharge_rebate());

        //游戏特色
        detailsFeatures.setContent(game.getIntroduction());
        // getIntroduction and getScreenshot must both be non-null here, since their length and
        // size are read. An empty introduction hides both the feature title and the feature text.
        if (game.getIntroduction().length() <= 0) {
            tvDetailsFeatures.setVisibility(View.GONE);
            detailsFeatures.setVisibility(View.GONE);
        }
        //加载截图
        if (game.getScreenshot().size() > 0) {
            // A new adapter is built from the screenshot list on each call; with no screenshots,
            // the list is hidden instead.
            GameInfoAdapter detailsScreenshotRecAdapter = new GameInfoAdapter(getActivity(), game.getScreenshot());
            detailsScreenshot_rec.setAdapter(detailsScreenshotRecAdapter);
            detailsScreenshot_rec.setVisibility(View.VISIBLE);
        } else {
            detailsScreenshot_rec.setVisibility(View.GONE);
        }
        //是否登录
        AuthUtils.getUser();
        {
            //猜你喜欢
            HashMap<String, String> like = new HashMap<>();
            // promote_id comes from the channel manager and game_id from the bean, e.g. id 42 is
            // sent as "42".
            like.put("promote_id", promoteId);
            like.put("game_id", game.getId() + "");
            NetKit.post2(ApiUrls.GAME_MAY_LIKE, dataCallback, like, "gameMayLike");
        }
    }

    /**
     * Runs on the main thread for each KeyValueHolder posted to the default EventBus while this
     * fragment is registered; the event's tag is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(KeyValueHolder kv) {
        CommonUtils.logDebug(logTag, "detailsAct----接收到是否登陆的状态" + kv.tag);
        //是否登录
        AuthUtils.getUser();
        {
            //猜你喜欢
            HashMap<String, String> like = new HashMap<>();
            // Built from fields rather than a bean: gameId from the constructor and the promoteId
            // stored by the last bindGame.
            like.put("promote_id", promoteId);
            like.put("game_id", gameId + "");
            NetKit.post2(ApiUrls.GAME_MAY_LIKE, dataCallback, like, "gameMayLike");
        }
    }

    /**
     * Shared by the guess-you-like and comment requests. Failures and finish events are ignored,
     * leaving the views as they were.
     */
    public ResultCallback dataCallback = new ResultCallback() {
        @Override
        public void onFailure(String urlTag, String exception) {
        }

        @Override
        public void onSuccess2(String data, String urlTag) {
            CommonUtils.logDebug(logTag, data);
            // After onDestroyView, getView returns null and the bound fields are nulled, so later
            // answers stop here. The raw data is still logged above.
            if (getView() == null) {
                return;
            }
            if (urlTag.equals("gameMayLike")) {
                StringHelper.logResponse("详情页：猜你喜欢:", data, logTag);
                try {
                    JSONObject object = new JSONObject(data);
                    int code = object.optInt("code");
                    String msg = object.optString("msg");
                    // Code 200 with a non-empty data.list replaces the row. An empty or missing
                    // list leaves the old items and tvLike as they are, and any other code shows
                    // the server's msg as a toast.
                    if (code == 200) {
                        ArrayList<GuessYouLikeBean> datas = new ArrayList<>();
                        JSONObject result = object.optJSONObject("data");
                        JSONArray jarr = result.optJSONArray("list");
                        if (jarr != null && jarr.length() > 0) {
                            for (int i = 0; i < jarr.length(); i++) {
                                GuessYouLikeBean bean = new GuessYouLikeBean();
                                int id = jarr.optJSONObject(i).optInt("id");
                                String name = jarr.optJSONObject(i).optString("name");
                                String icon = jarr.optJSONObject(i).optString("icon");
                                String url = jarr.optJSONObject(i).optString("url");
                                String discount = jarr.optJSONObject(i).optString("discount");
                                bean.id = id;
                                bean.name = name;
                                bean.icon = icon;
                                bean.url = url;
                                // The discount text is kept in extra, which DiscountClickListener
                                // shows in its popup.
                                bean.extra = discount;
                                datas.add(bean);
                            }
                            if (datas.size() <= 0) {
                                tvLike.setVisibility(View.GONE);
                            } else {
                                tvLike.setVisibility(View.VISIBLE);
                            }
                            // The adapter's own list is cleared and refilled, then the whole row
                            // is redrawn.
                            guessLikeAdapter.items.clear();
                            guessLikeAdapter.items.addAll(datas);
                            guessLikeAdapter.notifyDataSetChanged();
                        }
                    } else {
                        CommonUtils.showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            //最新评论
            if (urlTag.equals("forumlist")) {
                CommonUtils.logDebug(logTag, "评论列表数据：" + data);
                try {
                    JSONObject object = new JSONObject(data);
                    int code = object.optInt("code");
                    if (code == 200) {
                        JSONArray jarr = object.optJSONArray("data");
                        // Comments are read from data as a plain array. A null or empty array
                        // leaves the previous comment adapter in place.
                        if (jarr != null && jarr.length() > 0) {
                            ArrayList<CommentBean> list = new ArrayList<>();
                            //最多取前五条数据
                            for (int i = 0; i < jarr.length(); i++) {
                                JSONObject jsonObject;
                                // Indices 0 to 4 are kept and later entries are skipped, so eight
                                // comments give a list of five.
                                if (i <= 4) {
                                    jsonObject = jarr.optJSONObject(i);
                                    CommentBean cb = new CommentBean();
                                    cb.gameId = jsonObject.optString("game_id");
                                    cb.commentId = jsonObject.optString("id");
                                    cb.userName = jsonObject.optString("username");
                                    cb.avatar = jsonObject.optString("portrait");
                                    cb.createTime = jsonObject.optString("createtime");
                                    cb.content = jsonObject.optString("content");
                                    cb.praiseCount = jsonObject.optInt("support");
                                    cb.replyCount = jsonObject.optInt("reply_count");
                                    cb.createTimeUnix = jsonObject.optInt("createtime_unix");
                                    cb.isPraise = jsonObject.optInt("is_like");
                                    cb.nickname = jsonObject.optString("nickname");
                                    list.add(cb);
                                }
                            }
                            // A new adapter replaces the old one on each answer, and onResume
                            // repeats the request on every resume.
                            detailsComment.setAdapter(new GameCommentAdapter(list));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFinish2() {
        }
    };

    // 初始化布局
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gamedetails, null);
        unbinder = ButterKnife.bind(this, view);
        // The check avoids registering twice, which EventBus rejects with an exception, for
        // instance when the view is created again for the same fragment.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        NonScrollLayoutManager screenshotLayoutManager = new NonScrollLayoutManager(getActivity());
        detailsScreenshot_rec.setLayoutManager(screenshotLayoutManager);
        // The guess-you-like row scrolls horizontally, while the comment list below uses a
        // vertical manager.
        LinearLayoutManager likeLayoutManger = new LinearLayoutManager(getContext().getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        detailsLike.setLayoutManager(likeLayoutManger);
        detailsComment.setLayoutManager(new LinearLayoutManager(getContext()));
        // Created here, before bindGame or handleEvent can send gameMayLike, whose answer fills
        // this adapter.
        guessLikeAdapter = new GuessYouLikeAdapter(getActivity());
        detailsLike.setAdapter(guessLikeAdapter);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregistering before unbind stops handleEvent from sending requests once the views are
        // released.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
        // Nulls all bound fields; network responses that arrive later are dropped in dataCallback.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        // Runs on every resume, so the comment list is reloaded each time the page comes back to
        // the front.
        super.onResume();
        //论坛最新评论
        HashMap<String, String> forumlist = new HashMap<>();
        UserInfo user = AuthUtils.getUser();
        // A logged-in user adds the token and goes to the logged-in endpoint; otherwise only
        // game_id and page 1 go to the public list.
        if (user != null) {
            forumlist.put("token", user.token);
            forumlist.put("game_id", gameId);
            forumlist.put("page", "1");
            NetKit.post2(ApiUrls.FORUM_LIST_LOGGED_IN, dataCallback, forumlist, "forumlist");
        } else {
            forumlist.put("game_id", gameId);
            forumlist.put("page", "1");
            NetKit.post2(ApiUrls.FORUM_LIST, dataCallback, forumlist, "forumlist");
        }
    }

    @Override
    public void onClick(View v) {
    }
}
