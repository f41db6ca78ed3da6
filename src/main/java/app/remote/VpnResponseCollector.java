/*
 * Passes each converted VPN model that a flow emits to SdkCallback.onSdkVpnResponse. When the
 * response has no body, it calls onSdkError with a Throwable that carries no message. The error
 * body is not consulted, so unsuccessful responses also end in that error.
 */
package app.remote;

import com.dorvobex.purplesdk.sdkmodels.VpnModel;

import callback.SdkCallback;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

import retrofit2.Response;

import kotlin.Unit;

public final class VpnResponseCollector implements FlowCollector {
    public final SdkCallback callback;

    public VpnResponseCollector(CoroutineScope coroutineScope, SdkCallback sdkCallback) {
        this.callback = sdkCallback;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public Object emit(Object obj, Continuation continuation) {
        // Retrofit leaves body() null for unsuccessful responses, which drives them into the error
        // call below.
        VpnModel vpnModel = (VpnModel) ((Response) obj).body();
        Unit unit = null;
        if (vpnModel != null) {
            this.callback.onSdkVpnResponse(vpnModel);
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            this.callback.onSdkError(new Throwable());
        }
        return Unit.INSTANCE;
    }
}
