package com.alravo.core.download;

import com.alravo.core.segment.SegmentBase;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hands a loaded segment to every PendingWait registered under its key.
 */
public abstract class SegmentNotifier {

    /**
     * Removes the waiter list for [key] from [PendingWait.waiters] and wakes every waiter on it
     * with [segment].
     */
    public static void notifyWaiters(String key, SegmentBase segment) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(segment, "obj");
        // Removing the list before waking anyone means each waiter is signalled at most once; a
        // later notify for the same key finds nothing.
        Iterable iterable = (List) PendingWait.waiters.remove(key);
        if (iterable != null) {
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                PendingWait pendingWait = (PendingWait) it.next();
                if (pendingWait != null) {
                    Intrinsics.checkNotNullParameter(segment, "obj");
                    // Setting the segment and signalling under the waiter's own lock keeps a
                    // waiter from checking the segment and then missing the signal.
                    ReentrantLock reentrantLock = pendingWait.lock;
                    reentrantLock.lock();
                    try {
                        pendingWait.segment = segment;
                        pendingWait.condition.signalAll();
                        Unit unit = Unit.INSTANCE;
                    } finally {
                        reentrantLock.unlock();
                    }
                }
            }
        }
    }
}
