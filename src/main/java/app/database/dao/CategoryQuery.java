/*
 * Runs a prepared Room query against the database held by a CategoryDao and turns every returned
 * row into a CategoryModel, giving the list back in cursor order. Column positions are looked up
 * by name once, then each row is read with them: nullable text goes through an isNull check,
 * integer flags become booleans and the stream type text is parsed into a PSStreamType. The cursor
 * is closed and the query released in a finally block, so one instance serves a single call().
 */
package app.database.dao;

import android.database.Cursor;

import app.database.converters.EnumParsersKt;

import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel;
import com.dorvobex.purplesdk.sdknums.PSStreamType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Callable is used without a type argument, so the List<CategoryModel> comes back typed as Object
 * for the caller's executor or coroutine bridge.
 */
public final class CategoryQuery implements Callable {
    /**
     * Belongs to this instance alone from construction on, because call() releases it when done.
     */
    public final RoomSQLiteQuery query;

    public final CategoryDao database;

    public CategoryQuery(CategoryDao database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public final Object call() {
        // The false argument asks Room not to copy the cursor into memory first, and null passes
        // no cancellation signal, so rows are read straight from the live SQLite cursor.
        Cursor cursor = DBUtil.query(database.database, query, false, null);
        try {
            // Each lookup throws IllegalArgumentException if the projection lacks that column, so
            // a SELECT that omits any of these seventeen names fails before a single row is read;
            // extra columns are ignored.
            int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int _cursorIndexOfCategoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryIndex");
            int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
            int _cursorIndexOfCountryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "countryIndex");
            int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(cursor, "categoryName");
            int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(cursor, "streamType");
            int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(cursor, "countryName");
            int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(cursor, "countryCode");
            int _cursorIndexOfCategoryImage = CursorUtil.getColumnIndexOrThrow(cursor, "categoryImage");
            int _cursorIndexOfCountryNameByCatId = CursorUtil.getColumnIndexOrThrow(cursor, "countryNameByCatId");
            int _cursorIndexOfCountryCodeByCatId = CursorUtil.getColumnIndexOrThrow(cursor, "countryCodeByCatId");
            int _cursorIndexOfParentalControl = CursorUtil.getColumnIndexOrThrow(cursor, "parental_control");
            int _cursorIndexOfIsCatchupCategory = CursorUtil.getColumnIndexOrThrow(cursor, "isCatchupCategory");
            int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
            int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(cursor, "profileId");
            int _cursorIndexOfProfileUId = CursorUtil.getColumnIndexOrThrow(cursor, "profileUId");
            // Sized from getCount so the list need not grow; a query matching no rows returns an
            // empty list, not null.
            List<CategoryModel> list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long uid = cursor.getLong(_cursorIndexOfUid);
                long connectionId = cursor.getLong(_cursorIndexOfConnectionId);
                int categoryIndex = cursor.getInt(_cursorIndexOfCategoryIndex);
                String categoryId = cursor.isNull(_cursorIndexOfCategoryId) ? null : cursor.getString(_cursorIndexOfCategoryId);
                int countryIndex = cursor.getInt(_cursorIndexOfCountryIndex);
                String categoryName = cursor.isNull(_cursorIndexOfCategoryName) ? null : cursor.getString(_cursorIndexOfCategoryName);
                // The stream type is stored as text; a NULL column is passed to parseStreamType as
                // null rather than skipped.
                String _tmp = cursor.isNull(_cursorIndexOfStreamType) ? null : cursor.getString(_cursorIndexOfStreamType);
                PSStreamType parseStreamType = EnumParsersKt.parseStreamType(_tmp);
                String countryName = cursor.isNull(_cursorIndexOfCountryName) ? null : cursor.getString(_cursorIndexOfCountryName);
                String countryCode = cursor.isNull(_cursorIndexOfCountryCode) ? null : cursor.getString(_cursorIndexOfCountryCode);
                String categoryImage = cursor.isNull(_cursorIndexOfCategoryImage) ? null : cursor.getString(_cursorIndexOfCategoryImage);
                String countryNameByCatId = cursor.isNull(_cursorIndexOfCountryNameByCatId) ? null : cursor.getString(_cursorIndexOfCountryNameByCatId);
                String countryCodeByCatId = cursor.isNull(_cursorIndexOfCountryCodeByCatId) ? null : cursor.getString(_cursorIndexOfCountryCodeByCatId);
                // SQLite has no boolean type, so the flags are integers: 0 reads false and any
                // other value, such as 1 or -1, reads true.
                boolean parentalControl = cursor.getInt(_cursorIndexOfParentalControl) != 0;
                boolean _isCatchupCategory = cursor.getInt(_cursorIndexOfIsCatchupCategory) != 0;
                boolean hidden = cursor.getInt(_cursorIndexOfHidden) != 0;
                String profileId = cursor.isNull(_cursorIndexOfProfileId) ? null : cursor.getString(_cursorIndexOfProfileId);
                // Numeric columns are read without an isNull check because the model takes
                // primitives.
                long profileUId = cursor.getLong(_cursorIndexOfProfileUId);
                // Arguments are positional, so their order must follow CategoryModel's
                // constructor; swapping two String arguments, such as countryName and countryCode,
                // still compiles but fills the wrong fields.
                list.add(new CategoryModel(uid, connectionId, categoryIndex, categoryId, countryIndex, categoryName, parseStreamType, countryName, countryCode, categoryImage, countryNameByCatId, countryCodeByCatId, parentalControl, _isCatchupCategory, hidden, profileId, profileUId));
            }
            return list;
        } finally {
            // Runs after success or any exception, so the cursor never stays open and the query
            // always goes back to Room's pool.
            cursor.close();
            query.release();
        }
    }
}
