/*
 * Coroutine body that delivers a captured UserProfileModel to the login request's success listener
 * with code 200. create binds a copy to the new continuation and invoke runs it once with Unit.
 * Nothing suspends, so the listener is called synchronously inside invoke.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

public final class UserProfileSuccessCoroutine extends SuspendLambda implements Function2
{
    public final PMediaMCloudLoginRequest request;
    public final UserProfileModel $profile;

    public UserProfileSuccessCoroutine(final PMediaMCloudLoginRequest request, final UserProfileModel profile, final Continuation $completion) {
        super(2, $completion);
        this.request = request;
        this.$profile = profile;
    }

    @Override
    public final Continuation create(final Object value, final Continuation $completion) {
        return new UserProfileSuccessCoroutine(this.request, this.$profile, $completion);
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        return ((UserProfileSuccessCoroutine)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // This only matters when the body is resumed with a failed Result; invoke always passes
        // Unit.
        ResultKt.throwOnFailure($result);
        final Function2 hSuccessListener = this.request.hSuccessListener;
        // A null listener means the profile is dropped without any error being raised; a null
        // profile is passed on unchanged.
        if (hSuccessListener != null) {
            hSuccessListener.invoke(Boxing.boxInt(200), this.$profile);
        }
        return Unit.INSTANCE;
    }
}
