/*
 * Builds the home "featured" tab: the fragment inflates its layout, binds views with ButterKnife,
 * wires adapters, then sends five POST requests that all report to one shared callback. That
 * callback routes each JSON reply by its request tag to a parser. Each parser either fills an
 * adapter (banner, new games, everybody-plays list, topic and custom blocks) or builds label views
 * by hand (the daily pick). Every reply, failure or finish also ends the pull-to-refresh
 * animation. The parsers write gameId, customId, newGameCustomId and discount as they go, and
 * loadData runs again whenever an EventBus KeyValueHolder event arrives while the view exists.
 */
package com.galsavel.gameapp.ui.fragment.recommend;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util2.StringHelper;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.widget.refresh.RefreshViewLayout;
import com.stx.xhb.xbanner.XBanner;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.home.adapter.EverybodyPlayAdapter;
import com.galsavel.gameapp.ui.activity.home.adapter.SelectSpecialAdapter;
import com.galsavel.gameapp.ui.activity.home.adapter.SelectedNewGameAdapter;
import com.galsavel.gameapp.ui.views.ScrollRecyclerView;

import app.image.ImageLoader;

import app.channel.ChannelManager;

import app.model2.KeyValueHolder;

import app.util2.AuthUtils;
import app.util2.CommonUtils;

import callback.ResultCallback;

import model.DownInfo;
import model.GameStartingBean;
import model.HomeData;
import model.RecommendBannerBean;

import network.ApiUrls;
import network.NetKit;

import views.NoScrollLayoutManager7;
import views.SelectedBannerAdapter;
import views.SelectedClickListener;
import views.SelectedRefreshListener;
import views.SelectedViewClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//首页精选
public class SelectedFragment extends Fragment {

    @BindView(R.id.frameSelect)
    public FrameLayout frameSelect;
    @BindView(R.id.tvDiscount)
    public TextView tvDiscount;
    @BindView(R.id.home_frg_smart)
    public RefreshViewLayout  home_frg_smart;//下拉刷新布局
    /**
     * Log tag passed to every CommonUtils.logDebug and StringHelper.logResponse call in this
     * class.
     */
    public String TAG = "SelectedFragment";
    public Unbinder unbinder;
    public EverybodyPlayAdapter everybodyPlayAdapter;
    /**
     * Initial value of gameId and customId until a daily-pick or everybody-plays reply with code
     * 200 overwrites them.
     */
    public static final int DEFAULT_VALUE = 0;
    public SelectedNewGameAdapter newGameAdapter;
    public SelectSpecialAdapter specialAdapter;
    /**
     * Set by getNewGameData from data.custom.id as a string; stays null until such a reply
     * arrives.
     */
    public String newGameCustomId;
    /**
     * Raw discount string of the daily pick, kept from the last successful push_day reply; decides
     * whether tvDiscount is shown.
     */
    public String discount;
    public int gameId = DEFAULT_VALUE;
    public int customId = DEFAULT_VALUE;
    /**
     * Read once when the fragment object is built, so every request this instance sends uses that
     * value even if ChannelManager later returns another one.
     */
    public String promoteId = ChannelManager.getInstance().getPromoteId();
    @BindView(R.id.rl_day_recommend) public RelativeLayout rl_day_recommend;//每日一推板块
    @BindView(R.id.rl_game_lable) public LinearLayout rl_game_lable;//标签
    @BindView(R.id.recyclerViewR) public RecyclerView recyclerViewR;//大家都在玩
    @BindView(R.id.rec_newGame) public ScrollRecyclerView rec_newGame;//首发新游
    @BindView(R.id.rec_themesAndCustomization) public RecyclerView rec_themesAndCustomization;//自定义板块items
    @BindView(R.id.tv_allplay_more) public TextView tv_allplay_more;//大家都在玩更多
    @BindView(R.id.tv_newgame_more) public TextView tv_newgame_more;//首发新游更多
    @BindView(R.id.iv_bg_day_recommend) public ImageView iv_bg_day_recommend;//每日一推背景
    @BindView(R.id.iv_day_recommend_icon) public ImageView iv_day_recommend_icon;//每日一推图标
    @BindView(R.id.ll_day_recommend) public LinearLayout ll_day_recommend;//每日一推布局（整个点击区域）
    @BindView(R.id.tv_day_recommend_game_name) public TextView tv_day_recommend_game_name;//每日一推的游戏名字
    @BindView(R.id.tv_day_recommend_special_lable) public TextView tv_day_recommend_special_lable;//每日一推的特色标签
    @BindView(R.id.tv_day_recommend_game_lable) public TextView tv_day_recommend_game_lable;//每日一推的游戏标签
    @BindView(R.id.tv_day_recommend_time) public TextView tv_day_recommend_time;//时间
    @BindView(R.id.home_select_scrollerView) public NestedScrollView home_select_scrollerView;
    @BindView(R.id.ll_top_layout) public LinearLayout ll_top_layout;
    @BindView(R.id.homeFrgCardbanner) public XBanner homeFrgCardbanner;//精选的轮播图

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Posting defers the resize until the banner has been laid out, so getMeasuredWidth
        // returns the real width instead of 0.
        homeFrgCardbanner.post(new Runnable() {
            @Override
            public void run() {
                // ButterKnife's unbind in onDestroyView nulls bound fields, so a runnable that
                // runs after the view is gone must stop here.
                if (homeFrgCardbanner == null) {
                    return;
                }
                int measuredWidth = homeFrgCardbanner.getMeasuredWidth();
                // New LinearLayout params replace the banner's existing ones, which assumes its
                // parent is a LinearLayout.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.width = measuredWidth;
                // Integer math truncates, for example a width of 1080 gives 1080*37/66 = 39960/66
                // = 605 pixels high.
                params.height = measuredWidth * 37 / 66; // 保持宽高比 66:37
                homeFrgCardbanner.setLayoutParams(params);
            }
        });
    }
    
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select, container, false);
        // The returned Unbinder is kept so onDestroyView can release the bindings; every @BindView
        // field is null before this call and after unbind.
        unbinder = ButterKnife.bind(this, view);
        CommonUtils.logDebug(TAG, "SelectedFragment的生命周期-------onCreateView()");
        // EventBus throws if the same subscriber registers twice, and onCreateView can run again
        // for a recreated view, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //大家都在玩
        recyclerViewR.setLayoutManager(new NoScrollLayoutManager7(getContext().getApplicationContext()));
        everybodyPlayAdapter = new EverybodyPlayAdapter();
        recyclerViewR.setAdapter(everybodyPlayAdapter);
        //自定义板块（专题精选）
        rec_themesAndCustomization.setNestedScrollingEnabled(false);
        rec_themesAndCustomization.setLayoutManager(new LinearLayoutManager(getContext().getApplicationContext()));
        specialAdapter = new SelectSpecialAdapter(getActivity());
        rec_themesAndCustomization.setAdapter(specialAdapter);
        //首发新游
        rec_newGame.setLayoutManager(new LinearLayoutManager(getContext().getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        // Same reason as above for the horizontal new-game row, so vertical drags inside it still
        // scroll the whole page.
        rec_newGame.setNestedScrollingEnabled(false);
        newGameAdapter = new SelectedNewGameAdapter();
        rec_newGame.setAdapter(newGameAdapter);
        //请求网络，获取数据
        loadData();
        //点击事件
        SelectedClickListener selectedClickListener = new SelectedClickListener(this);
        tv_allplay_more.setOnClickListener(selectedClickListener);
        tv_newgame_more.setOnClickListener(selectedClickListener);
        ll_day_recommend.setOnClickListener(selectedClickListener);
        //折扣标签点击
        SelectedViewClickListener viewClickListener = new SelectedViewClickListener(this);
        tvDiscount.setOnClickListener(viewClickListener);
        //下拉刷新
        home_frg_smart.refreshListener = new SelectedRefreshListener(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the views are unbound stops handleEvent from calling loadData after
        // the bound views are nulled.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
        // Nulling unbinder after unbind keeps a second onDestroyView from unbinding twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    //请求首页精选各板块的数据
    public void loadData() {
        HashMap<String, String> params2 = StringHelper.mapOf("type_id", "9");
        NetKit.post2(ApiUrls.GAME_BANNER, apiCallback, params2, "getGameBanner");//获取精选的轮播图
        AuthUtils.getUser();
        //每日一推
        HashMap<String, String> params = new HashMap<>();
        params.put("promote_id", promoteId);
        // Only promote_id is sent for the daily pick; the reply is handled by getDayRecommend.
        NetKit.post2(ApiUrls.PUSH_DAY, apiCallback, params, "push_day");
        //首发新游
        HashMap<String, String> params2NewGame = new HashMap<>();
        // The new-game list and the everybody-plays list use the same CUSTOM_GAME endpoint and
        // differ only in "type" and in their tag.
        params2NewGame.put("type", "2");
        params2NewGame.put("is_home", "1");
        params2NewGame.put("promote_id", promoteId);
        NetKit.post2(ApiUrls.CUSTOM_GAME, apiCallback, params2NewGame, "customGameNewGame");//获取首发新游
        //大家都在玩
        HashMap<String, String> params2Game = new HashMap<>();
        params2Game.put("type", "1");
        params2Game.put("is_home", "1");
        params2Game.put("promote_id", promoteId);
        NetKit.post2(ApiUrls.CUSTOM_GAME, apiCallback, params2Game, "customGame");//获取大家都在玩
        //专题和自定义板块接口
        HashMap<String, String> params2customGame = new HashMap<>();
        params2customGame.put("promote_id", promoteId);
        NetKit.post2(ApiUrls.SPECIAL_AND_CUSTOM, apiCallback, params2customGame, "customGameSpecialAndCustom");//获取专题和自定义板块
    }

    /**
     * Runs on the main thread because loadData leads to view updates. The payload is only logged,
     * so any KeyValueHolder event reloads every block.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在主线程接收登录状态的变化，并重新加载数据
    public void handleEvent(KeyValueHolder holder) {
        CommonUtils.logDebug(TAG, StringHelper.newBuilder("selectedFragment----接收到是否登陆的状态").append(holder.tag).toString());
        loadData();
    }
    //网络请求回调
    public ResultCallback apiCallback = new ResultCallback() {
        @Override
        public void onSuccess2(String string, String tag) {
            // finishRefresh is called on every reply, not only the last, so the refresh spinner
            // stops as soon as the first of the five replies arrives.
            if (home_frg_smart != null){
                home_frg_smart.finishRefresh();
            }
            // The tags must match the strings passed in loadData exactly; an unknown tag is
            // ignored after the refresh is finished.
            if (tag.equals("getGameBanner")){
                StringHelper.logResponse("首页精选banner:", string, TAG);
                getBanner(string);
            }else if (tag.equals("push_day")) {
                StringHelper.logResponse("获取每日一荐的数据：", string, TAG);
                getDayRecommend(string);//设置每日一荐
            }else if (tag.equals("customGame")) {
                StringHelper.logResponse("大家都在玩：", string, TAG);
                getData(string);//设置大家都在玩
            }else if (tag.equals("customGameNewGame")) {
                StringHelper.logResponse("今日首发：", string, TAG);
                // The two static parsers take the fragment explicitly, while the other three are
                // instance methods that use fields directly.
                getNewGameData(SelectedFragment.this, string);//设置首发新游
            }else if (tag.equals("customGameSpecialAndCustom")) {
                StringHelper.logResponse("专题和自定义板块：", string, TAG);
                getSpecialData(SelectedFragment.this, string);//自定义板块
            }
        }

        @Override
        public void onFinish2() {
            if(home_frg_smart != null){
                home_frg_smart.finishRefresh();
            }
        }

        @Override
        public void onFailure(String string, String tag) {
            if(home_frg_smart != null){
                home_frg_smart.finishRefresh();
            }
        }
    };

    /**
     * Turns the topic/custom reply into one HomeData per element of data.list, then replaces the
     * adapter's whole list. An element can yield a HomeData with a topic, a game list, both, or
     * neither; all of them are added, so the adapter sees one row per server entry. A code other
     * than 200 only shows the server msg as a toast.
     */
    public static void getSpecialData(SelectedFragment fragment, String string) {
        try {
            JSONObject jsonObject = new JSONObject(string);
            int code = jsonObject.optInt("code");
            String msg = jsonObject.optString("msg");
            if (code == 200) {
                JSONObject data1 = jsonObject.optJSONObject("data");
                JSONArray list = data1.optJSONArray("list");
                List<HomeData> homeDatas = new ArrayList();
                for (int i = 0; i < list.length(); i++) {
                    JSONObject custom_list = list.optJSONObject(i).optJSONObject("custom_list");
                    JSONObject project_list = list.optJSONObject(i).optJSONObject("project_list");
                    HomeData homeData = new HomeData();
                    //专题
                    if(!"{}".equals(project_list.toString())){
                        HomeData.ActivityInfo activityInfo = new HomeData.ActivityInfo();
                        project_list.optInt("id");
                        // Server keys map onto different field names: title to name, subtitle to
                        // url, image to icon, pid to status.
                        activityInfo.name = project_list.optString("title");
                        activityInfo.url = project_list.optString("subtitle");
                        activityInfo.icon = project_list.optString("image");
                        activityInfo.type = project_list.optInt("type");
                        activityInfo.status = project_list.optInt("pid");
                        homeData.activityInfo = activityInfo;
                    }

                    //游戏列表
                    if(custom_list.length()>0){
                        HomeData.GameListPage gameListPage = new HomeData.GameListPage();
                        gameListPage.total = custom_list.optInt("id");
                        gameListPage.moreUrl = custom_list.optString("title");
                        gameListPage.title = custom_list.optString("subtitle");
                        JSONArray list_son = custom_list.optJSONArray("list_son");
                        ArrayList<DownInfo> games = new ArrayList();
                        for (int j = 0; j < list_son.length(); j++) {
                            DownInfo downInfo = new DownInfo();
                            // The numeric id is turned into a string, so a missing id becomes "0".
                            downInfo.game_id = list_son.optJSONObject(j).optInt("id")+"";
                            downInfo.game_name = list_son.optJSONObject(j).optString("name");
                            downInfo.icon = list_son.optJSONObject(j).optString("icon");
                            downInfo.down_url = list_son.optJSONObject(j).optString("fileurl");
                            downInfo.mstarttime = list_son.optJSONObject(j).optLong("starttime");
                            downInfo.game_url = list_son.optJSONObject(j).optString("game_url");
                            downInfo.discount = list_son.optJSONObject(j).optString("discount");
                            downInfo.coupon_count = list_son.optJSONObject(j).optInt("coupon_count");
                            JSONArray key_tagJson = list_son.optJSONObject(j).optJSONArray("key_tag");
                            JSONArray tagJson = list_son.optJSONObject(j).optJSONArray("tag");
                            List<String> list7 = new ArrayList<>();
                            // A missing or empty key_tag or tag array leaves an empty list rather
                            // than null, so the adapter can always iterate these lists.
                            if (key_tagJson != null){
                                if (key_tagJson.length() > 0){
                                    for (int k = 0; k < list_son.optJSONObject(j).optJSONArray("key_tag").length(); k++) {
                                        list7.add(list_son.optJSONObject(j).optJSONArray("key_tag").optString(k));
                                    }
                                }
                            }
                            List<String> list8 = new ArrayList<>();
                            if (tagJson != null){
                                if (tagJson.length() > 0){
                                    for (int k = 0; k < list_son.optJSONObject(j).optJSONArray("tag").length(); k++) {
                                        list8.add(list_son.optJSONObject(j).optJSONArray("tag").optString(k));
                                    }
                                }
                            }
                            downInfo.key_tag = list7;
                            downInfo.special_tag = list8;
                            games.add(downInfo);
                        }
                        gameListPage.games = games;
                        homeData.gameListPage = gameListPage;
                    }
                    homeDatas.add(homeData);
                }
                SelectSpecialAdapter specialAdapter = fragment.specialAdapter;
                // The adapter's list is cleared and refilled in place, then the whole list is
                // redrawn; an empty data.list therefore empties the block.
                specialAdapter.listData.clear();
                specialAdapter.listData.addAll(homeDatas);
                specialAdapter.notifyDataSetChanged();
            } else {
                CommonUtils.showToast(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //设置新游
    public static void getNewGameData(SelectedFragment fragment, String string) {
        try {
            JSONObject jsonObject = new JSONObject(string);
            int code = jsonObject.optInt("code");
            String msg = jsonObject.optString("msg");
            if (code == 200) {
                JSONObject mData = jsonObject.optJSONObject("data");
                JSONObject custom = mData.optJSONObject("custom");
                // custom is optional; without it newGameCustomId keeps its previous value.
                if (custom != null) {
                    fragment.newGameCustomId = custom.optString("id");
                }
                JSONArray list = mData.optJSONArray("list");

                if (list != null){
                    if (list.length() > 0) {
                        List<GameStartingBean> gameStartingBeans1 = new ArrayList<>();
                        for (int i = 0; i < list.length(); i++) {
                            GameStartingBean gameStartingBean = new GameStartingBean();
                            gameStartingBean.gameId = list.optJSONObject(i).optInt("id");
                            gameStartingBean.gameName =  list.optJSONObject(i).optString("name");
                            gameStartingBean.gameIcon =  list.optJSONObject(i).optString("icon");
                            gameStartingBean.discount =  list.optJSONObject(i).optString("discount");
                            gameStartingBean.couponNum = list.optJSONObject(i).optInt("coupon_count");
                            gameStartingBeans1.add(gameStartingBean);
                        }
                        if (gameStartingBeans1.size() <= 0) {
                            CommonUtils.showToast(msg);
                        }
                        fragment.newGameAdapter.setNewData(gameStartingBeans1);
                    } else {
                        fragment.newGameAdapter.setNewData(new ArrayList<GameStartingBean>());
                        CommonUtils.showToast(msg);
                    }
                }
            } else {
                CommonUtils.showToast(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //设置当日一推
    private void getDayRecommend(String string) {
        // Returns early once the view is unbound, since every later step touches bound views.
        if (rl_game_lable == null) {
            return;
        }
        try {
            rl_game_lable.removeAllViews();
            JSONObject jsonObject = new JSONObject(string);
            int code = jsonObject.optInt("code");
            jsonObject.optString("msg");
            if (code == 200) {
                JSONObject data = jsonObject.optJSONObject("data");
                // gameId is overwritten with 0 when the reply has no id.
                gameId = data.optInt("id");
                String name = data.optString("name");
                data.optString("features");
                String icon = data.optString("icon");
                String background = data.optString("background");
                int game_type_id = data.optInt("game_type_id");
                int downum = data.optInt("downum");
                JSONArray tag = data.optJSONArray("tag");
                // Missing tag arrays become empty arrays so the length checks and loops below need
                // no null tests.
                if (tag == null) {
                    tag = new JSONArray();
                }
                JSONArray key_tag = data.optJSONArray("key_tag");
                if (key_tag == null) {
                    key_tag = new JSONArray();
                }
                data.optString("type_name");
                data.optString("filesize");
                data.optString("fileurl");
                data.optString("gs_updatetime");
                int starttime = data.optInt("starttime");
                data.optString("game_url");

                discount = data.optString("discount");
                int coupon_count = data.optInt("coupon_count");
                // The badge is hidden for an empty discount or the exact string "10.0"; any other
                // text, even "10", shows it.
                if (TextUtils.isEmpty(discount) || "10.0".equals(discount)) {
                    //如果没有折扣,隐藏这个属性
                    tvDiscount.setVisibility(View.GONE);
                } else {
                    //否则显示
                    tvDiscount.setVisibility(View.VISIBLE);
                    SpannableString ss = CommonUtils.formatDiscountText(discount);
                    tvDiscount.setText(ss);
                }
                //每日一推图标
                boolean is_IconEmpty = TextUtils.isEmpty(icon);
                // Name and icon are only set when present, so an empty value leaves the previous
                // reply's name or icon on screen.
                if (!is_IconEmpty) {
                    ImageLoader.loadRounded(icon,iv_day_recommend_icon,20);
                }
                boolean NameEmpty = TextUtils.isEmpty(name);
                if (!NameEmpty) {
                    tv_day_recommend_game_name.setText(name);
                }
                boolean TimeEmpty = TextUtils.isEmpty(starttime + "");
                if (TimeEmpty) {
                    tv_day_recommend_time.setText("动态开服");
                } else {
                    // starttime 0 (also what optInt returns for a missing key) shows the fixed
                    // text instead of a date.
                    if (starttime == 0) {
                        tv_day_recommend_time.setText("动态开服");
                    } else {

                        // The start date is split into year, month and day and compared with
                        // today's calendar fields; Calendar.MONTH is zero-based, hence the +1.
                        int year0 = Integer.valueOf(CommonUtils.formatEpoch(starttime, "yyyy"));//年
                        int month0 = Integer.valueOf(CommonUtils.formatEpoch(starttime, "MM"));//月
                        int day0 = Integer.valueOf(CommonUtils.formatEpoch(starttime, "dd"));//日

                        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);//日
                        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;//月
                        int year = Calendar.getInstance().get(Calendar.YEAR);//年

                        // Three cases: same day gives the "today" prefix plus HH:mm, the day after
                        // gives the "tomorrow" prefix, and anything else shows month, day and
                        // time.
                        if (year0 == year && month0 == month && day0 == day) {
                            tv_day_recommend_time.setText("今天  " + CommonUtils.formatEpochSeconds(starttime, "HH:mm"));
                        } else if (CommonUtils.isTomorrow(year0, month0, day0)) {
                            tv_day_recommend_time.setText("明天  " + CommonUtils.formatEpochSeconds(starttime, "HH:mm"));
                        } else {
                            tv_day_recommend_time.setText(CommonUtils.formatEpochSeconds(starttime, "MM月dd日  HH:mm") + "");
                        }
                    }

                }
                List<Map<String, String>> mList = new ArrayList<>();
                // Each map in mList holds one entry: label text to "1" for a main label or "2" for
                // a keyword label. The list is capped at three. A coupon label always comes first
                // when coupon_count > 0, then tag entries, then key_tag entries while there is
                // room. For example coupon_count 2, three tags and one key_tag give a coupon
                // label, tag 0 and tag 1, and the key_tag is dropped.
                if (tag.length() > 0 || key_tag.length() > 0 || coupon_count > 0) {
                    rl_game_lable.setVisibility(View.VISIBLE);
                    if (mList.size() < 3) {//显示标签
                        if (coupon_count > 0) {
                            Map<String, String> map2 = new HashMap<>();
                            map2.put("优惠券(" + coupon_count + ")", "1");
                            mList.add(map2);
                        }
                    }
                    for (int i = 0; i < tag.length(); i++) {//标签
                        if (mList.size() < 3) {//显示标签
                            Map<String, String> map1 = new HashMap<>();
                            // tag.get may throw JSONException, which the outer catch turns into a
                            // stack trace and stops building labels.
                            map1.put(String.valueOf(tag.get(i)), "1");
                            mList.add(map1);
                        }
                    }
                    for (int i = 0; i < key_tag.length(); i++) {//关键词标签
                        if (mList.size() < 3) {//显示标签
                            Map<String, String> map1 = new HashMap<>();
                            map1.put(String.valueOf(key_tag.get(i)), "2");
                            mList.add(map1);
                        }
                    }
                    for (int i = 0; i < mList.size(); i++) {
                        Map<String, String> map = mList.get(i);
                        Set<String> keys = map.keySet();
                        for (String key : keys) {
                            // "1" entries, the coupon and tags, get the orange bordered style. All
                            // others get plain grey text. Both are one line, at most five ems and
                            // ellipsized.
                            if (map.get(key).equals("1")) {
                                //主标签
                                TextView mLineTagJson = new TextView(getActivity());
                                mLineTagJson.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                                mLineTagJson.setText(key);
                                mLineTagJson.setBackgroundResource(R.drawable.bg_select_recomment_label);
                                mLineTagJson.setMaxEms(5);
                                mLineTagJson.setEllipsize(TextUtils.TruncateAt.END);
                                mLineTagJson.setSingleLine(true);
                                mLineTagJson.setTextColor(getActivity().getResources().getColor(R.color.tag_text_f7642a));
                                mLineTagJson.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
                                // Padding and margins here are raw pixels, not dp, so their visual
                                // size depends on screen density.
                                mLineTagJson.setPadding(7, 3, 7, 3);
                                mLineTagJson.setGravity(Gravity.CENTER);
                                ViewGroup.MarginLayoutParams margin = (LinearLayout.LayoutParams) mLineTagJson.getLayoutParams();
                                // Only labels after the first get a 12-pixel left gap, so the row
                                // starts flush.
                                if (i > 0) {
                                    margin.setMargins(12, 0, 0, 0);
                                }
                                rl_game_lable.addView(mLineTagJson);
                            } else {
                                //小标签
                                TextView mKeyTagJson = new TextView(getActivity());
                                mKeyTagJson.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                                mKeyTagJson.setText(String.valueOf(key));
                                mKeyTagJson.setMaxEms(5);
                                mKeyTagJson.setEllipsize(TextUtils.TruncateAt.END);
                                mKeyTagJson.setSingleLine(true);
                                mKeyTagJson.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
                                mKeyTagJson.setTextColor(getActivity().getResources().getColor(R.color.zi_back_9));
                                ViewGroup.MarginLayoutParams margin = (LinearLayout.LayoutParams) mKeyTagJson.getLayoutParams();
                                // A keyword label also gets the gap when tags exist, even at index
                                // 0. That can only happen when the list holds no earlier label,
                                // and tags then always occupy the earlier slots anyway.
                                if (tag.length() > 0 || i > 0) {
                                    margin.setMargins(12, 0, 0, 0);
                                }
                                rl_game_lable.addView(mKeyTagJson);
                            }
                        }
                    }
                } else {
                    rl_game_lable.setVisibility(View.GONE);
                }
                rl_day_recommend.setVisibility(View.VISIBLE);
            } else {
                rl_day_recommend.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



    //设置大家都在玩数据
    private void getData(String string) {
        CommonUtils.logDebug(TAG,"大家都在玩："+string);
        try {
            JSONObject jsonObject = new JSONObject(string);
            int code = jsonObject.optInt("code");
            String msg = jsonObject.optString("msg");
            if (code == 200) {
                JSONObject mData = jsonObject.optJSONObject("data");
                JSONArray list = mData.optJSONArray("list");
                JSONObject custom = mData.optJSONObject("custom");
                if (custom != null) {
                    customId = custom.optInt("id");
                }
                if (list != null && list.length() > 0) {
                    ArrayList<DownInfo> downInfoList = new ArrayList<>();
                    for (int i = 0; i < list.length(); i++) {
                        DownInfo downInfo = new DownInfo();
                        // The id is kept as the server's string here, whereas getSpecialData
                        // converts a numeric id to a string.
                        downInfo.game_id = list.optJSONObject(i).optString("id");
                        downInfo.game_name = list.optJSONObject(i).optString("name");
                        downInfo.features = list.optJSONObject(i).optString("features");
                        downInfo.icon = list.optJSONObject(i).optString("icon");
                        downInfo.file_size = list.optJSONObject(i).optString("filesize");
                        downInfo.background = list.optJSONObject(i).optString("background");
                        downInfo.down_url = list.optJSONObject(i).optString("fileurl");
                        downInfo.type_name = list.optJSONObject(i).optString("type_name");
                        downInfo.introduction = list.optJSONObject(i).optString("introduction");
                        downInfo.discount = list.optJSONObject(i).optString("discount");
                        downInfo.coupon_count = list.optJSONObject(i).optInt("coupon_count");
                        // starttime is read with optInt here but with optLong in getSpecialData.
                        downInfo.mstarttime = list.optJSONObject(i).optInt("starttime");
                        downInfo.game_url = list.optJSONObject(i).optString("game_url");
                        JSONArray key_tagJson = list.optJSONObject(i).optJSONArray("key_tag");
                        JSONArray tagJson = list.optJSONObject(i).optJSONArray("tag");
                        List<String> list7 = new ArrayList<>();
                        if (key_tagJson != null){
                            if (key_tagJson.length() > 0){
                                for (int j = 0; j < list.optJSONObject(i).optJSONArray("key_tag").length(); j++) {
                                    list7.add(list.optJSONObject(i).optJSONArray("key_tag").optString(j));
                                }
                            }
                        }
                        List<String> list8 = new ArrayList<>();
                        if (tagJson != null){
                            if (tagJson.length() > 0){
                                for (int j = 0; j < list.optJSONObject(i).optJSONArray("tag").length(); j++) {
                                    list8.add(list.optJSONObject(i).optJSONArray("tag").optString(j));
                                }
                            }
                        }
                        downInfo.key_tag = list7;
                        downInfo.special_tag = list8;
                        downInfoList.add(downInfo);
                    }
                    // setNewData replaces the adapter's whole list with this reply's games.
                    everybodyPlayAdapter.setNewData(downInfoList);
                }else{
                    everybodyPlayAdapter.setNewData(new ArrayList<DownInfo>());
                    CommonUtils.showToast(msg);
                }
            } else {
                CommonUtils.showToast(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    //设置banner
    private void getBanner(String data) {
        if (homeFrgCardbanner == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(data);
            int code = jsonObject.optInt("code");
            String msg = jsonObject.optString("msg");
            if (code == 200) {
                JSONArray jsonArray = jsonObject.optJSONArray("data");
                ArrayList<RecommendBannerBean> recommendBannerBeans = new ArrayList<>();
                if (jsonArray != null){
                    if (jsonArray.length() > 0){
                        for (int i = 0; i < jsonArray.length(); i++) {
                            RecommendBannerBean recommendBannerBean = new RecommendBannerBean();
                            // getInt and getString throw on a missing or wrongly typed key, which
                            // jumps to the catch and skips the visibility update below, so one
                            // malformed item leaves the banner as it was.
                            recommendBannerBean.gameId = jsonArray.optJSONObject(i).getInt("game_id");
                            recommendBannerBean.name =  jsonArray.optJSONObject(i).getString("name");
                            recommendBannerBean.icon =  jsonArray.optJSONObject(i).getString("icon");
                            recommendBannerBean.typeName =  jsonArray.optJSONObject(i).getString("type_name");
                            recommendBannerBean.blockImg =  jsonArray.optJSONObject(i).getString("block_img");
                            recommendBannerBean.type =  jsonArray.optJSONObject(i).getInt("type");
                            recommendBannerBean.paperId =  jsonArray.optJSONObject(i).getInt("paper_id");
                            recommendBannerBean.blockImg = jsonArray.optJSONObject(i).get("block_img") + "";
                            recommendBannerBeans.add(recommendBannerBean);
                        }
                        if(recommendBannerBeans.size() > 0){
                            // setBannerData and loadImage are called together so the page count
                            // and the image binding come from the same list.
                            homeFrgCardbanner.setBannerData(R.layout.item_xbanner,recommendBannerBeans);
                            homeFrgCardbanner.loadImage(new SelectedBannerAdapter(this,recommendBannerBeans));
                        }
                    }
                }
                if (recommendBannerBeans.size() > 0){
                    homeFrgCardbanner.setVisibility(View.VISIBLE);
                }else{
                    homeFrgCardbanner.setVisibility(View.GONE);
                }

            } else {
                CommonUtils.showToast(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        CommonUtils.logDebug(TAG, "selectedFragment的生命周期-------onResume()");
        // Autoplay runs only while the fragment is resumed and is stopped again in onStop, so the
        // carousel doesn't advance off screen.
        homeFrgCardbanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        CommonUtils.logDebug(TAG, "selectedFragment的生命周期-------onStop()");
        homeFrgCardbanner.stopAutoPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
