/*
 * Pulls the "inserted" array out of a JSON object body, maps it with Gson to
 * CloudMediaFavouriteModel entries and passes them to the ResultCallback as a list. Both a missing
 * array and a parse failure become CustomException errors. With no body, an error body that is
 * present goes through toApiException. Each body is closed after use, and a failure while reading
 * one closes it and leaves emit through rethrowUnchecked. When both bodies are null, no callback
 * is made.
 */
package app.remote;

import callback.ResultCallback;
import kotlin.collections.ArraysKt;
import kotlin.io.CloseableKt;
import kotlin.Unit;

import com.google.gson.Gson;
import com.dorvobex.purplesdk.sdkexception.CustomException;
import com.dorvobex.purplesdk.sdkexts.PSAPIExtKt;
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudMediaFavouriteModel;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Response;

public final class FavouritesCollector implements FlowCollector {
    public final ResultCallback callback;

    public FavouritesCollector(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        try {
            Response response = (Response) obj;
            ResponseBody responseBody = (ResponseBody) response.body();
            if (responseBody != null) {
                ResultCallback resultCallback = this.callback;
                try {
                    String string = responseBody.string();
                    try {
                        // optJSONArray returns null instead of throwing when the key is absent or
                        // not an array, which leads to the "No 'inserted'" branch; a body that is
                        // not a JSON object throws into the catch below.
                        JSONArray optJSONArray = new JSONObject(string).optJSONArray("inserted");
                        if (optJSONArray != null) {
                            CloudMediaFavouriteModel[] cloudMediaFavouriteModelArr = (CloudMediaFavouriteModel[]) new Gson().fromJson(optJSONArray.toString(), CloudMediaFavouriteModel[].class);
                            resultCallback.onSdkResponse(ArraysKt.toList(cloudMediaFavouriteModelArr));
                        } else {
                            resultCallback.onSdkError(new CustomException("No 'inserted' data found in the response"));
                        }
                    } catch (Exception unused) {
                        resultCallback.onSdkError(new CustomException("Invalid JSON response"));
                    }
                } catch (Throwable th) {
                    CloseableKt.closeFinally(responseBody, th);
                    throw th;
                }
                CloseableKt.closeFinally(responseBody, null);
            } else {
                ResultCallback resultCallback2 = this.callback;
                ResponseBody responseBody2 = response.errorBody();
                if (responseBody2 != null) {
                    try {
                        resultCallback2.onSdkError(PSAPIExtKt.toApiException(responseBody2));
                    } catch (Throwable th) {
                        CloseableKt.closeFinally(responseBody2, th);
                        throw th;
                    }
                    CloseableKt.closeFinally(responseBody2, null);
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions from reading the body without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Java infers RuntimeException for T at the call site, so the unchecked cast compiles and
        // the original throwable is thrown unchanged; the return type only lets callers write
        // throw.
        throw (T) thrown;
    }
}
