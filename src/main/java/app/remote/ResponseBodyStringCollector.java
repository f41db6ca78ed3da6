/*
 * Reports each Retrofit response from a flow to an SdkCallback2. A successful body's full text
 * goes to onSdkResponse. An error body becomes an exception through PSAPIExtKt.toApiException and
 * goes to onSdkError. A response with neither body produces a "Null response from API" error.
 * Bodies are closed on every path, including when reading or the callback throws.
 */
package app.remote;

import com.dorvobex.purplesdk.sdkexts.PSAPIExtKt;

import callback.SdkCallback2;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

import okhttp3.ResponseBody;

import retrofit2.Response;

import kotlin.io.CloseableKt;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ResponseBodyStringCollector implements FlowCollector {
    public final SdkCallback2 callback;

    public ResponseBodyStringCollector(CoroutineScope coroutineScope, SdkCallback2 sdkCallback2) {
        this.callback = sdkCallback2;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public Object emit(Object obj, Continuation continuation) {
        try {
            Response response = (Response) obj;
            // Null until a branch handles the response, so the final check fires only when body
            // and errorBody are both null.
            Unit unit = null;
            ResponseBody responseBody = (ResponseBody) response.body();
            if (responseBody != null) {
                SdkCallback2 sdkCallback2 = this.callback;
                ResponseBody responseBody2 = responseBody;
                Throwable th = null;
                try {
                    // string() reads the whole body into memory and can throw an IOException,
                    // which reaches the caller through sneakyThrow.
                    sdkCallback2.onSdkResponse(responseBody.string());
                    unit = Unit.INSTANCE;
                } catch (Throwable th2) {
                    th = th2;
                    // Recorded so that closeFinally adds any close failure to this throwable as
                    // suppressed.
                    throw th2;
                } finally {
                    CloseableKt.closeFinally(responseBody2, th);
                }
            } else {
                SdkCallback2 sdkCallback22 = this.callback;
                // Unsuccessful Retrofit responses carry their payload here instead of in body().
                ResponseBody errorBody = response.errorBody();
                if (errorBody != null) {
                    ResponseBody responseBody3 = errorBody;
                    Throwable th3 = null;
                    try {
                        // Restates non-null for the Kotlin extension; the if above has already
                        // checked it.
                        Intrinsics.checkNotNull(responseBody3);
                        sdkCallback22.onSdkError(PSAPIExtKt.toApiException(responseBody3));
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
