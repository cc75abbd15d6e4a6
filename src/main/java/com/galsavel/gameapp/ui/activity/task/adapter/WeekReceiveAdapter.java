/*
 * Shows the weekly gift list as rows with a game icon, name, optional corner label, type and a
 * claim or copy-code button, and handles the server's reply to a gift claim. createBaseViewHolder
 * builds a ViewHolder, whose constructor binds the views and rounds the icon. convert then fills
 * the row from a WeekGiftBean and attaches listeners to the button, the icon and the whole row. As
 * a ResultCallback, a successful "getAppGameGift" reply sends the owning WeekReceiveActivity back
 * to page 1 and reloads its list.
 */
package com.galsavel.gameapp.ui.activity.task.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.task.WeekReceiveActivity;

import app.task.WeekReceiveClickListener;

import app.image.ImageLoader;

import com.galsavel.gameapp.uitls.shadow.OtherUtils;

import app.util2.CommonUtils;

import callback.ResultCallback;

import model.WeekGiftBean;

import taskcallbacks.ActivityHolder;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WeekReceiveAdapter extends BaseQuickAdapter implements ResultCallback {
    /**
     * Gives onSuccess2 access to the screen; it must hold the activity before a successful claim
     * reply arrives.
     */
    public ActivityHolder activityHolder;
    public GiftClickListener listener;

    public WeekReceiveAdapter(@Nullable List<WeekGiftBean> data, GiftClickListener listener) {
        super(R.layout.item_week_receive, data);
        this.listener = listener;
    }

    /** The superclass has no type arguments to build ViewHolder from, so rows are built here. */
    @Override
    protected BaseViewHolder createBaseViewHolder(@NonNull View view) {
        return new ViewHolder(view);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, Object item) {
        // This cast holds because createBaseViewHolder builds holders as ViewHolder; the item cast
        // assumes the list holds only WeekGiftBean objects.
        ViewHolder viewHolder = (ViewHolder) helper;

        WeekGiftBean gameItem = (WeekGiftBean) item;
        ImageLoader.loadUrl(gameItem.getIcon(), viewHolder.iv_game);
        viewHolder.tv_game_name.setText(gameItem.getGamename());
        // The corner label is not a bound field, so it is looked up by id. It is shown only when
        // getIntercept is non-empty and is set to GONE otherwise, so a recycled row does not keep
        // a previous game's label.
        TextView tv_game_name_label = (TextView) viewHolder.getView(R.id.tv_game_name_label);
        if (OtherUtils.isNotEmpty(gameItem.getIntercept())) {
            tv_game_name_label.setVisibility(View.VISIBLE);
            tv_game_name_label.setText(gameItem.getIntercept());
        } else {
            tv_game_name_label.setVisibility(View.GONE);
        }
        viewHolder.tv_game_label.setText(gameItem.getTypeName());
        // Status 0 shows the claim text; any other value shows the copy-code text and logs the
        // status. Both branches set the background and text color, so a recycled row is fully
        // reset.
        if (gameItem.getGift_status() == 0) {
            viewHolder.tv_receive.setBackgroundResource(R.drawable.bg_week_receive);
            viewHolder.tv_receive.setTextColor(getContext().getResources().getColor(R.color.bai));
            viewHolder.tv_receive.setText("领取");
        } else {
            viewHolder.tv_receive.setBackgroundResource(R.drawable.bg_week_receive);
            viewHolder.tv_receive.setTextColor(getContext().getResources().getColor(R.color.bai));
            viewHolder.tv_receive.setText("复制礼包码");
            CommonUtils.logDebug("领取码", "礼包领取：" + gameItem.getGift_status());
        }

        //立即领取  或  复制礼包码
        viewHolder.tv_receive.setOnClickListener(new WeekReceiveClickListener(this, gameItem, 0));
        //游戏图片，跳转游戏详情页面
        viewHolder.iv_game.setOnClickListener(new GameClickListener(this, gameItem, viewHolder));

        //游戏信息整行
        viewHolder.game_info.getRootView().setOnClickListener(new WeekReceiveClickListener(this, gameItem, 1));

    }

    /**
     * 成功
     *
     * @param result     返回结果
     * @param requestTag 请求标记
     */
    @Override
    public final void onSuccess2(String result, String requestTag) {
        // Only replies tagged "getAppGameGift" are handled. A code of 200 resets the activity's
        // page to 1 before calling loadGiftList. The server's msg is toasted whatever the code,
        // and malformed JSON is only printed.
        if ("getAppGameGift".equals(requestTag)) {
            try {
                JSONObject object = new JSONObject(result);
                int code = object.optInt("code");
                String msg = object.optString("msg");
                if (code == 200) {
                    WeekReceiveActivity weekReceiveActivity = activityHolder.activity;
                    weekReceiveActivity.page = 1;
                    weekReceiveActivity.loadGiftList();
                }
                CommonUtils.showToast(msg);
                CommonUtils.logDebug("kkl", "礼包领取：" + msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 结束
     */
    @Override
    public final void onFinish2() {

    }

    /**
     * 失败
     */
    @Override
    public final void onFailure(String error, String requestTag) {

    }

    /**
     * Declares no methods; the instance passed to the constructor is only stored in listener.
     */
    public interface GiftClickListener {

    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_game)
        public ShapeableImageView iv_game;
        @BindView(R.id.tv_game_name)
        public TextView tv_game_name;
        @BindView(R.id.tv_game_label)
        public TextView tv_game_label;
        @BindView(R.id.tv_receive)
        public TextView tv_receive;
        @BindView(R.id.ll_game_info)
        public LinearLayout game_info;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Binding must run first so that iv_game is set; the x20 dimension is read in pixels
            // and used as the radius for all four rounded corners.
            int radius = view.getResources().getDimensionPixelSize(R.dimen.x20);
            ShapeAppearanceModel shapeAppearanceModel = ShapeAppearanceModel.builder()
                    .setAllCorners(new RoundedCornerTreatment())
                    .setAllCornerSizes(radius)
                    .build();
            iv_game.setShapeAppearanceModel(shapeAppearanceModel);
        }
    }

}
