/*
 * Shows one trading-hall listing. On creation it reads the order id from either a launch URI or
 * intent extras, posts a detail request and a first-page request for a recommended list, and binds
 * the results into its views. Every response goes through the single requestCallback, which
 * branches on the tag string passed to NetKit.post2, so each tag used in a post must match a
 * branch there. Reaching the edge of the outer scroll view increments page and posts a load-more
 * request whose results are appended to the recommend adapter. The parsed detail is kept in detail
 * so the purchase branch can hand it to the waiting-payment screen. When a caller package name
 * arrived in the launch URI, the back key defers to AuthUtils instead of only finishing.
 */
package com.galsavel.gameapp.ui.activity.transaction;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivity;
import com.galsavel.gameapp.ui.activity.order.WaitingPayActivity;
import com.galsavel.gameapp.ui.activity.transaction.adapter.TransactionDecRecommendAdapter;
import com.galsavel.gameapp.ui.activity.transaction.adapter.TransactionDetailsScreenShotAdapter;
import com.galsavel.gameapp.ui.views.ScrollerViewToEnd;

import app.image.ImageLoader;

import app.transaction.ui.BackButtonClickListener;
import app.transaction.ui.PayButtonClickListener;
import app.transaction.ui.WantSellLayoutManager;

import app.util2.ActivityStack;
import app.util2.AuthUtils;
import app.util2.CommonUtils;

import com.galsavel.gameapp.uitls.shadow.OtherUtils;

import network.ApiUrls;
import network.NetKit;

import callback.ResultCallback;

import order.OrderBean;


import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransactionDetailsActivity extends BaseActivity implements ScrollerViewToEnd.OnScrollToEdgeListener {
    /**
     * Log tag for every CommonUtils.logDebug call here; requestCallback's methods also read it,
     * except onFailure, whose own tag parameter hides it.
     */
    public String tag = TransactionDetailsActivity.class.getSimpleName();
    @BindView(R.id.sc_all)
    public ScrollerViewToEnd scAll;
    @BindView(R.id.rec_hot)
    public RecyclerView rec_hot;
    /**
     * Page of the recommended list last requested. It starts at 1 for the first request in
     * onCreate, so the first edge reach asks for page 2. onFailure steps it back when a load-more
     * fails, but an empty load-more result leaves it advanced.
     */
    public int page = 1;

    /**
     * Holds the recommended list: the first page replaces its data through setNewData and each
     * later page is appended through addData.
     */
    public TransactionDecRecommendAdapter recommendAdapter;
    @BindView(R.id.iv_back)
    public ImageView ivBack;

    @BindView(R.id.btn_play)
    public TextView btnPlay;
    @BindView(R.id.iv_image)
    public ImageView ivImage;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_payamount)
    public TextView tvPayamount;
    @BindView(R.id.tv_game_name)
    public TextView tvGameName;
    @BindView(R.id.tv_game_name_label)
    public TextView tv_game_name_label;
    @BindView(R.id.tv_game_server)
    public TextView tvGameServer;
    @BindView(R.id.tv_role_name)
    public TextView tvRoleName;
    @BindView(R.id.rec_screenshot)
    public RecyclerView recScreenshot;
    @BindView(R.id.tv_describe)
    public TextView tvDescribe;
    @BindView(R.id.tv_uptime)
    public TextView tvUptime;
    /**
     * Filled only when the activity is started through a URI, from its type query parameter; it
     * stays empty for an in-app launch.
     */
    public String sdkType = "";//sdk调起时的类型
    /**
     * Non-empty only after a URI launch that carried user_package_name; onKeyDown checks it to
     * decide whether the back key goes through AuthUtils.
     */
    public String userPackageName = "";//调起sdk的包名
    /**
     * Sent as the id of the detail request. An in-app launch with no order_id extra falls back to
     * DEFAULT_FLAG and gives "0". A URI without order_id makes getQueryParameter return null,
     * which the later concatenation turns into the text "null".
     */
    public String orderId = "";//订单id
    public String orderNumber;//订单号
    public String ipAddress;//获取当前手机的ip地址
    /**
     * Stays null until a detail response with code 200 arrives, and is rebuilt on each such
     * response; the purchase branch sends it to WaitingPayActivity as the item extra.
     */
    public OrderBean detail;//详情
    /**
     * Must be assigned before getLocalIpAddress runs, because that method dereferences it without
     * a null check.
     */
    public ConnectivityManager connectivityManager = null;
    /**
     * Snapshot of the active network taken once in onCreate; it is used only to pick the log label
     * below. getLocalIpAddress queries the network again each time.
     */
    public NetworkInfo networkInfo;

    /**
     * The order matters. Views are bound first so the fields are non-null. The adapter and layout
     * manager are set before any response can reach them. The connectivity manager is fetched
     * before the first IP lookup. The launch parameters are read before the detail request,
     * because that request carries orderId.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_details);
        ButterKnife.bind(this);

        WantSellLayoutManager wantSellLayoutManager = new WantSellLayoutManager(this);
        rec_hot.setLayoutManager(wantSellLayoutManager);
        recommendAdapter = new TransactionDecRecommendAdapter();
        rec_hot.setAdapter(recommendAdapter);
        // With nested scrolling off, the list scrolls with the outer scAll rather than on its own,
        // so only scAll's edge callback drives paging.
        rec_hot.setNestedScrollingEnabled(false);
        //将该act加入到栈管理中
        ActivityStack.getInstance().push(TransactionDetailsActivity.this);

        // 如果想知道自己联网类型，移动OR WIFI
        // 创建ConnectivityManager
        this.connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // 获取NetworkInfo对象
        this.networkInfo = connectivityManager.getActiveNetworkInfo();

        // The three branches differ only in the log label; each one runs a fresh address lookup,
        // and the value is looked up once more just below for ipAddress.
        if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            CommonUtils.logDebug(tag, "WIFI  IP地址：" + getLocalIpAddress());
        } else if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            CommonUtils.logDebug(tag, "3G/4G  IP地址：" + getLocalIpAddress());
        } else {
            CommonUtils.logDebug(tag, "未知  IP地址：" + getLocalIpAddress());
        }

        //获取当前手机的ip地址
        ipAddress = getLocalIpAddress();
        CommonUtils.logDebug(tag, "获取当前手机的IP：" + ipAddress);

        //读取启动参数
        try {
            // A non-null data URI means the screen was started by URI; otherwise the parameters
            // come from intent extras.
            Uri uri = getIntent().getData();
            if (uri == null) {//移动端启动APP
                // order_id is read as an int extra and turned into text; if it is absent, the
                // result is "0" from DEFAULT_FLAG.
                orderId = getIntent().getIntExtra("order_id", DEFAULT_FLAG) + "";
                orderNumber = getIntent().getStringExtra("ordernumber");

            } else {//SDK调起应用
                // Any query parameter that is missing comes back as null, so sdkType and
                // userPackageName can become null here rather than empty.
                sdkType = uri.getQueryParameter("type");
                userPackageName = uri.getQueryParameter("user_package_name");//调用者的包名
                orderId = uri.getQueryParameter("order_id");
                orderNumber = uri.getQueryParameter("ordernumber");
                CommonUtils.logDebug(tag, "从sdk传过来的参数：sdk_type" + sdkType + "----user_package_name" + userPackageName + "----order_id" + orderId + "----ordernumber" + orderNumber);
            }
        } catch (Exception e) {
            // Any exception while reading parameters is only logged. Fields not yet assigned keep
            // their initial values, so orderId can stay the empty string.
            CommonUtils.logDebug(tag, "商品详情异常" + e.toString());
        }

        // The detail request; its response is routed by the tag "getTransactiondtile" in
        // requestCallback.
        Map<String, String> params = new HashMap<>();
        params.put("id", orderId + "");
        //交易大厅详情
        NetKit.post2(ApiUrls.TRANSACTION_DETAIL, requestCallback, params, "getTransactiondtile");

        // The first page of the recommended list, with order_type 1; its response arrives under
        // "getTransactionBannerHot" and replaces the adapter data.
        Map<String, String> params0 = new HashMap<>();
        params0.put("page", page + "");
        params0.put("order_type", "1");
        //大家都在玩
        NetKit.post2(ApiUrls.TRANSACTION_BANNER_HOT, requestCallback, params0, "getTransactionBannerHot");

        //点击返回
        ivBack.setOnClickListener(new BackButtonClickListener(this));

        btnPlay.setOnClickListener(new PayButtonClickListener(TransactionDetailsActivity.this));
        // Registers this activity for edge events, which is what triggers onScrollToEdge and
        // load-more paging.
        scAll.setOnScrollChangeListener(this);
    }


    /**
     * Fallback for a missing order_id extra; it produces the order id "0".
     */
    public static final int DEFAULT_FLAG = 0;

    /**
     * 获取本机的局域网IP地址
     *
     * @return IP地址 String类型
     */
    public final String getLocalIpAddress() {
        // Returns the first non-loopback IPv4 address in the order NetworkInterface enumerates
        // interfaces and their addresses. It returns null when there is no connected network, when
        // the network is neither mobile nor Wi-Fi, when no such address exists, or when
        // enumeration throws. If both a Wi-Fi and a mobile interface hold IPv4 addresses,
        // whichever is enumerated first wins.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // 检查是否有活动网络连接
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            // 检查是否连接到移动数据或Wi-Fi
            if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE || activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                try {
                    for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                        NetworkInterface networkInterface = en.nextElement();
                        for (Enumeration<InetAddress> enumIpAddr = networkInterface.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                            InetAddress inetAddress = enumIpAddr.nextElement();
                            // 过滤掉环回地址和IPv6地址
                            if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                                return inetAddress.getHostAddress();
                            }
                        }
                    }
                } catch (SocketException ex) {
                    // A SocketException ends the search and the method falls through to null.
                    ex.printStackTrace();
                }
            }
        }

        return null; // 没有网络连接或没有找到地址时返回null
    }


    /**
     * 网络动态回调
     */
    public ResultCallback requestCallback = new ResultCallback() {
        // Dispatches on tag0, the tag given to NetKit.post2. Each branch acts only when the JSON
        // code is 200, except the purchase branch, which toasts the server message otherwise. A
        // tag matching no branch is ignored.
        @Override
        public void onSuccess2(final String result, String tag0) {
            if (tag0.equals("getTransactiondtile")) {//交易大厅详情
                CommonUtils.logDebug(tag, "订单详情数据:" + result);
                try {
                    JSONObject object = new JSONObject(result);
                    // Any code other than 200 leaves the views and the previous detail untouched.
                    if (object.optInt("code") == 200) {
                        JSONObject jsonObject = object.optJSONObject("data");
                        // Each fields read through optInt or optString falls back to 0 or the
                        // empty string when the key is missing, so detail is always fully
                        // populated.
                        detail = new OrderBean();
                        detail.setId(jsonObject.optInt("id"));
                        detail.setGame_id(jsonObject.optInt("game_id"));
                        detail.setOrdernumber(jsonObject.optString("ordernumber"));
                        detail.setPrice(jsonObject.optString("price"));
                        detail.setStatus(jsonObject.optInt("status"));
                        detail.setTitle(jsonObject.optString("title"));
                        detail.setUser_play_id(jsonObject.optInt("user_play_id"));
                        detail.setPayamount(jsonObject.optString("payamount"));
                        detail.setDescribe(jsonObject.optString("describe"));
                        detail.setGame_server(jsonObject.optString("game_server"));
                        detail.setRole_name(jsonObject.optString("role_name"));
                        detail.setCreatetime(jsonObject.optString("createtime"));
                        detail.setDealtime(jsonObject.optString("dealtime"));
                        detail.setGame_name(jsonObject.optString("game_name"));
                        detail.setIntercept(jsonObject.optString("intercept"));
                        detail.setIcon(jsonObject.optString("icon"));
                        detail.setNickname(jsonObject.optString("nickname"));
                        detail.setUptime(jsonObject.optString("uptime"));
                        ImageLoader.loadRounded(jsonObject.optString("icon"), ivImage, 20);
                        tvTitle.setText(jsonObject.optString("title"));
                        // The price is shown behind a yuan sign, for example "12.50" becomes
                        // "¥12.50", and a missing price shows the sign alone.
                        tvPrice.setText("¥" + jsonObject.optString("price"));
                        tvGameName.setText(jsonObject.optString("game_name"));
                        tvGameServer.setText(jsonObject.optString("game_server"));
                        tvRoleName.setText(jsonObject.optString("role_name"));
                        tvDescribe.setText(jsonObject.optString("describe"));
                        tvPayamount.setText(jsonObject.optString("payamount"));
                        tvUptime.setText(jsonObject.optString("uptime"));
                        // The label under the game name is shown only when intercept is non-empty;
                        // otherwise it is removed from layout with GONE.
                        if (OtherUtils.isNotEmpty(detail.getIntercept())) {
                            tv_game_name_label.setVisibility(View.VISIBLE);
                            tv_game_name_label.setText(detail.getIntercept());
                        } else {
                            tv_game_name_label.setVisibility(View.GONE);
                        }
                        // optJSONArray gives null when screenshot is absent or not an array; the
                        // loop guard then leaves list empty.
                        JSONArray screenshot = jsonObject.optJSONArray("screenshot");
                        ArrayList<String> list = new ArrayList<>();
                        for (int i = 0; screenshot != null && i < screenshot.length(); i++) {
                            list.add(screenshot.optString(i));
                        }
                        // A new single-row layout manager and adapter are installed on every
                        // successful detail response, replacing any previous screenshots.
                        NonScrollLayoutManager wantSellLayoutManager = new NonScrollLayoutManager(TransactionDetailsActivity.this);
                        recScreenshot.setLayoutManager(wantSellLayoutManager);
                        TransactionDetailsScreenShotAdapter screenShotAdapter = new TransactionDetailsScreenShotAdapter(TransactionDetailsActivity.this, list);
                        recScreenshot.setAdapter(screenShotAdapter);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (tag0.equals("setTranbuy")) {//交易购买
                // On code 200, opens the waiting-payment screen with the stored detail plus the
                // returned ordernumberno and createtime; any other code shows the server's msg as
                // a toast.
                CommonUtils.logDebug(tag, "下单接口：" + result);
                try {
                    JSONObject object = new JSONObject(result);
                    int status = object.optInt("code");
                    String msg = object.optString("msg");
                    if (status == 200) {
                        JSONObject jsonObject = object.optJSONObject("data");
                        String ordernumberno = jsonObject.optString("ordernumberno");
                        String createtime = jsonObject.optString("createtime");
                        startActivity(new Intent(TransactionDetailsActivity.this, WaitingPayActivity.class).putExtra("item", detail).putExtra("ordernumberno", ordernumberno).putExtra("createtime", createtime));
                    } else {
                        CommonUtils.showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (tag0.equals("getTransactionBannerHot")) {//大家都在玩
                // The first page replaces the adapter contents. Each item copies only the listed
                // fields, so fields such as status or describe keep OrderBean's defaults.
                CommonUtils.logDebug(tag, "大家都在玩的数据：" + result);
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.optInt("code") == 200) {
                        JSONObject jsondata = object.optJSONObject("data");
                        JSONArray jsonArray = jsondata.optJSONArray("list");
                        List<OrderBean> players = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            OrderBean orderBean = new OrderBean();
                            orderBean.setGame_name(jsonArray.optJSONObject(i).optString("game_name"));
                            orderBean.setIntercept(jsonArray.optJSONObject(i).optString("intercept"));
                            orderBean.setIcon(jsonArray.optJSONObject(i).optString("icon"));
                            orderBean.setPrice(jsonArray.optJSONObject(i).optString("price"));
                            orderBean.setPayamount(jsonArray.optJSONObject(i).optString("payamount"));
                            orderBean.setTitle(jsonArray.optJSONObject(i).optString("title"));
                            orderBean.setCreatetime(jsonArray.optJSONObject(i).optString("createtime"));
                            orderBean.setOrdernumber(jsonArray.optJSONObject(i).optString("ordernumber"));
                            orderBean.setId(jsonArray.optJSONObject(i).optInt("id"));
                            orderBean.setGame_server(jsonArray.optJSONObject(i).optString("game_server"));
                            players.add(orderBean);
                        }
                        recommendAdapter.setNewData(players);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (tag0.equals("getTransactionBannerHotLoadMore")) {//加载更多(大家都在玩)
                // Parsed the same way as the first page, but appended. An empty list shows the
                // end-of-list toast instead, and page is not rolled back, so the next edge reach
                // asks for the following page.
                CommonUtils.logDebug(tag, "大家都在玩加载的数据：" + result);
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.optInt("code") == 200) {
                        JSONObject jsondata = object.optJSONObject("data");
                        JSONArray jsonArray = jsondata.optJSONArray("list");
                        List<OrderBean> players = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            OrderBean orderBean = new OrderBean();
                            orderBean.setGame_name(jsonArray.optJSONObject(i).optString("game_name"));
                            orderBean.setIntercept(jsonArray.optJSONObject(i).optString("intercept"));
                            orderBean.setIcon(jsonArray.optJSONObject(i).optString("icon"));
                            orderBean.setPrice(jsonArray.optJSONObject(i).optString("price"));
                            orderBean.setPayamount(jsonArray.optJSONObject(i).optString("payamount"));
                            orderBean.setTitle(jsonArray.optJSONObject(i).optString("title"));
                            orderBean.setCreatetime(jsonArray.optJSONObject(i).optString("createtime"));
                            orderBean.setOrdernumber(jsonArray.optJSONObject(i).optString("ordernumber"));
                            orderBean.setGame_server(jsonArray.optJSONObject(i).optString("game_server"));
                            orderBean.setId(jsonArray.optJSONObject(i).optInt("id"));
                            players.add(orderBean);
                        }
                        if (jsonArray.length() > 0) {
                            recommendAdapter.addData(players);
                        } else {
                            CommonUtils.showToast("已经到底了~");
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // Failures leave the views in their previous state. A failed load-more rolls page back so
        // the next edge reach asks for the same page again.
        @Override
        public void onFailure(String msg, String tag) {
            // Only load-more failures touch page; failures of the detail, first-page and purchase
            // requests change nothing here.
            if ("getTransactionBannerHotLoadMore".equals(tag)) {
                page--;
            }
        }

        @Override
        public void onFinish2() {

        }


    };


    /**
     * Replacing the intent makes later getIntent calls see the newest one. The launch parameters
     * are read only in onCreate, so they are not re-read here.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //用新的intent替换原有的intent
        setIntent(intent);
    }

    //设置拦截返回键
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's down event is handled here; every other key, and the up event, goes
        // to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // For a URI launch with a caller package, AuthUtils.finishAuthPage is called with that
            // package name, and this activity does not call finish itself.
            if (!TextUtils.isEmpty(userPackageName)) {//由sdk调起时交给调起方处理
                AuthUtils.finishAuthPage(TransactionDetailsActivity.this, userPackageName);
                return false;
            }
            finish();
            return false;

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * 滚动到底部时加载更多数据
     */
    @Override
    public void onScrollToEdge(ScrollerViewToEnd scrollView, int x, int y, int oldX, int oldY) {
        // Every edge event advances page before posting. From page 1, the first edge reach
        // requests page 2; if that request fails, onFailure returns page to 1, so the next edge
        // reach requests page 2 again.
        page++;
        Map<String, String> params0 = new HashMap<>();
        params0.put("page", page + "");
        params0.put("order_type", "1");
        //加载更多大家都在玩
        NetKit.post2(ApiUrls.TRANSACTION_BANNER_HOT, requestCallback, params0, "getTransactionBannerHotLoadMore");
    }
}
