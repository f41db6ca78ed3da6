/*
 * Holds the Room database and the statements for the downloading-failure log: one insert adapter
 * and two delete statements, each created once in the constructor. Every call to room() builds a
 * new RoomRows around the database, a factory that wraps each query in a
 * DownloadingFailureLogQuery, and the insert adapter.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.RoomDatabase;

public final class ContentDao
  implements
    RecordMarker, DownloadingFailureDaoContract
{
  public final RoomDatabase database;

  public final DownloadingFailureLogInsertAdapter insertAdapter;

  public final DeleteDownloadingFailureLogsStatement deleteAllStatement;

  public final DownloadingFailureDeleteQuery deleteByConnectionStatement;

  public ContentDao(PSDatabase database) {
    super();
    this.database = database;
    this.insertAdapter = new DownloadingFailureLogInsertAdapter(database);
    this.deleteAllStatement = new DeleteDownloadingFailureLogsStatement(database);
    this.deleteByConnectionStatement = new DownloadingFailureDeleteQuery(database);
  }

    @Override
    public final RoomRows room() {
        return new RoomRows<>(database, query -> new DownloadingFailureLogQuery(this, query), insertAdapter);
    }
}
