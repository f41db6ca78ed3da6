/*
 * Receives Retrofit responses from a flow and hands each one to a ResultCallback. When the
 * response has a body, its text is parsed by Gson into a BulkDeleteAPIResponseModel and passed to
 * onSdkResponse. When it has no body, the error body is turned into an exception by toApiException
 * and passed to onSdkError. The body that was used is closed afterwards, even when reading,
 * parsing or the callback throws. Any such failure leaves emit unchanged.
 */
package app.remote;

import com.google.gson.Gson;
import com.dorvobex.purplesdk.sdkexts.PSAPIExtKt;
import com.dorvobex.purplesdk.sdkmodels.BulkDeleteAPIResponseModel;

import callback.ResultCallback;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import okhttp3.ResponseBody;

import retrofit2.Response;

import kotlin.io.CloseableKt;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

/**
 * Implements FlowCollector without type arguments, so emit receives Object and casts it; a value
 * that is not a Response fails the cast and is rethrown.
 */
public final class BulkDeleteResponseCollector implements FlowCollector {
    public final ResultCallback callback;

    public BulkDeleteResponseCollector(ResultCallback callback) {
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
                    // Reads and decodes the whole body at once; an IOException here skips the
                    // callback and is rethrown after the body is closed.
                    String json = body.string();
                    Object parsed = new Gson().fromJson(json, BulkDeleteAPIResponseModel.class);
                    // If Gson yields null, this check throws rather than passing null on, and the
                    // body is still closed.
                    Intrinsics.checkNotNullExpressionValue(parsed, "fromJson(...)");
                    callback.onSdkResponse((BulkDeleteAPIResponseModel) parsed);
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
                // When both bodies are null, neither callback method is called and emit simply
                // returns.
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
