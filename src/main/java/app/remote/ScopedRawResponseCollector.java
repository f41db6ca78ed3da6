/*
 * Relays each Retrofit response emitted by a flow to an SdkCallback2. A present body is passed to
 * onSdkResponse as raw text. Otherwise the error body is turned into an exception by
 * toApiException and passed to onSdkError. The local result records whether either path reached
 * the callback; if neither did, a "Null response from API" error is reported instead. Bodies are
 * closed on every path, and failures are rethrown from emit unchanged.
 */
package app.remote;

import com.dorvobex.purplesdk.sdkexts.PSAPIExtKt;

import callback.SdkCallback2;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

import okhttp3.ResponseBody;

import retrofit2.Response;

import kotlin.io.CloseableKt;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ScopedRawResponseCollector implements FlowCollector {
    public final SdkCallback2 callback;

    public ScopedRawResponseCollector(CoroutineScope scope, SdkCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public final Object emit(
            Object value,
            Continuation $completion) {
        try {
            Response response = (Response) value;
            ResponseBody body = (ResponseBody) response.body();
            // Set only after a callback call returns, so it stays null exactly when the response
            // carried neither body.
            Unit result = null;
            if (body != null) {
                SdkCallback2 callback = this.callback;
                // The body is closed whether or not reading it fails.
                try {
                    // If string() or the callback throws, result stays null, but the exception is
                    // rethrown, so the null check below never reports it.
                    callback.onSdkResponse(body.string());
                    result = Unit.INSTANCE;
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        CloseableKt.closeFinally(body, e);
                    }
                }
                // Reached only when the try completed, since the catch always rethrows.
                CloseableKt.closeFinally(body, null);
            } else {
                SdkCallback2 callback = this.callback;
                ResponseBody errorBody = response.errorBody();
                if (errorBody != null) {
                    try {
                        Intrinsics.checkNotNull(errorBody);
                        callback.onSdkError(PSAPIExtKt.toApiException(errorBody));
                        result = Unit.INSTANCE;
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            CloseableKt.closeFinally(errorBody, e);
                        }
                    }
                    CloseableKt.closeFinally(errorBody, null);
                }
            }
            // Example: a response whose body() and errorBody() both return null skips both
            // branches and reaches here with result still null.
            if (result == null) {
                this.callback.onSdkError(new Throwable("Null response from API"));
            }
            return Unit.INSTANCE;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
