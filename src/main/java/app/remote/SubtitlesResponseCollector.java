/*
 * Parses a successful Retrofit Response as a JSON array of OpenSubtitleItem with a default Gson
 * and hands the result to a ResultCallback as a List; an error body instead becomes an exception
 * via toApiException sent to onSdkError. The response body is closed in either case, and failures
 * such as malformed JSON or an IOException propagate unchecked out of emit.
 */
package app.remote;

import callback.ResultCallback;

import com.google.gson.Gson;
import com.dorvobex.purplesdk.sdkexts.PSAPIExtKt;
import com.dorvobex.purplesdk.sdkmodels.OpenSubtitleItem;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowCollector;

import okhttp3.ResponseBody;

import retrofit2.Response;

// Collects a subtitles response and forwards it (and errors) to the SDK.
public final class SubtitlesResponseCollector implements FlowCollector {
    public final ResultCallback callback;

    public SubtitlesResponseCollector(ResultCallback params) {
        callback = params;
    }

    @Override
    public Object emit(Object val, Continuation continuation) {
        try {
            Response response = (Response) val;
            ResponseBody body = (ResponseBody) response.body();
            if (body != null) {
                ResultCallback callback = this.callback;
                try {
                    String string = body.string();
                    // Example: the text "[]" parses to an empty array and is reported as an empty
                    // list, while a JSON object instead of an array makes fromJson throw a
                    // JsonSyntaxException.
                    Object items = new Gson().fromJson(string, OpenSubtitleItem[].class);
                    // Gson returns null for empty input, and this check then throws instead of
                    // reporting a list.
                    Intrinsics.checkNotNullExpressionValue(items, "fromJson(...)");
                    callback.onSdkResponse(kotlin.collections.ArraysKt.toList((Object[]) items));
                    Unit unit = Unit.INSTANCE;
                } catch (Throwable cause) {
                    try {
                        // The nested rethrow closes the body with the failure attached, so a close
                        // error is added as suppressed rather than hiding the parse failure.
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
                // A null error body leaves the response unreported.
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
