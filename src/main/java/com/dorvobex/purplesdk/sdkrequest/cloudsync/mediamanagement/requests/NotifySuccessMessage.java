package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kp.b_2;

import lp.p_2;

import xo.l1_2;
import xo.y2_2;

/**
 * Coroutine body that forwards a given message to the owner's showSuccess.
 */
public final class NotifySuccessMessage extends p_2 implements Function2<CoroutineScope, Continuation<? super y2_2>, Object> {
    public final String $msg;
    public final PMediaMCloudPlaylistRequest this$0;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotifySuccessMessage(this.this$0, $msg, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super y2_2> continuation) {
        return ((NotifySuccessMessage) create(coroutineScope, continuation)).invokeSuspend(y2_2.a);
    }

    public NotifySuccessMessage(PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest, String str, Continuation continuation) {
        super(2, continuation);
        this.this$0 = pMediaMCloudPlaylistRequest;
        this.$msg = str;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        b_2.l();
        l1_2.n(obj);
        // The message is passed unchanged, including null or empty values.
        this.this$0.showSuccess(this.$msg);
        return y2_2.a;
    }
}
