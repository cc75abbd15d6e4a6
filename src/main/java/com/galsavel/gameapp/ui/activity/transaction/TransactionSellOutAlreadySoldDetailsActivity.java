/*
 * Displays the details of one sold order. onCreate takes the SellOrderBean passed as the "item"
 * extra, posts its id to the transaction-details endpoint and attaches one click listener to both
 * the back and copy views. The reply arrives in dataCallback, which acts only on a 200 code. It
 * then fills the text views from the "data" object, hands the screenshot URLs to a horizontal
 * RecyclerView adapter and shows the payable amount struck through. Other codes, failures and
 * unparseable bodies leave the screen as the layout defines it.
 */
package com.galsavel.gameapp.ui.activity.transaction;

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

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util2.CommonUtils;

import app.transaction.ui.SellOutDetailsClickListener;

import model.SellOrderBean;

import callback.ResultCallback;

/**
 * 描述：已卖出 - 订单详情 界面
 */
public class TransactionSellOutAlreadySoldDetailsActivity extends BaseActivity {

    /**
     * Log tag passed to CommonUtils.logDebug when the raw response is printed.
     */
    public String tag = "TransactionSellOutAlreadySoldDetailsActivity";

    @BindView(R.id.iv_back)
    public ImageView ivBack;  //  返回
    @BindView(R.id.iv_icon)
    public ImageView ivIcon;
    @BindView(R.id.tv_getprive)
    public TextView tvGetprive;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tv_game_name)
    public TextView tvGameName;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_payamount)
    public TextView tvPayamount;
    @BindView(R.id.tv_describe)
    public TextView tvDescribe;
    @BindView(R.id.tv_Orderaccount)
    public TextView tvOrderaccount;
    @BindView(R.id.tv_copy)
    public TextView tvCopy;
    @BindView(R.id.tv_agame_name)
    public TextView tvAgameName;
    @BindView(R.id.tv_nickname)
    public TextView tvNickname;
    @BindView(R.id.tv_gameservice)
    public TextView tvGameservice;
    @BindView(R.id.tv_role_name)
    public TextView tvRoleName;
    @BindView(R.id.tv_create_time)
    public TextView tvCreateTime;
    @BindView(R.id.tv_orderTime)
    public TextView tvOrderTime;
    @BindView(R.id.rec_screenshot)
    public RecyclerView recScreenshot;

    @BindView(R.id.ll_tips)
    public LinearLayout llTips;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_sell_out_details);
        ButterKnife.bind(this);

        // Screenshots scroll sideways; false keeps the normal left-to-right order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                this, LinearLayoutManager.HORIZONTAL, false);
        recScreenshot.setLayoutManager(layoutManager);
        // The extra is expected to be a SellOrderBean, and only its id is sent to the server.
        Object object = getIntent().getSerializableExtra("item");
        int talbetocode = ((SellOrderBean) object).getId();//  关联表code 用来上传查询

        /**
         * 发送交易详情请求
         */
        HashMap<String, String> userMap = new HashMap<>();
        // Concatenating with "" turns the int into its decimal string, so 1057 becomes "1057",
        // because the request map holds only strings.
        userMap.put("id", "" + talbetocode);

        // dataCallback is already set at this point because field initializers run when the
        // activity object is built, before onCreate. The last argument is the name echoed back to
        // onSuccess2, which filters on it.
        NetKit.post2(ApiUrls.TRANSACTION_DETAILS, dataCallback, userMap, "getTransactiondtile");

        SellOutDetailsClickListener mdetailsClickListener = new SellOutDetailsClickListener(this);
        ivBack.setOnClickListener(mdetailsClickListener);
        tvCopy.setOnClickListener(mdetailsClickListener);


    }

    /**
     * 网络数据请求回调接口
     */
    public ResultCallback dataCallback = new ResultCallback() {
        @Override
        public final void onSuccess2(String response, String apiName) {
            // Replies carrying any other api name are ignored.
            if (apiName.equals("getTransactiondtile")) {

                CommonUtils.logDebug(tag, response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optInt yields 0 when code is missing, which falls outside the 200 branch.
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        // A 200 response must carry a data object; the screenshot array below may be absent.
                        // Only JSONException is caught here.
                        JSONObject ditalesobj = jsonObject.optJSONObject("data");
                        int id = ditalesobj.optInt("id");//  ID
                        int game_id = ditalesobj.optInt("game_id");//  游戏ID
                        // optString returns an empty string for a missing key, so absent fields
                        // show as blank text, and a missing price shows as "¥ " alone.
                        String ordernumber = ditalesobj.optString("ordernumber");//  订单号
                        String price = ditalesobj.optString("price");// 售价
                        int status = ditalesobj.optInt("status");//  状态
                        String title = ditalesobj.optString("title");//  商品标题
                        int user_play_id = ditalesobj.optInt("user_play_id");//用户id
                        String payamount = ditalesobj.optString("payamount");//  应付金额 -划掉
                        String describe = ditalesobj.optString("describe");//  商品描述
                        String game_server = ditalesobj.optString("game_server");//游戏区服
                        String role_name = ditalesobj.optString("role_name");//  角色名称
                        String createtime = ditalesobj.optString("createtime");//  上架时间
                        String dealtime = ditalesobj.optString("dealtime");//  卖出时间
                        String game_name = ditalesobj.optString("game_name");//  游戏名称
                        String icon = ditalesobj.optString("icon");//  商品图



                        String nickname = ditalesobj.optString("nickname");//  昵称
                        String profit = ditalesobj.optString("profit");//  纯收入
                        String uptime = ditalesobj.optString("uptime");//  支付时间
                        String finishtime = ditalesobj.optString("finishtime");//  成交时间

                        JSONArray screenshotobj = ditalesobj.optJSONArray("screenshot");//  截图 [""]
                        ArrayList<String> linkText = new ArrayList<>();
                        JSONArray jsonArray = screenshotobj;
                        // The null test covers a reply without a screenshot array. An empty array
                        // likewise yields an empty list and an adapter with no items.
                        for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                            linkText.add(screenshotobj.optString(i));
                            CommonUtils.logDebug("获取的截图：", screenshotobj.optString(i)+"");
                        }

                        /**
                         * 设置数据
                         */
                        TransactionSellOutTobeAuditedDetailsAdapter transactionSellOutTobeAuditedDetailsAdapter = new TransactionSellOutTobeAuditedDetailsAdapter(linkText);
                        // A new adapter replaces the old one on every handled reply, so the list
                        // reflects the latest response.
                        recScreenshot.setAdapter(transactionSellOutTobeAuditedDetailsAdapter);


                        ImageLoader.loadRounded(icon,ivIcon,20);


                        tvTitle.setText(title);//  名称
                        tvGameName.setText(game_name);//  游戏
                        tvPrice.setText("¥ "+price);//  金额
                        tvDescribe.setText(describe);//  商品描述  describe
                        tvOrderaccount.setText(ordernumber);
                        tvAgameName.setText(game_name);
                        tvNickname.setText(nickname);
                        tvGameservice.setText(game_server);
                        tvRoleName.setText(role_name);
                        // tvCreateTime takes the uptime value and tvOrderTime takes the finishtime
                        // value.
                        tvCreateTime.setText(uptime);
                        tvOrderTime.setText(finishtime);
                        // The earnings view gets profit as it arrives, without the currency prefix
                        // used for price.
                        tvGetprive.setText(profit);
                        {//为价格添加删除线
                            SpannableString spans = new SpannableString("¥ " + payamount );
                            // The end index adds 2 for the "¥ " prefix, so the whole string is
                            // struck through. For example, payamount "128.00" gives "¥ 128.00",
                            // which is 8 characters, and the span runs from 0 to 6+2=8.
                            // INCLUSIVE_EXCLUSIVE makes text inserted at the start join the span
                            // and text appended at the end fall outside it.
                            spans.setSpan(new StrikethroughSpan(), 0, payamount.length()+2,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            tvPayamount.setText(spans);// 可划线的价格
                        }


                    }

                } catch (JSONException e) {
                    // Only the JSONObject constructor above can throw here, so a malformed body is
                    // merely logged and no view has been touched yet.
                    e.printStackTrace();
                }

            }
        }

        @Override
        public final void onFinish2() {

        }

        @Override
        public final void onFailure(String errorInfo, String apiName) {

        }

    };


}
