/*
 * Routes each Retrofit response from a flow to a ResultCallback. The text of a successful body
 * goes to onSdkResponse. An error body, converted by PSAPIExtKt.toApiException, goes to
 * onSdkError. A response with no body of either kind goes to onSdkError as "Null response from
 * API". Bodies are closed on every path, and a close failure is suppressed into any earlier one.
 */
package app.remote;

import com.dorvobex.purplesdk.sdkexts.PSAPIExtKt;

import callback.ResultCallback;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

import okhttp3.ResponseBody;

import retrofit2.Response;

import kotlin.io.CloseableKt;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ResultStringResponseCollector implements FlowCollector {
    public final ResultCallback callback;

    public ResultStringResponseCollector(CoroutineScope coroutineScope, ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public Object emit(Object obj, Continuation continuation) {
        try {
            Response response = (Response) obj;
            ResponseBody responseBody = (ResponseBody) response.body();
            // Stays null only when neither branch ran, that is, when body and errorBody are both
            // null. A thrown exception skips the final check entirely.
            Unit unit = null;
            if (responseBody != null) {
                ResultCallback resultCallback = this.callback;
                Throwable th = null;
                try {
                    // An IOException from string() propagates out of emit through sneakyThrow,
                    // after the body is closed.
                    resultCallback.onSdkResponse(responseBody.string());
                    unit = Unit.INSTANCE;
                } catch (Throwable th2) {
                    th = th2;
                    throw th2;
                } finally {
                    CloseableKt.closeFinally(responseBody, th);
                }
            } else {
                ResultCallback resultCallback2 = this.callback;
                // For unsuccessful responses Retrofit leaves body() null and exposes the payload
                // here.
                ResponseBody errorBody = response.errorBody();
                if (errorBody != null) {
                    Throwable th3 = null;
                    try {
                        // Restates non-null for the Kotlin extension call; the if above already
                        // guarantees it.
                        Intrinsics.checkNotNull(errorBody);
                        resultCallback2.onSdkError(PSAPIExtKt.toApiException(errorBody));
                        unit = Unit.INSTANCE;
                    } catch (Throwable th4) {
                        th3 = th4;
                        throw th4;
                    } finally {
                        CloseableKt.closeFinally(errorBody, th3);
                    }
                }
            }
            if (unit == null) {
                this.callback.onSdkError(new Throwable("Null response from API"));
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
