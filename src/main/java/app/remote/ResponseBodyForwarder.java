/*
 * Flow collector that passes each Retrofit response's body object, unread and possibly null,
 * straight to SdkCallback.onSdkResponse, then returns Unit.
 */
package app.remote;

import callback.SdkCallback;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import retrofit2.Response;

public final class ResponseBodyForwarder implements FlowCollector {
    public final SdkCallback handler;

    public ResponseBodyForwarder(SdkCallback handler) {
        this.handler = handler;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Response response = (Response) value;
        // No error body is read here, so an unsuccessful response reaches the handler as a null
        // body.
        handler.onSdkResponse(response.body());
        return Unit.INSTANCE;
    }
}
