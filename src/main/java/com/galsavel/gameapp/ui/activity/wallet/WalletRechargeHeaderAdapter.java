/*
 * Shows the wallet balance as a single header row of a RecyclerView. The caller passes the latest
 * Wallet to submitItem, and ListAdapter diffs it against the previous one using three money
 * fields. onBindViewHolder then formats the balance with a smaller decimal part and resizes the
 * background image through a ConstraintSet. getCurrentItem reads back whichever wallet the adapter
 * currently holds.
 */
package com.galsavel.gameapp.ui.activity.wallet;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.galsavel.gameapp.R;

import app.data.Wallet;
import app.util2.MoneyFormat;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collections;

public class WalletRechargeHeaderAdapter extends ListAdapter<Wallet, WalletRechargeHeaderAdapter.ViewHolder> {

    public WalletRechargeHeaderAdapter() {
        super(new DiffUtil.ItemCallback<Wallet>() {
            @Override
            public boolean areItemsTheSame(@NonNull Wallet oldItem, @NonNull Wallet newItem) {
                // The list only ever holds one wallet, so any old and new wallet count as the same
                // row. DiffUtil then moves on to areContentsTheSame and rebinds the row in place
                // instead of removing and inserting it.
                return true;
            }

            @Override
            public boolean areContentsTheSame(@NonNull Wallet oldItem, @NonNull Wallet newItem) {
                // Only money, usable money and given money are compared, so a change in enabled
                // alone does not trigger a rebind.
                return oldItem.getMoney().equals(newItem.getMoney())
                    && oldItem.getUsableMoney().equals(newItem.getUsableMoney())
                    && oldItem.getGiveMoney().equals(newItem.getGiveMoney());
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_wallet_recharge_header, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Wallet wallet = getItem(position);
        Number money = MoneyFormat.parseNumber(wallet.getMoney());
        String moneyText = MoneyFormat.formatMoney(money, RoundingMode.DOWN);
        // The decimal part is drawn smaller than the integer part
        SpannableString spannable = new SpannableString(moneyText);
        // Example: the formatted text 123.45 gives index 3, so 123 is drawn at full size and .45,
        // dot included, at 60 percent.
        int index = moneyText.indexOf(".");
        spannable.setSpan(new RelativeSizeSpan(1.0f), 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new RelativeSizeSpan(0.6f), index, moneyText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.balanceText.setText(spannable);
        // Cloning the layout's current constraints and applying them back changes only the
        // background image's ratio. Enabled wallets get 1:1.5 and others 1:2.2, with the leading w
        // marking width as the side computed from the other.
        ConstraintSet newConstraint = new ConstraintSet();
        newConstraint.clone(holder.headerLayout);
        newConstraint.setDimensionRatio(holder.backgroundImage.getId(), wallet.enabled ? "w,1:1.5" : "w,1:2.2");
        newConstraint.applyTo(holder.headerLayout);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final ConstraintLayout headerLayout;
        public final AppCompatImageView backgroundImage;
        public final MaterialTextView balanceText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            headerLayout = itemView.findViewById(R.id.wallet_recharge_header);
            backgroundImage = itemView.findViewById(R.id.wallet_recharge_header_background);
            balanceText = itemView.findViewById(R.id.wallet_recharge_balance);
        }
    }

    @Nullable
    public Wallet getCurrentItem() {
        // Returns null before any wallet has been submitted. After a later submitItem, ListAdapter
        // swaps the list in only once its diff finishes.
        return !getCurrentList().isEmpty() ? getCurrentList().get(0) : null;
    }

    public void submitItem(Wallet wallet) {
        super.submitList(Collections.singletonList(wallet));
    }
}
