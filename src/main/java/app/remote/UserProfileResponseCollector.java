/*
 * Routes each Retrofit response from a flow to a ResultCallback. A present body is parsed with
 * Gson into a UserProfileModel for onSdkResponse. An error body is converted with toApiException
 * for onSdkError. Any Exception from parsing or from onSdkResponse is caught and reported through
 * onSdkError with only its localized message. A response with neither body produces a "Null
 * response from API" error, and each used body is closed on every path.
 */
package app.remote;

import com.google.gson.Gson;
import com.dorvobex.purplesdk.sdkexts.PSAPIExtKt;
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel;

import callback.ResultCallback;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

import okhttp3.ResponseBody;

import retrofit2.Response;

import kotlin.io.CloseableKt;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class UserProfileResponseCollector implements FlowCollector {
    public final ResultCallback callback;

    public UserProfileResponseCollector(CoroutineScope scope, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Object emit(
            Object value,
            Continuation $completion) {
        try {
            Response response = (Response) value;
            ResponseBody body = (ResponseBody) response.body();
            Unit result = null;
            if (body != null) {
                ResultCallback callback = this.callback;
                // The body is closed whether or not reading it fails.
                try {
                    // Read outside the inner try, so an IOException here is not turned into
                    // onSdkError; it closes the body and leaves emit.
                    String json = body.string();
                    try {
                        Object parsed = new Gson().fromJson(json, UserProfileModel.class);
                        // A null parse result makes this check throw, and the catch below turns
                        // that into an onSdkError call.
                        Intrinsics.checkNotNullExpressionValue(parsed, "fromJson(...)");
                        callback.onSdkResponse((UserProfileModel) parsed);
                    } catch (Exception e) {
                        // This also catches exceptions thrown by onSdkResponse itself, so a
                        // callback that fails after a good parse is then called again through
                        // onSdkError. The new Throwable keeps the message but not the cause or
                        // stack trace.
                        e.getLocalizedMessage();
                        callback.onSdkError(new Throwable(e.getLocalizedMessage()));
                    }
                    // Set after either inner outcome, so a parse failure counts as handled and
                    // adds no "Null response from API" error.
                    result = Unit.INSTANCE;
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        CloseableKt.closeFinally(body, e);
                    }
                }
                CloseableKt.closeFinally(body, null);
            } else {
                ResultCallback callback = this.callback;
                ResponseBody errorBody = response.errorBody();
                if (errorBody != null) {
                    try {
                        Intrinsics.checkNotNull(errorBody);
                        callback.onSdkError(PSAPIExtKt.toApiException(errorBody));
                        result = Unit.INSTANCE;
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            CloseableKt.closeFinally(errorBody, e);
                        }
                    }
                    CloseableKt.closeFinally(errorBody, null);
                }
            }
            if (result == null) {
                this.callback.onSdkError(new Throwable("Null response from API"));
            }
            return Unit.INSTANCE;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
