/*
 * Takes each Retrofit response emitted by a flow and reports it to a ResultCallback. A present
 * body is read as text, parsed with Gson into a HistoryAPIResponseModel and given to
 * onSdkResponse. Otherwise the error body, if any, is converted by toApiException and given to
 * onSdkError. The body that was used is closed in every outcome, and a failure while reading,
 * parsing, calling back or closing is thrown out of emit as it is.
 */
package app.remote;

import com.google.gson.Gson;
import com.dorvobex.purplesdk.sdkexts.PSAPIExtKt;
import com.dorvobex.purplesdk.sdkmodels.HistoryAPIResponseModel;

import callback.ResultCallback;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import okhttp3.ResponseBody;

import retrofit2.Response;

import kotlin.io.CloseableKt;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryResponseCollector implements FlowCollector {
    public final ResultCallback callback;

    public HistoryResponseCollector(ResultCallback callback) {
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
                    String json = body.string();
                    // Parsing happens inside the try, so a malformed body still gets closed before
                    // the Gson exception propagates.
                    Object parsed = new Gson().fromJson(json, HistoryAPIResponseModel.class);
                    Intrinsics.checkNotNullExpressionValue(parsed, "fromJson(...)");
                    callback.onSdkResponse((HistoryAPIResponseModel) parsed);
                    Unit result = Unit.INSTANCE;
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        // Closes the body, and if closing also fails, attaches that failure to e
                        // as suppressed, so e is what propagates.
                        CloseableKt.closeFinally(body, e);
                    }
                }
                // Only reached when the try finished normally, because the catch above always
                // rethrows.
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
