/*
 * Passes each converted search model that a flow emits to onSuccess. When the response has no
 * body, it calls onFailure with a Throwable that carries no message. The error body is never
 * consulted, so an unsuccessful response also lands in onFailure.
 */
package app.remote;

import com.dorvobex.purplesdk.sdkmodels.SearchOMDBModel;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

import retrofit2.Response;

import kotlin.Unit;

public final class OmdbSearchCollector implements FlowCollector {
    public final Function1 onFailure;
    public final Function1 onSuccess;

    /**
     * The first function is the success callback and the last is the failure callback; the scope
     * sits between them.
     */
    public OmdbSearchCollector(Function1 function1, CoroutineScope coroutineScope, Function1 function12) {
        this.onSuccess = function1;
        this.onFailure = function12;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public Object emit(Object obj, Continuation continuation) {
        SearchOMDBModel searchOMDBModel = (SearchOMDBModel) ((Response) obj).body();
        Unit unit = null;
        if (searchOMDBModel != null) {
            this.onSuccess.invoke(searchOMDBModel);
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            this.onFailure.invoke(new Throwable());
        }
        return Unit.INSTANCE;
    }
}
