/*
 * Holds the suspension state of saveConnectionByDetails: a ConnectionInfoSource and a
 * ConnectionInfoModel kept in L$0 and L$1, the resume value in result, and the resume point in
 * label.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConnectionInfoContinuation4 extends ContinuationImpl {
    public ConnectionInfoSource L$0;
    public ConnectionInfoModel L$1;
    public Object result;
    public int label;
    public ConnectionInfoContinuation4(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj1) {
        this.result = obj1;
        // flag the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // Resuming re-enters the suspend function with this object; both other arguments are null.
        return ConnectionSyncKt.saveConnectionByDetails(null, null, this);
    }
}
