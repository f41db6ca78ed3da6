/*
 * Inserts one ParentalHiddenControlModel through the SeriesDao's insert adapter inside a database
 * transaction, returning Kotlin Unit.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ParentalHiddenControlModel;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ParentalHiddenInsertCallable implements Callable {
   public final SeriesDao dao;
   public final ParentalHiddenControlModel model;

   public ParentalHiddenInsertCallable(SeriesDao dao, ParentalHiddenControlModel model) {
      this.dao = dao;
      this.model = model;
   }

   @Override
   public final Object call() {
      // Insert inside a transaction and mark it successful before ending it
      dao.database.beginTransaction();
      try {
         dao.insertAdapter.insert(model);
         dao.database.setTransactionSuccessful();
         return Unit.INSTANCE;
      } finally {
         // endTransaction commits only if setTransactionSuccessful ran; a failed insert skips that
         // call, so the transaction rolls back.
         dao.database.endTransaction();
      }
   }
}
