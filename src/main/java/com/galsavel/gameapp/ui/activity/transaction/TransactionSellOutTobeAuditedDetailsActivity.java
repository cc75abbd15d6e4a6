/*
 * Shows the details of one sell order that is waiting for audit and offers updating or delisting
 * it. onCreate binds the views, reads the SellOrderBean passed under "item" and posts its id to
 * the transaction detail endpoint tagged "getTransactiondtile"; the inner callback parses the
 * reply and fills the views, the horizontal screenshot strip and a struck-through pay amount.
 * Replies tagged "setLower" are judged by the code returned from ErrorCodeHandler.handleCode: 200
 * closes the screen, and the server's message is shown as a toast either way. Update and delete
 * taps go to UpdateSellHandler and TobeAuditedLowerHandler, each given this activity.
 */
package com.galsavel.gameapp.ui.activity.transaction;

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

import app.util2.AppManager;
import app.util2.CommonUtils;
import app.util2.ErrorCodeHandler;

import app.transaction.ui.TobeAuditedDetailsClickListener;
import app.transaction.ui.UpdateSellHandler;
import app.transaction.ui.TobeAuditedLowerHandler;

import callback.ResultCallback;

import model.SellOrderBean;

import network.ApiUrls;
import network.NetKit;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransactionSellOutTobeAuditedDetailsActivity extends BaseActivity {
    /**
     * Tag under which each raw detail reply and delist reply is logged.
     */
    public String logTag = "TransactionSellOutTobeAuditedDetailsActivity";

    /**
     * Callback instance handed to NetKit.post2; it separates replies only by the tag string that
     * accompanies them.
     */
    public TobeAuditedDetailsCallback requestCallback = new TobeAuditedDetailsCallback();

    /**
     * Order received from the launching intent; orderId is copied from it and sent as the "id"
     * parameter.
     */
    public SellOrderBean transaction;
    public int orderId;
    /**
     * View fields stay null until ButterKnife.bind runs in onCreate and are set to null again by
     * the binding's unbind.
     */
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_payamount)
    public TextView tvPayamount;
    @BindView(R.id.iv_icon)
    public ImageView ivIcon;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tv_game_name)
    public TextView tvGameName;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.rec_screenshot)
    public RecyclerView recScreenshot;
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
    @BindView(R.id.tv_describe)
    public TextView tvDescribe;
    @BindView(R.id.tv_delete)
    public TextView tvDelete;
    @BindView(R.id.tv_updata)
    public TextView tvUpdata;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must exist before bind, which looks up every annotated id in it.
        setContentView(R.layout.activity_transaction_sell_out_tobeaudited_details);
        ButterKnife.bind(this);
        // The horizontal manager is set before any adapter, which only arrives with the detail
        // reply.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recScreenshot.setLayoutManager(linearLayoutManager);
        AppManager.getInstance().addActivity(this);
        // The intent must carry a SellOrderBean under "item"; otherwise the cast gives null and
        // getId() throws.
        transaction = (SellOrderBean) getIntent().getSerializableExtra("item");
        orderId = transaction.getId();
        HashMap<String, String> params = new HashMap<>();
        params.put("id", orderId + "");
        // The tag here must match the string onSuccess2 checks to fill the views.
        NetKit.post2(ApiUrls.TRANSACTION_DETAIL, requestCallback, params, "getTransactiondtile");
        // Listeners are attached only after bind has filled the view fields; back and copy share
        // one listener, while update and delete get separate handlers.
        TobeAuditedDetailsClickListener clickListener = new TobeAuditedDetailsClickListener(this);
        ivBack.setOnClickListener(clickListener);
        tvCopy.setOnClickListener(clickListener);
        tvUpdata.setOnClickListener(new UpdateSellHandler(this));
        tvDelete.setOnClickListener(new TobeAuditedLowerHandler(this));
    }

    /**
     * Handles NetKit replies for this screen by tag; replies with other tags, failures and finish
     * notices change nothing.
     */
    private class TobeAuditedDetailsCallback implements ResultCallback {
        @Override
        public void onFinish2() {

        }

        @Override
        public void onSuccess2(String result, String tag) {
            if (tag.equals("getTransactiondtile")) {
                CommonUtils.logDebug(logTag, result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A missing "code" reads as 0, so only an explicit 200 fills the views.
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        // A 200 reply must carry a "data" object, because optJSONObject returns
                        // null without one and the next call would throw a NullPointerException
                        // that the JSONException catch does not cover.
                        JSONObject data = jsonObject.optJSONObject("data");
                        int id = data.optInt("id");
                        int gameId = data.optInt("game_id");
                        String orderNumber = data.optString("ordernumber");
                        // Absent string fields come back as empty strings from optString and show
                        // as blank text.
                        String price = data.optString("price");
                        int status = data.optInt("status");
                        String title = data.optString("title");
                        int userPlayId = data.optInt("user_play_id");
                        String payamount = data.optString("payamount");
                        String describe = data.optString("describe");
                        String gameServer = data.optString("game_server");
                        String roleName = data.optString("role_name");
                        String createtime = data.optString("createtime");
                        String downtime = data.optString("dealtime");
                        String gameName = data.optString("game_name");
                        String icon = data.optString("icon");
                        String nickName = data.optString("nickname");

                        JSONArray screenshot = data.optJSONArray("screenshot");
                        ArrayList<String> lists = new ArrayList<>();
                        // The loop stops at once when "screenshot" is absent, giving an empty
                        // strip; each entry is read with optString and logged.
                        for (int i = 0; screenshot != null && i < screenshot.length(); i++) {
                            lists.add(screenshot.optString(i));
                            CommonUtils.logDebug("获取的截图：", screenshot.optString(i) + "");
                        }
                        // Each detail reply builds a fresh adapter that replaces any previous one.
                        TransactionSellOutTobeAuditedDetailsAdapter adapter1 = new TransactionSellOutTobeAuditedDetailsAdapter(lists);
                        recScreenshot.setAdapter(adapter1);
                        //获取游戏icon
                        ImageLoader.loadRounded(icon, ivIcon, 20);
                        tvTitle.setText(title);
                        tvGameName.setText(gameName);
                        // The price is shown after the prefix "¥ ", so "30.00" appears as "¥
                        // 30.00".
                        tvPrice.setText("¥ " + price);
                        tvDescribe.setText(describe);
                        tvOrderaccount.setText(orderNumber);
                        tvAgameName.setText(gameName);
                        tvNickname.setText(nickName);
                        tvGameservice.setText(gameServer);
                        tvRoleName.setText(roleName);
                        tvCreateTime.setText(createtime);

                        String pay = payamount;
                        SpannableString spannableString = new SpannableString("¥ " + pay);
                        StrikethroughSpan span = new StrikethroughSpan();
                        // Adding 2 to pay.length() covers the "¥ " prefix, so the strike spans the
                        // full text: "12.5" becomes "¥ 12.5", six characters, span 0 to 6.
                        spannableString.setSpan(span, 0, pay.length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        tvPayamount.setText(spannableString);
                    }
                } catch (JSONException e) {
                    // Unparseable replies are only printed and leave the views unchanged.
                    e.printStackTrace();
                }
            } else if (tag.equals("setLower")) {
                // Reply to the delist request, logged raw before parsing.
                CommonUtils.logDebug(logTag, "卖家下架商品" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String msg = jsonObject.optString("msg");
                    // The raw code is passed through ErrorCodeHandler.handleCode and its returned
                    // value decides the branch; a missing "code" enters it as 0.
                    int code = ErrorCodeHandler.handleCode(jsonObject.optInt("code"));
                    if (code == 200) {
                        // The server's own message is toasted before the screen closes on success.
                        CommonUtils.showToast(msg);
                        finish();
                    } else {
                        // Any other code shows the server's message and keeps the screen open;
                        // with no "msg" the toast text is empty.
                        CommonUtils.showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Request failures are not acted on, so the views keep their layout defaults.
         */
        @Override
        public void onFailure(String error, String tag) {

        }
    }
}
