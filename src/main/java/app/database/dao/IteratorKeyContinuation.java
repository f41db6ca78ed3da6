/*
 * Holds the suspended state of SeriesDaoKt.saveSeriesList between resumptions: the last result,
 * the state label, and the key, contract and iterator its loop keeps across suspension points.
 */
package app.database.dao;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class IteratorKeyContinuation extends ContinuationImpl {

    public Object result;
    public long key;
    public PlaceholderContract contract;
    public Iterator iterator;

    public IteratorKeyContinuation(Continuation continuation) {
        super(continuation);
    }

    public int label = 0;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the state machine as resumed before re-entering the suspend function.
        this.label = this.label | Integer.MIN_VALUE;
        // The null and zero arguments are placeholders; on re-entry the function reads its inputs
        // back from this continuation's fields.
        return SeriesDaoKt.saveSeriesList(null, null, 0L, this);
    }
}
