/*
 * Shows the signed-in user's platform-coin balance and a list of wallet records, using
 * NetKit.post2 requests whose replies come back to onSuccess2 keyed by a tag string. onResume
 * sends the balance request under the getUserInfoWallet tag, then calls loadParkingList, which
 * asks for page 1 of records filtered by the type field under the getParkingList tag. The
 * load-more gesture also calls loadParkingList. In each branch of onSuccess2, a handled code other
 * than 200 shows the server message as a toast; a 200 reply fills the balance views or builds a
 * new adapter, while the getMoneyDetailLoadMore branch appends to the current adapter. The
 * NoOpCallback enabled flag decides whether the recharge button and the activity badge may appear.
 */
package com.galsavel.gameapp.ui.activity.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseTitleBarActivity;
import com.galsavel.gameapp.ui.activity.wallet.adapter.WalletDetailsNewsAdapter;

import app.util2.CommonUtils;
import app.util2.AuthUtils;
import app.util2.ErrorCodeHandler;
import app.util2.NoOpCallback;
import app.wallet.listener.MyPlatformClickListener;
import model.UserInfo;
import model.WalletBean;
import network.ApiUrls;
import network.NetKit;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyPlatFormActivity extends BaseTitleBarActivity {
    /**
     * Starting value of type, so the record list request is sent with type "0" unless type is
     * changed.
     */
    public static final int      DEFAULT_TYPE = 0;
    /**
     * Sent by loadParkingList as its decimal string, for example 0 becomes "0".
     */
    public               int      type         = DEFAULT_TYPE;

    public int pageNo = 1;
    /**
     * Tag under which CommonUtils.logDebug records each raw response in onSuccess2.
     */
    public String logTag = "MyWalletActivity";
    //默认第一页
    public int defaultPage = 1;
    public int pageSize = 2;
    /**
     * Built anew by each getParkingList reply and set on the RecyclerView; the
     * getMoneyDetailLoadMore branch appends to whichever instance is current, so that branch
     * relies on a getParkingList reply having arrived first.
     */
    public WalletDetailsNewsAdapter adapter;
    /**
     * The annotated fields below are filled by MyPlatFormActivity_ViewBinding from these layout
     * ids, and its unbind sets them back to null.
     */
    @BindView(R.id.tv_money)
    public TextView tvMoney;
    @BindView(R.id.smart_detailed)
    public RefreshViewLayout smartDetailed;
    @BindView(R.id.layout_error)
    public RelativeLayout layoutError;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.WalletDetails)
    public RecyclerView WalletDetails ;
    @BindView(R.id.tv_recharge)
    public TextView tvRecharge;
    @BindView(R.id.tv_lookall)
    public TextView tvLookall;
    @BindView(R.id.free_coin_tv)
    public TextView free_coin_tv;
    @BindView(R.id.welfare_detailed)
    public TextView welfare_detailed;
    @BindView(R.id.iv_activity)
    public ImageView iv_activity;
    @BindView(R.id.ll_wallet)
    public RelativeLayout llWallet;

    @Override
    public int getLayout() {
        // This layout must contain every id bound below, since the binding class looks each one up
        // as required.
        return R.layout.activity_my_platform;
}

    @Override
    public void initToolbar() {
        setupTitleBar(mToolbar, "平台币明细");
    }

    @Override
    public void initData() {


    }

    /**
     * Attaches a vertical layout manager to the record list before any adapter arrives; while
     * NoOpCallback is disabled the recharge button is made INVISIBLE, which keeps its space in the
     * layout, unlike GONE.
     */
    @Override
    public void initView() {
        // 创建布局管理
        LinearLayoutManager layoutManager = new VerticalLinearLayoutManager(this);
// 设置布局管理
        WalletDetails.setLayoutManager(layoutManager);
        if (!NoOpCallback.getInstance().enabled) {
            tvRecharge.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void initListener() {
        // With pull-to-refresh switched off, the list changes only through onResume and the
        // load-more gesture.
        smartDetailed.enableRefresh = false;
        // Each load-more gesture requests page 1 again under the getParkingList tag, so its reply
        // replaces the adapter rather than appending; that branch stops the spinner with
        // finishLoadMore when the code is 200.
        smartDetailed.setOnLoadMoreListener(() -> loadParkingList());
        // The second argument tells MyPlatformClickListener which view was tapped: 0 for
        // tvRecharge, 1 for tvLookall, 2 for welfare_detailed.
        tvRecharge.setOnClickListener(new MyPlatformClickListener(this, 0));
        tvLookall.setOnClickListener(new MyPlatformClickListener(this, 1));
        welfare_detailed.setOnClickListener(new MyPlatformClickListener(this, 2));

    }

    @Override
    public void onResume() {
        super.onResume();
          // With no user from AuthUtils.getUser, no request is sent and the views keep what they
          // already showed.
          UserInfo userInfo = AuthUtils.getUser();
        if (userInfo != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("token", userInfo.token);
            NetKit.post2(ApiUrls.USER_INFO_WALLET, this, map, "getUserInfoWallet");
        }

        // Runs on every resume, so coming back to the screen reloads the first page of records and
        // replaces the shown list.
        loadParkingList();
    }

    /**
     * Posts the token, the type filter and a fixed page "1" to WALLET_DETAIL_LIST; the
     * getParkingList branch of onSuccess2 handles the reply.
     */
    public void loadParkingList() {
        UserInfo userInfo = AuthUtils.getUser();
        if (userInfo != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("page", "1");
            map.put("token", userInfo.token);
            map.put("type", String.valueOf(type));
            NetKit.post2(ApiUrls.WALLET_DETAIL_LIST, this, map, "getParkingList");
        }
    }

    @Override
    public void onSuccess2(String response, String tag) {
        // The tag chosen when the request was sent selects the branch; a tag matching none of the
        // three is ignored.
        if (tag.equals("getUserInfoWallet")) {
            CommonUtils.logDebug(logTag, "获取个人信息" + response);
            try {
                JSONObject jsonObject = new JSONObject(response);
                // The raw code passes through ErrorCodeHandler.handleCode before the 200 check; a
                // missing code field reads as 0.
                int code = ErrorCodeHandler.handleCode(jsonObject.optInt("code"));
                String msg = jsonObject.optString("msg");
                if (code==200) {
//成功
                    jsonObject = jsonObject.optJSONObject("data");
                    // The opt readers return defaults instead of throwing when a key is missing.
                    String money = jsonObject.optString("money");
//                    返回活动字段
                    int isActivity = jsonObject.optInt("is_activity");
//                    返回活动的赠送平台币的数量
                    String give_money = jsonObject.optString("give_money");
                    tvMoney.setText(money);
                    // give_money fills the placeholder of the platform_free_coin format string;
                    // for example "20" is inserted as 20.
                    free_coin_tv.setText(String.format(getString(R.string.platform_free_coin), give_money));
                    // The badge turns visible only when is_activity is 1 and NoOpCallback is
                    // enabled; with 1 but disabled it keeps its current visibility, and any other
                    // value hides it.
                    if (isActivity == 1) {
                        if (NoOpCallback.getInstance().enabled) {
                            iv_activity.setVisibility(View.VISIBLE);
                        }

                    } else {
                        iv_activity.setVisibility(View.GONE);
                    }

                } else {
                    // On a failure code only the toast appears; the balance views keep their
                    // earlier text.
                    CommonUtils.showToast(msg);
                }
            } catch (JSONException e) {
                // Malformed JSON is only printed, and the screen stays as it was.
                e.printStackTrace();
            }

        } else if (tag.equals("getParkingList")) {
            CommonUtils.logDebug(logTag, "获取钱包明细" + response);
            try {
                JSONObject jsonObject = new JSONObject(response);
                String msg = jsonObject.optString("msg");
                int code = ErrorCodeHandler.handleCode(jsonObject.optInt("code"));
                if (code==200) {

                    jsonObject = jsonObject.optJSONObject("data");
                    // Each entry of data.list is copied field by field into a WalletBean;
                    // type_cate, type_name and direction go to extraText, extraLabel and
                    // extraCode.
                    JSONArray jsonArray = jsonObject.optJSONArray("list");

                    ArrayList<WalletBean> walletBeans = new ArrayList<>();
                    for (int i=0;i<jsonArray.length();i++){
                        WalletBean walletBean = new WalletBean();
                        walletBean.id=jsonArray.optJSONObject(i).optInt("id");
                        walletBean.amount=jsonArray.optJSONObject(i).optString("amount");
                        walletBean.userId=jsonArray.optJSONObject(i).optInt("user_id");
                        walletBean.type=jsonArray.optJSONObject(i).optString("type");
                        walletBean.transactionMoneyRecordsType=jsonArray.optJSONObject(i).optString("transaction_money_records_type");
                        walletBean.transactionMoneyRecordsId=jsonArray.optJSONObject(i).optInt("transaction_money_records_id");
                        walletBean.createtime=jsonArray.optJSONObject(i).optString("createtime");
                        walletBean.title=jsonArray.optJSONObject(i).optString("title");
                        walletBean.moneyType=jsonArray.optJSONObject(i).optInt("money_type");
                        walletBean.extraText = jsonArray.optJSONObject(i).optString("type_cate");
                        walletBean.extraLabel = jsonArray.optJSONObject(i).optString("type_name");
                        walletBean.extraCode = jsonArray.optJSONObject(i).optInt("direction");
                        walletBeans.add(walletBean);
                    }

                    // An empty page hides the list container and shows the error layout in its
                    // place; one or more records bring the list back.
                    if (walletBeans.size() <= 0) {
                        smartDetailed.setVisibility(View.GONE);
                        layoutError.setVisibility(View.VISIBLE);
                    } else {
                        smartDetailed.setVisibility(View.VISIBLE);
                        layoutError.setVisibility(View.GONE);
                    }
                    // A fresh adapter replaces the old one, so only this reply's records are
                    // shown.
                    adapter = new WalletDetailsNewsAdapter(walletBeans);
                    WalletDetails.setAdapter(adapter);
                    smartDetailed.finishLoadMore();

                } else {
                    CommonUtils.showToast(msg);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (tag.equals("getMoneyDetailLoadMore")) {
            CommonUtils.logDebug(logTag, "获取钱包明细更多" + response);
            try {
                JSONObject jsonObject = new JSONObject(response);
                String msg = jsonObject.optString("msg");
                int code = ErrorCodeHandler.handleCode(jsonObject.optInt("code"));
                if (code == 200) {
                    jsonObject = jsonObject.optJSONObject("data");
                    JSONArray jsonArray = jsonObject.optJSONArray("list");
                    ArrayList<WalletBean> walletBeans = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        WalletBean walletBean = new WalletBean();
                        walletBean.id = jsonArray.optJSONObject(i).optInt("id");
                        walletBean.amount = jsonArray.optJSONObject(i).optString("amount");
                        walletBean.userId = jsonArray.optJSONObject(i).optInt("user_id");
                        walletBean.type = jsonArray.optJSONObject(i).optString("type");
                        walletBean.transactionMoneyRecordsType = jsonArray.optJSONObject(i).optString("transaction_money_records_type");
                        walletBean.transactionMoneyRecordsId = jsonArray.optJSONObject(i).optInt("transaction_money_records_id");
                        walletBean.createtime = jsonArray.optJSONObject(i).optString("createtime");
                        walletBean.title = jsonArray.optJSONObject(i).optString("title");
                        walletBean.moneyType = jsonArray.optJSONObject(i).optInt("money_type");
                        walletBean.extraText = jsonArray.optJSONObject(i).optString("type_cate");
                        walletBean.extraLabel = jsonArray.optJSONObject(i).optString("type_name");
                        walletBean.extraCode = jsonArray.optJSONObject(i).optInt("direction");
                        walletBeans.add(walletBean);
                    }
                    if (walletBeans.size() <= 0) {
                        CommonUtils.showToast("没有更多了~");
                    }
                    adapter.addData(walletBeans);
                    // The null check covers the case where unbind in the binding class has already
                    // cleared smartDetailed.
                    if (smartDetailed!=null) {
                        smartDetailed.finishLoadMore();
                    }
                } else {
                    CommonUtils.showToast(msg);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Failed requests leave the screen unchanged; no toast or state reset happens here.
     */
    @Override
    public void onFailure(String msg, String tag) {
    }

    @Override
    public void onFinish2() {

    }
}
