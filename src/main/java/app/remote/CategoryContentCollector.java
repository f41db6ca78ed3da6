/*
 * Turns one Retrofit response from a flow into a callback outcome for a list endpoint. The
 * successful body is parsed by Gson as a CategoryContentResponse array, converted to a List and
 * passed to onSdkResponse, while an unsuccessful call's error body goes through toApiException to
 * onSdkError. Bodies are closed on every exit, and throwables that escape leave emit unchanged.
 */
package app.remote;

import com.google.gson.Gson;
import com.dorvobex.purplesdk.sdkexts.PSAPIExtKt;
import com.dorvobex.purplesdk.sdkmodels.CategoryContentResponse;

import java.io.Closeable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import okhttp3.ResponseBody;

import retrofit2.Response;

public final class CategoryContentCollector implements FlowCollector {

    public final callback.ResultCallback callback;

    public CategoryContentCollector(callback.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        try {
            ResponseBody body = (ResponseBody) ((Response) obj).body();
            if (body != null) {
                callback.ResultCallback callback = this.callback;
                Closeable closeable = (Closeable) body;
                try {
                    // No parse error is caught here: a malformed body throws, the body is still
                    // closed, and the exception leaves emit through rethrow instead of reaching
                    // onSdkError.
                    callback.onSdkResponse(kotlin.collections.ArraysKt.toList((CategoryContentResponse[]) new Gson().fromJson(((ResponseBody) closeable).string(), CategoryContentResponse[].class)));
                } catch (Throwable th) {
                    try {
                        throw th;
                    } catch (Throwable th2) {
                        kotlin.io.CloseableKt.closeFinally(closeable, th);
                        throw th2;
                    }
                }
                kotlin.io.CloseableKt.closeFinally(closeable, null);
            } else {
                callback.ResultCallback callback2 = this.callback;
                ResponseBody errorBody = ((Response) obj).errorBody();
                // When both the body and the error body are null, emit returns Unit without
                // calling either callback.
                if (errorBody != null) {
                    Closeable closeable2 = (Closeable) errorBody;
                    try {
                        callback2.onSdkError(PSAPIExtKt.toApiException((ResponseBody) closeable2));
                    } catch (Throwable th3) {
                        try {
                            throw th3;
                        } catch (Throwable th4) {
                            kotlin.io.CloseableKt.closeFinally(closeable2, th3);
                            throw th4;
                        }
                    }
                    kotlin.io.CloseableKt.closeFinally(closeable2, null);
                }
            }
            return kotlin.Unit.INSTANCE;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Lets checked exceptions pass through emit, which declares none
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so a checked exception reaches the caller exactly as it
        // was thrown.
        throw (T) thrown;
    }
}
