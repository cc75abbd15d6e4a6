/*
 * Shows the welfare coin balance and a list of detail records for the logged-in user. Each
 * onResume re-reads the user, posts a balance request and then calls requestWelfareList, and both
 * requests report to the single requestCallback. That callback parses the JSON reply, writes the
 * balance into tvMoney, builds WalletBean rows into a fresh WalletDetailsNewsAdapter, and switches
 * between the list and the error layout. Load-more replies append to that same adapter, so
 * walletDetailsAdapter, userInfo, currentPage and walletType are state shared between the
 * lifecycle methods and the callback.
 */
package com.galsavel.gameapp.ui.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util2.StringHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivity;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.activity.wallet.adapter.WalletDetailsNewsAdapter;

import app.util2.AuthUtils;
import app.util2.CommonUtils;
import app.util2.ErrorCodeHandler;
import app.util2.StatusBarUtils;
import app.wallet.listener.VerticalLinearLayoutManager;
import app.wallet.listener.WelfareClickListener;
import app.wallet.listener.WelfareLoadMoreListener;

import callback.ResultCallback;

import model.UserInfo;
import model.WalletBean;

import network.ApiUrls;
import network.NetKit;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description: 福利币明细
 */
public class MyWelfareActivity extends BaseActivity {
    /**
     * Starting value of walletType, which requestWelfareList sends as the "type" parameter.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Starts at 1, and in this class only the load-more failure branch changes it, by subtracting
     * one.
     */
    public int currentPage = 1;
    public int firstPage = 1;
    public int pageSize = 2;
    public int walletType = DEFAULT_VALUE;//获取钱包明细标记，0默认值
    /**
     * Null means no user is logged in; onResume and requestWelfareList then open the login screen
     * instead of sending a request.
     */
    public UserInfo userInfo;
    /**
     * Replaced by a new adapter on each successful list reply, while load-more replies call
     * addData on whichever adapter is current at that moment.
     */
    public WalletDetailsNewsAdapter walletDetailsAdapter;
    /**
     * Log tag passed to the debug and response logging calls in the callback.
     */
    public String tag = "MyWalletActivity";
    
    /**
     * One callback serves every request of this screen, and the method string passed to
     * NetKit.post2 picks the branch. A new request needs its own string and a matching branch
     * here. Finish events are ignored, and a failed request leaves the previous balance and list
     * on screen; a failed load-more ends the loading state and takes back its page.
     */
    public ResultCallback requestCallback = new ResultCallback() {
        @Override
        public void onFailure(final String msg, String method) {
            // Only load-more failures get cleanup here. For example, a failed load-more with
            // currentPage at 3 ends the loading animation and leaves currentPage at 2.
            if ("getWelfareDetailLoadMore".equals(method)) {
                finishLoadMore();
                currentPage--;
            }
        }
        
        @Override
        public void onSuccess2(final String msg, String method) {
            // Balance reply: the raw code goes through ErrorCodeHandler.handleCode, and only a
            // result of 200 touches the screen; any other result shows the server's msg as a
            // toast.
            if (method.equals("getUserInfoWallet")) {
                CommonUtils.logDebug(tag, msg);
                try {
                    JSONObject jsonData = new JSONObject(msg);
                    int code = ErrorCodeHandler.handleCode(jsonData.optInt("code"));
                    String message = jsonData.optString("msg");
                    if (code == 200) {
                        // The balance is read as a string and shown as sent, with no number
                        // formatting applied here.
                        String welfare = jsonData.optJSONObject("data").optString("welfare");
                        tvMoney.setText(welfare);
                    } else {
                        CommonUtils.showToast(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (method.equals("getParkingList")) {
                // List reply for the first page, tagged with the method string that
                // requestWelfareList passes.
                StringHelper.logResponse("获取钱包明细", msg, tag);
                try {
                    JSONObject jsonObject = new JSONObject(msg);
                    String msg2 = jsonObject.optString("msg");
                    int code = ErrorCodeHandler.handleCode(jsonObject.optInt("code"));
                    if (code == 200) {
                        //拿数据源
                        JSONArray arrayData = jsonObject.optJSONObject("data").optJSONArray("list");
                        ArrayList<WalletBean> list = new ArrayList<>();
                        // Each array entry becomes one WalletBean. optInt yields 0 for a missing
                        // key, so an entry without "direction" or "money_type" gets 0 in those
                        // fields.
                        for (int i = 0; i < arrayData.length(); i++) {
                            WalletBean walletBean = new WalletBean();
                            walletBean.id = arrayData.optJSONObject(i).optInt("id");
                            walletBean.amount = arrayData.optJSONObject(i).optString("amount");
                            walletBean.userId = arrayData.optJSONObject(i).optInt("user_id");
                            walletBean.type = arrayData.optJSONObject(i).optString("type");
                            walletBean.transactionMoneyRecordsType = arrayData.optJSONObject(i).optString("transaction_money_records_type");
                            walletBean.transactionMoneyRecordsId = arrayData.optJSONObject(i).optInt("transaction_money_records_id");
                            walletBean.createtime = arrayData.optJSONObject(i).optString("createtime");
                            walletBean.title = arrayData.optJSONObject(i).optString("title");
                            walletBean.moneyType = arrayData.optJSONObject(i).optInt("money_type");
                            walletBean.extraText = arrayData.optJSONObject(i).optString("type_cate");
                            walletBean.extraLabel = arrayData.optJSONObject(i).optString("type_name");
                            walletBean.extraCode = arrayData.optJSONObject(i).optInt("direction");
                            list.add(walletBean);
                        }
                        //无数据
                        if (list.size() <= 0) {
                            smartDetailed.setVisibility(View.GONE);
                            layoutError.setVisibility(View.VISIBLE);
                        } else {
                            smartDetailed.setVisibility(View.VISIBLE);
                            layoutError.setVisibility(View.GONE);
                        }
                        // The adapter is set even when the list is empty, so a later load-more
                        // still has an adapter to append to. Because every list request asks for
                        // page 1, this also drops any pages added by earlier load-more calls.
                        walletDetailsAdapter = new WalletDetailsNewsAdapter(list);
                        WalletDetails.setAdapter(walletDetailsAdapter);
                    } else {
                        CommonUtils.showToast(msg2);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (method.equals("getWelfareDetailLoadMore")) {
                // Load-more reply, parsed with the same field mapping as the first-page branch.
                StringHelper.logResponse("获取钱包明细更多", msg, tag);
                try {
                    JSONObject jsonObject = new JSONObject(msg);
                    String msg2 = jsonObject.optString("msg");
                    int code = ErrorCodeHandler.handleCode(jsonObject.optInt("code"));
                    if (code == 200) {
                        //拿数据源
                        JSONArray arrayData = jsonObject.optJSONObject("data").optJSONArray("list");
                        ArrayList<WalletBean> list = new ArrayList<>();
                        for (int i = 0; i < arrayData.length(); i++) {
                            WalletBean walletBean = new WalletBean();
                            walletBean.id = arrayData.optJSONObject(i).optInt("id");
                            walletBean.amount = arrayData.optJSONObject(i).optString("amount");
                            walletBean.userId = arrayData.optJSONObject(i).optInt("user_id");
                            walletBean.type = arrayData.optJSONObject(i).optString("type");
                            walletBean.transactionMoneyRecordsType = arrayData.optJSONObject(i).optString("transaction_money_records_type");
                            walletBean.transactionMoneyRecordsId = arrayData.optJSONObject(i).optInt("transaction_money_records_id");
                            walletBean.createtime = arrayData.optJSONObject(i).optString("createtime");
                            walletBean.title = arrayData.optJSONObject(i).optString("title");
                            walletBean.moneyType = arrayData.optJSONObject(i).optInt("money_type");
                            walletBean.extraText = arrayData.optJSONObject(i).optString("type_cate");
                            walletBean.extraLabel = arrayData.optJSONObject(i).optString("type_name");
                            walletBean.extraCode = arrayData.optJSONObject(i).optInt("direction");
                            list.add(walletBean);
                        }
                        //无数据
                        if (list.size() <= 0) {
                            // An empty page only shows a toast; the empty list is still passed to
                            // addData and the loading state is still ended below.
                            CommonUtils.showToast("没有更多了~");
                        }
                        //加载更多
                        walletDetailsAdapter.addData(list);
                        if (smartDetailed != null) {
                            smartDetailed.finishLoadMore();
                        }
                    } else {
                        // A non-200 code ends the loading state, but unlike onFailure it leaves
                        // currentPage as it is.
                        CommonUtils.showToast(msg2);
                        finishLoadMore();
                    }
                } catch (JSONException e) {
                    // A malformed reply also ends the loading state, so the list does not stay
                    // stuck in load-more.
                    e.printStackTrace();
                    finishLoadMore();
                }
            }
        }
        
        // Nothing is done when a request finishes, whether it succeeded or failed.
        @Override
        public void onFinish2() {
        }
    };
    /**
     * The fields below are null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.tv_money)
    public TextView tvMoney;
    @BindView(R.id.smart_detailed)
    public RefreshViewLayout smartDetailed;
    @BindView(R.id.layout_error)
    public RelativeLayout layoutError;
    //================标题栏
    @BindView(R.id.status_bar)
    public View statusBar;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_table_title)
    public TextView tvTableTitle;
    @BindView(R.id.iv_table_right)
    public ImageView ivTableRight;
    //================
    @BindView(R.id.WalletDetails)
    public RecyclerView WalletDetails;
    @BindView(R.id.tv_lookall)
    public TextView tvLookall;
    @BindView(R.id.iv_mark)
    public ImageView ivMark;
    @BindView(R.id.ll_wallet)
    public RelativeLayout llWallet;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view has to be set before bind, because the binding searches this layout for
        // every annotated id.
        this.setContentView(R.layout.activity_my_welfare);
        ButterKnife.bind(this);
        // Read again in onResume. requestWelfareList uses this copy.
        this.userInfo = AuthUtils.getUser();//福利币明细接口传值用
        tvTableTitle.setText("福利币明细");
        StatusBarUtils.fitStatusBar(this, statusBar);
        VerticalLinearLayoutManager manager = new VerticalLinearLayoutManager(this);
        WalletDetails.setLayoutManager(manager);
        //======================================================视图点击事件处理======================================================
        WelfareClickListener welfareClick = new WelfareClickListener(this);
        ivBack.setOnClickListener(welfareClick);
        tvLookall.setOnClickListener(welfareClick);
        ivMark.setOnClickListener(welfareClick);
        //======================================================视图点击事件处理======================================================
        //======================================================设置福利币加载更多======================================================
        smartDetailed.enableRefresh = false;
        smartDetailed.setOnLoadMoreListener(new WelfareLoadMoreListener(this));
        //======================================================设置福利币加载更多======================================================
    }
    @Override
    public void onResume() {
        super.onResume();
        //获取余额
        UserInfo user = AuthUtils.getUser();
        this.userInfo = user;
        if (user != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("token", user.token);
            NetKit.post2(ApiUrls.USER_INFO_WALLET, requestCallback, params, "getUserInfoWallet");
        } else {
            // With no logged-in user, the login screen opens instead of the balance and list requests.
            Intent intent = new Intent(this, LoginVerActivity.class);
            startActivity(intent);
            // Without this return, requestWelfareList would see the same null userInfo and open a
            // second login screen.
            return;
        }
        
        //请求福利币列表
        requestWelfareList();
    }
    //获取福利币列表
    public void requestWelfareList() {
        if (userInfo != null) {
            HashMap<String, String> params = StringHelper.mapOf("page", "1");
            params.put("token", userInfo.token);
            params.put("type", String.valueOf(walletType));
            NetKit.post2(ApiUrls.WELFARE_DETAIL_LIST, requestCallback, params, "getParkingList");
        } else {
            // A null userInfo here means no logged-in user.
            // With no logged-in user, the login screen opens and no list request is
            // sent.
            Intent intent = new Intent(MyWelfareActivity.this, LoginVerActivity.class);
            startActivity(intent);
        }
    }

    /**
     * The null check keeps this call harmless after the view fields have been cleared.
     */
    private void finishLoadMore() {
        if (smartDetailed != null) {
            smartDetailed.finishLoadMore();
        }
    }
}
