/*
 * Binds NoticeMessage trade notices into rows that show a relative time, the message text, a title
 * picked from the type code and read or unread colors from the status. Row clicks go to a
 * TransactionClickListener built from this adapter, the item and the title and content views.
 * updateListener handles the "messageUpdate" response and opens TransactionNoficeDetailsActivity
 * with selectedMessage only when the mapped code is 200 and msg is exactly "成功". selectedMessage
 * must therefore hold the clicked message before that response arrives.
 */
package com.galsavel.gameapp.ui.activity.message.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.message.TransactionNoficeDetailsActivity;

import java.text.ParseException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.ErrorCodeHandler;
import app.util2.CommonUtils;

import callback.ResultCallback;

import model.NoticeMessage;

import message.TransactionClickListener;

/**
 * 交易通知适配器
 */
public class TransactionNoficeAdapter extends BaseQuickAdapter<NoticeMessage,BaseViewHolder> {
    /**
     * Holds the same list reference that was passed to the constructor.
     */
    public List<NoticeMessage> messages;
    /**
     * The message sent to the details screen. This adapter never assigns it, so it stays null
     * until it is set from outside.
     */
    public NoticeMessage selectedMessage;
    public ResultCallback updateListener = new ResultCallback() {
        @Override
        public void onSuccess2(String result, String flag) {
            if(flag.equals("messageUpdate")){
                try {
                    JSONObject core = new JSONObject(result);
                    int code = core.optInt("code");
                    int handleCode = ErrorCodeHandler.handleCode(code);
                    String msg = core.optString("msg");
                    // Both checks must pass. Any other outcome is silent, with no toast, unlike
                    // the official-notice adapter.
                    if(handleCode == 200 && msg.equals("成功")){
                        getContext().startActivity(new Intent(getContext(), TransactionNoficeDetailsActivity.class)
                                .putExtra("item",selectedMessage));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFinish2() {

        }

        @Override
        public void onFailure(String result, String flag) {

        }
    };

    public TransactionNoficeAdapter(@Nullable List<NoticeMessage> data) {
        super(R.layout.item_transaction_nofice_layout, data);
        this.messages = data;
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, NoticeMessage item) {
        try {
            // On a ParseException the row keeps its previous time text.
            helper.setText(R.id.tv_time, CommonUtils.formatTimeAgo(CommonUtils.dateTimeToTimestamp(item.getCreatetime()+"")));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // 公告内容
        TextView content = helper.getView(R.id.tv_content);
        // Concatenating with an empty string turns a null message into the text "null".
        helper.setText(R.id.tv_content, item.getMessage()+"");

        int type1 = item.getType();
        TextView title = helper.getView(R.id.tvTitle);
        // An unlisted type, such as 5, sets no title, so a recycled row keeps the title from its
        // previous bind.
        switch (type1){
            case 1:
                title.setText("卖出成功");
                break;
            case 2:
                title.setText("买入成功");
                break;
            case 3:
                title.setText("审核成功");
                break;
            case 4:
                title.setText("审核失败");
                break;
            case 8:
                title.setText("退款申请");
                break;
            case 9:
                title.setText("交易失败");
                break;
            case 30:
                title.setText("已拒绝");
                break;
            case 31:
                title.setText("已打款");
                break;
        }

        int type = item.getStatus();
        // Status 0 gives dark text and 1 gives light gray. Other values leave the previous colors
        // in place.
        switch (type){
            case 0://未读
                title.setTextColor(Color.parseColor("#555555"));
                content.setTextColor(Color.parseColor("#555555"));
                break;
            case 1://已读
                title.setTextColor(Color.parseColor("#D3D3D3"));
                content.setTextColor(Color.parseColor("#D3D3D3"));
                break;
        }
        LinearLayout llItem = helper.getView(R.id.ll_item);
        // A new listener per bind ties the click to the current item.
        llItem.setOnClickListener(new TransactionClickListener(this,item,title,content));
    }
}
