/*
 * Binds GiftBean rows for a game's gift list. The claim button's label and background come from
 * gift_status and the remaining num. The progress bar and percentage come from num divided by
 * numgift, and a section label appears on a header gift. The claim button and the row each get a
 * listener holding this adapter and the bean. The callback handles the "getGiftPost" reply by
 * copying the returned data to the clipboard on success or showing the server message otherwise,
 * then asks GiftListActivity to reload gifts for gameId.
 */
package com.galsavel.gameapp.ui.activity.game.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.gifts.GiftListActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.CommonUtils;
import app.util2.ErrorCodeHandler;
import app.click.GiftClaimListener;
import app.click.GiftDetailListener;
import callback.ResultCallback;
import model.GiftBean;

public class GameDetailsPresenterAdapter extends BaseQuickAdapter {

    public GiftListActivity giftListActivity ;

    public GameDetailsPresenterAdapter(GiftListActivity giftListActivity) {
        super(R.layout.item_gamedetails_presenter_rec);
        this.giftListActivity = giftListActivity ;
    }
    /**
     * Overwritten on every bind, so it holds the game id of the most recently bound row. The
     * callback reloads the list with this value.
     */
    public int gameId ;

    @Override
    public final void convert(@NonNull BaseViewHolder holder, Object o) {
        GiftBean bean = ((GiftBean) o) ;

        TextView trend = holder.getView(R.id.tv_gamedetails_presenter_speed);

        // Percent left of the total. For example, num 30 and numgift 120 give 25.0, shown as "25%"
        // with progress 25. With numgift 0 the float division gives Infinity, or NaN when num is
        // also 0, which the int casts turn into Integer.MAX_VALUE or 0.
        float proportion = ((float) bean.getNum() / (float) bean.getNumgift())*100 ;
        gameId = bean.getGame_id();
        int num = bean.getNum();
        int gift_status = bean.getGift_status();
        trend.setVisibility(View.VISIBLE);
        Log.d("adada",gift_status+"  ");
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
        // isTitle() 1 picks the first label and any other value picks the second. The next line
        // decides whether the label shows at all.
        holder.setText(R.id.xt_tv_title,bean.isTitle()==1 ? "充值礼包":"普通礼包");
        // The section label shows on the first gift of each section (isTitle() 1 or 2) only.
        holder.setGone(R.id.xt_tv_title,!(bean.isTitle()==1 || bean.isTitle() == 2));
        holder.setText(R.id.tv_presenter_title,bean.getName())
                .setText(R.id.tv_gamePresenter_inteoduce,bean.getContent())
                .setText(R.id.tv_gamedetails_presenter_speed,(int)proportion+"%") ;

        // 领取
        TextView btn_receive = ((TextView) holder.getView(R.id.btn_receive));
        // The claim listener receives this adapter, so it can reach the callback below, along with
        // the bean and its remaining count.
        GiftClaimListener clickListener = new GiftClaimListener(this,bean, num);

        btn_receive.setOnClickListener(clickListener);

        ProgressBar progressBar = ((ProgressBar) holder.getView(R.id.pro_gamedetails_presenter));
        progressBar.setProgress((int) proportion);
        RelativeLayout giftClick = ((RelativeLayout) holder.getView(R.id.root_layout));
        GiftDetailListener giftDetailListener = new GiftDetailListener(this,bean);

        giftClick.setOnClickListener(giftDetailListener);
    }

    /**
     * Network reply handler for the claim request, kept as a field so the claim listener can pass
     * it along.
     */
    public ResultCallback callback = new ResultCallback() {
        @Override
        public void onSuccess2(String response, String key) {
            // Replies under any other key are ignored.
            if (key.equals("getGiftPost")) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code");
                    int handledCode = ErrorCodeHandler.handleCode(code);
                    String msg = jsonObject.optString("msg");
                    // Success is decided by the mapped code from ErrorCodeHandler, not by the raw
                    // "code" field.
                    if (handledCode == 200) {
                        String content = jsonObject.optString("data");
                        // On success the "data" string is put on the clipboard as plain text, so
                        // the user can paste it right away.
                        final ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        final ClipData clipData = ClipData.newPlainText("Label", "" + content);
                        cm.setPrimaryClip(clipData);
                        CommonUtils.showToast("礼包已领取，复制成功~");
                    }else {
                        CommonUtils.showToast(msg);
                    }
                    // The reload runs after both success and error codes, so the button states
                    // refresh either way. A JSONException skips it.
                    giftListActivity.loadGiftsForGame(gameId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFinish2() {

        }

        // A transport failure does nothing: no message is shown and the list is not reloaded.
        @Override
        public void onFailure(String code, String msg) {

        }
    } ;

}
