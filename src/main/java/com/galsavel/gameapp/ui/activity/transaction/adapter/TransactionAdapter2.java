/*
 * Shows a list of image source strings as screenshot tiles, loading each into the photo view
 * through GlideUtils. Taps on a tile's delete icon go to an optional listener along with the
 * tile's position and string. The listener may be set at any time, because each click reads the
 * field when it happens.
 */
package com.galsavel.gameapp.ui.activity.transaction.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.glide.GlideUtils;

import java.util.List;

public class TransactionAdapter2 extends BaseQuickAdapter<String, BaseViewHolder> {

    public TransactionAdapter2(List<String> data) {
        super(R.layout.item_screenshot_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivPhoto = helper.getView(R.id.iv_photo);
        ImageView ivDelete = helper.getView(R.id.iv_delete);
        GlideUtils.loadImage(item, ivPhoto);
        ivDelete.setOnClickListener(v -> {
            // With no listener set, a delete tap does nothing.
            if (mOnItemDeleteClickListener != null) {
                // The position is read at click time, so it reflects the current layout rather
                // than where the tile was first bound.
                mOnItemDeleteClickListener.onItemDeleteClickListener(v, helper.getLayoutPosition(), item);
            }
        });
    }

    private OnItemDeleteClickListener mOnItemDeleteClickListener = null;

    public void setOnItemDeleteClickListener(OnItemDeleteClickListener onItemDeleteClickListener) {
        mOnItemDeleteClickListener = onItemDeleteClickListener;
    }

    public interface OnItemDeleteClickListener {
        void onItemDeleteClickListener(View view, int position, String path);
    }
}
