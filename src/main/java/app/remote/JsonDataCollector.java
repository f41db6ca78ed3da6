/*
 * Takes Retrofit responses from a flow and reports them to an SdkCallback2. A successful body is
 * parsed as a JSON object and its "data" string goes to onSdkResponse. Three cases end in
 * onSdkError instead: a body without a readable "data" value, an error body converted by
 * PSAPIExtKt.toApiException, and a response with no body at all. Whichever body is read is closed
 * before emit returns.
 */
package app.remote;

import com.dorvobex.purplesdk.sdkexts.PSAPIExtKt;

import callback.SdkCallback2;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import kotlin.io.CloseableKt;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class JsonDataCollector implements FlowCollector {
    public final SdkCallback2 callback;

    public JsonDataCollector(CoroutineScope coroutineScope, SdkCallback2 sdkCallback2) {
        this.callback = sdkCallback2;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public Object emit(Object obj, Continuation continuation) {
        try {
            Response response = (Response) obj;
            ResponseBody responseBody = (ResponseBody) response.body();
            // Marks that one of the branches below handled the response. It stays null only when
            // body and errorBody are both missing.
            Unit unit = null;
            if (responseBody != null) {
                SdkCallback2 sdkCallback2 = this.callback;
                ResponseBody responseBody2 = responseBody;
                Throwable th = null;
                try {
                    String string = responseBody.string();
                    String data = null;
                    try {
                        // For a body such as {"data":"abc"} this yields "abc". A body that is not
                        // a JSON object, or that lacks the key, throws JSONException and leaves
                        // data null.
                        data = new JSONObject(string).getString("data");
                    } catch (JSONException unused) {
                        // a body that is not JSON or lacks "data" is reported as an error below
                    }
                    if (data != null) {
                        sdkCallback2.onSdkResponse(data);
                    } else {
                        sdkCallback2.onSdkError(new Throwable("Null response from API"));
                    }
                    // This is set even after the error just reported, so the check after the
                    // branches does not report a second error for the same response.
                    unit = Unit.INSTANCE;
                } catch (Throwable th2) {
                    th = th2;
                    // Keeping the failure lets closeFinally attach a close error to it as
                    // suppressed instead of losing it.
                    throw th2;
                } finally {
                    CloseableKt.closeFinally(responseBody2, th);
                }
            } else {
                SdkCallback2 sdkCallback22 = this.callback;
                // Retrofit supplies errorBody() instead of body() for unsuccessful responses.
                ResponseBody errorBody = response.errorBody();
                if (errorBody != null) {
                    ResponseBody responseBody3 = errorBody;
                    Throwable th2 = null;
                    try {
                        Intrinsics.checkNotNull(responseBody3);
                        sdkCallback22.onSdkError(PSAPIExtKt.toApiException(responseBody3));
                        unit = Unit.INSTANCE;
                    } catch (Throwable th3) {
                        th2 = th3;
                        throw th3;
                    } finally {
                        CloseableKt.closeFinally(errorBody, th2);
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
