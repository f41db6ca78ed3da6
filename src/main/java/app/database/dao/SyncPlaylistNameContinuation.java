/*
 * Keeps the suspended state of ConnectionSyncKt.syncConnectionByPlaylistName between resumptions:
 * the last resumed result, the state label, and the source and connection info it carries across
 * suspension points.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SyncPlaylistNameContinuation extends ContinuationImpl {

    public Object result;

    public SyncPlaylistNameContinuation(Continuation continuation) {
        super(continuation);
    }

    public int label = 0;
    public ConnectionInfoSource source;
    public ConnectionInfoModel connectionInfo;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the state machine as resumed before re-entering the suspend function.
        this.label = this.label | Integer.MIN_VALUE;
        // Re-entering with null arguments works because the function takes its state from this
        // continuation, which it recognises by the flagged label.
        return ConnectionSyncKt.syncConnectionByPlaylistName(null, null, this);
    }
}
