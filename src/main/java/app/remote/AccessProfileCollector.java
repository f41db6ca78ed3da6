/*
 * Turns one Retrofit response emitted by a flow into a callback outcome. A successful body is read
 * as a string, parsed by Gson into an AccessProfileModel and passed to onSdkResponse. A failed
 * call's error body is converted by toApiException and passed to onSdkError. Each body is closed
 * after use on both the normal and the failing path, and any throwable that escapes is passed out
 * through rethrow unchanged.
 */
package app.remote;

import com.google.gson.Gson;
import com.dorvobex.purplesdk.sdkexts.PSAPIExtKt;
import com.dorvobex.purplesdk.sdkmodels.AccessProfileModel;

import java.io.Closeable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import okhttp3.ResponseBody;

import retrofit2.Response;

public final class AccessProfileCollector implements FlowCollector {

    public final callback.ResultCallback callback;

    public AccessProfileCollector(callback.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        try {
            // Retrofit leaves body() null when the call did not succeed, so that case falls
            // through to the error body; if both are null, neither callback runs.
            ResponseBody body = (ResponseBody) ((Response) obj).body();
            if (body != null) {
                callback.ResultCallback callback = this.callback;
                Closeable closeable = (Closeable) body;
                try {
                    String json = ((ResponseBody) closeable).string();
                    try {
                        // Only a parse failure or an exception thrown by onSdkResponse is caught
                        // here, and its message becomes a new Throwable; a failure while reading
                        // the string goes to the outer handler and out of emit.
                        callback.onSdkResponse((AccessProfileModel) new Gson().fromJson(json, AccessProfileModel.class));
                    } catch (Exception e) {
                        e.getLocalizedMessage();
                        callback.onSdkError(new Throwable(e.getLocalizedMessage()));
                    }
                } catch (Throwable th) {
                    try {
                        throw th;
                    } catch (Throwable th2) {
                        // This catch, close, rethrow shape follows Kotlin's use: closeFinally
                        // closes the body, and if closing fails after an earlier error, that
                        // failure is attached to the error instead of replacing it.
                        kotlin.io.CloseableKt.closeFinally(closeable, th);
                        throw th2;
                    }
                }
                kotlin.io.CloseableKt.closeFinally(closeable, null);
            } else {
                callback.ResultCallback callback2 = this.callback;
                ResponseBody errorBody = ((Response) obj).errorBody();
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
        // T is erased, so the cast does nothing at run time and the original throwable leaves as
        // it was; the RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
