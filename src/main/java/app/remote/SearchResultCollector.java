/*
 * Flow collector for a search response that calls onSuccess with the body when it is present and
 * onFailure with a new Throwable that has no message otherwise. The scope argument is not stored.
 */
package app.remote;

import com.dorvobex.purplesdk.sdkmodels.search_tmdb.SearchTmdbModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

import retrofit2.Response;

public final class SearchResultCollector implements FlowCollector {
    public final Function1 onSuccess;
    public final Function1 onFailure;

    public SearchResultCollector(Function1 onSuccess, CoroutineScope scope, Function1 onFailure) {
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Response response = (Response) value;
        SearchTmdbModel model = (SearchTmdbModel) response.body();
        Unit result;
        if (model != null) {
            onSuccess.invoke(model);
            result = Unit.INSTANCE;
        } else {
            // A null body, including the one Retrofit gives for an unsuccessful response, leaves
            // result null and routes to onFailure; the error body is never read.
            result = null;
        }
        if (result == null) {
            onFailure.invoke(new Throwable());
        }
        return Unit.INSTANCE;
    }
}
