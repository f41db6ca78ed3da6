/*
 * Coroutine body that passes the current contents of a shared Ref.ObjectRef to the playlist
 * request's success listener, with code 200. invoke makes a fresh instance through create and runs
 * it at once without suspending. A null listener means nothing is sent.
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

import kotlin.jvm.internal.Ref;

public final class NotifyRefDataSuccess extends SuspendLambda implements Function2 {
    public final PMediaMCloudPlaylistRequest request;
    public final Ref.ObjectRef resultRef;

    public NotifyRefDataSuccess(PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest, Ref.ObjectRef objectRef, Continuation continuation) {
        this.request = pMediaMCloudPlaylistRequest;
        this.resultRef = objectRef;
        super(2, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj1) {
        return ((NotifyRefDataSuccess) create((CoroutineScope) obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        Function2 function2 = this.request.hSuccessListener;
        if (function2 != null) {
            // element is read when the body runs, not when the coroutine was built. Whatever value
            // the creator stores into the shared ref before this runs is the one delivered, and a
            // ref that was never set sends null.
            function2.invoke(Boxing.boxInt(200), this.resultRef.element);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotifyRefDataSuccess(this.request, this.resultRef, continuation);
    }
}
