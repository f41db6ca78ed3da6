package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel;
import com.dorvobex.purplesdk.sdknums.PSStreamType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.database.converters.EnumParsersKt;
import v9.z1_2;
import z9.a_2;
import z9.b_2;

/**
 * Maps every category row to a CategoryModel in cursor order; no rows gives an empty list.
 */
public final class CategoryLoader implements Callable<List<CategoryModel>> {
    public final CategoryDao dao;
    public final z1_2 statement;

    public CategoryLoader(CategoryDao categoryDao_Impl, z1_2 roomSQLiteQuery) {
        this.dao = categoryDao_Impl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public List<CategoryModel> call() {
        boolean parentalControl;
        boolean isCatchupCategory;
        boolean hidden;
        // The cursor and statement are released in the finally block even if parsing throws.
        Cursor query = b_2.f(this.dao.__db, this.statement, false, null);
        try {
            int uidColumn = a_2.e(query, "uid");
            int connectionIdColumn = a_2.e(query, "connectionId");
            int categoryIndexColumn = a_2.e(query, "categoryIndex");
            int categoryIdColumn = a_2.e(query, "categoryId");
            int countryIndexColumn = a_2.e(query, "countryIndex");
            int categoryNameColumn = a_2.e(query, "categoryName");
            int streamTypeColumn = a_2.e(query, "streamType");
            int countryNameColumn = a_2.e(query, "countryName");
            int countryCodeColumn = a_2.e(query, "countryCode");
            int categoryImageColumn = a_2.e(query, "categoryImage");
            int countryNameByCatIdColumn = a_2.e(query, "countryNameByCatId");
            int countryCodeByCatIdColumn = a_2.e(query, "countryCodeByCatId");
            int parentalControlColumn = a_2.e(query, "parental_control");
            int isCatchupCategoryColumn = a_2.e(query, "isCatchupCategory");
            int hiddenColumn = a_2.e(query, "hidden");
            int profileIdColumn = a_2.e(query, "profileId");
            int profileUIdColumn = a_2.e(query, "profileUId");
            // Sized from the row count, which is known before iteration starts.
            List<CategoryModel> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {

                long uid = query.getLong(uidColumn);
                long connectionId = query.getLong(connectionIdColumn);
                int categoryIndex = query.getInt(categoryIndexColumn);
                String categoryId = query.isNull(categoryIdColumn) ? null : query.getString(categoryIdColumn);
                int countryIndex = query.getInt(countryIndexColumn);
                String categoryName = query.isNull(categoryNameColumn) ? null : query.getString(categoryNameColumn);
                // The stored streamType text is read here, possibly null, and parsed into a
                // PSStreamType below.
                String streamType = query.isNull(streamTypeColumn) ? null : query.getString(streamTypeColumn);
                // null check on the dao field before parsing
                this.dao.__databaseLock.getClass();

                // Receives the raw string, which may be null; how null or unknown text is mapped
                // depends on the parser.
                PSStreamType streamTypeNums = EnumParsersKt.parseStreamType(streamType);
                String countryName = query.isNull(countryNameColumn) ? null : query.getString(countryNameColumn);
                String countryCode = query.isNull(countryCodeColumn) ? null : query.getString(countryCodeColumn);
                String categoryImage = query.isNull(categoryImageColumn) ? null : query.getString(categoryImageColumn);
                String countryNameByCatId = query.isNull(countryNameByCatIdColumn) ? null : query.getString(countryNameByCatIdColumn);
                String countryCodeByCatId = query.isNull(countryCodeByCatIdColumn) ? null : query.getString(countryCodeByCatIdColumn);
                // Flags are stored as integers: nonzero means true, and 0 or NULL mean false.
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
                // profileUId has no null check and is read as 0 when NULL.
                long profileUId = query.getLong(profileUIdColumn);

                // The arguments must follow the constructor order; the parsed enum goes in place
                // of the raw streamType string.
                CategoryModel categoryModel = new CategoryModel(uid, connectionId, categoryIndex, categoryId,
                        countryIndex, categoryName, streamTypeNums, countryName, countryCode, categoryImage,
                        countryNameByCatId, countryCodeByCatId, parentalControl, isCatchupCategory, hidden, profileId, profileUId
                );
                arrayList.add(categoryModel);
            }
            return arrayList;
        } finally {
            query.close();
            this.statement.release();
        }
    }
}
