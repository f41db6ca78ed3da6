/*
 * Binds a connection id, stream type, genre name and profile id to the shared statement held in
 * dao.streamDao and runs it as an update-or-delete inside a transaction, returning Unit.
 */
package app.database.dao;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class DeleteMyGenreCallable implements Callable {
   public final long profileId;
   public final String streamType;
   public final PlaylistDatabase dao;
   public final String genreName;
   public final String connectionId;

   public DeleteMyGenreCallable(PlaylistDatabase dao, String connectionId, String streamType, String genreName, long profileId) {
      this.dao = dao;
      this.connectionId = connectionId;
      this.streamType = streamType;
      this.genreName = genreName;
      this.profileId = profileId;
   }

   @Override
   public final Object call() {
      // Parameters are numbered from 1 in the order connectionId, streamType, genreName,
      // profileId, and that order has to match the statement's placeholders.
      SupportSQLiteStatement statement = this.dao.streamDao.acquire();
      // bindString does not accept null, so each nullable string goes through bindNull and is
      // stored as SQL NULL instead.
      if (this.connectionId == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, this.connectionId);
      }

      if (this.streamType == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, this.streamType);
      }

      if (this.genreName == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, this.genreName);
      }

      statement.bindLong(4, this.profileId);
      this.dao.database.beginTransaction();

      try {
         statement.executeUpdateDelete();
         this.dao.database.setTransactionSuccessful();
      } finally {
         this.dao.database.endTransaction();
         this.dao.streamDao.release(statement);
      }

      return Unit.INSTANCE;
   }
}
