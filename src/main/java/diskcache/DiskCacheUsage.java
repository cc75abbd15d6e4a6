package diskcache;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Keeps the video cache folder within 512 MB: a used file is marked as just used, then, on a
 * worker thread, the least recently used files of its folder are deleted until the rest fit.
 */
public final class DiskCacheUsage implements TouchableDiskUsage {
    private static final long MAX_SIZE = 512L * 1024 * 1024;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    @Override
    public void touch(final File file) {
        worker.submit(new Runnable() {
            @Override
            public void run() {
                file.setLastModified(System.currentTimeMillis());
                trim(file.getParentFile());
            }
        });
    }

    private static void trim(File folder) {
        File[] files = folder == null ? null : folder.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File first, File second) {
                return Long.compare(first.lastModified(), second.lastModified());
            }
        });
        long total = 0;
        for (File cached : files) {
            total += cached.length();
        }
        for (File cached : files) {
            if (total <= MAX_SIZE) {
                return;
            }
            long length = cached.length();
            if (cached.delete()) {
                total -= length;
            }
        }
    }
}
