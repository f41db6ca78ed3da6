/*
 * Coroutine body that turns a source URL into a login result: it resolves the URL through
 * UrlResolver and passes the outcome to the login request's success listener under code 19. When
 * either the source or the resolved URL is null, an empty string is sent instead. Any Exception
 * thrown along the way becomes a PSCloudError with code 26 that goes to the request's error
 * listener.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import com.dorvobex.purplesdk.sdkmodels.PSCloudError;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import util.UrlResolver;

import kotlin.ResultKt;
import kotlin.Unit;

public final class LoginResultCoroutine extends SuspendLambda implements Function2
{
    public final PMediaMCloudLoginRequest request;
    public final String sourceUrl;

    public LoginResultCoroutine(final String sourceUrl, final PMediaMCloudLoginRequest request, final Continuation $completion) {
        super(2, $completion);
        this.sourceUrl = sourceUrl;
        this.request = request;
    }

    @Override
    public final Continuation create(final Object value, final Continuation $completion) {
        return new LoginResultCoroutine(this.sourceUrl, this.request, $completion);
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        return ((LoginResultCoroutine)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        try {
            final String sourceUrl = this.sourceUrl;
            // Example: with sourceUrl null this block is skipped, control reaches the fallback
            // below, and the listener receives (19, "").
            if (sourceUrl != null) {
                final String resolvedUrl = UrlResolver.resolve(sourceUrl);
                final PMediaMCloudLoginRequest request = this.request;
                if (resolvedUrl != null) {
                    final Function2 hSuccessListener = request.hSuccessListener;
                    if (hSuccessListener != null) {
                        // The code value 19 is passed boxed through Boxing.boxInt as the first listener
                        // argument.
                        hSuccessListener.invoke(Boxing.boxInt(19), resolvedUrl);
                        // Returning here skips the fallback, so a successful resolve calls the
                        // listener exactly once.
                        return Unit.INSTANCE;
                    }
                }
            }
            // No resolved URL (or no listener yet): report an empty result instead
            final PMediaMCloudLoginRequest request2 = this.request;
            final Function2 hSuccessListener2 = request2.hSuccessListener;
            // A null listener here means the first check failed for the same reason, so nothing is
            // reported at all.
            if (hSuccessListener2 != null) {
                hSuccessListener2.invoke(Boxing.boxInt(19), "");
            }
        }
        catch (final Exception it) {
            final PMediaMCloudLoginRequest request3 = this.request;
            final Function1 hErrorListener = request3.hErrorListener;
            if (hErrorListener != null) {
                hErrorListener.invoke(new PSCloudError(new Throwable(it.getLocalizedMessage()), 26, it.getLocalizedMessage()));
            }
        }
        return Unit.INSTANCE;
    }
}
