/*
 * Hands the raw byte stream of a Retrofit response body to an SdkCallback and closes it once the
 * callback returns or throws. A null body, which Retrofit gives for non-2xx responses, is reported
 * as an error with a fixed message. The error body is never read.
 */
package app.remote;

import callback.SdkCallback;

import java.io.InputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

import okhttp3.ResponseBody;

import retrofit2.Response;

public final class InputStreamResponseCollector implements FlowCollector {
    public final SdkCallback callback;

    public InputStreamResponseCollector(CoroutineScope scope, SdkCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        ResponseBody responseBody = (ResponseBody) ((Response) value).body();
        Unit result = null;
        if (responseBody != null) {
            InputStream stream = responseBody.byteStream();
            try {
                // The stream is closed as soon as this call ends, so the callback must finish
                // reading before it returns and must not keep the stream.
                this.callback.onSdkResponseInInputStream(stream);
                result = Unit.INSTANCE;
            } catch (Throwable t) {
                try {
                    throw t;
                } finally {
                    // Closing with the cause attaches any close error to it. The callback's
                    // throwable then propagates out of emit.
                    CloseableKt.closeFinally(stream, t);
                }
            }
            CloseableKt.closeFinally(stream, null);
        }
        // result is null only when body() was null. A throwing callback propagates out of emit
        // instead of reaching this check.
        if (result == null) {
            this.callback.onSdkError(new Throwable("Null response from API"));
        }
        return Unit.INSTANCE;
    }
}
