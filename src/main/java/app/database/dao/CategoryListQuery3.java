package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel;
import com.dorvobex.purplesdk.sdknums.PSStreamType;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import converter.StreamTypeConverter;
import v9.z1_2;
import z9.a_2;
import z9.b_2;

/**
 * Turns every category row into a CategoryModel and returns them as a list in cursor order. No
 * rows gives an empty list.
 */
public final class CategoryListQuery3 implements Callable {
    public final CategoryDao dao;

    public final z1_2 query;

    public CategoryListQuery3(CategoryDao dao, z1_2 query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        // The finally block below closes this cursor and releases the query on every exit path,
        // including exceptions.
        Cursor cursor = b_2.f(this.dao.database, this.query, false, null);
        try {
            // Column names here are camelCase, unlike the snake_case names in the series queries.
            // They must match the category table as written.
            int uidColumn = a_2.e(cursor, "uid");
            int connectionIdColumn = a_2.e(cursor, "connectionId");
            int categoryIndexColumn = a_2.e(cursor, "categoryIndex");
            int categoryIdColumn = a_2.e(cursor, "categoryId");
            int countryIndexColumn = a_2.e(cursor, "countryIndex");
            int categoryNameColumn = a_2.e(cursor, "categoryName");
            int streamTypeColumn = a_2.e(cursor, "streamType");
            int countryNameColumn = a_2.e(cursor, "countryName");
            int countryCodeColumn = a_2.e(cursor, "countryCode");
            int categoryImageColumn = a_2.e(cursor, "categoryImage");
            int countryNameByCatIdColumn = a_2.e(cursor, "countryNameByCatId");
            int countryCodeByCatIdColumn = a_2.e(cursor, "countryCodeByCatId");
            int parentalControlColumn = a_2.e(cursor, "parental_control");
            int isCatchupCategoryColumn = a_2.e(cursor, "isCatchupCategory");
            int hiddenColumn = a_2.e(cursor, "hidden");
            int profileIdColumn = a_2.e(cursor, "profileId");
            int profileUIdColumn = a_2.e(cursor, "profileUId");
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long uid = cursor.getLong(uidColumn);
                long connectionId = cursor.getLong(connectionIdColumn);
                int categoryIndex = cursor.getInt(categoryIndexColumn);
                String categoryId = cursor.isNull(categoryIdColumn) ? null : cursor.getString(categoryIdColumn);
                int countryIndex = cursor.getInt(countryIndexColumn);
                String categoryName = cursor.isNull(categoryNameColumn) ? null : cursor.getString(categoryNameColumn);
                // The stream type is stored as text and turned into PSStreamType before the model
                // is built. A NULL column passes null to the converter.
                String streamTypeName = cursor.isNull(streamTypeColumn) ? null : cursor.getString(streamTypeColumn);

                PSStreamType streamType = StreamTypeConverter.parseStreamType(streamTypeName);
                String countryName = cursor.isNull(countryNameColumn) ? null : cursor.getString(countryNameColumn);
                String countryCode = cursor.isNull(countryCodeColumn) ? null : cursor.getString(countryCodeColumn);
                String categoryImage = cursor.isNull(categoryImageColumn) ? null : cursor.getString(categoryImageColumn);
                String countryNameByCatId = cursor.isNull(countryNameByCatIdColumn) ? null : cursor.getString(countryNameByCatIdColumn);
                String countryCodeByCatId = cursor.isNull(countryCodeByCatIdColumn) ? null : cursor.getString(countryCodeByCatIdColumn);
                // Stored integers become booleans. Nonzero reads as true, and 0 or NULL reads as
                // false.
                boolean parentalControl = cursor.getInt(parentalControlColumn) != 0;
                boolean isCatchupCategory = cursor.getInt(isCatchupCategoryColumn) != 0;
                boolean hidden = cursor.getInt(hiddenColumn) != 0;
                String profileId = cursor.isNull(profileIdColumn) ? null : cursor.getString(profileIdColumn);

                long profileUId = cursor.getLong(profileUIdColumn);
                // The constructor takes its arguments by position, so this order must match
                // CategoryModel's parameter list.
                list.add(new CategoryModel(uid, connectionId, categoryIndex, categoryId, countryIndex, categoryName, streamType, countryName, countryCode, categoryImage, countryNameByCatId, countryCodeByCatId, parentalControl, isCatchupCategory, hidden, profileId, profileUId));
            }
            return list;
        } finally {
            cursor.close();
            this.query.release();
        }
    }
}
