/*
 * Coroutine body that reports a captured list of items to the login request's success listener
 * under code 12. create clones the request and list onto a new continuation, ignoring its first
 * argument, and invoke runs the clone straight through with Unit, never suspending.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

public final class LoginListSuccessCoroutine extends SuspendLambda implements Function2
{
    public final PMediaMCloudLoginRequest request;
    public final List $items;

    public LoginListSuccessCoroutine(final PMediaMCloudLoginRequest request, final List items, final Continuation $completion) {
        super(2, $completion);
        this.request = request;
        this.$items = items;
    }

    @Override
    public final Continuation create(final Object value, final Continuation $completion) {
        return new LoginListSuccessCoroutine(this.request, this.$items, $completion);
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        return ((LoginListSuccessCoroutine)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        // The listener is read from the request when the body runs, not when the coroutine is
        // built, so a listener set or cleared in between is honored; if it is null the items are
        // silently dropped.
        final Function2 hSuccessListener = this.request.hSuccessListener;
        if (hSuccessListener != null) {
            hSuccessListener.invoke(Boxing.boxInt(12), this.$items);
        }
        return Unit.INSTANCE;
    }
}
