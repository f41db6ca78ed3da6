/*
 * Holds a reusable DELETE that removes every DownloadingFailureLogModel row for one connection.
 * Callers acquire it, bind connectionId at index 1, execute it and release it.
 */
package app.database.dao;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class DownloadingFailureDeleteQuery extends SharedSQLiteStatement {
  public DownloadingFailureDeleteQuery(final PSDatabase __db) {
    super(__db);
  }

  @Override
  @NonNull
  public String createQuery() {
    final String _query = "DELETE FROM DownloadingFailureLogModel WHERE connectionId = ?";
    return _query;
  }
}
