/*
 * Sends a response body to the ResultCallback as its full string, or, when there is no body, sends
 * the exception that toApiException builds from the error body. Both kinds of body are closed
 * after they are read, whether or not reading succeeded. Nothing is reported when both bodies are
 * null. Errors raised while reading or inside the callback close the body and propagate from emit
 * through rethrowUnchecked.
 */
package app.remote;

import callback.ResultCallback;
import kotlin.io.CloseableKt;
import kotlin.Unit;

import com.dorvobex.purplesdk.sdkexts.PSAPIExtKt;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import okhttp3.ResponseBody;

import retrofit2.Response;

public final class SimpleResponseCollector implements FlowCollector {
    public final ResultCallback callback;

    public SimpleResponseCollector(ResultCallback resultCallback) {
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
                    // string() consumes the body, so it is read once here before closeFinally
                    // closes it.
                    String string = responseBody.string();
                    resultCallback.onSdkResponse(string);
                } catch (Throwable th) {
                    // If closing fails while th is already in flight, closeFinally attaches that
                    // failure to th as suppressed rather than replacing it.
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
        // The call site infers RuntimeException for T, so this compiles without a throws clause
        // and rethrows the original object.
        throw (T) thrown;
    }
}
