/*
 * Turns each emitted Retrofit Response into either a parsed history list or an API error for a
 * ResultCallback. A successful body is read as text, parsed by Gson into an array of
 * HistoryAPIResponseModel using HistoryDeserializer, and delivered as a List; otherwise the error
 * body is converted by toApiException. Each body is closed once handled, and any failure,
 * including IO or parse errors, leaves emit as an unchecked rethrow.
 */
package app.remote;

import callback.ResultCallback;

import com.google.gson.GsonBuilder;
import com.dorvobex.purplesdk.sdkexts.PSAPIExtKt;
import com.dorvobex.purplesdk.sdkmodels.HistoryAPIResponseModel;
import com.dorvobex.purplesdk.sdkretrofit.deserilizer.HistoryDeserializer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowCollector;

import okhttp3.ResponseBody;

import retrofit2.Response;

// Collects a watch-history response and forwards it (and errors) to the SDK.
public final class HistoryResponseCollector2 implements FlowCollector {
    public final ResultCallback callback;

    public HistoryResponseCollector2(ResultCallback params) {
        callback = params;
    }

    @Override
    public Object emit(Object val, Continuation continuation) {
        try {
            Response response = (Response) val;
            // Retrofit gives a non-null body only for successful responses; an error status leaves
            // it null and fills errorBody instead.
            ResponseBody body = (ResponseBody) response.body();
            if (body != null) {
                ResultCallback callback = this.callback;
                try {
                    String string = body.string();
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    // The deserializer is registered for the element type, so Gson applies it to
                    // each array entry.
                    gsonBuilder.registerTypeAdapter(HistoryAPIResponseModel.class, new HistoryDeserializer());
                    Object json = gsonBuilder.create().fromJson(string, HistoryAPIResponseModel[].class);
                    Intrinsics.checkNotNullExpressionValue(json, "fromJson(...)");
                    // Example: a JSON array of three objects becomes a three-element List.
                    callback.onSdkResponse(kotlin.collections.ArraysKt.toList((Object[]) json));
                    Unit unit = Unit.INSTANCE;
                } catch (Throwable cause) {
                    try {
                        // Rethrowing inside a nested try lets closeFinally close the body while
                        // attaching any close failure to the original cause as suppressed, then
                        // the original cause propagates.
                        throw cause;
                    } catch (Throwable rethrown) {
                        CloseableKt.closeFinally(body, cause);
                        throw rethrown;
                    }
                }
                CloseableKt.closeFinally(body, null);
            } else {
                ResultCallback callback = this.callback;
                ResponseBody errorBody = response.errorBody();
                // With both bodies null, no callback method is called for this response.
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
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    // Rethrows checked exceptions from reading the body without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
