/*
 * Runs a prepared category query on the dao's database and turns every result row into a
 * CategoryModel, returning them as a list in cursor order. Column positions are looked up by name
 * once, then each row is read through them. Text columns keep SQL NULL as null, flag columns
 * become booleans, and the stream type text is parsed into a PSStreamType. The cursor is closed
 * and the query released whether or not reading succeeds, so each instance runs once.
 */
package app.database.dao;

import android.database.Cursor;

import app.database.converters.EnumParsersKt;

import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel;
import com.dorvobex.purplesdk.sdknums.PSStreamType;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class CategoryListQuery implements Callable {
   public final CategoryDao dao;
   public final RoomSQLiteQuery statement;

   public CategoryListQuery(CategoryDao dao, RoomSQLiteQuery statement) {
      this.dao = dao;
      this.statement = statement;
   }

   @Override
   public final Object call() {
      // No cancellation signal is passed, so this read cannot be stopped part-way once it starts.
      Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
      ArrayList list;
      try {
         // getColumnIndexOrThrow throws if a column is absent from the result, so a query
         // selecting fewer columns fails here before any row is read.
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
         // The list is sized to the row count up front; with zero rows the loop never runs and an
         // empty list is returned.
         list = new ArrayList(cursor.getCount());
         while (cursor.moveToNext()) {
            long uid = cursor.getLong(uidColumn);
            long connectionId = cursor.getLong(connectionIdColumn);
            int categoryIndex = cursor.getInt(categoryIndexColumn);
            String categoryId = cursor.isNull(categoryIdColumn) ? null : cursor.getString(categoryIdColumn);
            int countryIndex = cursor.getInt(countryIndexColumn);
            String categoryName = cursor.isNull(categoryNameColumn) ? null : cursor.getString(categoryNameColumn);
            String streamTypeName = cursor.isNull(streamTypeColumn) ? null : cursor.getString(streamTypeColumn);
            this.dao.lock.getClass();
            PSStreamType streamType = EnumParsersKt.parseStreamType(streamTypeName);
            String countryName = cursor.isNull(countryNameColumn) ? null : cursor.getString(countryNameColumn);
            String countryCode = cursor.isNull(countryCodeColumn) ? null : cursor.getString(countryCodeColumn);
            String categoryImage = cursor.isNull(categoryImageColumn) ? null : cursor.getString(categoryImageColumn);
            String countryNameByCatId = cursor.isNull(countryNameByCatIdColumn) ? null : cursor.getString(countryNameByCatIdColumn);
            String countryCodeByCatId = cursor.isNull(countryCodeByCatIdColumn) ? null : cursor.getString(countryCodeByCatIdColumn);
            // Flags are stored as integers: 0 gives false and any other value gives true, so 1 and
            // 2 both read as true.
            boolean parentalControl = cursor.getInt(parentalControlColumn) != 0;
            boolean isCatchupCategory = cursor.getInt(isCatchupCategoryColumn) != 0;
            boolean hidden = cursor.getInt(hiddenColumn) != 0;
            String profileId = cursor.isNull(profileIdColumn) ? null : cursor.getString(profileIdColumn);
            long profileUId = cursor.getLong(profileUIdColumn);
            // Arguments are positional and must follow CategoryModel's constructor order; several
            // neighbours share a type, so swapping two of them still compiles.
            list.add(new CategoryModel(uid, connectionId, categoryIndex, categoryId, countryIndex, categoryName,
                  streamType, countryName, countryCode, categoryImage, countryNameByCatId, countryCodeByCatId,
                  parentalControl, isCatchupCategory, hidden, profileId, profileUId));
         }
      } finally {
         // Closing the cursor and releasing the statement in finally frees both even when a column
         // lookup throws; the released statement goes back to Room's pool and must not be used
         // again.
         cursor.close();
         this.statement.release();
      }
      return list;
   }
}
