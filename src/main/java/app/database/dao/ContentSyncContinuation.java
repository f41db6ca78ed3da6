/*
 * Holds the suspended state of CategoryContentSync.deleteCategoryContents, keeping a key, an
 * iterator and a count between suspensions.
 */
package app.database.dao;

import java.util.Iterator;

import kotlin.coroutines.Continuation;

public final class ContentSyncContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public long count;
    public String key;
    public Iterator iterator;
    public Object result;
    public ContentKeyMarker repository;
    public int state;

    public ContentSyncContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of state marks a resumption before the call re-enters with this
        // continuation.
        this.state |= Integer.MIN_VALUE;
        return CategoryContentSync.deleteCategoryContents(null, null, null, 0L, this);
    }
}
