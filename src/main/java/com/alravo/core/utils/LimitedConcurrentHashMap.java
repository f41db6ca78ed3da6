package com.alravo.core.utils;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

/** A concurrent map that keeps at most {@code limit} keys, dropping the oldest-inserted first. */
public final class LimitedConcurrentHashMap<K, V> extends ConcurrentHashMap<K, V> {
    private final int limit;
    private final ConcurrentLinkedQueue<K> order = new ConcurrentLinkedQueue<>();

    public LimitedConcurrentHashMap(int limit) {
        this.limit = limit;
    }

    @Override
    public V put(K key, V value) {
        V old = super.put(key, value);
        // Only a new key is queued. Replacing a value keeps the key's place, so age counts from
        // first insertion. With limit 2, putting a, b, c drops a.
        if (old == null) {
            order.add(key);
            while (order.size() > limit) {
                K eldest = order.poll();
                if (eldest != null) {
                    super.remove(eldest);
                }
            }
        }
        return old;
    }
}
