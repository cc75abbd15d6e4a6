/*
 * Runs a game's detail screen. The game id comes from an intent extra or a deep-link URI, and a
 * detail request goes out, carrying the user's token when logged in. The reply fills the header,
 * counters, tags, discount panel, promo video, the four pager fragments and the download button.
 * The fragments and pager are built on the first reply, and the parsed gameInfo and downloadInfo
 * stay in fields that later replies, click listeners and onResume read. onResume rebinds the
 * download holder, refreshes the download icon and asks for the unread-notice count, while
 * onDestroy releases the video view and download holder and nulls both.
 */
package com.galsavel.gameapp.ui.activity.game;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.model2.KeyValueHolder;

import app.image.ImageLoader;

import diskcache.DiskCacheUsage;

import headers.EmptyRequestHeaders;

import sourceinfo.SourceInfoDatabase;

import app.cache.ProxyConfig;
import videoproxy.VideoProxyServer;

import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.TitleView;
import com.dueeeke.videoplayer.player.VideoView;
import com.google.android.material.appbar.AppBarLayout;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseTitleBarActivity;
import com.galsavel.gameapp.download.DownloadInfo;
import com.galsavel.gameapp.download.DownloadState;
import com.galsavel.gameapp.download.adapter.BaseDownloadViewHolder;
import com.galsavel.gameapp.download.button.DownloadGameInfoButton;
import com.galsavel.gameapp.download.manager.DownloadManager;
import com.galsavel.gameapp.ui.activity.comment.fragment.CommentFragment;
import com.galsavel.gameapp.ui.activity.game.adapter.DetailsLabelAdapter;
import com.galsavel.gameapp.ui.activity.game.fragment.GameActFragment;
import com.galsavel.gameapp.ui.activity.game.fragment.GameInfoFragment;
import com.galsavel.gameapp.ui.activity.game.fragment.TransactionFragment;
import com.galsavel.gameapp.ui.views.GoodsTagGroupView;
import com.galsavel.gameapp.ui.views.GridAutofitLayoutManager;
import com.galsavel.gameapp.ui.views.GridSpacesItemDecoration;
import com.galsavel.gameapp.ui.widget.video.MyCompleteView;
import com.galsavel.gameapp.ui.widget.video.MyErrorView;
import com.galsavel.gameapp.ui.widget.video.MyPrepareView;
import com.galsavel.gameapp.ui.widget.video.MyVideoController;
import com.galsavel.gameapp.ui.widget.video.MyVodControlView;

import naming.CacheNameGenerator;

import app.util.VKeyIdHelper;

import app.listener.GameInfoClickListener;
import app.listener.GameInfoOffsetListener;
import app.listener.GameInfoPageChangeListener;

import player.PlayClickListener;

import app.util2.AnalyticsReporter;
import app.util2.AuthUtils;
import app.util2.CommonUtils;
import app.util2.ErrorCodeHandler;

import com.galsavel.gameapp.uitls.shadow.OtherUtils;

import app.channel.ChannelManager;

import network.ApiUrls;
import network.NetKit;

import model.GameDetailsBean;
import model.LabelCountHolder;
import model.UserInfo;

import comment.CommentViewUtils;

import callback.ResultCallback;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 游戏详情
 */
public class GameInfoActivity extends BaseTitleBarActivity
{

    /**
     * Shows the "starttime" text from the detail reply and is made clickable there; taps go to
     * GameInfoClickListener with code 6.
     */
    public
    @BindView(R.id.tv_open_table_time)
    TextView tvOpenTableTime; //开表时间

    public
    @BindView(R.id.ll_first_and_filling)
    LinearLayout llFirstAndFilling; //首充和续充的牌子

    /**
     * Row for the first-charge rate when the two rates differ; it is hidden when that rate is
     * exactly "10.0", and labelled "当日首充" for is_first 1 or "首充" for is_first 0.
     */
    public
    @BindView(R.id.rl_first_and_filling)
    RelativeLayout rlFirstAndFilling;//首充和续充布局全部显示出来  且首充和续充的折扣不一样以及其中某个是10折
    /**
     * Shown instead of llFirstAndFilling when both rates are the same non-empty string, except
     * with is_first 0 and both rates "10.0".
     */
    public
    @BindView(R.id.rl_first_and_filling_equally)
    RelativeLayout rlFirstAndFillingEqually; //首充和续充的折扣布局（首充和续充一样）
    /**
     * Holds the single shared rate with "折" appended, for example "8.5折".
     */
    public
    @BindView(R.id.tv_first_and_filling_equally)
    TextView tvFirstAndFillingEqually; //首充和续充一样时的折扣

    /**
     * Whole discount area; hidden when is_first is 2, or when is_first is 0 and both rates are
     * "10.0". Taps go to code 10.
     */
    public
    @BindView(R.id.rl_discount)
    RelativeLayout rlDiscount;//当首充和续充折扣都为10的时候该布局消失

    /**
     * Label set to "当日首充" or "首充" depending on is_first being 1 or 0.
     */
    public
    @BindView(R.id.tv_first_and_filling)
    TextView tvFirstAndFilling;

    /**
     * Continued-charge row, hidden when continue_discount is exactly "10.0".
     */
    public
    @BindView(R.id.rl_continue_charge)
    RelativeLayout rlContinueCharge; //续充
    public
    @BindView(R.id.rl_gift)
    RelativeLayout rlGift; //礼包
    public
    @BindView(R.id.rl_coupon)
    RelativeLayout rl_coupon;  //代金券布局
    public
    @BindView(R.id.tv_continue_charge)
    TextView tvContinueCharge; //文字变化的续充
    public
    @BindView(R.id.tv_continue_charge_discount)
    TextView tvContinueChargeDiscount; //续充折扣
    public
    @BindView(R.id.tv_first_charge_discount)
    TextView tvFirstChargeDiscount;//首充折扣
    public
    @BindView(R.id.ll_three_fold)
    LinearLayout ll_three_fold;
    /**
     * State and progress reach this button through DownloadStateCallback, and its red-dot listener
     * calls refreshDownloadIcon.
     */
    public
    @BindView(R.id.game_download_button)
    DownloadGameInfoButton download_button;//游戏详情界面的开始下载按钮
    public
    @BindView(R.id.toolbar_down_btn) //游戏详情界面的下载按钮
    RelativeLayout toolbar_down_btn;
    @BindView(R.id.toolbar_down_image)
    public ImageView toolbar_down_image;
    @BindView(R.id.iv_infinite_receive)
    public ImageView iv_infinite_receive;
    @BindView(R.id.toolbar_msg_btn)
    public
    RelativeLayout toolbar_msg_btn; //游戏详情界面的消息按钮
    @BindView(R.id.toolbar_msg_image)
    public ImageView toolbar_msg_image;
    public
    @BindView(R.id.rl_details_information)
    RelativeLayout rl_details_information;//游戏详情界面的帖子资讯
    public
    @BindView(R.id.rl_details_transaction)
    RelativeLayout rl_details_transaction;//游戏详情界面的交易
    public
    @BindView(R.id.rl_details_details)
    RelativeLayout rl_details_details;//游戏详情界面的详情
    public
    @BindView(R.id.rl_details_activity)
    RelativeLayout rl_details_activity;//游戏详情界面的活动
    public
    @BindView(R.id.tv_details_information)
    TextView tvDetailsInformation; //游戏资讯
    public
    @BindView(R.id.tv_details_transaction)
    TextView tvDetailsTransaction; //游戏交易
    public
    @BindView(R.id.tv_details_dec)
    TextView tvDetailsDec; //游戏详情

    public
    @BindView(R.id.tv_details_activity)
    TextView tvDetailsActivity; //游戏活动

    /**
     * Post-count badge: 42 shows "42", 150 shows "99+", and zero or missing hides it.
     */
    public
    @BindView(R.id.tf_nun_information)
    TextView tfNunInformation; //资讯数量
    public
    @BindView(R.id.tv_num_transaction)
    TextView tvNumTransaction; //交易数量
    /**
     * Gift badge shows the raw count, and zero or missing hides it.
     */
    public
    @BindView(R.id.tv_num_gift)
    TextView tvNumGift; //礼包数量
    public
    @BindView(R.id.text_num_activity)
    TextView textNumActivity; //活动数量
    public
    @BindView(R.id.toolbar_share_welfare_btn)
    RelativeLayout toolbar_share_welfare_btn; // 分享返利按钮
    public
    @BindView(R.id.tab)
    LinearLayout tab;
    public
    @BindView(R.id.tab_subscript_details)
    TextView tabSubscriptDetails;
    public
    @BindView(R.id.tab_subscript_activity)
    TextView tabSubscriptActivity;
    public
    @BindView(R.id.tab_subscript_strategy)
    TextView tabSubscriptStrategy;
    public
    @BindView(R.id.tab_subscript_transaction)
    TextView tabSubscriptTransaction;
    public
    @BindView(R.id.tv_game_name_label)
    TextView tv_game_name_label;
    /**
     * Hidden when the reply has no video_url; otherwise shown, and playVideo starts the clip.
     */
    public
    @BindView(R.id.card_video_container)
    ConstraintLayout mFlVideoContainer;
    /**
     * Set to null in onDestroy, which is why onResume and onPause check it first.
     */
    public
    @BindView(R.id.video_view)
    VideoView mVideoView;
    /**
     * Replaced by a new bean on every successful detail reply and null until the first one.
     */
    public GameDetailsBean gameInfo;
    public @BindView(R.id.tv_coupon_number)
    TextView tvCouponNumber; // 游戏代金券
    /**
     * Built from the reply's data object by DownloadInfo.getData. It is null until then, so
     * onResume skips rebinding, and the "gameUrl" reply writes either its URL or the INIT state
     * into it.
     */
    public DownloadInfo downloadInfo; //下载的实体类
    /**
     * Created in initView around download_button, then cleaned and set to null in onDestroy.
     */
    public BaseDownloadViewHolder downloadHolder;
    public
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.ll_dec)
    public LinearLayout llDec; //游戏描述的总布局
    @BindView(R.id.iv_game_cover)
    public ImageView mIvGameCover; //游戏图标
    @BindView(R.id.tv_game_name)
    public TextView mTvGameName; //游戏名
    @BindView(R.id.tv_game_category)
    public TextView mTvGameCategory; //游戏类型
    @BindView(R.id.tv_play_online)
    public TextView mTvPlayOnline; //在线玩按钮
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;
    /**
     * Set to alpha 0 in initListener, where GameInfoOffsetListener is added to the app bar.
     */
    @BindView(R.id.toolbar_title)
    public TextView mToolbarTitle;
    @BindView(R.id.appbar)
    public AppBarLayout mAppBarLayout;
    @BindView(R.id.tv_comment)
    public TextView mTvComment;//评论
    @BindView(R.id.ll_header)
    public LinearLayout mLlHeader;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Receives every tag, while the label list gets at most five.
     */
    public
    @BindView(R.id.goods_tag_group)
    GoodsTagGroupView goodsTagGroupView; //个性标签
    /**
     * Hidden when the reply carries no tags at all.
     */
    public
    @BindView(R.id.rv_label)
    RecyclerView mRvLabel; //标签
    /**
     * Each entry is a one-key map from tag name to "0" (from "tag") or "1" (from "key_tag");
     * bindGameDetail appends to it.
     */
    public ArrayList<Map<String, String>> tagList = new ArrayList<>(); //标签数据集合
    public GameInfoFragment gameInfoFragment; //游戏详情
    public GameActFragment gameActFragment; //游戏活动
    public TransactionFragment transactionFragment; //游戏交易
    public CommentFragment commentFragment; //评论
    /**
     * Pager order is details, activity, comment, transaction, so page index 2 is the comment
     * fragment.
     */
    public ArrayList<Fragment> fragments;
    /**
     * Non-empty only when opened through a URI carrying user_package_name; in that case back and
     * home call AuthUtils.finishAuthPage instead of finish.
     */
    public String userPackageName = ""; //请求的包名
    /**
     * Read from the "game_id" extra or from the URI's game_id query parameter. It is sent as the
     * request parameter and passed to GameInfoFragment and CommentFragment.
     */
    public String gameId; //游戏id
    /**
     * Copied from the reply's game_url, and the play-online button is visible only when it is
     * non-empty.
     */
    public String gameUrl;
    /**
     * Selects the discount layout in bindGameDetail: 0 and 1 show rates, 2 hides the area, and any
     * other value leaves it as laid out.
     */
    public int isFirstCharge;//判断是否是首续充
    public String discountRate;//折扣
    public String continueDiscount;//续充折扣
    /**
     * 判断是否第一次加载
     */
    public boolean firstLoad = true;

    /**
     * Fed by bindGameDetail with at most the first five tags.
     */
    public DetailsLabelAdapter labelAdapter;//标签适配器
    /**
     * Replaced by a fresh controller on each playVideo call.
     */
    public MyVideoController videoController; //视频控制器
    @Override
    public final int getLayout() {
        return R.layout.activity_details;
    }

    /**
     * initView must run before initData. The detail response uses labelAdapter and downloadHolder,
     * which initView creates. The request goes out once the pager has been laid out: only then
     * does setting its adapter create the tab fragments that the response binds.
     */
    @Override
    public final void init() {
        setupLayout();

        setupTitleBar(mToolbar, "");

        initView();

        mViewPager.post(this::initData);

        // Runs before initData, since initData is only posted to the pager's message queue.
        initListener();
    }


    /**
     * Handles only replies tagged "getNoticeCount", which onResume sends with this activity as
     * callback; any other tag is ignored.
     */
    @Override
    public final void onSuccess2(String result, String tag) {


        if ("getNoticeCount".equals(tag)) {
            //系统公告
            CommonUtils.logDebug("GameInfoActivity", "获取未读消息数据：" + result);
            try {
                JSONObject object = new JSONObject(result);
                int code = object.optInt("code");
                // Success is judged by ErrorCodeHandler.handleCode returning 200, not by the raw
                // code.
                if (ErrorCodeHandler.handleCode(code) == 200) {
                    JSONObject data = object.optJSONObject("data");
                    // optInt gives 0 when is_read is absent, so only an explicit 1 selects the
                    // red-dot icon.
                    int is_read = data.optInt("is_read");
                    if (!OtherUtils.isEmpty(toolbar_msg_image)) {
                        if (is_read == 1) {
                            toolbar_msg_image.setImageDrawable(ContextCompat.getDrawable(self, R.drawable.icon_news_red_dot));
                        } else {
                            toolbar_msg_image.setImageDrawable(ContextCompat.getDrawable(self, R.drawable.icon_news));
                        }
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }




    @Override
    public final void onFailure(String error, String tag) {

    }

    @Override
    public final void onFinish2() {

    }

    @Override
    public final boolean needsEventBus() {
        return true;
    }

    /**
     * Delivered on the main thread, and it only logs the event's tag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(KeyValueHolder keyValueHolder) {
        CommonUtils.logDebug("GameInfoActivity", "detailsAct----接收到是否登陆的状态" + keyValueHolder.tag);
    }

    /**
     * Both endpoints use the tag "getDetailList", so detailCallback hands either reply to
     * bindGameDetail; the token endpoint is chosen only when AuthUtils returns a user.
     */
    @Override
    public final void initData() {
        UserInfo userInfo = AuthUtils.getUser();
        HashMap<String, String> params = new HashMap<>();
        params.put("game_id", gameId);
        params.put("promote_id", ChannelManager.getInstance().getPromoteId());
        String mpId = ChannelManager.getInstance().getMpId();
        // A missing or empty channel mp_id is sent as "0", so the parameter is always present.
        if (OtherUtils.isNotEmpty(mpId)) {
            params.put("mp_id", mpId);
        } else {
            params.put("mp_id", "0");

        }
        if (userInfo != null) {
            params.put("token", userInfo.token);
            NetKit.post2(ApiUrls.GAME_DETAIL_TOKEN, detailCallback, params, "getDetailList");
        } else {
            NetKit.post2(ApiUrls.GAME_DETAIL, detailCallback, params, "getDetailList");
        }
        // Reported on every call, whatever the reply turns out to be.
        AnalyticsReporter.reportEvent(27, "", gameId);
    }

    /**
     * Routes replies by tag, and tags other than the four checked are ignored.
     */
    public ResultCallback detailCallback = new ResultCallback() {


        @Override
        public final void onSuccess2(String result, String tag) {


            // A detail reply for either endpoint lands here and is parsed by bindGameDetail.
            if (tag.equals("getDetailList")) {
                bindGameDetail(result);
            } else if (tag.equals("gameUrl")) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.optInt("code");
                    // Compares the raw code with 200, without ErrorCodeHandler. downloadInfo must
                    // already have been set by bindGameDetail, because both outcomes write into
                    // it.
                    if (code == 200) {
                        JSONObject jsonObject1 = jsonObject.optJSONObject("data");
                        String fileurl = jsonObject1.optString("fileurl");
                        // An empty URL is treated like a failed reply: the download returns to
                        // INIT state and a toast is shown.
                        if (TextUtils.isEmpty(fileurl)) {
                            downloadInfo.setState(DownloadState.INIT.value());
                            CommonUtils.showToast("下载地址异常，请联系客服");
                        } else {
                            downloadInfo.setDown_url(fileurl);
                        }


                    } else {
                        CommonUtils.showToast("下载地址异常，请联系客服");
                        downloadInfo.setState(DownloadState.INIT.value());
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else if (tag.equals("getH5GameUrl")) {
                try {
                    JSONObject resultJson = new JSONObject(result);
                    String msg = resultJson.optString("msg");
                    int code = resultJson.optInt("code");
                    // On success, ticket_url is opened in WebGameActivity as its "game_url" extra;
                    // otherwise the server's msg is toasted.
                    if (ErrorCodeHandler.handleCode(code) == 200) {
                        JSONObject datas = resultJson.optJSONObject("data");
                        String ticket_url = datas.optString("ticket_url");
                        startActivity(new Intent(GameInfoActivity.this, WebGameActivity.class).putExtra("game_url", ticket_url));
                    } else {
                        CommonUtils.showToast(msg);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else if (tag.equals("getDetailcouponNum")) {   //获取游戏卡券信息
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.optInt("code");
                    JSONObject dataJson = jsonObject.optJSONObject("data");
                    // Uses the same display rule as bindGameDetail: 30 shows "(30元)", and zero or
                    // missing hides the count.
                    if (code == 200) {
                        int game_coupon = dataJson.optInt("game_coupon");
                        if (game_coupon > 0) {
                            tvCouponNumber.setText("(" + game_coupon + "元)");
                            tvCouponNumber.setVisibility(View.VISIBLE);
                        } else {
                            tvCouponNumber.setVisibility(View.GONE);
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

        @Override
        public final void onFailure(String error, String tag) {

        }
    };


    /**
     * Gives the details tab the selected style (14sp, bold, dark) and the other three tabs 12sp
     * gray, matching the pager's starting page 0.
     */
    @Override
    public final void initView() {
        tvDetailsDec.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        CommentViewUtils.applyActivityTextColor(this,R.color.color_383838, tvDetailsDec);//详情黑色
        tvDetailsDec.setTypeface(null, Typeface.BOLD);

        tvDetailsActivity.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        CommentViewUtils.applyActivityTextColor(this,R.color.color_8a8a8a, tvDetailsActivity);

        tvDetailsInformation.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        CommentViewUtils.applyActivityTextColor(this,R.color.color_8a8a8a, tvDetailsInformation);

        tvDetailsTransaction.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        CommentViewUtils.applyActivityTextColor(this,R.color.color_8a8a8a, tvDetailsTransaction);

        tabSubscriptDetails.setVisibility(View.VISIBLE);
        // Created here because bindGameDetail calls setNewData on it, and the same holds for
        // downloadHolder below.
        labelAdapter = new DetailsLabelAdapter();
        mRvLabel.setLayoutManager(new GridAutofitLayoutManager(this));
        //标签之间距离
        mRvLabel.addItemDecoration(new GridSpacesItemDecoration());

        /**
         * 实例化按钮管理类
         */
        downloadHolder = new BaseDownloadViewHolder(download_button);


    }

    @Override
    public final void initListener() {
        // The toolbar title starts invisible, and its offset listener is added only when the title
        // view is present.
        if (!OtherUtils.isEmpty(mToolbarTitle)) {
            mToolbarTitle.setAlpha(0);
            mAppBarLayout.addOnOffsetChangedListener(new GameInfoOffsetListener(this));
        }
        mViewPager.addOnPageChangeListener(new GameInfoPageChangeListener(this));
        // All clicks share GameInfoClickListener, told apart by the integer code passed along with
        // this activity.
        mTvComment.setOnClickListener(new GameInfoClickListener(this, 5));//评论cl
        tvOpenTableTime.setOnClickListener(new GameInfoClickListener(this, 6));//开表时间cl
        rlGift.setOnClickListener(new GameInfoClickListener(this, 7));//礼包cl
        rl_coupon.setOnClickListener(new GameInfoClickListener(this, 8));//点卷cl

        ll_three_fold.setOnClickListener(new GameInfoClickListener(this, 9));//三折cl
        rlDiscount.setOnClickListener(new GameInfoClickListener(this, 10));//折扣cl
        mTvPlayOnline.setOnClickListener(new GameInfoClickListener(this, 11));//在线玩cl
        rl_details_details.setOnClickListener(new GameInfoClickListener(this, 12));//详情cl
        rl_details_activity.setOnClickListener(new GameInfoClickListener(this, 13));//活动cl
        rl_details_information.setOnClickListener(new GameInfoClickListener(this, 0));//资讯cl
        rl_details_transaction.setOnClickListener(new GameInfoClickListener(this, 1));//交易cl
        toolbar_down_btn.setOnClickListener(new GameInfoClickListener(this, 2));//下载cl
        toolbar_msg_btn.setOnClickListener(new GameInfoClickListener(this, 3));//消息cl
        toolbar_share_welfare_btn.setOnClickListener(new GameInfoClickListener(this, 4));//分享cl
        // The download button asks for the toolbar icon to be recomputed through
        // refreshDownloadIcon.
        download_button.setDownloadRedDotListener(() -> refreshDownloadIcon());
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Home leaves through AuthUtils.finishAuthPage when the screen was opened with a package
        // name; otherwise it just finishes.
        if (item.getItemId() == android.R.id.home) {
            if (!TextUtils.isEmpty(userPackageName)) {
                AuthUtils.finishAuthPage(this, userPackageName);
            } else {
                finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on key-down follows the same exit route as the home button.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (!TextUtils.isEmpty(userPackageName)) {
                AuthUtils.finishAuthPage(this, userPackageName);
            } else {
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void initToolbar() {
        // Starts with an empty title, and bindGameDetail later sets the game name.
        setupTitleBar(mToolbar, "");
    }

    @Override
    public final void handleIntentBundle(@Nullable Bundle savedInstanceState) {


        // Any exception while reading the intent is only logged, leaving gameId as it was, which
        // may be null.
        try {
            Intent intent = getIntent();
            Uri uri = intent.getData();
            CommonUtils.logDebug("GameInfoActivity", "游戏详情获取uri:" + uri);
            // A plain launch carries the id as an extra, while a URI launch carries game_id and
            // user_package_name as query parameters.
            if (uri == null) {
                gameId = getIntent().getStringExtra("game_id");
                CommonUtils.logDebug("GameInfoActivity", "游戏详情获取的game_id" + gameId);
            } else {

                String type = uri.getQueryParameter("type");
                userPackageName = uri.getQueryParameter("user_package_name");//用户分包名称
                String sdk_game_id = uri.getQueryParameter("game_id");
                gameId = sdk_game_id;
                CommonUtils.logDebug("GameInfoActivity", "app游戏详情从sdk获取的参数：" + "--type：" + "--sdk_game_id" + gameId);

            }
        } catch (Exception e) {
            CommonUtils.logDebug("GameInfoActivity", e.toString());
        }
        CommonUtils.logDebug("GameInfoActivity", "游戏详情生命周期------onCreate");
    }


    public final void bindDownloadButton() {

        // A new DownloadStateCallback is made each time. downloadHolder and downloadInfo must both
        // be set, so this runs only after a reply has been parsed.
        downloadHolder.initBaseHolder(this, downloadInfo, new DownloadStateCallback(this));

    }


    /**
     * Parses the detail JSON into a fresh GameDetailsBean and pushes each field to its view. A
     * JSONException stops parsing at that point, and views updated earlier keep their new values.
     */
    @SuppressLint("DefaultLocale")
    public final void bindGameDetail(String gameDetail) {
        CommonUtils.logDebug("GameInfoActivity", "游戏详情：" + gameDetail);
        // A reply that arrives after onDestroy released the video and download holder is dropped.
        if (isDestroyed()) {
            return;
        }
        // The fragments and pager are created on the first reply that reaches here, even one whose
        // code is not 200. This happens before parsing so the bind calls at the end find the
        // fragments.
        if (firstLoad) {
            initFragments();
            initViewPager();
            firstLoad = false;
        }
        try {
            JSONObject jsonObject = new JSONObject(gameDetail);
            // Any code other than 200 leaves every view as it was.
            if (jsonObject.optInt("code") == 200) {
                JSONObject dataJson = jsonObject.optJSONObject("data");
                gameInfo = new GameDetailsBean();
                gameInfo.setId(dataJson.optInt("id"));
                gameInfo.setName(dataJson.optString("name"));
                gameInfo.setIntercept(dataJson.optString("intercept"));
                gameInfo.setFeatures(dataJson.optString("features"));
                gameInfo.setIcon(dataJson.optString("icon"));
                gameInfo.setIntroduction(dataJson.optString("introduction"));
                gameInfo.setBackground(dataJson.optString("background"));
                gameInfo.setFilesize(dataJson.optString("filesize"));
                gameInfo.setFileurl(dataJson.optString("fileurl"));
                gameInfo.setGame_gift(dataJson.optInt("game_gift"));
                gameInfo.setGame_server(dataJson.optInt("game_server"));
                gameInfo.setGame_activity(dataJson.optInt("game_activity"));
                gameInfo.setGame_vip(dataJson.optInt("game_vip"));
                gameInfo.setDownum(dataJson.optInt("downum"));
                gameInfo.setGame_transaction(dataJson.optInt("game_transaction"));//交易数量
                gameInfo.setGame_url(dataJson.optString("game_url"));
                gameInfo.setOnline_welfare(dataJson.optString("online_welfare"));
                gameInfo.setRecharge_rebate(dataJson.optString("recharge_rebate"));
                gameInfo.setGame_coupon(dataJson.optInt("game_coupon")); //最高返代金券
                gameInfo.setForum_count(dataJson.optInt("forum_count"));//资讯帖子数量
                gameInfo.setVideo_url(dataJson.optString("video_url"));
                gameInfo.setIs_term_show(dataJson.optInt("is_term_show"));   // 是否显示终端返利 1：有
                String startTime = dataJson.optString("starttime");
                // is_term_show 1 shows the infinite-receive badge, and any other value hides it.
                if (gameInfo.getIs_term_show() == 1) {
                    iv_infinite_receive.setVisibility(View.VISIBLE);
                } else {
                    iv_infinite_receive.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(gameInfo.getVideo_url())) {
                    mFlVideoContainer.setVisibility(View.GONE);
                } else {
                    mFlVideoContainer.setVisibility(View.VISIBLE);
                    playVideo(gameInfo.getVideo_url());
                }
                gameInfo.setStarttime(startTime); // 开服时间
                tvOpenTableTime.setClickable(true);
                tvOpenTableTime.setText(startTime);
                //游戏最高返代金券
                int game_coupon = dataJson.optInt("game_coupon");
                // For example, game_coupon 30 shows "(30元)", and zero or missing hides the count.
                if (game_coupon > 0) {
                    tvCouponNumber.setText(String.format("(%d元)", dataJson.optInt("game_coupon")));
                    tvCouponNumber.setVisibility(View.VISIBLE);
                } else {
                    tvCouponNumber.setVisibility(View.GONE);
                }
                if (gameInfo.getGame_gift() > 0) {
                    tvNumGift.setText(String.format("%d", gameInfo.getGame_gift()));
                    tvNumGift.setVisibility(View.VISIBLE);
                } else {
                    tvNumGift.setVisibility(View.GONE);
                }
                if (gameInfo.getGame_activity() > 0) {
                    textNumActivity.setText(String.valueOf(gameInfo.getGame_activity()));
                    textNumActivity.setVisibility(View.VISIBLE);
                } else {
                    textNumActivity.setVisibility(View.GONE);
                }
                int forum_count = dataJson.optInt("forum_count");
                if (forum_count > 0) {
                    tfNunInformation.setText(forum_count > 99 ? "99+" : String.valueOf(forum_count));
                    tfNunInformation.setVisibility(View.VISIBLE);
                } else {
                    tfNunInformation.setVisibility(View.GONE);
                }
                // The transaction count shows its raw number, without the "99+" cap used for
                // posts.
                if (gameInfo.getGame_transaction() > 0) {

                    tvNumTransaction.setText("" + gameInfo.getGame_transaction());
                    tvNumTransaction.setVisibility(View.VISIBLE);
                } else {
                    tvNumTransaction.setVisibility(View.GONE);
                }
                gameUrl = gameInfo.getGame_url();
                if (!TextUtils.isEmpty(gameInfo.getGame_url())) {
                    mTvPlayOnline.setVisibility(View.VISIBLE);

                }else {
                    mTvPlayOnline.setVisibility(View.GONE);
                }
                JSONArray screenshot = dataJson.optJSONArray("screenshot");
                ArrayList<String> screenshotList = new ArrayList<>();
                // Each screenshot entry is taken as a string through optString.
                for (int i = 0; i < screenshot.length(); i++) {
                    screenshotList.add(screenshot.optString(i));
                }
                gameInfo.setScreenshot(screenshotList);//游戏截图
                setupTitleBar(mToolbar, dataJson.optString("name")); //游戏名称
                if (OtherUtils.isNotEmpty(gameInfo.getIntercept())) {
                    tv_game_name_label.setVisibility(View.VISIBLE);
                    tv_game_name_label.setText(gameInfo.getIntercept());
                } else {
                    tv_game_name_label.setVisibility(View.GONE);
                }
                mTvGameName.setText(gameInfo.getName());
                // A marquee only scrolls while the view is single-line and selected or focused,
                // hence the focus request and setSelected(true). The Integer.MAX_VALUE repeat
                // limit keeps it looping for practical purposes.
                mTvGameName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                mTvGameName.setSingleLine(true);
                mTvGameName.setMaxEms(10);
                mTvGameName.setMarqueeRepeatLimit(Integer.MAX_VALUE);
                mTvGameName.setFocusable(true);
                mTvGameName.setFocusableInTouchMode(true);
                mTvGameName.requestFocus();
                mTvGameName.setHorizontallyScrolling(true);//水平滚动
                mTvGameName.setSelected(true);

                //游戏类型用竖线拼接
                StringBuilder gameCategory = new StringBuilder("");
                // Type names are joined with " | " and no separator after the last, so ["RPG",
                // "Card"] gives "RPG | Card"; an empty array leaves the category text unchanged.
                int length = dataJson.optJSONArray("type_name").length(); //游戏类型的长度

                if (length > 0) {   //大于0的情况下
                    for (int i = 0; i < dataJson.optJSONArray("type_name").length(); i++) {
                        // 最后一个类型不需要显示 竖线
                        if (((dataJson.optJSONArray("type_name").length() - 1) - i) == 0) {
                            gameCategory = gameCategory.append(dataJson.optJSONArray("type_name").get(i));

                        } else {
                            gameCategory = gameCategory.append(dataJson.optJSONArray("type_name").get(i)).append(" | ");
                        }
                    }
                    mTvGameCategory.setText(gameCategory);
                }
                ImageLoader.loadRounded(gameInfo.getIcon(), mIvGameCover, 20);
                JSONArray key_tag = dataJson.optJSONArray("key_tag");
                JSONArray tag = dataJson.optJSONArray("tag");
                // Plain tags are added first with flag "0", then key tags with "1", so key tags
                // come last in tagList.
                if (tag.length() > 0) {
                    for (int i = 0; i < tag.length(); i++) {
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put(tag.optString(i), "0");
                        tagList.add(hashMap);
                    }
                }
                if (key_tag.length() > 0) {
                    for (int i = 0; i < key_tag.length(); i++) {
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put(key_tag.optString(i), "1");
                        tagList.add(hashMap);
                    }
                }
                if (tagList.size() > 0) {
                    CommonUtils.logDebug("GameInfoActivity", "获取的标签的值" + tagList.size());
                    // Seven tags give the adapter entries 0 to 4 as a subList view of tagList,
                    // while five or fewer give the whole list.
                    if (tagList.size() > 5) {
                        labelAdapter.setNewData(tagList.subList(0, 5));
                    } else {
                        labelAdapter.setNewData(tagList);
                    }
                    mRvLabel.setVisibility(View.VISIBLE);
                } else {
                    mRvLabel.setVisibility(View.GONE);
                }
                // Each map entry becomes a LabelCountHolder whose count is the parsed flag, 0 or
                // 1; the tag group receives every tag, unlike the five-item label list.
                ArrayList<LabelCountHolder> labelCount = new ArrayList<>();
                if (tagList.size() > 0) {
                    for (int i = 0; i < tagList.size(); i++) {
                        for (String key : tagList.get(i).keySet()) {
                            LabelCountHolder labelCountHolder = new LabelCountHolder();
                            labelCountHolder.setCount(Integer.parseInt(tagList.get(i).get(key)));
                            labelCountHolder.setLabel(key);
                            labelCount.add(labelCountHolder);
                        }
                    }
                    goodsTagGroupView.setData(labelCount);
                }
                //折扣
                isFirstCharge = dataJson.optInt("is_first");
                discountRate = dataJson.optString("discount");
                continueDiscount = dataJson.optString("continue_discount");
                CommonUtils.logDebug("GameInfoActivity", "首续充的标记：" + isFirstCharge + "----是否是今日首充" + discountRate + "---续充" + continueDiscount);
                // is_first 1 labels the first-charge row "当日首充", and is_first 0 labels it "首充".
                // For example, "3.0" and "5.0" show both rows, while "10.0" and "5.0" hide the
                // first-charge row and keep the continued one.
                switch (isFirstCharge) {
                    case 1:
                        //首充和续充折扣一样 且 都不为空
                        if (discountRate.equals(continueDiscount) && !TextUtils.isEmpty(discountRate) && !TextUtils.isEmpty(continueDiscount)) {
                            llFirstAndFilling.setVisibility(View.GONE);//首充和续充的整个布局消失
                            rlFirstAndFillingEqually.setVisibility(View.VISIBLE);//首充和续充一样的折扣布局显示出来
                            tvFirstAndFillingEqually.setText(discountRate + "折");//单独只展示xx.x折
                        } else {
                            llFirstAndFilling.setVisibility(View.VISIBLE);//首充和续充的整个布局显示
                            rlFirstAndFillingEqually.setVisibility(View.GONE);//首充和续充一样的折扣布局不显示
                            if (!discountRate.equals("10.0")) {
                                //首充折扣不为10折的时候
                                rlFirstAndFilling.setVisibility(View.VISIBLE);
                                tvFirstAndFilling.setText("当日首充");
                                tvFirstChargeDiscount.setText(discountRate + "折");
                            } else {
                                rlFirstAndFilling.setVisibility(View.GONE);
                            }

                            if (!continueDiscount.equals("10.0")) {   //续充折扣不为10折的时候
                                rlContinueCharge.setVisibility(View.VISIBLE);
                                tvContinueChargeDiscount.setText(continueDiscount + "折");//续充折扣显示
                            } else {
                                rlContinueCharge.setVisibility(View.GONE);
                            }
                        }

                        break;
                    case 2:
                        //隐藏掉折扣的这个布局
                        rlDiscount.setVisibility(View.GONE);
                        break;
                    case 0:
                        // With is_first 0, equal rates of "10.0" hide the whole discount area,
                        // while other equal rates show the single line.
                        if (discountRate.equals(continueDiscount) && !TextUtils.isEmpty(discountRate) && !TextUtils.isEmpty(continueDiscount)) {
                            //首充和续充的折扣一样 并且都不为空的时候
                            if (discountRate.equals(continueDiscount) && discountRate.equals("10.0")) {
                                //首充和续充折扣一样 且都为10折的时候
                                rlDiscount.setVisibility(View.GONE);
                            } else {
                                llFirstAndFilling.setVisibility(View.GONE);
                                rlFirstAndFillingEqually.setVisibility(View.VISIBLE);
                                tvFirstAndFillingEqually.setText(discountRate + "折");
                            }

                        } else //首充和续充折扣不一样
                        {
                            llFirstAndFilling.setVisibility(View.VISIBLE);//首充和续充的整个布局显示
                            rlFirstAndFillingEqually.setVisibility(View.GONE);//首充和续充一样的折扣布局不显示
                            if (!discountRate.equals("10.0")) {   //首充折扣不为10折的时候
                                rlFirstAndFilling.setVisibility(View.VISIBLE);
                                tvFirstAndFilling.setText("首充");
                                tvFirstChargeDiscount.setText(discountRate + "折");
                            } else {
                                rlFirstAndFilling.setVisibility(View.GONE);
                            }

                            if (!continueDiscount.equals("10.0")) {
                                //续充折扣不为10折的时候
                                rlContinueCharge.setVisibility(View.VISIBLE);
                                tvContinueChargeDiscount.setText(continueDiscount + "折");
                            } else {
                                rlContinueCharge.setVisibility(View.GONE);
                            }
                        }

                        break;
                }

                // Fragments receive the bean only after the header is filled, and they exist
                // because of the firstLoad block above.
                CommonUtils.logDebug("GameInfoActivity", "把数据传给游戏详情中的详情：" + gameInfo.toString());
                gameInfoFragment.bindGame(gameInfo);
                gameActFragment.bindGame(gameInfo);
                transactionFragment.loadTransactions(gameInfo);
                // downloadInfo must be replaced before the two calls below, which both read it.
                downloadInfo = DownloadInfo.getData(dataJson);
                bindDownloadButton();
                download_button.setOnClick(this, downloadHolder, downloadInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void refreshDownloadIcon() {
        // The red-dot icon shows while DownloadManager reports a download running.
        if (DownloadManager.getInstance().isDownLoadRunning()) {
            toolbar_down_image.setImageDrawable(getResources().getDrawable(R.drawable.icon_down_red_dot));
        } else {
            toolbar_down_image.setImageDrawable(getResources().getDrawable(R.drawable.icon_down));
        }
    }


    /**
     * CommentFragment takes the game id through a static field, so it is set before the fragment
     * is created; list order fixes the page order.
     */
    public final void initFragments() {
        fragments = new ArrayList<>();
        gameInfoFragment = new GameInfoFragment(gameId);
        gameActFragment = new GameActFragment();
        transactionFragment = new TransactionFragment();
        CommentFragment.gameId = gameId;
        commentFragment = new CommentFragment();
        fragments.clear();
        fragments.add(gameInfoFragment);
        fragments.add(gameActFragment);
        fragments.add(commentFragment);
        fragments.add(transactionFragment);
    }

    public final void initViewPager() {
        // A limit of 4 with 4 pages keeps every fragment instantiated, so the bindGame calls reach
        // fragments that stay in place while tabs change.
        mViewPager.setOffscreenPageLimit(4);
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public final Fragment getItem(int position) {
                // Returns the prebuilt instances, so the fragment fields above refer to the pages
                // actually shown.
                return fragments.get(position);
            }

            @Override
            public final int getCount() {
                return fragments.size();
            }
        };
        mViewPager.setAdapter(fragmentPagerAdapter);

    }

    @Override
    public final void onResume() {


        super.onResume();

        CommonUtils.logDebug("GameInfoActivity", "游戏详情生命周期------onResume" + gameId);

        // mVideoView is null after onDestroy, hence the check.
        if (mVideoView != null) {
            mVideoView.resume();
        }

        // Rebinds with a new callback only after a reply has produced downloadInfo.
        if (OtherUtils.isNotEmpty(downloadHolder)) {
            if (OtherUtils.isNotEmpty(downloadInfo)) {
                downloadHolder.initBaseHolder(this, downloadInfo, new DownloadStateCallback(this));
            }

        }
        refreshDownloadIcon();
        UserInfo userInfo = AuthUtils.getUser();
        // The unread-notice count is requested only when logged in, and its reply goes to this
        // activity's onSuccess2.
        if (userInfo != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("token", userInfo.token);
            NetKit.post2(ApiUrls.NOTICE_COUNT, this, params, "getNoticeCount");
        }

    }

    @Override
    public final void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }


    @Override
    public final void onDestroy() {

        // The video and download holder are released before super.onDestroy and nulled, so the
        // later null checks in onResume, onPause and elsewhere skip them.
        if (mVideoView != null) {
            mVideoView.release();
            mVideoView = null;
        }
        if (OtherUtils.isNotEmpty(downloadHolder)) {
            downloadHolder.clean();
            downloadHolder = null;
        }
        super.onDestroy();
        CommonUtils.logDebug("GameInfoActivity", "当前 activity ---  onDestroy");
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // Only the stored intent changes; gameId and the shown detail stay as loaded until
        // handleIntentBundle reads the intent again.
        super.onNewIntent(intent);
        // 保存新的intent，之后getIntent()取到的是最新的
        setIntent(intent);
    }

    /**
     * Plays video_url muted in mVideoView, either from a local cache file or through a local
     * caching proxy.
     */
    public final void playVideo(String video_url) {
        // The proxy lives in the static VKeyIdHelper.proxyServer, so it is built on the first call
        // and reused by later ones.
        VideoProxyServer proxyServer = VKeyIdHelper.proxyServer;
        if (proxyServer == null) {
            // 首次使用时创建本地视频缓存代理
            SourceInfoDatabase sourceInfoDatabase = new SourceInfoDatabase(this);
            boolean mounted = "mounted".equals(Environment.getExternalStorageState());
            File cacheDir = null;
            // Picks the cache directory in order: external cache when storage is mounted, then
            // internal cache, then a path built from the package name. Videos go in its
            // "video-cache" subfolder.
            if (mounted) {
                cacheDir = getExternalCacheDir();
            }
            if (cacheDir == null) {
                cacheDir = getCacheDir();
            }
            if (cacheDir == null) {
                String cachePath = "/data/data/" + getPackageName() + "/cache/";
                cacheDir = new File(cachePath);
            }
            File videoCacheDir = new File(cacheDir, "video-cache");
            Executors.newSingleThreadExecutor();
            CacheNameGenerator nameGenerator = new CacheNameGenerator(2);
            EmptyRequestHeaders requestHeaders = new EmptyRequestHeaders();
            DiskCacheUsage diskCacheUsage = new DiskCacheUsage();
            ProxyConfig proxyConfig = new ProxyConfig(videoCacheDir, nameGenerator, diskCacheUsage, sourceInfoDatabase, requestHeaders);
            proxyServer = VKeyIdHelper.proxyServer = new VideoProxyServer(proxyConfig);
        }
        ProxyConfig config = proxyServer.config;
        File cacheRoot = config.cacheRoot;
        String cacheName = config.fileNameGenerator.generate(video_url);
        String playUrl;
        // A file already present under the generated cache name is played straight from disk as a
        // file URI; otherwise the player fetches through the local proxy.
        if (new File(cacheRoot, cacheName).exists()) {
            // 已缓存时直接播放本地文件
            ProxyConfig cachedConfig = proxyServer.config;
            File cachedRoot = cachedConfig.cacheRoot;
            String cachedName = cachedConfig.fileNameGenerator.generate(video_url);
            File cachedFile = new File(cachedRoot, cachedName);
            try {
                // The cached file is passed to the disk-usage tracker's touch, and an IOException
                // there does not stop playback.
                proxyServer.config.diskUsage.touch(cachedFile);
            } catch (IOException e) {
                Objects.toString(cachedFile);
            }
            playUrl = Uri.fromFile(cachedFile).toString();
        } else {
            String encodedUrl;
            try {
                // The whole source URL is encoded into one path segment, turning ':' into %3A and
                // '/' into %2F, then appended after the proxy's loopback host and port.
                encodedUrl = URLEncoder.encode(video_url, "utf-8");
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException("Error encoding url", e);
            }
            playUrl = String.format(Locale.US, "http://%s:%d/%s", "127.0.0.1", proxyServer.port, encodedUrl);
        }
        mVideoView.setUrl(playUrl);//设置视频地址
        // A new controller with complete, error, prepare, title, VOD-control and gesture
        // components is built on every call.
        videoController = new MyVideoController(this); //实例化控制器
        videoController.setGestureEnabled(true);  //设置是否可以通过手势滑动调整进度
        MyCompleteView completeView = new MyCompleteView(videoController.getContext());
        MyErrorView errorView = new MyErrorView(videoController.getContext());
        MyPrepareView prepareView = new MyPrepareView(videoController.getContext());
        ImageView thumb = prepareView.findViewById(R.id.thumb);
        // Taps on the prepare view are handled by PlayClickListener.
        prepareView.setOnClickListener(new PlayClickListener(prepareView));
        TitleView titleView = new TitleView(videoController.getContext());
        titleView.setTitle("游戏详情");
        videoController.addControlComponent(completeView, errorView, prepareView, titleView);
        videoController.addControlComponent(new MyVodControlView(videoController.getContext()));
        videoController.addControlComponent(new GestureView(videoController.getContext())); //手势的具体操作
        videoController.setCanChangePosition(true); //设置播放过程中是否可以滑动调整进度
        mVideoView.setVideoController(videoController);//绑定控制器
        mVideoView.setScreenScaleType(1);
        mVideoView.start();//开始播放
        // Playback starts and is then muted.
        mVideoView.setMute(true);//视频静音
    }
}
