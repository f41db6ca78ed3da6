/*
 * Holds the saved state for resuming ProfileTransactions.syncUserProfiles after a suspension.
 * invokeSuspend stores the result, sets the sign bit in resultFlags and re-enters the method. The
 * method then reads its locals from these fields instead of from the null arguments.
 */
package app.database.dao;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumableContinuation2 extends ContinuationImpl {
    @Override
    public final Object invokeSuspend(Object instance) {
        this.result = instance;
        this.resultFlags |= Integer.MIN_VALUE;
        return ProfileTransactions.syncUserProfiles(null, null, this);
    }

    public ResumableContinuation2(Continuation continuation) {
        super(continuation);
    }

    public Object result;
    public int resultFlags;
    public ProfileDao source;
    public List list;
    public Iterator iterator;
    public Map map;
}
