/*
 * Renders TransactionScreenshotBean items as screenshot tiles showing each bean's bitmap. Tapping
 * the photo opens EnlargeActivity with the bitmap wrapped in an ImageBinder inside the Intent
 * extras. Tapping the delete icon forwards the click, the tile's current position, the bitmap and
 * the bean to the registered listener. That listener must be set before any delete tap, because
 * the click handler calls it without a null check.
 */
package com.galsavel.gameapp.ui.activity.transaction.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.bean.ImageBinder;
import com.galsavel.gameapp.bean.TransactionScreenshotBean;
import com.galsavel.gameapp.glide.GlideUtils;
import com.galsavel.gameapp.ui.activity.photo.EnlargeActivity;
import com.galsavel.gameapp.uitls.LogUtils;

import java.util.List;

/**
 *  交易截图--适配器
 */
public class TransactionScreenshotAdapter extends BaseQuickAdapter<TransactionScreenshotBean, BaseViewHolder> {

    public void setOnItemDeleteClickLitener(OnItemDeleteClickLitener onItemDeleteClickLitener) {
        mOnItemDeleteClickLitener = onItemDeleteClickLitener;
    }

    public TransactionScreenshotAdapter(List<TransactionScreenshotBean> data) {
        super(R.layout.item_screenshot_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransactionScreenshotBean item) {
        // Logs each bound item's URL under the adapter's tag.
        LogUtils.d("TransactionScreenshotAdapter", "data的长度22：" + item.getUrl() );
        final ImageView ivPhoto = helper.getView(R.id.iv_photo);
        final ImageView ivDelete = helper.getView(R.id.iv_delete);
        // The bitmap is set on the view directly and then also passed to GlideUtils.
        ivPhoto.setImageBitmap(item.getBitmap());
        GlideUtils.loadImage(item.getBitmap(), ivPhoto);
        ivPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getContext(), EnlargeActivity.class);
                        Bundle bundle = new Bundle();
                        // The bitmap travels as a binder under the key "bitmap", so the receiving
                        // activity must read that key.
                        bundle.putBinder("bitmap", new ImageBinder(item.getBitmap()));
                        intent.putExtras(bundle);
                        getContext().startActivity(intent);
                    }
                });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is taken when the tap happens, not when the tile was bound, so it
                // matches the current list after earlier removals.
                mOnItemDeleteClickLitener.onItemDeleteClick(v, helper.getLayoutPosition(), item.getBitmap(), item);
            }
        });
    }

    private OnItemDeleteClickLitener mOnItemDeleteClickLitener;

    public interface OnItemDeleteClickLitener {
        void onItemDeleteClick(View view, int position, Bitmap bitmap, TransactionScreenshotBean screenshotBean);
    }

}
