/*
 * Coroutine body that delivers a list of playlists to the owner's success listener with code 200.
 * The list is captured at construction, and create passes the same reference to each new instance.
 * The listener therefore receives the list object the caller supplied, including any changes made
 * to it before the body runs.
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

public final class NotifyPlaylistsLoaded extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Passed to the listener as it is: it may be empty, and nothing here checks it for null.
     */
    public final List $playlists;
    public final PMediaMCloudPlaylistRequest this$0;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotifyPlaylistsLoaded(this.this$0, $playlists, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((NotifyPlaylistsLoaded) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public NotifyPlaylistsLoaded(PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest, List list, Continuation continuation) {
        super(2, continuation);
        this.this$0 = pMediaMCloudPlaylistRequest;
        this.$playlists = list;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // With no listener set, the list is dropped without any error.
        Function2 function2 = this.this$0.hSuccessListener;
        if (function2 != null) {
            function2.invoke(Boxing.boxInt(200), this.$playlists);
        }
        return Unit.INSTANCE;
    }
}
