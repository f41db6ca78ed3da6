package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import com.dorvobex.purplesdk.sdkmodels.PSCloudError;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kp.b_2;

import lp.p_2;

import xo.l1_2;
import xo.y2_2;

/**
 * Coroutine body that reports, as error code 27, that a timeout caused the data to be saved
 * locally.
 */
public final class NotifyTimeoutSavedLocally extends p_2 implements Function2<CoroutineScope, Continuation<? super y2_2>, Object> {
    public final PMediaMCloudPlaylistRequest this$0;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotifyTimeoutSavedLocally(this.this$0, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super y2_2> continuation) {
        return ((NotifyTimeoutSavedLocally) create(coroutineScope, continuation)).invokeSuspend(y2_2.a);
    }

    public NotifyTimeoutSavedLocally(PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest, Continuation continuation) {
        super(2, continuation);
        this.this$0 = pMediaMCloudPlaylistRequest;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        b_2.l();
        l1_2.n(obj);
        Function1 function1 = this.this$0.hErrorListener;
        if (function1 != null) {
            // Uses the same code 27 as the API-error case, so only the message text tells the two
            // apart.
            function1.invoke(new PSCloudError(null, 27, "Timeout: Saved locally instead of cloud"));
        }
        return y2_2.a;
    }
}
