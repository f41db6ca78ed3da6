/*
 * Three-argument suspend lambda that relays a throwable to an SdkCallback2's onSdkError. invoke
 * creates a separate instance tied to the supplied continuation, stores the second argument in
 * error, and runs the body immediately instead of scheduling it.
 */
package app.remote;

import kotlin.coroutines.Continuation;

public final class SdkErrorRelay6 extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public Throwable error;
    public final callback.SdkCallback2 callback;
    public SdkErrorRelay6(callback.SdkCallback2 callback) {
        this(callback, null);
    }

    public SdkErrorRelay6(callback.SdkCallback2 callback, Continuation continuation) {
        super(3, continuation);
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        SdkErrorRelay6 sdkErrorRelay6 = new SdkErrorRelay6(this.callback, (Continuation) obj3);
        sdkErrorRelay6.error = (Throwable) obj2;
        return sdkErrorRelay6.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // The result passed in is Unit, so throwOnFailure does nothing and the error is delivered
        // next.
        kotlin.ResultKt.throwOnFailure(obj);
        Throwable th = this.error;
        this.callback.onSdkError(th);
        return kotlin.Unit.INSTANCE;
    }
}
