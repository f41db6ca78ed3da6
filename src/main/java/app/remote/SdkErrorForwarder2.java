/*
 * Three-argument suspend lambda that forwards a caught throwable to an SdkCallback2. Each invoke
 * makes a new instance on the given continuation, keeps the second argument as error, and runs
 * invokeSuspend directly, which hands that error to onSdkError.
 */
package app.remote;

import kotlin.coroutines.Continuation;

public final class SdkErrorForwarder2 extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public Throwable error;
    public final callback.SdkCallback2 callback;
    public SdkErrorForwarder2(callback.SdkCallback2 callback) {
        this(callback, null);
    }

    public SdkErrorForwarder2(callback.SdkCallback2 callback, Continuation continuation) {
        super(3, continuation);
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        SdkErrorForwarder2 sdkErrorForwarder2 = new SdkErrorForwarder2(this.callback, (Continuation) obj3);
        sdkErrorForwarder2.error = (Throwable) obj2;
        // The first argument is not used, and since nothing suspends, the result comes back as
        // Unit straight away.
        return sdkErrorForwarder2.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(obj);
        Throwable th = this.error;
        this.callback.onSdkError(th);
        return kotlin.Unit.INSTANCE;
    }
}
