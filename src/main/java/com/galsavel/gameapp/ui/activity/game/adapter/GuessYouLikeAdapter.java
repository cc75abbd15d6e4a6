/*
 * Shows recommended games from items, each with a rounded icon, a name and an optional discount
 * badge. The icon click and the badge click each get a listener that holds this adapter and the
 * bound item, and the badge listener also gets the holder.
 */
package com.galsavel.gameapp.ui.activity.game.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galsavel.gameapp.R;

import java.util.ArrayList;

import app.image.ImageLoader;
import model.GuessYouLikeBean;

public class GuessYouLikeAdapter extends RecyclerView.Adapter {
    public Context context;
    public int itemCount;
    /**
     * Filled by the caller. The row count is its size, so changes need a notify call on this
     * adapter.
     */
    public ArrayList<GuessYouLikeBean> items = new ArrayList<>();

    public GuessYouLikeAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guess_you_like, parent, false);
        return new NormalViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NormalViewHolder normalViewHolder = (NormalViewHolder) holder;
        GuessYouLikeBean datum = items.get(position);
        //设置显示图片
        ImageLoader.loadRounded(datum.icon.toString(), normalViewHolder.iconImage, 20);

        // 设置显示名称
        normalViewHolder.titleText.setText(datum.name);
        String text = datum.extra;
        // The badge hides when extra is null, empty or exactly the string "10.0". The comparison
        // is textual, so "10" would still show. For example, extra "8.5" shows "8.5折".
        if (TextUtils.isEmpty(text) || "10.0".equals(text)) {
            // 隐藏折扣文本
            normalViewHolder.discountText.setVisibility(View.GONE);
        } else {
            // The badge is set visible explicitly so that a recycled row that hid it shows it
            // again.
            normalViewHolder.discountText.setVisibility(View.VISIBLE);
            normalViewHolder.discountText.setText(datum.extra + "折");
        }

        normalViewHolder.iconImage.setOnClickListener(new GuessYouLikeClickListener(this,datum));
        // The discount listener also receives the holder, so it can reach the row's views when
        // clicked.
        DiscountClickListener discountListener = new DiscountClickListener(this,normalViewHolder,datum);
        normalViewHolder.discountText.setOnClickListener(discountListener);

    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public class NormalViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public ImageView iconImage;
        public TextView discountText;

        public NormalViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.rou_hor_recycleview_tv);
            iconImage = itemView.findViewById(R.id.rou_hor_recycleview_img);
            discountText = itemView.findViewById(R.id.tv_discount);
        }
    }

}
