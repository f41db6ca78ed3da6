package app.remote;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Two-argument coroutine block that reports a fixed Throwable to the callback's error method.
 */
public final class SdkErrorReporter extends lp.p_2 implements Function2 {
    public final callbacks.SdkCallback callback;
    public final Throwable error;

    public SdkErrorReporter(callbacks.SdkCallback callback, Throwable th, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.error = th;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A fresh instance bound to the new continuation, carrying the same callback and error.
        return new SdkErrorReporter(this.callback, this.error, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SdkErrorReporter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(xo.y2_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kp.b_2.l();
        xo.l1_2.n(obj);
        this.callback.onSdkError(this.error);
        return xo.y2_2.a;
    }
}
