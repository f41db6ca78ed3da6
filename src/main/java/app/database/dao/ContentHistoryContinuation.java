/*
 * Resume state for the suspending saveContentHistory. invokeSuspend stores the value it is resumed
 * with and then calls back into that function, passing this object.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ContentHistoryModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ContentHistoryContinuation extends ContinuationImpl {
   public Object result;
   public int label;
    public ModelMarkerA ratioInfoDao;
    public ContentHistoryModel model;
    public ContentHistoryContinuation(final Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        this.result = $result;
        // sign bit tells the suspend function that it is being resumed
        this.label |= 0x80000000;
        // Both arguments are passed as null. The re-entered call gets only this continuation,
        // which carries result and label.
        return ContentHistoryDaoKt.saveContentHistory(null, null, this);
    }
}
