package diskcache;

import java.io.File;
import java.io.IOException;

/** Told each time a cached file is used, so the cache can keep the most recently used files. */
public interface TouchableDiskUsage {
    void touch(File file) throws IOException;
}
