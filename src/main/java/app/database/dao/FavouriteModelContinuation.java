/*
 * Holds the suspended state of CloudMediaFavouriteDaoKt.saveFavourite between resumes, such as the
 * favourite model and a DaoMarker4.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudMediaFavouriteModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FavouriteModelContinuation extends ContinuationImpl {
    public Object result;

    public CloudMediaFavouriteModel favouriteModel;
    public int label;

    public DaoMarker4 repository;

    public FavouriteModelContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label on every resume; nulls fill the other arguments, so resumed
        // values come through this object.
        this.label |= Integer.MIN_VALUE;
        return CloudMediaFavouriteDaoKt.saveFavourite(null, null, this);
    }
}
