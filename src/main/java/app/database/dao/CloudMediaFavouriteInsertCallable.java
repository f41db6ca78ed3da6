/*
 * Inserts one cloud media favourite through the DAO's insertion adapter inside a transaction and
 * returns Kotlin's Unit.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudMediaFavouriteModel;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class CloudMediaFavouriteInsertCallable implements Callable {
   public final CloudMediaFavouriteModel favourite;
   public final FavouriteDao dao;

   public CloudMediaFavouriteInsertCallable(FavouriteDao dao, CloudMediaFavouriteModel favourite) {
      this.dao = dao;
      this.favourite = favourite;
   }

   @Override
   public final Object call() {
      // The transaction begins before the try so the finally always pairs it with endTransaction;
      // if insert throws, the success mark is skipped and the insert is rolled back.
      this.dao.database.beginTransaction();

      try {
         this.dao.insertionAdapter.insert(this.favourite);
         this.dao.database.setTransactionSuccessful();
      } finally {
         this.dao.database.endTransaction();
      }

      return Unit.INSTANCE;
   }
}
