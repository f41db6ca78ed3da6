/*
 * Coroutine body that hands the captured list of ids to the playlist request's success listener,
 * together with code 15. invoke creates a fresh instance bound to the given continuation and runs
 * its body at once, which never suspends. The ids list is passed as the same reference, and
 * nothing happens when the listener is null.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

public final class NotifyHistorySuccess extends SuspendLambda implements Function2 {
    public final PMediaMCloudPlaylistRequest request;
    public final List ids;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj1) {
        return ((NotifyHistorySuccess) create((CoroutineScope) obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // The listener field is read when the body runs, so a listener set or cleared after
        // construction is the one that counts.
        Function2 function2 = this.request.hSuccessListener;
        if (function2 != null) {
            function2.invoke(Boxing.boxInt(15), this.ids);
        }
        return Unit.INSTANCE;
    }

    public NotifyHistorySuccess(PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest, List list, Continuation continuation) {
        super(2, continuation);
        this.request = pMediaMCloudPlaylistRequest;
        this.ids = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotifyHistorySuccess(this.request, this.ids, continuation);
    }
}
