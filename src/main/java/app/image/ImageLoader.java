/*
 * Static helpers that load an image into an ImageView, each building one request from the view's
 * context and ending it with into(imageView). Most go through PictureSelectorHelper.glideWith;
 * loadWithLogo calls Glide.with directly. The helpers differ in the transformation applied
 * (circle, rounded corners, crop then round), the placeholder and error drawables, a fixed pixel
 * size and the priority.
 */
package app.image;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.galsavel.gameapp.R;

import java.io.File;

public final class ImageLoader {
    /**
     * The request decodes to a Bitmap and ends with transform(new CircleCrop()), so the image is
     * cut to a circle; placeholder_game is shown while loading and on failure.
     */
    public static void loadCircleBitmap(@NonNull String str, @NonNull ImageView imageView) {
        PictureSelectorHelper.glideWith(imageView.getContext()).asBitmap().centerCrop().load(str).placeholder(R.drawable.placeholder_game).error(R.drawable.placeholder_game).transform(new CircleCrop()).into(imageView);
    }

    public static void loadRounded(@NonNull String str, @NonNull ImageView imageView, int i) {
        PictureSelectorHelper.glideWith(imageView.getContext()).load(str).error(R.drawable.placeholder_game).placeholder(R.drawable.placeholder_game).transform(new RoundedCorners(i)).priority(Priority.HIGH).into(imageView);
    }

    /**
     * i is the corner radius in pixels and i2 is one drawable id used for both placeholder and
     * error. Center crop runs before rounding inside the MultiTransformation, so the corners are
     * cut on the cropped bounds that fill the view.
     */
    public static void loadRoundedCropped(@NonNull String str, @NonNull ImageView imageView, int i, int i2) {
        PictureSelectorHelper.glideWith(imageView.getContext()).load(str).centerCrop().error(i2).placeholder(i2).transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(i))).priority(Priority.HIGH).into(imageView);
    }

    public static void loadRoundedDefault(@NonNull String str, @NonNull ImageView imageView, int i) {
        PictureSelectorHelper.glideWith(imageView.getContext()).load(str).error(R.drawable.placeholder_game).placeholder(R.drawable.placeholder_game).transform(new RoundedCorners(i)).into(imageView);
    }

    public static void loadFile(@NonNull File file, @NonNull ImageView imageView) {
        PictureSelectorHelper.glideWith(imageView.getContext()).load(file).placeholder(R.drawable.placeholder_game).error(R.drawable.placeholder_game).into(imageView);
    }

    /**
     * A null id is handed to Glide as a null model, which Glide treats as a failed load, so
     * placeholder_game shows.
     */
    public static void loadResourceId(@Nullable Integer num, @NonNull ImageView imageView) {
        PictureSelectorHelper.glideWith(imageView.getContext()).load(num).placeholder(R.drawable.placeholder_game).error(R.drawable.placeholder_game).into(imageView);
    }

    public static void loadUrl(@NonNull String str, @NonNull ImageView imageView) {
        PictureSelectorHelper.glideWith(imageView.getContext()).load(str).placeholder(R.drawable.placeholder_game).error(R.drawable.placeholder_game).into(imageView);
    }

    /**
     * Unlike the other helpers, this one shows the app logo while loading and falls back to
     * placeholder_game only on failure.
     */
    public static void loadWithLogo(String str, ImageView imageView) {
        Glide.with(imageView.getContext()).load(str).placeholder(R.drawable.logo).error(R.drawable.placeholder_game).into(imageView);
    }

    /**
     * num and num2 give the decode width and height in pixels and are unboxed, so a null value
     * throws before any request starts. For example, with 200, 100 and a radius of 12, the Bitmap
     * is center-cropped to 200 by 100, then rounded with a 12 pixel radius.
     */
    public static void loadCroppedRoundedSized(@NonNull String str, int i, @NonNull Integer num, @NonNull Integer num2, @NonNull ImageView imageView) {
        PictureSelectorHelper.glideWith(imageView.getContext()).asBitmap().overrideSize(num.intValue(), num2.intValue()).centerCrop().load(str).placeholder(R.drawable.placeholder_game).error(R.drawable.placeholder_game).transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(i))).into(imageView);
    }
}
