/*
 * Shows game categories as tabs. onCreate requests the category list with sort "hot", and
 * ClassifyListCallback turns the response into ClassifyBean items and adds one tab per item. About
 * 100 ms later it restyles the tabs through reflection and selects the tab whose id matches the
 * "game_type_id" extra. ClassifyClickListener handles search, back and the hot/new toggle, which
 * stores the sort in sortType and swaps a new ItemClassifyFragment built with typeIndex into
 * frameLayout_classify. Tab switching goes to ClassifyTabListener, which receives this activity.
 * The list, current item and selected index are fields shared by the callback and the delayed
 * runnable.
 */
package com.galsavel.gameapp.ui.activity.game;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util2.StringHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivity;
import com.galsavel.gameapp.ui.activity.home.SearchActivity;
import com.galsavel.gameapp.ui.fragment.findgame.classify.ItemClassifyFragment;

import app.listener.ClassifyTabListener;
import app.listener.TabIndicatorRunnable;
import app.util2.CommonUtils;
import app.util2.StatusBarUtils;

import callback.ResultCallback;

import model.ClassifyBean;

import network.ApiUrls;
import network.NetKit;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 游戏分类Activity
 */
public class ClassifyActionActivity extends BaseActivity {
    /**
     * Log tag for every logDebug call in this class.
     */
    public String tag = "ClassifyActionActivity";
    /**
     * Starts as "hot" and is sent as the game_type parameter in onCreate; the toggle later
     * overwrites it with "hot" or "new".
     */
    public String sortType = "hot";
    @BindView(R.id.ll_title_bar)
    public LinearLayout llTitleBar;
    @BindView(R.id.icon_classify_return)
    public ImageView iconClassifyReturn;
    @BindView(R.id.icon_classify_find)
    public ImageView iconClassifyFind;
    @BindView(R.id.tv_classify_hot)
    public TextView tvClassifyHot;
    @BindView(R.id.tv_classify_new)
    public TextView tvClassifyNew;
    @BindView(R.id.tab_classify)
    public TabLayout tabClassify;
    @BindView(R.id.frameLayout_classify)
    public FrameLayout frameLayoutClassify;
    /**
     * Null until a response with code 200 arrives; each such response replaces it with a fresh
     * list whose order matches the tab order.
     */
    public ArrayList<ClassifyBean> classifyList;
    /**
     * Scratch slot reused while parsing; after a parse it holds the last item built.
     */
    public ClassifyBean currentItem;
    public ClassifyClickListener clickListener = new ClassifyClickListener();
    public ClassifyListCallback classifyCallback = new ClassifyListCallback();
    /**
     * Tab index to select after loading; it keeps its previous value, 0 at start, when no item's
     * id matches gameTypeId.
     */
    public int selectedIndex;
    /**
     * 从上一层直接进来时的分类id
     */
    public String gameTypeId;
    /**
     * Passed to every ItemClassifyFragment that the hot/new toggle creates; nothing in this class
     * assigns it.
     */
    public int typeIndex;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classify_action);
        ButterKnife.bind(this);


        StatusBarUtils.fitStatusBar(this, llTitleBar);

        // A failure reading the extra is logged and leaves gameTypeId null, so no category id can
        // match it later.
        try {
            this.gameTypeId = getIntent().getStringExtra("game_type_id");

        } catch (Exception e) {
            CommonUtils.logDebug(tag, e.toString());
        }

        // The tag "getClassIfyList" must match the case in ClassifyListCallback, or the response
        // is dropped.
        HashMap params = StringHelper.mapOf("game_type", this.sortType);
        NetKit.post2(ApiUrls.classifyListUrl, classifyCallback, params, "getClassIfyList");

        // 设置监听
        iconClassifyFind.setOnClickListener(clickListener);
        iconClassifyReturn.setOnClickListener(clickListener);
        tvClassifyHot.setOnClickListener(clickListener);
        tvClassifyNew.setOnClickListener(clickListener);
        // 设置Tab切换监听
        tabClassify.setOnTabSelectedListener(new ClassifyTabListener(this));

    }

    /**
     * 分类页面点击事件
     */
    protected class ClassifyClickListener implements View.OnClickListener {
        /**
         * All four views share this one listener and are told apart by id; any other id does
         * nothing.
         */
        @Override
        public final void onClick(View v) {
            switch (v.getId()) {
                // 搜索
                case R.id.icon_classify_find:
                    Intent intent = new Intent(ClassifyActionActivity.this, SearchActivity.class);
                    startActivity(intent);
                    break;
                case R.id.icon_classify_return:
                    finish();
                    break;

                // Both toggle cases swap the two backgrounds, set sortType and replace the
                // fragment; the tab list itself is not reloaded.
                case R.id.tv_classify_hot:
                    CommonUtils.logDebug(tag, "tv_classify_hot");
                    tvClassifyHot.setBackgroundResource(R.drawable.icon_classify_hot_true);
                    tvClassifyNew.setBackgroundResource(R.drawable.icon_classify_new_false);
                    sortType = "hot";
                    // replace drops the fragment currently in the frame, so each tap builds a
                    // fresh ItemClassifyFragment, even when the same sort is tapped again.
                    getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout_classify, new ItemClassifyFragment(typeIndex)).commit();

                    break;
                case R.id.tv_classify_new:
                    tvClassifyNew.setBackgroundResource(R.drawable.icon_classify_new_true);
                    tvClassifyHot.setBackgroundResource(R.drawable.icon_classify_hot_false);
                    sortType = "new";
                    getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout_classify, new ItemClassifyFragment(typeIndex)).commit();

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 分类列表加载
     */
    private class ClassifyListCallback implements ResultCallback {
        /**
         * Handles the response posted in onCreate; only the "getClassIfyList" tag is acted on.
         */
        @Override
        public final void onSuccess2(String result_json, String what_ajax) {

            switch (what_ajax) {
                case "getClassIfyList":

                    CommonUtils.logDebug(tag, result_json);
                    try {
                        JSONObject jsonObject = new JSONObject(result_json);

                        // Tabs are built only on code 200; on any other code classifyList keeps
                        // its earlier value, and the delayed step below still runs.
                        if (jsonObject.optInt("code") == 200) {
                            classifyList = new ArrayList<>();
                            JSONArray jsonArray = jsonObject.optJSONArray("data");
                            // Each array entry becomes one bean; missing fields read as 0 for id
                            // and num and as "" for name and icon.
                            for (int i = 0; i < jsonArray.length(); i++) {

                                currentItem = new ClassifyBean();
                                currentItem.classId = jsonArray.optJSONObject(i).optInt("id");
                                currentItem.name = jsonArray.optJSONObject(i).optString("name");
                                currentItem.icon = jsonArray.optJSONObject(i).optString("icon");
                                currentItem.count = jsonArray.optJSONObject(i).optInt("num");

                                classifyList.add(currentItem);

                                CommonUtils.logDebug(tag, i + "----" + gameTypeId + "-----");

                            }

                            // Tabs are added in list order, so tab i and classifyList.get(i)
                            // describe the same category; the delayed step relies on this to turn
                            // a list index into a tab.
                            for (int i = 0; i < classifyList.size(); i++) {
                                tabClassify.addTab(tabClassify.newTab().setText(classifyList.get(i).name + ""));
                            }
                        }

                        // 选中默认分类并调整Tab的间距
                        tabClassify.postDelayed(new Runnable() {
                            // Runs on the UI thread 100 ms after posting, and returns early only
                            // when no list has ever been built.
                            @Override
                            public final void run() {
                                if (classifyList == null) {
                                    return;
                                }
                                for (int i = 0; i < classifyList.size(); i++) {
                                    ClassifyBean classifyBean = classifyList.get(i);
                                    // The id is compared as text, so classId 12 becomes "12"; if
                                    // several items match, the last one wins.
                                    if ((classifyBean.classId + "").equals(gameTypeId)) {
                                        selectedIndex = i;
                                    }
                                    // The restyle below sits inside the item loop, so it runs once
                                    // per item over every tab child, and each pass writes the same
                                    // values.
                                    Class<?> tabLayoutClass = tabClassify.getClass();
                                    Field tabStrip;
                                    try {
                                        // slidingTabIndicator is a TabLayout field read by
                                        // reflection. If it is missing, this pass skips only the
                                        // restyle; the id match above has already run.
                                        tabStrip = tabLayoutClass.getDeclaredField("slidingTabIndicator");
                                    } catch (NoSuchFieldException e) {
                                        e.printStackTrace();
                                        continue;
                                    }

                                    // The field is not public, so without this call get throws
                                    // IllegalAccessException and that item's pass is skipped.
                                    tabStrip.setAccessible(true);
                                    LinearLayout llTab = null;
                                    try {
                                        llTab = (LinearLayout) tabStrip.get(tabClassify);
                                    } catch (IllegalAccessException e) {
                                        e.printStackTrace();
                                        continue;
                                    }

                                    // Margins are given in dp and converted with the system
                                    // display metrics: left and right come out as 0 px, and at
                                    // density 3.0 the -20 dp bottom becomes -60 px, a negative
                                    // margin.
                                    int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, Resources.getSystem().getDisplayMetrics());
                                    int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, Resources.getSystem().getDisplayMetrics());
                                    int bottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -20, Resources.getSystem().getDisplayMetrics());

                                    for (int j = 0; j < llTab.getChildCount(); j++) {
                                        View child = llTab.getChildAt(j);
                                        // Clearing the padding and giving each child width 0 with
                                        // weight 1 splits the strip's width equally among the
                                        // tabs.
                                        child.setPadding(0, 0, 0, 0);
                                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                                        params.leftMargin = left;
                                        params.rightMargin = right;
                                        params.bottomMargin = bottom;
                                        child.setLayoutParams(params);
                                        child.invalidate();
                                    }
                                }

                                // getTabAt gives null for an index outside the tab count, for
                                // example when there are no tabs at all, and then nothing is
                                // selected.
                                TabLayout.Tab selectedTab = tabClassify.getTabAt(selectedIndex);
                                if (selectedTab != null) {
                                    selectedTab.select();
                                }
                                // Queued after the selection, so it runs on a later UI pass.
                                tabClassify.post(new TabIndicatorRunnable(tabClassify));
                            }
                        }, 100);

                    } catch (JSONException e) {
                        // A malformed body throws before postDelayed is reached, so no restyle or
                        // selection happens.
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }

        /**
         * Failures and finish events are ignored, so the tab bar stays empty when the request
         * fails.
         */
        @Override
        public final void onFailure(String result_json, String what_ajax) {
        }

        @Override
        public final void onFinish2() {

        }
    }


}
