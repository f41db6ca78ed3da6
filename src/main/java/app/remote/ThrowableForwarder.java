/*
 * Three-argument suspend lambda that hands a throwable to an SdkCallback2. invoke creates a fresh
 * instance on the given continuation, stores the second argument as error, and runs invokeSuspend
 * immediately, which calls onSdkError with it.
 */
package app.remote;

import kotlin.coroutines.Continuation;

public final class ThrowableForwarder extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public Throwable error;
    public final callback.SdkCallback2 callback;
    public ThrowableForwarder(callback.SdkCallback2 callback) {
        this(callback, null);
    }

    public ThrowableForwarder(callback.SdkCallback2 callback, Continuation continuation) {
        super(3, continuation);
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ThrowableForwarder throwableForwarder = new ThrowableForwarder(this.callback, (Continuation) obj3);
        throwableForwarder.error = (Throwable) obj2;
        // The first argument is ignored, and no suspension happens, so Unit returns directly.
        return throwableForwarder.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(obj);
        this.callback.onSdkError(this.error);
        return kotlin.Unit.INSTANCE;
    }
}
