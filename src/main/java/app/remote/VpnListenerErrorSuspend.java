/*
 * A suspend lambda over a receiver, a Throwable and a continuation. It reports the Throwable to
 * SdkCallback.onSdkError and completes without suspending.
 */
package app.remote;

import callback.SdkCallback;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function3;

public final class VpnListenerErrorSuspend extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Holds a value only on the per-call instance that invoke creates.
     */
    public Throwable error;
    public final SdkCallback callback;
    public VpnListenerErrorSuspend(SdkCallback sdkCallback) {
        this(sdkCallback, null);
    }

    public VpnListenerErrorSuspend(SdkCallback sdkCallback, Continuation continuation) {
        super(3, continuation);
        this.callback = sdkCallback;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // A new instance per call keeps the template free of state, so successive errors do not
        // overwrite each other.
        VpnListenerErrorSuspend vpnListenerErrorSuspend = new VpnListenerErrorSuspend(this.callback, (Continuation) obj3);
        vpnListenerErrorSuspend.error = (Throwable) obj2;
        return vpnListenerErrorSuspend.invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed start result is rethrown here, and the callback then is not invoked.
        ResultKt.throwOnFailure(obj);
        Throwable th = this.error;
        this.callback.onSdkError(th);
        return Unit.INSTANCE;
    }
}
