/*
 * LRU cache capped at 10 entries, since sizeOf counts each as one.
 */
package com.google.android.gms.internal.base;

import androidx.collection.LruCache;

public final class zam extends LruCache {
    public zam() {
        super(10);
    }
}
