/*
 * Wraps a one-argument handler as a Kotlin lambda that takes a cloud error and tells the handler
 * the call ended, without handing the error on.
 */
package app.remote;

import com.dorvobex.purplesdk.sdkmodels.PSCloudError;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CloudErrorHandler extends Lambda implements Function1 {
    public final Function1 handler;

    public CloudErrorHandler(Function1 function1) {
        super(1);
        this.handler = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        PSCloudError pSCloudError = (PSCloudError) obj;
        // Throws if the error is null; this is the only check invoke makes.
        Intrinsics.checkNotNullParameter(pSCloudError, "it");
        // The handler receives null here, whatever error arrived.
        this.handler.invoke(null);
        return Unit.INSTANCE;
    }
}
