/*
 * Shows the entries of a string-array resource as numbered rows. The array is loaded once in the
 * constructor from the given context's resources. getItemCount and onBindViewHolder both read that
 * same array, so the row count and texts stay fixed for the adapter's life.
 */
package com.galsavel.gameapp.ui.card.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galsavel.gameapp.R;

public class MoneyCardDetailAdapter extends RecyclerView.Adapter<MoneyCardDetailAdapter.ViewHolder> {

    public final String[] details;

    public MoneyCardDetailAdapter(@NonNull Context context) {
        this.details = context.getResources().getStringArray(R.array.money_card_detail_array);
    }

    @Override
    public final void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Numbering starts at one: position 0 shows "1." and position 4 shows "5.".
        holder.index.setText(String.format("%s.", position+1));
        holder.detailText.setText(details[position]);
    }

    @NonNull
    @Override
    public final ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(inflater.inflate(R.layout.item_money_card_detail, parent, false));
    }

    @Override
    public final int getItemCount() {
        // A null array gives zero rows instead of failing when its length is read.
        return details == null ? 0 : details.length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final TextView index;
        public final TextView detailText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            index = itemView.findViewById(R.id.money_card_detail_index);
            detailText = itemView.findViewById(R.id.money_card_detail_text);
        }
    }
}
