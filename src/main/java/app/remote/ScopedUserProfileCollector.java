/*
 * Collects one Retrofit response and reports a user profile or an error to a ResultCallback. A
 * success body is parsed as a single UserProfileModel, and parse failures are turned into an error
 * carrying only the message. An error body becomes an API exception. A local flag records whether
 * either path reached the callback. When neither did, because both bodies were null, a fixed "Null
 * response from API" error is sent. Each opened body is closed exactly once.
 */
package app.remote;

import callback.ResultCallback;

import com.google.gson.Gson;
import com.dorvobex.purplesdk.sdkexts.PSAPIExtKt;
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

import okhttp3.ResponseBody;

import retrofit2.Response;

public final class ScopedUserProfileCollector implements FlowCollector {
    public final ResultCallback callback;

    public ScopedUserProfileCollector(CoroutineScope scope, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        try {
            Response response = (Response) value;
            ResponseBody responseBody = (ResponseBody) response.body();
            Unit result = null;
            if (responseBody != null) {
                try {
                    String json = responseBody.string();
                    try {
                        // Gson returns null for empty text, and the check below then throws
                        // NullPointerException. The catch just after handles that too.
                        Object profile = new Gson().fromJson(json, UserProfileModel.class);
                        Intrinsics.checkNotNullExpressionValue(profile, "fromJson(...)");
                        this.callback.onSdkResponse((UserProfileModel) profile);
                    } catch (Exception e) {
                        e.getLocalizedMessage();
                        this.callback.onSdkError(new Throwable(e.getLocalizedMessage()));
                    }
                    // Set whether parsing succeeded or failed, since either way the callback was
                    // told. Only a non-Exception throwable, or one from reading the body or from
                    // onSdkError, skips this.
                    result = Unit.INSTANCE;
                } catch (Throwable t) {
                    try {
                        throw t;
                    } finally {
                        CloseableKt.closeFinally(responseBody, t);
                    }
                }
                CloseableKt.closeFinally(responseBody, null);
            } else {
                ResponseBody errorBody = response.errorBody();
                if (errorBody != null) {
                    try {
                        this.callback.onSdkError(PSAPIExtKt.toApiException(errorBody));
                        // Set only after onSdkError returns. If toApiException or the callback
                        // throws, the throwable leaves emit after the close and the fallback below
                        // is never reached.
                        result = Unit.INSTANCE;
                    } catch (Throwable t) {
                        try {
                            throw t;
                        } finally {
                            CloseableKt.closeFinally(errorBody, t);
                        }
                    }
                    CloseableKt.closeFinally(errorBody, null);
                }
            }
            // Trace: body() null and errorBody() null leaves result null, so the callback gets the
            // fixed error. In the other normally-returning paths the callback has already been
            // called.
            if (result == null) {
                this.callback.onSdkError(new Throwable("Null response from API"));
            }
            return Unit.INSTANCE;
        } catch (Throwable undeclared) {
            // Rethrows any throwable unchanged, checked ones included, out of emit.
            throw rethrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
