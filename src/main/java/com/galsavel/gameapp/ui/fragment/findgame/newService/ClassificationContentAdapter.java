/*
 * Fills one row of the classification game list from a GameItem: name, type, server time, icon, an
 * optional name label, an optional discount badge and three tag slots. BaseQuickAdapter calls
 * convert for each bound row and passes the item as an Object, so the cast to GameItem assumes the
 * list holds only GameItems. Rows are recycled, so each view whose visibility varies has it set on
 * every branch that can reach it.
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

import app.image.ImageLoader;

import model.GameItem;

import com.galsavel.gameapp.uitls.shadow.OtherUtils;

public class ClassificationContentAdapter extends BaseQuickAdapter {
    /**
     * The row layout is fixed at construction, and the adapter keeps no other state.
     */
    public ClassificationContentAdapter() {
        super(R.layout.adapter_classification_content_item);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder holder, Object item) {
        GameItem gameItem = (GameItem) item;
        ImageView im = holder.getView(R.id.gameIcon);
        holder.setText(R.id.gameTitle, gameItem.gameName);
        // Comma-separated type names become pipe-separated, e.g. "RPG,Card" shows as "RPG | Card".
        holder.setText(R.id.gameType, gameItem.typeName.replace(",", " | "));
        holder.setText(R.id.gameDate, gameItem.serverTime);
        ImageLoader.loadRoundedCropped(gameItem.icon, im, 10, R.drawable.placeholder_game);

        TextView gameRechargeRatio = holder.getView(R.id.gameRechargeRatio);
        TextView gameExtract = holder.getView(R.id.gameExtract);
        TextView gameYuanbao = holder.getView(R.id.gameYuanbao);
        TextView tvGameNameLabel = holder.getView(R.id.tv_game_name_label);
        // The name label appears only when OtherUtils finds intercept non-empty; otherwise GONE
        // removes it from the layout.
        if (OtherUtils.isNotEmpty(gameItem.intercept)) {
            tvGameNameLabel.setVisibility(View.VISIBLE);
            tvGameNameLabel.setText(gameItem.intercept);
        } else {
            tvGameNameLabel.setVisibility(View.GONE);
        }
        TextView gameIsShowDiscount = holder.getView(R.id.isShowDiscount);
        // An empty discount hides this view.
        if (!TextUtils.isEmpty(gameItem.discount)) {
            // A discount of exactly "10.0" keeps the badge hidden, though its text is still set.
            // Any other value, e.g. "3.5", shows "3.5折". The test compares strings, so "10" would
            // still show.
            gameIsShowDiscount.setVisibility(gameItem.discount.equals("10.0") ? View.GONE : View.VISIBLE);
            gameIsShowDiscount.setText(gameItem.discount + "折");
        } else {
            gameIsShowDiscount.setVisibility(View.GONE);
        }
        // Null tags skips the whole block and leaves the three slots INVISIBLE.
        if (gameItem.tags != null) {
            // The three slots are filled from tags first, then topped up from keyTags. With tags
            // [a, b] and keyTags [x, y] the row shows a, b, x; with tags [a] and keyTags [x, y, z]
            // it shows a, x, y. Entries beyond three slots are dropped.
            if (gameItem.tags.size() >= 3) {
                gameRechargeRatio.setVisibility(View.VISIBLE);
                gameExtract.setVisibility(View.VISIBLE);
                gameYuanbao.setVisibility(View.VISIBLE);
                gameRechargeRatio.setText((CharSequence) gameItem.tags.get(0));
                gameExtract.setText((CharSequence) gameItem.tags.get(1));
                gameYuanbao.setText((CharSequence) gameItem.tags.get(2));
            } else if (gameItem.tags.size() == 2) {
                gameRechargeRatio.setVisibility(View.VISIBLE);
                gameExtract.setVisibility(View.VISIBLE);
                gameYuanbao.setVisibility(View.GONE);
                gameRechargeRatio.setText((CharSequence) gameItem.tags.get(0));
                gameExtract.setText((CharSequence) gameItem.tags.get(1));
                // Taken together, the three size tests mean keyTags is non-empty; in that case
                // only its first entry fills the third slot.
                if (gameItem.keyTags.size() >= 3 || gameItem.keyTags.size() == 2 || gameItem.keyTags.size() == 1) {
                    gameYuanbao.setVisibility(View.VISIBLE);
                    gameYuanbao.setText((CharSequence) gameItem.keyTags.get(0));
                }
            } else if (gameItem.tags.size() == 1) {
                gameRechargeRatio.setVisibility(View.VISIBLE);
                gameExtract.setVisibility(View.GONE);
                gameYuanbao.setVisibility(View.GONE);
                gameRechargeRatio.setText((CharSequence) gameItem.tags.get(0));
                // Two or more keyTags fill slots two and three; exactly one fills slot two and
                // leaves slot three GONE.
                if (gameItem.keyTags.size() >= 3 || gameItem.keyTags.size() == 2) {
                    gameExtract.setVisibility(View.VISIBLE);
                    gameYuanbao.setVisibility(View.VISIBLE);
                    gameExtract.setText((CharSequence) gameItem.keyTags.get(0));
                    gameYuanbao.setText((CharSequence) gameItem.keyTags.get(1));
                } else if (gameItem.keyTags.size() == 1) {
                    gameExtract.setVisibility(View.VISIBLE);
                    gameExtract.setText((CharSequence) gameItem.keyTags.get(0));
                }
            } else if (gameItem.tags.size() == 0) {
                // With no tags, keyTags alone decide the slots, using at most its first three
                // entries.
                if (gameItem.keyTags.size() >= 3) {
                    gameRechargeRatio.setVisibility(View.VISIBLE);
                    gameExtract.setVisibility(View.VISIBLE);
                    gameYuanbao.setVisibility(View.VISIBLE);
                    gameRechargeRatio.setText((CharSequence) gameItem.keyTags.get(0));
                    gameExtract.setText((CharSequence) gameItem.keyTags.get(1));
                    gameYuanbao.setText((CharSequence) gameItem.keyTags.get(2));
                } else if (gameItem.keyTags.size() == 2) {
                    gameRechargeRatio.setVisibility(View.VISIBLE);
                    gameExtract.setVisibility(View.VISIBLE);
                    gameYuanbao.setVisibility(View.GONE);
                    gameRechargeRatio.setText((CharSequence) gameItem.keyTags.get(0));
                    gameExtract.setText((CharSequence) gameItem.keyTags.get(1));
                } else if (gameItem.keyTags.size() == 1) {
                    gameRechargeRatio.setVisibility(View.VISIBLE);
                    gameExtract.setVisibility(View.GONE);
                    gameYuanbao.setVisibility(View.GONE);
                    gameRechargeRatio.setText((CharSequence) gameItem.keyTags.get(0));
                } else if (gameItem.keyTags.size() == 0) {
                    // INVISIBLE, not GONE, keeps the space of the empty slots, the same as in the
                    // null-tags case below.
                    gameRechargeRatio.setVisibility(View.INVISIBLE);
                    gameExtract.setVisibility(View.INVISIBLE);
                    gameYuanbao.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            gameRechargeRatio.setVisibility(View.INVISIBLE);
            gameExtract.setVisibility(View.INVISIBLE);
            gameYuanbao.setVisibility(View.INVISIBLE);
        }
    }
}
