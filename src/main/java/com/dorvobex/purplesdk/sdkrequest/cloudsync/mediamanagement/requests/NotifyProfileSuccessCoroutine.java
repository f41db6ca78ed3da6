/*
 * Coroutine body that passes a captured UserProfileModel to a PMediaMCloudLoginRequest's success
 * listener with code 12. It does nothing when the listener is absent, never suspends and always
 * returns Unit.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class NotifyProfileSuccessCoroutine extends SuspendLambda implements Function2 {
    public final PMediaMCloudLoginRequest request;
    public final UserProfileModel profile;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NotifyProfileSuccessCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        Function2 function2 = this.request.hSuccessListener;
        if (function2 != null) {
            // The profile is sent as captured, so a null profile reaches the listener as null
            // rather than being filtered out.
            function2.invoke(Boxing.boxInt(12), this.profile);
        }
        return Unit.INSTANCE;
    }

    /**
     * super(2, ...) declares the arity of the lambda: a CoroutineScope receiver plus the
     * continuation, matching the casts in invoke.
     */
    public NotifyProfileSuccessCoroutine(PMediaMCloudLoginRequest pMediaMCloudLoginRequest, UserProfileModel userProfileModel, Continuation continuation) {
        super(2, continuation);
        this.request = pMediaMCloudLoginRequest;
        this.profile = userProfileModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotifyProfileSuccessCoroutine(this.request, this.profile, continuation);
    }
}
