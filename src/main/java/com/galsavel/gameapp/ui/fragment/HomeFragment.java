package com.galsavel.gameapp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseFragment;
import com.galsavel.gameapp.download.DownloadManageActivity;
import com.galsavel.gameapp.download.manager.DownloadManager;
import com.galsavel.gameapp.ui.activity.home.SearchActivity;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.activity.message.NewsActivity;
import com.galsavel.gameapp.ui.activity.share.AlnoNoActivity;
import com.galsavel.gameapp.ui.fragment.findgame.newService.NewServiceFragment;
import com.galsavel.gameapp.ui.fragment.home.HomeNewGameFragment;
import com.galsavel.gameapp.ui.fragment.home.HomeRecommendFragment;
import com.galsavel.gameapp.ui.fragment.home.HomeTopRankFragment;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util2.AnalyticsReporter;
import app.util2.AuthUtils;
import app.util2.CommonUtils;
import com.galsavel.gameapp.uitls.shadow.OtherUtils;
import app.util2.PermissionHelper;
import app.util2.ErrorCodeHandler;
import app.util2.ThrottledClickListener;


import network.ApiUrls;
import network.NetKit;

import model.SearchFindBean;
import model.UserInfo;

import navigation.ActivityNavigator;

import callback.PermissionCallback;

import app.ui.listener.HomePageChangeCallback;
import app.ui.listener.HomePagerAdapter;
import app.ui.listener.HomeTabClickListener;

/**
 * 首页 Fragment
 */
public class HomeFragment extends BaseFragment {

	/**
	 * Always 0, set once by the static block below.
	 */
	public static final int initialTab;
	public SearchFindBean searchFindBean;
	@BindView(R.id.ivDownManager)
	public ImageView ivDownManager;
	@BindView(R.id.ivNotice)
	public ImageView ivNotice;
	@BindView(R.id.lottie_share_welfare)
	public LottieAnimationView lottie_share_welfare;
	@BindView(R.id.main_home_vp)
	public ViewPager2 main_home_vp;
	@BindView(R.id.rlSearch)
	public RelativeLayout rlSearch;
	@BindView(R.id.tab1_iv)
	public ImageView tab1_iv;
	@BindView(R.id.tab1_slide)
	public ImageView tab1_slide;
	@BindView(R.id.tab2_iv)
	public ImageView tab2_iv;
	@BindView(R.id.tab2_slide)
	public ImageView tab2_slide;
	@BindView(R.id.tab3_iv)
	public ImageView tab3_iv;
	@BindView(R.id.tab3_slide)
	public ImageView tab3_slide;
	@BindView(R.id.tab4_iv)
	public ImageView tab4_iv;
	@BindView(R.id.tab4_slide)
	public ImageView tab4_slide;
	@BindView(R.id.tvSearch)
	public TextView tvSearch;

	static {
		initialTab = 0;
	}

	@Override
	public final int getLayout() {
		return R.layout.fragment_main_home;
	}

	/**
	 * Page order here is the tab index 0 to 3 used by HomeTabClickListener and updateTabSlide.
	 */
	@Override
	public final void initView() {
		//创建一个列表，用来存放每个页面的Fragment
		ArrayList<Fragment> fragments = new ArrayList<>();
		fragments.add(new HomeRecommendFragment());//推荐
		fragments.add(new HomeTopRankFragment());//榜单
		fragments.add(new HomeNewGameFragment());//新游
		// Built with argument 1, unlike the no-argument instance used in FindGameFragment.
		fragments.add(new NewServiceFragment(1));//开服

		HomePagerAdapter adapter = new HomePagerAdapter(this, fragments); // 创建适配器
		main_home_vp.setAdapter(adapter); // 设置ViewPager2适配器

		//设置ViewPager2页面变换监听器
		main_home_vp.registerOnPageChangeCallback(new HomePageChangeCallback(this));
		//设置标签点击监听器
		tab1_iv.setOnClickListener(new HomeTabClickListener(this,0));
		tab2_iv.setOnClickListener(new HomeTabClickListener(this,1));
		tab3_iv.setOnClickListener(new HomeTabClickListener(this,2));
		tab4_iv.setOnClickListener(new HomeTabClickListener(this,3));


		// Starts empty and is filled by the searchFind response; a search click before that passes
		// it without hot lists.
		searchFindBean = new SearchFindBean();
	}

	@Override
	public final void initData() {

	}

	/**
	 * 更新标签页切换时的滑动条显示
	 * @param tab 选中的标签下标
	 */
	public final void updateTabSlide(int tab) {
		// All four indicators are hidden first so only one is visible afterward; a tab outside 0
		// to 3 leaves all of them hidden.
		tab1_slide.setVisibility(View.GONE);
		tab2_slide.setVisibility(View.GONE);
		tab3_slide.setVisibility(View.GONE);
		tab4_slide.setVisibility(View.GONE);

		switch (tab) {
			case 0:
				tab1_slide.setVisibility(View.VISIBLE);
				break;
			case 1:
				tab2_slide.setVisibility(View.VISIBLE);
				break;
			case 2:
				tab3_slide.setVisibility(View.VISIBLE);
				break;
			case 3:
				tab4_slide.setVisibility(View.VISIBLE);
				break;
		}
	}

	/**
	 * onFastClick does nothing in each listener below, so only onValidClick acts.
	 */
	@Override
	public final void initListener() {
		//下载管理
		ivDownManager.setOnClickListener(new ThrottledClickListener() {
			@Override
			public final void onValidClick(View v) {
				ActivityNavigator.start(getContext(), DownloadManageActivity.class);
				AnalyticsReporter.reportEvent(5, "首页");
			}

			@Override
			public final void onRapidClick() {

			}
		});
		//搜索
		rlSearch.setOnClickListener(new ThrottledClickListener() {
			@Override
			public final void onRapidClick() {

			}

			@Override
			public final void onValidClick(View v) {
				// The search page opens only after storage permission is granted; a denial does
				// nothing.
				PermissionHelper.requestStoragePermission(getActivity(), new PermissionCallback() {
					@Override
					public final void onGranted() {
						Intent intent = new Intent(getContext(), SearchActivity.class);
						Bundle bundle = new Bundle();
						// The receiving activity has to read the bean back with this same
						// "SearchFindBean" key.
						bundle.putSerializable("SearchFindBean", searchFindBean);
						intent.putExtras(bundle);
						startActivity(intent);
						//统计数据接口
						AnalyticsReporter.reportEvent(1, "");
					}

					@Override
					public final void onDenied() {

					}
				});

			}
		});

		//消息通知点击
		ivNotice.setOnClickListener(new ThrottledClickListener() {
			@Override
			public final void onValidClick(View v) {
				ActivityNavigator.start(getContext(), NewsActivity.class);
				//统计数据接口
				AnalyticsReporter.reportEvent(6, "首页");
			}

			@Override
			public final void onRapidClick() {

			}
		});

		//分享福利入口点击，未登录时跳转登录页
		lottie_share_welfare.setOnClickListener(new ThrottledClickListener() {
			@Override
			public final void onValidClick(View v) {
				UserInfo userInfo = AuthUtils.getUser();
				// A missing user or an empty token counts as logged out and opens the login page
				// instead.
				if (userInfo == null || CommonUtils.isEmptyText(userInfo.token)) {
					Intent i = new Intent(getActivity(), LoginVerActivity.class);

					startActivity(i);
				}else {
					startActivity(new Intent(getActivity(), AlnoNoActivity.class));
				}
			}

			@Override
			public final void onRapidClick() {

			}
		});
	}

	@Override
	public final void onResume() {
		super.onResume();
		CommonUtils.logDebug("HomeFragment", "RecommendFragment的生命周期-------onResume()");
		// Checked on every resume so the red dot follows the download state when returning to this
		// page.
		if (DownloadManager.getInstance().isDownLoadRunning()) {
			ivDownManager.setImageDrawable(
					ContextCompat.getDrawable(activity, R.drawable.icon_down_red_dot));
		} else {
			ivDownManager.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.icon_down));
		}


		UserInfo userInfo = AuthUtils.getUser();
		// The unread count is requested only when a user record exists, and its token is sent as
		// it is.
		if (userInfo != null) {
			CommonUtils.logDebug("HomeFragment", "loginUser is not null");
			HashMap<String, String> parameters = new HashMap<>();
			parameters.put("token", userInfo.token);
			NetKit.post2(ApiUrls.GET_NOTICE_COUNT, this, parameters, "getNoticeCount");
		}


		/*****************搜索内容请求*******************/
		HashMap<String, String> map1 = new HashMap<String, String>();
		// Requested on every resume with no parameters; the reply is matched by the "searchFind"
		// tag.
		NetKit.post2(ApiUrls.SEARCH_FIND, this, map1, "searchFind");
	}

	@Override
	public final void onFinish2() {

	}

	@Override
	public final void onSuccess2(String msg, String TAG) {
		//获取未读消息数量返回的数据
		if ("getNoticeCount".equals(TAG)) {
			CommonUtils.logDebug("HomeFragment", "获取未读消息数据：" + msg);
			try {
				JSONObject jsonObject1 = new JSONObject(msg);


				// Only code 200, after checkCode, updates the icon; any other code leaves it
				// unchanged.
				int code1 = ErrorCodeHandler.handleCode(jsonObject1.optInt("code"));//服务器返回的状态码

				if (code1 == 200) {
					JSONObject jsonObject = jsonObject1.optJSONObject("data");
					int isRead = jsonObject.optInt("is_read");

					if (!OtherUtils.isEmpty(ivNotice)) {
						// optInt gives 0 for a missing field, so only an explicit 1 shows the
						// red-dot icon.
						if (isRead == 1) {
							ivNotice.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.icon_news_red_dot));
						} else {
							ivNotice.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.icon_news));
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}


		if ("searchFind".equals(TAG)) {
			try {
				JSONObject jsonObject1 = new JSONObject(msg);

				int code1 = ErrorCodeHandler.handleCode(jsonObject1.optInt("code"));//服务器返回的状态码
				jsonObject1.optString("msg");//服务器返回的消息
				JSONObject jsonObject = jsonObject1.optJSONObject("data");


				// On 200, both lists are rebuilt from scratch and replace whatever the shared bean
				// held before.
				if (code1 == 200) {
					JSONArray jsonArray1 = jsonObject.optJSONArray("hot_data");

					ArrayList<SearchFindBean.HotDataBean> hotDataBeanList = new ArrayList<>();
					for (int i = 0; i < jsonArray1.length(); i++) {
						SearchFindBean.HotDataBean hotDataBean = new SearchFindBean.HotDataBean();
						JSONObject jsonObject2 = jsonArray1.optJSONObject(i);
						hotDataBean.setId(jsonObject2.optInt("id"));
						hotDataBean.setName(jsonObject2.optString("name"));
						hotDataBean.setIcon(jsonObject2.optString("icon"));

						hotDataBeanList.add(hotDataBean);
					}

					JSONArray jsonArray2 = jsonObject.optJSONArray("hot_game_type");

					ArrayList<SearchFindBean.HotGameTypeBean> hotGameTypeBeanList = new ArrayList<>();
					for (int i = 0; i < jsonArray2.length(); i++) {
						SearchFindBean.HotGameTypeBean hotGameTypeBean = new SearchFindBean.HotGameTypeBean();
						JSONObject jsonObject2 = jsonArray2.optJSONObject(i);
						hotGameTypeBean.setId(jsonObject2.optInt("id"));
						hotGameTypeBean.setName(jsonObject2.optString("name"));

						hotGameTypeBeanList.add(hotGameTypeBean);
					}

					// The bean is updated only after both loops finish, so a failure while parsing
					// leaves its earlier content untouched.
					searchFindBean.setHot_data(hotDataBeanList);
					searchFindBean.setHot_game_type(hotGameTypeBeanList);
					searchFindBean.setOfficial(jsonObject.optString("official"));

					// An empty official text keeps the current hint instead of blanking it.
					if (!TextUtils.isEmpty(searchFindBean.getOfficial())) {
						tvSearch.setText(searchFindBean.getOfficial());
					}

				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public final void onFailure(String msg, String TAG) {

	}
}
