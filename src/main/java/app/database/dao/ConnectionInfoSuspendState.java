/*
 * Saves the state of the suspended syncConnectionsByLoginType call so it can continue where it
 * stopped; invokeSuspend stores the resumed value and calls that function again with this object.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConnectionInfoSuspendState extends ContinuationImpl {
    /**
     * L$0 to L$4 and this$0 keep the locals, including an iterator, that must survive a
     * suspension.
     */
    public Object L$0;
    public Collection L$1;
    public Iterator L$2;
    public Collection L$3;
    public ConnectionInfoModel L$4;
    public Object result;
    public int label;
    public ConnectionInfoSource this$0;

    public ConnectionInfoSuspendState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks this call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        return ConnectionSyncKt.syncConnectionsByLoginType(null, null, null, this);
    }
}
