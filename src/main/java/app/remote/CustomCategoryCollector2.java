/*
 * Turns one Retrofit response from a flow into a callback outcome for a custom-category endpoint.
 * A successful body is parsed by Gson into one CustomCategoryResponseModel and passed to
 * onSdkResponse. An unsuccessful call's error body is converted by toApiException and sent to
 * onSdkError. Each body is closed on both normal and failing exits, and escaping throwables leave
 * emit unchanged through rethrow.
 */
package app.remote;

import com.google.gson.Gson;
import com.dorvobex.purplesdk.sdkexts.PSAPIExtKt;
import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.CustomCategoryResponseModel;

import java.io.Closeable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import okhttp3.ResponseBody;

import retrofit2.Response;

public final class CustomCategoryCollector2 implements FlowCollector {

    public final callback.ResultCallback callback;

    public CustomCategoryCollector2(callback.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        try {
            ResponseBody body = (ResponseBody) ((Response) value).body();
            if (body != null) {
                callback.ResultCallback callback = this.callback;
                Closeable closeable = (Closeable) body;
                try {
                    // string() reads the whole body into memory before parsing. A read or parse
                    // failure is not caught here, so it closes the body and leaves emit instead of
                    // reaching onSdkError.
                    callback.onSdkResponse((CustomCategoryResponseModel) new Gson().fromJson(((ResponseBody) closeable).string(), CustomCategoryResponseModel.class));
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
                ResponseBody errorBody = ((Response) value).errorBody();
                // A failed response with a null error body ends the call with Unit and no
                // callback.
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
        // Erasure makes this cast a no-op, so the original throwable propagates as is.
        throw (T) thrown;
    }
}
