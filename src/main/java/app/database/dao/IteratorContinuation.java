/*
 * Holds the suspended state of VodRepository.saveKeywordFtsList between resumptions: the last
 * result, the state label, and the repository and iterator that its loop keeps across suspension
 * points.
 */
package app.database.dao;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class IteratorContinuation extends ContinuationImpl {

    public Object result;

    public IteratorContinuation(Continuation continuation) {
        super(continuation);
    }

    public int label = 0;
    public EpgRepository repository;
    public Iterator iterator;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the state machine as resumed before re-entering the suspend function.
        this.label = this.label | Integer.MIN_VALUE;
        // Null arguments suffice because the function, recognising this continuation by its
        // flagged label, restores its state from these fields.
        return VodRepository.saveKeywordFtsList(null, null, this);
    }
}
