/*
 * Coroutine body that delivers a throwable, captured together with an SdkCallback at construction,
 * to that callback's onSdkError when it runs.
 */
package app.remote;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SdkErrorReporter extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final callback.SdkCallback callback;
    public final Throwable error;
    public SdkErrorReporter(callback.SdkCallback callback, Throwable th) {
        this(callback, th, null);
    }

    public SdkErrorReporter(callback.SdkCallback callback, Throwable th, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.error = th;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a new instance holding the same callback and error but bound to its own
        // continuation; the scope object is discarded.
        return new SdkErrorReporter(this.callback, this.error, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SdkErrorReporter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(obj);
        // Runs once per invocation and returns Unit without suspending.
        this.callback.onSdkError(this.error);
        return kotlin.Unit.INSTANCE;
    }
}
