/*
 * Callable that, while holding the cache's lock, trims the cache to its size limit and rebuilds
 * the journal when the cache reports one is due. It then resets the redundant-operation count.
 */
package com.alravo.core.utils.libcore.io;

import java.io.IOException;
import java.util.concurrent.Callable;

// Trims the cache and rebuilds the journal when it is needed
public final class CleanupTask implements Callable<Object> {
    public final DiskLruCache cache;

    public CleanupTask(DiskLruCache cache) {
        this.cache = cache;
    }

    @Override
    public final Object call() throws IOException {
        synchronized (cache) {
            // With no journal writer there is nothing to maintain, so the task returns at once.
            if (null == cache.journalWriter) {
                return null;
            }
            cache.trimToSize();
            if (cache.journalRebuildRequired()) {
                cache.rebuildJournal();
                cache.redundantOpCount = 0;
            }
        }
        return null;
    }
}
