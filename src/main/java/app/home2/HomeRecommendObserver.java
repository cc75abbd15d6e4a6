/*
 * One observer class serves three LiveData streams of the home recommend fragment, with mode
 * choosing the handler: 0 for the newcomer-benefit flag, 1 for the home config lists, and any
 * other value for a Boolean pair that rebuilds the task grid. Each handler passes the ApiResult
 * code through ArrayUtils.decrementNonZero and uses the result to index TabTypeMap.indexMap. Each
 * handler acts only when the mapped value is 2 or 3. The newcomer handler can feed a pair back
 * into viewModel.pairLiveData, directly or through ReadStatusCallback.
 */
package app.home2;

import android.text.TextUtils;
import android.util.Log;

import androidx.core.util.Pair;
import androidx.lifecycle.Observer;

import com.galsavel.gameapp.ui.fragment.home.HomeRecommendFragment;
import com.galsavel.gameapp.ui.fragment.home.TabTypeMap;
import com.galsavel.gameapp.ui.fragment.home.model.HomeViewModel;

import java.util.HashMap;

import app.http2.ApiResponse;
import app.http2.ApiResult;
import app.http2.HttpClient;
import app.util2.AuthUtils;
import app.util.array.ArrayUtils;

import models.HomeConfig;
import models.ReadStatusCallback;

import model.UserInfo;

import network.ApiUrls;

/**
 * HomeRecommendFragment 的 ViewModel 观察者
 */
public final class HomeRecommendObserver implements Observer {

    public final int mode;
    public final HomeRecommendFragment fragment;

    public HomeRecommendObserver(HomeRecommendFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void onChanged(Object o) {
        switch (mode) {
            case 0:
                handleTabState((ApiResult) o);
                break;
            case 1:
                handleTabData((ApiResult) o);
                break;
            default:
                handleBottomData((ApiResult) o);
                break;
        }
    }

    private void handleTabState(ApiResult result) {
        HomeRecommendFragment fragment = this.fragment;
        int defaultValue = HomeRecommendFragment.defaultValue;
        // At 2, result.data must be a Boolean flag. At 3, the grid is rebuilt with
        // buildTabItems(false). Any other mapped value leaves the UI unchanged.
        switch (TabTypeMap.indexMap[ArrayUtils.decrementNonZero(result.code)]) {
            case 2:
                boolean booleanValue = (boolean) result.data;
                Log.e("新人福利", booleanValue ? "展示" : "隐藏");
                HomeViewModel viewModel = fragment.viewModel;
                UserInfo userInfo = AuthUtils.getUser();
                // A missing user, a null token and an empty token all count as logged out, since
                // TextUtils.isEmpty treats null and "" alike.
                String string = userInfo != null ? userInfo.token : "";
                // 未登录时直接回传，已登录时向服务器查询
                if (TextUtils.isEmpty(string)) {
                    // The pair is (flag, false), sent as a status 200 response with empty strings.
                    Pair<Boolean, Boolean> create = Pair.create(booleanValue, false);
                    viewModel.pairLiveData.onSuccess(new ApiResponse(200, "", "", create));
                } else {
                    HashMap map = app.util2.StringHelper.mapOf("token", string);
                    // The token is the only form field; ReadStatusCallback gets the viewModel and
                    // the flag so both are still at hand when the asynchronous reply arrives.
                    HttpClient.getInstance().post(ApiUrls.NEWCOMER_STATUS, map, new ReadStatusCallback(viewModel, booleanValue));
                }
                break;
            case 3:
                fragment.gridTabAdapter.setNewData(fragment.viewModel.buildTabItems(false));
                break;
        }
    }

    private void handleTabData(ApiResult result) {
        HomeRecommendFragment fragment = this.fragment;
        int defaultValue = HomeRecommendFragment.defaultValue;
        // At 2, result.data must be a HomeConfig supplying both the custom list and the type list.
        switch (TabTypeMap.indexMap[ArrayUtils.decrementNonZero(result.code)]) {
            case 2:
                // Both lists are cleared before they are refilled, so a repeated update replaces
                // items instead of appending them. setList takes the adapters' own lists and tells
                // the views (setNewData ignores the list an adapter already holds).
                fragment.recommendList.clear();
                fragment.recommendList.addAll(((HomeConfig) result.data).getCustomList());
                fragment.recommendAdapter.setList(fragment.recommendList);
                fragment.categoryList.clear();
                fragment.categoryList.addAll(((HomeConfig) result.data).getTypeList());
                fragment.categoryAdapter.setList(fragment.categoryList);
                fragment.refreshLayout.finishRefresh();
                break;
            case 3:
                // refreshLayout.finishRefresh() is called in both branches.
                fragment.refreshLayout.finishRefresh();
                break;
        }
    }

    private void handleBottomData(ApiResult result) {
        HomeRecommendFragment fragment = this.fragment;
        int defaultValue = HomeRecommendFragment.defaultValue;
        switch (TabTypeMap.indexMap[ArrayUtils.decrementNonZero(result.code)]) {
            case 2:
                // Only the pair's first value drives buildTabItems. At 3 the same value is read
                // again, so result.data must be a Pair holding a non-null Boolean in both cases,
                // or unboxing throws.
                boolean booleanValue = (boolean) ((Pair) result.data).first;
                boolean booleanValue2 = (boolean) ((Pair) result.data).second;
                fragment.gridTabAdapter.setNewData(fragment.viewModel.buildTabItems(booleanValue));
                break;
            case 3:
                fragment.gridTabAdapter.setNewData(fragment.viewModel.buildTabItems((Boolean) ((Pair) result.data).first));
                break;
        }
    }
}
