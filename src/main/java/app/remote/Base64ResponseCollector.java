/*
 * Unwraps a Base64-encoded string body and passes it to the SdkCallback only if the result is
 * non-empty and valid JSON; every rejection reports the same "Null response from API" error.
 */
package app.remote;

import android.util.Base64;

import callback.SdkCallback;
import app.convert.JsonFieldReader;
import kotlin.Unit;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import retrofit2.Response;

public final class Base64ResponseCollector implements FlowCollector {
    public final SdkCallback callback;

    public Base64ResponseCollector(SdkCallback sdkCallback) {
        this.callback = sdkCallback;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        Response response = (Response) obj;
        // Status 401 is accepted alongside 200, so a body that comes with either code is decoded;
        // any other code, or a null body, is rejected at once.
        if (response.body() == null || !(response.code() == 200 || response.code() == 401)) {
            this.callback.onSdkError(new Throwable("Null response from API"));
        } else {
            // String.valueOf gives the body object's string form; a failure thrown by
            // Base64.decode is not caught here and leaves emit.
            String decoded = String.valueOf(response.body());
            // The payload is Base64-encoded four times over.
            for (int i = 1; i < 5; i++) {
                byte[] decode = Base64.decode(decoded, 0);
                Charset UTF_8 = StandardCharsets.UTF_8;
                decoded = new String(decode, UTF_8);
            }
            String str = decoded;
            if (str.length() == 0) {
                this.callback.onSdkError(new Throwable("Null response from API"));
            } else {
                if (JsonFieldReader.isValidJson(str)) {
                    this.callback.onSdkResponse(str);
                } else {
                    this.callback.onSdkError(new Throwable("Null response from API"));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
