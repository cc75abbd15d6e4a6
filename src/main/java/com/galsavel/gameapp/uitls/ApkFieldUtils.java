/*
 * Extracts the entries of a ZIP archive into an output directory, skipping entries whose resolved
 * path would land outside it. unzipFile walks the entries and checks each one with isWithinDir. It
 * creates folders for directory entries, and for file entries it resolves the target through
 * getRealFileName, which also creates missing parent folders. Any exception stops the extraction
 * and is only logged, so partial output can be left behind.
 */
package com.galsavel.gameapp.uitls;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ApkFieldUtils {
    static final String TAG = "ApkFieldUtils";

    /**
     * 解压zip到指定的路径
     *
     * @param zipFileString ZIP的名称
     * @param outPathString 要解压缩路径
     */
    public static void unzipFile(String zipFileString, String outPathString) {
        ZipFile zipFile = null;
        try {
            LogUtils.d(TAG, "开始解压..." + zipFileString);

            zipFile = new ZipFile(zipFileString);
            Enumeration<?> enu = zipFile.entries();
            int bufferSize = 1024 * 1024;
            byte[] buffer = new byte[bufferSize];


            while (enu.hasMoreElements()) {
                ZipEntry zipEntry = (ZipEntry) enu.nextElement();

                // Both paths are made canonical, so an entry such as ../x is rejected; an
                // IOException here aborts the whole extraction through the outer catch.
                if (!isWithinDir(outPathString, zipEntry.getName())) {
                    LogUtils.d(TAG, "跳过条目：" + zipEntry.getName());
                    continue;
                }

                if (zipEntry.isDirectory()) {
                    String name = outPathString + zipEntry.getName();
                    name.trim();
                    File folder = new File(name);
                    folder.mkdir();
                } else {
                    File file = getRealFileName(outPathString, zipEntry.getName());
                    FileOutputStream fos = new FileOutputStream(file);
                    OutputStream os = new BufferedOutputStream(fos);
                    // The try-with-resources closes the entry stream, and the finally closes the
                    // output stream even when a read or write fails.
                    try (InputStream is = new BufferedInputStream(zipFile.getInputStream(zipEntry))) {
                        int readLen = 0;
                        while ((readLen = is.read(buffer, 0, 1024)) != -1) {
                            os.write(buffer, 0, readLen);
                        }
                    } finally {
                        os.close();
                    }
                }
            }

            LogUtils.d(TAG, "解压成功！" + zipFileString);
        } catch (Exception ex) {
            LogUtils.d(TAG, "解压失败！" + zipFileString);
            ex.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException ignored) {
                }
            }
        }
    }


    private static boolean isWithinDir(String baseDir, String entryName) throws IOException {
        File base = new File(baseDir).getCanonicalFile();
        String basePath = base.getPath();
        String target = new File(base, entryName).getCanonicalPath();
        // Requiring the separator stops a sibling such as /data/outer from passing as inside
        // /data/out. Example: base /data/out with entry sub/f resolves to /data/out/sub/f and
        // passes, while ../x resolves to /data/x and fails.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return target.equals(basePath) || target.startsWith(prefix);
    }

    /**
     * 给定根目录，返回一个相对路径所对应的实际文件名.
     *
     * @param baseDir     指定根目录
     * @param absFileName 相对路径名，来自于ZipEntry中的name
     * @return java.io.File 实际的文件
     */
    private static File getRealFileName(String baseDir, String absFileName) {
        // Entry names use forward slashes: for a/b/c.txt the loop builds base/a/b, creates it if
        // absent and returns base/a/b/c.txt, while a bare c.txt maps to base/c.txt.
        String[] dirs = absFileName.split("/");
        File ret = new File(baseDir);
        String substr = null;
        if (dirs.length > 1) {
            for (int i = 0; i < dirs.length - 1; i++) {
                substr = dirs[i];
                ret = new File(ret, substr);
            }
            if (!ret.exists())
                ret.mkdirs();
            substr = dirs[dirs.length - 1];
            ret = new File(ret, substr);
            return ret;
        } else {
            ret = new File(ret, absFileName);
        }

        return ret;
    }
}
