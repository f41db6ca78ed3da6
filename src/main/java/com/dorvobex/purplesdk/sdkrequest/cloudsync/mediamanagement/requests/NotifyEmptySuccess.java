/*
 * Coroutine body that reports success to the owner's hSuccessListener with code 200 and an empty
 * string. It follows the same create, invoke and invokeSuspend path as the other notifier bodies
 * here, and it carries only the owning request.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

public final class NotifyEmptySuccess extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PMediaMCloudPlaylistRequest this$0;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotifyEmptySuccess(this.this$0, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((NotifyEmptySuccess) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public NotifyEmptySuccess(PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest, Continuation continuation) {
        super(2, continuation);
        this.this$0 = pMediaMCloudPlaylistRequest;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // The listener is read when the body runs, and the call is skipped when it is null.
        Function2 function2 = this.this$0.hSuccessListener;
        if (function2 != null) {
            // The payload is an empty string rather than null, so a listener that reads the second
            // argument as a String gets a value.
            function2.invoke(Boxing.boxInt(200), "");
        }
        return Unit.INSTANCE;
    }
}
