/*
 * Shows each customer-contact InfoRecord as one adapter_customer_method row. The icon is loaded
 * from the record's remark URL, and the row shows name and content text. The account text is
 * underlined only when the address is "sdkqq". A click on the whole row goes to a
 * CustomerContactClickListener built from this adapter and the item.
 */
package com.galsavel.gameapp.ui.activity.mine.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsavel.gameapp.R;

import app.adapter.listener.CustomerContactClickListener;
import app.image.ImageLoader;
import app.setting.InfoRecord;

import java.util.List;

public class CustomerMethodAdapter extends BaseQuickAdapter<InfoRecord, BaseViewHolder> {
    /**
     * Set by the constructor; convert below does not read it.
     */
    public Context context;
    public CustomerMethodAdapter(@Nullable List<InfoRecord> data, Context context) {
        super(R.layout.adapter_customer_method, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, InfoRecord item) {
        ImageView imageView = (ImageView)helper.getView(R.id.xt_customer_method_icon);
        ImageLoader.loadUrl(item.remark, imageView);
        helper.setText(R.id.xt_customer_method_name, item.name)
                .setText(R.id.xt_customer_method_account, item.content);
        LinearLayout layout = (LinearLayout)helper.getView(R.id.root_layout);
        // The constant comes first, so a null address falls to the else branch. setFlags replaces
        // all paint flags rather than adding one. The reset to 0 is needed because recycled rows
        // would otherwise keep an earlier underline.
        if ("sdkqq".equals(item.address)) {
            ((TextView)helper.getView(R.id.xt_customer_method_account)).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        } else {
            ((TextView)helper.getView(R.id.xt_customer_method_account)).getPaint().setFlags(0);
        }
        layout.setOnClickListener(new CustomerContactClickListener(this, item));
    }
}
