/*
 * Reports an empty success on a coroutine. If the playlist request has a success listener, it
 * receives code 13 with an empty string, and nothing else happens. The body completes in one step
 * without suspending.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class NotifyEmptySuccessCoroutine extends SuspendLambda implements Function2 {
    public final PMediaMCloudPlaylistRequest request;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke creates a new instance for the given continuation and runs it at once with Unit
        // as the resume value.
        return ((NotifyEmptySuccessCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // Reading hSuccessListener into a local keeps the null check and the call on the same
        // reference, even if the field changes between them.
        Function2 function2 = this.request.hSuccessListener;
        if (function2 != null) {
            function2.invoke(Boxing.boxInt(13), "");
        }
        return Unit.INSTANCE;
    }

    public NotifyEmptySuccessCoroutine(PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest, Continuation continuation) {
        super(2, continuation);
        this.request = pMediaMCloudPlaylistRequest;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotifyEmptySuccessCoroutine(this.request, continuation);
    }
}
