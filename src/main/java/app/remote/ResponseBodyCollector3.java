/*
 * Passes a response body to the ResultCallback as a raw string, or turns the error body into an
 * exception with toApiException when there is no body. Each body used is closed once it has been
 * read, on success and on failure. If both bodies are null, the callback is not called. A
 * throwable from reading or from the callback closes the body first and then leaves emit unchanged
 * through rethrowUnchecked.
 */
package app.remote;

import callback.ResultCallback;
import kotlin.io.CloseableKt;
import kotlin.Unit;

import com.dorvobex.purplesdk.sdkexts.PSAPIExtKt;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

import okhttp3.ResponseBody;

import retrofit2.Response;

public final class ResponseBodyCollector3 implements FlowCollector {
    public final ResultCallback callback;

    public ResponseBodyCollector3(CoroutineScope coroutineScope, ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public Object emit(Object obj, Continuation continuation) {
        try {
            Response response = (Response) obj;
            ResponseBody responseBody = (ResponseBody) response.body();
            if (responseBody != null) {
                ResultCallback resultCallback = this.callback;
                try {
                    // string() reads the whole body into memory and consumes it, so the body is
                    // read here only once and then closed.
                    String string = responseBody.string();
                    resultCallback.onSdkResponse(string);
                } catch (Throwable th) {
                    // closeFinally closes the body and adds any failure of close itself to th as
                    // suppressed, so th is still what propagates.
                    CloseableKt.closeFinally(responseBody, th);
                    throw th;
                }
                CloseableKt.closeFinally(responseBody, null);
            } else {
                ResultCallback resultCallback2 = this.callback;
                ResponseBody responseBody2 = response.errorBody();
                if (responseBody2 != null) {
                    try {
                        resultCallback2.onSdkError(PSAPIExtKt.toApiException(responseBody2));
                    } catch (Throwable th) {
                        CloseableKt.closeFinally(responseBody2, th);
                        throw th;
                    }
                    CloseableKt.closeFinally(responseBody2, null);
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions from reading the body without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // RuntimeException is inferred for T where this is called, which lets the unchecked cast
        // compile and rethrow the original throwable as it is.
        throw (T) thrown;
    }
}
