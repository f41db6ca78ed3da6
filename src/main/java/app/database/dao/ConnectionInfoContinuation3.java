/*
 * Holds the suspension state of ConnectionSyncKt.saveConnectionByDetailsCopy: the resume result,
 * the label and two saved values. invokeSuspend stores the result and re-enters that function with
 * null arguments and this object as its continuation.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConnectionInfoContinuation3 extends ContinuationImpl {
    public Object result;
    public int label;
    public ConnectionInfoSource deleteConnectionInfo;
    public ConnectionInfoModel connectionInfoModel;

    public ConnectionInfoContinuation3(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stored before re-entry, since the call below passes no result directly.
        this.result = result;
        // Flag the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return ConnectionSyncKt.saveConnectionByDetailsCopy((ConnectionInfoSource) null, (ConnectionInfoModel) null, this);
    }
}
