package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.SubtitleModel;

import ga.i_2;
import v9.v_2;

/**
 * Insert adapter for SubtitleModel; a row with the same key replaces the existing one.
 */
public final class SubtitleInsertAdapter extends v_2 {
  public SubtitleInsertAdapter(PSDatabase database) {
    super(database);
  }

  @Override
  public final String e() {
    return "INSERT OR REPLACE INTO `SubtitleModel` (`uid`,`connectionId`,`contentId`,`imdbId`,`subtitleId`,`languageName`,`subFileName`,`downloadedPath`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
  }

  @Override
  public final void i(final i_2 statement, final Object o) {
    final SubtitleModel entity = (SubtitleModel) o;
    // Placeholder positions follow the column order in the statement above: uid is 1 and
    // downloadedPath is 8.
    statement.X1(1, entity.getUid());
    // missing values are bound as SQL NULL
    final Long _tmpConnectionId = entity.getConnectionId();
    if (_tmpConnectionId == null) {
      statement.x2(2);
    } else {
      statement.X1(2, _tmpConnectionId);
    }
    final String _tmpContentId = entity.getContentId();
    if (_tmpContentId == null) {
      statement.x2(3);
    } else {
      statement.A1(3, _tmpContentId);
    }
    final String _tmpImdbId = entity.getImdbId();
    if (_tmpImdbId == null) {
      statement.x2(4);
    } else {
      statement.A1(4, _tmpImdbId);
    }
    final String _tmpSubtitleId = entity.getSubtitleId();
    if (_tmpSubtitleId == null) {
      statement.x2(5);
    } else {
      statement.A1(5, _tmpSubtitleId);
    }
    final String _tmpLanguageName = entity.getLanguageName();
    if (_tmpLanguageName == null) {
      statement.x2(6);
    } else {
      statement.A1(6, _tmpLanguageName);
    }
    final String _tmpSubFileName = entity.getSubFileName();
    if (_tmpSubFileName == null) {
      statement.x2(7);
    } else {
      statement.A1(7, _tmpSubFileName);
    }
    final String _tmpDownloadedPath = entity.getDownloadedPath();
    if (_tmpDownloadedPath == null) {
      statement.x2(8);
    } else {
      statement.A1(8, _tmpDownloadedPath);
    }
  }
}
