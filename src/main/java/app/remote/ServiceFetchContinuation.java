/*
 * Holds the continuation state for AuthResponseCollector.handleResponse. The fields keep values
 * across a suspension, and invokeSuspend re-enters that method when the suspended work completes.
 */
package app.remote;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import okhttp3.ResponseBody;

import retrofit2.Response;

import callback.SdkCallback;

public final class ServiceFetchContinuation extends ContinuationImpl {
    public AuthResponseCollector collector;
    public Response response;
    public ResponseBody body;
    public SdkCallback callback;
    public Object result;
    public int label;
    public final AuthResponseCollector owner;

    public ServiceFetchContinuation(AuthResponseCollector authResponseCollector, Continuation continuation) {
        super(continuation);
        this.owner = authResponseCollector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // The resumed outcome is stored before re-entry, because handleResponse is called with
        // null in place of its usual first argument.
        this.result = obj;
        // the high bit tells handleResponse that it is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleResponse(null, this);
    }
}
