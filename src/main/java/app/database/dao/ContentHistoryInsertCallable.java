/*
 * Inserts one content history row in a transaction and returns the new row's id, boxed as a Long.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ContentHistoryModel;

import java.util.concurrent.Callable;

public final class ContentHistoryInsertCallable implements Callable {
   public final ContentHistoryModel model;
   public final ContentHistoryStore dao;

   public ContentHistoryInsertCallable(ContentHistoryStore dao, ContentHistoryModel model) {
      this.dao = dao;
      this.model = model;
   }

   @Override
   public final Object call() {
      this.dao.database.beginTransaction();

      // id is declared outside the try so it can be returned after the finally; if the insert
      // throws, the exception propagates and no id is returned.
      long id;
      try {
         id = this.dao.insertionAdapter.insertAndReturnId(this.model);
         this.dao.database.setTransactionSuccessful();
      } finally {
         this.dao.database.endTransaction();
      }

      return id;
   }
}
