/*
 * Resolves an "image" folder inside the app's external cache directory, creating it when absent,
 * and returns the cache root itself when that folder cannot be used.
 */
package app.image;

import android.content.Context;

import java.io.File;
import java.util.concurrent.Callable;

public final class ImageCacheDirTask implements Callable<String> {
  public final Context context;

  public ImageCacheDirTask(Context context) {
    this.context = context;
  }

  @Override public final String call() {
    final Context context = this.context;
    File imageCacheDir = new File(context.getExternalCacheDir(), "image");
    boolean mkdir = imageCacheDir.mkdir();
    // mkdir returns false both on failure and when the folder already exists, so existence is
    // checked again before the folder is given up.
    if (!mkdir && (!imageCacheDir.exists() || !imageCacheDir.isDirectory())) {
      imageCacheDir = null;
    }
    if (imageCacheDir != null && imageCacheDir.isDirectory()) {
      return imageCacheDir.getAbsolutePath();
    }
    return context.getExternalCacheDir().getAbsolutePath();
  }
}
