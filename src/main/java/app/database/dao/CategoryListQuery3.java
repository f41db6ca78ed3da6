/*
 * Runs a Room query on the database held by a CategoryDao and turns every result row into a
 * CategoryModel, collected in an ArrayList in cursor order. The constructor captures the DAO and a
 * prepared RoomSQLiteQuery. call() resolves the 17 column indexes once, reads each row, and parses
 * the stored stream type through EnumParsersKt. A finally block then closes the cursor and
 * releases the query, whether mapping succeeds or throws.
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

public final class CategoryListQuery3 implements Callable {
    /**
     * Only its database field is read, as the target of the query.
     */
    public final CategoryDao dao;

    /**
     * release() hands this back to Room at the end of call(), so the instance is meant for a
     * single call.
     */
    public final RoomSQLiteQuery query;

    public CategoryListQuery3(CategoryDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        // The false flag asks DBUtil not to copy the cursor into memory first, and null passes no
        // cancellation signal.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Each lookup throws if the result lacks that exact column name, so a query missing
            // any of the 17 columns fails before any row is read; spelling matters, e.g.
            // parental_control with its underscore beside camelCase names.
            int uidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int connectionIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int categoryIndexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "categoryIndex");
            int categoryIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
            int countryIndexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "countryIndex");
            int categoryNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "categoryName");
            int streamTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "streamType");
            int countryNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "countryName");
            int countryCodeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "countryCode");
            int categoryImageColumn = CursorUtil.getColumnIndexOrThrow(cursor, "categoryImage");
            int countryNameByCatIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "countryNameByCatId");
            int countryCodeByCatIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "countryCodeByCatId");
            int parentalControlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "parental_control");
            int isCatchupCategoryColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isCatchupCategory");
            int hiddenColumn = CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
            int profileIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "profileId");
            int profileUIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "profileUId");
            // Sized from the row count, e.g. 3 rows give capacity 3; an empty result skips the
            // loop and returns an empty list, not null.
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long uid = cursor.getLong(uidColumn);
                long connectionId = cursor.getLong(connectionIdColumn);
                int categoryIndex = cursor.getInt(categoryIndexColumn);
                // Text columns check isNull first, so a SQL NULL maps to a Java null rather than
                // going through getString.
                String categoryId = cursor.isNull(categoryIdColumn) ? null : cursor.getString(categoryIdColumn);
                int countryIndex = cursor.getInt(countryIndexColumn);
                String categoryName = cursor.isNull(categoryNameColumn) ? null : cursor.getString(categoryNameColumn);
                String streamTypeName = cursor.isNull(streamTypeColumn) ? null : cursor.getString(streamTypeColumn);

                // The stored name, possibly null, is converted to PSStreamType here; what a null
                // or unknown name yields is decided by parseStreamType.
                PSStreamType streamType = EnumParsersKt.parseStreamType(streamTypeName);
                String countryName = cursor.isNull(countryNameColumn) ? null : cursor.getString(countryNameColumn);
                String countryCode = cursor.isNull(countryCodeColumn) ? null : cursor.getString(countryCodeColumn);
                String categoryImage = cursor.isNull(categoryImageColumn) ? null : cursor.getString(categoryImageColumn);
                String countryNameByCatId = cursor.isNull(countryNameByCatIdColumn) ? null : cursor.getString(countryNameByCatIdColumn);
                String countryCodeByCatId = cursor.isNull(countryCodeByCatIdColumn) ? null : cursor.getString(countryCodeByCatIdColumn);
                // Any nonzero integer counts as true: 1 or 2 gives true, 0 gives false.
                boolean parentalControl = cursor.getInt(parentalControlColumn) != 0;
                boolean isCatchupCategory = cursor.getInt(isCatchupCategoryColumn) != 0;
                boolean hidden = cursor.getInt(hiddenColumn) != 0;
                String profileId = cursor.isNull(profileIdColumn) ? null : cursor.getString(profileIdColumn);

                long profileUId = cursor.getLong(profileUIdColumn);
                list.add(new CategoryModel(uid, connectionId, categoryIndex, categoryId, countryIndex, categoryName, streamType, countryName, countryCode, categoryImage, countryNameByCatId, countryCodeByCatId, parentalControl, isCatchupCategory, hidden, profileId, profileUId));
            }
            return list;
        } finally {
            // Runs even when a column lookup or model constructor throws, so the cursor is closed
            // and the query returned to Room on every path.
            cursor.close();
            this.query.release();
        }
    }
}
