/*
 * Holds the suspended state of RefreshDataSync.INSTANCE.upsertRefreshData between resumes,
 * including a RefreshDataModel and a StreamDao.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshDataContinuation extends ContinuationImpl {
    public Object result;

    public RefreshDataModel refreshData;
    public int label;

    public StreamDao repository;

    public RefreshDataContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label on each resume; nulls go in for the other arguments, leaving
        // this object to carry the state.
        this.label |= Integer.MIN_VALUE;
        return RefreshDataSync.INSTANCE.upsertRefreshData(null, null, this);
    }
}
