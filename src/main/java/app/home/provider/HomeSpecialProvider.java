/*
 * Binds a single-picture home-screen entry: a rounded image, a title and an optional subtitle
 * taken from a BannerItem. It is chosen by view type 5 with layout item_home_special. convert
 * registers the picture as a child-click view, rounds its corners, loads the image and hands taps
 * to HomeItemClickListener. That listener opens the detail screen that matches the item's type.
 */
package app.home.provider;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.galsavel.gameapp.R;

import app.image.ImageLoader;
import models.HomeConfig.BannerItem;
import models.HomeConfig.Sortable;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.util.ArrayList;

public final class HomeSpecialProvider extends BaseItemProvider<Sortable<?>> {
    @Override // provider.BaseItemProvider
    public final void convert(@NonNull BaseViewHolder baseViewHolder, Sortable sortable) {
        Sortable sortable2 = sortable;
        // A one-element id array is walked by the loop below, so every bind calls
        // addChildClickViewIds again for ivPicture.
        final int[] iArr = {R.id.ivPicture};
        for (int i = 0; i < 1; i++) {
            final int i2 = iArr[i];
            addChildClickViewIds(i2);
        }
        if (sortable2 instanceof BannerItem) {
            BannerItem bannerItem = (BannerItem) sortable2;
            ShapeableImageView shapeableImageView = (ShapeableImageView) baseViewHolder.getView(R.id.ivPicture);
            // The corner radius is the dp_10 dimension in pixels, applied to the view's shape
            // before the image is loaded; loadRounded also gets 10 as its rounding argument.
            shapeableImageView.setShapeAppearanceModel(ShapeAppearanceModel.builder().setAllCornerSizes(getContext().getResources().getDimensionPixelSize(R.dimen.dp_10)).build());
            baseViewHolder.setText(R.id.tvTitle, bannerItem.getTitle());
            TextView textView = (TextView) baseViewHolder.getView(R.id.tvSubtitle);
            if (TextUtils.isEmpty(bannerItem.getSubtitle())) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setText(bannerItem.getSubtitle());
                textView.setVisibility(View.VISIBLE);
            }
            ImageLoader.loadRounded(bannerItem.getImage(), shapeableImageView, 10);
            // A new listener replaces the previous one on each bind, so a recycled view always
            // opens the item it currently shows.
            shapeableImageView.setOnClickListener(new HomeItemClickListener(this, bannerItem));
        }
    }

    @Override // provider.BaseItemProvider
    public final int getItemViewType() {
        return 5;
    }

    @Override // provider.BaseItemProvider
    public final int getLayoutId() {
        return R.layout.item_home_special;
    }
}
