/*
 * Draws each label row of the classification list and styles it by the LabelItem's selected flag.
 * ClassificationFragment sets that flag before it calls notifyDataSetChanged.
 */
package com.galsavel.gameapp.ui.fragment.findgame.newService;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsavel.gameapp.R;

import model.LabelItem;

public class ClassificationLabelAdapter extends BaseQuickAdapter {

    /**
     * Used only to resolve color resources in convert.
     */
    public Context context;

    public ClassificationLabelAdapter(Context context) {
        super(R.layout.adapter_classification_label_item);
        this.context = context;
    }

    @Override
    public final void convert(@NonNull BaseViewHolder holder, Object item) {
        LabelItem labelItem = (LabelItem) item;
        holder.setText(R.id.labelText, labelItem.name);
        holder.setText(R.id.labelText, labelItem.name);
        TextView dian = holder.getView(R.id.dian);
        ConstraintLayout consLayout = holder.getView(R.id.consLayout);
        // Both branches set the dot, the text color and the background, so a recycled row never
        // keeps the look of a label it showed before. Selected rows show the dot on the bai
        // background; other rows hide it with INVISIBLE, which keeps its space.
        if (labelItem.selected) {
            dian.setVisibility(View.VISIBLE);
            holder.setTextColor(R.id.labelText, context.getResources().getColor(R.color.zi_hei));
            consLayout.setBackgroundColor(context.getResources().getColor(R.color.bai));
        } else {
            dian.setVisibility(View.INVISIBLE);
            holder.setTextColor(R.id.labelText, context.getResources().getColor(R.color.color_ff8a8a8a));
            consLayout.setBackgroundColor(context.getResources().getColor(R.color.color_fff9f9f9));
        }
    }
}
