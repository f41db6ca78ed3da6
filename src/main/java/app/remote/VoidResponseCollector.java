/*
 * Routes each Retrofit response from a flow to a ResultCallback. A successful body's text goes to
 * onSdkResponse. An error body converted by PSAPIExtKt.toApiException goes to onSdkError. Both
 * bodies are closed after use. When neither body is present, the callback is not called and emit
 * just returns Unit.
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

public final class VoidResponseCollector implements FlowCollector {
    public final ResultCallback callback;

    public VoidResponseCollector(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public Object emit(Object obj, Continuation continuation) {
        try {
            Response response = (Response) obj;
            Unit unit = null;
            // Retrofit leaves this null for unsuccessful responses, which sends them to the
            // errorBody() branch.
            ResponseBody responseBody = (ResponseBody) response.body();
            if (responseBody != null) {
                ResultCallback resultCallback = this.callback;
                ResponseBody responseBody2 = responseBody;
                Throwable th = null;
                try {
                    try {
                        // The inner try records any failure from reading or from the callback, and
                        // the outer finally then closes the body with it.
                        resultCallback.onSdkResponse(responseBody.string());
                        unit = Unit.INSTANCE;
                    } catch (Throwable th2) {
                        th = th2;
                        throw th2;
                    }
                } finally {
                    // closeFinally closes the body and adds a close failure as suppressed when an
                    // earlier throwable was recorded.
                    CloseableKt.closeFinally(responseBody2, th);
                }
            } else {
                ResultCallback resultCallback2 = this.callback;
                ResponseBody errorBody = response.errorBody();
                if (errorBody != null) {
                    ResponseBody responseBody3 = errorBody;
                    Throwable th3 = null;
                    try {
                        Intrinsics.checkNotNull(responseBody3);
                        // The error body is consumed here while still open; the finally closes it
                        // afterwards.
                        resultCallback2.onSdkError(PSAPIExtKt.toApiException(responseBody3));
                        unit = Unit.INSTANCE;
                    } catch (Throwable th4) {
                        th3 = th4;
                        throw th4;
                    } finally {
                        CloseableKt.closeFinally(errorBody, th3);
                    }
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // lets the IOException of ResponseBody.string() leave emit, which declares no checked exceptions
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
