/*
 * Collects one Retrofit response and reports it to an SdkCallback2. A success body is read fully
 * as text and passed on as is, and an error body is converted through toApiException. A local flag
 * tracks whether either branch reached the callback. When both bodies are null, a fixed "Null
 * response from API" error is sent instead. Each body is closed once, and any throwable leaves
 * emit unchanged after the close.
 */
package app.remote;

import callback.SdkCallback2;

import com.dorvobex.purplesdk.sdkexts.PSAPIExtKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

import okhttp3.ResponseBody;

import retrofit2.Response;

public final class StringResponseCollector2 implements FlowCollector {
    public final SdkCallback2 callback;

    public StringResponseCollector2(CoroutineScope scope, SdkCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        try {
            Response response = (Response) value;
            ResponseBody responseBody = (ResponseBody) response.body();
            Unit result = null;
            if (responseBody != null) {
                try {
                    // Reads the entire body into memory before the callback runs. An empty body
                    // yields an empty string, which still counts as a response.
                    this.callback.onSdkResponse(responseBody.string());
                    result = Unit.INSTANCE;
                } catch (Throwable t) {
                    try {
                        throw t;
                    } finally {
                        // Closing with the cause attaches any close error to the throwable from
                        // reading or from the callback, which then propagates and skips the flag
                        // check.
                        CloseableKt.closeFinally(responseBody, t);
                    }
                }
                CloseableKt.closeFinally(responseBody, null);
            } else {
                ResponseBody errorBody = response.errorBody();
                if (errorBody != null) {
                    try {
                        this.callback.onSdkError(PSAPIExtKt.toApiException(errorBody));
                        // Marked only after onSdkError returns. A throwing converter or callback
                        // leaves emit after the close, so the fallback does not also fire.
                        result = Unit.INSTANCE;
                    } catch (Throwable t) {
                        try {
                            throw t;
                        } finally {
                            CloseableKt.closeFinally(errorBody, t);
                        }
                    }
                    CloseableKt.closeFinally(errorBody, null);
                }
            }
            // Trace: body() null and errorBody() null leaves result null, giving one fixed-message
            // error. Every other normally-returning path has already called the callback exactly
            // once.
            if (result == null) {
                this.callback.onSdkError(new Throwable("Null response from API"));
            }
            return Unit.INSTANCE;
        } catch (Throwable undeclared) {
            // Any throwable, checked included, is rethrown as it was.
            throw rethrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
