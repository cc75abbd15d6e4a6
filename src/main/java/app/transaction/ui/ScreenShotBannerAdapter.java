package app.transaction.ui;

import android.view.View;
import android.widget.ImageView;

import com.stx.xhb.xbanner.XBanner;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.transaction.TransactionScreenShotActivity;

import java.util.List;

import app.image.ImageLoader;
import app.util2.CommonUtils;

/**
 * {@link XBanner.XBannerAdapter} for the screenshot banner in
 * {@code TransactionScreenShotActivity}.
 * <p>
 * Loads screenshot images from the provided list into each banner page.
 * Tapping any image finishes the host activity.
 */
public final class ScreenShotBannerAdapter implements XBanner.XBannerAdapter {

    public final TransactionScreenShotActivity activity;

    public final List images;

    /**
     * Create a new {@link ScreenShotBannerAdapter}.
     *
     * @param activity the {@link TransactionScreenShotActivity} host
     * @param images   the list of images to display
     */
    public ScreenShotBannerAdapter(TransactionScreenShotActivity activity,
                             List images) {
        this.activity = activity;
        this.images = images;
    }

    @Override
    public void loadBanner(XBanner banner, Object model, View view, int position) {
        // Size is only logged. Nothing checks position against it, so the banner must not have
        // more pages than images.
        int size2 = images.size();
        CommonUtils.logDebug(activity.tag, size2 + "///");
        ImageView ix = view.findViewById(R.id.details_details_screen_iv_img);
        // String concatenation turns any element, including null, into text before it is handed to
        // the loader.
        ImageLoader.loadRounded("" + images.get(position), ix, 10);
        // A new listener is set every time a page is bound. Tapping any page closes the screen.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }
}
