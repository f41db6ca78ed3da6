/*
 * Saves the locals of CustomCategorySync.syncCustomCategories between suspensions: the current
 * category, iterator, source DAO and id range, plus the state label.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.CustomCategoryResponseModel;

import java.util.Iterator;

import kotlin.coroutines.Continuation;

public final class CustomCategoryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public CustomCategoryResponseModel category;
    public long fromId;
    public Iterator iterator;
    public Object result;
    public SyncMarkerDao source;
    public int state;
    public long toId;

    public CustomCategoryContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of state marks this call as a resumption before re-entering the
        // sync function with this continuation.
        this.state |= Integer.MIN_VALUE;
        return CustomCategorySync.syncCustomCategories(null, null, 0L, 0L, this);
    }
}
