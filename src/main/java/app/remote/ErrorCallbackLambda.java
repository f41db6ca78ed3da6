/*
 * One-argument function that checks its error argument is not null, then calls the wrapped
 * callback with null in place of the error and returns Unit.
 */
package app.remote;

import com.dorvobex.purplesdk.sdkmodels.PSCloudError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorCallbackLambda extends Lambda implements Function1 {
    public final Function1 callback;

    public ErrorCallbackLambda(Function1 callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object value) {
        // A null argument throws here, before the callback is reached.
        Intrinsics.checkNotNullParameter((PSCloudError) value, "it");
        callback.invoke(null);
        return Unit.INSTANCE;
    }
}
