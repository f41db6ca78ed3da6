/*
 * Handle for one pending write to a DiskLruCache entry. It opens a stream to the entry's dirty
 * file and records write failures through the stream wrapper. On commit, it either completes the
 * edit or, after a failure, completes it as unsuccessful and removes the key.
 */
package com.alravo.core.utils.libcore.io;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class Editor {
    public boolean hasErrors;
    public final DiskLruCache cache;
    public final DiskLruCacheEntry entry;
    public final boolean[] written;

    public Editor(DiskLruCache cache, DiskLruCacheEntry entry) {
        this.cache = cache;
        this.entry = entry;
        // Entries that have never been readable track which values were written, with one flag per
        // value.
        written = entry.readable ? null : new boolean[cache.valueCount];
    }

    public final OutputStream newOutputStream() {
        synchronized (cache) {
            // Only the entry's current editor may write to it.
            if (entry.currentEditor != this) {
                throw new IllegalStateException();
            }
            if (!entry.readable) {
                written[0] = true;
            }
            File dirtyFile = entry.getDirtyFile(0);
            FileOutputStream outputStream;
            try {
                outputStream = new FileOutputStream(dirtyFile);
            } catch (FileNotFoundException e) {
                // A missing directory is recreated and the open is retried once; if it still
                // fails, writes go to the cache's null stream.
                cache.directory.mkdirs();
                try {
                    outputStream = new FileOutputStream(dirtyFile);
                } catch (FileNotFoundException e2) {
                    return DiskLruCache.NULL_OUTPUT_STREAM;
                }
            }
            return new FaultHidingOutputStream(this, outputStream);
        }
    }

    public final void commit() throws IOException {
        if (hasErrors) {
            DiskLruCache.completeEdit(cache, this, false);
            cache.remove(entry.key);
        } else {
            DiskLruCache.completeEdit(cache, this, true);
        }
    }
}
