/*
 * Continuation for a suspending response handler: when awaited work finishes, invokeSuspend saves
 * the outcome in result, sets the state flag and calls the owner's handleResponse again with a
 * null value and this object as its continuation.
 */
package app.remote;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import okhttp3.ResponseBody;

public final class ContinuationState extends ContinuationImpl {
    public final ResponseBodyCollector2 owner;
    public Object result;
    public int state;
    public ResponseBodyCollector2 cachedOwner;
    public ResponseBody body;

    public ContinuationState(ResponseBodyCollector2 owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // High bit marks a resumption through this continuation.
        state |= Integer.MIN_VALUE;
        return owner.handleResponse(null, this);
    }
}
