/*
 * Fills each XBanner page by loading the image of the matching entry in games into the page's
 * bg_image view, with 20 passed as the corner radius.
 */
package app.fragment.listener;

import android.view.View;
import android.widget.ImageView;

import com.stx.xhb.xbanner.XBanner;
import com.galsavel.gameapp.R;

import java.util.ArrayList;

import app.image.ImageLoader;
import model.RecommendBannerBean;

/** Banner 图片加载（圆角 20）。 */
public final class BannerLoaderAdapter implements XBanner.XBannerAdapter {
    public final ArrayList<RecommendBannerBean> games;

    public BannerLoaderAdapter(ArrayList<RecommendBannerBean> games) {
        this.games = games;
    }

    @Override
    public void loadBanner(XBanner banner, Object model, View view, int position) {
        // position indexes games directly and the model argument is unused, so games must stay in
        // the banner's item order.
        ImageView bgimg = view.findViewById(R.id.bg_image);
        ImageLoader.loadRounded("" + games.get(position).blockImg, bgimg, 20);
    }
}
