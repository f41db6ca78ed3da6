/*
 * Adapts a one-argument result callback: the received value is cast to Integer and passed with the
 * stored IMDb id to the completion callback. A value of any other type throws ClassCastException.
 */
package app.scraper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SeriesIdCallback extends Lambda implements Function1 {
   public final Function2 $onSuccess;
   public final String $imdId;

   public SeriesIdCallback(Function2 onSuccess, String imdId) {
      super(1);
      this.$onSuccess = onSuccess;
      this.$imdId = imdId;
   }

   @Override
   public Object invoke(Object value) {
      Integer seriesId = (Integer)value;
      this.$onSuccess.invoke(this.$imdId, seriesId);
      return Unit.INSTANCE;
   }
}
