/*
 * Reads and updates CategoryModel rows through Room, and every read filters on connectionId.
 * Suspending methods hand a Callable to CoroutinesRoom.execute, which runs reads outside a
 * transaction with a cancellation signal and runs writes inside one. The boolean checks and the
 * single-model lookup instead block the caller's thread. Writes use the adapters and statements
 * built once in the constructor and shared by all calls. Several queries are assembled from the
 * FILTERS, WITH_EPG and SORT fragments, so arguments must follow the placeholders in the order
 * they appear in the joined SQL.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdknums.PSStreamType;

import app.database.converters.EnumParsersKt;
import androidx.room.util.DBUtil;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import java.util.List;
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class CategoryDao
  implements
    DaoMarker
{
  public final EnumParsersKt lock = new EnumParsersKt();

  public final RoomDatabase database;

  public final CategoryInsertAdapter insertAdapter;

  public final CategoryDeleteStatement deleteAdapter;

  public final UpdateCategoryHiddenStatement updateAdapter;

  public final CategoryParentalUpdateQuery clearAdapter;

  public final CatchupCategoryUpdateStatement upsertAdapter;

  public final CategoryProfileUpdateQuery visibilityAdapter;

  /**
   * Each write statement is created once here and reused on every call; the insert adapter also
   * receives this DAO.
   */
  public CategoryDao(PSDatabase database) {
    super();
    this.database = database;
    this.insertAdapter = new CategoryInsertAdapter(this, database);
    this.deleteAdapter = new CategoryDeleteStatement(database);
    this.updateAdapter = new UpdateCategoryHiddenStatement(database);
    this.clearAdapter = new CategoryParentalUpdateQuery(database);
    this.upsertAdapter = new CatchupCategoryUpdateStatement(database);
    this.visibilityAdapter = new CategoryProfileUpdateQuery(database);
  }

  @Override
  public final Object getParentalCategoryIds(long connectionId, PSStreamType streamType, Continuation continuation) {
    // Slot 2 is bound to the constant 1, so only categories with parental control switched on are
    // returned; GROUP BY categoryId yields each id once even when several rows share it.
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT categoryId FROM CategoryModel WHERE connectionId =? AND parental_control=? AND streamType = ? GROUP BY categoryId", 3);
    query.bindLong(1, connectionId);
    query.bindLong(2, 1);
    // stream type is stored by its enum name
    this.lock.getClass();
    Intrinsics.checkNotNullParameter(streamType, "value");
    String typeName = streamType.name();
    if (typeName == null) {
      query.bindNull(3);
    }
    else {
      query.bindString(3, typeName);
    }
    // Read-only, so inTransaction is false; the cancellation signal lets the query stop if the
    // calling coroutine is cancelled.
    return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new StringListQuery(this, query), continuation);
  }

  @Override
  public final Object getCategories(long connectionId, PSStreamType streamType, boolean visibleOnly, String sortOrder, boolean catchupOnly, Continuation continuation) {
    // Seven slots: connection, stream type, catch-up flag, visible-only flag, then the sort option
    // three times, once for each ORDER BY branch. For example, with sortOrder "ZtoA" the first two
    // CASE keys are NULL for every row and the third orders by categoryName, case-insensitive and
    // descending; any other value, or null, leaves all three keys NULL.
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * From CategoryModel WHERE connectionId = ? AND streamType = ? AND (CASE WHEN (?) THEN isCatchupCategory = '1' ELSE isCatchupCategory = '1' OR isCatchupCategory = '0' END) AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN categoryIndex END, CASE WHEN (? == 'AtoZ') THEN categoryName END COLLATE NOCASE ASC, CASE WHEN (? == 'ZtoA') THEN categoryName END COLLATE NOCASE DESC", 7);
    query.bindLong(1, connectionId);
    this.lock.getClass();
    Intrinsics.checkNotNullParameter(streamType, "value");
    String typeName = streamType.name();
    if (typeName == null) {
      query.bindNull(2);
    }
    else {
      query.bindString(2, typeName);
    }
    // Slot 3 feeds the catch-up CASE: 1 keeps only rows whose isCatchupCategory equals '1', and 0
    // keeps rows with '1' or '0'.
    query.bindLong(3, catchupOnly ? 1 : 0);
    // Slot 4 feeds the hidden CASE: 1 keeps only hidden = 0, and 0 keeps hidden 0 or 1.
    query.bindLong(4, visibleOnly ? 1 : 0);
    if (sortOrder == null) {
      query.bindNull(5);
    }
    else {
      query.bindString(5, sortOrder);
    }
    if (sortOrder == null) {
      query.bindNull(6);
    }
    else {
      query.bindString(6, sortOrder);
    }
    if (sortOrder == null) {
      query.bindNull(7);
    }
    else {
      query.bindString(7, sortOrder);
    }
    return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new CategoryListQuery4(this, query), continuation);
  }

  @Override
  public final boolean existsCategory(String categoryId, long connectionId) {
    // EXISTS makes SQLite return a single row holding 0 or 1, which the cursor check below turns
    // into the boolean.
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT EXISTS (SELECT * FROM CategoryModel WHERE connectionId = ? AND categoryId = ?)", 2);
    query.bindLong(1, connectionId);
    if (categoryId == null) {
      query.bindNull(2);
    }
    else {
      query.bindString(2, categoryId);
    }
    // Runs on the caller's thread; Room's assertion throws when a suspending transaction is open
    // and the caller is not on that transaction's thread.
    this.database.assertNotSuspendingTransaction();
    Cursor cursor = DBUtil.query(this.database, query, false, null);
    try {
      if (cursor.moveToFirst()) {
          int exists = cursor.getInt(0);
          if (exists != 0) {
          return true;
        }
      }
      return false;
    }
    finally {
      // The cursor is closed and the query released on every path, which returns the
      // RoomSQLiteQuery to Room's pool, so it must not be used again.
      cursor.close();
      query.release();
    }

  }

  @Override
  public final boolean isCategoryHidden(String categoryId, long connectionId) {
    RoomSQLiteQuery query;
    // LIMIT 1 reads at most one row; when no category matches, the method returns false, the same
    // answer it gives for a visible category.
    query = RoomSQLiteQuery.acquire("SELECT hidden FROM CategoryModel WHERE connectionId = ? AND categoryId = ? LIMIT 1", 2);
    query.bindLong(1, connectionId);
    if (categoryId == null) {
      query.bindNull(2);
    }
    else {
      query.bindString(2, categoryId);
    }
    this.database.assertNotSuspendingTransaction();
    Cursor cursor = DBUtil.query(this.database, query, false, null);
    try {
      boolean result;
      if (cursor.moveToFirst()) {
        if (cursor.getInt(0) != 0) {
          result = true;
        }
        else {
          result = false;
        }
      }
      else {
        result = false;
      }
      return result;
    }
    finally {
      cursor.close();
      query.release();
    }

  }

  @Override
  public final boolean isCategoryParentalControlled(String categoryId, long connectionId) {
    RoomSQLiteQuery query;
    // Same shape as isCategoryHidden: a missing category reports false, just like a stored 0.
    query = RoomSQLiteQuery.acquire("SELECT parental_control FROM CategoryModel WHERE connectionId = ? AND categoryId = ? LIMIT 1", 2);
    query.bindLong(1, connectionId);
    if (categoryId == null) {
      query.bindNull(2);
    }
    else {
      query.bindString(2, categoryId);
    }
    this.database.assertNotSuspendingTransaction();
    Cursor cursor = DBUtil.query(this.database, query, false, null);
    try {
      boolean result;
      if (cursor.moveToFirst()) {
        if (cursor.getInt(0) != 0) {
          result = true;
        }
        else {
          result = false;
        }
      }
      else {
        result = false;
      }
      return result;
    }
    finally {
      cursor.close();
      query.release();
    }

  }

  /**
   * The parameter named username sits in the connection position, and updateCategoryHiddenStatus
   * passes its connectionId here. With inTransaction set to true, Room runs the statement inside a
   * transaction.
   */
  @Override
  public final Object updateHidden(long username, boolean isHidden, PSStreamType streamType, String categoryId, Continuation continuation) {
    return CoroutinesRoom.execute(this.database, true, () -> DaoStatements.update(this.database, this.updateAdapter, isHidden, username, categoryId, streamType), continuation);
  }

  /**
   * Same as updateHidden, but the statement used is clearAdapter, a CategoryParentalUpdateQuery.
   */
  @Override
  public final Object updateParentalControl(long username, boolean isParentalControlOn, PSStreamType streamType, String categoryId, Continuation continuation) {
    return CoroutinesRoom.execute(this.database, true, () -> DaoStatements.update(this.database, this.clearAdapter, isParentalControlOn, username, categoryId, streamType), continuation);
  }

  /**
   * Shared read path for the fragment-built queries: args go to DaoStatements.query in placeholder
   * order, and CategoryListQuery4 maps the resulting rows.
   */
  private Object list(Continuation continuation, String sql, Object... args) {
    return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new CategoryListQuery4(this, DaoStatements.query(sql, args)), continuation);
  }

  /** Hidden categories are left out when isExcludeHidden; catch-up only keeps categories flagged as such. */
  private static final String FILTERS = " AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END)"
      + " AND (CASE WHEN (?) THEN isCatchupCategory = 1 ELSE isCatchupCategory = 1 OR isCatchupCategory = 0 END)";
  /**
   * Keeps only categories with at least one LiveChannelModel row on the same connection whose
   * epg_channel_id is not NULL, not empty and not the text 'null'. Its placeholder needs
   * connectionId a second time.
   */
  private static final String WITH_EPG = " AND categoryId IN (SELECT category_id FROM LiveChannelModel WHERE connectionId = ?"
      + " AND epg_channel_id IS NOT NULL AND epg_channel_id != '' AND epg_channel_id != 'null')";
  /**
   * Takes the sort option three times; at most one CASE key is non-NULL, chosen by whether the
   * option is DEFAULT, AtoZ or ZtoA.
   */
  private static final String SORT = " ORDER BY CASE WHEN (? == 'DEFAULT') THEN categoryIndex END,"
      + " CASE WHEN (? == 'AtoZ') THEN categoryName END COLLATE NOCASE ASC, CASE WHEN (? == 'ZtoA') THEN categoryName END COLLATE NOCASE DESC";

  @Override
  public final Object insertCategories(List categories, Continuation continuation) {
    // The whole list is written in one transaction, so a failure partway through inserts none of
    // it.
    return CoroutinesRoom.execute(this.database, true, () -> {
      this.insertAdapter.insert((Iterable) categories);
      return kotlin.Unit.INSTANCE;
    }, continuation);
  }

  @Override
  public final Object updateArchive(boolean isCatchup, long connectionId, String categoryId, PSStreamType streamType, Continuation continuation) {
    // Sets the catch-up flag through upsertAdapter, a CatchupCategoryUpdateStatement, inside a
    // transaction.
    return CoroutinesRoom.execute(this.database, true, () -> DaoStatements.update(this.database, this.upsertAdapter, isCatchup, connectionId, categoryId, streamType), continuation);
  }

  @Override
  public final Object getCategoriesWithEpgChannel(long connectionId, boolean isExcludeHidden, Continuation continuation) {
    // Arguments follow the SQL: the outer connectionId, the WITH_EPG connectionId, the hidden
    // flag, then false so that the catch-up filter accepts both 0 and 1. Rows come out ordered by
    // categoryIndex.
    return list(continuation, "SELECT * FROM CategoryModel WHERE connectionId = ? AND streamType = 'LIVE'" + WITH_EPG + FILTERS + " ORDER BY categoryIndex",
        connectionId, connectionId, isExcludeHidden, false);
  }

  @Override
  public final Object getCategoriesWithEpgChannelByCountry(long connectionId, boolean byCategoryId, String countryName, boolean isExcludeHidden, Continuation continuation) {
    // countryName is bound twice because each CASE branch has its own placeholder; byCategoryId
    // true compares countryNameByCatId, and false compares countryName.
    return list(continuation, "SELECT * FROM CategoryModel WHERE connectionId = ? AND streamType = 'LIVE'" + WITH_EPG
        + " AND (CASE WHEN (?) THEN countryNameByCatId = ? ELSE countryName = ? END)" + FILTERS + " ORDER BY categoryIndex",
        connectionId, connectionId, byCategoryId, countryName, countryName, isExcludeHidden, false);
  }

  @Override
  public final Object getCategoryByCountry(long connectionId, PSStreamType streamType, String countryName, boolean isExcludeHidden, String sortOption, boolean byCategoryId, boolean isCatchup, Continuation continuation) {
    // Ten arguments: connection, stream type, the country switch, the country name twice, the
    // hidden and catch-up flags for FILTERS, then the sort option three times for SORT.
    return list(continuation, "SELECT * FROM CategoryModel WHERE connectionId = ? AND streamType = ?"
        + " AND (CASE WHEN (?) THEN countryNameByCatId = ? ELSE countryName = ? END)" + FILTERS + SORT,
        connectionId, streamType, byCategoryId, countryName, countryName, isExcludeHidden, isCatchup, sortOption, sortOption, sortOption);
  }

  @Override
  public final Object getCategoryGroupByStreamType(long connectionId, PSStreamType streamType, boolean isExcludeHidden, boolean byCategoryId, boolean isCatchup, Continuation continuation) {
    // GROUP BY with SELECT * makes SQLite return one row for each distinct country value, taking
    // the other columns from one row of that group. byCategoryId chooses which country column is
    // grouped, and groups are ordered by countryIndex.
    return list(continuation, "SELECT * FROM CategoryModel WHERE connectionId = ? AND streamType = ?" + FILTERS
        + " GROUP BY CASE WHEN (?) THEN countryNameByCatId ELSE countryName END ORDER BY countryIndex",
        connectionId, streamType, isExcludeHidden, isCatchup, byCategoryId);
  }

  @Override
  public final Object getAvailableEpgCategoryCountryList(PSStreamType streamType, long connectionId, boolean byCategoryId, boolean isCatchup, boolean isExcludeHidden, Continuation continuation) {
    // Combines WITH_EPG with the country grouping, so a country is listed once and only if one of
    // its categories has a usable EPG channel; connectionId is again bound twice.
    return list(continuation, "SELECT * FROM CategoryModel WHERE connectionId = ? AND streamType = ?" + WITH_EPG + FILTERS
        + " GROUP BY CASE WHEN (?) THEN countryNameByCatId ELSE countryName END ORDER BY countryIndex",
        connectionId, streamType, connectionId, isExcludeHidden, isCatchup, byCategoryId);
  }

  @Override
  public final CategoryModel getCategoryModelByCategoryId(long connectionId, String categoryId) {
    this.database.assertNotSuspendingTransaction();
    List<CategoryModel> found;
    try {
      // Calls the Callable directly on this thread rather than through CoroutinesRoom; checked
      // exceptions are wrapped in RuntimeException, and an empty result returns null.
      found = (List<CategoryModel>) new CategoryListQuery4(this, DaoStatements.query("SELECT * FROM CategoryModel WHERE connectionId = ? AND categoryId = ? LIMIT 1", connectionId, categoryId)).call();
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
    return found.isEmpty() ? null : found.get(0);
  }

  @Override
  public final Object updateCategoryHiddenStatus(long connectionId, String categoryId, boolean isHidden, PSStreamType streamType, Continuation continuation) {
    // Only reorders the arguments to fit updateHidden.
    return updateHidden(connectionId, isHidden, streamType, categoryId, continuation);
  }

  @Override
  public final Object updateCategoryParentalControlStatus(long connectionId, String categoryId, boolean isParentalControl, PSStreamType streamType, Continuation continuation) {
    // Only reorders the arguments to fit updateParentalControl.
    return updateParentalControl(connectionId, isParentalControl, streamType, categoryId, continuation);
  }

    @Override
    public final androidx.room.RoomDatabase db() {
        return database;
    }
}
