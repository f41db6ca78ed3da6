/*
 * Routes each Retrofit response from a flow to a ResultCallback. A successful body's text goes to
 * onSdkResponse. An error body, converted by PSAPIExtKt.toApiException, goes to onSdkError. Each
 * body is closed afterwards. When both body and errorBody are null, the callback is not called at
 * all and emit simply returns.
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

public final class ResultResponseCollector implements FlowCollector {
    public final ResultCallback callback;

    public ResultResponseCollector(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public Object emit(Object obj, Continuation continuation) {
        try {
            Response response = (Response) obj;
            ResponseBody responseBody = (ResponseBody) response.body();
            if (responseBody != null) {
                ResultCallback resultCallback = this.callback;
                Throwable th = null;
                try {
                    // string() loads the whole body and may throw an IOException. That exception
                    // leaves emit through sneakyThrow once the body is closed.
                    resultCallback.onSdkResponse(responseBody.string());
                } catch (Throwable th2) {
                    th = th2;
                    // Kept so that closeFinally can add a close failure to it as suppressed.
                    throw th2;
                } finally {
                    CloseableKt.closeFinally(responseBody, th);
                }
            } else {
                ResultCallback resultCallback2 = this.callback;
                // Retrofit fills errorBody() for unsuccessful responses, which is exactly when
                // body() is null.
                ResponseBody errorBody = response.errorBody();
                if (errorBody != null) {
                    Throwable th3 = null;
                    try {
                        Intrinsics.checkNotNull(errorBody);
                        resultCallback2.onSdkError(PSAPIExtKt.toApiException(errorBody));
                    } catch (Throwable th4) {
                        th3 = th4;
                        throw th4;
                    } finally {
                        CloseableKt.closeFinally(errorBody, th3);
                    }
                }
            }
            // Unit is returned from every branch, including the one where nothing was reported.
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
