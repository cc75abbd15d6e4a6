/*
 * Search screen: it shows search-history tags, hot game-type tags and a grid of hot games taken
 * from the SearchFindBean passed in the intent. A submitted keyword becomes a network search whose
 * results fill a list. onCreate binds the views, registers on the EventBus, opens the database,
 * reads the bean, wires the listeners and then calls initData. A later KeyValueHolder event runs
 * initData again to rebuild the tag rows and the grid. onSearchSubmit stores non-blank keywords
 * and calls searchByName, and NetKit replies through onSuccess2 with the action name given at
 * request time: "searchList" replaces the results through handleSearchResult, and
 * "getGameListSearchMore" adds another page.
 */
package com.galsavel.gameapp.ui.activity.home;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.model2.KeyValueHolder;

import com.android.widget.autolink.AutoLinkTextView;
import com.android.widget.refresh.RefreshViewLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivity;
import com.galsavel.gameapp.ui.activity.home.adapter.SearchAdapter;
import com.galsavel.gameapp.ui.activity.home.adapter.SelectedNewGameAdapter;

import network.ApiUrls;
import network.NetKit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

import app.util2.AnalyticsReporter;
import app.util2.DatabaseHolder;
import app.util2.StatusBarUtils;
import app.util2.CommonUtils;
import app.util2.AuthUtils;

import com.galsavel.gameapp.uitls.shadow.OtherUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import model.SearchFindBean;
import model.SearchHistory;
import model.DownInfo;
import model.GameStartingBean;

import app.text.AutoLinkMode;

import app.listener2.SearchClickListener;
import app.listener2.SearchEditorActionListener;
import app.listener2.SearchRefreshListener;
import app.listener2.SearchTextWatcher;

import callback.ResultCallback;

import listener.ActionClickListener;

import app.channel.ChannelManager;

/**
 * The activity is its own ResultCallback, so every request posted with this as the callback comes
 * back to onSuccess2 or onFailure, tagged with the action string it was sent with.
 */
public class SearchActivity extends BaseActivity implements ResultCallback {
    public static final int DEFAULT_FLAG = 0;
    @BindView(R.id.id_back)
    public ImageView id_back;
    @BindView(R.id.tv_search)
    public TextView tvSearch;
    @BindView(R.id.edit_text_search)
    public EditText editTextSearch;
    @BindView(R.id.img_del)
    public ImageView imgDel;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.search_layout)
    public LinearLayout searchLayout;
    @BindView(R.id.flex_box_layout_hos)
    public FlexboxLayout flexBoxLayoutHos;
    @BindView(R.id.flex_box_layout_rec)
    public FlexboxLayout flexBoxLayoutRec;
    @BindView(R.id.iv_delete)
    public ImageView ivDelete;
    @BindView(R.id.iv_missing)
    public ImageView ivMissing;
    @BindView(R.id.tv_missing)
    public TextView tvMissing;
    @BindView(R.id.missing_layout)
    public RelativeLayout missingLayout;
    @BindView(R.id.status_bar)
    public View status_bar;
    @BindView(R.id.layout_error)
    public RelativeLayout layoutError;
    @BindView(R.id.search_not_result)
    public AutoLinkTextView searchNotResultTips;
    @BindView(R.id.smart_refresh_layout)
    public RefreshViewLayout smartRefreshLayout;
    @BindView(R.id.rv_resou)
    public RecyclerView rv_resou;
    /**
     * Page number sent with each search; it starts at 1, and searchByName resets it to 1 for every
     * new keyword.
     */
    public int page;
    /**
     * xUtils database handle, set in onCreate, used to read and save SearchHistory rows.
     */
    public DbManager database;

    /**
     * 前一个界面传进来搜索的数据
     */
    public SearchFindBean searchFindBean;

    /**
     * 搜索适配器
     */
    public SearchAdapter searchAdapter;
    /**
     * 输入框的提示语
     */
    public String hintText;
    /**
     * Replaced by a new instance on every initData call, then attached to rv_resou with the
     * hot-game list.
     */
    public SelectedNewGameAdapter hotGameAdapter;

    public SearchActivity() {
        ChannelManager.getInstance().getPromoteId();
        page = 1;
    }

    /**
     * Dispatches on the action tag passed to NetKit.post2. The two checks are independent, and any
     * other action is ignored.
     */
    @Override
    public void onSuccess2(String result, String action) {
        if (action.equals("searchList")) {
            handleSearchResult(result);
        }
        if (action.equals("getGameListSearchMore")) {
            CommonUtils.logDebug("SearchActivity", "搜索更多结果：" + result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                int code = jsonObject.optInt("code");
                String msg = jsonObject.optString("msg");
                switch (code) {
                    case 200:
                        // The load-more spinner is stopped as soon as the code is 200, before the
                        // empty check, so an empty page still ends the loading state.
                        if (smartRefreshLayout != null) smartRefreshLayout.finishLoadMore();
                        JSONArray array = jsonObject.optJSONArray("data");
                        // A missing or empty data array means there is no further page: a toast is
                        // shown and the adapter keeps the rows it already has.
                        if (array == null || array.length() <= 0) {
                            CommonUtils.showToast("没有更多了~");
                            return;
                        }
                        List<DownInfo> list = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            DownInfo downInfo = new DownInfo();
                            // JSON keys map to DownInfo fields by the same name except filesize to
                            // file_size, fileurl to down_url and server_time to starttime. For an
                            // absent key, optString gives an empty string and optInt gives 0.
                            downInfo.game_id = array.optJSONObject(i).optString("id");
                            downInfo.game_name = array.optJSONObject(i).optString("name");
                            downInfo.intercept = array.optJSONObject(i).optString("intercept");
                            downInfo.features = array.optJSONObject(i).optString("features");
                            downInfo.icon = array.optJSONObject(i).optString("icon");
                            downInfo.file_size = array.optJSONObject(i).optString("filesize");
                            downInfo.background = array.optJSONObject(i).optString("background");
                            downInfo.down_url = array.optJSONObject(i).optString("fileurl");
                            downInfo.type_name = array.optJSONObject(i).optString("type_name");
                            downInfo.introduction = array.optJSONObject(i).optString("introduction");
                            downInfo.game_url = array.optJSONObject(i).optString("game_url");
                            downInfo.starttime = array.optJSONObject(i).optString("server_time");
                            downInfo.discount = array.optJSONObject(i).optString("discount");
                            downInfo.coupon_count = array.optJSONObject(i).optInt("coupon_count");
                            // key_tag and tag each become a String list, stored as key_tag and
                            // special_tag. A missing or empty array gives an empty list, never
                            // null.
                            JSONArray keyTagArray = array.optJSONObject(i).optJSONArray("key_tag");
                            JSONArray tagArray = array.optJSONObject(i).optJSONArray("tag");
                            ArrayList<String> keyTag = new ArrayList<>();
                            if (keyTagArray != null && keyTagArray.length() > 0) {
                                for (int h = 0; h < array.optJSONObject(i).optJSONArray("key_tag").length(); h++) {
                                    keyTag.add(array.optJSONObject(i).optJSONArray("key_tag").optString(h));
                                }
                            }
                            ArrayList<String> tag = new ArrayList<>();
                            if (tagArray != null && tagArray.length() > 0) {
                                for (int h = 0; h < array.optJSONObject(i).optJSONArray("tag").length(); h++) {
                                    tag.add(array.optJSONObject(i).optJSONArray("tag").optString(h));
                                }
                            }
                            downInfo.key_tag = keyTag;
                            downInfo.special_tag = tag;
                            list.add(downInfo);
                        }
                        // Extra pages go to addData, while a fresh search goes to setNewData in
                        // handleSearchResult.
                        searchAdapter.addData(list);
                        break;
                    default:
                        // Any code other than 200 shows the server's msg as a toast and leaves the
                        // list untouched.
                        CommonUtils.showToast(msg);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Empty, like onFinish2: a failed request changes nothing on screen.
     */
    @Override
    public void onFailure(String msg, String action) {

    }

    @Override
    public void onFinish2() {

    }

    /**
     * 观察者接收事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(KeyValueHolder holder) {
        CommonUtils.logDebug("SearchActivity", "----接收到是否登陆的状态" + holder.tag);
        initData();
    }

    /**
     * 初始化热门游戏推荐的数据和关键字搜索历史记录
     */
    public void initData() {

        // 得到所有的历史标签
        loadSearchHistory();
        List<SearchFindBean.HotGameTypeBean> hotGameType = searchFindBean.getHot_game_type();
        // 得到热门游戏推荐
        if (hotGameType != null) {
            // Old tags are removed first, so a rebuild triggered by handleEvent does not stack a
            // second row of tags.
            flexBoxLayoutRec.removeAllViews();
            for (int i = 0; i < hotGameType.size(); i++) {
                try {
                    final SearchFindBean.HotGameTypeBean gameType = hotGameType.get(i);
                    TextView textView = new TextView(x.app());
                    textView.setGravity(Gravity.CENTER);
                    textView.setText(gameType.getName());
                    textView.setBackgroundResource(R.drawable.shape_hot_search);
                    textView.setTextColor(ContextCompat.getColor(x.app(), R.color.zi_back_3));
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextSize(AuthUtils.getDefaultPaddingPx());
                    // Minimum width is a quarter of the display width after subtracting 220 px;
                    // for example a 1080 px wide display gives (1080 - 220) / 4 = 215 px.
                    textView.setMinWidth((getWindow().getWindowManager().getDefaultDisplay().getWidth() - 220) / 4);
                    // Paddings are converted from dp (6 vertical, 15 horizontal), while the
                    // margins below are raw pixels.
                    int vpadding = AuthUtils.dpToPx(SearchActivity.this, 6);
                    int hpadding = AuthUtils.dpToPx(SearchActivity.this, 15);
                    ViewCompat.setPaddingRelative(textView, hpadding, vpadding, hpadding, vpadding);
                    FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(15, 13, 15, 13);   //4个参数按顺序分别是左上右下
                    textView.setLayoutParams(params);
                    // Each tag's listener gets its game type and the code 8; history tags in
                    // showHistoryTags use 7 instead.
                    textView.setOnClickListener(new ActionClickListener(this, gameType, 8));
                    flexBoxLayoutRec.addView(textView);
                } catch (Exception e) {
                    // A failure while building one tag ends the loop: tags added earlier stay, and
                    // later ones are not added.
                    e.printStackTrace();
                    break;
                }
            }
        }

        // 设置热搜游戏数据
        List<GameStartingBean> newGameStartings = new ArrayList<>();
        if (searchFindBean != null) {
            if (searchFindBean.getHot_data() != null && searchFindBean.getHot_data().size() > 0) {
                for (int i = 0; i < searchFindBean.getHot_data().size(); i++) {
                    // This local shadows the field of the same name, so the field is reached as
                    // this.searchFindBean inside the loop.
                    SearchFindBean.HotDataBean searchFindBean = this.searchFindBean.getHot_data().get(i);
                    GameStartingBean newGameStarting = new GameStartingBean();
                    newGameStarting.gameName = (searchFindBean.getName());
                    newGameStarting.gameIcon = (searchFindBean.getIcon());
                    newGameStarting.gameId = (searchFindBean.getId());
                    // Only name, icon and id are copied from each hot-data entry.
                    newGameStartings.add(newGameStarting);
                }
            }
        }
        // Four-column grid with nested scrolling turned off.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        rv_resou.setLayoutManager(layoutManager);
        rv_resou.setNestedScrollingEnabled(false);
        // A new adapter is created on each call, so a rebuild replaces the previous grid contents
        // entirely.
        hotGameAdapter = new SelectedNewGameAdapter();
        rv_resou.setAdapter(hotGameAdapter);
        hotGameAdapter.setNewData(newGameStartings);
    }

    /**
     * 加载历史记录的标签
     */
    public void loadSearchHistory() {
        // History is read only when OtherUtils reports the database handle as non-empty; otherwise
        // the history row is left as it is.
        if (OtherUtils.isNotEmpty(database)) {
            try {
                // The true flag asks xUtils for descending order, so the most recent searches come
                // first.
                List<SearchHistory> list = database.selector(SearchHistory.class).orderBy("search_time", true).findAll();
                showHistoryTags(list);
            } catch (DbException e) {
                // A DbException is only printed, and the tags already shown stay in place.
                e.printStackTrace();
            }
        }
    }

    /**
     * 搜索游戏
     */
    public void searchByName(String name) {
        // Every call asks for page 1 under the action "searchList", so its reply goes to
        // handleSearchResult and replaces the list.
        page = 1; //重置页数
        final HashMap<String, String> localHashMap = new HashMap<>();
        localHashMap.put("page", page + "");
        localHashMap.put("game_name", name);
        NetKit.post2(ApiUrls.SEARCH_LIST, this, localHashMap, "searchList");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Must come right after setContentView; every @BindView field is null until this call.
        ButterKnife.bind(this);
        // The isRegistered check avoids EventBus's error for registering the same subscriber
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        database = DatabaseHolder.getDatabase();
        // Precondition: the starting intent must carry extras with a Serializable under
        // "SearchFindBean". Without it this line or the later getOfficial call fails.
        searchFindBean = (SearchFindBean) getIntent().getExtras().getSerializable("SearchFindBean");
        StatusBarUtils.fitStatusBar(this, status_bar);

        final EditText editText = editTextSearch;
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is requested twice, once directly for the search box and once by toggling,
        // and then the box takes focus.
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);    //强制显示键盘
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        editText.requestFocus();

        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        searchAdapter = new SearchAdapter();
        recyclerView.setAdapter(searchAdapter);

        if (!TextUtils.isEmpty(searchFindBean.getOfficial())) {
            editTextSearch.setHint(searchFindBean.getOfficial());
            hintText = searchFindBean.getOfficial();
        }
        // Custom link mode with the regex 联系客服 makes that phrase in the tip a clickable link
        // handled by ListenerByKind with the code 11.
        searchNotResultTips.enabledModes.addAll(Arrays.asList(new AutoLinkMode[]{AutoLinkMode.MODE_CUSTOM}));
        searchNotResultTips.invalidate();
        searchNotResultTips.setCustomRegex("联系客服");
        // Uses the theme's colorAccent, and falls back to Color.BLUE when the attribute does not
        // resolve.
        int customModeColor = com.google.android.material.color.MaterialColors.getColor(
                this,
                R.attr.colorAccent, Color.BLUE);
        searchNotResultTips.setCustomModeColor(customModeColor);
        searchNotResultTips.setText("请更换游戏名称搜索试试，或联系客服上架!");
        searchNotResultTips.setAutoLinkOnClickListener(new app.click.ListenerByKind(this, 11));
        editTextSearch.addTextChangedListener(new SearchTextWatcher(this));
        editTextSearch.setOnEditorActionListener(new SearchEditorActionListener(this));
        id_back.setOnClickListener(new SearchClickListener(this, 0));
        tvSearch.setOnClickListener(new SearchClickListener(this, 1));
        // Both pull-to-refresh and load-more report to SearchRefreshListener instances bound to
        // this activity.
        smartRefreshLayout.refreshListener = new SearchRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(new SearchRefreshListener(this));
        ivDelete.setOnClickListener(new SearchClickListener(this, 2));
        imgDel.setOnClickListener(new SearchClickListener(this, 3));

        // Runs last because it reads searchFindBean and database and fills views that are bound
        // above.
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Override
    public void onPause() {
        super.onPause();
        // The keyboard is hidden only when a decor view exists, the input method is active and
        // some view holds focus.
        boolean isOpen = false;
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getWindow().peekDecorView() != null) {
            if (imm.isActive()) {//如果开启
                if (getWindow().getCurrentFocus() != null) {
                    isOpen = true;//开启状态
                }
            }
        }
        //软件盘显示的时候才关闭
        if (isOpen) CommonUtils.hideKeyboard(SearchActivity.this);
    }

    /**
     * 根据搜索内容 进行搜索
     *
     * @param keyword 搜索内容
     */
    public void onSearchSubmit(String keyword) {
        // 搜索框为空时按空字符串搜索
        if (TextUtils.isEmpty(keyword)) keyword = "";
        // 保存搜索历史
        SearchHistory history = new SearchHistory();
        history.searchContent = keyword;
        history.searchTime = System.currentTimeMillis();
        try {
            // 空白内容不保存
            boolean deleteFlag = TextUtils.isEmpty(keyword) || keyword.trim().length() == 0;
            if (!deleteFlag) {
                // The entry stores the keyword and the current time in milliseconds.
                database.saveOrUpdate(history);
            }
        } catch (DbException e) {
            // A failed save is only printed and does not stop the search below.
            e.printStackTrace();
        }

        // 返回搜索的结果
        searchByName(keyword);
        // The event is reported right after the request is sent, without waiting for the reply.
        AnalyticsReporter.reportEvent(2, keyword);
    }

    //显示历史的标签
    public void showHistoryTags(List<SearchHistory> hotList) {
        if (hotList != null) {
            flexBoxLayoutHos.removeAllViews();
            // 搜索历史
            for (int i = 0; i < hotList.size(); i++) {
                try {
                    final SearchHistory searchHistory = hotList.get(i);
                    TextView mTextView = new TextView(this);
                    mTextView.setText(searchHistory.searchContent);
                    mTextView.setBackgroundResource(R.drawable.search_branground_shape);
                    mTextView.setTextColor(ContextCompat.getColor(x.app(), R.color.zi_back_3));
                    mTextView.setGravity(Gravity.CENTER);
                    mTextView.setTextSize(AuthUtils.getDefaultPaddingPx());
                    int vpadding = AuthUtils.dpToPx(SearchActivity.this, 6);
                    int hpadding = AuthUtils.dpToPx(SearchActivity.this, 15);
                    ViewCompat.setPaddingRelative(mTextView, hpadding, vpadding, hpadding, vpadding);
                    FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(15, 13, 15, 13);   //4个参数按顺序分别是左上右下
                    mTextView.setLayoutParams(params);
                    mTextView.setOnClickListener(new ActionClickListener(this, searchHistory, 7));
                    flexBoxLayoutHos.addView(mTextView);
                } catch (Exception e) {
                    // A failure while building one tag ends the loop, keeping the tags already
                    // added.
                    e.printStackTrace();
                    break;
                }
            }
        }
    }

    /**
     * Only code 200 changes the screen; any other code, or an exception while parsing, leaves it
     * as it was.
     */
    private void handleSearchResult(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            int code = jsonObject.optInt("code");
            String msg = jsonObject.optString("msg");
            switch (code) {
                case 200:
                    // The refresh spinner stops before the data is checked, so it also stops when
                    // there are no results.
                    if (smartRefreshLayout != null) smartRefreshLayout.finishRefresh();
                    JSONArray array = jsonObject.optJSONArray("data");
                    ArrayList<DownInfo> list = new ArrayList<>();

                    // For example, a data array of three games gives three rows through setNewData
                    // and shows the list. A missing or empty array shows missingLayout instead.
                    if (array != null && array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            DownInfo downInfo = new DownInfo();
                            downInfo.game_id = (array.optJSONObject(i).optString("id"));
                            downInfo.game_name = (array.optJSONObject(i).optString("name"));
                            downInfo.intercept = (array.optJSONObject(i).optString("intercept"));
                            downInfo.features = (array.optJSONObject(i).optString("features"));
                            downInfo.icon = (array.optJSONObject(i).optString("icon"));
                            downInfo.file_size = array.optJSONObject(i).optString("filesize");
                            downInfo.background = array.optJSONObject(i).optString("background");
                            downInfo.down_url = array.optJSONObject(i).optString("fileurl");
                            downInfo.type_name = array.optJSONObject(i).optString("type_name");
                            downInfo.introduction = array.optJSONObject(i).optString("introduction");
                            downInfo.game_url = array.optJSONObject(i).optString("game_url");
                            downInfo.starttime = array.optJSONObject(i).optString("server_time");
                            downInfo.discount = array.optJSONObject(i).optString("discount");
                            downInfo.coupon_count = array.optJSONObject(i).optInt("coupon_count");
                            JSONArray keyTagArray = array.optJSONObject(i).optJSONArray("key_tag");
                            JSONArray tagArray = array.optJSONObject(i).optJSONArray("tag");
                            ArrayList<String> keyTag = new ArrayList<>();
                            if (keyTagArray != null && keyTagArray.length() > 0) {
                                for (int h = 0; h < array.optJSONObject(i).optJSONArray("key_tag").length(); h++) {
                                    keyTag.add(array.optJSONObject(i).optJSONArray("key_tag").optString(h));
                                }
                            }
                            ArrayList<String> tag = new ArrayList<>();
                            if (tagArray != null && tagArray.length() > 0) {
                                for (int h = 0; h < array.optJSONObject(i).optJSONArray("tag").length(); h++) {
                                    tag.add(array.optJSONObject(i).optJSONArray("tag").optString(h));
                                }
                            }
                            downInfo.key_tag = keyTag;
                            downInfo.special_tag = tag;
                            list.add(downInfo);
                        }
                        searchAdapter.setNewData(list);
                        smartRefreshLayout.setVisibility(View.VISIBLE);
                        // A non-empty result hides searchLayout and missingLayout and shows the
                        // refresh layout and the list.
                        searchLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        missingLayout.setVisibility(View.GONE);
                    } else {
                        // With no results, both the results and searchLayout are hidden, and only
                        // the not-found message is shown.
                        smartRefreshLayout.setVisibility(View.GONE);
                        searchLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        missingLayout.setVisibility(View.VISIBLE);
                        tvMissing.setText("找不到你搜索的内容");
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // 解析失败时不更新界面
        }
    }

}
