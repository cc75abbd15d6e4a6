/*
 * Binds GiftBean rows on a gift detail screen, with the list supplied at construction. The claim
 * button's label and background come from gift_status and the remaining num, and the progress
 * shows num as a percent of numgift. The claim button gets an ActionClickListener and the row a
 * SwitchClickListener, both holding this adapter and the bean. The callback handles the
 * "getGiftPost" reply by copying the returned data to the clipboard or showing the server message,
 * then asks GiftDetailActivity to reload its related gifts.
 */
package com.galsavel.gameapp.ui.activity.game.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.gifts.GiftDetailActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.CommonUtils;
import app.util2.ErrorCodeHandler;
import app.click.ActionClickListener;
import listener.SwitchClickListener;
import callback.ResultCallback;
import model.GiftBean;

public class GiftDetailListAdapter extends BaseQuickAdapter {

    public GiftDetailActivity giftDetailActivity ;
    /**
     * Both strings come from the constructor's two extra arguments and are public for other code
     * to read.
     */
    public String gameName ;
    public String gameTag ;

    public GiftDetailListAdapter(@Nullable List<GiftBean> data, GiftDetailActivity giftDetailActivity, String extraInfo1, String extraInfo2) {
        super(R.layout.adapter_my_giftinfo_list, data);
        this.giftDetailActivity = giftDetailActivity ;
        this.gameName = extraInfo1 ;
        this.gameTag = extraInfo2 ;
    }

    @Override
    public final void convert(@NonNull BaseViewHolder holder, Object o) {
        GiftBean bean = ((GiftBean) o) ;

        // Worked example: num 5 of numgift 20 gives 25.0, so the label reads "25%" and the
        // progress bar 25. numgift 0 yields Infinity or NaN, which the int casts turn into
        // Integer.MAX_VALUE or 0.
        float proportion = ((float) bean.getNum() / (float) bean.getNumgift())*100 ;
        int gameId = bean.getGame_id();
        int num = bean.getNum();
        int gift_status = bean.getGift_status();
        // num > 0 表示还有剩余
        if (gift_status==1){
            holder.setText(R.id.btn_receive,"已领取");
            holder.setBackgroundResource(R.id.btn_receive,R.drawable.down_wait_shape);
        }else if (gift_status==0){
            if (num>0){
                holder.setText(R.id.btn_receive,"领取");
                holder.setBackgroundResource(R.id.btn_receive,R.drawable.btn_bg_orange);
            }else{
                holder.setText(R.id.btn_receive,"已领完");
                holder.setBackgroundResource(R.id.btn_receive,R.drawable.down_wait_shape);
            }
        }else if (gift_status==2){
            if (num>0){
                holder.setText(R.id.btn_receive,"领取");
                holder.setBackgroundResource(R.id.btn_receive,R.drawable.btn_bg_orange);
            }else{
                holder.setText(R.id.btn_receive,"已领完");
                holder.setBackgroundResource(R.id.btn_receive,R.drawable.down_wait_shape);
            }
        }

        holder.setText(R.id.tv_presenter_title,bean.getName())
                .setText(R.id.tv_gamePresenter_inteoduce,bean.getContent())
                .setText(R.id.tv_gamedetails_presenter_speed,(int)proportion+"%") ;

        // 领取
        View btn_receive = holder.getView(R.id.btn_receive);
        // The claim listener gets this adapter, so it can reach the callback field, plus the bean,
        // the remaining count and a fixed 0.
        ActionClickListener clickListener = new ActionClickListener(this,bean, num, 0);

        btn_receive.setOnClickListener(clickListener);

        ProgressBar progressBar = ((ProgressBar) holder.getView(R.id.pro_gamedetails_presenter));
        progressBar.setProgress((int) proportion);
        View giftClick = holder.getView(R.id.root_layout);
        // The row click goes through SwitchClickListener with this adapter, the bean and the fixed
        // value 4.
        SwitchClickListener giftDetailListener = new SwitchClickListener(this,bean, 4);

        giftClick.setOnClickListener(giftDetailListener);
    }


    /**
     * Reply handler for the claim request, exposed as a field so the claim listener can pass it to
     * the request.
     */
    public ResultCallback callback = new ResultCallback() {
        @Override
        public void onSuccess2(String response, String key) {
            if (key.equals("getGiftPost")) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code");
                    int handledCode = ErrorCodeHandler.handleCode(code);
                    String msg = jsonObject.optString("msg");
                    // Only a mapped code of 200 counts as success. On success the "data" string is
                    // placed on the clipboard.
                    if (handledCode == 200) {
                        String content = jsonObject.optString("data");
                        final ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        final ClipData clipData = ClipData.newPlainText("Label", "" + content);
                        cm.setPrimaryClip(clipData);
                        CommonUtils.showToast("礼包已领取，复制成功~");
                    }else {
                        CommonUtils.showToast(msg);
                    }
                    // Reloading after both outcomes refreshes the claim states. A malformed reply
                    // throws before this and skips the reload.
                    giftDetailActivity.loadRelevantGifts();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFinish2() {

        }

        // Transport failures are swallowed with no message and no reload.
        @Override
        public void onFailure(String code, String msg) {

        }
    } ;
}
