/*
 * Inserts a whole list of series rows with one insertion adapter call inside a single transaction,
 * returning Unit.
 */
package app.database.dao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertListCallable implements Callable {
   public final List items;
   public final SeriesDaoImpl dao;

   public InsertListCallable(SeriesDaoImpl dao, ArrayList items) {
      this.dao = dao;
      this.items = items;
   }

   @Override
   public final Object call() {
      // One transaction around the batch means a failure part way through rolls back every row
      // inserted before it.
      this.dao.database.beginTransaction();

      try {
         this.dao.seriesInsertAdapter.insert(this.items);
         this.dao.database.setTransactionSuccessful();
      } finally {
         this.dao.database.endTransaction();
      }

      return Unit.INSTANCE;
   }
}
