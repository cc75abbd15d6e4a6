/*
 * Shows the details of one sell order whose listing was rejected. onCreate inflates the layout,
 * binds the views through ButterKnife, reads the SellOrderBean passed under "item" and posts its
 * id to the transaction detail endpoint with the tag "getTransactiondtile". The inner callback
 * parses the JSON reply and fills the views, including the horizontal screenshot strip, a
 * struck-through pay amount and the rejection remark. The same callback also handles replies
 * tagged "setLower" and closes the screen only when the returned message equals a fixed success
 * text. Taps on back and copy, and on update and delete, go to listener objects that each receive
 * this activity.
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

import app.transaction.ui.RejectDetailsActionHandler;
import app.transaction.ui.RejectDetailsClickListener;

import callback.ResultCallback;

import model.SellOrderBean;

import network.ApiUrls;
import network.NetKit;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransactionSellOutRejectDetailsActivity extends BaseActivity {
    /**
     * Tag passed to CommonUtils.logDebug with each raw detail reply; its text names the
     * to-be-audited screen, so log lines from both detail screens carry the same tag.
     */
    public String logTag = "TransactionSellOutTobeAuditedDetailsActivity";

    /**
     * One callback instance is handed to NetKit.post2; it tells replies apart only by the tag
     * string that comes back with them.
     */
    public RejectDetailsCallback requestCallback = new RejectDetailsCallback();

    /**
     * Order passed in by the launching intent; orderId is copied from it in onCreate and sent as
     * the "id" request parameter.
     */
    public SellOrderBean transaction;
    public int orderId;
    /**
     * These view fields stay null until ButterKnife.bind runs in onCreate, and the binding's
     * unbind sets them back to null.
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
    @BindView(R.id.tv_admin_remarks)
    public TextView tvAdminRemarks;
    /**
     * Filled from the reply's "dealtime" value, not from its "downtime" value.
     */
    @BindView(R.id.tv_sellout_time)
    public TextView tv_sellout_time;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bind, because binding looks up every annotated id in the
        // inflated views.
        setContentView(R.layout.activity_transaction_sell_out_record_details);
        ButterKnife.bind(this);
        // Screenshots scroll horizontally; the manager is set now so the adapter created later,
        // when the reply arrives, can lay out at once.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recScreenshot.setLayoutManager(linearLayoutManager);
        AppManager.getInstance().addActivity(this);
        // The launching intent must carry a SellOrderBean under "item"; without it the cast yields
        // null and the getId() call below throws.
        transaction = (SellOrderBean) getIntent().getSerializableExtra("item");
        orderId = transaction.getId();
        HashMap<String, String> params = new HashMap<>();
        // The id travels as a string, so an order id of 57 is sent as "57".
        params.put("id", orderId + "");
        // This tag is the one onSuccess2 compares against to choose the detail-filling branch.
        NetKit.post2(ApiUrls.TRANSACTION_DETAIL, requestCallback, params, "getTransactiondtile");
        // Listeners are attached after bind, since the view fields are null before it; back and
        // copy share one listener and update and delete share one handler.
        RejectDetailsClickListener clickListener = new RejectDetailsClickListener(this);
        ivBack.setOnClickListener(clickListener);
        tvCopy.setOnClickListener(clickListener);
        RejectDetailsActionHandler handler = new RejectDetailsActionHandler(this);
        tvUpdata.setOnClickListener(handler);
        tvDelete.setOnClickListener(handler);
    }

    /**
     * Receives NetKit replies for this screen and branches on the tag; a reply with any other tag
     * falls through both branches and changes nothing.
     */
    private class RejectDetailsCallback implements ResultCallback {
        @Override
        public void onFinish2() {

        }

        @Override
        public void onSuccess2(String result, String tag) {
            if (tag.equals("getTransactiondtile")) {
                CommonUtils.logDebug(logTag, result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // optInt yields 0 when "code" is missing or not numeric, so such a reply fills
                    // no views.
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        // A 200 reply must hold a "data" object: optJSONObject returns null
                        // otherwise, and the following optInt would throw a NullPointerException,
                        // which the JSONException catch does not handle.
                        JSONObject data = jsonObject.optJSONObject("data");
                        int id = data.optInt("id");
                        int gameId = data.optInt("game_id");
                        // optString returns an empty string for an absent key, so missing fields
                        // show as blank text instead of failing.
                        String orderNumber = data.optString("ordernumber");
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
                        String adminRemarks = data.optString("admin_remarks");
                        String uptime = data.optString("uptime");//上架时间
                        String downtimes = data.optString("downtime");//下架时间

                        tvCreateTime.setText(createtime);

                        JSONArray screenshot = data.optJSONArray("screenshot");
                        ArrayList<String> lists = new ArrayList<>();
                        // The null check in the loop condition lets a reply without a "screenshot"
                        // array produce an empty list; each entry is read with optString and
                        // logged.
                        for (int i = 0; screenshot != null && i < screenshot.length(); i++) {
                            lists.add(screenshot.optString(i));
                            CommonUtils.logDebug("获取的截图：", screenshot.optString(i) + "");
                        }
                        // A new adapter is built from the list on every detail reply and replaces
                        // any earlier one.
                        TransactionSellOutTobeAuditedDetailsAdapter adapter1 = new TransactionSellOutTobeAuditedDetailsAdapter(lists);
                        recScreenshot.setAdapter(adapter1);
                        //获取游戏icon
                        ImageLoader.loadRounded(icon, ivIcon, 20);
                        tvTitle.setText(title);
                        tvGameName.setText(gameName);
                        tvPrice.setText("¥ " + price);
                        tvDescribe.setText(describe);
                        tvOrderaccount.setText(orderNumber);
                        tvAgameName.setText(gameName);
                        tvNickname.setText(nickName);
                        tvGameservice.setText(gameServer);
                        tvRoleName.setText(roleName);
                        // The remark is shown after a fixed label; an absent "admin_remarks"
                        // leaves only the label.
                        tvAdminRemarks.setText("驳回备注：" + adminRemarks);
                        tv_sellout_time.setText(downtime);

                        String pay = payamount;
                        SpannableString spannableString = new SpannableString("¥ " + pay);
                        StrikethroughSpan span = new StrikethroughSpan();
                        // The end index pay.length() + 2 counts the two leading characters "¥ ",
                        // so the strike covers the whole text: payamount "30.00" gives "¥ 30.00",
                        // seven characters, span 0 to 7; an empty payamount gives span 0 to 2.
                        spannableString.setSpan(span, 0, pay.length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        tvPayamount.setText(spannableString);
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only printed, so the views keep whatever they showed
                    // before.
                    e.printStackTrace();
                }
            } else if (tag.equals("setLower")) {
                // Success of the delist reply is judged only by the message text, not the code:
                // any other msg, including an empty one from a reply without "msg", shows the
                // failure toast and keeps the screen open.
                CommonUtils.logDebug(logTag, "卖家下架商品" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String msg = jsonObject.optString("msg");
                    if (msg.equals("下架成功")){
                        // Closing the activity returns the user to the previous screen.
                        finish();
                    }else {
                        CommonUtils.showToast("下架失败~");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Failed requests are not acted on, so the views keep their layout defaults.
         */
        @Override
        public void onFailure(String error, String tag) {

        }
    }
}
