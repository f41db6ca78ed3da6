/*
 * Holds the suspended state of VodRepository.saveVodModel between resumes, including a VodModel
 * and a ContentTag.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class VodModelContinuation extends ContinuationImpl {
    public Object result;

    public ContentTag repository;

    public VodModel vodModel;
    public int label;

    public VodModelContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label on each resume; null and 0L fill the other arguments, so
        // values for the resumed call come through this object.
        this.label |= Integer.MIN_VALUE;
        return VodRepository.saveVodModel(null, null, 0L, this);
    }
}
