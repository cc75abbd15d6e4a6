/*
 * Binds GameItem rows for the new-server list: title, type names with bars in place of commas,
 * server time and rounded icon. Each row also gets an optional label from intercept, a discount
 * badge and up to three tag slots, filled from tags and then from keyTags. convert reads only the
 * item passed to it, and unlike the ranking adapter it shows no rank. It also blanks the slots
 * when tags is null.
 */
package com.galsavel.gameapp.ui.fragment.findgame.newService;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsavel.gameapp.R;

import app.util2.CommonUtils;
import app.image.ImageLoader;
import model.GameItem;

public class NewServiceAdapter extends BaseQuickAdapter {

    public NewServiceAdapter() {
        // Each row inflates adapter_new_service_item, and convert looks up its views by id in that
        // layout.
        super(R.layout.adapter_new_service_item);
    }
    @Override
    public final void convert(@NonNull BaseViewHolder helper, Object item) {
        GameItem gameItem = (GameItem) item;
        ImageView gameIcon = helper.getView(R.id.gameIcon);
        helper.setText(R.id.gameTitle, gameItem.gameName);
        // For example, typeName "RPG,Card" is shown as "RPG | Card".
        helper.setText(R.id.gameType, gameItem.typeName.replace(",", " | "));
        helper.setText(R.id.gameDate, gameItem.serverTime);
        ImageLoader.loadRoundedCropped(gameItem.icon, gameIcon, 10, R.drawable.placeholder_game);
        //tag标签展示
        TextView gameRechargeRatio = helper.getView(R.id.gameRechargeRatio);
        TextView gameExtract = helper.getView(R.id.gameExtract);
        TextView gameYuanbao = helper.getView(R.id.gameYuanbao);
        TextView tvGameNameLabel = helper.getView(R.id.tv_game_name_label);
        // The label shows the intercept text only when it is non-empty, and otherwise GONE removes
        // it from the layout.
        if (CommonUtils.isNotEmptyText(gameItem.intercept)) {
            tvGameNameLabel.setVisibility(View.VISIBLE);
            tvGameNameLabel.setText(gameItem.intercept);
        } else {
            tvGameNameLabel.setVisibility(View.GONE);
        }

        TextView isShowDiscount = helper.getView(R.id.isShowDiscount);
        if (!TextUtils.isEmpty(gameItem.discount)) {
            // Only the exact string "10.0" hides the badge, though its text is still set. Other
            // values, such as "3.5", are shown with 折 appended.
            isShowDiscount.setVisibility(gameItem.discount.equals("10.0") ? View.GONE : View.VISIBLE);
            isShowDiscount.setText(gameItem.discount + "折");
        } else {
            isShowDiscount.setVisibility(View.GONE);
        }
        // The three slots take tags first and top up from keyTags. keyTags is read in every branch
        // except the one for three or more tags, so items reaching those branches need a non-null
        // keyTags.
        if (gameItem.tags != null) {
            //取前3个标签拿
            if (gameItem.tags.size() >= 3) {
                gameRechargeRatio.setVisibility(View.VISIBLE);
                gameExtract.setVisibility(View.VISIBLE);
                gameYuanbao.setVisibility(View.VISIBLE);
                gameRechargeRatio.setText((CharSequence) gameItem.tags.get(0));
                gameExtract.setText((CharSequence) gameItem.tags.get(1));
                gameYuanbao.setText((CharSequence) gameItem.tags.get(2));
            }else if (gameItem.tags.size() == 2){
                gameRechargeRatio.setVisibility(View.VISIBLE);
                gameExtract.setVisibility(View.VISIBLE);
                gameYuanbao.setVisibility(View.GONE);
                gameRechargeRatio.setText((CharSequence) gameItem.tags.get(0));
                gameExtract.setText((CharSequence) gameItem.tags.get(1));
                // Any non-empty keyTags fills the third slot with its first entry, so tags [A, B]
                // with keyTags [K] shows A, B, K. With no keyTags, the third slot stays GONE.
                if (gameItem.keyTags.size() >= 3 || gameItem.keyTags.size() == 2 || gameItem.keyTags.size() == 1){
                    gameYuanbao.setVisibility(View.VISIBLE);
                    gameYuanbao.setText((CharSequence) gameItem.keyTags.get(0));
                }
            }else if (gameItem.tags.size() == 1){
                gameRechargeRatio.setVisibility(View.VISIBLE);
                gameExtract.setVisibility(View.GONE);
                gameYuanbao.setVisibility(View.GONE);
                gameRechargeRatio.setText((CharSequence) gameItem.tags.get(0));
                // With one tag, two or more keyTags fill the last two slots, so [A] with [K1, K2,
                // K3] shows A, K1, K2. Exactly one keyTag fills only the middle slot.
                if (gameItem.keyTags.size() >= 3 || gameItem.keyTags.size() == 2){
                    gameExtract.setVisibility(View.VISIBLE);
                    gameYuanbao.setVisibility(View.VISIBLE);
                    gameExtract.setText((CharSequence) gameItem.keyTags.get(0));
                    gameYuanbao.setText((CharSequence) gameItem.keyTags.get(1));
                }else if (gameItem.keyTags.size() == 1){
                    gameExtract.setVisibility(View.VISIBLE);
                    gameExtract.setText((CharSequence) gameItem.keyTags.get(0));
                }
            }else if (gameItem.tags.size() == 0){
                // Without tags, keyTags alone fill up to three slots in order.
                if (gameItem.keyTags.size() >= 3){
                    gameRechargeRatio.setVisibility(View.VISIBLE);
                    gameExtract.setVisibility(View.VISIBLE);
                    gameYuanbao.setVisibility(View.VISIBLE);
                    gameRechargeRatio.setText((CharSequence) gameItem.keyTags.get(0));
                    gameExtract.setText((CharSequence) gameItem.keyTags.get(1));
                    gameYuanbao.setText((CharSequence) gameItem.keyTags.get(2));
                }else if (gameItem.keyTags.size() == 2){
                    gameRechargeRatio.setVisibility(View.VISIBLE);
                    gameExtract.setVisibility(View.VISIBLE);
                    gameYuanbao.setVisibility(View.GONE);
                    gameRechargeRatio.setText((CharSequence) gameItem.keyTags.get(0));
                    gameExtract.setText((CharSequence) gameItem.keyTags.get(1));
                }else if (gameItem.keyTags.size() == 1){
                    gameRechargeRatio.setVisibility(View.VISIBLE);
                    gameExtract.setVisibility(View.GONE);
                    gameYuanbao.setVisibility(View.GONE);
                    gameRechargeRatio.setText((CharSequence) gameItem.keyTags.get(0));
                }else if (gameItem.keyTags.size() == 0){
                    // INVISIBLE keeps the space of the three slots in the row even when there is
                    // nothing to show.
                    gameRechargeRatio.setVisibility(View.INVISIBLE);
                    gameExtract.setVisibility(View.INVISIBLE);
                    gameYuanbao.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            // A null tags list also blanks all three slots with INVISIBLE, and keyTags is not
            // read.
            gameRechargeRatio.setVisibility(View.INVISIBLE);
            gameExtract.setVisibility(View.INVISIBLE);
            gameYuanbao.setVisibility(View.INVISIBLE);
        }
    }
}
