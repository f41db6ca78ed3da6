/*
 * Inserts a single EPGModel through the dao's insert adapter inside one transaction and returns
 * Unit once the transaction is marked successful.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModel;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class EpgInsertCallable implements Callable {
   public final EpgDao dao;
   public final EPGModel model;

   public EpgInsertCallable(EpgDao dao, EPGModel model) {
      this.dao = dao;
      this.model = model;
   }

   @Override
   public final Object call() {
      this.dao.database.beginTransaction();

      Object result;
      try {
         this.dao.insertAdapter.insert(this.model);
         this.dao.database.setTransactionSuccessful();
         result = Unit.INSTANCE;
      } finally {
         this.dao.database.endTransaction();
      }

      return result;
   }
}
