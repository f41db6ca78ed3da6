/*
 * Coroutine body that forwards one captured value of any type to the playlist request's
 * showSuccess. It takes the same path as the list variant, but with an Object payload. create
 * rebuilds the instance on the supplied continuation and invoke runs it immediately with Unit, so
 * it never suspends.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

public final class PlaylistShowSuccessCoroutine extends SuspendLambda implements Function2
{
    public final PMediaMCloudPlaylistRequest request;
    public final Object $value;

    public PlaylistShowSuccessCoroutine(final PMediaMCloudPlaylistRequest request, final Object value, final Continuation $completion) {
        super(2, $completion);
        this.request = request;
        this.$value = value;
    }

    @Override
    public final Continuation create(final Object value, final Continuation $completion) {
        return new PlaylistShowSuccessCoroutine(this.request, this.$value, $completion);
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        return ((PlaylistShowSuccessCoroutine)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        // Because the argument is typed Object, this call binds at compile time to a showSuccess
        // that accepts Object, whatever the value's runtime type.
        this.request.showSuccess(this.$value);
        return Unit.INSTANCE;
    }
}
