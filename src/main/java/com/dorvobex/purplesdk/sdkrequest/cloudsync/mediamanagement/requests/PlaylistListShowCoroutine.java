/*
 * Coroutine body that passes a captured list to the playlist request's showSuccess method. create
 * copies the request and list onto a new continuation, ignoring its first argument, and invoke
 * runs that copy once with Unit; there is no suspension point, so the body completes within a
 * single call.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

public final class PlaylistListShowCoroutine extends SuspendLambda implements Function2
{
    public final PMediaMCloudPlaylistRequest request;
    public final List $items;

    public PlaylistListShowCoroutine(final PMediaMCloudPlaylistRequest request, final List items, final Continuation $completion) {
        super(2, $completion);
        this.request = request;
        this.$items = items;
    }

    @Override
    public final Continuation create(final Object value, final Continuation $completion) {
        return new PlaylistListShowCoroutine(this.request, this.$items, $completion);
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        return ((PlaylistListShowCoroutine)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        // No null check guards this call, so the request must be non-null by the time the body
        // runs.
        this.request.showSuccess(this.$items);
        return Unit.INSTANCE;
    }
}
