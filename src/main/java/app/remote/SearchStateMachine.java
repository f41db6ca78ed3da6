/*
 * Continuation for ApiRepository.runWithTimeout: on resume it stores the result, sets the state
 * flag and calls runWithTimeout again with null, false and null plus itself. The handler, ready
 * and cachedOwner fields are public slots kept on this object.
 */
package app.remote;

import callback.SdkCallback;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchStateMachine extends ContinuationImpl {
    public final ApiRepository owner;
    public Object result;
    public int state;
    public SdkCallback handler;
    public boolean ready;
    public ApiRepository cachedOwner;

    public SearchStateMachine(ApiRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // High bit marks a resumption through this continuation.
        state |= Integer.MIN_VALUE;
        return owner.runWithTimeout(null, false, null, this);
    }
}
