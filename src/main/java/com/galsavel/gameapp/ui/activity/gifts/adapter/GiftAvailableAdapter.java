/*
 * Fills each row of the usable-gifts list from a GiftBean. A row shows the game icon, game name,
 * gift name and key, plus a label that appears only when intercept is non-empty. It also shows an
 * expiry line with a special permanent wording, and has a copy button wired to a
 * CopyKeyClickListener for that item.
 */
package com.galsavel.gameapp.ui.activity.gifts.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.views.FilletImageView;

import app.image.ImageLoader;

import com.galsavel.gameapp.uitls.shadow.OtherUtils;

import model.GiftBean;

import app.share.ui.CopyKeyClickListener;

@SuppressWarnings("All")
public class GiftAvailableAdapter extends BaseQuickAdapter<GiftBean, BaseViewHolder> {
    /**
     * Only the row layout is given; rows are supplied later by the caller through setNewData or
     * addData.
     */
    public GiftAvailableAdapter() {
        super(R.layout.adapter_gift_available);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, GiftBean item) {
        FilletImageView imageView = helper.getView(R.id.iv_game_icon);
        ImageLoader.loadUrl(item.getIcon(),imageView);
        helper.setText(R.id.tv_game_name,item.getGamename())
                .setText(R.id.tv_gift_name,item.getName())
                .setText(R.id.tv_activation_code,item.getKey());
        //设置拦截
        TextView tv_game_name_label = helper.getView(R.id.tv_game_name_label);
        // Visibility is set in both branches because rows are recycled, and a row that showed a
        // label for one gift must hide it for the next.
        if (OtherUtils.isNotEmpty(item.getIntercept())){
            tv_game_name_label.setVisibility(View.VISIBLE);
            tv_game_name_label.setText(item.getIntercept());
        }else {
            tv_game_name_label.setVisibility(View.GONE);
        }

        // Only an endtime exactly equal to this string gets the permanent-validity text; every
        // other value, including an empty one, is printed after the same prefix as is.
        if(item.getEndtime().equals("1970-01-01 08:00")){
            helper.setText(R.id.tv_expiration_date,"有效期至：永久有效");
        }else{
            helper.setText(R.id.tv_expiration_date,"有效期至："+item.getEndtime());
        }
        // The listener is replaced on every bind, so on a recycled row the copy button always acts
        // on the gift now shown rather than an earlier one.
        TextView mTvCopy = helper.getView(R.id.tv_copy);
        mTvCopy.setOnClickListener(new CopyKeyClickListener(item));
    }
}
