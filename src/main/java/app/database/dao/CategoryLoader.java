/*
 * Runs a prepared Room query for category rows and turns each row into a CategoryModel, returning
 * them as a list in cursor order. The owning CategoryDao supplies the database and the query
 * arrives already built. call() opens the cursor, looks up every column index once by name, then
 * reads row after row. Text columns are null-checked, integer flags become booleans, and the
 * stream type text is parsed into a PSStreamType before each model is built. The cursor is closed
 * and the query released however call() ends, so a loader serves one call.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel;
import com.dorvobex.purplesdk.sdknums.PSStreamType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.database.converters.EnumParsersKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class CategoryLoader implements Callable<List<CategoryModel>> {
    /**
     * Only its database handle is used, passed to DBUtil.query; its lock field is also
     * dereferenced once per row.
     */
    public final CategoryDao dao;
    /**
     * Prepared query with its arguments already bound; released in the finally block, after which
     * it must not be run again.
     */
    public final RoomSQLiteQuery statement;

    public CategoryLoader(CategoryDao categoryDao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = categoryDao_Impl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public List<CategoryModel> call() {
        boolean parentalControl;
        boolean isCatchupCategory;
        boolean hidden;
        // false asks for the live cursor rather than an in-memory copy, and null means the query
        // has no cancellation signal.
        Cursor query = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // All 17 indexes are resolved before the loop, so rows are read by cached position; a
            // column missing from the result makes getColumnIndexOrThrow throw before any row is
            // read.
            int uidColumn = CursorUtil.getColumnIndexOrThrow(query, "uid");
            int connectionIdColumn = CursorUtil.getColumnIndexOrThrow(query, "connectionId");
            int categoryIndexColumn = CursorUtil.getColumnIndexOrThrow(query, "categoryIndex");
            int categoryIdColumn = CursorUtil.getColumnIndexOrThrow(query, "categoryId");
            int countryIndexColumn = CursorUtil.getColumnIndexOrThrow(query, "countryIndex");
            int categoryNameColumn = CursorUtil.getColumnIndexOrThrow(query, "categoryName");
            int streamTypeColumn = CursorUtil.getColumnIndexOrThrow(query, "streamType");
            int countryNameColumn = CursorUtil.getColumnIndexOrThrow(query, "countryName");
            int countryCodeColumn = CursorUtil.getColumnIndexOrThrow(query, "countryCode");
            int categoryImageColumn = CursorUtil.getColumnIndexOrThrow(query, "categoryImage");
            int countryNameByCatIdColumn = CursorUtil.getColumnIndexOrThrow(query, "countryNameByCatId");
            int countryCodeByCatIdColumn = CursorUtil.getColumnIndexOrThrow(query, "countryCodeByCatId");
            int parentalControlColumn = CursorUtil.getColumnIndexOrThrow(query, "parental_control");
            int isCatchupCategoryColumn = CursorUtil.getColumnIndexOrThrow(query, "isCatchupCategory");
            int hiddenColumn = CursorUtil.getColumnIndexOrThrow(query, "hidden");
            int profileIdColumn = CursorUtil.getColumnIndexOrThrow(query, "profileId");
            int profileUIdColumn = CursorUtil.getColumnIndexOrThrow(query, "profileUId");
            // Presized to the row count; an empty result gives an empty list, never null.
            List<CategoryModel> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {

                long uid = query.getLong(uidColumn);
                long connectionId = query.getLong(connectionIdColumn);
                int categoryIndex = query.getInt(categoryIndexColumn);
                // Text columns go through isNull so a SQL NULL stays a Java null; the int and long
                // columns are read directly with no such check.
                String categoryId = query.isNull(categoryIdColumn) ? null : query.getString(categoryIdColumn);
                int countryIndex = query.getInt(countryIndexColumn);
                String categoryName = query.isNull(categoryNameColumn) ? null : query.getString(categoryNameColumn);
                String streamType = query.isNull(streamTypeColumn) ? null : query.getString(streamTypeColumn);
                // null check on the dao field before parsing
                this.dao.__databaseLock.getClass();

                // Any exception from the parser leaves call() only after the finally block has
                // closed the cursor and released the query.
                PSStreamType streamTypeNums = EnumParsersKt.parseStreamType(streamType);
                String countryName = query.isNull(countryNameColumn) ? null : query.getString(countryNameColumn);
                String countryCode = query.isNull(countryCodeColumn) ? null : query.getString(countryCodeColumn);
                String categoryImage = query.isNull(categoryImageColumn) ? null : query.getString(categoryImageColumn);
                String countryNameByCatId = query.isNull(countryNameByCatIdColumn) ? null : query.getString(countryNameByCatIdColumn);
                String countryCodeByCatId = query.isNull(countryCodeByCatIdColumn) ? null : query.getString(countryCodeByCatIdColumn);
                // Flags are stored as integers: any nonzero value, for example 1 or 2, gives true,
                // and only 0 gives false.
                if (query.getInt(parentalControlColumn) != 0) {
                    parentalControl = true;
                } else {
                    parentalControl = false;
                }
                if (query.getInt(isCatchupCategoryColumn) != 0) {
                    isCatchupCategory = true;
                } else {
                    isCatchupCategory = false;
                }
                if (query.getInt(hiddenColumn) != 0) {
                    hidden = true;
                } else {
                    hidden = false;
                }
                String profileId = query.isNull(profileIdColumn) ? null : query.getString(profileIdColumn);
                long profileUId = query.getLong(profileUIdColumn);

                // Arguments are positional and several adjacent ones are Strings, so their order
                // must match the CategoryModel constructor; swapping two still compiles but stores
                // the wrong values.
                CategoryModel categoryModel = new CategoryModel(uid, connectionId, categoryIndex, categoryId,
                        countryIndex, categoryName, streamTypeNums, countryName, countryCode, categoryImage,
                        countryNameByCatId, countryCodeByCatId, parentalControl, isCatchupCategory, hidden, profileId, profileUId
                );
                arrayList.add(categoryModel);
            }
            return arrayList;
        } finally {
            // Both steps run even when a read or the constructor throws, so the cursor never stays
            // open.
            query.close();
            this.statement.release();
        }
    }
}
