/*
 * Reads a single user profile row from a prepared query and maps it into a UserProfileModel, or
 * returns null when no row matches. Besides copying plain columns, it folds six integer count
 * columns into two MediaMCounts values. One is built from the three favorite_* columns and one
 * from the three history_* columns, and the model receives them as grouped fields. The cursor and
 * statement are freed in a finally block, after which the statement is no longer usable.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.MediaMCounts;
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Callable whose call() returns a UserProfileModel or null. The result is typed as Object because
 * the raw Callable interface is implemented.
 */
public final class UserProfileLoader implements Callable {
  public final RoomSQLiteQuery _statement;

  /**
   * The owning DAO. Only its database field is used, as the target of the query.
   */
  public final UserProfileDao this$0;

  public UserProfileLoader(UserProfileDao dao, RoomSQLiteQuery statement) {
    this.this$0 = dao;
    this._statement = statement;
  }

  @Override
  public final Object call() {
    // false means no cursor copy is requested, since at most one row is read, forward only.
    Cursor _cursor = DBUtil.query(this$0.database, _statement, false, null);
    try {
      // Indices are found by name, and the names mix styles such as uId, _id and deviceId
      // alongside snake_case ones. Each string must match the query's result column exactly for
      // the lookup to find it.
      int _cursorIndexOfUId = CursorUtil.getColumnIndex(_cursor, "uId");
      int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "_id");
      int _cursorIndexOfActivateProfile = CursorUtil.getColumnIndex(_cursor, "activate_profile");
      int _cursorIndexOfLastUsed = CursorUtil.getColumnIndex(_cursor, "last_used");
      // The variable named for the parent profile holds the index of the parental_pin column. The
      // value read through it becomes the parental pin argument.
      int _cursorIndexOfParentProfile = CursorUtil.getColumnIndex(_cursor, "parental_pin");
      int _cursorIndexOfPin = CursorUtil.getColumnIndex(_cursor, "pin");
      int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndex(_cursor, "playlist_id");
      int _cursorIndexOfProfileId = CursorUtil.getColumnIndex(_cursor, "profile_id");
      int _cursorIndexOfProfileIcon = CursorUtil.getColumnIndex(_cursor, "profile_image");
      int _cursorIndexOfProfileName = CursorUtil.getColumnIndex(_cursor, "profile_name");
      int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "user_id");
      int _cursorIndexOfDeviceId = CursorUtil.getColumnIndex(_cursor, "deviceId");
      int _cursorIndexOfIsKidProfile = CursorUtil.getColumnIndex(_cursor, "is_kids_profile");
      int _cursorIndexOfSelectedCertificate = CursorUtil.getColumnIndex(_cursor, "selected_certificate");
      int _cursorIndexOfAgeRating = CursorUtil.getColumnIndex(_cursor, "age_rating");
      int _cursorIndexOfFavoriteLiveTv = CursorUtil.getColumnIndex(_cursor, "favorite_live_tv");
      int _cursorIndexOfFavoriteMovie = CursorUtil.getColumnIndex(_cursor, "favorite_movie");
      int _cursorIndexOfFavoriteShow = CursorUtil.getColumnIndex(_cursor, "favorite_show");
      int _cursorIndexOfLatestHistoryLiveTv = CursorUtil.getColumnIndex(_cursor, "history_live_tv");
      int _cursorIndexOfLatestHistoryMovie = CursorUtil.getColumnIndex(_cursor, "history_movie");
      int _cursorIndexOfLatestHistoryShow = CursorUtil.getColumnIndex(_cursor, "history_show");
      UserProfileModel _result;
      // Only the first row is used. Extra rows are ignored, and having no row produces null.
      if (_cursor.moveToFirst()) {
        final long _tmpUId;
        _tmpUId = _cursor.getLong(_cursorIndexOfUId);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final int _tmpActivate_profile;
        // activate_profile stays a raw int, unlike is_kids_profile below, which is converted to a
        // boolean.
        _tmpActivate_profile = _cursor.getInt(_cursorIndexOfActivateProfile);
        final String _tmpLast_used;
        if (_cursor.isNull(_cursorIndexOfLastUsed)) {
          _tmpLast_used = null;
        } else {
          _tmpLast_used = _cursor.getString(_cursorIndexOfLastUsed);
        }
        final String _tmpParental_pin;
        if (_cursor.isNull(_cursorIndexOfParentProfile)) {
          _tmpParental_pin = null;
        } else {
          _tmpParental_pin = _cursor.getString(_cursorIndexOfParentProfile);
        }
        final String _tmpPin;
        if (_cursor.isNull(_cursorIndexOfPin)) {
          _tmpPin = null;
        } else {
          _tmpPin = _cursor.getString(_cursorIndexOfPin);
        }
        final String _tmpPlaylist_id;
        if (_cursor.isNull(_cursorIndexOfPlaylistId)) {
          _tmpPlaylist_id = null;
        } else {
          _tmpPlaylist_id = _cursor.getString(_cursorIndexOfPlaylistId);
        }
        final String _tmpProfile_id;
        if (_cursor.isNull(_cursorIndexOfProfileId)) {
          _tmpProfile_id = null;
        } else {
          _tmpProfile_id = _cursor.getString(_cursorIndexOfProfileId);
        }
        final String _tmpProfile_image;
        if (_cursor.isNull(_cursorIndexOfProfileIcon)) {
          _tmpProfile_image = null;
        } else {
          _tmpProfile_image = _cursor.getString(_cursorIndexOfProfileIcon);
        }
        final String _tmpProfile_name;
        if (_cursor.isNull(_cursorIndexOfProfileName)) {
          _tmpProfile_name = null;
        } else {
          _tmpProfile_name = _cursor.getString(_cursorIndexOfProfileName);
        }
        final String _tmpUser_id;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUser_id = null;
        } else {
          _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        final boolean _tmpIs_kids_profile;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsKidProfile);
        // Non-zero means true. A stored 1 or 2 gives true, and 0 gives false.
        _tmpIs_kids_profile = _tmp != 0;
        final String _tmpSelected_certificate;
        if (_cursor.isNull(_cursorIndexOfSelectedCertificate)) {
          _tmpSelected_certificate = null;
        } else {
          _tmpSelected_certificate = _cursor.getString(_cursorIndexOfSelectedCertificate);
        }
        final String _tmpAge_rating;
        if (_cursor.isNull(_cursorIndexOfAgeRating)) {
          _tmpAge_rating = null;
        } else {
          _tmpAge_rating = _cursor.getString(_cursorIndexOfAgeRating);
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFavoriteLiveTv);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFavoriteMovie);
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFavoriteShow);
        // The favorite counts are grouped in live TV, movie, show order. For example, columns 3, 0
        // and 7 give MediaMCounts(3, 0, 7).
        final MediaMCounts _tmpFavoriteCount = new MediaMCounts(_tmp_1,_tmp_2,_tmp_3);
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfLatestHistoryLiveTv);
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfLatestHistoryMovie);
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfLatestHistoryShow);
        // The three history columns are grouped the same way, in the same live TV, movie, show
        // order, into a separate MediaMCounts.
        final MediaMCounts _tmpLatestHistoryCount = new MediaMCounts(_tmp_4,_tmp_5,_tmp_6);
        // Arguments are positional. The two count groups come before the kids flag here, although
        // they are looked up after it, so the argument order follows the constructor and not the
        // query.
        _result = new UserProfileModel(_tmpUId,_tmpId,_tmpActivate_profile,_tmpLast_used,_tmpParental_pin,_tmpPin,_tmpPlaylist_id,_tmpProfile_id,_tmpProfile_image,_tmpProfile_name,_tmpUser_id,_tmpDeviceId,_tmpFavoriteCount,_tmpLatestHistoryCount,_tmpIs_kids_profile,_tmpSelected_certificate,_tmpAge_rating);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on every exit, closing the cursor and releasing the statement even if a read or a
      // constructor throws.
      _cursor.close();
      _statement.release();
    }
  }
}
