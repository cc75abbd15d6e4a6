/*
 * Replacement for PictureSelector's selection options and launch (see PictureSelector): the
 * options that shape what comes back (max count, single/multiple, empty result) are applied; the
 * ones about the picker's own screens (engine, style, span count, camera tile, preview, gif, sound,
 * orientation, language, mask) are kept but the system picker has no use for them.
 */
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorStyle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class PictureSelectionModel {
    private static final AtomicInteger REQUESTS = new AtomicInteger();

    private final Activity activity;
    private final boolean camera;
    private int maxSelectNum = 9;
    private int selectionMode = SelectModeConfig.MULTIPLE;
    private boolean emptyResultReturn;
    /** Options for the picker's own screens, kept for the caller (see the class comment). */
    private ImageEngine imageEngine;
    private PictureSelectorStyle selectorStyle;
    private int imageSpanCount;
    private int language;
    private int requestedOrientation;
    private boolean maxSelectEnabledMask;
    private boolean previewImage;
    private boolean displayCamera;
    private boolean gif;
    private boolean openClickSound;

    PictureSelectionModel(Activity activity, boolean camera) {
        this.activity = activity;
        this.camera = camera;
    }

    public PictureSelectionModel setMaxSelectNum(int max) {
        maxSelectNum = max;
        return this;
    }

    public PictureSelectionModel setSelectionMode(int mode) {
        selectionMode = mode;
        return this;
    }

    public PictureSelectionModel isEmptyResultReturn(boolean returnEmpty) {
        emptyResultReturn = returnEmpty;
        return this;
    }

    public PictureSelectionModel setImageEngine(ImageEngine engine) {
        imageEngine = engine;
        return this;
    }

    public PictureSelectionModel setSelectorUIStyle(PictureSelectorStyle style) {
        selectorStyle = style;
        return this;
    }

    public PictureSelectionModel setImageSpanCount(int count) {
        imageSpanCount = count;
        return this;
    }

    public PictureSelectionModel setLanguage(int languageId) {
        language = languageId;
        return this;
    }

    public PictureSelectionModel setRequestedOrientation(int orientation) {
        requestedOrientation = orientation;
        return this;
    }

    public PictureSelectionModel isMaxSelectEnabledMask(boolean enabled) {
        maxSelectEnabledMask = enabled;
        return this;
    }

    public PictureSelectionModel isPreviewImage(boolean enabled) {
        previewImage = enabled;
        return this;
    }

    public PictureSelectionModel isDisplayCamera(boolean enabled) {
        displayCamera = enabled;
        return this;
    }

    public PictureSelectionModel isGif(boolean enabled) {
        gif = enabled;
        return this;
    }

    public PictureSelectionModel isOpenClickSound(boolean enabled) {
        openClickSound = enabled;
        return this;
    }

    /** Opens the system picker; the listener hears the result once it returns. */
    public void forResult(final OnResultCallbackListener<LocalMedia> listener) {
        if (!(activity instanceof ComponentActivity)) {
            listener.onCancel();
            return;
        }
        Intent intent;
        if (camera) {
            // Capture goes through the system camera without an output file, so the result carries
            // only the small thumbnail Bitmap in the "data" extra, and that is all this stub
            // saves; PictureSelector's own camera keeps the full-size photo.
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectionMode == SelectModeConfig.MULTIPLE && maxSelectNum > 1);
        }
        final ActivityResultLauncher<?>[] holder = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<Intent> launcher = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "PictureSelector#" + REQUESTS.incrementAndGet(),
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    holder[0].unregister();
                    deliver(result, listener);
                });
        holder[0] = launcher;
        launcher.launch(intent);
    }

    private void deliver(final ActivityResult result, final OnResultCallbackListener<LocalMedia> listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            final ArrayList<LocalMedia> picked = new ArrayList<>();
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                try {
                    collect(result.getData(), picked);
                } catch (IOException e) {
                    picked.clear();
                }
            }
            main.post(() -> {
                if (picked.isEmpty() && !emptyResultReturn) {
                    listener.onCancel();
                } else {
                    listener.onResult(picked);
                }
            });
        }, "PictureSelector").start();
    }

    private void collect(Intent data, List<LocalMedia> picked) throws IOException {
        File dir = new File(activity.getCacheDir(), "picture_selector");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Can't create " + dir);
        }
        int max = selectionMode == SelectModeConfig.SINGLE ? 1 : Math.max(1, maxSelectNum);
        Bundle extras = data.getExtras();
        Object thumbnail = extras == null ? null : extras.get("data");
        if (camera && thumbnail instanceof Bitmap) {
            File file = new File(dir, System.currentTimeMillis() + "_camera.jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                ((Bitmap) thumbnail).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            picked.add(media(picked.size(), Uri.fromFile(file).toString(), file));
            return;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ContentResolver resolver = activity.getContentResolver();
        for (Uri uri : uris) {
            if (picked.size() >= max) {
                break;
            }
            File file = new File(dir, System.currentTimeMillis() + "_" + picked.size() + ".jpg");
            try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                if (in == null) {
                    throw new IOException("Can't read " + uri);
                }
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            picked.add(media(picked.size(), uri.toString(), file));
        }
    }

    private static LocalMedia media(int index, String path, File copy) {
        LocalMedia media = new LocalMedia();
        // Ids here are the clock time plus the index in this pick, where the library gives each
        // LocalMedia the media's MediaStore id.
        media.setId(System.currentTimeMillis() + index);
        media.setPath(path);
        // realPath is the copy in the app's cache, where the library gives the media file's own
        // absolute path.
        media.setRealPath(copy.getAbsolutePath());
        return media;
    }
}
