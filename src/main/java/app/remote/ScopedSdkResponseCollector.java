/*
 * Passes each Retrofit response from a flow to a ResultCallback. A present body goes to
 * onSdkResponse as raw text. Otherwise the error body is converted by toApiException and sent to
 * onSdkError. A local result marks whether either branch reached the callback; when neither did, a
 * "Null response from API" Throwable is reported instead. Each used body is closed in every
 * outcome, and failures propagate from emit unchanged.
 */
package app.remote;

import com.dorvobex.purplesdk.sdkexts.PSAPIExtKt;

import callback.ResultCallback;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

import okhttp3.ResponseBody;

import retrofit2.Response;

import kotlin.io.CloseableKt;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ScopedSdkResponseCollector implements FlowCollector {
    public final ResultCallback callback;

    public ScopedSdkResponseCollector(CoroutineScope scope, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Object emit(
            Object value,
            Continuation $completion) {
        try {
            Response response = (Response) value;
            ResponseBody body = (ResponseBody) response.body();
            // Assigned only after a callback call returns, so it remains null exactly when the
            // response had neither body.
            Unit result = null;
            if (body != null) {
                ResultCallback callback = this.callback;
                // The body is closed whether or not reading it fails.
                try {
                    // A failure in string() or in onSdkResponse is rethrown after closing, so it
                    // never reaches the null check below as a missing response.
                    callback.onSdkResponse(body.string());
                    result = Unit.INSTANCE;
                } catch (Throwable e1) {
                    try {
                        throw e1;
                    } finally {
                        CloseableKt.closeFinally(body, e1);
                    }
                }
                // Only runs after the try succeeded, because the catch always rethrows.
                CloseableKt.closeFinally(body, null);
            } else {
                ResultCallback callback = this.callback;
                ResponseBody errorBody = response.errorBody();
                if (errorBody != null) {
                    try {
                        Intrinsics.checkNotNull(errorBody);
                        callback.onSdkError(PSAPIExtKt.toApiException(errorBody));
                        result = Unit.INSTANCE;
                    } catch (Throwable e1) {
                        try {
                            throw e1;
                        } finally {
                            CloseableKt.closeFinally(errorBody, e1);
                        }
                    }
                    CloseableKt.closeFinally(errorBody, null);
                }
            }
            // Example: body() and errorBody() both null means neither branch set result, so this
            // branch sends the "Null response from API" error.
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
