/*
 * Passes a successful body to SdkCallback2 as a raw string and, when there is no body, turns a
 * JSON error body into an exception. The error body is checked in a fixed order: an "errors"
 * object with a non-empty "email" array, then a top-level "message", and otherwise
 * UnknownException. Whichever branch answers sets unit, so "Null response from API" is sent only
 * when both bodies are null. Every body read is closed, and a throwable from reading or from a
 * callback closes it and leaves emit through rethrowUnchecked.
 */
package app.remote;

import callback.SdkCallback2;
import kotlin.io.CloseableKt;
import kotlin.Unit;

import com.dorvobex.purplesdk.sdkexception.CustomException;
import com.dorvobex.purplesdk.sdkexception.UnknownException;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public final class ResponseErrorCollector implements FlowCollector {
    public final SdkCallback2 callback;

    public ResponseErrorCollector(CoroutineScope coroutineScope, SdkCallback2 sdkCallback) {
        this.callback = sdkCallback;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public Object emit(Object obj, Continuation continuation) {
        try {
            Unit unit = null;
            Response response = (Response) obj;
            ResponseBody responseBody = (ResponseBody) response.body();
            if (responseBody != null) {
                try {
                    this.callback.onSdkResponse(responseBody.string());
                    unit = Unit.INSTANCE;
                } catch (Throwable th) {
                    CloseableKt.closeFinally(responseBody, th);
                    throw th;
                }
                CloseableKt.closeFinally(responseBody, null);
            } else {
                ResponseBody responseBody2 = response.errorBody();
                if (responseBody2 != null) {
                    SdkCallback2 sdkCallback2 = this.callback;
                    try {
                        String string2 = responseBody2.string();
                        JSONObject jSONObject;
                        try {
                            jSONObject = new JSONObject(string2);
                        } catch (JSONException e) {
                            // A non-JSON error body has no fields, so it gives an UnknownException.
                            jSONObject = new JSONObject();
                        }
                        // Because "errors" is checked first, a body with both keys never uses
                        // "message"; getJSONObject throws if "errors" is present but not an
                        // object, and that exception leaves emit.
                        if (jSONObject.has("errors")) {
                            JSONObject jSONObject2 = jSONObject.getJSONObject("errors");
                            // Only the first email entry is used:
                            // {"errors":{"email":["taken","x"]}} gives CustomException("taken"),
                            // while an empty array or an "errors" object without "email" gives
                            // UnknownException.
                            if (jSONObject2.has("email")) {
                                JSONArray jSONArray = jSONObject2.getJSONArray("email");
                                if (jSONArray.length() > 0) {
                                    String string3 = jSONArray.getString(0);
                                    sdkCallback2.onSdkError(new CustomException(string3));
                                } else {
                                    sdkCallback2.onSdkError(new UnknownException());
                                }
                            } else {
                                sdkCallback2.onSdkError(new UnknownException());
                            }
                        } else if (jSONObject.has("message")) {
                            // For example, {"message":"bad"} gives CustomException("bad").
                            String string4 = jSONObject.getString("message");
                            sdkCallback2.onSdkError(new CustomException(string4));
                        } else {
                            sdkCallback2.onSdkError(new UnknownException());
                        }
                        // This is set after every branch above, so an error body that was read
                        // never also triggers the null-response fallback.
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
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions from reading the body without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // With T inferred as RuntimeException, the cast is unchecked and the caught throwable is
        // thrown again without wrapping.
        throw (T) thrown;
    }
}
