package com.galsavel.gameapp.uitls;

import java.io.File;

import app.util2.CommonUtils;

/**
 * Where downloaded games are kept.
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
}
