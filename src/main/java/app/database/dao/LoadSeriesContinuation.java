/*
 * Holds the suspended state of SeriesDaoKt.saveSeries, meaning the repository, series, last result
 * and resume label, and re-enters that function when the awaited value arrives.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel;

import kotlin.coroutines.Continuation;

public final class LoadSeriesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public PagedSource repository;
   public SeriesModel series;
   public Object result;
   public int continuationLabel;

   public LoadSeriesContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks the label so saveSeries can tell this is a resumption with this
      // object and not a fresh call.
      this.continuationLabel |= Integer.MIN_VALUE;
      return SeriesDaoKt.saveSeries(null, null, 0L, this);
   }
}
