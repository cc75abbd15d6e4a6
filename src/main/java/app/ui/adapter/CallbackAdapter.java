/*
 * Shared callback object used as an HTTP redirect handler, a list item click listener and an
 * XBanner page loader. The owner and data fields are cast differently in each role. The caller
 * must pair them with the interface method actually used: a DownloadInfo with RequestParams for
 * redirects, or an EnlargeImageActivity with a List for banners. For item clicks, kind picks the
 * owner type. A mismatched pairing fails with ClassCastException.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stx.xhb.xbanner.XBanner;
import com.galsavel.gameapp.download.DownloadInfo;
import com.galsavel.gameapp.download.manager.DownloadManager;
import com.galsavel.gameapp.ui.activity.comment.CommentInfoListActivity;
import com.galsavel.gameapp.ui.activity.comment.adapter.CommentAdapter;
import com.galsavel.gameapp.ui.activity.game.GameInfoActivity;
import com.galsavel.gameapp.ui.activity.photo.EnlargeImageActivity;

import app.adapter.AdapterItemListener;
import app.home.provider.HomeGridProvider;
import app.home.provider.HomeHorizontalProvider;
import app.home.provider.HomeListProvider;
import app.image.ImageLoader;
import app.util2.CommonUtils;
import listeners.ViewClickListener;
import model.CommentBean;
import models.HomeConfig;

import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.http.app.RedirectHandler;
import org.xutils.http.request.UriRequest;

public final class CallbackAdapter implements RedirectHandler, AdapterItemListener, XBanner.XBannerAdapter {
    // Selects which owner/data pair this callback was created for
    public final int kind;
    /**
     * Untyped so one class can serve every role; each method casts them to the types it needs.
     */
    public final Object owner, data;
    public CallbackAdapter(Object owner, Object data, int i) {
        kind = i;
        this.owner = owner;
        this.data = data;
    }
    /**
     * Ignores kind and hands redirect handling to DownloadManager with the download and its
     * request parameters.
     */
    @Override public RequestParams getRedirectParams(UriRequest request) {
        return DownloadManager.followRedirect((DownloadInfo)owner, (RequestParams)data, request);
    }

    /**
     * Opens a screen based on kind. For home providers, i indexes the banner's sub-items and the
     * chosen item's id is passed as game_id.
     */
    @Override public void onItemClick(BaseQuickAdapter adapter, int i) {
        switch (kind) {
            case 1:
                CommentAdapter commentAdapter = (CommentAdapter) owner;
                CommentBean commentBean = (CommentBean) this.data;
                Context context = commentAdapter.getContext();
                // Both ids are converted to strings before being put into the extras.
                context.startActivity(new Intent(commentAdapter.getContext(), CommentInfoListActivity.class).putExtra("mid", String.valueOf(commentBean.commentId)).putExtra("game_id", commentBean.gameId + ""));
                break;
            // default sits before case 3, but every kind other than 1, 3 or 4 still lands here,
            // for example kind 2 or 0.
            default:
                HomeHorizontalProvider homeHorizontalProvider = (HomeHorizontalProvider) owner;
                HomeConfig.BannerItem bannerItem = (HomeConfig.BannerItem) data;
                homeHorizontalProvider.context.startActivity(new Intent(homeHorizontalProvider.context, GameInfoActivity.class).putExtra("game_id", String.valueOf(
                        bannerItem.getSubItems().get(i).getId())));
                break;
            case 3:
                HomeListProvider homeListProvider = (HomeListProvider) owner;
                HomeConfig.BannerItem bannerItem2 = (HomeConfig.BannerItem) data;
                homeListProvider.context.startActivity(new Intent(homeListProvider.context, GameInfoActivity.class).putExtra("game_id", String.valueOf(
                        bannerItem2.getSubItems().get(i).getId())));
                break;
            case 4:
                HomeGridProvider homeGridProvider = (HomeGridProvider) owner;
                HomeConfig.BannerItem bannerItem3 = (HomeConfig.BannerItem) data;
                homeGridProvider.context.startActivity(new Intent(homeGridProvider.context, GameInfoActivity.class).putExtra("game_id", String.valueOf(
                        bannerItem3.getSubItems().get(i).getId())));
                break;
        }
    }

    /**
     * Loads the image at position i of the data list, converted to a string, into the page view
     * with corner radius 10.
     */
    @Override public void loadBanner(XBanner xBanner, Object obj, View view, int i) {
        EnlargeImageActivity activity = (EnlargeImageActivity) owner;
        List<?> list = (List<?>) data;
        int defaultPos = EnlargeImageActivity.DEFAULT_POSITION;
        // Logs the list size followed by three slashes.
        CommonUtils.logDebug(activity.logTag, "" + list.size() + "///");
        ImageLoader.loadRoundedDefault("" + list.get(i), (ImageView) view, 10);
        // Every page gets a listener created with the activity and kind 16.
        view.setOnClickListener(new ViewClickListener(activity, 16));
    }
}
