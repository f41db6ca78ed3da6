/*
 * Binds a SubtitleModel into an INSERT OR REPLACE statement for the SubtitleModel table. Room's
 * EntityInsertionAdapter calls createQuery for the SQL and calls bind once for each entity on a
 * reused statement. Values go to placeholders 1 through 8, in the column order listed in the
 * query.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.SubtitleModel;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

public final class SubtitleInsertAdapter extends EntityInsertionAdapter {
  public SubtitleInsertAdapter(PSDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // nullif turns a uid of 0 into NULL, so 0 is never written as the uid. With OR REPLACE, a row
    // that clashes on a unique constraint replaces the existing row instead of failing.
    return "INSERT OR REPLACE INTO `SubtitleModel` (`uid`,`connectionId`,`contentId`,`imdbId`,`subtitleId`,`languageName`,`subFileName`,`downloadedPath`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement, final Object o) {
    // The cast assumes every object passed in is a SubtitleModel; anything else throws
    // ClassCastException.
    final SubtitleModel entity = (SubtitleModel) o;
    // uid is bound without a null check, unlike the other seven values.
    statement.bindLong(1, entity.getUid());
    // missing values are bound as SQL NULL
    final Long _tmpConnectionId = entity.getConnectionId();
    if (_tmpConnectionId == null) {
      statement.bindNull(2);
    } else {
      statement.bindLong(2, _tmpConnectionId);
    }
    final String _tmpContentId = entity.getContentId();
    if (_tmpContentId == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, _tmpContentId);
    }
    final String _tmpImdbId = entity.getImdbId();
    if (_tmpImdbId == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, _tmpImdbId);
    }
    final String _tmpSubtitleId = entity.getSubtitleId();
    if (_tmpSubtitleId == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, _tmpSubtitleId);
    }
    final String _tmpLanguageName = entity.getLanguageName();
    if (_tmpLanguageName == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, _tmpLanguageName);
    }
    final String _tmpSubFileName = entity.getSubFileName();
    if (_tmpSubFileName == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, _tmpSubFileName);
    }
    final String _tmpDownloadedPath = entity.getDownloadedPath();
    if (_tmpDownloadedPath == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, _tmpDownloadedPath);
    }
  }
}
