/*
 * Passes each converted movie model that a flow emits to onSuccess. When the response has no body,
 * it calls onFailure with a Throwable that carries no message. The error body is never read, so an
 * unsuccessful response also goes to onFailure.
 */
package app.remote;

import com.dorvobex.purplesdk.sdkmodels.tmdb_models.TmdbModel;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

import retrofit2.Response;

import kotlin.Unit;

public final class TmdbResponseCollector implements FlowCollector {
    public final Function1 onFailure;
    public final Function1 onSuccess;

    /**
     * The first function is the success callback and the last is the failure callback, with the
     * scope between them.
     */
    public TmdbResponseCollector(Function1 function1, CoroutineScope coroutineScope, Function1 function12) {
        this.onSuccess = function1;
        this.onFailure = function12;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public Object emit(Object obj, Continuation continuation) {
        TmdbModel tmdbModel = (TmdbModel) ((Response) obj).body();
        Unit unit = null;
        if (tmdbModel != null) {
            this.onSuccess.invoke(tmdbModel);
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            this.onFailure.invoke(new Throwable());
        }
        return Unit.INSTANCE;
    }
}
