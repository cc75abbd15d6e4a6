/*
 * Shows the details of one of the user's listings that is currently on sale and lets the user take
 * it off sale. onCreate reads the SellOrderBean passed under the "item" extra, posts its id to
 * ApiUrls.getTransactiondList with the tag "getTransactiondtile", and attaches the click handlers.
 * The shared detailsCallback then routes each reply by its action tag. A "getTransactiondtile"
 * reply fills the bound views and the screenshot list, and a "setLower" reply closes the screen
 * when the server reports success. The views, transactionId and presenter are public, and both
 * click handler objects are given this activity.
 */
package com.galsavel.gameapp.ui.activity.transaction;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivity;
import com.galsavel.gameapp.ui.activity.transaction.adapter.TransactionSellOutTobeAuditedDetailsAdapter;

import app.image.ImageLoader;

import network.ApiUrls;
import network.NetKit;

import app.util2.AuthUtils;
import app.util2.CommonUtils;

import app.transaction.ui.LowerShelfClickHandler;
import app.transaction.ui.SellOutInSaleClickListener;

import model.SellOrderBean;
import model.UserInfo;

import callback.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 交易模块 - 出售挂售中商品详情页面
 */
public class TransactionSellOutInSaleDetailsActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;                   // 返回
    @BindView(R.id.iv_icon)
    public ImageView ivIcon;                   // 游戏图标
    @BindView(R.id.tvTitle)
    public TextView tvTitle;                   // 商品标题
    @BindView(R.id.tv_game_name)
    public TextView tvGameName;                // 游戏名称
    @BindView(R.id.tv_price)
    public TextView tvPrice;                   // 商品价格
    @BindView(R.id.tv_payamount)
    public TextView tvPayamount;               // 商品原价
    @BindView(R.id.tv_describe)
    public TextView tvDescribe;                // 商品描述
    @BindView(R.id.rec_screenshot)
    public RecyclerView recScreenshot;         // 商品图片
    @BindView(R.id.tv_Orderaccount)
    public TextView tvOrderaccount;            // 订单编号
    @BindView(R.id.tv_copy)
    public TextView tvCopy;                    // 复制订单编号
    @BindView(R.id.tv_agame_name)
    public TextView tvAgameName;               // 游戏名称
    @BindView(R.id.tv_nickname)
    public TextView tvNickname;                // 游戏昵称
    @BindView(R.id.tv_gameservice)
    public TextView tvGameservice;             // 所在大区
    @BindView(R.id.tv_role_name)
    public TextView tvRoleName;                // 角色名称
    @BindView(R.id.tv_create_time)
    public TextView tvCreateTime;              // 上架时间
    @BindView(R.id.tv_LowerShelf)
    public TextView tvLowerShelf;                // 下架

    /**
     * Log tag passed to CommonUtils.logDebug for each reply this screen receives.
     */
    public String tag = "TransactionSellOutInSaleDetailsActivity";
    /**
     * Logged-in user from AuthUtils.getUser(). It is set in onCreate only after the detail request
     * has been posted.
     */
    public UserInfo presenter;
    /**
     * Listing id read from the intent's SellOrderBean. It is kept as a field so it outlives
     * onCreate and can be read through the activity reference the click handlers hold.
     */
    public int transactionId;           // 交易订单id

    /**
     * 网络请求回调
     */
    public ResultCallback detailsCallback = new ResultCallback() {
        // Failures are ignored: no message, retry or view change happens, so a failed request
        // leaves the layout's default contents on screen.
        @Override
        public final void onFailure(String response, String action_tag) {}

        // Dispatches on action_tag, which is the last argument given to NetKit.post2; any tag
        // other than the two below is ignored. Both branches parse the reply as JSON and act only
        // when the top-level "code" is 200. optInt yields 0 for a missing key, so such a reply
        // does nothing, and a body that is not JSON is caught and only printed.
        @Override
        public final void onSuccess2(String response, String action_tag) {
            // 获取订单详情
            if (action_tag.equals("getTransactiondtile")) {
                CommonUtils.logDebug(tag, response);
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.optInt("code");
                    if (code == 200) {
                        // Fields are read with opt getters, so a missing string becomes an empty
                        // string and a missing number becomes 0 instead of throwing; the matching
                        // views then show blanks.
                        JSONObject data = object.optJSONObject("data");
                        int id = data.optInt("id");
                        int gameId = data.optInt("game_id");
                        String ordernumber = data.optString("ordernumber");
                        String price = data.optString("price");
                        int status = data.optInt("status");
                        String title = data.optString("title");
                        int userPlayId = data.optInt("user_play_id");
                        String payamount = data.optString("payamount");
                        String describe = data.optString("describe");
                        String game_server = data.optString("game_server");
                        String role_name = data.optString("role_name");
                        String createtime = data.optString("createtime");
                        String dealtime = data.optString("dealtime");
                        String game_name = data.optString("game_name");
                        String icon = data.optString("icon");
                        String nickname = data.optString("nickname");
                        String uptime = data.optString("uptime");
                        // A missing or non-array "screenshot" gives null, which the loop guard
                        // treats as zero items, so the adapter receives an empty list.
                        JSONArray screenshot = data.optJSONArray("screenshot");
                        ArrayList<String> screenshotPaths = new ArrayList<>();
                        for (int i = 0; screenshot != null && i < screenshot.length(); i++) {
                            screenshotPaths.add(screenshot.optString(i));
                            CommonUtils.logDebug("获取的截图：", screenshot.optString(i) + "");
                        }
                        // 商品图片
                        TransactionSellOutTobeAuditedDetailsAdapter adapter = new TransactionSellOutTobeAuditedDetailsAdapter(screenshotPaths);
                        // A new adapter replaces any earlier one. The horizontal layout manager
                        // was set in onCreate before the request was posted.
                        recScreenshot.setAdapter(adapter);
                        // 设置商品界面
                        ImageLoader.loadRounded(icon, ivIcon, 20);
                        tvTitle.setText(title);
                        tvGameName.setText(game_name);
                        tvPrice.setText("¥ " + price);
                        tvDescribe.setText(describe);
                        tvOrderaccount.setText(ordernumber);
                        tvAgameName.setText(game_name);
                        tvNickname.setText(nickname);
                        tvGameservice.setText(game_server);
                        tvRoleName.setText(role_name);
                        // This screen shows uptime in the create-time view and never falls back to
                        // createtime.
                        tvCreateTime.setText(uptime);
                        //创建了一个SpannableString对象，这是一个支持添加格式化文本的字符串对象
                        SpannableString spannableString = new SpannableString("¥ " + payamount);
                        //创建了一个StrikethroughSpan对象，这是一个针对于删除样式的对象
                        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                        //设置删除线
                        spannableString.setSpan(strikethroughSpan, 0, payamount.length() + 2,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        // The strikethrough span set just above runs from 0 to payamount.length()
                        // + 2, which is the two-character "¥ " prefix plus the amount. For
                        // payamount "99.00" the text "¥ 99.00" has 7 characters, and the span
                        // covers 0 to 7, so the whole original price is struck through.
                        tvPayamount.setText(spannableString);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // 商品下架
            else if (action_tag.equals("setLower")) {
                CommonUtils.logDebug(tag, "下架：" + response);
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.optInt("code");
                    if (code == 200){
                        String msg = object.optString("msg");
                        // Success needs both code 200 and the exact msg text "下架成功". On a match
                        // the activity finishes and returns to the previous screen. Any other msg
                        // shows a failure toast, and a non-200 code shows nothing at all.
                        if (msg.equals("下架成功")){
                            finish();
                        } else {
                            CommonUtils.showToast("下架失败~");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // Nothing runs when a request completes, whatever its outcome.
        @Override
        public final void onFinish2() {}
    };

    /**
     * Order matters here. ButterKnife.bind must follow setContentView so the views exist, and the
     * views must be bound before the request is posted, because detailsCallback writes into those
     * fields when the reply arrives.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_transaction_sell_out_insale_details);
        ButterKnife.bind(this);

        // 设置RecyclerView的布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false);
        // Screenshots scroll horizontally. A RecyclerView with no layout manager lays out no
        // items.
        recScreenshot.setLayoutManager(layoutManager);

        // 获取上个界面传递的item
        Intent intent = getIntent();
        // The previous screen must put a Serializable SellOrderBean under "item"; only its id is
        // used here.
        SellOrderBean item = (SellOrderBean) intent.getSerializableExtra("item");
        transactionId = item.getId();

        // 进入页面 - 请求数据
        HashMap<String, String> map = new HashMap<>();
        // The id is sent as a string form field; for example, id 15 becomes "id" = "15".
        map.put("id", "" + transactionId);
        // The tag "getTransactiondtile" routes the reply to the detail branch of detailsCallback.
        NetKit.post2(ApiUrls.getTransactiondList, detailsCallback, map, "getTransactiondtile");

        presenter = AuthUtils.getUser();

        // 点击事件
        SellOutInSaleClickListener listener = new SellOutInSaleClickListener(this);
        // Back and copy share one listener, and the take-off-sale text gets its own handler. Both
        // handlers are built with this activity.
        LowerShelfClickHandler Shelflistener = new LowerShelfClickHandler(this);
        ivBack.setOnClickListener(listener);
        tvCopy.setOnClickListener(listener);
        tvLowerShelf.setOnClickListener(Shelflistener);
    }
}
