/*
 * Adapts a one-argument error callback to a two-argument completion callback. Whatever error
 * arrives is discarded, and the stored IMDb id is reported with null as the second argument.
 */
package app.scraper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SeriesErrorCallback extends Lambda implements Function1 {
   public final Function2 $onFailure;
   public final String $imdId;

   public SeriesErrorCallback(Function2 onFailure, String imdId) {
      super(1);
      this.$onFailure = onFailure;
      this.$imdId = imdId;
   }

   @Override
   public Object invoke(Object error) {
      this.$onFailure.invoke(this.$imdId, (Object)null);
      return Unit.INSTANCE;
   }
}
