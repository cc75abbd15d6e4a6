/*
 * Shows the details of one trade-protection sell order. onCreate sets up a horizontal screenshot
 * list, reads the SellOrderBean passed in the intent and posts its id to the transaction-detail
 * endpoint. detailsCallback fills the text views, the icon and the screenshot list when the reply
 * code is 200. The back and copy views share one ProtectDetailsClickListener.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util2.CommonUtils;

import app.transaction.ui.ProtectDetailsClickListener;

import model.SellOrderBean;

import callback.ResultCallback;

//交易保护订单详情
public class TransactionProtectDetailsActivity extends BaseActivity {


    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.tvCopy)
    public TextView tvCopy;
    @BindView(R.id.llTips)
    public LinearLayout llTips;
    @BindView(R.id.recScreenshot)
    public RecyclerView recScreenshot;
    @BindView(R.id.iv_icon)
    public ImageView ivIcon;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tv_game_name)
    public TextView tvGameName;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_describe)
    public TextView tvDescribe;
    @BindView(R.id.tv_orderaccount)
    public TextView tvOrderaccount;
    @BindView(R.id.tv_agame_name)
    public TextView tvAgameName;
    @BindView(R.id.tv_nickname)
    public TextView tvNickname;
    @BindView(R.id.tv_gameservice)
    public TextView tvGameservice;
    @BindView(R.id.tv_role_name)
    public TextView tvRoleName;
    @BindView(R.id.tv_createTime)
    public TextView tvCreateTime;
    @BindView(R.id.tv_orderTime)
    public TextView tvOrderTime;
    @BindView(R.id.tv_payamount)
    public TextView tvPayamount;
    @BindView(R.id.tv_getprive)
    public TextView tvGetprive;

    /**
     * The tag is used only to label the debug logs of the detail reply and of parse errors.
     */
    public String logTag = "TransactionSellOutAlreadySoldDetailsActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, or bind finds none of the required
        // ids.
        setContentView(R.layout.activity_transaction_protect_details);
        ButterKnife.bind(this);


        // The screenshots scroll horizontally and are not reversed, so the first URL in the array
        // shows first.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recScreenshot.setLayoutManager(layoutManager);

        Intent intent = getIntent();
        // The "item" extra is required. Only its id is used, sent as a string, so id 42 is posted
        // as "42".
        SellOrderBean item = (SellOrderBean) intent.getSerializableExtra("item");
        int id = item.getId();
        Map<String, String> maps = new HashMap<>();
        maps.put("id", id + "");
        // The tag "getTransactiondtile" is the value that detailsCallback checks before it parses
        // the reply.
        NetKit.post2(ApiUrls.TRANSACTION_DETAIL, detailsCallback, maps, "getTransactiondtile");


        // The listener is given the activity and handles both the back and copy clicks.
        ProtectDetailsClickListener listener = new ProtectDetailsClickListener(this);
        ivBack.setOnClickListener(listener);
        tvCopy.setOnClickListener(listener);
    }

    public ResultCallback detailsCallback = new ResultCallback() {
        @Override
        public void onSuccess2(String response, String apicode) {
            // Any reply with a different tag is ignored.
            if (apicode.equals("getTransactiondtile")) {
                CommonUtils.logDebug(logTag, response);
                JSONObject json;
                JSONObject data;
                try {
                    json = new JSONObject(response);
                    int code = json.optInt("code");
                    // The raw code is compared here, without ErrorCodeHandler. Any code other than
                    // 200 leaves the views as the layout set them and shows no message.
                    if (code == 200) {
                        data = json.optJSONObject("data");
                        int id = data.optInt("id");
                        int game_id = data.optInt("game_id");
                        String ordernumber = data.optString("ordernumber");
                        String price = data.optString("price");

                        int status = data.optInt("status");
                        String title = data.optString("title");
                        int user_play_id = data.optInt("user_play_id");
                        String payamount = data.optString("payamount");
                        String describe = data.optString("describe");
                        String game_server = data.optString("game_server");
                        String role_name = data.optString("role_name");
                        String createtime = data.optString("createtime");
                        String dealtime = data.optString("dealtime");
                        String game_name = data.optString("game_name");
                        String icon = data.optString("icon");
                        String nickname = data.optString("nickname");
                        String profit = data.optString("profit");
                        String uptime = data.optString("uptime");
                        String finishtime = data.optString("finishtime");
                        // A missing or empty screenshot array gives an empty strip.
                        JSONArray jsonArray = data.optJSONArray("screenshot");
                        ArrayList<String> list = new ArrayList<>();
                        for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                            list.add(jsonArray.optString(i));
                            CommonUtils.logDebug("获取的截图：", jsonArray.optString(i) + "");
                        }
                        // The adapter gets the screenshot URL list in server order, and the list
                        // may be empty.
                        TransactionSellOutTobeAuditedDetailsAdapter adapter = new TransactionSellOutTobeAuditedDetailsAdapter(list);
                        recScreenshot.setAdapter(adapter);


                        // The icon URL is loaded into the rounded image view as the server sent
                        // it.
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

                        // The create-time view shows uptime and the order-time view shows
                        // finishtime.
                        tvCreateTime.setText(uptime);
                        tvOrderTime.setText(finishtime);
                        tvGetprive.setText(profit);

                        // The text is the yen sign, a space and the amount, so the span end is
                        // payamount.length() + 2. For "30.00", the end is 7, which is the full
                        // length of "¥ 30.00", and the whole string is struck through.
                        SpannableString spannableString = new SpannableString("\u00A5"+" "+payamount);
                        StrikethroughSpan spanStrikethrough = new StrikethroughSpan();
                        spannableString.setSpan(spanStrikethrough, 0, payamount.length()+2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        tvPayamount.setText(spannableString);
                    }
                } catch (JSONException e) {
                    // On a parse failure the error is logged and a toast is shown, and the views
                    // keep whatever they held before.
                    CommonUtils.logDebug(logTag, "parse error: " + e.getMessage());
                    CommonUtils.showToast("数据解析失败");
                }


            }
        }

        // Failures of the detail request are ignored, and the screen stays unfilled.
        @Override
        public void onFailure(String errorMsg, String apicode) {

        }

        @Override
        public void onFinish2() {
        }
    };
}
