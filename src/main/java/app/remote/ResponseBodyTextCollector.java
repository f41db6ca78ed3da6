/*
 * Passes the text of each Retrofit response body from a flow to SdkCallback.onSdkResponse, or null
 * when the response has no body, and then closes the body. The error body is not read, so an
 * unsuccessful response reaches the callback as a null response, not as an error.
 */
package app.remote;

import java.io.Closeable;

import callback.SdkCallback;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import okhttp3.ResponseBody;

import retrofit2.Response;

import kotlin.io.CloseableKt;

import kotlin.Unit;

public final class ResponseBodyTextCollector implements FlowCollector {
    public final SdkCallback callback;

    public ResponseBodyTextCollector(SdkCallback sdkCallback) {
        this.callback = sdkCallback;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public Object emit(Object obj, Continuation continuation) {
        try {
            Throwable th = null;
            // This may be null. closeFinally does nothing for a null receiver, so no separate
            // check is needed before closing.
            Closeable closeable = (Closeable) ((Response) obj).body();
            SdkCallback sdkCallback = this.callback;
            try {
                try {
                    ResponseBody responseBody = (ResponseBody) closeable;
                    sdkCallback.onSdkResponse(responseBody != null ? responseBody.string() : null);
                    // Returning inside the try still runs the finally, so the body is closed after
                    // the callback has returned.
                    return Unit.INSTANCE;
                } catch (Throwable th2) {
                    th = th2;
                    throw th2;
                }
            } finally {
                CloseableKt.closeFinally(closeable, th);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // lets the IOException of ResponseBody.string() leave emit, which declares no checked exceptions
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
