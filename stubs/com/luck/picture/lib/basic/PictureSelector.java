/*
 * Replacement for PictureSelector (com.luck.picture.lib, 3.x API), written from this app's calls
 * (app/image/PictureSelectorHelper): create(activity).openGallery(..) or .openCamera(..), options,
 * then forResult(listener). The picking is done by the system: the gallery by ACTION_GET_CONTENT
 * (image/*, several at once in multiple mode), the camera by ACTION_IMAGE_CAPTURE. Each picked
 * image is copied into <cache dir>/picture_selector/ and handed back as a LocalMedia (path = the
 * picked URI, realPath = the copy), at most maxSelectNum of them, through onResult on the main
 * thread; nothing picked gives onCancel (or an empty onResult with isEmptyResultReturn(true)).
 * The activity must be a ComponentActivity (its ActivityResultRegistry receives the result).
 */
package com.luck.picture.lib.basic;

import android.app.Activity;

public final class PictureSelector {
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** The gallery, for the given SelectMimeType. */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, false);
    }

    /** The camera, for the given SelectMimeType. */
    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, true);
    }
}
