/*
 * Handles a token request's Retrofit Response: on success it reads the JSON body, takes its
 * access_token, stores a non-empty token in TokenStore and passes the token to the ResultCallback.
 * On failure it maps the error body to an auth exception for status 401 and to an API exception
 * for any other status. Every body is closed after use, and a throwable from reading, parsing or
 * the callback leaves emit unchecked.
 */
package app.remote;

import store.TokenStore;

import callback.ResultCallback;

import com.dorvobex.purplesdk.sdkexts.PSAPIExtKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowCollector;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

// Collects a token response: persists a successful token, forwards errors.
public final class TokenResponseCollector implements FlowCollector {
    public final ResultCallback callback;

    public TokenResponseCollector(ResultCallback params) {
        callback = params;
    }

    @Override
    public Object emit(Object val, Continuation continuation) {
        try {
            Response response = (Response) val;
            ResponseBody body = (ResponseBody) response.body();
            if (body != null) {
                ResultCallback callback = this.callback;
                try {
                    String json = body.string();
                    // A body that is not a JSON object makes this constructor throw JSONException,
                    // which closes the body and leaves emit.
                    JSONObject jsonObject = new JSONObject(json);
                    // A missing access_token key yields the empty string rather than null.
                    String token = jsonObject.optString("access_token", "");
                    // Only a non-empty token is saved; example: {"access_token":""} stores nothing
                    // but still reports "" to the callback.
                    if (token != null && token.length() != 0) {
                        TokenStore.INSTANCE.saveToken(token);
                    }
                    callback.onSdkResponse(token);
                    Unit unit = Unit.INSTANCE;
                } catch (Throwable cause) {
                    try {
                        throw cause;
                    } catch (Throwable rethrown) {
                        CloseableKt.closeFinally(body, cause);
                        throw rethrown;
                    }
                }
                CloseableKt.closeFinally(body, null);
            } else {
                ResultCallback callback = this.callback;
                // Status 401 is mapped by toAuthException and every other unsuccessful status by
                // toApiException; example: 401 yields the auth exception, 500 the API exception.
                if (response.code() == 401) {
                    ResponseBody errorBody = response.errorBody();
                    // In either branch, a null error body means no callback is made.
                    if (errorBody != null) {
                        try {
                            Intrinsics.checkNotNull(errorBody);
                            callback.onSdkError(PSAPIExtKt.toAuthException(errorBody));
                            Unit unit = Unit.INSTANCE;
                        } catch (Throwable cause) {
                            try {
                                // The nested rethrow lets closeFinally attach a close failure as
                                // suppressed to the original cause before that cause propagates.
                                throw cause;
                            } catch (Throwable rethrown) {
                                CloseableKt.closeFinally(errorBody, cause);
                                throw rethrown;
                            }
                        }
                        CloseableKt.closeFinally(errorBody, null);
                    }
                } else {
                    ResponseBody errorBody = response.errorBody();
                    if (errorBody != null) {
                        try {
                            Intrinsics.checkNotNull(errorBody);
                            callback.onSdkError(PSAPIExtKt.toApiException(errorBody));
                            Unit unit = Unit.INSTANCE;
                        } catch (Throwable cause) {
                            try {
                                throw cause;
                            } catch (Throwable rethrown) {
                                CloseableKt.closeFinally(errorBody, cause);
                                throw rethrown;
                            }
                        }
                        CloseableKt.closeFinally(errorBody, null);
                    }
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable failure) {
            // sneakyThrow throws the caught object as is, so checked exceptions such as
            // IOException pass out without wrapping.
            throw sneakyThrow(failure);
        }
    }

    // Rethrows checked exceptions from reading the body without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
