/*
 * Implements the series data-access contract on a Room database. Most read methods build SQL for
 * the SeriesModel table at run time, adding one '?' per allowed certification country to an IN
 * list. They bind every argument by position and pass the query, with a cancellation signal, to
 * CoroutinesRoom.execute, which suspends the caller until a row-mapping callable finishes. The
 * same filters recur across queries: connection id, LIKE patterns, a hidden-row switch, a
 * certification-country test and, in sorted queries, a chain of CASE terms that each compare one
 * sort key. insertSeriesList adds a series only when its series_id is absent for the connection,
 * while other writers insert keyword rows or delete by connection inside Room transactions, and
 * the short overrides near the end forward to these methods.
 */
package app.database.dao;

import android.os.CancellationSignal;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Each read method returns Room's suspend result as Object and takes a Continuation last, which is
 * the Java shape of a Kotlin suspend function. Arguments are bound by position, so binding follows
 * the '?' markers from left to right in the final SQL text, not the order of the method's
 * parameters.
 */
public final class SeriesDaoImpl implements SeriesDaoContract {
   /**
    * Every query, transaction and statement adapter in this class runs against this database; it
    * is the PSDatabase passed to the constructor, held through its Room base type.
    */
   public final androidx.room.RoomDatabase database;
   /**
    * insertSeriesList uses this insert adapter for each series whose series_id is not yet stored,
    * and room() hands it to RoomRows.
    */
   public final SeriesModelInsert seriesInsertAdapter;
   /**
    * Holds a SeriesKeywordFtsInsert2 statement; updateKeywords writes keyword lists through it.
    */
   public final SeriesKeywordFtsInsert2 seriesDeleteAdapter;
   /**
    * insertSeriesKeywordList writes through this keyword insert adapter, so replaceSeriesKeywords
    * and insertKeywords do too.
    */
   public final SeriesKeywordFtsInsert seriesKeywordAdapter;
   public final DeleteSeriesByConnectionQuery seriesFtsAdapter;
   /**
    * Holds a SeriesKeywordFtsDelete statement, which deleteSeriesKeywords runs with a connection
    * id through DaoStatements.update.
    */
   public final SeriesKeywordFtsDelete seriesPageAdapter;
   public final UpdateSeriesYearStatement seriesCategoryAdapter;
   /**
    * updateSeriesHidden runs this statement synchronously, binding three values into it: a 0/1
    * flag, a numeric id and a series id.
    */
   public final FavouriteUpdateQuery statementAdapter;
   public final SeriesFavouriteUpdate seriesUpdateAdapter;
   public final SeriesParentalControlUpdater seriesQueryAdapter;
   public final SeriesHiddenUpdate seriesCountAdapter;
   public final SeriesTmdbLogoUpdate seriesTransactionAdapter;
   public final SeriesProfileUpdateStatement seriesSortAdapter;

   /**
    * Builds every statement adapter eagerly against the one database, so each adapter's statements
    * run on that database and join any transaction open on it.
    */
   public SeriesDaoImpl(PSDatabase database) {
      this.database = database;
      this.seriesInsertAdapter = new SeriesModelInsert(database);
      this.seriesDeleteAdapter = new SeriesKeywordFtsInsert2(database);
      this.seriesKeywordAdapter = new SeriesKeywordFtsInsert(database);
      this.seriesFtsAdapter = new DeleteSeriesByConnectionQuery(database);
      this.seriesPageAdapter = new SeriesKeywordFtsDelete(database);
      this.seriesCategoryAdapter = new UpdateSeriesYearStatement(database);
      this.statementAdapter = new FavouriteUpdateQuery(database);
      this.seriesUpdateAdapter = new SeriesFavouriteUpdate(database);
      this.seriesQueryAdapter = new SeriesParentalControlUpdater(database);
      this.seriesCountAdapter = new SeriesHiddenUpdate(database);
      this.seriesTransactionAdapter = new SeriesTmdbLogoUpdate(database);
      this.seriesSortAdapter = new SeriesProfileUpdateStatement(database);
   }

   /**
    * Returns up to limit series of the connection whose content_keyword matches keywordPattern,
    * newest last_modified first. Placeholders in order are: 1 connection, 2 keyword pattern, 3
    * visibleOnly, 4 filter flag, 5 certificationCountry, then one per allowed country, then limit.
    * With three countries, the countries take 6, 7 and 8 and limit lands on 9, which is why
    * argCount is the list size plus 6.
    */
   @Override
   public final Object queryRecentContentSeries(long connectionId, boolean certificationFilterEnabled, List allowedCountries,
         String certificationCountry, String keywordPattern, boolean visibleOnly, int limit, Continuation continuation) {
      // The CASE on the hidden column switches on the bound flag. With visibleOnly true a row
      // needs hidden = 0. With false, the ELSE branch admits hidden 1 or 0, so hidden rows are
      // listed too. A row whose hidden is NULL or any other value fails both branches and never
      // appears.
      StringBuilder builder = StringBuilders.buildString("SELECT * FROM SeriesModel WHERE connectionId = ", "?",
            " AND content_keyword LIKE ", "?", " AND (CASE WHEN ");
      // AND binds tighter than OR in SQL, so a row passes the certification test when the filter
      // flag is 0, or when its certification_country is empty and certificationCountry LIKE
      // '%UNKNOWN%', or when its country is in the allowed list. SQLite LIKE ignores ASCII case,
      // so a bound 'unknown' also qualifies.
      SqlAppendHelper.appendParts(builder, "?", " THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) AND (", "?",
            " = 0 OR(certification_country = '' AND ");
      // The count returned here is taken as the number of country placeholders, and every index
      // bound after the list is derived from it. If it differed from the number of elements the
      // loop below binds, argCount and the binds would no longer line up with the SQL.
      int inputSize = SqlStrings.appendInClause(builder, "?", " LIKE '%UNKNOWN%' OR certification_country IN (",
            allowedCountries, builder, "))) ORDER BY last_modified DESC LIMIT ");
      String sql = builder.append("?").toString();
      // Country values start at 6 because five fixed placeholders come before the list.
      int argIndex = 6;
      int argCount = inputSize + 6;
      // acquire takes a query from Room's shared pool sized for argCount arguments. The count must
      // equal the '?' markers in sql, so adding a placeholder anywhere means shifting this total
      // and every index after the insertion point by one.
      androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire(sql, argCount);
      statement.bindLong(1, connectionId);
      // A null pattern binds SQL NULL, and LIKE NULL is never true, so no row matches; '%' matches
      // every non-null keyword.
      if (keywordPattern == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, keywordPattern);
      }
      // Booleans are bound as 1 or 0 so the SQL can use them directly as the CASE WHEN condition
      // and in the '= 0' test.
      statement.bindLong(3, visibleOnly ? 1 : 0);
      statement.bindLong(4, certificationFilterEnabled ? 1 : 0);
      statement.bindString(5, certificationCountry);
      // The cast is needed because the parameter is a raw List. A null element binds NULL, which
      // never equals a certification_country in the IN test.
      for (String country : (List<String>) allowedCountries) {
         if (country == null) {
            statement.bindNull(argIndex);
         } else {
            statement.bindString(argIndex, country);
         }
         argIndex++;
      }
      // limit is the last placeholder, so its index is argCount itself.
      statement.bindLong(argCount, limit);
      // The signal lets Room abort the running SQLite query if the awaiting coroutine is
      // cancelled. The false argument means no transaction is opened for this read.
      CancellationSignal signal = androidx.room.util.DBUtil.createCancellationSignal();
      return androidx.room.CoroutinesRoom.execute(database, false, signal, new SeriesListQuery3(this, statement), continuation);
   }

   /**
    * Counts the connection's series that match namePattern and either the category or, when no
    * category is given, the genre pattern, under the same hidden and certification rules. Indices
    * are: 1 connection, 2 name, 3 and 4 categoryId, 5 genre, 6 flag, 7 certificationCountry, then
    * countries from 8, with visibleOnly last at the list size plus 8.
    */
   @Override
   public final Object countSeriesInCategory(long connectionId, String certificationCountry, String categoryId, String namePattern, String genrePattern, List allowedCountries, boolean certificationFilterEnabled, boolean visibleOnly, Continuation continuation) {
      // The category CASE decides on the first categoryId bind. A non-empty categoryId gives
      // category_id = categoryId and ignores genrePattern, while '' gives genre LIKE genrePattern.
      // A null categoryId also takes the ELSE branch, because NULL != '' is NULL, not true.
      StringBuilder builder = StringBuilders.buildString("SELECT COUNT(*) From SeriesModel WHERE connectionId = ", "?",
            " AND name LIKE ", "?", " AND (CASE WHEN (");
      SqlAppendHelper.appendParts(builder, "?", " != '') THEN category_id = ", "?", " ELSE genre LIKE ");
      SqlAppendHelper.appendParts(builder, "?", " END) AND (", "?", " = 0 OR(certification_country = '' AND ");
      int inputSize = SqlStrings.appendInClause(builder, "?", " LIKE '%UNKNOWN%' OR certification_country IN (",
            allowedCountries, builder, "))) AND (CASE WHEN (");
      // The last '?' is the visibleOnly switch. It comes after the country list, so its index
      // moves with the list size: with two countries it is 10.
      String sql = builder.append("?").append(") THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END)").toString();
      int argIndex = 8;
      int argCount = inputSize + 8;
      androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire(sql, argCount);
      statement.bindLong(1, connectionId);
      if (namePattern == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, namePattern);
      }
      // categoryId is bound twice, at 3 for the emptiness test and at 4 for the comparison,
      // because each plain '?' takes its own value.
      if (categoryId == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, categoryId);
      }
      if (categoryId == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, categoryId);
      }
      if (genrePattern == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, genrePattern);
      }
      statement.bindLong(6, certificationFilterEnabled ? 1 : 0);
      statement.bindString(7, certificationCountry);
      for (String country : (List<String>) allowedCountries) {
         if (country == null) {
            statement.bindNull(argIndex);
         } else {
            statement.bindString(argIndex, country);
         }
         argIndex++;
      }
      statement.bindLong(argCount, visibleOnly ? 1 : 0);
      CancellationSignal signal = androidx.room.util.DBUtil.createCancellationSignal();
      // The COUNT(*) query always yields exactly one row; SeriesCountQueryCallable, which
      // countFavouriteSeries also uses, turns it into the result.
      return androidx.room.CoroutinesRoom.execute(database, false, signal, new SeriesCountQueryCallable(this, statement), continuation);
   }

   /**
    * Returns one row per category_id for the connection's series whose category_name matches the
    * pattern, each with channel_count_per_group holding how many filtered series fall in that
    * category. SQLite fills a group's other selected columns from one of its rows, so the series
    * fields in each result row come from a single member of the category. The DEFAULT sort here
    * uses default_category_index rather than num.
    */
   @Override
   public final Object querySeriesGroupedByCategory(long connectionId, String certificationCountry, String categoryNamePattern, String sortOrder, List allowedCountries, boolean certificationFilterEnabled, boolean visibleOnly, Continuation continuation) {
      // WHERE is applied before GROUP BY, so the hidden and certification filters reduce each
      // group's count rather than dropping whole categories. A category with no passing series
      // yields no row at all.
      StringBuilder builder = StringBuilders.buildString(
            "SELECT *,COUNT(*) as channel_count_per_group From SeriesModel WHERE connectionId = ", "?",
            " AND category_name LIKE ", "?", " AND (CASE WHEN (");
      SqlAppendHelper.appendParts(builder, "?", ") THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) AND (", "?",
            " = 0 OR(certification_country = '' AND ");
      int inputSize = SqlStrings.appendInClause(builder, "?", " LIKE '%UNKNOWN%' OR certification_country IN (",
            allowedCountries, builder, "))) GROUP BY category_id ORDER BY CASE WHEN (");
      // Each ORDER BY term is a CASE that is NULL unless sortOrder equals its key, so only one
      // term varies and the rest are constant. For sortOrder 'ZtoA', the first four terms are NULL
      // for every row and name DESC NOCASE decides. A null or unlisted key leaves all eight terms
      // NULL, and the order is unspecified.
      SqlAppendHelper.appendParts(builder, "?", " == 'DEFAULT') THEN default_category_index END, CASE WHEN (", "?",
            " == 'RECENTLY_ADDED') THEN last_modified END DESC, CASE WHEN (");
      SqlAppendHelper.appendParts(builder, "?", " == 'RELEASE_DATE') THEN year END DESC, CASE WHEN (", "?",
            " == 'AtoZ') THEN name END COLLATE NOCASE ASC, CASE WHEN (");
      SqlAppendHelper.appendParts(builder, "?", " == 'ZtoA') THEN name END COLLATE NOCASE DESC, CASE WHEN (", "?",
            " == 'RATING') THEN rating END DESC, CASE WHEN (");
      String sql = builder.append("?")
            .append(" == 'RATING_LOW_TO_HIGH') THEN CAST(rating AS REAL) END ASC, CASE WHEN (").append("?")
            .append(" == 'RATING_HIGH_TO_LOW') THEN CAST(rating AS REAL) END DESC").toString();
      // The 13 covers the 5 leading placeholders and the 8 sort binds. With two countries, the
      // countries take 6 and 7, the sort keys take 8 through 15, and argCount is 15.
      int argCount = inputSize + 13;
      androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire(sql, argCount);
      statement.bindLong(1, connectionId);
      if (categoryNamePattern == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, categoryNamePattern);
      }
      statement.bindLong(3, visibleOnly ? 1 : 0);
      statement.bindLong(4, certificationFilterEnabled ? 1 : 0);
      statement.bindString(5, certificationCountry);
      // Countries start at 6, after the five fixed placeholders.
      int argIndex = 6;
      for (String country : (List<String>) allowedCountries) {
         if (country == null) {
            statement.bindNull(argIndex);
         } else {
            statement.bindString(argIndex, country);
         }
         argIndex++;
      }
      // The sort order is bound once for each CASE branch of the ORDER BY clause
      int defaultSortIndex = inputSize + 6;
      if (sortOrder == null) {
         statement.bindNull(defaultSortIndex);
      } else {
         statement.bindString(defaultSortIndex, sortOrder);
      }
      int recentSortIndex = inputSize + 7;
      if (sortOrder == null) {
         statement.bindNull(recentSortIndex);
      } else {
         statement.bindString(recentSortIndex, sortOrder);
      }
      int releaseSortIndex = inputSize + 8;
      if (sortOrder == null) {
         statement.bindNull(releaseSortIndex);
      } else {
         statement.bindString(releaseSortIndex, sortOrder);
      }
      int nameAscSortIndex = inputSize + 9;
      if (sortOrder == null) {
         statement.bindNull(nameAscSortIndex);
      } else {
         statement.bindString(nameAscSortIndex, sortOrder);
      }
      int nameDescSortIndex = inputSize + 10;
      if (sortOrder == null) {
         statement.bindNull(nameDescSortIndex);
      } else {
         statement.bindString(nameDescSortIndex, sortOrder);
      }
      int ratingSortIndex = inputSize + 11;
      if (sortOrder == null) {
         statement.bindNull(ratingSortIndex);
      } else {
         statement.bindString(ratingSortIndex, sortOrder);
      }
      // From here inputSize is the index of the seventh sort bind (list size plus 12); the eighth,
      // for RATING_HIGH_TO_LOW, goes at argCount.
      inputSize += 12;
      if (sortOrder == null) {
         statement.bindNull(inputSize);
      } else {
         statement.bindString(inputSize, sortOrder);
      }
      if (sortOrder == null) {
         statement.bindNull(argCount);
      } else {
         statement.bindString(argCount, sortOrder);
      }
      CancellationSignal signal = androidx.room.util.DBUtil.createCancellationSignal();
      return androidx.room.CoroutinesRoom.execute(database, false, signal, new SeriesListQuery(this, statement), continuation);
   }

   /**
    * Synchronous write that binds a 0/1 flag, id and seriesId into the statement held by
    * statementAdapter. It returns how many rows changed, which is 0 when none matched.
    * assertNotSuspendingTransaction makes Room throw if this blocking call is made inside a
    * transaction opened by withTransaction, which is bound to a coroutine.
    */
   public final int updateSeriesHidden(String seriesId, long id, boolean isHidden) {
      database.assertNotSuspendingTransaction();
      androidx.sqlite.db.SupportSQLiteStatement stmt = statementAdapter.acquire();
      stmt.bindLong(1, isHidden ? 1 : 0);
      stmt.bindLong(2, id);
      if (seriesId == null) {
         stmt.bindNull(3);
      } else {
         stmt.bindString(3, seriesId);
      }
      // Wrapping the single statement in a transaction lets Room's invalidation tracking see the
      // write when the transaction ends. If executeUpdateDelete throws, setTransactionSuccessful
      // is skipped and endTransaction rolls the change back.
      database.beginTransaction();
      int updated;
      try {
         updated = stmt.executeUpdateDelete();
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
         // release hands the statement back to the adapter for reuse. It sits in finally so that a
         // failing update still returns it.
         statementAdapter.release(stmt);
      }
      return updated;
   }

   /**
    * Pages through the connection's series, filtered by name, optional category, optional genre
    * and the hidden and certification rules, then sorted by sortOrder. Here category and genre are
    * independent tests, and each is skipped when bound as ''. A null value for either excludes
    * every row, because NULL = '' and category_id = NULL are both NULL.
    */
   @Override
   public final Object querySeriesPage(int limit, int offset, long connectionId, String certificationCountry, String namePattern, String categoryId, String genrePattern, String sortOrder, List allowedCountries, boolean certificationFilterEnabled, boolean visibleOnly, Continuation continuation) {
      StringBuilder builder = StringBuilders.buildString("SELECT * From SeriesModel WHERE connectionId = ", "?",
            " AND name LIKE ", "?", " AND (");
      SqlAppendHelper.appendParts(builder, "?", " ='' OR category_id = ", "?", ") AND (");
      SqlAppendHelper.appendParts(builder, "?", " = '' OR genre LIKE ", "?", ") AND (CASE WHEN (");
      SqlAppendHelper.appendParts(builder, "?", ") THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) AND (", "?",
            " = 0 OR(certification_country = '' AND ");
      int inputSize = SqlStrings.appendInClause(builder, "?", " LIKE '%UNKNOWN%' OR certification_country IN (",
            allowedCountries, builder, "))) ORDER BY CASE WHEN (");
      SqlAppendHelper.appendParts(builder, "?", " == 'DEFAULT') THEN num END, CASE WHEN (", "?",
            " == 'RECENTLY_ADDED') THEN last_modified END DESC, CASE WHEN (");
      SqlAppendHelper.appendParts(builder, "?", " == 'RELEASE_DATE') THEN year END DESC, CASE WHEN (", "?",
            " == 'AtoZ') THEN name END COLLATE NOCASE ASC, CASE WHEN (");
      SqlAppendHelper.appendParts(builder, "?", " == 'ZtoA') THEN name END COLLATE NOCASE DESC, CASE WHEN (", "?",
            " == 'RATING') THEN rating END DESC, CASE WHEN (");
      SqlAppendHelper.appendParts(builder, "?", " == 'RATING_LOW_TO_HIGH') THEN CAST(rating AS REAL) END ASC, CASE WHEN (",
            "?", " == 'RATING_HIGH_TO_LOW') THEN CAST(rating AS REAL) END DESC LIMIT ");
      String sql = builder.append("?").append(" OFFSET ").append("?").toString();
      // The 19 is 9 leading placeholders, 8 sort binds, limit and offset. With two countries, the
      // countries take 10 and 11, the sort keys 12 to 19, limit 20, and offset 21, which equals
      // argCount.
      int argCount = inputSize + 19;
      androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire(sql, argCount);
      statement.bindLong(1, connectionId);
      if (namePattern == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, namePattern);
      }
      if (categoryId == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, categoryId);
      }
      if (categoryId == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, categoryId);
      }
      if (genrePattern == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, genrePattern);
      }
      if (genrePattern == null) {
         statement.bindNull(6);
      } else {
         statement.bindString(6, genrePattern);
      }
      statement.bindLong(7, visibleOnly ? 1 : 0);
      statement.bindLong(8, certificationFilterEnabled ? 1 : 0);
      statement.bindString(9, certificationCountry);
      // Country values start at 10, after connection, name, the two category binds, the two genre
      // binds, visibleOnly, flag and certificationCountry.
      int argIndex = 10;
      for (String country : (List<String>) allowedCountries) {
         if (country == null) {
            statement.bindNull(argIndex);
         } else {
            statement.bindString(argIndex, country);
         }
         argIndex++;
      }
      int defaultSortIndex = inputSize + 10;
      if (sortOrder == null) {
         statement.bindNull(defaultSortIndex);
      } else {
         statement.bindString(defaultSortIndex, sortOrder);
      }
      int recentSortIndex = inputSize + 11;
      if (sortOrder == null) {
         statement.bindNull(recentSortIndex);
      } else {
         statement.bindString(recentSortIndex, sortOrder);
      }
      int releaseSortIndex = inputSize + 12;
      if (sortOrder == null) {
         statement.bindNull(releaseSortIndex);
      } else {
         statement.bindString(releaseSortIndex, sortOrder);
      }
      int nameAscSortIndex = inputSize + 13;
      if (sortOrder == null) {
         statement.bindNull(nameAscSortIndex);
      } else {
         statement.bindString(nameAscSortIndex, sortOrder);
      }
      int nameDescSortIndex = inputSize + 14;
      if (sortOrder == null) {
         statement.bindNull(nameDescSortIndex);
      } else {
         statement.bindString(nameDescSortIndex, sortOrder);
      }
      int ratingSortIndex = inputSize + 15;
      if (sortOrder == null) {
         statement.bindNull(ratingSortIndex);
      } else {
         statement.bindString(ratingSortIndex, sortOrder);
      }
      int ratingAscSortIndex = inputSize + 16;
      if (sortOrder == null) {
         statement.bindNull(ratingAscSortIndex);
      } else {
         statement.bindString(ratingAscSortIndex, sortOrder);
      }
      int ratingDescSortIndex = inputSize + 17;
      if (sortOrder == null) {
         statement.bindNull(ratingDescSortIndex);
      } else {
         statement.bindString(ratingDescSortIndex, sortOrder);
      }
      // From here inputSize is the limit's index, one before offset at argCount.
      inputSize += 18;
      statement.bindLong(inputSize, limit);
      statement.bindLong(argCount, offset);
      CancellationSignal signal = androidx.room.util.DBUtil.createCancellationSignal();
      return androidx.room.CoroutinesRoom.execute(database, false, signal, new SeriesListQuery(this, statement), continuation);
   }

   /**
    * Reads a page of SeriesKeywordFts rows for the connection whose keywordName matches the
    * pattern. The query has no ORDER BY, so which rows fall on each page depends on SQLite's row
    * order.
    */
   @Override
   public final Object searchSeriesKeywordsPage(long connectionId, String keywordPattern, int limit, int offset,
         Continuation continuation) {
      androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire(
            "SELECT * FROM SeriesKeywordFts WHERE connectionId = ? AND keywordName LIKE ? LIMIT ? OFFSET ?", 4);
      statement.bindLong(1, connectionId);
      if (keywordPattern == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, keywordPattern);
      }
      // With limit 20 and offset 40 the third page of 20 is returned. A negative limit makes
      // SQLite return every remaining row.
      statement.bindLong(3, limit);
      statement.bindLong(4, offset);
      CancellationSignal signal = androidx.room.util.DBUtil.createCancellationSignal();
      return androidx.room.CoroutinesRoom.execute(database, false, signal, new SeriesKeywordFtsQuery(this, statement), continuation);
   }

   /**
    * Same keyword lookup without paging: it returns at most limit rows, mapped by the
    * SeriesKeywordFtsQuery callable that the paged form also uses.
    */
   @Override
   public final Object searchSeriesKeywords(long connectionId, String keywordPattern, int limit,
         Continuation continuation) {
      androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire(
            "SELECT * FROM SeriesKeywordFts WHERE connectionId = ? AND keywordName LIKE ? LIMIT ?", 3);
      statement.bindLong(1, connectionId);
      if (keywordPattern == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, keywordPattern);
      }
      statement.bindLong(3, limit);
      CancellationSignal signal = androidx.room.util.DBUtil.createCancellationSignal();
      return androidx.room.CoroutinesRoom.execute(database, false, signal, new SeriesKeywordFtsQuery(this, statement), continuation);
   }

   /**
    * Counts series where category and genre are both optional: '' skips a test and a value applies
    * it. Here name LIKE comes after the country list, so its index depends on the list size. With
    * three countries at 8, 9 and 10, the name binds at 11 and visibleOnly at 12, which equals
    * argCount.
    */
   @Override
   public final Object countSeriesByGenre(long connectionId, String certificationCountry, String categoryId, String namePattern, String genrePattern, List allowedCountries, boolean certificationFilterEnabled, boolean visibleOnly, Continuation continuation) {
      StringBuilder builder = StringBuilders.buildString("SELECT COUNT(*) From SeriesModel WHERE connectionId = ", "?",
            " AND (", "?", " ='' OR category_id = ");
      SqlAppendHelper.appendParts(builder, "?", ") AND (", "?", " = '' OR genre LIKE ");
      SqlAppendHelper.appendParts(builder, "?", ") AND (", "?", " = 0 OR(certification_country = '' AND ");
      int inputSize = SqlStrings.appendInClause(builder, "?", " LIKE '%UNKNOWN%' OR certification_country IN (",
            allowedCountries, builder, "))) AND name LIKE ");
      String sql = builder.append("?").append(" AND (CASE WHEN (").append("?")
            .append(") THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END)").toString();
      int argCount = inputSize + 9;
      androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire(sql, argCount);
      statement.bindLong(1, connectionId);
      if (categoryId == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, categoryId);
      }
      if (categoryId == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, categoryId);
      }
      if (genrePattern == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, genrePattern);
      }
      if (genrePattern == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, genrePattern);
      }
      statement.bindLong(6, certificationFilterEnabled ? 1 : 0);
      statement.bindString(7, certificationCountry);
      int argIndex = 8;
      for (String country : (List<String>) allowedCountries) {
         if (country == null) {
            statement.bindNull(argIndex);
         } else {
            statement.bindString(argIndex, country);
         }
         argIndex++;
      }
      int nameIndex = inputSize + 8;
      if (namePattern == null) {
         statement.bindNull(nameIndex);
      } else {
         statement.bindString(nameIndex, namePattern);
      }
      statement.bindLong(argCount, visibleOnly ? 1 : 0);
      CancellationSignal signal = androidx.room.util.DBUtil.createCancellationSignal();
      return androidx.room.CoroutinesRoom.execute(database, false, signal, new FirstLongQueryAlt(this, statement), continuation);
   }

   /**
    * Counts the connection's series by name and optional genre, under the hidden and certification
    * rules. The genre pair comes after the country list, so with one country at 5, genre binds at
    * 6 and 7 and visibleOnly at 8, which equals argCount.
    */
   @Override
   public final Object countSeriesMatching(long connectionId, String certificationCountry, String genrePattern, String namePattern, List allowedCountries, boolean certificationFilterEnabled, boolean visibleOnly, Continuation continuation) {
      StringBuilder builder = StringBuilders.buildString("SELECT COUNT(*) From SeriesModel WHERE connectionId = ", "?",
            " AND name LIKE ", "?", " AND (");
      SqlAppendHelper.appendParts(builder, "?", " = 0 OR(certification_country = '' AND ", "?",
            " LIKE '%UNKNOWN%' OR certification_country IN (");
      // The count returned here plays the same role as appendInClause's result elsewhere. The
      // genre pair passed to this call must follow the country list for the indices below to hold.
      int inputSize = ListBuilderUtil.appendListSize(allowedCountries, builder, "))) AND (", "?",
            " = '' OR genre LIKE ", "?");
      String sql = builder.append(") AND (CASE WHEN (").append("?")
            .append(") THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END)").toString();
      int argCount = inputSize + 7;
      androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire(sql, argCount);
      statement.bindLong(1, connectionId);
      if (namePattern == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, namePattern);
      }
      statement.bindLong(3, certificationFilterEnabled ? 1 : 0);
      statement.bindString(4, certificationCountry);
      int argIndex = 5;
      for (String country : (List<String>) allowedCountries) {
         if (country == null) {
            statement.bindNull(argIndex);
         } else {
            statement.bindString(argIndex, country);
         }
         argIndex++;
      }
      int genreCheckIndex = inputSize + 5;
      if (genrePattern == null) {
         statement.bindNull(genreCheckIndex);
      } else {
         statement.bindString(genreCheckIndex, genrePattern);
      }
      inputSize += 6;
      if (genrePattern == null) {
         statement.bindNull(inputSize);
      } else {
         statement.bindString(inputSize, genrePattern);
      }
      statement.bindLong(argCount, visibleOnly ? 1 : 0);
      CancellationSignal signal = androidx.room.util.DBUtil.createCancellationSignal();
      return androidx.room.CoroutinesRoom.execute(database, false, signal, new FirstLongQuery12(this, statement), continuation);
   }

   /**
    * Looks up one series by series_id within the connection, still under the hidden and
    * certification filters, so a hidden or blocked series matches no row. Room's
    * appendPlaceholders writes one comma-separated '?' per country. With an empty list the SQL
    * reads IN (), which SQLite treats as false, leaving only the flag and UNKNOWN branches.
    */
   @Override
   public final Object querySeriesById(long connectionId, String seriesId, String certificationCountry, List allowedCountries, boolean certificationFilterEnabled, boolean visibleOnly, Continuation continuation) {
      StringBuilder builder = StringBuilders.buildString("SELECT * FROM SeriesModel WHERE connectionId = ", "?",
            " AND series_id = ", "?", " AND (");
      SqlAppendHelper.appendParts(builder, "?", " = 0 OR(certification_country = '' AND ", "?",
            " LIKE '%UNKNOWN%' OR certification_country IN (");
      int size = allowedCountries.size();
      androidx.room.util.StringUtil.appendPlaceholders(builder, size);
      String sql = builder.append("))) AND (CASE WHEN (").append("?")
            .append(") THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END)").toString();
      int argIndex = 5;
      // Four fixed placeholders come before the list and visibleOnly follows it. With two
      // countries, the countries sit at 5 and 6 and visibleOnly at 7, which is the size plus 5.
      int argCount = size + 5;
      androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire(sql, argCount);
      statement.bindLong(1, connectionId);
      if (seriesId == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, seriesId);
      }
      statement.bindLong(3, certificationFilterEnabled ? 1 : 0);
      statement.bindString(4, certificationCountry);
      for (String country : (List<String>) allowedCountries) {
         if (country == null) {
            statement.bindNull(argIndex);
         } else {
            statement.bindString(argIndex, country);
         }
         argIndex++;
      }
      statement.bindLong(argCount, visibleOnly ? 1 : 0);
      CancellationSignal signal = androidx.room.util.DBUtil.createCancellationSignal();
      return androidx.room.CoroutinesRoom.execute(database, false, signal, new SeriesFetcher(this, statement), continuation);
   }

   /**
    * Counts the connection's favourite series (favourite = '1') by name and optional genre. This
    * query has no certification filter and no country list, so it always has exactly five
    * placeholders, with genrePattern bound twice at 3 and 4.
    */
   @Override
   public final Object countFavouriteSeries(long connectionId, String genrePattern, String namePattern, boolean visibleOnly, Continuation continuation) {
      androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire(
            "SELECT COUNT(*) From SeriesModel WHERE connectionId = ? AND favourite = '1' AND name LIKE ? AND (? = '' OR genre LIKE ?) AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END)",
            5);
      statement.bindLong(1, connectionId);
      if (namePattern == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, namePattern);
      }
      if (genrePattern == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, genrePattern);
      }
      if (genrePattern == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, genrePattern);
      }
      statement.bindLong(5, visibleOnly ? 1 : 0);
      CancellationSignal signal = androidx.room.util.DBUtil.createCancellationSignal();
      return androidx.room.CoroutinesRoom.execute(database, false, signal, new SeriesCountQueryCallable(this, statement), continuation);
   }

   /**
    * Counts by name pattern and the hidden rule only, with no category, genre or certification
    * test, so three fixed placeholders suffice.
    */
   @Override
   public final Object countSeriesByName(long connectionId, String namePattern, boolean visibleOnly,
         Continuation continuation) {
      androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire(
            "SELECT COUNT(*) From SeriesModel WHERE connectionId = ? AND name LIKE ? AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END)",
            3);
      statement.bindLong(1, connectionId);
      if (namePattern == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, namePattern);
      }
      statement.bindLong(3, visibleOnly ? 1 : 0);
      CancellationSignal signal = androidx.room.util.DBUtil.createCancellationSignal();
      return androidx.room.CoroutinesRoom.execute(database, false, signal, new FirstLongQuery10(this, statement), continuation);
   }

   /**
    * Runs the delete in DeleteByIdCallable5 for the connection id inside a Room transaction,
    * opened by the true argument. No cancellation signal is passed for this write.
    */
   @Override
   public final Object clearSeriesForConnection(long connectionId, Continuation continuation) {
      return androidx.room.CoroutinesRoom.execute(database, true, new DeleteByIdCallable5(this, connectionId), continuation);
   }

   /**
    * Sorted, paged listing filtered by name and the hidden and certification rules only, with no
    * category or genre test. Indices are: 1 connection, 2 name, 3 visibleOnly, 4 flag, 5
    * certificationCountry, then countries from 6, then eight sort binds, limit and offset. With no
    * countries, the sort keys take 6 to 13, limit 14 and offset 15.
    */
   @Override
   public final Object querySeriesSortedByNum(long connectionId, boolean certificationFilterEnabled,
         List allowedCountries, String certificationCountry, String namePattern, int limit, int offset,
         boolean visibleOnly, String sortOrder, Continuation continuation) {
      StringBuilder builder = StringBuilders.buildString("SELECT * From SeriesModel WHERE connectionId = ", "?",
            " AND name LIKE ", "?", " AND (CASE WHEN (");
      SqlAppendHelper.appendParts(builder, "?", ") THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) AND (", "?",
            " = 0 OR(certification_country = '' AND ");
      int inputSize = SqlStrings.appendInClause(builder, "?", " LIKE '%UNKNOWN%' OR certification_country IN (",
            allowedCountries, builder, "))) ORDER BY CASE WHEN (");
      // DEFAULT orders by num ascending. RATING orders by rating as stored, while
      // RATING_LOW_TO_HIGH and RATING_HIGH_TO_LOW CAST it to REAL first, so text values such as
      // '9.5' and '10' compare as numbers only in those two terms.
      SqlAppendHelper.appendParts(builder, "?", " == 'DEFAULT') THEN num END, CASE WHEN (", "?",
            " == 'RECENTLY_ADDED') THEN last_modified END DESC, CASE WHEN (");
      SqlAppendHelper.appendParts(builder, "?", " == 'RELEASE_DATE') THEN year END DESC, CASE WHEN (", "?",
            " == 'AtoZ') THEN name END COLLATE NOCASE ASC, CASE WHEN (");
      SqlAppendHelper.appendParts(builder, "?", " == 'ZtoA') THEN name END COLLATE NOCASE DESC, CASE WHEN (", "?",
            " == 'RATING') THEN rating END DESC, CASE WHEN (");
      SqlAppendHelper.appendParts(builder, "?", " == 'RATING_LOW_TO_HIGH') THEN CAST(rating AS REAL) END ASC, CASE WHEN (",
            "?", " == 'RATING_HIGH_TO_LOW') THEN CAST(rating AS REAL) END DESC LIMIT ");
      String sql = builder.append("?").append(" OFFSET ").append("?").toString();
      int argCount = inputSize + 15;
      androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire(sql, argCount);
      statement.bindLong(1, connectionId);
      if (namePattern == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, namePattern);
      }
      statement.bindLong(3, visibleOnly ? 1 : 0);
      statement.bindLong(4, certificationFilterEnabled ? 1 : 0);
      statement.bindString(5, certificationCountry);
      int argIndex = 6;
      for (String country : (List<String>) allowedCountries) {
         if (country == null) {
            statement.bindNull(argIndex);
         } else {
            statement.bindString(argIndex, country);
         }
         argIndex++;
      }
      int defaultSortIndex = inputSize + 6;
      if (sortOrder == null) {
         statement.bindNull(defaultSortIndex);
      } else {
         statement.bindString(defaultSortIndex, sortOrder);
      }
      int recentSortIndex = inputSize + 7;
      if (sortOrder == null) {
         statement.bindNull(recentSortIndex);
      } else {
         statement.bindString(recentSortIndex, sortOrder);
      }
      int releaseSortIndex = inputSize + 8;
      if (sortOrder == null) {
         statement.bindNull(releaseSortIndex);
      } else {
         statement.bindString(releaseSortIndex, sortOrder);
      }
      int nameAscSortIndex = inputSize + 9;
      if (sortOrder == null) {
         statement.bindNull(nameAscSortIndex);
      } else {
         statement.bindString(nameAscSortIndex, sortOrder);
      }
      int nameDescSortIndex = inputSize + 10;
      if (sortOrder == null) {
         statement.bindNull(nameDescSortIndex);
      } else {
         statement.bindString(nameDescSortIndex, sortOrder);
      }
      int ratingSortIndex = inputSize + 11;
      if (sortOrder == null) {
         statement.bindNull(ratingSortIndex);
      } else {
         statement.bindString(ratingSortIndex, sortOrder);
      }
      int ratingAscSortIndex = inputSize + 12;
      if (sortOrder == null) {
         statement.bindNull(ratingAscSortIndex);
      } else {
         statement.bindString(ratingAscSortIndex, sortOrder);
      }
      int ratingDescSortIndex = inputSize + 13;
      if (sortOrder == null) {
         statement.bindNull(ratingDescSortIndex);
      } else {
         statement.bindString(ratingDescSortIndex, sortOrder);
      }
      inputSize += 14;
      statement.bindLong(inputSize, limit);
      statement.bindLong(argCount, offset);
      CancellationSignal signal = androidx.room.util.DBUtil.createCancellationSignal();
      return androidx.room.CoroutinesRoom.execute(database, false, signal, new SeriesListQuery5(this, statement), continuation);
   }

   /**
    * Same filters and sort as querySeriesPage but with only a LIMIT, so it returns the first page.
    * The 18 is 9 leading placeholders, 8 sort binds and limit. With one country at 10, the sort
    * keys take 11 to 18 and limit is 19.
    */
   @Override
   public final Object querySeriesSortedPage(long connectionId, boolean certificationFilterEnabled,
         List allowedCountries, String certificationCountry, String namePattern, String categoryId,
         String genrePattern, boolean visibleOnly, String sortOrder, int limit, Continuation continuation) {
      StringBuilder builder = StringBuilders.buildString("SELECT * From SeriesModel WHERE connectionId = ", "?",
            " AND name LIKE ", "?", " AND (");
      SqlAppendHelper.appendParts(builder, "?", " ='' OR category_id = ", "?", ") AND (");
      SqlAppendHelper.appendParts(builder, "?", " = '' OR genre LIKE ", "?", ") AND (CASE WHEN (");
      SqlAppendHelper.appendParts(builder, "?", ") THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) AND (", "?",
            " = 0 OR(certification_country = '' AND ");
      int inputSize = SqlStrings.appendInClause(builder, "?", " LIKE '%UNKNOWN%' OR certification_country IN (",
            allowedCountries, builder, "))) ORDER BY CASE WHEN (");
      SqlAppendHelper.appendParts(builder, "?", " == 'DEFAULT') THEN num END, CASE WHEN (", "?",
            " == 'RECENTLY_ADDED') THEN last_modified END DESC, CASE WHEN (");
      SqlAppendHelper.appendParts(builder, "?", " == 'RELEASE_DATE') THEN year END DESC, CASE WHEN (", "?",
            " == 'AtoZ') THEN name END COLLATE NOCASE ASC, CASE WHEN (");
      SqlAppendHelper.appendParts(builder, "?", " == 'ZtoA') THEN name END COLLATE NOCASE DESC, CASE WHEN (", "?",
            " == 'RATING') THEN rating END DESC, CASE WHEN (");
      SqlAppendHelper.appendParts(builder, "?", " == 'RATING_LOW_TO_HIGH') THEN CAST(rating AS REAL) END ASC, CASE WHEN (",
            "?", " == 'RATING_HIGH_TO_LOW') THEN CAST(rating AS REAL) END DESC LIMIT ");
      String sql = builder.append("?").toString();
      int argCount = inputSize + 18;
      androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire(sql, argCount);
      statement.bindLong(1, connectionId);
      if (namePattern == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, namePattern);
      }
      if (categoryId == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, categoryId);
      }
      if (categoryId == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, categoryId);
      }
      if (genrePattern == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, genrePattern);
      }
      if (genrePattern == null) {
         statement.bindNull(6);
      } else {
         statement.bindString(6, genrePattern);
      }
      statement.bindLong(7, visibleOnly ? 1 : 0);
      statement.bindLong(8, certificationFilterEnabled ? 1 : 0);
      statement.bindString(9, certificationCountry);
      int argIndex = 10;
      for (String country : (List<String>) allowedCountries) {
         if (country == null) {
            statement.bindNull(argIndex);
         } else {
            statement.bindString(argIndex, country);
         }
         argIndex++;
      }
      int defaultSortIndex = inputSize + 10;
      if (sortOrder == null) {
         statement.bindNull(defaultSortIndex);
      } else {
         statement.bindString(defaultSortIndex, sortOrder);
      }
      int recentSortIndex = inputSize + 11;
      if (sortOrder == null) {
         statement.bindNull(recentSortIndex);
      } else {
         statement.bindString(recentSortIndex, sortOrder);
      }
      int releaseSortIndex = inputSize + 12;
      if (sortOrder == null) {
         statement.bindNull(releaseSortIndex);
      } else {
         statement.bindString(releaseSortIndex, sortOrder);
      }
      int nameAscSortIndex = inputSize + 13;
      if (sortOrder == null) {
         statement.bindNull(nameAscSortIndex);
      } else {
         statement.bindString(nameAscSortIndex, sortOrder);
      }
      int nameDescSortIndex = inputSize + 14;
      if (sortOrder == null) {
         statement.bindNull(nameDescSortIndex);
      } else {
         statement.bindString(nameDescSortIndex, sortOrder);
      }
      int ratingSortIndex = inputSize + 15;
      if (sortOrder == null) {
         statement.bindNull(ratingSortIndex);
      } else {
         statement.bindString(ratingSortIndex, sortOrder);
      }
      int ratingAscSortIndex = inputSize + 16;
      if (sortOrder == null) {
         statement.bindNull(ratingAscSortIndex);
      } else {
         statement.bindString(ratingAscSortIndex, sortOrder);
      }
      // inputSize now indexes the eighth sort bind, the one just before limit.
      inputSize += 17;
      if (sortOrder == null) {
         statement.bindNull(inputSize);
      } else {
         statement.bindString(inputSize, sortOrder);
      }
      statement.bindLong(argCount, limit);
      CancellationSignal signal = androidx.room.util.DBUtil.createCancellationSignal();
      return androidx.room.CoroutinesRoom.execute(database, false, signal, new SeriesListQuery6(this, statement), continuation);
   }

   /**
    * Unpaged sorted list that uses the CASE form of category versus genre, so a non-empty
    * categoryId filters by category and ignores genrePattern. Indices are: 1 connection, 2 name, 3
    * and 4 categoryId, 5 genre, 6 visibleOnly, 7 flag, 8 certificationCountry, then countries from
    * 9, then eight sort binds ending at argCount.
    */
   @Override
   public final Object querySeriesOrdered(long connectionId, boolean certificationFilterEnabled,
         List allowedCountries, String certificationCountry, String categoryId, String namePattern,
         String genrePattern, boolean visibleOnly, String sortOrder, Continuation continuation) {
      StringBuilder builder = StringBuilders.buildString("SELECT * From SeriesModel WHERE connectionId = ", "?",
            " AND name LIKE ", "?", " AND (CASE WHEN (");
      SqlAppendHelper.appendParts(builder, "?", " != '') THEN category_id = ", "?", " ELSE genre LIKE ");
      SqlAppendHelper.appendParts(builder, "?", " END) AND (CASE WHEN (", "?",
            ") THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) AND (");
      SqlAppendHelper.appendParts(builder, "?", " = 0 OR(certification_country = '' AND ", "?",
            " LIKE '%UNKNOWN%' OR certification_country IN (");
      // The sort text is spread across this call and the appendParts calls that follow. Together
      // they must yield the eight sort '?' markers in order from DEFAULT to RATING_HIGH_TO_LOW to
      // match the binds below, so reordering them shifts every sort index.
      int inputSize = ListBuilderUtil.appendListSize(allowedCountries, builder, "))) ORDER BY CASE WHEN (", "?",
            " == 'DEFAULT') THEN num END, CASE WHEN (", "?");
      SqlAppendHelper.appendParts(builder, " == 'RECENTLY_ADDED') THEN last_modified END DESC, CASE WHEN (", "?",
            " == 'RELEASE_DATE') THEN year END DESC, CASE WHEN (", "?");
      SqlAppendHelper.appendParts(builder, " == 'AtoZ') THEN name END COLLATE NOCASE ASC, CASE WHEN (", "?",
            " == 'ZtoA') THEN name END COLLATE NOCASE DESC, CASE WHEN (", "?");
      SqlAppendHelper.appendParts(builder, " == 'RATING') THEN rating END DESC, CASE WHEN (", "?",
            " == 'RATING_LOW_TO_HIGH') THEN CAST(rating AS REAL) END ASC, CASE WHEN (", "?");
      String sql = builder.append(" == 'RATING_HIGH_TO_LOW') THEN CAST(rating AS REAL) END DESC").toString();
      int argCount = inputSize + 16;
      androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire(sql, argCount);
      statement.bindLong(1, connectionId);
      if (namePattern == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, namePattern);
      }
      if (categoryId == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, categoryId);
      }
      if (categoryId == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, categoryId);
      }
      if (genrePattern == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, genrePattern);
      }
      statement.bindLong(6, visibleOnly ? 1 : 0);
      statement.bindLong(7, certificationFilterEnabled ? 1 : 0);
      statement.bindString(8, certificationCountry);
      int argIndex = 9;
      for (String country : (List<String>) allowedCountries) {
         if (country == null) {
            statement.bindNull(argIndex);
         } else {
            statement.bindString(argIndex, country);
         }
         argIndex++;
      }
      int defaultSortIndex = inputSize + 9;
      if (sortOrder == null) {
         statement.bindNull(defaultSortIndex);
      } else {
         statement.bindString(defaultSortIndex, sortOrder);
      }
      int recentSortIndex = inputSize + 10;
      if (sortOrder == null) {
         statement.bindNull(recentSortIndex);
      } else {
         statement.bindString(recentSortIndex, sortOrder);
      }
      int releaseSortIndex = inputSize + 11;
      if (sortOrder == null) {
         statement.bindNull(releaseSortIndex);
      } else {
         statement.bindString(releaseSortIndex, sortOrder);
      }
      int nameAscSortIndex = inputSize + 12;
      if (sortOrder == null) {
         statement.bindNull(nameAscSortIndex);
      } else {
         statement.bindString(nameAscSortIndex, sortOrder);
      }
      int nameDescSortIndex = inputSize + 13;
      if (sortOrder == null) {
         statement.bindNull(nameDescSortIndex);
      } else {
         statement.bindString(nameDescSortIndex, sortOrder);
      }
      int ratingSortIndex = inputSize + 14;
      if (sortOrder == null) {
         statement.bindNull(ratingSortIndex);
      } else {
         statement.bindString(ratingSortIndex, sortOrder);
      }
      // inputSize becomes the seventh sort index (list size plus 15); the eighth bind uses
      // argCount.
      inputSize += 15;
      if (sortOrder == null) {
         statement.bindNull(inputSize);
      } else {
         statement.bindString(inputSize, sortOrder);
      }
      if (sortOrder == null) {
         statement.bindNull(argCount);
      } else {
         statement.bindString(argCount, sortOrder);
      }
      CancellationSignal signal = androidx.room.util.DBUtil.createCancellationSignal();
      return androidx.room.CoroutinesRoom.execute(database, false, signal, new SeriesListQuery4(this, statement), continuation);
   }

   /**
    * Newest series of the connection whose names contain none of the listed substrings, filtered
    * by genre and the hidden and certification rules. SQLite LIKE ignores ASCII case, so 'Adult'
    * or 'XXX' in a name also excludes it. Bind order is: 1 connection, 2 flag, 3
    * certificationCountry, then countries from 4, then genre twice, visibleOnly and limit. With
    * two countries, genre takes 6 and 7, visibleOnly 8 and limit 9.
    */
   @Override
   public final Object querySafeSeries(long connectionId, boolean certificationFilterEnabled, List allowedCountries,
         String certificationCountry, String genrePattern, boolean visibleOnly, int limit, Continuation continuation) {
      StringBuilder builder = StringBuilders.buildString("SELECT * From SeriesModel WHERE connectionId = ", "?",
            " AND name NOT LIKE '%xxx%' AND name NOT LIKE '%xx%' AND name NOT LIKE '%adult%' AND name NOT LIKE '%porn%' AND (",
            "?", " = 0 OR(certification_country = '' AND ");
      int inputSize = SqlStrings.appendInClause(builder, "?", " LIKE '%UNKNOWN%' OR certification_country IN (",
            allowedCountries, builder, "))) AND (");
      SqlAppendHelper.appendParts(builder, "?", " = '' OR genre LIKE ", "?", ") AND (CASE WHEN (");
      String sql = builder.append("?")
            .append(") THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY last_modified DESC LIMIT ")
            .append("?").toString();
      int argCount = inputSize + 7;
      androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire(sql, argCount);
      statement.bindLong(1, connectionId);
      statement.bindLong(2, certificationFilterEnabled ? 1 : 0);
      statement.bindString(3, certificationCountry);
      int argIndex = 4;
      for (String country : (List<String>) allowedCountries) {
         if (country == null) {
            statement.bindNull(argIndex);
         } else {
            statement.bindString(argIndex, country);
         }
         argIndex++;
      }
      int genreCheckIndex = inputSize + 4;
      if (genrePattern == null) {
         statement.bindNull(genreCheckIndex);
      } else {
         statement.bindString(genreCheckIndex, genrePattern);
      }
      int genreIndex = inputSize + 5;
      if (genrePattern == null) {
         statement.bindNull(genreIndex);
      } else {
         statement.bindString(genreIndex, genrePattern);
      }
      inputSize += 6;
      statement.bindLong(inputSize, visibleOnly ? 1 : 0);
      statement.bindLong(argCount, limit);
      CancellationSignal signal = androidx.room.util.DBUtil.createCancellationSignal();
      return androidx.room.CoroutinesRoom.execute(database, false, signal, new SeriesListQuery(this, statement), continuation);
   }

   /**
    * First page of a sorted listing filtered by name and the hidden and certification rules.
    * certificationCountry is null-checked here, and a null binds NULL. The UNKNOWN branch then
    * can't admit a row, so only the flag or the country list can.
    */
   @Override
   public final Object querySeriesLimited(long connectionId, boolean certificationFilterEnabled, List allowedCountries,
         String certificationCountry, String namePattern, boolean visibleOnly, String sortOrder, int limit,
         Continuation continuation) {
      StringBuilder builder = StringBuilders.buildString("SELECT * From SeriesModel WHERE connectionId = ", "?",
            " AND name LIKE ", "?", " AND (CASE WHEN (");
      SqlAppendHelper.appendParts(builder, "?", ") THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) AND (", "?",
            " = 0 OR(certification_country = '' AND ");
      int inputSize = SqlStrings.appendInClause(builder, "?", " LIKE '%UNKNOWN%' OR certification_country IN (",
            allowedCountries, builder, "))) ORDER BY CASE WHEN (");
      SqlAppendHelper.appendParts(builder, "?", " == 'DEFAULT') THEN num END, CASE WHEN (", "?",
            " == 'RECENTLY_ADDED') THEN last_modified END DESC, CASE WHEN (");
      SqlAppendHelper.appendParts(builder, "?", " == 'RELEASE_DATE') THEN year END DESC, CASE WHEN (", "?",
            " == 'AtoZ') THEN name END COLLATE NOCASE ASC, CASE WHEN (");
      SqlAppendHelper.appendParts(builder, "?", " == 'ZtoA') THEN name END COLLATE NOCASE DESC, CASE WHEN (", "?",
            " == 'RATING') THEN rating END DESC, CASE WHEN (");
      SqlAppendHelper.appendParts(builder, "?", " == 'RATING_LOW_TO_HIGH') THEN CAST(rating AS REAL) END ASC, CASE WHEN (",
            "?", " == 'RATING_HIGH_TO_LOW') THEN CAST(rating AS REAL) END DESC LIMIT ");
      String sql = builder.append("?").toString();
      // The 14 is 5 leading placeholders, 8 sort binds and limit. With three countries at 6 to 8,
      // the sort keys take 9 to 16 and limit is 17.
      int argCount = inputSize + 14;
      androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire(sql, argCount);
      statement.bindLong(1, connectionId);
      if (namePattern == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, namePattern);
      }
      statement.bindLong(3, visibleOnly ? 1 : 0);
      statement.bindLong(4, certificationFilterEnabled ? 1 : 0);
      if (certificationCountry == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, certificationCountry);
      }
      int argIndex = 6;
      for (String country : (List<String>) allowedCountries) {
         if (country == null) {
            statement.bindNull(argIndex);
         } else {
            statement.bindString(argIndex, country);
         }
         argIndex++;
      }
      int defaultSortIndex = inputSize + 6;
      if (sortOrder == null) {
         statement.bindNull(defaultSortIndex);
      } else {
         statement.bindString(defaultSortIndex, sortOrder);
      }
      int recentSortIndex = inputSize + 7;
      if (sortOrder == null) {
         statement.bindNull(recentSortIndex);
      } else {
         statement.bindString(recentSortIndex, sortOrder);
      }
      int releaseSortIndex = inputSize + 8;
      if (sortOrder == null) {
         statement.bindNull(releaseSortIndex);
      } else {
         statement.bindString(releaseSortIndex, sortOrder);
      }
      int nameAscSortIndex = inputSize + 9;
      if (sortOrder == null) {
         statement.bindNull(nameAscSortIndex);
      } else {
         statement.bindString(nameAscSortIndex, sortOrder);
      }
      int nameDescSortIndex = inputSize + 10;
      if (sortOrder == null) {
         statement.bindNull(nameDescSortIndex);
      } else {
         statement.bindString(nameDescSortIndex, sortOrder);
      }
      int ratingSortIndex = inputSize + 11;
      if (sortOrder == null) {
         statement.bindNull(ratingSortIndex);
      } else {
         statement.bindString(ratingSortIndex, sortOrder);
      }
      int ratingAscSortIndex = inputSize + 12;
      if (sortOrder == null) {
         statement.bindNull(ratingAscSortIndex);
      } else {
         statement.bindString(ratingAscSortIndex, sortOrder);
      }
      inputSize += 13;
      if (sortOrder == null) {
         statement.bindNull(inputSize);
      } else {
         statement.bindString(inputSize, sortOrder);
      }
      statement.bindLong(argCount, limit);
      CancellationSignal signal = androidx.room.util.DBUtil.createCancellationSignal();
      return androidx.room.CoroutinesRoom.execute(database, false, signal, new SeriesListQuery(this, statement), continuation);
   }

   /**
    * Newest series under the same name substring filter as querySafeSeries, but without genre.
    * Indices are: 1 connection, 2 visibleOnly, 3 flag, 4 certificationCountry, then countries from
    * 5, with limit at the size plus 5.
    */
   @Override
   public final Object querySafeSeriesSized(long connectionId, boolean certificationFilterEnabled,
         List allowedCountries, String certificationCountry, boolean visibleOnly, int limit,
         Continuation continuation) {
      StringBuilder builder = StringBuilders.buildString("SELECT * From SeriesModel WHERE connectionId = ", "?",
            " AND name NOT LIKE '%xxx%' AND name NOT LIKE '%xx%' AND name NOT LIKE '%adult%' AND name NOT LIKE '%porn%' AND (CASE WHEN (",
            "?", ") THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) AND (");
      SqlAppendHelper.appendParts(builder, "?", " = 0 OR(certification_country = '' AND ", "?",
            " LIKE '%UNKNOWN%' OR certification_country IN (");
      int size = allowedCountries.size();
      androidx.room.util.StringUtil.appendPlaceholders(builder, size);
      String sql = builder.append("))) ORDER BY last_modified DESC LIMIT ").append("?").toString();
      int argIndex = 5;
      int argCount = size + 5;
      androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire(sql, argCount);
      statement.bindLong(1, connectionId);
      statement.bindLong(2, visibleOnly ? 1 : 0);
      statement.bindLong(3, certificationFilterEnabled ? 1 : 0);
      statement.bindString(4, certificationCountry);
      for (String country : (List<String>) allowedCountries) {
         if (country == null) {
            statement.bindNull(argIndex);
         } else {
            statement.bindString(argIndex, country);
         }
         argIndex++;
      }
      statement.bindLong(argCount, limit);
      CancellationSignal signal = androidx.room.util.DBUtil.createCancellationSignal();
      return androidx.room.CoroutinesRoom.execute(database, false, signal, new SeriesListQuery(this, statement), continuation);
   }

   /**
    * withTransaction opens a suspending transaction and runs insertSeriesList inside it, so the
    * lookups and inserts for the whole list commit together or not at all. insertSeriesList's own
    * transactional execute runs nested inside this one.
    */
   @Override
   public final Object replaceSeries(List seriesList, long connectionId, Continuation completion) {
      return androidx.room.RoomDatabaseKt.withTransaction(database,
            continuation -> insertSeriesList(seriesList, connectionId, continuation), completion);
   }

   /**
    * The callable receives a new ArrayList copy, so changes the caller makes to its list after
    * this call don't affect what is written. InsertListCallable runs inside a Room transaction.
    */
   @Override
   public final Object replaceSeriesInTransaction(List seriesList, Continuation completion) {
      return androidx.room.CoroutinesRoom.execute(database, true, new InsertListCallable(this, new ArrayList(seriesList)), completion);
   }

   /**
    * Wraps insertSeriesKeywordList in withTransaction so every keyword in the list commits as one
    * unit.
    */
   @Override
   public final Object replaceSeriesKeywords(List seriesKeywords, Continuation completion) {
      return androidx.room.RoomDatabaseKt.withTransaction(database,
            continuation -> insertSeriesKeywordList(seriesKeywords, continuation), completion);
   }

   /**
    * For each series, runs a one-row lookup on connectionId and series_id and inserts the series
    * only when the lookup finds nothing, all in one transaction. Duplicates within the list are
    * caught too, because a later lookup sees an insert made earlier in the same transaction.
    */
   @Override
   public final Object insertSeriesList(List seriesList, long connectionId, Continuation continuation) {
      // Series already stored for the connection (same series_id) are kept; only new ones are added.
      return androidx.room.CoroutinesRoom.execute(database, true, () -> {
         for (Object item : seriesList) {
            com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel series = (com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel) item;
            // A series without a series_id is skipped and never inserted.
            if (series.getSeries_id() == null) continue;
            // One SELECT per series, so a list of n series costs n lookups plus up to n inserts.
            android.database.Cursor cursor = database.query(DaoStatements.query("SELECT uid FROM SeriesModel WHERE connectionId = ? AND series_id = ? LIMIT 1", connectionId, series.getSeries_id()));
            try {
               // A continue inside try still runs the finally block, so the cursor is closed on
               // both the skip path and the insert path.
               if (cursor.moveToFirst()) continue;
            } finally {
               cursor.close();
            }
            seriesInsertAdapter.insert(series);
         }
         // Unit is returned because the callable must produce a value for the suspend result.
         return kotlin.Unit.INSTANCE;
      }, continuation);
   }

   @Override
   public final Object insertSeriesKeywordList(List seriesKeywords, Continuation continuation) {
      // Inserts every keyword row through seriesKeywordAdapter in one transaction; how rows that
      // already exist are treated is set by that adapter's statement.
      return androidx.room.CoroutinesRoom.execute(database, true, () -> {
         seriesKeywordAdapter.insert((Iterable) seriesKeywords);
         return kotlin.Unit.INSTANCE;
      }, continuation);
   }

   /**
    * Paged variant of querySeriesOrdered in which visibleOnly comes after the country list.
    * Indices are: 1 connection, 2 name, 3 and 4 categoryId, 5 genre, 6 flag, 7
    * certificationCountry, then countries from 8. With two countries at 8 and 9, visibleOnly is
    * 10, the sort keys 11 to 18, limit 19, and offset 20, which equals argCount.
    */
   @Override
   public final Object querySeriesOrderedPage(int limit, int offset, long connectionId, String certificationCountry, String categoryId, String namePattern, String genrePattern, String sortOrder, List allowedCountries, boolean certificationFilterEnabled, boolean visibleOnly, Continuation continuation) {
      StringBuilder builder = StringBuilders.buildString("SELECT * From SeriesModel WHERE connectionId = ", "?",
            " AND name LIKE ", "?", " AND (CASE WHEN (");
      SqlAppendHelper.appendParts(builder, "?", " != '') THEN category_id = ", "?", " ELSE genre LIKE ");
      SqlAppendHelper.appendParts(builder, "?", " END) AND (", "?", " = 0 OR(certification_country = '' AND ");
      int inputSize = SqlStrings.appendInClause(builder, "?", " LIKE '%UNKNOWN%' OR certification_country IN (",
            allowedCountries, builder, "))) AND (CASE WHEN (");
      SqlAppendHelper.appendParts(builder, "?", ") THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (",
            "?", " == 'DEFAULT') THEN num END, CASE WHEN (");
      SqlAppendHelper.appendParts(builder, "?", " == 'RECENTLY_ADDED') THEN last_modified END DESC, CASE WHEN (", "?",
            " == 'RELEASE_DATE') THEN year END DESC, CASE WHEN (");
      SqlAppendHelper.appendParts(builder, "?", " == 'AtoZ') THEN name END COLLATE NOCASE ASC, CASE WHEN (", "?",
            " == 'ZtoA') THEN name END COLLATE NOCASE DESC, CASE WHEN (");
      SqlAppendHelper.appendParts(builder, "?", " == 'RATING') THEN rating END DESC, CASE WHEN (", "?",
            " == 'RATING_LOW_TO_HIGH') THEN CAST(rating AS REAL) END ASC, CASE WHEN (");
      // The LIMIT '?' is written with the last sort term, and OFFSET's '?' is appended after it.
      SqlAppendHelper.appendParts(builder, "?", " == 'RATING_HIGH_TO_LOW') THEN CAST(rating AS REAL) END DESC LIMIT ", "?",
            " OFFSET ");
      String sql = builder.append("?").toString();
      int argCount = inputSize + 18;
      androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire(sql, argCount);
      statement.bindLong(1, connectionId);
      if (namePattern == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, namePattern);
      }
      if (categoryId == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, categoryId);
      }
      if (categoryId == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, categoryId);
      }
      if (genrePattern == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, genrePattern);
      }
      statement.bindLong(6, certificationFilterEnabled ? 1 : 0);
      statement.bindString(7, certificationCountry);
      int argIndex = 8;
      for (String country : (List<String>) allowedCountries) {
         if (country == null) {
            statement.bindNull(argIndex);
         } else {
            statement.bindString(argIndex, country);
         }
         argIndex++;
      }
      // visibleOnly binds between the country list and the sort keys, matching where its CASE sits
      // in this SQL.
      statement.bindLong(inputSize + 8, visibleOnly ? 1 : 0);
      int defaultSortIndex = inputSize + 9;
      if (sortOrder == null) {
         statement.bindNull(defaultSortIndex);
      } else {
         statement.bindString(defaultSortIndex, sortOrder);
      }
      int recentSortIndex = inputSize + 10;
      if (sortOrder == null) {
         statement.bindNull(recentSortIndex);
      } else {
         statement.bindString(recentSortIndex, sortOrder);
      }
      int releaseSortIndex = inputSize + 11;
      if (sortOrder == null) {
         statement.bindNull(releaseSortIndex);
      } else {
         statement.bindString(releaseSortIndex, sortOrder);
      }
      int nameAscSortIndex = inputSize + 12;
      if (sortOrder == null) {
         statement.bindNull(nameAscSortIndex);
      } else {
         statement.bindString(nameAscSortIndex, sortOrder);
      }
      int nameDescSortIndex = inputSize + 13;
      if (sortOrder == null) {
         statement.bindNull(nameDescSortIndex);
      } else {
         statement.bindString(nameDescSortIndex, sortOrder);
      }
      int ratingSortIndex = inputSize + 14;
      if (sortOrder == null) {
         statement.bindNull(ratingSortIndex);
      } else {
         statement.bindString(ratingSortIndex, sortOrder);
      }
      int ratingAscSortIndex = inputSize + 15;
      if (sortOrder == null) {
         statement.bindNull(ratingAscSortIndex);
      } else {
         statement.bindString(ratingAscSortIndex, sortOrder);
      }
      int ratingDescSortIndex = inputSize + 16;
      if (sortOrder == null) {
         statement.bindNull(ratingDescSortIndex);
      } else {
         statement.bindString(ratingDescSortIndex, sortOrder);
      }
      inputSize += 17;
      statement.bindLong(inputSize, limit);
      statement.bindLong(argCount, offset);
      CancellationSignal signal = androidx.room.util.DBUtil.createCancellationSignal();
      return androidx.room.CoroutinesRoom.execute(database, false, signal, new SeriesListLoader2(this, statement), continuation);
   }

   /**
    * Favourites of the connection filtered by name, optional genre and the hidden and
    * certification rules, with ten sort keys. NEWEST_TO_OLDEST orders by num ascending, the same
    * as DEFAULT, and OLDEST_TO_NEWEST by num descending. The 17 is 7 leading placeholders and 10
    * sort binds. With two countries at 8 and 9, the sort keys take 10 to 19, which ends at
    * argCount.
    */
   @Override
   public final Object queryFavouriteSeriesSorted(long connectionId, String certificationCountry, String namePattern, String genrePattern, String sortOrder, List allowedCountries, boolean certificationFilterEnabled, boolean visibleOnly, Continuation continuation) {
      StringBuilder builder = StringBuilders.buildString("SELECT * From SeriesModel WHERE connectionId = ", "?",
            " AND favourite = '1' AND name LIKE ", "?", " AND (");
      SqlAppendHelper.appendParts(builder, "?", " = '' OR genre LIKE ", "?", ") AND (CASE WHEN (");
      SqlAppendHelper.appendParts(builder, "?", ") THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) AND (", "?",
            " = 0 OR(certification_country = '' AND ");
      int inputSize = SqlStrings.appendInClause(builder, "?", " LIKE '%UNKNOWN%' OR certification_country IN (",
            allowedCountries, builder, "))) ORDER BY CASE WHEN (");
      // Ten CASE terms are built here, with the two num-based keys added after DEFAULT, so
      // sortOrder is bound ten times below.
      SqlAppendHelper.appendParts(builder, "?", " == 'DEFAULT') THEN num END, CASE WHEN (", "?",
            " == 'NEWEST_TO_OLDEST') THEN num END, CASE WHEN (");
      SqlAppendHelper.appendParts(builder, "?", " == 'OLDEST_TO_NEWEST') THEN num END DESC, CASE WHEN (", "?",
            " == 'RECENTLY_ADDED') THEN last_modified END DESC, CASE WHEN (");
      SqlAppendHelper.appendParts(builder, "?", " == 'RELEASE_DATE') THEN year END DESC, CASE WHEN (", "?",
            " == 'AtoZ') THEN name END COLLATE NOCASE ASC, CASE WHEN (");
      SqlAppendHelper.appendParts(builder, "?", " == 'ZtoA') THEN name END COLLATE NOCASE DESC,CASE WHEN (", "?",
            " == 'RATING') THEN rating END DESC, CASE WHEN (");
      String sql = builder.append("?")
            .append(" == 'RATING_LOW_TO_HIGH') THEN CAST(rating AS REAL) END ASC, CASE WHEN (").append("?")
            .append(" == 'RATING_HIGH_TO_LOW') THEN CAST(rating AS REAL) END DESC").toString();
      int argCount = inputSize + 17;
      androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire(sql, argCount);
      statement.bindLong(1, connectionId);
      if (namePattern == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, namePattern);
      }
      if (genrePattern == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, genrePattern);
      }
      if (genrePattern == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, genrePattern);
      }
      statement.bindLong(5, visibleOnly ? 1 : 0);
      statement.bindLong(6, certificationFilterEnabled ? 1 : 0);
      statement.bindString(7, certificationCountry);
      int argIndex = 8;
      for (String country : (List<String>) allowedCountries) {
         if (country == null) {
            statement.bindNull(argIndex);
         } else {
            statement.bindString(argIndex, country);
         }
         argIndex++;
      }
      int defaultSortIndex = inputSize + 8;
      if (sortOrder == null) {
         statement.bindNull(defaultSortIndex);
      } else {
         statement.bindString(defaultSortIndex, sortOrder);
      }
      int newestSortIndex = inputSize + 9;
      if (sortOrder == null) {
         statement.bindNull(newestSortIndex);
      } else {
         statement.bindString(newestSortIndex, sortOrder);
      }
      int oldestSortIndex = inputSize + 10;
      if (sortOrder == null) {
         statement.bindNull(oldestSortIndex);
      } else {
         statement.bindString(oldestSortIndex, sortOrder);
      }
      int recentSortIndex = inputSize + 11;
      if (sortOrder == null) {
         statement.bindNull(recentSortIndex);
      } else {
         statement.bindString(recentSortIndex, sortOrder);
      }
      int releaseSortIndex = inputSize + 12;
      if (sortOrder == null) {
         statement.bindNull(releaseSortIndex);
      } else {
         statement.bindString(releaseSortIndex, sortOrder);
      }
      int nameAscSortIndex = inputSize + 13;
      if (sortOrder == null) {
         statement.bindNull(nameAscSortIndex);
      } else {
         statement.bindString(nameAscSortIndex, sortOrder);
      }
      int nameDescSortIndex = inputSize + 14;
      if (sortOrder == null) {
         statement.bindNull(nameDescSortIndex);
      } else {
         statement.bindString(nameDescSortIndex, sortOrder);
      }
      int ratingSortIndex = inputSize + 15;
      if (sortOrder == null) {
         statement.bindNull(ratingSortIndex);
      } else {
         statement.bindString(ratingSortIndex, sortOrder);
      }
      inputSize += 16;
      if (sortOrder == null) {
         statement.bindNull(inputSize);
      } else {
         statement.bindString(inputSize, sortOrder);
      }
      if (sortOrder == null) {
         statement.bindNull(argCount);
      } else {
         statement.bindString(argCount, sortOrder);
      }
      CancellationSignal signal = androidx.room.util.DBUtil.createCancellationSignal();
      return androidx.room.CoroutinesRoom.execute(database, false, signal, new SeriesListQuery(this, statement), continuation);
   }

   /**
    * Favourites filtered by name and the hidden and certification rules, with the same ten sort
    * keys. The 15 is 5 leading placeholders and 10 sort binds. With no countries, the sort keys
    * take 6 to 15.
    */
   @Override
   public final Object queryFavouriteSeriesByName(long connectionId, String certificationCountry, String namePattern, String sortOrder, List allowedCountries, boolean certificationFilterEnabled, boolean visibleOnly, Continuation continuation) {
      StringBuilder builder = StringBuilders.buildString("SELECT * From SeriesModel WHERE connectionId = ", "?",
            " AND favourite = '1' AND name LIKE ", "?", " AND (CASE WHEN (");
      SqlAppendHelper.appendParts(builder, "?", ") THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) AND (", "?",
            " = 0 OR(certification_country = '' AND ");
      int inputSize = SqlStrings.appendInClause(builder, "?", " LIKE '%UNKNOWN%' OR certification_country IN (",
            allowedCountries, builder, "))) ORDER BY CASE WHEN (");
      SqlAppendHelper.appendParts(builder, "?", " == 'DEFAULT') THEN num END, CASE WHEN (", "?",
            " == 'NEWEST_TO_OLDEST') THEN num END, CASE WHEN (");
      SqlAppendHelper.appendParts(builder, "?", " == 'OLDEST_TO_NEWEST') THEN num END DESC, CASE WHEN (", "?",
            " == 'RECENTLY_ADDED') THEN last_modified END DESC, CASE WHEN (");
      SqlAppendHelper.appendParts(builder, "?", " == 'RELEASE_DATE') THEN year END DESC, CASE WHEN (", "?",
            " == 'AtoZ') THEN name END COLLATE NOCASE ASC, CASE WHEN (");
      SqlAppendHelper.appendParts(builder, "?", " == 'ZtoA') THEN name END COLLATE NOCASE DESC, CASE WHEN (", "?",
            " == 'RATING') THEN rating END DESC, CASE WHEN (");
      String sql = builder.append("?")
            .append(" == 'RATING_LOW_TO_HIGH') THEN CAST(rating AS REAL) END ASC, CASE WHEN (").append("?")
            .append(" == 'RATING_HIGH_TO_LOW') THEN CAST(rating AS REAL) END DESC").toString();
      int argCount = inputSize + 15;
      androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire(sql, argCount);
      statement.bindLong(1, connectionId);
      if (namePattern == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, namePattern);
      }
      statement.bindLong(3, visibleOnly ? 1 : 0);
      statement.bindLong(4, certificationFilterEnabled ? 1 : 0);
      statement.bindString(5, certificationCountry);
      int argIndex = 6;
      for (String country : (List<String>) allowedCountries) {
         if (country == null) {
            statement.bindNull(argIndex);
         } else {
            statement.bindString(argIndex, country);
         }
         argIndex++;
      }
      int defaultSortIndex = inputSize + 6;
      if (sortOrder == null) {
         statement.bindNull(defaultSortIndex);
      } else {
         statement.bindString(defaultSortIndex, sortOrder);
      }
      int newestSortIndex = inputSize + 7;
      if (sortOrder == null) {
         statement.bindNull(newestSortIndex);
      } else {
         statement.bindString(newestSortIndex, sortOrder);
      }
      int oldestSortIndex = inputSize + 8;
      if (sortOrder == null) {
         statement.bindNull(oldestSortIndex);
      } else {
         statement.bindString(oldestSortIndex, sortOrder);
      }
      int recentSortIndex = inputSize + 9;
      if (sortOrder == null) {
         statement.bindNull(recentSortIndex);
      } else {
         statement.bindString(recentSortIndex, sortOrder);
      }
      int releaseSortIndex = inputSize + 10;
      if (sortOrder == null) {
         statement.bindNull(releaseSortIndex);
      } else {
         statement.bindString(releaseSortIndex, sortOrder);
      }
      int nameAscSortIndex = inputSize + 11;
      if (sortOrder == null) {
         statement.bindNull(nameAscSortIndex);
      } else {
         statement.bindString(nameAscSortIndex, sortOrder);
      }
      int nameDescSortIndex = inputSize + 12;
      if (sortOrder == null) {
         statement.bindNull(nameDescSortIndex);
      } else {
         statement.bindString(nameDescSortIndex, sortOrder);
      }
      int ratingSortIndex = inputSize + 13;
      if (sortOrder == null) {
         statement.bindNull(ratingSortIndex);
      } else {
         statement.bindString(ratingSortIndex, sortOrder);
      }
      inputSize += 14;
      if (sortOrder == null) {
         statement.bindNull(inputSize);
      } else {
         statement.bindString(inputSize, sortOrder);
      }
      if (sortOrder == null) {
         statement.bindNull(argCount);
      } else {
         statement.bindString(argCount, sortOrder);
      }
      CancellationSignal signal = androidx.room.util.DBUtil.createCancellationSignal();
      return androidx.room.CoroutinesRoom.execute(database, false, signal, new SeriesListQuery(this, statement), continuation);
   }

   /**
    * Forwards to clearSeriesForConnection, so both contract methods delete through the same
    * transactional callable.
    */
   @Override
   public final Object deleteSeries(long connectionId, Continuation continuation) {
      return clearSeriesForConnection(connectionId, continuation);
   }

   /**
    * Runs the keyword delete statement for the connection inside a Room transaction.
    * DaoStatements.update receives the database, the adapter and the id.
    */
   @Override
   public final Object deleteSeriesKeywords(long connectionId, Continuation continuation) {
      return androidx.room.CoroutinesRoom.execute(database, true, () -> DaoStatements.update(database, seriesPageAdapter, connectionId), continuation);
   }

   /**
    * Forwards to replaceSeriesInTransaction, which writes from a copy of the list without
    * insertSeriesList's per-series existence check.
    */
   @Override
   public final Object insertSeries(List seriesList, Continuation continuation) {
      return replaceSeriesInTransaction(seriesList, continuation);
   }

   /**
    * Forwards to insertSeriesList, so the connection's stored series are kept and only unseen
    * series_id values are added. There is no outer withTransaction as in replaceSeries, but the
    * execute inside is still transactional.
    */
   @Override
   public final Object updateSeries(List seriesList, long connectionId, Continuation continuation) {
      return insertSeriesList(seriesList, connectionId, continuation);
   }

   /**
    * Forwards to insertSeriesKeywordList, which writes through seriesKeywordAdapter.
    */
   @Override
   public final Object insertKeywords(List seriesKeywords, Continuation continuation) {
      return insertSeriesKeywordList(seriesKeywords, continuation);
   }

   /**
    * Writes the whole list through seriesDeleteAdapter in one transaction, unlike insertKeywords,
    * which uses seriesKeywordAdapter.
    */
   @Override
   public final Object updateKeywords(List seriesKeywords, Continuation continuation) {
      // Keyword rows are written with INSERT OR REPLACE.
      return androidx.room.CoroutinesRoom.execute(database, true, () -> {
         seriesDeleteAdapter.insert((Iterable) seriesKeywords);
         return kotlin.Unit.INSTANCE;
      }, continuation);
   }


   // ---- The hand-written queries of SeriesDaoContract (SQL with its arguments)

   @Override
   public final androidx.room.RoomDatabase get__db() {
      // Returns the same database that every query and write in this class runs on.
      return database;
   }

   /**
    * Shared path for the contract's raw-SQL reads: it runs the query outside a transaction with a
    * new cancellation signal, so cancelling the caller's coroutine can abort it.
    */
   private Object run(kotlin.coroutines.Continuation continuation, java.util.concurrent.Callable query) {
      return androidx.room.CoroutinesRoom.execute(database, false, androidx.room.util.DBUtil.createCancellationSignal(), query, continuation);
   }

   /**
    * Runs caller-supplied SQL with its argument array, built by DaoStatements.query, and maps the
    * rows with the SeriesKeywordFtsQuery callable that searchSeriesKeywords also uses.
    */
   @Override
   public final Object seriesKeywordList(final String sql, final Object[] args, final kotlin.coroutines.Continuation continuation) {
      return run(continuation, new SeriesKeywordFtsQuery(this, DaoStatements.query(sql, args)));
   }

    /**
     * Builds a new RoomRows over this database on every call. It wraps each query it is given in a
     * SeriesListQuery and receives seriesInsertAdapter.
     */
    @Override
    public final RoomRows room() {
        return new RoomRows<>(database, query -> new SeriesListQuery(this, query), seriesInsertAdapter);
    }
}
