/*
 * Parses a Retrofit response about whether a user code is associated and reports it to an
 * SdkCallback. The success body and the error body get the same treatment. Each is first read as
 * CheckUserCodeAssociated; a JSON syntax failure falls back to CheckUserCodeAssociatedError, and
 * that model is also delivered through onSdkResponse. Other parse failures, and a failed fallback,
 * become an "Error parsing response" error. emit simply delegates to handleResponse, which closes
 * whichever body it opened exactly once.
 */
package app.remote;

import callback.SdkCallback;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dorvobex.purplesdk.sdkmodels.CheckUserCodeAssociated;
import com.dorvobex.purplesdk.sdkmodels.CheckUserCodeAssociatedError;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

import okhttp3.ResponseBody;

import retrofit2.Response;

public final class UserCodeAssociatedCollector implements FlowCollector {
    public final SdkCallback callback;

    public UserCodeAssociatedCollector(CoroutineScope scope, SdkCallback callback) {
        this.callback = callback;
    }

    /**
     * Returns Unit on every normal path. When both body() and errorBody() are null, nothing is
     * sent to the callback.
     */
    public final Unit handleResponse(Response value) {
        try {
            ResponseBody responseBody = (ResponseBody) value.body();
            if (responseBody != null) {
                try {
                    String json = responseBody.string();
                    try {
                        // For empty text Gson returns null, so the check below throws
                        // NullPointerException. That skips the fallback and is caught by the
                        // general Exception handler, which reports "Error parsing response: " plus
                        // its message.
                        Object obj = new Gson().fromJson(json, CheckUserCodeAssociated.class);
                        Intrinsics.checkNotNullExpressionValue(obj, "fromJson(...)");
                        this.callback.onSdkResponse((CheckUserCodeAssociated) obj);
                    } catch (JsonSyntaxException e) {
                        // Not the success shape; try the error model instead.
                        try {
                            // Trace: text that is not JSON at all fails the first parse with
                            // JsonSyntaxException, then fails here too. The second failure reaches
                            // the nested catch and is reported as one parse error. This fallback
                            // is not null-checked, so empty results are not possible here; it runs
                            // only after a syntax failure.
                            this.callback.onSdkResponse((CheckUserCodeAssociatedError) new Gson()
                                    .fromJson(json, CheckUserCodeAssociatedError.class));
                        } catch (Exception e1) {
                            // Only the fallback's message is kept; the first parse failure is
                            // dropped.
                            this.callback.onSdkError(new Throwable("Error parsing response: " + e1.getLocalizedMessage()));
                        }
                    } catch (Exception e) {
                        e.getLocalizedMessage();
                        // The JsonSyntaxException catch above must precede this one, because it is
                        // a subclass of Exception and would otherwise never be reached. This
                        // handler also catches an Exception thrown by onSdkResponse itself, which
                        // then additionally produces onSdkError.
                        this.callback.onSdkError(new Throwable("Error parsing response: " + e.getLocalizedMessage()));
                    }
                } catch (Throwable t) {
                    try {
                        throw t;
                    } finally {
                        // Closing with the cause attaches any close error to it, and the throwable
                        // leaves handleResponse through the rethrow below.
                        CloseableKt.closeFinally(responseBody, t);
                    }
                }
                CloseableKt.closeFinally(responseBody, null);
            } else {
                ResponseBody errorBody = value.errorBody();
                if (errorBody != null) {
                    try {
                        // An error body is parsed the same way as a success body. A non-2xx
                        // response whose JSON fits the success model therefore reaches
                        // onSdkResponse as CheckUserCodeAssociated, and toApiException is not used
                        // here.
                        String json = errorBody.string();
                        try {
                            Object obj = new Gson().fromJson(json, CheckUserCodeAssociated.class);
                            Intrinsics.checkNotNullExpressionValue(obj, "fromJson(...)");
                            this.callback.onSdkResponse((CheckUserCodeAssociated) obj);
                        } catch (JsonSyntaxException e) {
                            try {
                                this.callback.onSdkResponse((CheckUserCodeAssociatedError) new Gson()
                                        .fromJson(json, CheckUserCodeAssociatedError.class));
                            } catch (Exception e1) {
                                this.callback.onSdkError(new Throwable("Error parsing response: " + e1.getLocalizedMessage()));
                            }
                        } catch (Exception e) {
                            e.getLocalizedMessage();
                            // Same handling as for the success body: a null result or other
                            // non-syntax failure becomes a parse error with the message appended.
                            this.callback.onSdkError(new Throwable("Error parsing response: " + e.getLocalizedMessage()));
                        }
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
            return Unit.INSTANCE;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // The cast assumes the flow emits only Retrofit Response values; anything else throws
        // ClassCastException out of emit.
        return this.handleResponse((Response) value);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Any throwable escapes handleResponse unchanged, checked included.
        throw (T) thrown;
    }
}
