/*
 * Turns one Retrofit response from a flow into a ResultCallback outcome without parsing it. A
 * successful body's text goes to onSdkResponse, and a failed call's error body is converted by
 * toApiException for onSdkError. Both bodies are closed on every exit. unit records whether a
 * callback ran, so a response with no body at all yields a "Null response from API" error.
 * Escaping throwables leave emit through rethrow.
 */
package app.remote;

import com.dorvobex.purplesdk.sdkexts.PSAPIExtKt;

import java.io.Closeable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

import okhttp3.ResponseBody;

import retrofit2.Response;

public final class StringResponseCollector4 implements FlowCollector {
    public final callback.ResultCallback callback;

    /**
     * The scope is accepted but not stored.
     */
    public StringResponseCollector4(CoroutineScope coroutineScope, callback.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        try {
            ResponseBody body = (ResponseBody) ((Response) obj).body();
            kotlin.Unit unit = null;
            if (body != null) {
                callback.ResultCallback callback = this.callback;
                Closeable closeable = (Closeable) body;
                try {
                    // The raw body text is passed on as is; a read failure closes the body and
                    // leaves emit through rethrow.
                    callback.onSdkResponse(((ResponseBody) closeable).string());
                    unit = kotlin.Unit.INSTANCE;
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
                if (errorBody != null) {
                    Closeable closeable2 = (Closeable) errorBody;
                    try {
                        callback2.onSdkError(PSAPIExtKt.toApiException((ResponseBody) closeable2));
                        unit = kotlin.Unit.INSTANCE;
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
            // unit is null only when the body and the error body are both null; a throw from
            // toApiException leaves emit before this check.
            if (unit == null) {
                this.callback.onSdkError(new Throwable("Null response from API"));
            }
            return kotlin.Unit.INSTANCE;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Lets checked exceptions pass through emit, which declares none
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure the throwable is rethrown unchanged, checked or not.
        throw (T) thrown;
    }
}
