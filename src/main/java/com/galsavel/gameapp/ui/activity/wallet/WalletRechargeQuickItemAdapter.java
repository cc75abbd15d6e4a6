/*
 * Draws each recharge option as a grid cell showing a purchase limit, a bonus amount and the
 * recharge amount. Selection and recommendation flags on each RechargeOption become colors, a
 * background and icon visibility. A ConstraintSet rearranges the texts depending on whether there
 * is a bonus. Clicks go to an AdapterItemClickListener attached when each holder is created, using
 * the view type that getItemViewType makes equal to the position.
 */
package com.galsavel.gameapp.ui.activity.wallet;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.galsavel.gameapp.R;

import java.util.ArrayList;

import app.click.AdapterItemClickListener;
import app.data.RechargeOption;

public class WalletRechargeQuickItemAdapter extends RecyclerView.Adapter<WalletRechargeQuickItemAdapter.ViewHolder> {

    /**
     * Filled and refreshed by the outer quick adapter; an option's index here is the view type
     * handed to its click listener.
     */
    public final ArrayList<RechargeOption> items = new ArrayList<>();

    public Consumer<RechargeOption> onItemSelected;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.item_wallet_recharge_quick_item, parent, false));
        holder.itemView.setOnClickListener(new AdapterItemClickListener(this, viewType, 3));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Context context = holder.itemView.getContext();
        final RechargeOption item = getItem(position);
        holder.limitText.setText(String.format("限%s次", item.getRepurchase()));
        // Example: a give value of 50 yields a three-character string whose fixed first character
        // is drawn at half size and the digits 50 at full size.
        SpannableString spannable = new SpannableString(String.format("送%s", item.getGive()));
        spannable.setSpan(new RelativeSizeSpan(0.5f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new RelativeSizeSpan(1.0f), 1, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.giveText.setText(spannable);
        // Selected cells use a different bonus color and background drawable than unselected ones.
        holder.giveText.setTextColor(Color.parseColor(item.selected ? "#FFFB5648" : "#FFD6AA4C"));
        // intValue drops any fraction, so a recharge of 30.5 is shown as 30.
        holder.amountText.setText(String.format("充%s", item.getRecharge().intValue()));
        int drawableRes = item.selected ? R.drawable.draw_wallet_recharge_quick_sel : R.drawable.draw_wallet_recharge_quick_opt;
        holder.itemView.setBackground(ResourcesCompat.getDrawable(context.getResources(), drawableRes, context.getTheme()));
        final int repurchase = item.getRepurchase();
        final int give = item.getGive();
        final boolean selected = item.selected;
        final boolean recommend = item.getReferee() == 1;
        // Constraints start from a clone of the holder's current layout, and each constraint this
        // bind relies on is set explicitly. A holder rebound after its option changes therefore
        // does not keep the previous arrangement.
        ConstraintSet set = new ConstraintSet();
        set.clone(holder.root);
        // With a bonus, the three texts stack in the order limit, bonus, amount, each centered
        // horizontally, with the amount pinned to the bottom of the cell.
        if (give > 0) {
            // INVISIBLE rather than GONE keeps the limit text's space when repurchase is 99, so
            // the bonus text anchored under it does not move up.
            set.setVisibility(holder.limitText.getId(), repurchase == 99 ? View.INVISIBLE : View.VISIBLE);
            set.setVisibility(holder.giveText.getId(), View.VISIBLE);
            set.connect(holder.giveText.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            set.connect(holder.giveText.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            set.connect(holder.giveText.getId(), ConstraintSet.TOP, holder.limitText.getId(), ConstraintSet.BOTTOM, 0);
            set.connect(holder.amountText.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            set.connect(holder.amountText.getId(), ConstraintSet.TOP, holder.giveText.getId(), ConstraintSet.BOTTOM, 0);
            set.connect(holder.amountText.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            set.connect(holder.amountText.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        } else {
            set.setVisibility(holder.limitText.getId(), repurchase == 99 ? View.INVISIBLE : View.VISIBLE);
            // Without a bonus, the bonus text is removed and the amount is centered both ways in
            // the cell. For example, give 0 with repurchase 3 shows only the limit and the amount.
            set.setVisibility(holder.giveText.getId(), View.GONE);
            set.connect(holder.amountText.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            set.connect(holder.amountText.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            set.connect(holder.amountText.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            set.connect(holder.amountText.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        }
        set.setVisibility(holder.selectIcon.getId(), selected ? View.VISIBLE : View.GONE);
        // The recommend icon shows only when referee equals 1; any other value hides it.
        set.setVisibility(holder.recommendIcon.getId(), recommend ? View.VISIBLE : View.GONE);
        set.applyTo(holder.root);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // Each position is its own view type, so onCreateViewHolder gets the position for the click listener
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public RechargeOption getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside items, as ArrayList.get does.
        return items.get(position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final ConstraintLayout root;
        public final MaterialTextView limitText;
        public final MaterialTextView giveText;
        public final MaterialTextView amountText;
        public final AppCompatImageView selectIcon;
        public final AppCompatImageView recommendIcon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            root = itemView.findViewById(R.id.wallet_recharge_quick);
            limitText = itemView.findViewById(R.id.wallet_recharge_limit);
            giveText = itemView.findViewById(R.id.wallet_recharge_give);
            amountText = itemView.findViewById(R.id.wallet_recharge_amount);
            selectIcon = itemView.findViewById(R.id.wallet_recharge_quick_select);
            recommendIcon = itemView.findViewById(R.id.wallet_recharge_quick_recommend);
        }
    }

}
