/*
 * Wraps one deferred image load as a Runnable. It loads the item's gameIcon into imageView with
 * rounded corners, and nothing happens until the task is run.
 */
package app.home.click;

import android.widget.ImageView;

import app.image.ImageLoader;
import model.GameStartingBean;

public final class ImageLoadTask implements Runnable {
    public final GameStartingBean item;
    public final ImageView imageView;
    public ImageLoadTask(GameStartingBean item, ImageView imageView) {
        this.item = item;
        this.imageView = imageView;
    }
    @Override
    public final void run() {
        // The same constant 20 is passed for every item, and the bean and view captured at
        // construction are the ones used.
        ImageLoader.loadRounded(item.gameIcon, imageView, 20);
    }
}
