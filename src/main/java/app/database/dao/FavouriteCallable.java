/*
 * Reads the first row of a caller-built query into a CloudMediaFavouriteModel, or returns null
 * when the query yields no rows. Ten columns, including _id, season and episode, are nullable
 * strings, and only profileUId is read as a long. Column indexes are looked up by name once. The
 * cursor is closed and the query released in finally.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudMediaFavouriteModel;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

public final class FavouriteCallable implements Callable {
	public final FavouriteDao dao;
	public final RoomSQLiteQuery query;

	public FavouriteCallable(final FavouriteDao dao, final RoomSQLiteQuery query) {
		this.dao = dao;
		this.query = query;
	}

	@Override
	public final Object call() {
		final RoomDatabase __db = dao.database;
		final RoomSQLiteQuery __query = query;
		final Cursor _intern = DBUtil.query(__db, __query, false, null);
		try {
			// Each index comes from the column name, so the query may select its columns in any
			// order.
			final int _cursorIndexOfId = CursorUtil.getColumnIndex(_intern, "_id");
			final int _cursorIndexOfContentId = CursorUtil.getColumnIndex(_intern, "content_id");
			final int _cursorIndexOfContentType = CursorUtil.getColumnIndex(_intern, "content_type");
			final int _cursorIndexOfContentUrl = CursorUtil.getColumnIndex(_intern, "content_url");
			final int _cursorIndexOfEpisode = CursorUtil.getColumnIndex(_intern, "episode");
			final int _cursorIndexOfFavoriteId = CursorUtil.getColumnIndex(_intern, "favorite_id");
			final int _cursorIndexOfImdb = CursorUtil.getColumnIndex(_intern, "imdb");
			final int _cursorIndexOfProfileId = CursorUtil.getColumnIndex(_intern, "profile_id");
			final int _cursorIndexOfSeason = CursorUtil.getColumnIndex(_intern, "season");
			final int _cursorIndexOfTmdb = CursorUtil.getColumnIndex(_intern, "tmdb");
			final int _cursorIndexOfProfileUId = CursorUtil.getColumnIndex(_intern, "profileUId");
			final CloudMediaFavouriteModel _result;
			// An empty result skips the mapping and leaves the result null. When there are several
			// rows, only the first is used.
			if (_intern.moveToFirst()) {
				// Each of these finals is assigned exactly once, in the null check that reads its
				// column.
				final java.lang.String _tmpId;
				final java.lang.String _tmpContentId;
				final java.lang.String _tmpContentType;
				final java.lang.String _tmpContentUrl;
				final java.lang.String _tmpEpisode;
				final java.lang.String _tmpFavoriteId;
				final java.lang.String _tmpImdb;
				final java.lang.String _tmpProfileId;
				final java.lang.String _tmpSeason;
				final java.lang.String _tmpTmdb;
				// _id is read as text and can be null; it is not a numeric row key here.
				if (_intern.isNull(_cursorIndexOfId)) {
					_tmpId = null;
				} else {
					_tmpId = _intern.getString(_cursorIndexOfId);
				}
				if (_intern.isNull(_cursorIndexOfContentId)) {
					_tmpContentId = null;
				} else {
					_tmpContentId = _intern.getString(_cursorIndexOfContentId);
				}
				if (_intern.isNull(_cursorIndexOfContentType)) {
					_tmpContentType = null;
				} else {
					_tmpContentType = _intern.getString(_cursorIndexOfContentType);
				}
				if (_intern.isNull(_cursorIndexOfContentUrl)) {
					_tmpContentUrl = null;
				} else {
					_tmpContentUrl = _intern.getString(_cursorIndexOfContentUrl);
				}
				// episode and season are read as strings, not numbers, and passed on as they come.
				if (_intern.isNull(_cursorIndexOfEpisode)) {
					_tmpEpisode = null;
				} else {
					_tmpEpisode = _intern.getString(_cursorIndexOfEpisode);
				}
				if (_intern.isNull(_cursorIndexOfFavoriteId)) {
					_tmpFavoriteId = null;
				} else {
					_tmpFavoriteId = _intern.getString(_cursorIndexOfFavoriteId);
				}
				if (_intern.isNull(_cursorIndexOfImdb)) {
					_tmpImdb = null;
				} else {
					_tmpImdb = _intern.getString(_cursorIndexOfImdb);
				}
				if (_intern.isNull(_cursorIndexOfProfileId)) {
					_tmpProfileId = null;
				} else {
					_tmpProfileId = _intern.getString(_cursorIndexOfProfileId);
				}
				if (_intern.isNull(_cursorIndexOfSeason)) {
					_tmpSeason = null;
				} else {
					_tmpSeason = _intern.getString(_cursorIndexOfSeason);
				}
				if (_intern.isNull(_cursorIndexOfTmdb)) {
					_tmpTmdb = null;
				} else {
					_tmpTmdb = _intern.getString(_cursorIndexOfTmdb);
				}
				// profileUId is the only primitive field, so it is read with no NULL check.
				final long _tmpProfileUId;
				_tmpProfileUId = _intern.getLong(_cursorIndexOfProfileUId);
				// The constructor takes ten strings in a row before the long, so a misplaced
				// argument among them would still compile.
				_result = new CloudMediaFavouriteModel(_tmpId,_tmpContentId,_tmpContentType,_tmpContentUrl,_tmpEpisode,_tmpFavoriteId,_tmpImdb,_tmpProfileId,_tmpSeason,_tmpTmdb,_tmpProfileUId);
			} else {
				_result = null;
			}
			return _result;
		} finally {
			// The cursor is closed and the query released on every path, including when a read
			// throws.
			_intern.close();
			query.release();
		}
	}
}
