package app.cache;

import java.io.File;

import diskcache.DiskCacheUsage;
import diskcache.TouchableDiskUsage;
import headers.EmptyRequestHeaders;
import naming.CacheNameGenerator;
import sourceinfo.SourceInfoDatabase;

/**
 * The settings of the local video caching proxy: the folder cached videos go in, how a video's
 * file is named, how the folder's size is kept down, where known sources are recorded and which
 * extra headers requests carry.
 */
public final class ProxyConfig {
    public final File cacheRoot;
    public final CacheNameGenerator fileNameGenerator;
    public final TouchableDiskUsage diskUsage;
    public final SourceInfoDatabase sourceInfoStorage;
    public final EmptyRequestHeaders headerInjector;

    public ProxyConfig(File cacheRoot, CacheNameGenerator fileNameGenerator, DiskCacheUsage diskUsage,
            SourceInfoDatabase sourceInfoStorage, EmptyRequestHeaders headerInjector) {
        this.cacheRoot = cacheRoot;
        this.fileNameGenerator = fileNameGenerator;
        this.diskUsage = diskUsage;
        this.sourceInfoStorage = sourceInfoStorage;
        this.headerInjector = headerInjector;
    }
}
