/*
 * Collects one Retrofit response from a flow and reports it to a ResultCallback. A success body is
 * read as a JSON array of CustomCategoryResponseModel and delivered as a List. An error body is
 * turned into an API exception by toApiException and delivered through onSdkError. Each body that
 * is opened is closed exactly once, whether handling finishes or throws, and any throwable then
 * leaves emit unchanged.
 */
package app.remote;

import callback.ResultCallback;

import com.google.gson.Gson;
import com.dorvobex.purplesdk.sdkexts.PSAPIExtKt;
import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.CustomCategoryResponseModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowCollector;

import okhttp3.ResponseBody;

import retrofit2.Response;

public final class CustomCategoryCollector implements FlowCollector {
    public final ResultCallback callback;

    public CustomCategoryCollector(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        try {
            Response response = (Response) value;
            ResponseBody responseBody = (ResponseBody) response.body();
            if (responseBody != null) {
                try {
                    String json = responseBody.string();
                    // Gson returns null for empty text, so the check below then throws
                    // NullPointerException. Nothing here catches that, so it is rethrown out of
                    // emit after the body is closed. A body of [] instead yields an empty list for
                    // onSdkResponse.
                    Object categories = new Gson().fromJson(json, CustomCategoryResponseModel[].class);
                    Intrinsics.checkNotNullExpressionValue(categories, "fromJson(...)");
                    this.callback.onSdkResponse(kotlin.collections.ArraysKt.toList((Object[]) categories));
                } catch (Throwable t) {
                    try {
                        // On failure the body is closed with the cause, so an error raised by
                        // close is attached to it rather than replacing it. The original throwable
                        // then propagates, and the success-path close below is skipped.
                        throw t;
                    } finally {
                        CloseableKt.closeFinally(responseBody, t);
                    }
                }
                // Reached only when parsing and the callback both returned normally. Closing with
                // no cause lets any close error propagate as is.
                CloseableKt.closeFinally(responseBody, null);
            } else {
                ResponseBody errorBody = response.errorBody();
                // When both body() and errorBody() are null, neither callback method is called and
                // emit just returns.
                if (errorBody != null) {
                    try {
                        this.callback.onSdkError(PSAPIExtKt.toApiException(errorBody));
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
            return Unit.INSTANCE;
        } catch (Throwable undeclared) {
            // Any throwable, checked or not, leaves emit as it was thrown, already after its body
            // was closed.
            throw rethrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
