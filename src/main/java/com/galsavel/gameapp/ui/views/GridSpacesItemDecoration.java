package com.galsavel.gameapp.ui.views;

import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves the same gap to the right of and below every item of a grid (the game labels).
 */
public class GridSpacesItemDecoration extends RecyclerView.ItemDecoration {
    private static final int SPACE_DP = 8;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int space = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, SPACE_DP, view.getResources().getDisplayMetrics());
        outRect.right = space;
        outRect.bottom = space;
    }
}
