/*
 * Continuation for LoginResponseCollector.emit: on resume it saves the incoming result, sets the
 * state flag and calls emit again with a null value and itself as the continuation.
 */
package app.remote;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import okhttp3.ResponseBody;

public final class FetchStateMachine extends ContinuationImpl {
    public final LoginResponseCollector owner;
    public Object result;
    public int state;
    public LoginResponseCollector cachedOwner;
    public ResponseBody body;

    public FetchStateMachine(LoginResponseCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // High bit marks a resumption through this continuation.
        state |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
