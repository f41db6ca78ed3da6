/*
 * Delivers a Retrofit Response to a ResultCallback as raw text: a success body is read whole with
 * string() and passed to onSdkResponse, while an error body becomes an exception through
 * toApiException and goes to onSdkError. Each branch calls the callback once unless reading or the
 * callback itself throws. Each body is closed after use, and any throwable escapes emit unchecked
 * through sneakyThrow.
 */
package app.remote;

import callback.ResultCallback;

import com.dorvobex.purplesdk.sdkexts.PSAPIExtKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowCollector;

import okhttp3.ResponseBody;

import retrofit2.Response;

// Collects a single response and forwards it (and errors) to the SDK.
public final class RawResponseCollector implements FlowCollector {
    public final ResultCallback callback;

    public RawResponseCollector(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public Object emit(Object val, Continuation continuation) {
        try {
            Response response = (Response) val;
            // Non-null only for a successful status under Retrofit's rules; error statuses fall to
            // the else branch.
            ResponseBody body = (ResponseBody) response.body();
            if (body != null) {
                ResultCallback callback = this.callback;
                try {
                    callback.onSdkResponse(body.string());
                    Unit unit = Unit.INSTANCE;
                } catch (Throwable cause) {
                    try {
                        // The rethrow lets closeFinally close the body with the failure as
                        // context, adding a close error as suppressed, before the original failure
                        // leaves.
                        throw cause;
                    } catch (Throwable rethrown) {
                        CloseableKt.closeFinally(body, cause);
                        throw rethrown;
                    }
                }
                // On the normal path the body is closed with no cause, after the callback has
                // returned.
                CloseableKt.closeFinally(body, null);
            } else {
                ResultCallback callback = this.callback;
                ResponseBody errorBody = response.errorBody();
                // When the error body is also null, the response is reported with empty text.
                if (errorBody != null) {
                    try {
                        Intrinsics.checkNotNull(errorBody);
                        callback.onSdkError(PSAPIExtKt.toApiException(errorBody));
                        Unit unit = Unit.INSTANCE;
                    } catch (Throwable cause) {
                        try {
                            throw cause;
                        } catch (Throwable rethrown) {
                            CloseableKt.closeFinally(errorBody, cause);
                            throw rethrown;
                        }
                    }
                    CloseableKt.closeFinally(errorBody, null);
                } else {
                    callback.onSdkResponse("");
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable failure) {
            // sneakyThrow throws the same object unchanged, so a checked IOException from string()
            // leaves emit without being wrapped.
            throw sneakyThrow(failure);
        }
    }

    // Rethrows checked exceptions from reading the body without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
