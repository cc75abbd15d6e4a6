/*
 * Shows a list of ProductItem cards in a RecyclerView, styling each card in one of two designs and
 * marking which card is selected. Items arrive through submitItems and are compared with
 * ProductItem.diffCallback. Selection lives in each item's mutable selected flag: selectItem
 * rewrites it and getSelectedItem reads it back. onBindViewHolder copies that flag into the check
 * icon's selected state, and the attach and detach callbacks use that state to restore or clear
 * the icon image. The singleChoice flag is fixed at construction and passed to every ViewHolder,
 * which uses it once to show either the check icon or the activate-card block.
 */
package com.galsavel.gameapp.ui.card.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.galsavel.gameapp.R;

import java.util.List;

import app.click.ActionClickListener;

import app.data.ProductItem;

public class MoneyCardAdapter extends ListAdapter<ProductItem, MoneyCardAdapter.ViewHolder> {

    /**
     * Fixed for the adapter's lifetime; each ViewHolder reads it once in its constructor, so rows
     * from one adapter always share the same layout mode.
     */
    public final boolean singleChoice;
    public SelectionListener listener;

    // The flag argument chooses whether the adapter runs in single-choice mode.
    public MoneyCardAdapter(boolean singleChoice) {
        super(ProductItem.diffCallback);
        this.singleChoice = singleChoice;
    }

    /**
     * Defaults to the multi-choice layout, with the activate-card block shown and the check icon
     * hidden.
     */
    public MoneyCardAdapter() {
        super(ProductItem.diffCallback);
        this.singleChoice = false;
    }

    public final void submitItems(List<ProductItem> items) {
        super.submitList(items);
    }

    /**
     * Returns the first item whose selected flag is set, or the first item of the list when none
     * is, so only an empty list gives null. Example: flags [false, true, true] return the item at
     * index 1, and [false, false] return index 0.
     */
    public final ProductItem getSelectedItem() {
        ProductItem selectedItem = getCurrentList().size() > 0 ? getCurrentList().get(0) : null;
        for (ProductItem item : getCurrentList()) {
            if (item.selected) {
                selectedItem = item;
                break;
            }
        }
        return selectedItem;
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void selectItem(int selectedIndex) {
        for (int i = 0; i < getCurrentList().size(); i++) {
            getCurrentList().get(i).selected = (i == selectedIndex);
        }
        notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProductItem item = getItem(position);
        holder.title.setText(item.getName());
        holder.description.setText(item.getDescribe());
        holder.type.setText(item.getTitle());
        holder.amount.setText(item.getAmount());
        // The selected state stored here is what onViewAttachedToWindow reads to restore the icon
        // after onViewDetachedFromWindow has cleared it.
        holder.checkedIcon.setSelected(item.selected);
        holder.checkedIcon.setImageResource(item.selected ? R.drawable.svg_money_card_sel : R.drawable.svg_money_card_opt);

        // Only id 1 gets the first design; every other id, including unexpected ones, takes the
        // else branch.
        if (item.getId() == 1) { // 周卡
            holder.container.setBackgroundResource(R.drawable.img_money_card_week_card);
            holder.title.setTextColor(Color.parseColor("#693E02"));
            holder.description.setTextColor(Color.parseColor("#693E02"));
            holder.type.setBackgroundResource(R.drawable.shape_money_week_card);
            holder.type.setTextColor(Color.parseColor("#693E02"));
            holder.activateCard.setBackgroundColor(Color.parseColor("#F3B960"));
        } else { // 月卡
            holder.container.setBackgroundResource(R.drawable.img_money_card_month_card);
            holder.title.setTextColor(Color.parseColor("#E63223"));
            holder.description.setTextColor(Color.parseColor("#E63223"));
            holder.type.setBackgroundResource(R.drawable.shape_money_month_card);
            holder.type.setTextColor(Color.WHITE);
            holder.activateCard.setBackgroundColor(Color.parseColor("#E63223"));
        }

        // The listener gets this adapter, the position and the item captured at bind time; the
        // trailing number is passed through as given.
        holder.container.setOnClickListener(new ActionClickListener(this, position, item, 4));
    }

    @NonNull
    @Override
    public final ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is inflated with the parent for layout params but not attached, because
        // RecyclerView attaches rows itself.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(singleChoice,
                inflater.inflate(R.layout.item_money_card, parent, false));
    }

    @Override
    public final void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The image is rebuilt from the view's selected state rather than from the item, because
        // detaching cleared only the drawable.
        holder.checkedIcon.setImageResource(holder.checkedIcon.isSelected() ? R.drawable.svg_money_card_sel : R.drawable.svg_money_card_opt);
    }

    @Override
    public final void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Resource id 0 removes the drawable while the row is off screen; the selected state is
        // kept, so attaching restores the right image.
        holder.checkedIcon.setImageResource(0);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final ConstraintLayout container;
        public final TextView title;
        public final TextView description;
        public final TextView type;
        public final TextView amount;
        public final LinearLayout activateCard;
        public final AppCompatImageView checkedIcon;

        public ViewHolder(boolean singleChoice, @NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.money_card_container);
            title = itemView.findViewById(R.id.money_card_title);
            description = itemView.findViewById(R.id.money_card_description);
            type = itemView.findViewById(R.id.money_card_type);
            amount = itemView.findViewById(R.id.money_card_amount);
            activateCard = itemView.findViewById(R.id.money_card_activate_card);
            checkedIcon = itemView.findViewById(R.id.money_card_checked);

            TextView amountSymbol = itemView.findViewById(R.id.money_card_amount_symbol);
            // The currency symbol is set once per holder, not on each bind, because it never
            // changes.
            amountSymbol.setText(Html.fromHtml("&yen"));

            // Copies the inflated constraints, changes only the visibility of the two
            // mode-dependent views and applies the result, so exactly one of them shows: the check
            // icon in single-choice mode, the activate-card block otherwise.
            ConstraintSet set = new ConstraintSet();
            set.clone(container);
            set.setVisibility(activateCard.getId(), singleChoice ? View.GONE : View.VISIBLE);
            set.setVisibility(checkedIcon.getId(), singleChoice ? View.VISIBLE : View.GONE);
            set.applyTo(container);
        }
    }

    public interface SelectionListener {

    }
}
