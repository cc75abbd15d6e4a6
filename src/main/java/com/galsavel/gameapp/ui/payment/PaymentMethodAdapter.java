/*
 * Renders PaymentMethod items as RecyclerView rows. It uses ListAdapter with
 * PaymentMethod.diffCallback, so a newly submitted list updates only the rows that changed.
 * onCreateViewHolder inflates item_payment_method, and ViewHolder caches the row's child views.
 * onBindViewHolder fills them from the item, hides the divider on the last row and picks the check
 * icon from the selected flag. getSelectedItem scans the current list to report the chosen method.
 */
package com.galsavel.gameapp.ui.payment;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.galsavel.gameapp.R;

import listener.ActionClickListener;

import java.util.Arrays;
import java.util.List;

public class PaymentMethodAdapter extends ListAdapter<PaymentMethod, RecyclerView.ViewHolder> {

    public Consumer<PaymentMethod> itemClickListener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View contentView = inflater.inflate(R.layout.item_payment_method, parent, false);
        return new ViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        PaymentMethod item = getItem(position);
        vh.icon.setImageResource(item.iconRes);
        vh.title.setText(item.title);
        // A titleColor of 0, which is the builder's default, falls back to #FF333333. As a result,
        // a colour value of exactly 0 can never be shown.
        vh.title.setTextColor(item.titleColor == 0
                ? Color.parseColor("#FF333333")
                : item.titleColor);
        vh.subtitle.setText(item.subtitle);
        vh.tips.setText(item.tips);

        // line visibility
        boolean lineVisibility = position != getItemCount() - 1;
        // Cloning the row's current constraints means applying the set changes only the divider's
        // visibility and leaves every other constraint as inflated.
        ConstraintSet cs = new ConstraintSet();
        cs.clone(vh.container);
        cs.setVisibility(vh.line.getId(), lineVisibility ? View.VISIBLE : View.GONE);
        cs.applyTo(vh.container);

        // selected icon
        boolean selected = item.selected;
        int checkIcon = selected
                ? item.selectedIconRes
                : item.unselectedIconRes;
        vh.check.setSelected(selected);
        vh.check.setImageResource(checkIcon);

        // A fresh listener is set on every bind, so a recycled row never keeps the item it showed
        // earlier.
        vh.container.setOnClickListener(new ActionClickListener(this, item, 17));
    }

    public PaymentMethodAdapter() {
        super(PaymentMethod.diffCallback);
    }

    /**
     * Returns the first item whose selected flag is true. With none selected it falls back to the
     * first item, and it returns null only for an empty list. Example: [A, B selected] gives B;
     * [A, B] with neither selected gives A.
     */
    public final PaymentMethod getSelectedItem() {
        PaymentMethod selected = getCurrentList().size() > 0
                ? getCurrentList().get(0)
                : null;
        for (PaymentMethod item : getCurrentList()) {
            if (item.selected) {
                selected = item;
                break;
            }
        }
        return selected;
    }

    public final void submitMethodList(List<PaymentMethod> list) {
        // ListAdapter diffs asynchronously, so getCurrentList and getSelectedItem see the new list
        // only after the diff has been applied.
        submitList(list);
    }

    public final void submitMethodArray(PaymentMethod... list) {
        // Arrays.asList wraps the varargs array as a fixed-size list without copying the items.
        submitList(Arrays.asList(list));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ConstraintLayout container;
        public final AppCompatImageView icon;
        public final TextView title;
        public final TextView subtitle;
        public final TextView tips;
        public final AppCompatImageView check;
        public final View line;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Every id must exist in item_payment_method, because findViewById returns null
            // otherwise and onBindViewHolder uses all seven views.
            container = itemView.findViewById(R.id.payment_method_container);
            icon = itemView.findViewById(R.id.payment_method_icon);
            title = itemView.findViewById(R.id.payment_method_title);
            subtitle = itemView.findViewById(R.id.payment_method_subtitle);
            tips = itemView.findViewById(R.id.payment_method_tips);
            check = itemView.findViewById(R.id.payment_method_check);
            line = itemView.findViewById(R.id.payment_method_line);
        }
    }

}
