/*
 * Shared statement that deletes MyGenreModel rows matching all four of connectionId, streamType,
 * genreName and profileId, bound as parameters 1 to 4 in that order.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class DeleteMyGenreStatement extends SharedSQLiteStatement {
   public DeleteMyGenreStatement(PSDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM MyGenreModel WHERE connectionId = ? AND streamType = ? AND genreName = ? AND profileId = ?";
   }
}
