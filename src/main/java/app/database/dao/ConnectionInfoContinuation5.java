/*
 * Holds the suspended state of ConnectionInfoHelper.syncConnectionsByLoginCode between resumes,
 * including an iterator over a collection.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConnectionInfoContinuation5 extends ContinuationImpl {
    public Object result;

    public ConnectionInfoSource connectionSource;

    public ConnectionInfoModel connectionInfo;

    public Object state;

    public Collection collection;

    public Iterator iterator;

    public Collection items;
    public int label;

    public ConnectionInfoContinuation5(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of label is set on every resume, while the lower bits keep the stored state
        // value.
        this.label |= Integer.MIN_VALUE;
        // Other arguments are passed as null, so values for the resumed call travel in this
        // object.
        return ConnectionInfoHelper.syncConnectionsByLoginCode(null, null, null, this);
    }
}
