/*
 * Holds the suspended state of CategoryContentSync.syncCategoryContents between suspensions,
 * keeping an iterator, a count, start and end times, a category name and the last response.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.CategoryContentResponse;

import java.util.Iterator;

import kotlin.coroutines.Continuation;

public final class CategoryContentContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public long count;
    public String categoryName;
    public long endTime;
    public Iterator iterator;
    public Object result;
    public ContentKeyMarker repository;
    public CategoryContentResponse response;
    public int state;
    public long startTime;

    public CategoryContentContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of state marks this as a resumption, following the Kotlin
        // continuation convention. The call then re-enters with this object carrying the saved
        // values rather than the null and zero arguments.
        this.state |= Integer.MIN_VALUE;
        return CategoryContentSync.syncCategoryContents(null, null, 0L, null, 0L, 0L, this);
    }
}
