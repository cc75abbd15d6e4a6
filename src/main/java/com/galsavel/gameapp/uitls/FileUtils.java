package com.galsavel.gameapp.uitls;

import java.io.File;

import app.util2.CommonUtils;

/**
 * Where downloaded games and compressed pictures are kept.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * A game's downloaded package: <download folder>/<gameId>.apk.
     */
    public static File getApkFile(String gameId) {
        return new File(CommonUtils.getDownloadDirectory(), gameId + ".apk");
    }

    /**
     * The folder for pictures the picker compresses, <app folder>/compress, created when missing.
     */
    public static String getPictureCompressDir() {
        File dir = new File(CommonUtils.getAppDirectory(), "compress");
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
