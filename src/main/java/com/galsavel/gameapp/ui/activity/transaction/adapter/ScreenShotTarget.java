/*
 * Glide target that rounds each loaded screenshot before showing it in a
 * TransactionDetailsScreenShotAdapter row. The adapter creates one per bind and hands over the
 * row's holder. setResource lets BitmapImageViewTarget set the plain bitmap first, then replaces
 * it with a RoundedBitmapDrawable built from the adapter's context resources.
 */
package com.galsavel.gameapp.ui.activity.transaction.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

public final class ScreenShotTarget extends BitmapImageViewTarget {
    public final TransactionDetailsScreenShotAdapter adapter;
    public final TransactionDetailsScreenShotAdapter.ScreenShotViewHolder holder;

    public ScreenShotTarget(TransactionDetailsScreenShotAdapter adapter, ImageView imageView, TransactionDetailsScreenShotAdapter.ScreenShotViewHolder holder) {
        super(imageView);
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void setResource(Bitmap resource) {
        super.setResource(resource);
        RoundedBitmapDrawable circularBitmapDrawable =
                RoundedBitmapDrawableFactory.create(adapter.context.getResources(), resource);
        // The radius is in pixels, so 12 gives visibly smaller corners on denser screens.
        circularBitmapDrawable.setCornerRadius(12);
        // holder.imageView is the same view the adapter passes to super, so the rounded drawable
        // overwrites the plain bitmap.
        holder.imageView.setImageDrawable(circularBitmapDrawable);
    }
}
