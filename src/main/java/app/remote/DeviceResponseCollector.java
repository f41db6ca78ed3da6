/*
 * Parses a response body into a GetDeviceResponse with Gson, reports it through SdkCallback2 and
 * closes the body afterwards. A body that fails to parse gives a "Data parsing Exception" error
 * instead. With no body, an error body that is present is turned into an exception by
 * toApiException. Either branch sets unit, so the "Null response from API" fallback fires only
 * when both bodies are null.
 */
package app.remote;

import callback.SdkCallback2;
import kotlin.io.CloseableKt;
import kotlin.Unit;

import com.google.gson.Gson;
import com.dorvobex.purplesdk.sdkexts.PSAPIExtKt;
import com.dorvobex.purplesdk.sdkmodels.cloudsync.GetDeviceResponse;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

import okhttp3.ResponseBody;

import retrofit2.Response;

public final class DeviceResponseCollector implements FlowCollector {
    public final SdkCallback2 callback;

    public DeviceResponseCollector(CoroutineScope coroutineScope, SdkCallback2 sdkCallback2) {
        this.callback = sdkCallback2;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public Object emit(Object obj, Continuation continuation) {
        Response response = (Response) obj;
        ResponseBody responseBody = (ResponseBody) response.body();
        Unit unit = null;
        if (responseBody != null) {
            SdkCallback2 sdkCallback2 = this.callback;
            try {
                // Any Exception from reading the string, from Gson or from onSdkResponse itself is
                // printed and reported as a parsing error, and still counts as answered.
                try {
                    sdkCallback2.onSdkResponse((GetDeviceResponse) new Gson().fromJson(responseBody.string(), GetDeviceResponse.class));
                } catch (Exception e) {
                    e.printStackTrace();
                    sdkCallback2.onSdkError(new Throwable("Data parsing Exception"));
                }
                unit = Unit.INSTANCE;
            } catch (Throwable th) {
                CloseableKt.closeFinally(responseBody, th);
                throw th;
            }
            CloseableKt.closeFinally(responseBody, null);
        } else {
            SdkCallback2 sdkCallback22 = this.callback;
            ResponseBody responseBody2 = response.errorBody();
            if (responseBody2 != null) {
                try {
                    sdkCallback22.onSdkError(PSAPIExtKt.toApiException(responseBody2));
                    unit = Unit.INSTANCE;
                } catch (Throwable th) {
                    CloseableKt.closeFinally(responseBody2, th);
                    throw th;
                }
                CloseableKt.closeFinally(responseBody2, null);
            }
        }
        if (unit == null) {
            this.callback.onSdkError(new Throwable("Null response from API"));
        }
        return Unit.INSTANCE;
    }
}
