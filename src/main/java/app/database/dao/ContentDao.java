package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.RoomDatabase;

/**
 * Holds the database and three shared statements that are created once per DAO and reused across
 * calls.
 */
public final class ContentDao
  implements
    RecordMarker, DownloadingFailureDaoContract
{
  public final RoomDatabase database;

  public final DownloadingFailureLogInsertAdapter streamInsertAdapter;

  public final DeleteDownloadingFailureLogsStatement seriesInsertAdapter;

  public final DownloadingFailureDeleteQuery episodeInsertAdapter;

  public ContentDao(PSDatabase database) {
    super();
    this.database = database;
    this.streamInsertAdapter = new DownloadingFailureLogInsertAdapter(database);
    this.seriesInsertAdapter = new DeleteDownloadingFailureLogsStatement(database);
    this.episodeInsertAdapter = new DownloadingFailureDeleteQuery(database);
  }

    @Override
    public final RoomRows room() {
        return new RoomRows<>(database, query -> new DownloadingFailureLogQuery(this, query), streamInsertAdapter);
    }
}
