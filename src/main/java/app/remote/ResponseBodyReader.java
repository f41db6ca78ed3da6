/*
 * Suspending block that reads a Retrofit response body as a string and passes it to
 * SdkCallback.onSdkResponse. create makes a copy bound to a new continuation, and invoke runs that
 * copy's invokeSuspend at once with Unit, so nothing suspends. The body is closed after delivery,
 * and also after a read or callback failure, which is then rethrown unchanged.
 */
package app.remote;

import callback.SdkCallback;

import java.io.Closeable;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.ResponseBody;

import retrofit2.Response;

public final class ResponseBodyReader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Response response;
    public final SdkCallback handler;
    public ResponseBodyReader(Response response, SdkCallback handler) {
        this(response, handler, null);
    }

    public ResponseBodyReader(Response response, SdkCallback handler, Continuation continuation) {
        super(2, continuation);
        this.response = response;
        this.handler = handler;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new ResponseBodyReader(response, handler, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ResponseBodyReader) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure(result);
            Closeable closeable = (Closeable) response.body();
            SdkCallback handler = this.handler;
            Unit unit;
            try {
                ResponseBody body = (ResponseBody) closeable;
                // A missing body, as with an unsuccessful response, still calls the handler,
                // passing null instead of text.
                handler.onSdkResponse(body != null ? body.string() : null);
                unit = Unit.INSTANCE;
            } catch (Throwable error) {
                try {
                    // The body is closed before the error propagates, and any failure while
                    // closing is added to it as suppressed.
                    throw error;
                } finally {
                    CloseableKt.closeFinally(closeable, error);
                }
            }
            // closeFinally accepts a null closeable, so the no-body path needs no separate branch.
            CloseableKt.closeFinally(closeable, null);
            return unit;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Lets the checked IOException of body.string() pass without a throws clause.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
