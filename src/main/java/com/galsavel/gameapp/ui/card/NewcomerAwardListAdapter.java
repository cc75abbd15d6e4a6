/*
 * Displays newcomer coupons as list rows with amount, threshold, range and expiry, plus a claim
 * button whose text, background and colour show whether the coupon was received. ListAdapter diffs
 * each submitted list with the item callback below. Row clicks go through
 * AdapterItemClickListener, and the activity sets onItemClickListener.
 */
package com.galsavel.gameapp.ui.card;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.galsavel.gameapp.R;

import app.click.AdapterItemClickListener;
import app.data.Coupon;
import app.util2.MoneyFormat;

public class NewcomerAwardListAdapter extends ListAdapter<Coupon, NewcomerAwardListAdapter.ViewHolder> {

    public Consumer<Coupon> onItemClickListener;

    public NewcomerAwardListAdapter() {
        super(new DiffUtil.ItemCallback<Coupon>() {
            @Override
            public final boolean areItemsTheSame(@NonNull final Coupon o, @NonNull final Coupon n) {
                // Items match by id alone, so a changed amount or received flag on the same id
                // counts as a content change and is redrawn in place.
                return o.getId() == n.getId();
            }

            @Override
            public final boolean areContentsTheSame(@NonNull final Coupon o, @NonNull final Coupon n) {
                // Threshold, range and close time are compared with equals, so none of these
                // getters may return null for a listed coupon.
                return o.getAmount() == n.getAmount() && o.getThreshold().equals(n.getThreshold()) && o.getRange().equals(n.getRange()) && o.getCloseTime().equals(n.getCloseTime()) && o.getReceived() == n.getReceived();
            }
        });
    }

    @Override
    @NonNull
    public final ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_newcomer_award_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // viewType equals the adapter position (see getItemViewType), so the listener is built
        // with the position this holder was created for.
        holder.itemView.setOnClickListener(new AdapterItemClickListener(this, viewType, 4));
        return holder;
    }

    @Override
    public final void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        Context context = holder.itemView.getContext();

        Coupon award = getItem(position);
        holder.symbol.setText(MoneyFormat.getCurrencySymbol());
        holder.amount.setText(String.valueOf(award.getAmount()));
        holder.title.setText(award.getThreshold());
        holder.range.setText(String.format("适用范围：%s", award.getRange()));
        holder.validDate.setText(String.format("有效期：%s", award.getCloseTime()));
        // Any non-zero received value counts as received, and the text, background and colour
        // below all switch together on that test.
        holder.receive.setText(award.getReceived() != 0 ? "已领取" : "立即领取");

        int backgroundId = award.getReceived() != 0 ? R.drawable.draw_newcomer_award_receive_sel : R.drawable.draw_newcomer_award_receive_opt;
        holder.receive.setBackground(ResourcesCompat.getDrawable(context.getResources(), backgroundId, context.getTheme()));

        int color = award.getReceived() != 0 ? Color.parseColor("#FFF65638") : Color.WHITE;
        holder.receive.setTextColor(color);
    }

    @Override
    public final int getItemViewType(final int position) {
        // Each position is its own view type, so RecyclerView reuses a holder only at the same
        // position, which keeps the viewType given to the click listener equal to the row's
        // position.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final MaterialTextView symbol, amount, title, range, validDate, receive;

        public ViewHolder(@NonNull final View itemView) {
            super(itemView);

            symbol = itemView.findViewById(R.id.newcomer_award_symbol);
            amount = itemView.findViewById(R.id.newcomer_award_amount);
            title = itemView.findViewById(R.id.newcomer_award_title);
            range = itemView.findViewById(R.id.newcomer_award_range);
            validDate = itemView.findViewById(R.id.newcomer_award_valid_date);
            receive = itemView.findViewById(R.id.newcomer_award_receive);
        }
    }
}
