package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kp.b_2;

import lp.a_2;
import lp.p_2;

import xo.l1_2;
import xo.y2_2;

/**
 * Suspend block that delivers a user profile to the login request's success listener with code
 * 200.
 */
public final class UserProfileSuccessCoroutine extends p_2 implements Function2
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
        return ((UserProfileSuccessCoroutine)this.create(p1, (Continuation)p2)).invokeSuspend(y2_2.a);
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        // These two calls run before any work, as in every block in this group, and take the
        // resumed result.
        b_2.l();
        l1_2.n($result);
        final Function2 hSuccessListener = this.request.hSuccessListener;
        // With no listener set, the profile is dropped without any error being reported.
        if (hSuccessListener != null) {
            hSuccessListener.invoke(a_2.f(200), this.$profile);
        }
        return y2_2.a;
    }
}
