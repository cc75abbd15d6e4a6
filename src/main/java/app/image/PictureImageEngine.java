package app.image;

import android.content.Context;
import android.widget.ImageView;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;

/**
 * Image engine handed to the picture picker: loads a picked image into a view with Glide, unless
 * the view's activity is already going away. One shared instance, in InstanceHolder.
 */
public final class PictureImageEngine implements ImageEngine {
    private PictureImageEngine() {
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (ActivityCompatHelper.assertValidRequest(context)) {
            PictureSelectorHelper.glideWith(context).load(url).into(imageView);
        }
    }

    public static final class InstanceHolder {
        public static final PictureImageEngine INSTANCE = new PictureImageEngine();

        private InstanceHolder() {
        }
    }
}
