/*
 * Shows the read-only details of one of the user's listings that is off sale. onCreate reads the
 * SellOrderBean from the "item" extra, posts its id to ApiUrls.getTransactiondList with the tag
 * "getTransactiondtile", and wires the back and copy clicks to one OffshelfDetailsClickListener.
 * detailsCallback then fills the bound views from the reply. Besides the fields the on-sale screen
 * shows, it shows the take-down time. It also picks between the listing time and the creation
 * time, depending on whether uptime is "0".
 */
package com.galsavel.gameapp.ui.activity.transaction;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import app.util2.CommonUtils;

import app.transaction.ui.OffshelfDetailsClickListener;

import model.SellOrderBean;

import callback.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 交易模块 - 我出售详情页面
 */
public class TransactionSellOutOffshelfDetailsActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;                   // 返回
    @BindView(R.id.ll_tips)
    public LinearLayout llTips;                // 提示栏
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
    public TextView tvCreateTime;              // 上架时间或生成时间
    /**
     * Filled with the reply's "downtime" string exactly as received.
     */
    @BindView(R.id.tv_orderTime)
    public TextView tvOrderTime;               // 订单下架时间
    /**
     * Label beside tvCreateTime. Both branches of the uptime check set it, so it always names the
     * kind of time that is shown.
     */
    @BindView(R.id.tv_createTime)
    public TextView tv_createTime;             // 生成时间或上架时间

    /**
     * Log tag passed to CommonUtils.logDebug for the detail reply.
     */
    public String tag = "TransactionSellOutOffshelfDetailsActivity";

    /**
     * 网络请求回调
     */
    public ResultCallback detailsCallback = new ResultCallback() {
        // Failures are ignored, leaving the layout's default contents on screen.
        @Override
        public final void onFailure(String response, String action_tag) {
        }

        // Only the "getTransactiondtile" tag is handled, and other tags fall through with no
        // effect. The reply must parse as JSON and carry code 200; otherwise nothing is shown, and
        // a JSON parse error is only printed.
        @Override
        public final void onSuccess2(String response, String action_tag) {
            if (action_tag.equals("getTransactiondtile")) {
                CommonUtils.logDebug(tag, response);
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.optInt("code");
                    if (code == 200) {
                        // Fields are read with opt getters, so missing strings become empty and
                        // missing numbers become 0 instead of throwing.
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
                        String downtime = data.optString("downtime");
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
                        // was set in onCreate before the request went out.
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
                        // optString gives an empty string when "downtime" is missing, so the view
                        // is then blank.
                        tvOrderTime.setText(downtime);
                        // 根据是否有上架时间 设置不同的生成时间和上架时间
                        if (!uptime.equals("0")) {
                            // uptime equal to the string "0" selects the creation-time branch,
                            // showing createtime under the label 生成时间. Any other value, including
                            // an empty string from a missing key, shows uptime under 上架时间.
                            tv_createTime.setText("上架时间");
                            tvCreateTime.setText(uptime);
                        } else {
                            tv_createTime.setText("生成时间");
                            tvCreateTime.setText(createtime);
                        }
                        //创建了一个SpannableString对象，这是一个支持添加格式化文本的字符串对象
                        SpannableString spannableString = new SpannableString("¥ " + payamount);
                        //创建了一个StrikethroughSpan对象，这是一个针对于删除样式的对象
                        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                        //设置删除线
                        spannableString.setSpan(strikethroughSpan, 0, payamount.length() + 2,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        // The strikethrough span runs from 0 to payamount.length() + 2, which
                        // covers the "¥ " prefix and the amount. For payamount "120" the text "¥
                        // 120" has 5 characters, and the span covers 0 to 5, so the whole original
                        // price is struck through.
                        tvPayamount.setText(spannableString);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // Nothing runs when a request completes.
        @Override
        public final void onFinish2() {}
    };

    /**
     * setContentView must come before ButterKnife.bind so the views exist. The views must be bound
     * before the request is posted, because detailsCallback writes into them when the reply
     * arrives.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_transaction_sell_out_offshelf_details);
        ButterKnife.bind(this);

        // 设置RecyclerView的布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false);
        // Screenshots scroll horizontally. A RecyclerView with no layout manager lays out no
        // items.
        recScreenshot.setLayoutManager(layoutManager);

        // 获取上个界面传递的item
        Intent intent = getIntent();
        // The previous screen must put a Serializable SellOrderBean under "item".
        SellOrderBean item = (SellOrderBean) intent.getSerializableExtra("item");
        // The id stays local, because in this class only the request below reads it.
        int id = item.getId();

        // 进入页面 - 获取订单详情 请求数据
        HashMap<String, String> map = new HashMap<>();
        // Sent as a string form field; for example, id 15 becomes "id" = "15".
        map.put("id", "" + id);
        NetKit.post2(ApiUrls.getTransactiondList, detailsCallback, map, "getTransactiondtile");

        // 点击事件
        OffshelfDetailsClickListener listener = new OffshelfDetailsClickListener(this);
        // One listener serves both back and copy, and it is given this activity.
        ivBack.setOnClickListener(listener);
        tvCopy.setOnClickListener(listener);
    }
}
