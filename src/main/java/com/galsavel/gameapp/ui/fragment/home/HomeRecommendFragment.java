/*
 * Builds the recommended home tab: one RecyclerView whose header holds an auto-playing banner, a
 * daily-pick card and a horizontal tab list, and whose footer holds a four-column category grid.
 * loadHomeData starts four requests. The banner and daily-pick replies come back through
 * onSuccess2, which tells them apart by tag. The login and home-config requests go through
 * HomeViewModel, whose LiveData fields initData watches. onSuccess2 writes to header views looked
 * up in initView, so those must be set before replies arrive. Login changes from StateNotifier
 * re-run only the login request, and stop() re-runs all four.
 */
package com.galsavel.gameapp.ui.fragment.home;

import app.callbacks.Stoppable;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util2.StringHelper;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.widget.refresh.RefreshViewLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.stx.xhb.xbanner.XBanner;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseFragment;
import com.galsavel.gameapp.ui.fragment.adapter.HomeCategoryAdapter;
import com.galsavel.gameapp.ui.fragment.adapter.HomeRecommendAdapter;
import com.galsavel.gameapp.ui.fragment.adapter.HomeRecommendGridTabAdapter;
import com.galsavel.gameapp.ui.fragment.home.model.HomeViewModel;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import app.image.ImageLoader;

import app.home2.HomeBannerAdapter;
import app.home2.HomeRecommendItemClickListener;
import app.home2.HomeRecommendObserver;
import app.home2.HomeSearchItemListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util2.CommonUtils;
import app.util2.ResourceUtils;

import model.RecommendBannerBean;
import model.UserInfo;

import app.model3.GameItem;

import app.data.StateNotifier;

import app.http2.HttpClient;

import listeners.ViewClickListener;

import network.ApiUrls;
import network.NetKit;

public class HomeRecommendFragment extends BaseFragment implements Stoppable, StateNotifier.Listener {

    /**
     * Index given to the first HomeRecommendObserver in initData; the other two observers get 1
     * and 2.
     */
    public static final int defaultValue = 0;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public RefreshViewLayout refreshLayout;

    public HomeViewModel viewModel;
    /**
     * Fills the horizontal tab list inside the header.
     */
    public final HomeRecommendGridTabAdapter gridTabAdapter = new HomeRecommendGridTabAdapter();
    public final ArrayList recommendList = new ArrayList();
    /**
     * Owns the header and footer views and becomes recyclerView's adapter; it is built over
     * recommendList.
     */
    public final HomeRecommendAdapter recommendAdapter = new HomeRecommendAdapter(recommendList);
    public final ArrayList categoryList = new ArrayList();
    /**
     * Fills the footer's four-column category grid.
     */
    public final HomeCategoryAdapter categoryAdapter = new HomeCategoryAdapter();
    /**
     * Header views below are looked up in initView and filled by the push_day branch of
     * onSuccess2; they are null until initView runs.
     */
    public LinearLayout dayRecommendLayout;
    public ShapeableImageView dayGameIcon;
    public TextView dayNameView;
    public TextView dayTypeView;
    public TextView dayDescView;
    public TextView dayYellowTag;
    public TextView dayBlueTag;
    public TextView dayOrangeTag;
    public TextView dayDiscountView;
    /**
     * Daily pick parsed from the last successful push_day reply.
     */
    public GameItem dayGame;
    public XBanner banner;

    @Override
    public final void onSuccess2(String response, String tag) {
        CommonUtils.logDebug("HomeFragment", "" + response);
        // Banner reply: on code 200 each element of data becomes a RecommendBannerBean; any other
        // code shows the server's msg as a toast.
        if ("getGameBanner".equals(tag)) {
            CommonUtils.logDebug("HomeFragment", "首页精选banner:" + response);
            try {
                JSONObject jSONObject = new JSONObject(response);
                int optInt = jSONObject.optInt("code");
                String optString = jSONObject.optString("msg");
                if (optInt == 200) {
                    JSONArray optJSONArray = jSONObject.optJSONArray("data");
                    List<RecommendBannerBean> arrayList = new ArrayList<RecommendBannerBean>();
                    if (optJSONArray != null && optJSONArray.length() > 0) {
                        for (int i = 0; i < optJSONArray.length(); i++) {
                            RecommendBannerBean recommendBannerBean = new RecommendBannerBean();
                            recommendBannerBean.gameId = optJSONArray.optJSONObject(i).optInt("game_id");
                            recommendBannerBean.name = optJSONArray.optJSONObject(i).optString("name");
                            recommendBannerBean.icon = optJSONArray.optJSONObject(i).optString("icon");
                            recommendBannerBean.typeName = optJSONArray.optJSONObject(i).optString("type_name");
                            recommendBannerBean.blockImg = optJSONArray.optJSONObject(i).optString("block_img");
                            recommendBannerBean.type = optJSONArray.optJSONObject(i).optInt("type");
                            recommendBannerBean.paperId = optJSONArray.optJSONObject(i).optInt("paper_id");
                            // The bean's subtitle is filled from the server_time field.
                            recommendBannerBean.subtitle = optJSONArray.optJSONObject(i).optString("server_time");
                            arrayList.add(recommendBannerBean);
                        }
                        if (arrayList.size() > 0) {
                            // Both dimensions are read here and handed to HomeBannerAdapter
                            // together with the parsed list.
                            final int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.y560);
                            final int dimensionPixelSize2 = getResources().getDimensionPixelSize(R.dimen.x8);
                            banner.setBannerData(R.layout.item_xbanner, arrayList);
                            banner.loadImage(new HomeBannerAdapter(this, arrayList, dimensionPixelSize, dimensionPixelSize2));
                        }
                    }
                    // Checked outside the null test, so a missing or empty data array hides the
                    // banner instead of leaving it as it was.
                    if (arrayList.size() > 0) {
                        banner.setVisibility(View.VISIBLE);
                    } else {
                        banner.setVisibility(View.GONE);
                    }
                } else {
                    CommonUtils.showToast(optString);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Daily-pick reply: a null data object or a code other than 200 hides the card.
        if ("push_day".equals(tag)) {
            CommonUtils.logDebug("HomeFragment", "获取每日一荐的数据：" + response);
            try {
                JSONObject jSONObject = new JSONObject(response);
                int optInt = jSONObject.optInt("code");
                if (optInt == 200) {
                    JSONObject dataOb = jSONObject.optJSONObject("data");
                    if (dataOb != null) {
                        // The card is shown before parsing finishes, so an exception further down
                        // leaves it visible with whatever views were already filled.
                        dayRecommendLayout.setVisibility(View.VISIBLE);
                        dayGame = new GameItem();
                        dayGame.setId(dataOb.optInt("id"));
                        dayGame.setName(dataOb.optString("name"));
                        dayGame.setIcon(dataOb.optString("icon"));
                        dayGame.setDiscount(dataOb.optString("discount"));
                        dayGame.setTypeName(dataOb.optString("type_name"));
                        dayGame.setServerTime(dataOb.optString("server_time"));
                        dayGame.setSort(dataOb.optInt("sort"));
                        // Unlike the opt calls, getJSONArray throws when tag is missing or not an
                        // array, which ends this branch in the catch below.
                        JSONArray tagArray = dataOb.getJSONArray("tag");
                        List<String> tags = new ArrayList();
                        for (int i = 0; i < tagArray.length(); i++) {
                            tags.add(tagArray.getString(i));
                        }
                        dayGame.setTag(tags);

                        ImageLoader.loadUrl(dayGame.getIcon(), dayGameIcon);
                        dayNameView.setText(dayGame.getName());
                        // Commas in the type list become separators, e.g. "RPG,Card" is shown as
                        // "RPG | Card".
                        dayTypeView.setText(dayGame.getTypeName().replace(",", " | "));
                        dayDescView.setText(dayGame.getServerTime());

                        // A discount of "10" or "10.0" hides the badge, as does an empty one; any
                        // other value, e.g. "4.5", is shown followed by the discount_text string.
                        if ("10.0".equals(dayGame.getDiscount()) || dayGame.getDiscount().equals("10")) {
                            dayDiscountView.setVisibility(View.GONE);
                        } else {
                            if (CommonUtils.isNotEmptyText(dayGame.getDiscount())) {
                                dayDiscountView.setVisibility(View.VISIBLE);
                                dayDiscountView.setText(String.format("%s%s", dayGame.getDiscount(), ResourceUtils.getString2(R.string.discount_text)));
                            } else {
                                dayDiscountView.setVisibility(View.GONE);
                            }
                        }

                        // All three tags are hidden first, so tags from an earlier reply don't
                        // stay on screen.
                        dayYellowTag.setVisibility(View.GONE);
                        dayBlueTag.setVisibility(View.GONE);
                        dayOrangeTag.setVisibility(View.GONE);
                        if (CommonUtils.isListNotEmpty(dayGame.getTag())) {
                            // One to three tags fill yellow, blue and orange in that order; with
                            // four or more no case matches, so every tag stays hidden.
                            switch (dayGame.getTag().size()) {
                                case 1:
                                    dayYellowTag.setVisibility(View.VISIBLE);
                                    dayYellowTag.setText(dayGame.getTag().get(0));
                                    break;
                                case 2:
                                    dayYellowTag.setVisibility(View.VISIBLE);
                                    dayBlueTag.setVisibility(View.VISIBLE);
                                    dayYellowTag.setText(dayGame.getTag().get(0));
                                    dayBlueTag.setText(dayGame.getTag().get(1));
                                    break;
                                case 3:
                                    dayYellowTag.setVisibility(View.VISIBLE);
                                    dayBlueTag.setVisibility(View.VISIBLE);
                                    dayOrangeTag.setVisibility(View.VISIBLE);
                                    dayYellowTag.setText(dayGame.getTag().get(0));
                                    dayBlueTag.setText(dayGame.getTag().get(1));
                                    dayOrangeTag.setText(dayGame.getTag().get(2));
                                    break;
                            }
                        }

                        dayRecommendLayout.setOnClickListener(new ViewClickListener(this, 22));
                    } else {
                        dayRecommendLayout.setVisibility(View.GONE);
                    }
                } else {
                    dayRecommendLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void loadHomeData() {
        // single-entry request parameter map
        HashMap params = StringHelper.mapOf("type_id", "9");
        // Tag getGameBanner routes this reply to the banner branch of onSuccess2.
        NetKit.post2(ApiUrls.GAME_BANNER, this, params, "getGameBanner");

        // Unlike the two NetKit calls, this request has no tag for onSuccess2; it runs through the
        // view model.
        this.viewModel.requestLogin(requireContext());

        HashMap<String, String> params2 = new HashMap<>();
        // Sent with an empty parameter map; tag push_day selects the daily-pick branch of
        // onSuccess2.
        NetKit.post2(ApiUrls.PUSH_DAY, this, params2, "push_day");

        HomeViewModel viewModel = this.viewModel;
        String url = ApiUrls.HOME_CONFIG;
        // configLiveData is handed to the client for this reply; initData watches it with observer
        // index 1.
        HttpClient.getInstance().post(url, Collections.emptyMap(), viewModel.configLiveData);
    }

    @Override
    public final void initData() {
        // ViewModelProvider(this) scopes the view model to this fragment.
        this.viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        HomeViewModel homeViewModels = this.viewModel;
        // Each observer is tied to this fragment's lifecycle and gets its own index: 0 for
        // showFlagLiveData, 1 for configLiveData, 2 for pairLiveData.
        homeViewModels.showFlagLiveData.observe(this,new HomeRecommendObserver(this, defaultValue));
        homeViewModels.configLiveData.observe(this,new HomeRecommendObserver(this, 1));
        homeViewModels.pairLiveData.observe(this,new HomeRecommendObserver(this, 2));
        // Registers for login-state changes, which arrive in onEvent.
        StateNotifier.getInstance().register(this);
        // Requests are sent only after viewModel is set, since loadHomeData uses it.
        loadHomeData();
    }

    @Override
    public final void initListener() {
    }

    @Override
    public final void onFinish2() {
    }

    @Override
    public final void onFailure(String response, String str2) {
    }

    @Override
    public final int getLayout() {
        return R.layout.fragment_home_recommend;
    }

    @Override
    public final void initView() {
        this.refreshLayout.W = true;
        // Load-more is turned off; only pull-to-refresh is used, and it reports to this fragment.
        this.refreshLayout.enableLoadMore = false;
        this.refreshLayout.refreshListener = this;
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
        // Inflated against recyclerView for layout params but not attached; recommendAdapter adds
        // it as a header below.
        View headerView = LayoutInflater.from(this.getActivity()).inflate(R.layout.header_home, this.recyclerView, false);
        banner = headerView.findViewById(R.id.bannerView);
        // Auto-play starts here and is then paused in onStop and resumed in onResume.
        banner.startAutoPlay();
        dayRecommendLayout = headerView.findViewById(R.id.llDayRecommend);
        dayGameIcon = headerView.findViewById(R.id.ivDayGame);
        // Rounds every corner of the daily game icon by dp_10.
        ShapeAppearanceModel mShapeAppearanceModel = ShapeAppearanceModel.builder().setAllCornerSizes(getResources()
                        .getDimensionPixelSize(R.dimen.dp_10))
                .build();
        dayGameIcon.setShapeAppearanceModel(mShapeAppearanceModel);
        dayNameView = headerView.findViewById(R.id.tvDayName);
        dayTypeView = headerView.findViewById(R.id.tvDayType);
        dayDescView = headerView.findViewById(R.id.tvDayDesc);
        dayYellowTag = headerView.findViewById(R.id.tvDayYellow);
        dayBlueTag = headerView.findViewById(R.id.tvDayBlue);
        dayOrangeTag = headerView.findViewById(R.id.tvDayOrange);
        dayDiscountView = headerView.findViewById(R.id.tvDayDiscount);
        RecyclerView grid_list = headerView.findViewById(R.id.home_recommend_grid_list);
        // A single horizontal row of tabs, whose clicks go to HomeRecommendItemClickListener.
        grid_list.setLayoutManager(new LinearLayoutManager(this.requireContext(), LinearLayoutManager.HORIZONTAL, false));
        grid_list.setAdapter(this.gridTabAdapter);
        this.gridTabAdapter.setOnItemClickListener(new HomeRecommendItemClickListener(this));
        this.recommendAdapter.addHeaderView(headerView);

        View footerView = LayoutInflater.from(this.getActivity()).inflate(R.layout.footer_home, this.recyclerView, false);
        RecyclerView typeView = footerView.findViewById(R.id.typeView);
        // Four columns with a white dp_25 vertical divider between them; setHasFixedSize tells
        // RecyclerView its size does not depend on the adapter's contents.
        typeView.setLayoutManager(new GridLayoutManager(this.getActivity(), 4));
        VerticalDividerItemDecoration.Builder builder = new VerticalDividerItemDecoration.Builder(getContext());
        builder.colorResId(R.color.white);
        builder.sizeResId(R.dimen.dp_25);
        VerticalDividerItemDecoration divider = new VerticalDividerItemDecoration(builder);
        typeView.addItemDecoration(divider);
        typeView.setHasFixedSize(true);
        typeView.setAdapter(this.categoryAdapter);
        this.categoryAdapter.setOnItemClickListener(new HomeSearchItemListener(this));
        this.recommendAdapter.addFooterView(footerView);
        // Header and footer are added before the adapter is attached to recyclerView.
        this.recyclerView.setAdapter(this.recommendAdapter);
    }

    @Override
    public final void onEvent(UserInfo userInfo) {
        // Logs the new user, or a logout text when the user is null.
        Log.e("登录信息变更", userInfo != null ? userInfo.toString() : "退出登录");
        HomeViewModel homeViewModel = this.viewModel;
        // viewModel is null until initData runs, so an earlier event is ignored.
        if (homeViewModel != null) {
            homeViewModel.requestLogin(this.requireContext());
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        CommonUtils.logDebug("HomeFragment", "RecommendFragment的生命周期-------onResume()");
        XBanner banner = this.banner;
        // banner is null before initView, so a resume before the view exists does nothing.
        if (banner != null) {
            banner.startAutoPlay();
        }

    }

    @Override
    public final void onStop() {
        super.onStop();
        CommonUtils.logDebug("HomeFragment", "selectedFragment的生命周期-------onStop()");
        XBanner banner = this.banner;
        // Pauses auto-play while the fragment is stopped; onResume starts it again.
        if (banner != null) {
            banner.stopAutoPlay();
        }

    }

    @Override
    public final void onDestroyView() {
        // Pairs with the register in initData, which runs again when the view is made again.
        StateNotifier.getInstance().listeners.remove(this);
        super.onDestroyView();
    }

    @Override
    public final void stop() {
        // A refresh repeats all four requests of the first load.
        this.loadHomeData();
    }

}
