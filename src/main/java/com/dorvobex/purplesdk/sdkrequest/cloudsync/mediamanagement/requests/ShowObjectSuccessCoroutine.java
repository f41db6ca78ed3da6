/*
 * Coroutine body that forwards an arbitrary captured object to
 * PMediaMCloudPlaylistRequest.showSuccess and returns Unit without suspending.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ShowObjectSuccessCoroutine extends SuspendLambda implements Function2 {
    public final PMediaMCloudPlaylistRequest request;
    public final Object result;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowObjectSuccessCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // result is typed Object, so any value, including null, reaches showSuccess. This field is
        // unrelated to the resume value obj, which only goes to throwOnFailure.
        this.request.showSuccess(this.result);
        return Unit.INSTANCE;
    }

    public ShowObjectSuccessCoroutine(PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest, Object obj, Continuation continuation) {
        super(2, continuation);
        this.request = pMediaMCloudPlaylistRequest;
        this.result = obj;
    }

    /**
     * create ignores the scope argument and copies request and result into the new instance.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowObjectSuccessCoroutine(this.request, this.result, continuation);
    }
}
