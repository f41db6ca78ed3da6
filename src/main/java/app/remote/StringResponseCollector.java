/*
 * Routes each Retrofit response from a flow to a ResultCallback. The text of a successful body
 * goes to onSdkResponse. An error body, turned into an exception by PSAPIExtKt.toApiException,
 * goes to onSdkError. A response with neither body ends in onSdkError with "Null response from
 * API". Each body read is closed, even when reading or the callback fails.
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

public final class StringResponseCollector implements FlowCollector {
    public final ResultCallback callback;

    public StringResponseCollector(CoroutineScope coroutineScope, ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public Object emit(Object obj, Continuation continuation) {
        try {
            Response response = (Response) obj;
            // Stays null only if body and errorBody are both null, which is the case the final
            // check reports.
            Unit unit = null;
            ResponseBody responseBody = (ResponseBody) response.body();
            if (responseBody != null) {
                ResultCallback resultCallback = this.callback;
                ResponseBody responseBody2 = responseBody;
                Throwable th = null;
                try {
                    // The whole body is read into one string. A read IOException propagates
                    // through sneakyThrow after the body is closed.
                    resultCallback.onSdkResponse(responseBody.string());
                    unit = Unit.INSTANCE;
                } catch (Throwable th2) {
                    th = th2;
                    // Kept so that closeFinally can attach a close failure to it as suppressed
                    // instead of masking it.
                    throw th2;
                } finally {
                    CloseableKt.closeFinally(responseBody2, th);
                }
            } else {
                ResultCallback resultCallback2 = this.callback;
                // Retrofit exposes an unsuccessful response's payload here, with body() left null.
                ResponseBody errorBody = response.errorBody();
                if (errorBody != null) {
                    ResponseBody responseBody3 = errorBody;
                    Throwable th3 = null;
                    try {
                        // Restates non-null for the Kotlin extension; the if above already ensures
                        // it.
                        Intrinsics.checkNotNull(responseBody3);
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
