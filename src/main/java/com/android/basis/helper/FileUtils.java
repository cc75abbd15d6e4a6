package com.android.basis.helper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads files packed into the APK (such as the channel files under META-INF).
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * The UTF-8 text of a resource on the class path (e.g. "META-INF/sdk_package.mp"); "" when it is
     * absent or can't be read.
     */
    public static String readResourceFile(String path) {
        ClassLoader loader = FileUtils.class.getClassLoader();
        if (loader == null) {
            return "";
        }
        try (InputStream in = loader.getResourceAsStream(path)) {
            if (in == null) {
                return "";
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }
}
