/*
 * Coroutine body that delivers a captured value to the playlist request's success listener with
 * code 15, skipping delivery when no listener is set. Its create and invoke pair builds a fresh
 * copy bound to the new continuation and runs it once with Unit, without suspending.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

public final class PlaylistSuccessCoroutine extends SuspendLambda implements Function2
{
    public final PMediaMCloudPlaylistRequest request;
    public final Object $value;

    public PlaylistSuccessCoroutine(final PMediaMCloudPlaylistRequest request, final Object value, final Continuation $completion) {
        super(2, $completion);
        this.request = request;
        this.$value = value;
    }

    @Override
    public final Continuation create(final Object value, final Continuation $completion) {
        return new PlaylistSuccessCoroutine(this.request, this.$value, $completion);
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        return ((PlaylistSuccessCoroutine)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        // Copying the listener into a local before the null check means a change to the field
        // between the check and the call cannot cause a NullPointerException here.
        final Function2 hSuccessListener = this.request.hSuccessListener;
        if (hSuccessListener != null) {
            hSuccessListener.invoke(Boxing.boxInt(15), this.$value);
        }
        return Unit.INSTANCE;
    }
}
