package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kp.b_2;

import lp.p_2;

import xo.l1_2;
import xo.y2_2;

/**
 * Coroutine body that shows an empty success message through the owner, not through the listener
 * directly.
 */
public final class NotifyEmptySuccessMessage extends p_2 implements Function2<CoroutineScope, Continuation<? super y2_2>, Object> {
    public final PMediaMCloudPlaylistRequest this$0;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotifyEmptySuccessMessage(this.this$0, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super y2_2> continuation) {
        return ((NotifyEmptySuccessMessage) create(coroutineScope, continuation)).invokeSuspend(y2_2.a);
    }

    public NotifyEmptySuccessMessage(PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest, Continuation continuation) {
        super(2, continuation);
        this.this$0 = pMediaMCloudPlaylistRequest;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        b_2.l();
        l1_2.n(obj);
        // Passes an empty string rather than null, so showSuccess receives a non-null message.
        this.this$0.showSuccess("");
        return y2_2.a;
    }
}
