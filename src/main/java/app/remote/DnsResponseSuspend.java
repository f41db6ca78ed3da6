/*
 * A suspend lambda that, when run, passes a fixed host and DNS info to
 * SdkCallback.onSdkResponseWithDns and completes at once without suspending. create copies the
 * three captured values into a new instance bound to the given continuation, and invoke runs that
 * copy. The instance built by the three-argument constructor therefore only acts as a template for
 * create.
 */
package app.remote;

import callback.SdkCallback;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

public final class DnsResponseSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DnsInfoModel dnsInfo;
    public final String host;
    public final SdkCallback sdkCallback;
    public DnsResponseSuspend(SdkCallback sdkCallback, String host, DnsInfoModel dnsInfoModel) {
        this(sdkCallback, host, dnsInfoModel, null);
    }

    /**
     * Arity 2 matches the invoke below: one receiver argument plus the continuation.
     */
    public DnsResponseSuspend(SdkCallback sdkCallback, String host, DnsInfoModel dnsInfoModel, Continuation continuation) {
        super(2, continuation);
        this.sdkCallback = sdkCallback;
        this.host = host;
        this.dnsInfo = dnsInfoModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new DnsResponseSuspend(this.sdkCallback, this.host, this.dnsInfo, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((DnsResponseSuspend) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If the coroutine was started with a failed result, this rethrows it before the callback
        // is reached.
        ResultKt.throwOnFailure(obj);
        // Runs synchronously inside invokeSuspend, so the callback fires on whatever thread
        // resumes this coroutine.
        this.sdkCallback.onSdkResponseWithDns(this.host, this.dnsInfo);
        return Unit.INSTANCE;
    }
}
