package app.cache.core;

import java.io.File;

/** A cached copy of a URL: its file and size in bytes. */
public class CacheEntry {
    public final File file;
    public final long length;

    public CacheEntry(File file, long length) {
        this.file = file;
        this.length = length;
    }
}
