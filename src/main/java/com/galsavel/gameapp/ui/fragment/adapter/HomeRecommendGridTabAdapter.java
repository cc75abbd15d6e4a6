/*
 * Fills one recommended grid tab from a TaskInfo: it sizes the cell from the screen width and
 * shows a round icon, a title, a subtitle and an optional dot.
 */
package com.galsavel.gameapp.ui.fragment.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textview.MaterialTextView;
import com.galsavel.gameapp.R;

import models.TaskInfo;

public class HomeRecommendGridTabAdapter extends BaseQuickAdapter {

    public HomeRecommendGridTabAdapter() {
        super(R.layout.item_home_recommend_grid_tab);
    }

    @Override
    public final void convert(BaseViewHolder holder, Object item) {
        TaskInfo data = (TaskInfo) item;
        int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        View gridTabContainer = holder.getView(R.id.recommend_grid_tab_container);
        // For a 1080 px screen, 1080/5/4 is 54, so gap is 1026 and the width is 1026/5 = 205 in
        // integer math.
        int gap = screenWidth - screenWidth / 5 / 4;
        gridTabContainer.getLayoutParams().width = gap / 5;

        ShapeableImageView ivGame = (ShapeableImageView) holder.getView(R.id.recommend_grid_tab_icon);
        ivGame.setShapeAppearanceModel(ShapeAppearanceModel.builder().setAllCornerSizes(ShapeAppearanceModel.PILL).build());
        // The count field is passed as a drawable resource id.
        ivGame.setImageResource(data.count);
        ((MaterialTextView) holder.getView(R.id.recommend_grid_tab_title)).setText(data.name);
        ((MaterialTextView) holder.getView(R.id.recommend_grid_tab_subtitle)).setText(data.path);
        // The dot shows only for a selected item with id 5. Otherwise it is gone, so a reused cell
        // drops an old dot.
        boolean showDot = data.selected && data.id == 5;
        holder.getView(R.id.recommend_grid_tab_msg).setVisibility(showDot ? View.VISIBLE : View.GONE);
    }
}
