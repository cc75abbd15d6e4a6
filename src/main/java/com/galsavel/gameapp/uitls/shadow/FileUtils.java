/*
 * Static file helpers: an apk suffix check, recursive size totals, and several delete routines.
 * The delete routines differ in whether they keep the root folder, recurse, or run on a background
 * thread. Failures are mostly swallowed or printed, and every delete method returns void, so
 * callers learn nothing about what was removed.
 */
package com.galsavel.gameapp.uitls.shadow;

import java.io.File;
import java.util.List;

public class FileUtils {
    /**
     * Compares the last three characters case-sensitively, so "game.apk" and "myapk" pass while
     * "game.APK" does not; a null or empty path gives false.
     */
    public static boolean isApkFile(String path) {
        if (OtherUtils.isEmpty(path)) {
            return false;
        }
        String st = path.substring(path.length() - 3);
        return st.equals("apk");
    }

    /**
     * Empties root but keeps root itself, and exceptions from each delete are ignored. For a plain
     * file the recursive call finds no children and does nothing.
     */
    public static void deleteAllFiles(File root) {
        File files[] = root.listFiles();
        if (files != null)
            for (File f : files) {
                if (f.isDirectory()) {
                    deleteAllFiles(f);
                    try {
                        f.delete();
                    } catch (Exception e) {
                    }
                } else {
                    if (f.exists()) {
                        deleteAllFiles(f);
                        try {
                            f.delete();
                        } catch (Exception e) {
                        }
                    }
                }
            }
    }

    /**
     * Sums getFileOrDirSize over each path; a null list gives 0, and an entry that throws is
     * skipped.
     */
    public static long getListFileSize(List<String> filePathList) {
        long sum = 0;
        if (filePathList != null) {
            int size = filePathList.size();
            String filePath = "";
            for (int i = 0; i < size; i++) {
                try {
                    filePath = filePathList.get(i);
                    sum += getFileOrDirSize(filePath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return sum;
    }

    /**
     * A file gives its length, and a folder gives the sum of all files below it. For example, a
     * 100-byte file plus a subfolder holding 50 bytes gives 150. A missing path, an empty folder
     * or an unlistable folder gives 0.
     */
    public static long getFileOrDirSize(String filePath) {
        long blockSize = 0;
        try {
            if (!OtherUtils.isEmpty(filePath)) {
                File file = new File(filePath);
                if (file.exists()) {
                    if (file.isFile()) {
                        blockSize = file.length();
                    } else {
                        File[] fileList = file.listFiles();
                        if (fileList == null || fileList.length == 0) {
                            return 0;
                        }
                        for (int i = 0, length = fileList.length; i < length; i++) {
                            File childFile = fileList[i];
                            if (childFile.isDirectory()) {
                                blockSize += getFileOrDirSize(childFile.getAbsolutePath());
                            } else {
                                blockSize += childFile.length();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return blockSize;
    }

    /**
     * Deletes a single file or an empty folder. The result is ignored, so a missing file is
     * silently passed over.
     */
    public static void deleteFile(String tempPath) {
        File file = new File(tempPath);
        file.delete();
    }

    /**
     * Deletes each entry of folderPath whose name contains filePath; for example, "game" matches
     * "game.apk" and "game.apk.tmp". An empty filePath deletes nothing, and a non-empty folder
     * stays because File.delete fails on it.
     */
    public static void deleteApkFiles(String folderPath, String filePath) {
        if (OtherUtils.isEmpty(filePath)) {
            return;
        }
        File folder = new File(folderPath);
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                String name = file.getName();
                if (name.contains(filePath)) {
                    file.delete();
                }
            }
        }
    }

    /**
     * A folder goes through deleteAllFile, which also removes the folder; a file is deleted
     * directly.
     */
    public static void deletefind(String saveFilePath) {
        if (!OtherUtils.isEmpty(saveFilePath)) {
            File file = new File(saveFilePath);
            if (file.exists()) {
                if (file.isDirectory()) {
                    deleteAllFile(file.getAbsolutePath());
                } else {
                    file.delete();
                }
            }
        }
    }

    /**
     * Unlike deleteAllFiles, this removes savePath itself after its contents, recursing into
     * subfolders. Errors are printed, and a failing child does not stop the others.
     */
    public static void deleteAllFile(String savePath) {
        try {
            if (!OtherUtils.isEmpty(savePath)) {
                File file = new File(savePath);
                if (file.isFile()) {
                    file.getAbsoluteFile().delete();
                    return;
                }
                File[] files = file.listFiles();
                if (files == null && file.length() <= 0) {
                    file.getAbsoluteFile().delete();
                    return;
                }
                for (int i = 0, len = files.length; i < len; i++) {
                    try {
                        if (files[i].isDirectory()) {
                            deleteAllFile(files[i].getAbsolutePath());
                        } else {
                            files[i].getAbsoluteFile().delete();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (file.exists()) {
                    file.getAbsoluteFile().delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns at once; the thread removes the path and the same path with ".tmp" appended, for
     * example "/d/a.apk" and "/d/a.apk.tmp".
     */
    public static void deleteDownloadFile(String tempPath) {
        new Thread() {
            @Override
            public void run() {
                deleteFile(tempPath);
                deleteFile(tempPath + ".tmp");
                super.run();
            }
        }.start();
    }

    public static boolean isFileExists(String filePath) {
        if (OtherUtils.isEmpty(filePath)) {
            return false;
        }
        File file = new File(filePath);
        return file.exists() ? true : false;
    }
}
