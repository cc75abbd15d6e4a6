/*
 * Hosts the quick-recharge options as one row containing a four-column grid. On bind it copies
 * items into the holder's WalletRechargeQuickItemAdapter, refreshes it, and forwards the inner
 * selection to onItemSelected.
 */
package com.galsavel.gameapp.ui.activity.wallet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galsavel.gameapp.R;

import java.util.ArrayList;

import app.data.RechargeOption;

public class WalletRechargeQuickAdapter extends RecyclerView.Adapter<WalletRechargeQuickAdapter.ViewHolder> {

    public final ArrayList<RechargeOption> items = new ArrayList<>();

    public Consumer<RechargeOption> onItemSelected;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_wallet_recharge_quick, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WalletRechargeQuickItemAdapter itemAdapter = holder.itemAdapter;
        // Clearing before adding keeps the inner list an exact copy of items instead of appending
        // duplicates on each rebind. The full refresh then redraws every cell.
        itemAdapter.items.clear();
        itemAdapter.items.addAll(items);
        itemAdapter.notifyDataSetChanged();
        holder.itemAdapter.onItemSelected = option -> {
            // Checked at selection time, so a null callback ignores the choice and a later
            // assignment still takes effect.
            if (onItemSelected != null) {
                onItemSelected.accept(option);
            }
        };
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final WalletRechargeQuickItemAdapter itemAdapter = new WalletRechargeQuickItemAdapter();

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            Context context = itemView.getContext();
            RecyclerView recyclerView = itemView.findViewById(R.id.wallet_recharge_quick_list);
            // Four cells per row, so eight options fill two rows.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
            recyclerView.setAdapter(itemAdapter);
        }
    }
}
