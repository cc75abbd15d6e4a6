/*
 * Fills each row of a seller's listing-record list from a SellOrderBean: order number, title, game
 * name, an optional label, price and icon, plus a status section. BaseQuickAdapter calls convert
 * for every row it binds. convert uses the status code, 1 to 7, to pick the status text and colour
 * and to decide whether the edit button, the take-down button and the time line are shown. Both
 * buttons share one OutRecordClickListener and the whole row gets a SellOutRecordClickListener,
 * each built with this adapter and the bound item.
 */
package com.galsavel.gameapp.ui.activity.transaction.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsavel.gameapp.R;

import app.image.ImageLoader;

import java.util.List;

import app.ads.CommonUtils;

import model.SellOrderBean;

import app.transaction.listener.SellOutRecordClickListener;

public class AllTransactionOutRecordAdapter extends BaseQuickAdapter<SellOrderBean, BaseViewHolder> {

    /**
     * Public so callers can set it; convert does not read it.
     */
    public OnShelfActionListener shelfListener;

    /**
     * Public so callers can set it; convert does not read it either.
     */
    public OnItemActionListener itemListener;

    /**
     * Called for every bind, including recycled holders, so each branch below must set every
     * status-dependent view it cares about.
     */
    @Override
    public final void convert(@NonNull BaseViewHolder helper, SellOrderBean item) {

        String sellNum = item.getOrdernumber();
        helper.setText(R.id.tv_ordernumber, "商品编号：" + sellNum);

        String title = item.getTitle();
        helper.setText(R.id.tvTitle, title);

        helper.setText(R.id.tv_game_name, item.getGame_name());

        TextView gameNameLabel = helper.getView(R.id.tv_game_name_label);

        // The label only appears when the bean has a non-empty intercept text; otherwise GONE
        // removes it from the layout rather than just hiding it.
        if (CommonUtils.isNotEmpty(item.getIntercept())){
            gameNameLabel.setVisibility(View.VISIBLE);
            gameNameLabel.setText(item.getIntercept());
        }else{
            gameNameLabel.setVisibility(View.GONE);
        }

        TextView price = helper.getView(R.id.tv_price);
        // The price gets a ¥ prefix with no space, so a price of 30 shows as ¥30.
        helper.setText(R.id.tv_price, "¥" + item.getPrice());

        TextView tv_offShelf = helper.getView(R.id.tv_lowerShelf);
        TextView tv_updata = helper.getView(R.id.tv_updata);
        TextView downTime = helper.getView(R.id.tv_time);
        LinearLayout iv_items = helper.getView(R.id.item);

        // For a status outside 1 to 7 no case runs, and the status text, colour and button
        // visibility stay as the recycled holder last had them.
        switch (item.getStatus()) {
            // Pending review: the listing can still be edited or taken down, so both buttons show.
            case 1:
                helper.setText(R.id.tv_status, "待审核");
                helper.setTextColor(R.id.tv_status, Color.parseColor("#0FC8C8"));
                tv_updata.setVisibility(View.VISIBLE);
                tv_offShelf.setVisibility(View.VISIBLE);
                downTime.setVisibility(View.GONE);
                break;
            // On sale: only taking the listing down is offered.
            case 2:
                helper.setText(R.id.tv_status, "出售中");
                helper.setTextColor(R.id.tv_status, Color.parseColor("#0FC8C8"));
                tv_offShelf.setVisibility(View.VISIBLE);
                tv_updata.setVisibility(View.GONE);
                downTime.setVisibility(View.GONE);
                break;
            // Sold: no actions are offered and the finish time is shown.
            case 3:
                helper.setText(R.id.tv_status, "已售出");
                helper.setTextColor(R.id.tv_status, Color.parseColor("#00a442"));
                tv_offShelf.setVisibility(View.GONE);
                tv_updata.setVisibility(View.GONE);
                downTime.setVisibility(View.VISIBLE);
                downTime.setText("完成时间：" + item.getFinishtime());
                break;
            // Awaiting payment: no actions and no time line.
            case 4:
                helper.setText(R.id.tv_status, "待付款");
                helper.setTextColor(R.id.tv_status, Color.parseColor("#0FC8C8"));
                tv_offShelf.setVisibility(View.GONE);
                tv_updata.setVisibility(View.GONE);
                downTime.setVisibility(View.GONE);
                break;
            // Rejected and taken-down listings show the deal time and the down time respectively,
            // both in grey.
            case 5:
                helper.setText(R.id.tv_status, "已驳回");
                downTime.setText("驳回时间：" + item.getDealtime());
                helper.setTextColor(R.id.tv_status, Color.parseColor("#8a8a8a"));
                tv_offShelf.setVisibility(View.GONE);
                tv_updata.setVisibility(View.GONE);
                downTime.setVisibility(View.VISIBLE);
                break;
            case 6:
                helper.setText(R.id.tv_status, "已下架");
                downTime.setText("下架时间：" + item.getDowntime());
                helper.setTextColor(R.id.tv_status, Color.parseColor("#8a8a8a"));
                tv_offShelf.setVisibility(View.GONE);
                tv_updata.setVisibility(View.GONE);
                downTime.setVisibility(View.VISIBLE);
                break;
            // Protection period shows the finish time like a sold listing, but in orange.
            case 7:
                helper.setText(R.id.tv_status, "保护期");
                helper.setTextColor(R.id.tv_status, Color.parseColor("#f7844a"));
                tv_offShelf.setVisibility(View.GONE);
                tv_updata.setVisibility(View.GONE);
                downTime.setVisibility(View.VISIBLE);
                downTime.setText("完成时间：" + item.getFinishtime());
                break;
        }

        ImageView image_icon = helper.getView(R.id.iv_icon);
        String image_avatar = item.getIcon();
        // Concatenating with an empty string turns a null icon into the text "null" instead of
        // passing null to the loader.
        ImageLoader.loadRounded("" + image_avatar, image_icon, 20);

        // A new listener is made on each bind, so the buttons always refer to the item this holder
        // currently shows.
        OutRecordClickListener listener = new OutRecordClickListener(this,item);
        tv_updata.setOnClickListener(listener);
        tv_offShelf.setOnClickListener(listener);

        // A tap anywhere on the row goes to a separate listener, which is also given the adapter
        // and the item.
        iv_items.setOnClickListener(new SellOutRecordClickListener(this,item));

    }

    public interface OnShelfActionListener {
        /**
         * Callback that receives a status code; callers can store one in shelfListener.
         */
        void onShelfAction(int status); // 点击事件回调
    }

    public interface OnItemActionListener {
        /**
         * Callback that receives a status and the item acted on; callers can store one in
         * itemListener.
         */
        void onItemAction(int status, SellOrderBean item); // 点击事件回调
    }


    /**
     * Every row uses item_alltransactionoutrecord_layout.
     */
    public AllTransactionOutRecordAdapter(@Nullable List<SellOrderBean> data) {
        super(R.layout.item_alltransactionoutrecord_layout, data);
    }
}
