package com.alravo.core.download;

import com.alravo.core.segment.SegmentBase;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lets a thread block until a segment is handed over through [condition].
 * Registered in [PendingWait.waiters] under a per-segment key.
 */
public final class PendingWait {

    /**
     * Waiters per segment key; SegmentNotifier removes a key's list when its segment arrives.
     */
    public static final ConcurrentHashMap<String, List<PendingWait>> waiters = new ConcurrentHashMap<>();
    /**
     * Written by SegmentNotifier while holding lock; read it under the same lock.
     */
    public SegmentBase segment;
    public final ReentrantLock lock = new ReentrantLock();
    /**
     * Bound to lock, so await and signalAll must be called while holding lock.
     */
    public final Condition condition;

    /**
     * Each waiter gets its own lock and condition, so signalling one never wakes waiters on other
     * keys.
     */
    public PendingWait() {
        Condition newCondition = lock.newCondition();
        Intrinsics.checkNotNullExpressionValue(newCondition, "newCondition(...)");
        condition = newCondition;
    }
}
