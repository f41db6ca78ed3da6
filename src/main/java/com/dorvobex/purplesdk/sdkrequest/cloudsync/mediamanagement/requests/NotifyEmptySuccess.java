package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kp.b_2;

import lp.a_2;
import lp.p_2;

import xo.l1_2;
import xo.y2_2;

/**
 * Coroutine body that reports success with status 200 and an empty message to the listener.
 */
public final class NotifyEmptySuccess extends p_2 implements Function2<CoroutineScope, Continuation<? super y2_2>, Object> {
    public final PMediaMCloudPlaylistRequest this$0;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotifyEmptySuccess(this.this$0, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super y2_2> continuation) {
        return ((NotifyEmptySuccess) create(coroutineScope, continuation)).invokeSuspend(y2_2.a);
    }

    public NotifyEmptySuccess(PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest, Continuation continuation) {
        super(2, continuation);
        this.this$0 = pMediaMCloudPlaylistRequest;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        b_2.l();
        l1_2.n(obj);
        Function2 function2 = this.this$0.hSuccessListener;
        if (function2 != null) {
            // Sends an empty string rather than null, so listeners always receive a non-null
            // message.
            function2.invoke(a_2.f(200), "");
        }
        return y2_2.a;
    }
}
