/*
 * Hides the fragment's release button while the list is scrolled down and shows it again on any
 * other scroll event, logging the offset and direction.
 */
package app.transaction;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galsavel.gameapp.ui.fragment.transaction.home.BuyAccountFragment;

import app.util2.CommonUtils;

public final class BuyAccountScrollListener extends RecyclerView.OnScrollListener {
    public final BuyAccountFragment fragment;

    public BuyAccountScrollListener(BuyAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // 计算RecyclerView的滑动距离
        int distance = recyclerView.computeVerticalScrollOffset();
        CommonUtils.logDebug(fragment.TAG, "计算recyclerView的距离：" + distance);
        // 计算RecyclerView的滑动方向
        if (dy > 0) {
            fragment.ivRelease.setVisibility(View.GONE);
        } else {
            fragment.ivRelease.setVisibility(View.VISIBLE);
        }
        CommonUtils.logDebug(fragment.TAG, "计算recyclerView的滑动方向：" + dy);
    }
}
