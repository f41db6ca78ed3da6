package app.remote;

import kotlin.jvm.functions.Function1;

/**
 * Passes a non-null response string straight to the callback.
 */
public final class StringResponseForwarder extends yp.n0_2 implements Function1 {
    public final callbacks.SdkCallback2 callback;

    public StringResponseForwarder(callbacks.SdkCallback2 callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        String response = (String) obj;
        yp.l0_2.p(response, "response");
        this.callback.onSdkResponse(response);
        return xo.y2_2.a;
    }
}
