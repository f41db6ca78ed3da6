/*
 * Coroutine body that sends the captured message string to the playlist request's success
 * listener, with code 14. invoke builds a fresh instance tied to the given continuation and runs
 * the body immediately, without suspending. A failed resume value is rethrown first, and a null
 * listener means the message is dropped.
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

public final class NotifyStringSuccess extends SuspendLambda implements Function2 {
    public final PMediaMCloudPlaylistRequest request;
    public final String msg;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj1) {
        return ((NotifyStringSuccess) create((CoroutineScope) obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // The listener is fetched when the body runs, so it reflects whatever the request holds at
        // that moment.
        Function2 function2 = this.request.hSuccessListener;
        if (function2 != null) {
            function2.invoke(Boxing.boxInt(14), this.msg);
        }
        return Unit.INSTANCE;
    }

    public NotifyStringSuccess(PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest, String str, Continuation continuation) {
        this.request = pMediaMCloudPlaylistRequest;
        this.msg = str;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotifyStringSuccess(this.request, this.msg, continuation);
    }
}
