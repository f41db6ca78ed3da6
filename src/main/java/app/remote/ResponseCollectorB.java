/*
 * Flow collector that sends each Retrofit response to a ResultCallback: body text through
 * onSdkResponse, or, when there is no body, an exception built by toApiException from the error
 * body through onSdkError. A response with neither body produces no callback. Each body that is
 * read is closed whether handling succeeds or throws, and any throwable leaves emit unchanged.
 */
package app.remote;

import callback.ResultCallback;

import com.dorvobex.purplesdk.sdkexts.PSAPIExtKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

import okhttp3.ResponseBody;

import retrofit2.Response;

public final class ResponseCollectorB implements FlowCollector {
    public final ResultCallback handler;

    /**
     * Only the handler is stored; the scope argument is accepted but not kept.
     */
    public ResponseCollectorB(CoroutineScope scope, ResultCallback handler) {
        this.handler = handler;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        try {
            Response response = (Response) value;
            ResponseBody body = (ResponseBody) response.body();
            if (body != null) {
                ResultCallback handler = this.handler;
                try {
                    // The whole body is read into one string before the handler sees it, and the
                    // body is closed only afterwards.
                    handler.onSdkResponse(body.string());
                    Unit unit = Unit.INSTANCE;
                } catch (Throwable error) {
                    try {
                        // The body is closed before the error propagates, and any failure while
                        // closing is added to it as suppressed.
                        throw error;
                    } finally {
                        CloseableKt.closeFinally(body, error);
                    }
                }
                CloseableKt.closeFinally(body, null);
            } else {
                ResultCallback handler = this.handler;
                ResponseBody errorBody = response.errorBody();
                // If the error body is also null, the method falls through and returns Unit with
                // no callback made.
                if (errorBody != null) {
                    try {
                        Intrinsics.checkNotNull(errorBody);
                        handler.onSdkError(PSAPIExtKt.toApiException(errorBody));
                        Unit unit = Unit.INSTANCE;
                    } catch (Throwable error) {
                        try {
                            throw error;
                        } finally {
                            CloseableKt.closeFinally(errorBody, error);
                        }
                    }
                    CloseableKt.closeFinally(errorBody, null);
                }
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
