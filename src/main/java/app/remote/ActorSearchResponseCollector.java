/*
 * Takes one emitted Retrofit response that carries a SearchActorTmdbModel and routes it to one of
 * two function callbacks. A present body goes to onSuccess, and a missing body goes to onError.
 */
package app.remote;

import com.dorvobex.purplesdk.sdkmodels.search_tmdb.SearchActorTmdbModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

import retrofit2.Response;

public final class ActorSearchResponseCollector implements FlowCollector {
    public final Function1 onSuccess;
    public final Function1 onError;

    public ActorSearchResponseCollector(Function1 onSuccess, CoroutineScope scope, Function1 onError) {
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // The body is cast without checking the HTTP status. Retrofit leaves body() null for
        // non-2xx responses, so those end up in the error branch along with empty successes.
        SearchActorTmdbModel model = (SearchActorTmdbModel) ((Response) value).body();
        Unit result;
        if (model != null) {
            this.onSuccess.invoke(model);
            result = Unit.INSTANCE;
        } else {
            result = null;
        }
        // result stays null only when the body was null. If onSuccess throws, the exception leaves
        // emit and onError is not called, so at most one of the two runs per response.
        if (result == null) {
            this.onError.invoke(new Throwable());
        }
        return Unit.INSTANCE;
    }
}
