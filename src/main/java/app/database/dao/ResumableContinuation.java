/*
 * Holds the suspended state of VodRepository.saveVodModels in its collector, iterator, delayMillis
 * and label fields, and re-enters that function when the coroutine resumes.
 */
package app.database.dao;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

import kotlin.coroutines.Continuation;

public final class ResumableContinuation extends ContinuationImpl {
    public ContentTag collector;
    public Iterator iterator;
    public long delayMillis;
    public Object result;
    public int label;

    public ResumableContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the value delivered on resumption so the re-entered function can read it.
        this.result = result;
        // flag the continuation as resuming so the suspend function restores its saved state
        this.label |= Integer.MIN_VALUE;
        return VodRepository.saveVodModels(null, null, 0L, this);
    }
}
