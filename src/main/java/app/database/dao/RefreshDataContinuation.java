package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel;

import kotlin.coroutines.Continuation;
import lp.c_2;

/**
 * Holds the suspended state of upsertRefreshData between resumptions.
 */
public final class RefreshDataContinuation extends c_2 {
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
        // The sign bit marks a resume, so the call restarts from the saved label.
        this.label |= Integer.MIN_VALUE;
        return RefreshDataSync.upsertRefreshData(null, null, this);
    }
}
