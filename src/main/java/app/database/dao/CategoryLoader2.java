/*
 * Runs one prepared Room query against the category DAO's database and turns each result row into
 * a CategoryModel, returning them as a list in cursor order. The constructor only stores the DAO
 * and the query. call opens the cursor, finds each column's position once by name, then walks the
 * rows, reading text as nullable strings, the stream type through a shared enum parser, and flags
 * as nonzero integers. The cursor is closed and the query released in a finally block, so the
 * stored query should not be run again after call returns.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel;
import com.dorvobex.purplesdk.sdknums.PSStreamType;

import app.database.converters.EnumParsersKt;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Raw Callable: call returns an ArrayList of CategoryModel typed as Object, so callers must cast
 * the result.
 */
public final class CategoryLoader2 implements Callable {
    public final CategoryDao dao;
    public final RoomSQLiteQuery statement;

    public CategoryLoader2(CategoryDao categoryDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = categoryDao;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        // The false flag tells DBUtil not to copy the cursor into memory first, and the null
        // cancellation signal means the read cannot be cancelled from outside, so rows come
        // straight from the live cursor.
        final Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Each lookup throws IllegalArgumentException when the result lacks that column name,
            // so a query selecting fewer columns fails here before any row is read; positions are
            // found once and reused for every row.
            final int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            final int connectionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int categoryIndexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryIndex");
            int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
            final int countryIndexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "countryIndex");
            final int categoryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryName");
            final int streamTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "streamType");
            final int countryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "countryName");
            final int countryCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "countryCode");
            final int categoryImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryImage");
            final int countryNameByCatIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "countryNameByCatId");
            final int countryCodeByCatIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "countryCodeByCatId");
            final int parentalControlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parental_control");
            final int isCatchupCategoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isCatchupCategory");
            final int hiddenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
            final int profileIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileId");
            final int profileUIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileUId");
            // Presized from the row count so the list does not grow while filling; an empty result
            // gives an empty list, not null.
            final ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                final long uid = cursor.getLong(uidIndex);
                final long connectionId = cursor.getLong(connectionIdIndex);
                final int categoryIndex = cursor.getInt(categoryIndexIndex);
                // Text columns are checked with isNull first so SQL NULL becomes Java null; the
                // numeric columns such as uid and countryIndex have no such check.
                final String categoryId = cursor.isNull(categoryIdIndex) ? null : cursor.getString(categoryIdIndex);
                final int countryIndex = cursor.getInt(countryIndexIndex);
                String categoryName = cursor.isNull(categoryNameIndex) ? null : cursor.getString(categoryNameIndex);
                String streamTypeName = cursor.isNull(streamTypeIndex) ? null : cursor.getString(streamTypeIndex);
                // Dereferences the DAO's converter field, so a null converter throws
                // NullPointerException here; the parse itself is the static call below, which
                // receives the raw text even when it is null.
                this.dao.converter.getClass();
                PSStreamType streamType = EnumParsersKt.streamTypeName(streamTypeName);
                String countryName = cursor.isNull(countryNameIndex) ? null : cursor.getString(countryNameIndex);
                String countryCode = cursor.isNull(countryCodeIndex) ? null : cursor.getString(countryCodeIndex);
                String categoryImage = cursor.isNull(categoryImageIndex) ? null : cursor.getString(categoryImageIndex);
                String countryNameByCatId = cursor.isNull(countryNameByCatIdIndex) ? null : cursor.getString(countryNameByCatIdIndex);
                String countryCodeByCatId = cursor.isNull(countryCodeByCatIdIndex) ? null : cursor.getString(countryCodeByCatIdIndex);
                // Flags are stored as integers and read as true for any nonzero value, e.g. 1 or 2
                // gives true and 0 gives false.
                boolean parentalControl = cursor.getInt(parentalControlIndex) != 0;
                boolean isCatchupCategory = cursor.getInt(isCatchupCategoryIndex) != 0;
                boolean hidden = cursor.getInt(hiddenIndex) != 0;
                final String profileId = cursor.isNull(profileIdIndex) ? null : cursor.getString(profileIdIndex);
                final long profileUId = cursor.getLong(profileUIdIndex);
                // Arguments are passed by position in the model constructor's order, so adding or
                // moving a column means changing both the index lookup above and this call.
                arrayList.add(new CategoryModel(uid, connectionId, categoryIndex, categoryId, countryIndex, categoryName, streamType, countryName, countryCode, categoryImage, countryNameByCatId, countryCodeByCatId, parentalControl, isCatchupCategory, hidden, profileId, profileUId));
            }
            return arrayList;
        } finally {
            // Closing before releasing, both in finally, means an exception from a lookup or a
            // constructor still frees the cursor and returns the query.
            cursor.close();
            this.statement.release();
        }
    }
}
