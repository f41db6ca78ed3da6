/*
 * Reads every row of a caller-built query into a list of CustomCategoryModel objects, one per row,
 * in cursor order. Column positions are looked up by name once, before the loop. Each row's uid,
 * connectionId and profileUId are read directly as longs, and its text and position columns are
 * checked for NULL first. The cursor is closed and the query released in finally, so each
 * RoomSQLiteQuery serves one call only.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

public final class CustomCategoryListCallable implements Callable {
  public final UpdateTransactionDao dao;
  public final RoomSQLiteQuery query;

  public CustomCategoryListCallable(final UpdateTransactionDao dao,
                                        final RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public final Object call() {
    // The false argument leaves the cursor uncopied, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
    try {
      // Looking columns up by name makes the mapping independent of the order in which the query
      // selects them. CursorUtil gives -1 for a name the result does not contain.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndex(_cursor, "uid");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndex(_cursor, "connectionId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "category_id");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndex(_cursor, "category_name");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndex(_cursor, "content_type");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndex(_cursor, "position");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndex(_cursor, "profile_id");
      final int _cursorIndexOfProfileUId = CursorUtil.getColumnIndex(_cursor, "profileUId");
      // The list is sized from getCount so it never has to grow. No rows give an empty list, never
      // null.
      final java.util.List<com.dorvobex.purplesdk.sdkmodels.entity_models.CustomCategoryModel> _result = new java.util.ArrayList<com.dorvobex.purplesdk.sdkmodels.entity_models.CustomCategoryModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final com.dorvobex.purplesdk.sdkmodels.entity_models.CustomCategoryModel _item;
        final long _tmpUid;
        // uid, connectionId and profileUId map to primitive longs, so they are read without a NULL
        // check.
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        final long _tmpConnectionId;
        _tmpConnectionId = _cursor.getLong(_cursorIndexOfConnectionId);
        final java.lang.String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final java.lang.String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        final java.lang.String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final java.lang.String _tmpContentType;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null;
        } else {
          _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        }
        // position is boxed as an Integer so that a NULL column stays null instead of being turned
        // into 0.
        final Integer _tmpPosition;
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _tmpPosition = null;
        } else {
          _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        }
        final java.lang.String _tmpProfileId;
        if (_cursor.isNull(_cursorIndexOfProfileId)) {
          _tmpProfileId = null;
        } else {
          _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
        }
        final long _tmpProfileUId;
        _tmpProfileUId = _cursor.getLong(_cursorIndexOfProfileUId);
        // The constructor is positional: uid, connectionId, _id, category_id, category_name,
        // content_type, position, profile_id, profileUId. Four neighbouring arguments are strings,
        // so a swap between them would still compile.
        _item = new com.dorvobex.purplesdk.sdkmodels.entity_models.CustomCategoryModel(_tmpUid,_tmpConnectionId,_tmpId,_tmpCategoryId,_tmpCategoryName,_tmpContentType,_tmpPosition,_tmpProfileId,_tmpProfileUId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to its pool, and both steps run even if
      // mapping a row throws.
      _cursor.close();
      query.release();
    }
  }
}
