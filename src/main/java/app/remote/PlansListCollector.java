/*
 * Turns one Retrofit response from a flow into an SdkCallback2 outcome for the plans list. A
 * successful body is parsed by Gson into GetPlansListResponse, and an unsuccessful call's error
 * body is converted by toApiException. Each path closes its body. unit records whether a callback
 * ran, so a response with neither body ends in a "Null response from API" error.
 */
package app.remote;

import com.google.gson.Gson;
import com.dorvobex.purplesdk.sdkexts.PSAPIExtKt;
import com.dorvobex.purplesdk.sdkmodels.cloudsync.GetPlansListResponse;

import java.io.Closeable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

import okhttp3.ResponseBody;

import retrofit2.Response;

public final class PlansListCollector implements FlowCollector {
    public final callback.SdkCallback2 callback;

    /**
     * The scope argument is accepted but not kept.
     */
    public PlansListCollector(CoroutineScope coroutineScope, callback.SdkCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        ResponseBody body = (ResponseBody) ((Response) obj).body();
        kotlin.Unit unit = null;
        if (body != null) {
            callback.SdkCallback2 sdkCallback2 = this.callback;
            Closeable closeable = (Closeable) body;
            try {
                try {
                    // Reading and parsing share this try, so an IOException from string() is also
                    // reported as "Data parsing Exception". An Exception thrown by onSdkResponse
                    // is caught the same way and leads to onSdkError.
                    sdkCallback2.onSdkResponse((GetPlansListResponse) new Gson().fromJson(((ResponseBody) closeable).string(), GetPlansListResponse.class));
                } catch (Exception e) {
                    e.printStackTrace();
                    sdkCallback2.onSdkError(new Throwable("Data parsing Exception"));
                }
                unit = kotlin.Unit.INSTANCE;
            } catch (Throwable th) {
                try {
                    throw th;
                } catch (Throwable th2) {
                    kotlin.io.CloseableKt.closeFinally(closeable, th);
                    throw th2;
                }
            }
            kotlin.io.CloseableKt.closeFinally(closeable, null);
        } else {
            callback.SdkCallback2 sdkCallback22 = this.callback;
            ResponseBody errorBody = ((Response) obj).errorBody();
            if (errorBody != null) {
                Closeable closeable2 = (Closeable) errorBody;
                try {
                    sdkCallback22.onSdkError(PSAPIExtKt.toApiException((ResponseBody) closeable2));
                    // If toApiException throws, unit stays unset, but the throwable leaves emit
                    // first, so the null-response error is not sent.
                    unit = kotlin.Unit.INSTANCE;
                } catch (Throwable th3) {
                    try {
                        throw th3;
                    } catch (Throwable th4) {
                        kotlin.io.CloseableKt.closeFinally(closeable2, th3);
                        throw th4;
                    }
                }
                kotlin.io.CloseableKt.closeFinally(closeable2, null);
            }
        }
        if (unit == null) {
            this.callback.onSdkError(new Throwable("Null response from API"));
        }
        return kotlin.Unit.INSTANCE;
    }
}
