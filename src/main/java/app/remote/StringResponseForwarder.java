/*
 * Function1 that passes a response string to an SdkCallback2's onSdkResponse. A null argument
 * makes checkNotNullParameter throw before the callback runs, and the result is Unit.
 */
package app.remote;

import kotlin.jvm.functions.Function1;

public final class StringResponseForwarder extends kotlin.jvm.internal.Lambda implements Function1 {
    public final callback.SdkCallback2 callback;

    public StringResponseForwarder(callback.SdkCallback2 callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        String response = (String) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
        this.callback.onSdkResponse(response);
        return kotlin.Unit.INSTANCE;
    }
}
