/*
 * Supplies the insert-or-replace SQL and its binding for UserDataManageModel rows, which Room's
 * insertion adapter executes once per entity. bind fills the 19 placeholders in the column order
 * of createQuery, mapping null fields to SQL NULL, boxed numbers to integers and booleans to 1 or
 * 0.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserDataManageModel;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class UserDataInsertion extends EntityInsertionAdapter<UserDataManageModel> {
  public UserDataInsertion(final PSDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    // nullif(?, 0) stores a uid of 0 as NULL, so an integer primary key is assigned by SQLite. A
    // nonzero uid that collides with an existing row, or any other unique conflict, replaces that
    // row.
    return "INSERT OR REPLACE INTO `UserDataManageModel` (`uid`,`contentId`,`contentType`,`contentUrl`,`episode`,`favouriteId`,`imdbId`,`season`,`tmdbId`,`favourite`,`categoryId`,`categoryTitle`,`controlId`,`hide`,`lock`,`archive`,`profileId`,`playlistId`,`connectionId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(final SupportSQLiteStatement stmt, final UserDataManageModel value) {
    stmt.bindLong(1, value.getUid());
    if (value.getContentId() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getContentId());
    }
    if (value.getContentType() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getContentType());
    }
    if (value.getContentUrl() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getContentUrl());
    }
    // episode and season are nullable boxed numbers. Null binds NULL, and a value such as 3 is
    // unboxed and bound as the integer 3.
    if (value.getEpisode() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindLong(5, value.getEpisode());
    }
    if (value.getFavouriteId() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getFavouriteId());
    }
    if (value.getImdbId() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getImdbId());
    }
    if (value.getSeason() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindLong(8, value.getSeason());
    }
    if (value.getTmdbId() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.getTmdbId());
    }
    final int _tmp;
    // favourite, hide, lock and archive are stored as integers: true binds 1 and false binds 0.
    _tmp = value.getFavourite() ? 1 : 0;
    stmt.bindLong(10, _tmp);
    if (value.getCategoryId() == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindString(11, value.getCategoryId());
    }
    if (value.getCategoryTitle() == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindString(12, value.getCategoryTitle());
    }
    if (value.getControlId() == null) {
      stmt.bindNull(13);
    } else {
      stmt.bindString(13, value.getControlId());
    }
    final int _tmp_1;
    _tmp_1 = value.getHide() ? 1 : 0;
    stmt.bindLong(14, _tmp_1);
    final int _tmp_2;
    _tmp_2 = value.getLock() ? 1 : 0;
    stmt.bindLong(15, _tmp_2);
    final int _tmp_3;
    _tmp_3 = value.getArchive() ? 1 : 0;
    stmt.bindLong(16, _tmp_3);
    // profileId and playlistId are nullable strings bound as NULL when absent.
    if (value.getProfileId() == null) {
      stmt.bindNull(17);
    } else {
      stmt.bindString(17, value.getProfileId());
    }
    if (value.getPlaylistId() == null) {
      stmt.bindNull(18);
    } else {
      stmt.bindString(18, value.getPlaylistId());
    }
    // connectionId is nullable here, unlike the primitive connectionId in EPGModel, so a missing
    // connection stores NULL.
    if (value.getConnectionId() == null) {
      stmt.bindNull(19);
    } else {
      stmt.bindLong(19, value.getConnectionId());
    }
  }
}
