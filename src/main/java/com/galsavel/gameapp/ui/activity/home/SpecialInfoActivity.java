/*
 * Lists the games of one special topic in a paged RecyclerView, under a header that holds a banner
 * image and a web page. The topic id comes from the intent bundle, and each request posts it with
 * a page number. The reply tag tells a first page from a later one: a first page replaces the list
 * and fills the toolbar title, web view and banner, while later pages are appended. The activity
 * itself is the network callback and the refresh and load-more listener. stop reloads page 1,
 * start requests the next page, and onFailure steps the page counter back when a later page fails.
 */
package com.galsavel.gameapp.ui.activity.home;

import app.callbacks.Startable;
import app.callbacks.Stoppable;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.widget.refresh.RefreshViewLayout;
import com.android.widget.refresh.SmartRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseTitleBarActivity;
import com.galsavel.gameapp.ui.activity.home.adapter.SpecialAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import app.image.ImageLoader;

import network.ApiUrls;
import network.NetKit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util2.CommonUtils;

import com.galsavel.gameapp.uitls.shadow.OtherUtils;

import model.DownInfo;

import app.listener2.SpecialItemClickListener;

public class SpecialInfoActivity extends BaseTitleBarActivity implements Stoppable, Startable {
    public static final int INITIAL_VALUE;
    public SpecialAdapter adapter;
    /**
     * List handed to the adapter by setNewData. A first page replaces this reference with the
     * newly parsed list, and later pages are appended to whatever list it then holds.
     */
    public ArrayList dataList;
    public String dataId;
    public ShapeableImageView bannerImage;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    public TextView mToolbarTitle;
    /**
     * Number of the last page requested; it starts at 1 and stop resets it to 1.
     */
    public int page = 1;
    public View headerView;
    @BindView(R.id.smartRefreshLayout)
    public RefreshViewLayout smartRefreshLayout;
    public WebView webView;

    static {
        INITIAL_VALUE = 0;
    }

    @Override
    public final int getLayout() {
        return R.layout.activity_speial_info;
    }

    @Override
    public final void initData() {
        // Loads the current page, which is 1 when the activity starts.
        loadPage(this.page);
    }

    @Override
    public final void initListener() {
        // Registers this activity for pull-to-refresh, by assigning the field directly, and for
        // load-more on the same layout.
        SmartRefreshLayout refreshViewLayout = this.smartRefreshLayout;
        refreshViewLayout.refreshListener = this;
        refreshViewLayout.setOnLoadMoreListener(this);
    }

    @Override
    public final void initToolbar() {
        setTitleBarWithResource(this.mToolbar, R.string.title_special_info);
    }

    @Override
    public final void initView() {
        this.dataList = new ArrayList();
        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        this.mRecyclerView.setNestedScrollingEnabled(false);
        this.mRecyclerView.setHasFixedSize(false);
        this.mRecyclerView.getItemAnimator().setChangeDuration(0L);
        // Adds the divider only if none is present, so a repeated initView does not stack
        // dividers; the divider is white and dp_10 thick.
        if (this.mRecyclerView.getItemDecorationCount() == 0) {
            RecyclerView recyclerView = this.mRecyclerView;
            HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(activity);
            builder.colorResId(R.color.white);
            builder.sizeResId(R.dimen.dp_10);
            recyclerView.addItemDecoration(new HorizontalDividerItemDecoration(builder));
        }
        this.adapter = new SpecialAdapter(this.dataList);
        // Keeps the header visible while the empty view is shown.
        this.adapter.setHeaderWithEmptyEnable(true);
        BaseQuickAdapter baseAdapter = this.adapter;
        // Inflated with the RecyclerView as parent for its layout params but not attached; the
        // adapter attaches it as a header.
        this.headerView = LayoutInflater.from(activity).inflate(R.layout.header_special, this.mRecyclerView, false);
        this.bannerImage = this.headerView.findViewById(R.id.ivBanner);
        // Rounds all four banner corners by dp_10.
        this.bannerImage.setShapeAppearanceModel(ShapeAppearanceModel.builder().setAllCornerSizes(getResources().getDimensionPixelSize(R.dimen.dp_10)).build());
        this.webView = this.headerView.findViewById(R.id.webView);
        baseAdapter.addHeaderView(this.headerView);
        this.mRecyclerView.setAdapter(this.adapter);
        // Two separate listener instances are used: one for item clicks and one stored in the
        // adapter's listener field.
        this.adapter.setOnItemClickListener(new SpecialItemClickListener(this));
        this.adapter.listener = new SpecialItemClickListener(this);
    }

    @Override
    public final void handleIntentBundle(@Nullable Bundle bundle) {
        if (bundle != null) {
            this.dataId = bundle.getString("dataId");
        }
    }

    public final void loadPage(int pageNumber) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", this.dataId);
        hashMap.put("page", String.valueOf(pageNumber));
        // Page 1 is tagged "SpecialInfo" and later pages "SpecialInfoMore". onSuccess2 branches on
        // the tag, not on the page field.
        NetKit.post2(ApiUrls.SPECIAL_INFO_URL, this, hashMap, pageNumber == 1 ? "SpecialInfo" : "SpecialInfoMore");
    }

    @Override
    public final void onFailure(String s, String str) {
        // A failed later page rolls the counter back, so the next load-more asks for the same page
        // again. For example, after start raises page from 2 to 3 and that request fails, page
        // returns to 2. The page > 1 test keeps it from dropping below 1.
        if ("SpecialInfoMore".equals(str)) {
            if (this.page > 1) {
                this.page--;
            }
            this.smartRefreshLayout.finishLoadMore();
        } else {
            this.smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public final void onFinish2() {
    }

    @Override
    public final void onResume() {
        // Redraws all rows on resume when OtherUtils.isNotEmpty accepts the adapter.
        if (OtherUtils.isNotEmpty(this.adapter)) {
            this.adapter.notifyDataSetChanged();
        }
        super.onResume();
    }

    @Override
    public final void onSuccess2(String str, String str2) {
        CommonUtils.logDebug(this.tag, "专题详情数据：" + str);
        try {
            JSONObject jSONObject = new JSONObject(str);
            int optInt = jSONObject.optInt("code");
            jSONObject.optString("msg");
            // Replies with any other code update nothing and finish no indicator.
            if (optInt == 200) {
                JSONObject optJSONObject = jSONObject.optJSONObject("data");
                List<DownInfo> parseItems = parseItems(optJSONObject.optJSONArray("list"));
                // Any tag other than "SpecialInfoMore" is treated as a first page.
                if (!"SpecialInfoMore".equals(str2)) {
                    JSONObject jSONObject2 = optJSONObject.optJSONObject("details");
                    // getString throws when "title" or "hearf" is missing. The catch below then
                    // ends the refresh before the list is touched, so the old items stay.
                    this.mToolbarTitle.setText(jSONObject2.getString("title"));
                    this.webView.loadUrl(jSONObject2.getString("hearf"));
                    ImageLoader.loadRounded(jSONObject2.optString("inside_img"), this.bannerImage, 10);
                    // Clears the old list before replacing the reference, then hands the new list
                    // to the adapter.
                    this.dataList.clear();
                    this.dataList = (ArrayList) parseItems;
                    this.adapter.setNewData(parseItems);
                    // A non-empty first page simply ends the refresh. An empty one ends it with no
                    // more data and installs the empty layout, but only if none was set before.
                    if (((ArrayList) parseItems).size() > 0) {
                        this.smartRefreshLayout.finishRefresh();
                        return;
                    }
                    this.smartRefreshLayout.finishRefreshWithNoMoreData();
                    this.adapter.notifyDataSetChanged();
                    if (this.adapter.getEmptyLayout() == null) {
                        this.adapter.setEmptyView(R.layout.view_empty);
                        return;
                    }
                    return;
                }
                // Later pages are appended to the current list and the whole list is redrawn.
                this.dataList.addAll(parseItems);
                this.adapter.notifyDataSetChanged();
                // An empty later page marks the end of the data, so load-more stops asking.
                if (((ArrayList) parseItems).size() > 0) {
                    this.smartRefreshLayout.finishLoadMore();
                } else {
                    this.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if ("SpecialInfoMore".equals(str2)) {
                this.smartRefreshLayout.finishLoadMore();
            } else {
                this.smartRefreshLayout.finishRefresh();
            }
        }
    }

    /**
     * Turns each element of the "list" array into a DownInfo; a null or empty array yields an
     * empty list. If an element lacks a "tag" array, getJSONArray throws, parsing stops and only
     * the items before it are returned.
     */
    public final List<DownInfo> parseItems(JSONArray jSONArray) {
        ArrayList<DownInfo> arrayList = new ArrayList<>();
        if (jSONArray != null) {
            try {
                if (jSONArray.length() > 0) {
                    for (int i = 0; i < jSONArray.length(); ++i) {
                        JSONObject jSONObject = jSONArray.getJSONObject(i);
                        DownInfo downInfo = new DownInfo();
                        downInfo.game_id = jSONObject.optString("id");
                        downInfo.game_name = jSONObject.optString("name");
                        downInfo.intercept = jSONObject.optString("intercept");
                        downInfo.icon = jSONObject.optString("icon");
                        // The JSON key "fileurl" maps to down_url and "server_time" maps to
                        // starttime.
                        downInfo.down_url = jSONObject.optString("fileurl");
                        downInfo.type_name = jSONObject.optString("type_name");
                        downInfo.discount = jSONObject.optString("discount");
                        downInfo.starttime = jSONObject.optString("server_time");
                        JSONArray array = jSONObject.getJSONArray("tag");
                        ArrayList<String> arrayList2 = new ArrayList<>();
                        // special_tag is left unset for an item whose tag array is empty.
                        if (array.length() > 0) {
                            for (int j = 0; j < array.length(); ++j) {
                                arrayList2.add(array.getString(j));
                            }
                            downInfo.special_tag = arrayList2;
                        }
                        arrayList.add(downInfo);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return arrayList;
    }

    @Override
    public final void stop() {
        this.page = 1;
        loadPage(1);
    }

    @Override
    public final void start() {
        // The counter advances before the request, so page holds the number last requested unless
        // that request failed.
        loadPage(++this.page);
    }
}
