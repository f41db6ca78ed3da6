/*
 * Coroutine body that delivers the captured UserProfileModel to the login request's success
 * listener, with code 12. invoke builds a new instance through create with the given continuation
 * and runs invokeSuspend immediately; the body has no suspension point. A null listener means no
 * report, and the profile is passed as the captured reference.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

public final class NotifyLoginSuccess extends SuspendLambda implements Function2 {
    public final PMediaMCloudLoginRequest request;
    public final UserProfileModel userProfile;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj1) {
        return ((NotifyLoginSuccess) create((CoroutineScope) obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // The listener is read at run time rather than at construction, so the one in place when
        // the coroutine executes is the one notified.
        Function2 function2 = this.request.hSuccessListener;
        if (function2 != null) {
            function2.invoke(Boxing.boxInt(12), this.userProfile);
        }
        return Unit.INSTANCE;
    }

    public NotifyLoginSuccess(PMediaMCloudLoginRequest pMediaMCloudLoginRequest, UserProfileModel userProfileModel, Continuation continuation) {
        super(2, continuation);
        this.request = pMediaMCloudLoginRequest;
        this.userProfile = userProfileModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotifyLoginSuccess(this.request, this.userProfile, continuation);
    }
}
