/*
 * Forwards each Retrofit response from a flow to a ResultCallback without parsing it. A present
 * body is read into a string and passed to onSdkResponse. Otherwise the error body is converted by
 * toApiException and passed to onSdkError. The body that was used is closed on every path, and any
 * failure is thrown out of emit unchanged. A response with neither body produces no callback.
 */
package app.remote;

import com.dorvobex.purplesdk.sdkexts.PSAPIExtKt;

import callback.ResultCallback;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import okhttp3.ResponseBody;

import retrofit2.Response;

import kotlin.io.CloseableKt;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class SdkResponseCollector implements FlowCollector {
    public final ResultCallback callback;

    public SdkResponseCollector(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Object emit(
            Object value,
            Continuation $completion) {
        try {
            Response response = (Response) value;
            ResponseBody body = (ResponseBody) response.body();
            if (body != null) {
                ResultCallback callback = this.callback;
                // The body is closed whether or not reading it fails.
                try {
                    // The body is read fully before the callback runs, so if the read fails,
                    // onSdkResponse is not called at all and the IOException propagates after the
                    // body is closed.
                    callback.onSdkResponse(body.string());
                    Unit result = Unit.INSTANCE;
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        CloseableKt.closeFinally(body, e);
                    }
                }
                CloseableKt.closeFinally(body, null);
            } else {
                ResultCallback callback = this.callback;
                ResponseBody errorBody = response.errorBody();
                if (errorBody != null) {
                    try {
                        Intrinsics.checkNotNull(errorBody);
                        callback.onSdkError(PSAPIExtKt.toApiException(errorBody));
                        Unit result = Unit.INSTANCE;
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
            // emit never suspends, so the flow proceeds to its next value only after the callback
            // has returned.
            return Unit.INSTANCE;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast is unchecked, so the original Throwable is thrown as it is; the return type
        // only lets callers write throw.
        throw (T) thrown;
    }
}
