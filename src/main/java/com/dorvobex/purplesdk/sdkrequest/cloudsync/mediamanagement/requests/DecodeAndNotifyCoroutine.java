/*
 * Decodes a captured string on a coroutine and reports the outcome through the listeners of a
 * PMediaMCloudLoginRequest. A decoded value goes to the success listener with code 17. A null
 * input or a null decode result sends code 17 with an empty string instead. Any exception raised
 * while decoding or inside the success listener becomes a PSCloudError with code 26 and the
 * exception's localized message, and that error goes to the error listener.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import codec.StringDecoder;

import com.dorvobex.purplesdk.sdkmodels.PSCloudError;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class DecodeAndNotifyCoroutine extends SuspendLambda implements Function2 {
    public final String encodedValue;
    public final PMediaMCloudLoginRequest request;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DecodeAndNotifyCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String decodeWithFallback;
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        try {
            String str = this.encodedValue;
            if (str != null && (decodeWithFallback = StringDecoder.decodeWithFallback(str)) != null) {
                PMediaMCloudLoginRequest pMediaMCloudLoginRequest = this.request;
                Function2 function2 = pMediaMCloudLoginRequest.hSuccessListener;
                // unit stays null when no success listener is set. The code then falls through to
                // the empty-string branch, which also finds no listener and does nothing.
                Unit unit = null;
                if (function2 != null) {
                    function2.invoke(Boxing.boxInt(17), decodeWithFallback);
                    unit = Unit.INSTANCE;
                }
                if (unit != null) {
                    return Unit.INSTANCE;
                }
            }
            // This is reached when encodedValue is null, when decoding yields null, or when the
            // listener was missing. For example, a null input produces the call (17, "").
            Function2 function22 = this.request.hSuccessListener;
            if (function22 != null) {
                function22.invoke(Boxing.boxInt(17), "");
                Unit unit2 = Unit.INSTANCE;
            }
        } catch (Exception e) {
            Function1 function1 = this.request.hErrorListener;
            if (function1 != null) {
                function1.invoke(new PSCloudError(new Throwable(e.getLocalizedMessage()), 26, e.getLocalizedMessage()));
            }
        }
        return Unit.INSTANCE;
    }

    public DecodeAndNotifyCoroutine(String str, PMediaMCloudLoginRequest pMediaMCloudLoginRequest, Continuation continuation) {
        super(2, continuation);
        this.encodedValue = str;
        this.request = pMediaMCloudLoginRequest;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DecodeAndNotifyCoroutine(this.encodedValue, this.request, continuation);
    }
}
