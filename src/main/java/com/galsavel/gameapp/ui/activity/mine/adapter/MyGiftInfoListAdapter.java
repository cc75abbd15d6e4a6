/*
 * Shows the gifts of a MyGiftDatailActivity as adapter_my_giftinfo_list rows. Each row has a claim
 * button, a claimed percentage and a progress bar. The button's text and background come from
 * gift_status and the remaining count. requestCallback handles the "getGiftPost" response: on code
 * 200 it copies the returned data to the clipboard and shows a toast. Whenever that response
 * parses, it then asks the activity to reload the list, so the rows are bound again with fresh
 * state.
 */
package com.galsavel.gameapp.ui.activity.mine.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.gifts.MyGiftDatailActivity;

import java.util.List;

import app.adapter.listener.GiftDetailClickListener;
import callback.ResultCallback;
import app.click.ActionClickListener;
import app.util2.ErrorCodeHandler;
import app.util2.CommonUtils;
import model.GiftBean;

import org.json.JSONException;
import org.json.JSONObject;

public class MyGiftInfoListAdapter extends BaseQuickAdapter<GiftBean, BaseViewHolder> {
    /**
     * requestCallback uses this for the clipboard service and for reloading the gift list.
     */
    public MyGiftDatailActivity activity;
    public MyGiftInfoListAdapter(@Nullable List<GiftBean> data, MyGiftDatailActivity activity) {
        super(R.layout.adapter_my_giftinfo_list, data);
        this.activity = activity;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GiftBean item) {
        item.getGame_id();
        float reserved_number = (float) item.getNum();
        float max_number = (float) item.getNumgift();
        // Computed in float as num / numgift * 100. For example, 30 of 120 gives 25.0, shown as
        // "25%" and progress 25. The int casts below truncate, so 33.9 becomes 33.
        float percent = reserved_number / max_number * 100;

        int num = item.getNum();
        int giftStatus = item.getGift_status();
        // Status 1 shows the gray claimed state. Statuses 0 and 2 behave alike: an orange claim
        // button while num is above zero, otherwise the gray all-claimed state. Other status
        // values leave the button as a recycled row had it.
        if (giftStatus == 1) {
            helper.setText(R.id.btn_receive, "已领取").setBackgroundResource(R.id.btn_receive, R.drawable.btn_bg_gray);
        } else if (giftStatus == 0) {
            if (num > 0) {
                helper.setText(R.id.btn_receive, "领取").setBackgroundResource(R.id.btn_receive, R.drawable.btn_bg_orange);
            } else {
                helper.setText(R.id.btn_receive, "已领完").setBackgroundResource(R.id.btn_receive, R.drawable.btn_bg_gray);
            }
        } else if (giftStatus == 2) {
            if (num > 0) {
                helper.setText(R.id.btn_receive, "领取").setBackgroundResource(R.id.btn_receive, R.drawable.btn_bg_orange);
            } else {
                helper.setText(R.id.btn_receive, "已领完").setBackgroundResource(R.id.btn_receive, R.drawable.btn_bg_gray);
            }
        }

        helper.setText(R.id.tv_presenter_title, "《"+ item.getGamename()+"》"+item.getName())
                .setText(R.id.tv_gamePresenter_inteoduce,item.getContent())
                .setText(R.id.tv_gamedetails_presenter_speed, ((int) percent) + "%");
        // The listener gets the count num as it was at bind time, together with this adapter and
        // the item.
        helper.getView(R.id.btn_receive).setOnClickListener(new ActionClickListener(this, item, num, 1));

        helper.getView(R.id.root_layout).setOnClickListener(new GiftDetailClickListener(this, item));
        ProgressBar proSpeed = helper.getView(R.id.pro_gamedetails_presenter);
        proSpeed.setProgress((int) percent);
    }

    /**
     * Responses are routed by their title string, and only "getGiftPost" is acted on.
     */
    public ResultCallback requestCallback = new ResultCallback() {
        @Override
        public void onSuccess2(String result, String titile) {
            if (titile.equals("getGiftPost")) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The raw code goes through ErrorCodeHandler.handleCode, and its return value,
                    // not the raw code, is compared with 200.
                    int code = ErrorCodeHandler.handleCode(jsonObject.optInt("code"));
                    if (code == 200) {
                        // copy the received gift code to the clipboard
                        String num = jsonObject.optString("data");
                        ClipboardManager clipboardManager = (ClipboardManager)activity.getSystemService(Context.CLIPBOARD_SERVICE);
                        String lable = "Label";
                        ClipData clipData = ClipData.newPlainText(lable, "" + num);
                        clipboardManager.setPrimaryClip(clipData);
                        CommonUtils.showToast("礼包已领取，复制成功~");

                    }
                    // The reload runs whether or not the code was 200. It is skipped only when
                    // parsing throws, because the exception jumps past it.
                    activity.requestGiftList();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // Both remaining callbacks are empty, so a failed request leaves the list as it is.
        @Override
        public void onFailure(String result, String titile) {

        }

        @Override
        public void onFinish2() {

        }
    };
}
