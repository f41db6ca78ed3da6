/*
 * Coroutine body that passes the last path segment of a captured Uri to a captured one-argument
 * callback, finishing in a single step without suspending.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import android.net.Uri;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class InvokeWithLastPathSegmentCoroutine extends SuspendLambda implements Function2 {
    public final Function1 callback;
    public final Uri uri;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InvokeWithLastPathSegmentCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // getLastPathSegment returns null when the Uri has no path segments, so the callback must
        // accept null. A path such as /items/42 yields "42".
        this.callback.invoke(this.uri.getLastPathSegment());
        return Unit.INSTANCE;
    }

    /**
     * Arity 2 matches the scope receiver plus the continuation that invoke takes.
     */
    public InvokeWithLastPathSegmentCoroutine(Function1 function1, Uri uri, Continuation continuation) {
        super(2, continuation);
        this.callback = function1;
        this.uri = uri;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InvokeWithLastPathSegmentCoroutine(this.callback, this.uri, continuation);
    }
}
