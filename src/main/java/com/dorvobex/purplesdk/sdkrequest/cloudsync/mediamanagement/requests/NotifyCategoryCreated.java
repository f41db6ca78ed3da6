/*
 * Coroutine body that tells the owning PMediaMCloudPlaylistRequest's success listener that a
 * category was created. create builds a new instance bound to the same owner, and invoke runs it
 * at once. invokeSuspend reads hSuccessListener when it runs rather than at construction, so the
 * listener set at that moment is the one called.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

public final class NotifyCategoryCreated extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PMediaMCloudPlaylistRequest this$0;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotifyCategoryCreated(this.this$0, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((NotifyCategoryCreated) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public NotifyCategoryCreated(PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest, Continuation continuation) {
        super(2, continuation);
        this.this$0 = pMediaMCloudPlaylistRequest;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // When this is null nothing is reported, and the body still returns Unit.
        Function2 function2 = this.this$0.hSuccessListener;
        if (function2 != null) {
            // The code is boxed to an Integer because Function2 takes objects. The code 200 and
            // the fixed text are the whole payload.
            function2.invoke(Boxing.boxInt(200), "Category created successfully");
        }
        return Unit.INSTANCE;
    }
}
