/*
 * Runs a prepared category query on the database held by a CategoryDao and turns every result row
 * into a CategoryModel, returning the models as a list in cursor order. The constructor only
 * stores the dao and the statement. All the work happens in call(), which opens a cursor, finds
 * the 17 column positions by name once, then reads each row field by field into the model's
 * constructor. The cursor is closed and the statement released whether mapping succeeds or throws,
 * so call() must run at most once per instance.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel;
import com.dorvobex.purplesdk.sdknums.PSStreamType;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.database.converters.EnumParsersKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class CategoryListQuery4 implements Callable {
  /**
   * Used only for its database; the query itself comes from _statement.
   */
  public final CategoryDao categoryDao;
  /**
   * Bound query handed over by the caller; call() releases it in finally, so it must not be run
   * again afterwards.
   */
  public final RoomSQLiteQuery _statement;

  public CategoryListQuery4(CategoryDao categoryDao, RoomSQLiteQuery _statement) {
    this.categoryDao = categoryDao;
    this._statement = _statement;
  }

  @Override
  public final Object call() {
    // The cursor is read directly rather than copied first, and no cancellation signal is passed,
    // so this query cannot be cancelled from here.
    final Cursor _cursor = DBUtil.query(categoryDao.database, _statement, false, null);
    try {
      // Every position is looked up by column name once, before the loop, so the result may list
      // its columns in any order. A missing name throws before any row is read, and the finally
      // block still cleans up.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionId");
      final int _cursorIndexOfCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIndex");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCountryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "countryIndex");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
      final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfCategoryImage = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryImage");
      final int _cursorIndexOfCountryNameByCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryNameByCatId");
      final int _cursorIndexOfCountryCodeByCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCodeByCatId");
      // parental_control uses snake_case while its neighbours use camelCase; each string must
      // match the result column exactly, or this lookup throws.
      final int _cursorIndexOfParentalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "parental_control");
      final int _cursorIndexOfIsCatchupCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "isCatchupCategory");
      final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
      final int _cursorIndexOfProfileUId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileUId");
      // Capacity is taken from the row count, so zero rows give an empty list, never null.
      final ArrayList _result = new ArrayList<>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one and the
      // loop stops after the last row.
      while (_cursor.moveToNext()) {
        final long _item;
        _item = _cursor.getLong(_cursorIndexOfUid);
        final long _item_1;
        _item_1 = _cursor.getLong(_cursorIndexOfConnectionId);
        final int _item_2;
        _item_2 = _cursor.getInt(_cursorIndexOfCategoryIndex);
        final String _item_3;
        // Each text column is checked with isNull first, so a SQL NULL reaches the model as a Java
        // null.
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _item_3 = null;
        } else {
          _item_3 = _cursor.getString(_cursorIndexOfCategoryId);
        }
        final int _item_4;
        _item_4 = _cursor.getInt(_cursorIndexOfCountryIndex);
        final String _item_5;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _item_5 = null;
        } else {
          _item_5 = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final String __streamType_tmp;
        if (_cursor.isNull(_cursorIndexOfStreamType)) {
          __streamType_tmp = null;
        } else {
          __streamType_tmp = _cursor.getString(_cursorIndexOfStreamType);
        }
        final PSStreamType _item_6;
        // The stream type is read as raw text, null included, and only parseStreamType turns it
        // into a PSStreamType; this class applies no default of its own.
        _item_6 = EnumParsersKt.parseStreamType(__streamType_tmp);
        final String _item_7;
        if (_cursor.isNull(_cursorIndexOfCountryName)) {
          _item_7 = null;
        } else {
          _item_7 = _cursor.getString(_cursorIndexOfCountryName);
        }
        final String _item_8;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _item_8 = null;
        } else {
          _item_8 = _cursor.getString(_cursorIndexOfCountryCode);
        }
        final String _item_9;
        if (_cursor.isNull(_cursorIndexOfCategoryImage)) {
          _item_9 = null;
        } else {
          _item_9 = _cursor.getString(_cursorIndexOfCategoryImage);
        }
        final String _item_10;
        if (_cursor.isNull(_cursorIndexOfCountryNameByCatId)) {
          _item_10 = null;
        } else {
          _item_10 = _cursor.getString(_cursorIndexOfCountryNameByCatId);
        }
        final String _item_11;
        if (_cursor.isNull(_cursorIndexOfCountryCodeByCatId)) {
          _item_11 = null;
        } else {
          _item_11 = _cursor.getString(_cursorIndexOfCountryCodeByCatId);
        }
        final boolean _item_12;
        final int _tmp;
        // Flags are stored as integers and any nonzero value counts as true: 1 or 2 give true, and
        // only 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
        _item_12 = _tmp != 0;
        final boolean _item_13;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsCatchupCategory);
        _item_13 = _tmp_1 != 0;
        final boolean _item_14;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHidden);
        _item_14 = _tmp_2 != 0;
        final String _item_15;
        if (_cursor.isNull(_cursorIndexOfProfileId)) {
          _item_15 = null;
        } else {
          _item_15 = _cursor.getString(_cursorIndexOfProfileId);
        }
        final long _item_16;
        // Numeric columns such as uid, connectionId and profileUId go straight into primitives
        // without a null check.
        _item_16 = _cursor.getLong(_cursorIndexOfProfileUId);
        // The 17 arguments are positional and follow the order the values were read. Swapping two
        // of the same type, such as two Strings, would still compile but put data in the wrong
        // field.
        _result.add(new CategoryModel(_item,_item_1,_item_2,_item_3,_item_4,_item_5,_item_6,_item_7,_item_8,_item_9,_item_10,_item_11,_item_12,_item_13,_item_14,_item_15,_item_16));
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement happen both on a normal return and when
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
