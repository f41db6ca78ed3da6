/*
 * Stores and looks up SubtitleModel rows for a connection. Inserts go through SubtitleInsertTask
 * inside a Room transaction. existsSubtitle and getSubtitle block the caller's thread, while
 * getSubtitleByStreamID suspends through CoroutinesRoom with a cancellation signal.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.SubtitleModel;

import androidx.room.util.DBUtil;
import kotlin.coroutines.Continuation;
import java.util.List;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class SubtitleDao
  implements
    DaoMarker2
{
  public final RoomDatabase database;

  public final SubtitleInsertAdapter insertAdapter;

  public SubtitleDao(PSDatabase database) {
    super();
    this.database = database;
    this.insertAdapter = new SubtitleInsertAdapter(database);
  }

  @Override
  public final Object insertSubtitle(SubtitleModel model, Continuation continuation) {
    // With inTransaction set to true, Room wraps SubtitleInsertTask in a transaction.
    return CoroutinesRoom.execute(this.database, true, new SubtitleInsertTask(this, model), continuation);
  }

  @Override
  public final boolean existsSubtitle(long connectionId, String contentId, String imdbId, String subtitleId, String languageName, String subFileName) {
    RoomSQLiteQuery query;
    // All six columns must match. A null argument is bound as SQL NULL, and "column = NULL" is
    // never true, so a null imdbId, for example, gives false even when a stored row has NULL
    // there.
    query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM SubtitleModel WHERE connectionId =? AND contentId =? AND imdbId = ? AND subtitleId = ? AND languageName = ? AND subFileName =?)", 6);
    query.bindLong(1, connectionId);
    if (contentId == null) {
      query.bindNull(2);
    }
    else {
      query.bindString(2, contentId);
    }

    if (imdbId == null) {
      query.bindNull(3);
    }
    else {
      query.bindString(3, imdbId);
    }

    if (subtitleId == null) {
      query.bindNull(4);
    }
    else {
      query.bindString(4, subtitleId);
    }

    if (languageName == null) {
      query.bindNull(5);
    }
    else {
      query.bindString(5, languageName);
    }

    if (subFileName == null) {
      query.bindNull(6);
    }
    else {
      query.bindString(6, subFileName);
    }

    this.database.assertNotSuspendingTransaction();
    // EXISTS returns one row holding 0 or 1; if no row came back at all, the result would still be
    // false.
    Cursor cursor = DBUtil.query(this.database, query, false, null);
    try {
        boolean exists;
        if (cursor.moveToFirst()) {
            if (cursor.getInt(0) != 0) {
                exists = true;
            } else {
                exists = false;
            }
        } else {
            exists = false;
        }
      return exists;
    }
    finally {
      cursor.close();
      query.release();
    }

  }

  @Override
  public final List<SubtitleModel> getSubtitle(long connectionId, String contentId, String imdbId, String subtitleId, String languageName, String subFileName) {
    this.database.assertNotSuspendingTransaction();
    // Uses the same six-column match as existsSubtitle but returns the rows, which
    // SubtitleListQuery maps on the caller's thread.
    return (List<SubtitleModel>) new SubtitleListQuery(this, DaoStatements.query("SELECT * FROM SubtitleModel WHERE connectionId = ? AND contentId = ? AND imdbId = ?"
        + " AND subtitleId = ? AND languageName = ? AND subFileName = ?", connectionId, contentId, imdbId, subtitleId, languageName, subFileName)).call();
  }

  @Override
  public final Object getSubtitleByStreamID(long connectionId, String streamId, Continuation continuation) {
    // streamId is matched against the contentId column; the read runs outside a transaction and is
    // cancelled along with the coroutine.
    return CoroutinesRoom.execute(this.database, false, androidx.room.util.DBUtil.createCancellationSignal(),
        new SubtitleListQuery(this, DaoStatements.query("SELECT * FROM SubtitleModel WHERE connectionId = ? AND contentId = ?", connectionId, streamId)), continuation);
  }
}
