/*
 * Takes each Retrofit response a flow emits and routes it to an SDK callback. A successful body is
 * read as text and passed to CloudUserService.Companion.parseUserResponse, together with a
 * StringResponseForwarder built around the callback. An error body is turned into an API exception
 * by PSAPIExtKt.toApiException and reported through onSdkError. A response with neither body ends
 * in a generic "Null response from API" error. Each body that is read is closed before emit
 * returns, even when reading it or the callback throws.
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

public final class DnsResponseCollector implements FlowCollector {
    public final SdkCallback2 callback;
    public final CloudUserService dnsClient;

    public DnsResponseCollector(CoroutineScope coroutineScope, CloudUserService cloudUserService, SdkCallback2 sdkCallback2) {
        this.dnsClient = cloudUserService;
        this.callback = sdkCallback2;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public Object emit(Object obj, Continuation continuation) {
        try {
            Response response = (Response) obj;
            ResponseBody responseBody = (ResponseBody) response.body();
            // Stays null only when body and errorBody are both null. Either handled branch sets
            // it, which stops the closing check from reporting a second error.
            Unit unit = null;
            if (responseBody != null) {
                CloudUserService cloudUserService = this.dnsClient;
                SdkCallback2 sdkCallback2 = this.callback;
                ResponseBody responseBody2 = responseBody;
                Throwable th = null;
                try {
                    CloudUserService.Companion.parseUserResponse(cloudUserService, responseBody.string(), new StringResponseForwarder(sdkCallback2));
                    unit = Unit.INSTANCE;
                } catch (Throwable th2) {
                    th = th2;
                    // The failure is recorded before it is rethrown, so closeFinally can attach
                    // any close error to it as suppressed instead of replacing it.
                    throw th2;
                } finally {
                    CloseableKt.closeFinally(responseBody2, th);
                }
            } else {
                // Retrofit leaves body() null for unsuccessful responses and puts the server's
                // payload in errorBody().
                SdkCallback2 sdkCallback22 = this.callback;
                ResponseBody errorBody = response.errorBody();
                if (errorBody != null) {
                    ResponseBody responseBody3 = errorBody;
                    Throwable th3 = null;
                    try {
                        Intrinsics.checkNotNull(responseBody3);
                        // toApiException builds the exception from the error body while it is
                        // still open; the finally below closes it afterwards.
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
