/*
 * Flow collector that gives an SdkCallback2 one outcome per Retrofit response: the body text
 * through onSdkResponse, or an exception built by toApiException from the error body through
 * onSdkError. If the response has neither body, onSdkError receives a Throwable with the message
 * "Null response from API". Bodies are closed whether handling succeeds or throws, and throwables,
 * including an IOException from reading, are rethrown unchanged.
 */
package app.remote;

import callback.SdkCallback2;

import com.dorvobex.purplesdk.sdkexts.PSAPIExtKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

import okhttp3.ResponseBody;

import retrofit2.Response;

public final class ResponseHandlerCollector implements FlowCollector {
    public final SdkCallback2 handler;

    /**
     * The scope is not stored; the collector keeps only its handler.
     */
    public ResponseHandlerCollector(CoroutineScope scope, SdkCallback2 handler) {
        this.handler = handler;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        try {
            Response response = (Response) value;
            ResponseBody body = (ResponseBody) response.body();
            // result stays null only when no body of either kind was present, and that null
            // triggers the fallback error below.
            Unit result;
            if (body != null) {
                SdkCallback2 handler = this.handler;
                try {
                    handler.onSdkResponse(body.string());
                    // If onSdkResponse throws, the body is still closed, the same throwable leaves
                    // emit, and the fallback error is not sent.
                    result = Unit.INSTANCE;
                } catch (Throwable error) {
                    try {
                        // closeFinally closes the body and records any failure while closing as
                        // suppressed on this error before it propagates.
                        throw error;
                    } finally {
                        CloseableKt.closeFinally(body, error);
                    }
                }
                CloseableKt.closeFinally(body, null);
            } else {
                SdkCallback2 handler = this.handler;
                ResponseBody errorBody = response.errorBody();
                if (errorBody != null) {
                    try {
                        Intrinsics.checkNotNull(errorBody);
                        handler.onSdkError(PSAPIExtKt.toApiException(errorBody));
                        result = Unit.INSTANCE;
                    } catch (Throwable error) {
                        try {
                            throw error;
                        } finally {
                            CloseableKt.closeFinally(errorBody, error);
                        }
                    }
                    CloseableKt.closeFinally(errorBody, null);
                } else {
                    result = null;
                }
            }
            if (result == null) {
                this.handler.onSdkError(new Throwable("Null response from API"));
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Lets the checked IOException of body.string() pass without a throws clause.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
