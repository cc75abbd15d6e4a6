/*
 * Wraps the payment methods in one row that hosts a nested vertical RecyclerView backed by
 * PaymentMethodAdapter. Callers fill methods and set onPaymentSelected. Each bind pushes the
 * current methods into the inner adapter and routes its item clicks out through onPaymentSelected.
 */
package com.galsavel.gameapp.ui.activity.wallet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.payment.PaymentMethod;
import com.galsavel.gameapp.ui.payment.PaymentMethodAdapter;

import java.util.ArrayList;

public class WalletRechargePaymentAdapter extends RecyclerView.Adapter<WalletRechargePaymentAdapter.ViewHolder> {

    /**
     * Read only when the row is bound, so edits here need a notify on this adapter before the
     * inner list changes.
     */
    public final ArrayList<PaymentMethod> methods = new ArrayList<>();
    public Consumer<PaymentMethod> onPaymentSelected;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_wallet_recharge_payment, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.methodAdapter.submitMethodList(methods);
        holder.methodAdapter.itemClickListener = method -> {
            // The callback is looked up at click time, so it can be assigned after binding, and a
            // null callback just ignores the click.
            if (onPaymentSelected != null) {
                onPaymentSelected.accept(method);
            }
        };
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Each holder owns its inner adapter, created with the holder and reused across binds.
         */
        public final PaymentMethodAdapter methodAdapter = new PaymentMethodAdapter();

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            Context context = itemView.getContext();
            RecyclerView recyclerView = itemView.findViewById(R.id.wallet_recharge_payment_method_list);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(methodAdapter);
        }
    }

}
