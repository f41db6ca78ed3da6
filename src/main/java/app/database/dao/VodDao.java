/*
 * Serves movie rows from VodModel and keyword rows from vodkeywordfts, plus favourite lookups over
 * LiveChannelModel and SeriesModel, for one connection at a time. Read methods build SQL text,
 * bind every argument by position into a RoomSQLiteQuery sized for that SQL, and pass it with a
 * row-mapping callable to CoroutinesRoom.execute, which runs it as a suspending, cancellable read.
 * Writes run through execute with its transaction flag set, through withTransaction, or, in the
 * two blocking methods, through an explicit begin, commit and end sequence. The shared statements
 * and insert adapters are built once in the constructor over one database and reused by every
 * call.
 */
package app.database.dao;

import android.os.CancellationSignal;
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import kotlin.coroutines.Continuation;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabaseKt;
import androidx.room.util.StringUtil;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.List;
import android.database.Cursor;
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel;
import kotlin.Unit;

// Queries over VodModel and vodkeywordfts. Most queries share the same filters: a certification
// filter (flag, selected certification text and allowed certification_country values) and a
// flag that hides rows marked as hidden.
public final class VodDao implements ContentTag, RecordingContract {

    /**
     * Database that every query, statement and callable here runs against; the mapping callables
     * read it back through this field.
     */
    public final RoomDatabase database;
    /**
     * VodModel insert adapter, used for whole-list inserts, for the one-by-one inserts of
     * replaceVodsForConnection, and by RoomRows.
     */
    public final VodInsertAdapter vodDao;
    /**
     * Insert adapter for vodkeywordfts records, used by insertKeywords and insertVodKeywords.
     */
    public final VodKeywordFtsInsertAdapter keywordDao;
    /**
     * Field names here do not follow the statement classes they hold, so trace each call by the
     * declared type: updateDao is a VodHiddenUpdate, searchDao a VodTmdbLogoUpdateStatement,
     * groupDao a DeleteVodKeywordsStatement, and vodInserter, liveChannelInserter and
     * historyInserter hold ClearFavouriteLiveChannelsStatement, ClearVodFavouritesStatement and
     * SeriesFavouriteResetStatement.
     */
    public final VodHiddenUpdate categoryDao;
    public final UpdateVodYearStatement streamDao;
    public final VodDeleteByConnection countDao;
    public final UpdateVodParentalControl favouriteDao;
    public final VodHiddenUpdate updateDao;
    public final VodFavouriteUpdateQuery insertDao;
    public final UpdateVodFavouriteStatement deleteDao;
    public final UpdateVodFavouriteStatement keywordQueryDao;
    public final DeleteVodKeywordsStatement groupDao;
    public final VodTmdbLogoUpdateStatement searchDao;
    public final ClearFavouriteLiveChannelsStatement vodInserter;
    public final ClearVodFavouritesStatement liveChannelInserter;
    public final SeriesFavouriteResetStatement historyInserter;
    public final VodModelProfileUpdater deleteAllStatement;

    /**
     * Every statement and adapter is bound to the same __db. The shared statements hand out a
     * compiled statement through acquire and take it back through release, so each method here
     * that acquires one releases it in a finally block.
     */
    public VodDao(PSDatabase __db) {
        this.database = __db;
        this.vodDao = new VodInsertAdapter(__db);
        this.keywordDao = new VodKeywordFtsInsertAdapter(__db);
        this.categoryDao = new VodHiddenUpdate(__db);
        this.streamDao = new UpdateVodYearStatement(__db);
        this.countDao = new VodDeleteByConnection(__db);
        this.favouriteDao = new UpdateVodParentalControl(__db);
        this.updateDao = new VodHiddenUpdate(__db);
        this.insertDao = new VodFavouriteUpdateQuery(__db);
        this.deleteDao = new UpdateVodFavouriteStatement(__db);
        this.keywordQueryDao = new UpdateVodFavouriteStatement(__db);
        this.groupDao = new DeleteVodKeywordsStatement(__db);
        this.searchDao = new VodTmdbLogoUpdateStatement(__db);
        this.vodInserter = new ClearFavouriteLiveChannelsStatement(__db);
        this.liveChannelInserter = new ClearVodFavouritesStatement(__db);
        this.historyInserter = new SeriesFavouriteResetStatement(__db);
        this.deleteAllStatement = new VodModelProfileUpdater(__db);
    }

    /**
     * Favourite movies of one connection whose name matches a LIKE pattern, narrowed by
     * certification, by an optional genre pattern and by the hidden flag, in the order named by
     * sortOrder; the bound query goes to VodListQuery3.
     */
    @Override
    public final Object getFavouriteVodsByGenre(final long connectionId, final String certifications, final String name, final String genre, final String sortOrder, final List certificationList, final boolean certificationFilter, final boolean hideHidden, final Continuation continuation) {
        // The SQL is rebuilt on every call because the number of placeholders in the certification
        // IN list depends on certificationList.size().
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT * From VodModel WHERE connectionId = ");
        _stringBuilder.append("?");
        // name is used as a LIKE pattern exactly as passed: '%' matches every name, while a null
        // name binds NULL, which makes LIKE NULL and returns no rows. SQLite LIKE ignores case for
        // ASCII letters.
        _stringBuilder.append(" AND favourite = '1' AND name LIKE ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND (");
        _stringBuilder.append("?");
        _stringBuilder.append(" = 0 OR(certification_country = '' AND ");
        _stringBuilder.append("?");
        _stringBuilder.append(" LIKE '%UNKNOWN%' OR certification_country IN (");
        // appendPlaceholders writes one ? per list entry, separated by commas, e.g. ?,?,? for
        // three. Inside the inner parentheses AND binds tighter than OR, so a row passes when the
        // flag is 0, when its certification_country is '' and certifications contains UNKNOWN, or
        // when its country is one of the entries. Example: flag 1, certifications 'UNKNOWN',
        // entries ['X']: rows with country '' or 'X' pass and 'Y' fails; with certifications 'X',
        // a '' row fails too.
        final int _inputSize = certificationList.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append("))) AND (");
        _stringBuilder.append("?");
        // An empty genre switches the genre test off; otherwise genre is a LIKE pattern used as
        // given. A null genre makes both comparisons NULL, so no row passes.
        _stringBuilder.append(" = '' OR genre LIKE ");
        _stringBuilder.append("?");
        _stringBuilder.append(") AND (CASE WHEN (");
        _stringBuilder.append("?");
        // With hideHidden bound as 1 only rows with hidden = 0 pass; with 0, rows with hidden 0 or
        // 1 pass. Any other stored value, including NULL, fails in both cases.
        _stringBuilder.append(") THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (");
        _stringBuilder.append("?");
        // Each CASE yields NULL unless sortOrder equals its literal, so only the matching key
        // orders the rows and the others tie; a null or unrecognised sortOrder leaves the order to
        // SQLite. Each CASE needs its own placeholder, which is why sortOrder is bound ten times.
        // Example: 'RECENTLY_ADDED' makes only the fourth key non-NULL and sorts by added
        // descending.
        _stringBuilder.append(" == 'DEFAULT') THEN num END, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'NEWEST_TO_OLDEST') THEN num END, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'OLDEST_TO_NEWEST') THEN num END DESC, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'RELEASE_DATE') THEN year END DESC, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'AtoZ') THEN name END COLLATE NOCASE ASC, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'ZtoA') THEN name END COLLATE NOCASE DESC,CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'RATING') THEN rating END DESC, CASE WHEN (");
        _stringBuilder.append("?");
        // The two RATING_* keys CAST rating to REAL so values compare as numbers, while the plain
        // 'RATING' key sorts the column as stored.
        _stringBuilder.append(" == 'RATING_LOW_TO_HIGH') THEN CAST(rating AS REAL) END ASC, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'RATING_HIGH_TO_LOW') THEN CAST(rating AS REAL) END DESC");
        final String _sql = _stringBuilder.toString();
        // Positions with n = certificationList.size(): 1 connectionId, 2 name, 3 the certification
        // flag, 4 certifications, 5 to n+4 the entries, n+5 and n+6 genre, n+7 hideHidden, n+8 to
        // n+17 sortOrder. Example: n = 2 gives 19, with genre at 7 and 8. _argCount has to equal
        // the number of ? written above.
        final int _argCount = _inputSize + 17;
        // acquire takes a query object from Room's shared pool sized for _argCount arguments; the
        // query classes shown in this package release it when they finish.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        _statement.bindLong(1, connectionId);
        if (name == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, name);
        }
        _statement.bindLong(3, certificationFilter ? 1 : 0);
        // certifications is bound with no null branch, unlike every other text argument.
        _statement.bindString(4, certifications);
        int _argIndex = 5;
        // The raw List is cast to List<String>, so a non-String element throws ClassCastException
        // when the loop reaches it. A null entry binds NULL, and IN never matches NULL.
        for (String _item : (List<String>) certificationList) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // After the loop _argIndex already equals n+5; setting it from _inputSize keeps each later
        // position an explicit offset from n.
        _argIndex = _inputSize + 5;
        if (genre == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, genre);
        }
        _argIndex = _inputSize + 6;
        if (genre == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, genre);
        }
        // hideHidden is bound as 1 or 0 for the CASE WHEN test.
        _statement.bindLong(_inputSize + 7, hideHidden ? 1 : 0);
        _argIndex = _inputSize + 8;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 9;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 10;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 11;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 12;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 13;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 14;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 15;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 16;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        // The tenth sortOrder copy lands on the last position, _argCount.
        if (sortOrder == null) {
            _statement.bindNull(_argCount);
        } else {
            _statement.bindString(_argCount, sortOrder);
        }
        // The signal lets Room cancel the running query if the calling coroutine is cancelled;
        // false tells execute not to open a transaction for this read.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new VodListQuery3(this, _statement), continuation);
    }

    /**
     * Counts movies of one connection in one category (by category_id) whose name matches the
     * pattern, with the certification and hidden filters; the single COUNT(*) value is read by
     * FirstLongValueQuery.
     */
    @Override
    public final Object countVodsByCategory(final long connectionId, final String certifications, final String categoryId, final String name, final List certificationList, final boolean certificationFilter, final boolean hideHidden, final Continuation continuation) {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT COUNT(*) From VodModel WHERE connectionId = ");
        _stringBuilder.append("?");
        // category_id = NULL is never true, so a null categoryId counts 0 rows.
        _stringBuilder.append(" AND category_id = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND name LIKE ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND (");
        _stringBuilder.append("?");
        _stringBuilder.append(" = 0 OR(certification_country = '' AND ");
        _stringBuilder.append("?");
        _stringBuilder.append(" LIKE '%UNKNOWN%' OR certification_country IN (");
        // The list size drives both the placeholders appended next and the position of hideHidden.
        final int _inputSize = certificationList.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append("))) AND (CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(") THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END)");
        final String _sql = _stringBuilder.toString();
        // Positions: 1 connectionId, 2 categoryId, 3 name, 4 the flag, 5 certifications, 6 to n+5
        // the entries, n+6 hideHidden; n = 3 gives 9.
        final int _argCount = _inputSize + 6;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        _statement.bindLong(1, connectionId);
        if (categoryId == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, categoryId);
        }
        if (name == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, name);
        }
        _statement.bindLong(4, certificationFilter ? 1 : 0);
        _statement.bindString(5, certifications);
        int _argIndex = 6;
        for (String _item : (List<String>) certificationList) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // hideHidden is the last placeholder, so it sits at _argCount.
        _statement.bindLong(_argCount, hideHidden ? 1 : 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new FirstLongValueQuery(this, _statement), continuation);
    }

    /**
     * Counts movies of one connection whose name matches, applying two certification tests plus
     * the hidden filter.
     */
    @Override
    public final Object countVodsByNameAndCertification(final long connectionId, final String certifications, final String name, final List certificationList, final boolean certificationFilter, final boolean hideHidden, final Continuation continuation) {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT COUNT(*) From VodModel WHERE connectionId = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND name LIKE ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND (");
        _stringBuilder.append("?");
        // When the flag is 1, this first test keeps rows whose certification_country equals
        // certifications, or rows with an empty country when certifications is exactly 'UNKNOWN';
        // the shared test after it must hold as well. Example: flag 1, certifications 'X', entries
        // ['X','Y']: a 'Y' row passes the shared test but fails this one, so only 'X' rows are
        // counted.
        _stringBuilder.append(" = 0 OR (((");
        _stringBuilder.append("?");
        _stringBuilder.append(" = 'UNKNOWN' AND certification_country = '') OR certification_country = ");
        _stringBuilder.append("?");
        _stringBuilder.append("))) AND (");
        _stringBuilder.append("?");
        _stringBuilder.append(" = 0 OR(certification_country = '' AND ");
        _stringBuilder.append("?");
        _stringBuilder.append(" LIKE '%UNKNOWN%' OR certification_country IN (");
        final int _inputSize = certificationList.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append("))) AND (CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(") THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END)");
        final String _sql = _stringBuilder.toString();
        // Positions: 1 connectionId, 2 name, 3 and 6 the flag, 4, 5 and 7 certifications, 8 to n+7
        // the entries, n+8 hideHidden; n = 2 gives 10.
        final int _argCount = _inputSize + 8;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        _statement.bindLong(1, connectionId);
        if (name == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, name);
        }
        // Computed once and bound at both places the two tests read it, so they are switched on
        // and off together.
        final long _filterFlag = certificationFilter ? 1 : 0;
        _statement.bindLong(3, _filterFlag);
        _statement.bindString(4, certifications);
        _statement.bindString(5, certifications);
        _statement.bindLong(6, _filterFlag);
        _statement.bindString(7, certifications);
        int _argIndex = 8;
        for (String _item : (List<String>) certificationList) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        _statement.bindLong(_argCount, hideHidden ? 1 : 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new FirstLongValueQuery(this, _statement), continuation);
    }

    /**
     * The true flag runs DeleteByRowIdCallable inside a transaction, so its changes commit or roll
     * back as one unit; deleteVod routes here.
     */
    @Override
    public final Object deleteVodsForConnection(final long connectionId, final Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new DeleteByRowIdCallable(this, connectionId), continuation);
    }

    /**
     * Movies of one connection whose content_keyword matches a LIKE pattern, ordered by added
     * descending and cut to limit rows.
     */
    @Override
    public final Object getVodsByKeyword(final long connectionId, final boolean certificationFilter, final List certificationList,
                                         final String certifications, final String keyword, final boolean hideHidden,
                                         final int limit, final Continuation continuation) {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT * FROM VodModel WHERE connectionId = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND content_keyword LIKE ");
        _stringBuilder.append("?");
        // Here the hidden test comes before the certification test, so hideHidden is at 3 and the
        // certification arguments move up by one compared with most list queries.
        _stringBuilder.append(" AND (CASE WHEN ");
        _stringBuilder.append("?");
        _stringBuilder.append(" THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) AND (");
        _stringBuilder.append("?");
        _stringBuilder.append(" = 0 OR(certification_country = '' AND ");
        _stringBuilder.append("?");
        _stringBuilder.append(" LIKE '%UNKNOWN%' OR certification_country IN (");
        final int _inputSize = certificationList.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append("))) ORDER BY added DESC LIMIT ");
        _stringBuilder.append("?");
        final String _sql = _stringBuilder.toString();
        // Positions: 1 connectionId, 2 keyword, 3 hideHidden, 4 the flag, 5 certifications, 6 to
        // n+5 the entries, n+6 limit; n = 1 gives 7.
        final int _argCount = _inputSize + 6;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        _statement.bindLong(1, connectionId);
        if (keyword == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, keyword);
        }
        _statement.bindLong(3, hideHidden ? 1 : 0);
        _statement.bindLong(4, certificationFilter ? 1 : 0);
        _statement.bindString(5, certifications);
        int _argIndex = 6;
        for (String _item : (List<String>) certificationList) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // limit is the last placeholder; SQLite treats a negative LIMIT as no limit, and 0 returns
        // no rows.
        _statement.bindLong(_argCount, limit);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new VodListQuery3(this, _statement), continuation);
    }

    /**
     * One category of one connection, matched on category_id, with name, certification and hidden
     * filters and an eight-key run-time sort that has no NEWEST_TO_OLDEST or OLDEST_TO_NEWEST key.
     */
    @Override
    public final Object queryVodsByCategoryName(final long connectionId, final String certifications, final String categoryId, final String name, final String sortOrder, final List certificationList, final boolean certificationFilter, final boolean hideHidden, final Continuation continuation) {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT * From VodModel WHERE connectionId = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND category_id = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND name LIKE ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND (");
        _stringBuilder.append("?");
        _stringBuilder.append(" = 0 OR(certification_country = '' AND ");
        _stringBuilder.append("?");
        _stringBuilder.append(" LIKE '%UNKNOWN%' OR certification_country IN (");
        final int _inputSize = certificationList.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append("))) AND (CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(") THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (");
        _stringBuilder.append("?");
        // With 'DEFAULT' rows follow num ascending; any other recognised value picks the single
        // matching key below.
        _stringBuilder.append(" == 'DEFAULT') THEN num END, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'RELEASE_DATE') THEN year END DESC, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'AtoZ') THEN name END COLLATE NOCASE ASC, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'ZtoA') THEN name END COLLATE NOCASE DESC, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'RATING') THEN rating END DESC, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'RATING_LOW_TO_HIGH') THEN CAST(rating AS REAL) END ASC, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'RATING_HIGH_TO_LOW') THEN CAST(rating AS REAL) END DESC");
        final String _sql = _stringBuilder.toString();
        // Positions: 1 connectionId, 2 categoryId, 3 name, 4 the flag, 5 certifications, 6 to n+5
        // the entries, n+6 hideHidden, n+7 to n+14 sortOrder; n = 1 gives 15.
        final int _argCount = _inputSize + 14;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        _statement.bindLong(1, connectionId);
        if (categoryId == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, categoryId);
        }
        if (name == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, name);
        }
        _statement.bindLong(4, certificationFilter ? 1 : 0);
        _statement.bindString(5, certifications);
        int _argIndex = 6;
        for (String _item : (List<String>) certificationList) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        _statement.bindLong(_inputSize + 6, hideHidden ? 1 : 0);
        _argIndex = _inputSize + 7;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 8;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 9;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 10;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 11;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 12;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 13;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        // Eighth and last sortOrder copy, at _argCount.
        if (sortOrder == null) {
            _statement.bindNull(_argCount);
        } else {
            _statement.bindString(_argCount, sortOrder);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new VodListQuery3(this, _statement), continuation);
    }

    /**
     * Same as getFavouriteVodsByGenre without the genre test, so every position after the entries
     * moves down by two.
     */
    @Override
    public final Object getFavouriteVods(final long connectionId, final String certifications, final String name, final String sortOrder, final List certificationList, final boolean certificationFilter, final boolean hideHidden, final Continuation continuation) {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT * From VodModel WHERE connectionId = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND favourite = '1' AND name LIKE ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND (");
        _stringBuilder.append("?");
        _stringBuilder.append(" = 0 OR(certification_country = '' AND ");
        _stringBuilder.append("?");
        _stringBuilder.append(" LIKE '%UNKNOWN%' OR certification_country IN (");
        final int _inputSize = certificationList.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append("))) AND (CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(") THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'DEFAULT') THEN num END, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'NEWEST_TO_OLDEST') THEN num END, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'OLDEST_TO_NEWEST') THEN num END DESC, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'RELEASE_DATE') THEN year END DESC, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'AtoZ') THEN name END COLLATE NOCASE ASC, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'ZtoA') THEN name END COLLATE NOCASE DESC,CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'RATING') THEN rating END DESC, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'RATING_LOW_TO_HIGH') THEN CAST(rating AS REAL) END ASC, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'RATING_HIGH_TO_LOW') THEN CAST(rating AS REAL) END DESC");
        final String _sql = _stringBuilder.toString();
        // Positions: 1 connectionId, 2 name, 3 the flag, 4 certifications, 5 to n+4 the entries,
        // n+5 hideHidden, n+6 to n+15 the ten sortOrder copies; n = 0 gives 15.
        final int _argCount = _inputSize + 15;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        _statement.bindLong(1, connectionId);
        if (name == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, name);
        }
        _statement.bindLong(3, certificationFilter ? 1 : 0);
        _statement.bindString(4, certifications);
        int _argIndex = 5;
        for (String _item : (List<String>) certificationList) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        _statement.bindLong(_inputSize + 5, hideHidden ? 1 : 0);
        _argIndex = _inputSize + 6;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 7;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 8;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 9;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 10;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 11;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 12;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 13;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 14;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        if (sortOrder == null) {
            _statement.bindNull(_argCount);
        } else {
            _statement.bindString(_argCount, sortOrder);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new VodListQuery3(this, _statement), continuation);
    }

    /**
     * Runs groupDao, a DeleteVodKeywordsStatement, through DaoStatements.update with connectionId
     * as its argument, inside a transaction because of the true flag; deleteVodKeywords routes
     * here.
     */
    @Override
    public final Object deleteKeywordsForConnection(final long connectionId, final Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, () -> DaoStatements.update(this.database, this.groupDao, connectionId), continuation);
    }

    /**
     * Counts movies of one connection by name, certification and hidden state, restricted either
     * to a category or to a genre pattern.
     */
    @Override
    public final Object countVodsByGenre(final long connectionId, final String certifications, final String categoryId, final String name, final String genre, final List certificationList, final boolean certificationFilter, final boolean hideHidden, final Continuation continuation) {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT COUNT(*) From VodModel WHERE connectionId = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND name LIKE ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND (");
        _stringBuilder.append("?");
        _stringBuilder.append(" = 0 OR(certification_country = '' AND ");
        _stringBuilder.append("?");
        _stringBuilder.append(" LIKE '%UNKNOWN%' OR certification_country IN (");
        final int _inputSize = certificationList.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append("))) AND (CASE WHEN (");
        _stringBuilder.append("?");
        // The CASE picks one test per call: a non-empty categoryId filters on category_id and
        // genre is ignored; an empty one filters on genre LIKE. A null categoryId makes the WHEN
        // condition NULL, which CASE treats as false, so it also falls back to genre. Example:
        // categoryId '' and genre '%Drama%' count rows whose genre contains Drama.
        _stringBuilder.append(" != '') THEN category_id = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" ELSE genre LIKE ");
        _stringBuilder.append("?");
        _stringBuilder.append(" END) AND (CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(") THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END)");
        final String _sql = _stringBuilder.toString();
        // Positions: 1 connectionId, 2 name, 3 the flag, 4 certifications, 5 to n+4 the entries,
        // n+5 and n+6 categoryId, n+7 genre, n+8 hideHidden.
        final int _argCount = _inputSize + 8;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        _statement.bindLong(1, connectionId);
        if (name == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, name);
        }
        _statement.bindLong(3, certificationFilter ? 1 : 0);
        _statement.bindString(4, certifications);
        int _argIndex = 5;
        for (String _item : (List<String>) certificationList) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        _argIndex = _inputSize + 5;
        if (categoryId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, categoryId);
        }
        _argIndex = _inputSize + 6;
        if (categoryId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, categoryId);
        }
        _argIndex = _inputSize + 7;
        if (genre == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, genre);
        }
        _statement.bindLong(_argCount, hideHidden ? 1 : 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new FirstLongValueQuery(this, _statement), continuation);
    }

    /**
     * Category list for one connection: one row per category_id whose category_name matches the
     * pattern, counted after the certification and hidden filters.
     */
    @Override
    public final Object queryVodGroupsByCategory(final long connectionId, final String certifications, final String categoryName, final String sortOrder, final List certificationList, final boolean certificationFilter, final boolean hideHidden, final Continuation continuation) {
        final StringBuilder _stringBuilder = new StringBuilder();
        // COUNT(*) is exposed as channel_count_per_group. The other selected columns of each group
        // come from one row of that group that SQLite picks, so values such as name or added
        // describe that row, not the whole group, and the sort keys use those values.
        _stringBuilder.append("SELECT *,COUNT(*) as channel_count_per_group From VodModel WHERE connectionId = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND category_name LIKE ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND (");
        _stringBuilder.append("?");
        _stringBuilder.append(" = 0 OR(certification_country = '' AND ");
        _stringBuilder.append("?");
        _stringBuilder.append(" LIKE '%UNKNOWN%' OR certification_country IN (");
        final int _inputSize = certificationList.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append("))) AND (CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(") THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) GROUP BY category_id ORDER BY CASE WHEN (");
        _stringBuilder.append("?");
        // With 'DEFAULT' groups are ordered by default_category_index instead of num.
        _stringBuilder.append(" == 'DEFAULT') THEN default_category_index END, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'RELEASE_DATE') THEN year END DESC, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'AtoZ') THEN name END COLLATE NOCASE ASC, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'ZtoA') THEN name END COLLATE NOCASE DESC, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'RATING') THEN rating END DESC, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'RATING_LOW_TO_HIGH') THEN CAST(rating AS REAL) END ASC, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'RATING_HIGH_TO_LOW') THEN CAST(rating AS REAL) END DESC");
        final String _sql = _stringBuilder.toString();
        // Positions: 1 connectionId, 2 categoryName, 3 the flag, 4 certifications, 5 to n+4 the
        // entries, n+5 hideHidden, n+6 to n+13 the eight sortOrder copies.
        final int _argCount = _inputSize + 13;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        _statement.bindLong(1, connectionId);
        if (categoryName == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, categoryName);
        }
        _statement.bindLong(3, certificationFilter ? 1 : 0);
        _statement.bindString(4, certifications);
        int _argIndex = 5;
        for (String _item : (List<String>) certificationList) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        _statement.bindLong(_inputSize + 5, hideHidden ? 1 : 0);
        _argIndex = _inputSize + 6;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 7;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 8;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 9;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 10;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 11;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 12;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        if (sortOrder == null) {
            _statement.bindNull(_argCount);
        } else {
            _statement.bindString(_argCount, sortOrder);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new VodListQuery3(this, _statement), continuation);
    }

    /**
     * Blocking update through updateDao, a VodHiddenUpdate, returning the number of rows it
     * changed.
     */
    public final int updateVodFavourite(final String category, final long connectionId, final boolean isChecked) {
        // Room's check that this blocking call is not made from inside a suspending transaction;
        // it throws if it is.
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = updateDao.acquire();
        // Positions: 1 isChecked as 1 or 0, 2 connectionId, 3 category or NULL.
        _stmt.bindLong(1, isChecked ? 1 : 0);
        _stmt.bindLong(2, connectionId);
        if (category == null) {
            _stmt.bindNull(3);
        } else {
            _stmt.bindString(3, category);
        }
        // The write runs in its own transaction: without setTransactionSuccessful, endTransaction
        // rolls it back.
        database.beginTransaction();
        final int _result;
        try {
            _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            // endTransaction and release run even if the update throws, so the shared statement
            // always goes back; the exception then propagates and no count is returned.
            database.endTransaction();
            updateDao.release(_stmt);
        }
        return _result;
    }

    /**
     * One page of movies for one connection, with name, certification, optional category, optional
     * genre and hidden filters, sorted by sortOrder and paged by limit and offset.
     */
    @Override
    public final Object getVodsPaged(final int limit, final int offset, final long connectionId, final String certifications, final String name, final String categoryId, final String genre, final String sortOrder, final List certificationList, final boolean certificationFilter, final boolean hideHidden, final Continuation continuation) {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT * From VodModel WHERE connectionId = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND name LIKE ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND (");
        _stringBuilder.append("?");
        _stringBuilder.append(" = 0 OR(certification_country = '' AND ");
        _stringBuilder.append("?");
        _stringBuilder.append(" LIKE '%UNKNOWN%' OR certification_country IN (");
        final int _inputSize = certificationList.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append("))) AND (");
        _stringBuilder.append("?");
        // An empty categoryId or genre switches its test off; unlike the CASE form in
        // countVodsByGenre, both tests can apply at once. A null categoryId or genre makes its
        // test NULL and no row passes.
        _stringBuilder.append(" ='' OR category_id = ");
        _stringBuilder.append("?");
        _stringBuilder.append(") AND (");
        _stringBuilder.append("?");
        _stringBuilder.append(" = '' OR genre LIKE ");
        _stringBuilder.append("?");
        _stringBuilder.append(") AND (CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(") THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'DEFAULT') THEN num END, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'RELEASE_DATE') THEN year END DESC, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'AtoZ') THEN name END COLLATE NOCASE ASC, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'ZtoA') THEN name END COLLATE NOCASE DESC, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'RATING') THEN rating END DESC, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'RATING_LOW_TO_HIGH') THEN CAST(rating AS REAL) END ASC, CASE WHEN (");
        _stringBuilder.append("?");
        // OFFSET skips rows after sorting: limit 20 with offset 40 returns the 41st to 60th rows
        // of the sorted result.
        _stringBuilder.append(" == 'RATING_HIGH_TO_LOW') THEN CAST(rating AS REAL) END DESC LIMIT ");
        _stringBuilder.append("?");
        _stringBuilder.append(" OFFSET ");
        _stringBuilder.append("?");
        final String _sql = _stringBuilder.toString();
        // Positions: 1 connectionId, 2 name, 3 the flag, 4 certifications, 5 to n+4 the entries,
        // n+5 and n+6 categoryId, n+7 and n+8 genre, n+9 hideHidden, n+10 to n+17 sortOrder, n+18
        // limit, n+19 offset; n = 0 gives 19.
        final int _argCount = _inputSize + 19;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        _statement.bindLong(1, connectionId);
        if (name == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, name);
        }
        _statement.bindLong(3, certificationFilter ? 1 : 0);
        _statement.bindString(4, certifications);
        int _argIndex = 5;
        for (String _item : (List<String>) certificationList) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        _argIndex = _inputSize + 5;
        if (categoryId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, categoryId);
        }
        _argIndex = _inputSize + 6;
        if (categoryId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, categoryId);
        }
        _argIndex = _inputSize + 7;
        if (genre == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, genre);
        }
        _argIndex = _inputSize + 8;
        if (genre == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, genre);
        }
        _statement.bindLong(_inputSize + 9, hideHidden ? 1 : 0);
        _argIndex = _inputSize + 10;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 11;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 12;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 13;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 14;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 15;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 16;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 17;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        // limit and offset take the last two positions.
        _statement.bindLong(_inputSize + 18, limit);
        _statement.bindLong(_argCount, offset);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new VodListQuery3(this, _statement), continuation);
    }

    /**
     * Page of keyword rows from vodkeywordfts for one connection whose keywordName matches a LIKE
     * pattern.
     */
    @Override
    public final Object queryVodKeywordsPaged(final long connectionId, final String keyword, final int limit, final int offset,
                                              final Continuation continuation) {
        // Fixed SQL with four placeholders: connectionId, keyword, limit, offset. With no ORDER
        // BY, the rows on each page follow SQLite's scan order.
        final String _sql = "\n"
                + "    SELECT * FROM vodkeywordfts\n"
                + "    WHERE connectionId = ?\n"
                + "      AND keywordName LIKE ?\n"
                + "    LIMIT ? OFFSET ?\n";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        _statement.bindLong(1, connectionId);
        if (keyword == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, keyword);
        }
        _statement.bindLong(3, limit);
        _statement.bindLong(4, offset);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // VodKeywordFtsQuery receives the bound query.
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new VodKeywordFtsQuery(this, _statement), continuation);
    }

    /**
     * Same keyword lookup as queryVodKeywordsPaged without OFFSET, so results start from the first
     * matching row in scan order.
     */
    @Override
    public final Object queryVodKeywords(final long connectionId, final String keyword, final int limit,
                                         final Continuation continuation) {
        final String _sql = "SELECT * FROM vodkeywordfts WHERE connectionId = ? AND keywordName LIKE ? LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        _statement.bindLong(1, connectionId);
        if (keyword == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, keyword);
        }
        _statement.bindLong(3, limit);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new VodKeywordFtsQuery(this, _statement), continuation);
    }

    /**
     * Counts, rather than lists, movies of one connection with optional category and genre tests,
     * a name pattern, the certification filter and the hidden flag; the count is read by
     * FirstLongValueQuery.
     */
    @Override
    public final Object queryVodsByGenreFiltered(final long connectionId, final String categoryId, final String certifications, final String name, final String genre, final List certificationList, final boolean certificationFilter, final boolean hideHidden, final Continuation continuation) {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT COUNT(*) From VodModel WHERE connectionId = ");
        _stringBuilder.append("?");
        // An empty categoryId or genre disables its test, and both can apply together.
        _stringBuilder.append(" AND (");
        _stringBuilder.append("?");
        _stringBuilder.append(" ='' OR category_id = ");
        _stringBuilder.append("?");
        _stringBuilder.append(") AND (");
        _stringBuilder.append("?");
        _stringBuilder.append(" = '' OR genre LIKE ");
        _stringBuilder.append("?");
        _stringBuilder.append(") AND name LIKE ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND (");
        _stringBuilder.append("?");
        _stringBuilder.append(" = 0 OR(certification_country = '' AND ");
        _stringBuilder.append("?");
        _stringBuilder.append(" LIKE '%UNKNOWN%' OR certification_country IN (");
        final int _inputSize = certificationList.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append("))) AND (CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(") THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END)");
        final String _sql = _stringBuilder.toString();
        // Positions: 1 connectionId, 2 and 3 categoryId, 4 and 5 genre, 6 name, 7 the flag, 8
        // certifications, 9 to n+8 the entries, n+9 hideHidden. Here the entries come after all
        // the fixed filters.
        final int _argCount = _inputSize + 9;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        _statement.bindLong(1, connectionId);
        if (categoryId == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, categoryId);
        }
        if (categoryId == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, categoryId);
        }
        if (genre == null) {
            _statement.bindNull(4);
        } else {
            _statement.bindString(4, genre);
        }
        if (genre == null) {
            _statement.bindNull(5);
        } else {
            _statement.bindString(5, genre);
        }
        if (name == null) {
            _statement.bindNull(6);
        } else {
            _statement.bindString(6, name);
        }
        _statement.bindLong(7, certificationFilter ? 1 : 0);
        _statement.bindString(8, certifications);
        int _argIndex = 9;
        for (String _item : (List<String>) certificationList) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        _statement.bindLong(_argCount, hideHidden ? 1 : 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new FirstLongValueQuery(this, _statement), continuation);
    }

    /**
     * Counts movies of one connection matching a name pattern and an optional genre pattern, with
     * the certification and hidden filters.
     */
    @Override
    public final Object countVodsByGenreNoCategory(final long connectionId, final String certifications, final String genre, final String name, final List certificationList, final boolean certificationFilter, final boolean hideHidden, final Continuation continuation) {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT COUNT(*) From VodModel WHERE connectionId = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND name LIKE ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND (");
        _stringBuilder.append("?");
        _stringBuilder.append(" = 0 OR(certification_country = '' AND ");
        _stringBuilder.append("?");
        _stringBuilder.append(" LIKE '%UNKNOWN%' OR certification_country IN (");
        final int _inputSize = certificationList.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append("))) AND (");
        _stringBuilder.append("?");
        _stringBuilder.append(" = '' OR genre LIKE ");
        _stringBuilder.append("?");
        _stringBuilder.append(") AND (CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(") THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END)");
        final String _sql = _stringBuilder.toString();
        // Positions: 1 connectionId, 2 name, 3 the flag, 4 certifications, 5 to n+4 the entries,
        // n+5 and n+6 genre, n+7 hideHidden; n = 2 gives 9.
        final int _argCount = _inputSize + 7;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        _statement.bindLong(1, connectionId);
        if (name == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, name);
        }
        _statement.bindLong(3, certificationFilter ? 1 : 0);
        _statement.bindString(4, certifications);
        int _argIndex = 5;
        for (String _item : (List<String>) certificationList) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        _argIndex = _inputSize + 5;
        if (genre == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, genre);
        }
        _argIndex = _inputSize + 6;
        if (genre == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, genre);
        }
        _statement.bindLong(_argCount, hideHidden ? 1 : 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new FirstLongValueQuery(this, _statement), continuation);
    }

    /**
     * Looks up movies of one connection by stream_id, still subject to the certification and
     * hidden filters, so a row that is hidden or outside the allowed certifications is not
     * returned even when its ID matches; VodModelQuery3 receives the query.
     */
    @Override
    public final Object getVodsByStreamId(final long connectionId, final String streamId, final String certifications, final List certificationList, final boolean certificationFilter, final boolean hideHidden, final Continuation continuation) {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT * FROM VodModel WHERE connectionId = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND stream_id = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND (");
        _stringBuilder.append("?");
        _stringBuilder.append(" = 0 OR(certification_country = '' AND ");
        _stringBuilder.append("?");
        _stringBuilder.append(" LIKE '%UNKNOWN%' OR certification_country IN (");
        final int _inputSize = certificationList.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append("))) AND (CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(") THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END)");
        final String _sql = _stringBuilder.toString();
        // Positions: 1 connectionId, 2 streamId, 3 the flag, 4 certifications, 5 to n+4 the
        // entries, n+5 hideHidden. A null streamId binds NULL and matches nothing.
        final int _argCount = _inputSize + 5;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        _statement.bindLong(1, connectionId);
        if (streamId == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, streamId);
        }
        _statement.bindLong(3, certificationFilter ? 1 : 0);
        _statement.bindString(4, certifications);
        int _argIndex = 5;
        for (String _item : (List<String>) certificationList) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        _statement.bindLong(_argCount, hideHidden ? 1 : 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new VodModelQuery3(this, _statement), continuation);
    }

    /**
     * Counts favourite movies with name, genre and hidden tests but no certification filter, so
     * the SQL is fixed with exactly five placeholders: connectionId, name, genre twice,
     * hideHidden.
     */
    @Override
    public final Object countFavouriteVods(final long connectionId, final String genre, final String name, final boolean hideHidden, final Continuation continuation) {
        final String _sql = "SELECT COUNT(*) From VodModel WHERE connectionId = ? AND favourite = '1' AND name LIKE ? AND (? = '' OR genre LIKE ?) AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        _statement.bindLong(1, connectionId);
        if (name == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, name);
        }
        // genre fills both the empty-string check and the LIKE pattern; '' counts all genres.
        if (genre == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, genre);
        }
        if (genre == null) {
            _statement.bindNull(4);
        } else {
            _statement.bindString(4, genre);
        }
        _statement.bindLong(5, hideHidden ? 1 : 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new FirstLongValueQuery(this, _statement), continuation);
    }

    /**
     * COUNT(uid) counts this connection's rows whose uid is not NULL, with no other filter;
     * countVod routes here.
     */
    @Override
    public final Object countVods(final long connectionId, final Continuation continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(uid) From VodModel where connectionId = ?", 1);
        _statement.bindLong(1, connectionId);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new FirstLongValueQuery(this, _statement), continuation);
    }

    /**
     * Page of movies matching a name pattern, with certification and hidden filters, the eight-key
     * sort and LIMIT/OFFSET paging.
     */
    @Override
    public final Object getVodsByNamePaged(final long connectionId, final boolean certificationFilter, final List certificationList,
                                           final String certifications, final String name, final int limit, final int offset,
                                           final boolean hideHidden, final String sortOrder, final Continuation continuation) {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT * From VodModel WHERE connectionId = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND name LIKE ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND (");
        _stringBuilder.append("?");
        _stringBuilder.append(" = 0 OR(certification_country = '' AND ");
        _stringBuilder.append("?");
        _stringBuilder.append(" LIKE '%UNKNOWN%' OR certification_country IN (");
        final int _inputSize = certificationList.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append("))) AND (CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(") THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'DEFAULT') THEN num END, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'RELEASE_DATE') THEN year END DESC, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'AtoZ') THEN name END COLLATE NOCASE ASC, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'ZtoA') THEN name END COLLATE NOCASE DESC, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'RATING') THEN rating END DESC, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'RATING_LOW_TO_HIGH') THEN CAST(rating AS REAL) END ASC, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'RATING_HIGH_TO_LOW') THEN CAST(rating AS REAL) END DESC LIMIT ");
        _stringBuilder.append("?");
        _stringBuilder.append(" OFFSET ");
        _stringBuilder.append("?");
        final String _sql = _stringBuilder.toString();
        // Positions: 1 connectionId, 2 name, 3 the flag, 4 certifications, 5 to n+4 the entries,
        // n+5 hideHidden, n+6 to n+13 sortOrder, n+14 limit, n+15 offset; n = 1 gives 16.
        final int _argCount = _inputSize + 15;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        _statement.bindLong(1, connectionId);
        if (name == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, name);
        }
        _statement.bindLong(3, certificationFilter ? 1 : 0);
        _statement.bindString(4, certifications);
        int _argIndex = 5;
        for (String _item : (List<String>) certificationList) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        _statement.bindLong(_inputSize + 5, hideHidden ? 1 : 0);
        _argIndex = _inputSize + 6;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 7;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 8;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 9;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 10;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 11;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 12;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 13;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _statement.bindLong(_inputSize + 14, limit);
        _statement.bindLong(_argCount, offset);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new VodListQuery3(this, _statement), continuation);
    }

    /**
     * Page of one category's movies (by category_id) matching a name pattern, with certification
     * and hidden filters, the eight-key sort and paging.
     */
    @Override
    public final Object getVodsByCategoryPaged(final long connectionId, final boolean certificationFilter,
                                               final List certificationList, final String certifications,
                                               final String categoryId, final String name, final int limit,
                                               final int offset, final boolean hideHidden, final String sortOrder,
                                               final Continuation continuation) {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT * From VodModel WHERE connectionId = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND category_id = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND name LIKE ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND (");
        _stringBuilder.append("?");
        _stringBuilder.append(" = 0 OR(certification_country = '' AND ");
        _stringBuilder.append("?");
        _stringBuilder.append(" LIKE '%UNKNOWN%' OR certification_country IN (");
        final int _inputSize = certificationList.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append("))) AND (CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(") THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'DEFAULT') THEN num END, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'RELEASE_DATE') THEN year END DESC, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'AtoZ') THEN name END COLLATE NOCASE ASC, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'ZtoA') THEN name END COLLATE NOCASE DESC, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'RATING') THEN rating END DESC, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'RATING_LOW_TO_HIGH') THEN CAST(rating AS REAL) END ASC, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'RATING_HIGH_TO_LOW') THEN CAST(rating AS REAL) END DESC LIMIT ");
        _stringBuilder.append("?");
        _stringBuilder.append(" OFFSET ");
        _stringBuilder.append("?");
        final String _sql = _stringBuilder.toString();
        // Positions: 1 connectionId, 2 categoryId, 3 name, 4 the flag, 5 certifications, 6 to n+5
        // the entries, n+6 hideHidden, n+7 to n+14 sortOrder, n+15 limit, n+16 offset.
        final int _argCount = _inputSize + 16;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        _statement.bindLong(1, connectionId);
        if (categoryId == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, categoryId);
        }
        if (name == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, name);
        }
        _statement.bindLong(4, certificationFilter ? 1 : 0);
        _statement.bindString(5, certifications);
        int _argIndex = 6;
        for (String _item : (List<String>) certificationList) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        _statement.bindLong(_inputSize + 6, hideHidden ? 1 : 0);
        _argIndex = _inputSize + 7;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 8;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 9;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 10;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 11;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 12;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 13;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 14;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _statement.bindLong(_inputSize + 15, limit);
        _statement.bindLong(_argCount, offset);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new VodListQuery3(this, _statement), continuation);
    }

    /**
     * Same filters and sort as getVodsPaged with only a LIMIT, so results start at the first
     * sorted row.
     */
    @Override
    public final Object getVodsWithLimit(final long connectionId, final boolean certificationFilter, final List certificationList,
                                         final String certifications, final String name, final String categoryId,
                                         final String genre, final boolean hideHidden, final String sortOrder,
                                         final int limit, final Continuation continuation) {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT * From VodModel WHERE connectionId = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND name LIKE ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND (");
        _stringBuilder.append("?");
        _stringBuilder.append(" = 0 OR(certification_country = '' AND ");
        _stringBuilder.append("?");
        _stringBuilder.append(" LIKE '%UNKNOWN%' OR certification_country IN (");
        final int _inputSize = certificationList.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append("))) AND (");
        _stringBuilder.append("?");
        _stringBuilder.append(" ='' OR category_id = ");
        _stringBuilder.append("?");
        _stringBuilder.append(") AND (");
        _stringBuilder.append("?");
        _stringBuilder.append(" = '' OR genre LIKE ");
        _stringBuilder.append("?");
        _stringBuilder.append(") AND (CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(") THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'DEFAULT') THEN num END, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'RELEASE_DATE') THEN year END DESC, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'AtoZ') THEN name END COLLATE NOCASE ASC, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'ZtoA') THEN name END COLLATE NOCASE DESC, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'RATING') THEN rating END DESC, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'RATING_LOW_TO_HIGH') THEN CAST(rating AS REAL) END ASC, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'RATING_HIGH_TO_LOW') THEN CAST(rating AS REAL) END DESC LIMIT ");
        _stringBuilder.append("?");
        final String _sql = _stringBuilder.toString();
        // Positions match getVodsPaged up to n+17; limit takes n+18, the last one.
        final int _argCount = _inputSize + 18;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        _statement.bindLong(1, connectionId);
        if (name == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, name);
        }
        _statement.bindLong(3, certificationFilter ? 1 : 0);
        _statement.bindString(4, certifications);
        int _argIndex = 5;
        for (String _item : (List<String>) certificationList) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        _argIndex = _inputSize + 5;
        if (categoryId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, categoryId);
        }
        _argIndex = _inputSize + 6;
        if (categoryId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, categoryId);
        }
        _argIndex = _inputSize + 7;
        if (genre == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, genre);
        }
        _argIndex = _inputSize + 8;
        if (genre == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, genre);
        }
        _statement.bindLong(_inputSize + 9, hideHidden ? 1 : 0);
        _argIndex = _inputSize + 10;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 11;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 12;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 13;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 14;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 15;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 16;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 17;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _statement.bindLong(_argCount, limit);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new VodListQuery3(this, _statement), continuation);
    }

    /**
     * Movies of one connection restricted to a category or, when categoryId is empty or null, to a
     * genre pattern, with name, certification and hidden filters and the eight-key sort; unlike
     * getVodsByCategoryOrGenrePaged it returns every matching row.
     */
    @Override
    public final Object getVodsByCategoryOrGenre(final long connectionId, final boolean certificationFilter,
                                                 final List certificationList, final String certifications,
                                                 final String categoryId, final String name, final String genre,
                                                 final boolean hideHidden, final String sortOrder,
                                                 final Continuation continuation) {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT * From VodModel WHERE connectionId = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND name LIKE ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND (");
        _stringBuilder.append("?");
        _stringBuilder.append(" = 0 OR(certification_country = '' AND ");
        _stringBuilder.append("?");
        _stringBuilder.append(" LIKE '%UNKNOWN%' OR certification_country IN (");
        final int _inputSize = certificationList.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // Same CASE as countVodsByGenre: a non-empty categoryId is used and genre is then ignored.
        _stringBuilder.append("))) AND (CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" != '') THEN category_id = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" ELSE genre LIKE ");
        _stringBuilder.append("?");
        _stringBuilder.append(" END) AND (CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(") THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'DEFAULT') THEN num END, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'RELEASE_DATE') THEN year END DESC, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'AtoZ') THEN name END COLLATE NOCASE ASC, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'ZtoA') THEN name END COLLATE NOCASE DESC, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'RATING') THEN rating END DESC, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'RATING_LOW_TO_HIGH') THEN CAST(rating AS REAL) END ASC, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'RATING_HIGH_TO_LOW') THEN CAST(rating AS REAL) END DESC");
        final String _sql = _stringBuilder.toString();
        // Positions: 1 connectionId, 2 name, 3 the flag, 4 certifications, 5 to n+4 the entries,
        // n+5 and n+6 categoryId, n+7 genre, n+8 hideHidden, n+9 to n+16 sortOrder.
        final int _argCount = _inputSize + 16;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        _statement.bindLong(1, connectionId);
        if (name == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, name);
        }
        _statement.bindLong(3, certificationFilter ? 1 : 0);
        _statement.bindString(4, certifications);
        int _argIndex = 5;
        for (String _item : (List<String>) certificationList) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        _argIndex = _inputSize + 5;
        if (categoryId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, categoryId);
        }
        _argIndex = _inputSize + 6;
        if (categoryId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, categoryId);
        }
        _argIndex = _inputSize + 7;
        if (genre == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, genre);
        }
        _statement.bindLong(_inputSize + 8, hideHidden ? 1 : 0);
        _argIndex = _inputSize + 9;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 10;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 11;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 12;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 13;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 14;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 15;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        if (sortOrder == null) {
            _statement.bindNull(_argCount);
        } else {
            _statement.bindString(_argCount, sortOrder);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new VodListQuery3(this, _statement), continuation);
    }

    /**
     * Movies of one connection ordered by added descending, excluding names that match fixed
     * patterns, with certification, optional genre and hidden filters, capped by limit.
     */
    @Override
    public final Object queryRecentVodsUnfiltered(final long connectionId, final boolean certificationFilter,
                                                  final List certificationList, final String certifications,
                                                  final String genre, final boolean hideHidden, final int limit,
                                                  final Continuation continuation) {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT * From VodModel WHERE connectionId = ");
        _stringBuilder.append("?");
        // The NOT LIKE patterns are written into the SQL rather than bound, and SQLite LIKE
        // ignores ASCII case, so they exclude those substrings in upper or lower case. No name
        // argument is taken, which puts the certification flag at position 2.
        _stringBuilder.append(" AND name NOT LIKE '%xxx%' AND name NOT LIKE '%xx%' AND name NOT LIKE '%adult%' AND name NOT LIKE '%porn%' AND (");
        _stringBuilder.append("?");
        _stringBuilder.append(" = 0 OR(certification_country = '' AND ");
        _stringBuilder.append("?");
        _stringBuilder.append(" LIKE '%UNKNOWN%' OR certification_country IN (");
        final int _inputSize = certificationList.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append("))) AND (");
        _stringBuilder.append("?");
        _stringBuilder.append(" = '' OR genre LIKE ");
        _stringBuilder.append("?");
        _stringBuilder.append(") AND (CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(") THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY added DESC LIMIT ");
        _stringBuilder.append("?");
        final String _sql = _stringBuilder.toString();
        // Positions: 1 connectionId, 2 the flag, 3 certifications, 4 to n+3 the entries, n+4 and
        // n+5 genre, n+6 hideHidden, n+7 limit.
        final int _argCount = _inputSize + 7;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        _statement.bindLong(1, connectionId);
        _statement.bindLong(2, certificationFilter ? 1 : 0);
        _statement.bindString(3, certifications);
        int _argIndex = 4;
        for (String _item : (List<String>) certificationList) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        _argIndex = _inputSize + 4;
        if (genre == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, genre);
        }
        _argIndex = _inputSize + 5;
        if (genre == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, genre);
        }
        _statement.bindLong(_inputSize + 6, hideHidden ? 1 : 0);
        _statement.bindLong(_argCount, limit);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new VodListQuery3(this, _statement), continuation);
    }

    /**
     * Movies matching a name pattern with the hidden and certification filters, the eight-key sort
     * and a LIMIT without offset.
     */
    @Override
    public final Object getVodsByNameLimited(final long connectionId, final boolean certificationFilter,
                                             final List certificationList, final String certifications, final String name,
                                             final boolean hideHidden, final String sortOrder, final int limit,
                                             final Continuation continuation) {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT * From VodModel WHERE connectionId = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND name LIKE ");
        _stringBuilder.append("?");
        // Hidden test first, as in getVodsByKeyword, so hideHidden is at 3 and the certification
        // arguments start at 4.
        _stringBuilder.append(" AND (CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(") THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) AND (");
        _stringBuilder.append("?");
        _stringBuilder.append(" = 0 OR(certification_country = '' AND ");
        _stringBuilder.append("?");
        _stringBuilder.append(" LIKE '%UNKNOWN%' OR certification_country IN (");
        final int _inputSize = certificationList.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append("))) ORDER BY CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'DEFAULT') THEN num END, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'RELEASE_DATE') THEN year END DESC, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'AtoZ') THEN name END COLLATE NOCASE ASC, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'ZtoA') THEN name END COLLATE NOCASE DESC, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'RATING') THEN rating END DESC, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'RATING_LOW_TO_HIGH') THEN CAST(rating AS REAL) END ASC, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'RATING_HIGH_TO_LOW') THEN CAST(rating AS REAL) END DESC LIMIT ");
        _stringBuilder.append("?");
        final String _sql = _stringBuilder.toString();
        // Positions: 1 connectionId, 2 name, 3 hideHidden, 4 the flag, 5 certifications, 6 to n+5
        // the entries, n+6 to n+13 sortOrder, n+14 limit.
        final int _argCount = _inputSize + 14;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        _statement.bindLong(1, connectionId);
        if (name == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, name);
        }
        _statement.bindLong(3, hideHidden ? 1 : 0);
        _statement.bindLong(4, certificationFilter ? 1 : 0);
        _statement.bindString(5, certifications);
        int _argIndex = 6;
        for (String _item : (List<String>) certificationList) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        _argIndex = _inputSize + 6;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 7;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 8;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 9;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 10;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 11;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 12;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 13;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _statement.bindLong(_argCount, limit);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new VodListQuery3(this, _statement), continuation);
    }

    /**
     * Movies ordered by added descending with the same fixed name exclusions as
     * queryRecentVodsUnfiltered, certification and hidden filters, and only a LIMIT; no offset is
     * taken, so results start from the first sorted row.
     */
    @Override
    public final Object queryRecentVodsPaged(final long connectionId, final boolean certificationFilter,
                                             final List certificationList, final String certifications,
                                             final boolean hideHidden, final int limit, final Continuation continuation) {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT * From VodModel WHERE connectionId = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND name NOT LIKE '%xxx%' AND name NOT LIKE '%xx%' AND name NOT LIKE '%adult%' AND name NOT LIKE '%porn%' AND (");
        _stringBuilder.append("?");
        _stringBuilder.append(" = 0 OR(certification_country = '' AND ");
        _stringBuilder.append("?");
        _stringBuilder.append(" LIKE '%UNKNOWN%' OR certification_country IN (");
        final int _inputSize = certificationList.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append("))) AND (CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(") THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY added DESC LIMIT ");
        _stringBuilder.append("?");
        final String _sql = _stringBuilder.toString();
        // Positions: 1 connectionId, 2 the flag, 3 certifications, 4 to n+3 the entries, n+4
        // hideHidden, n+5 limit.
        final int _argCount = _inputSize + 5;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        _statement.bindLong(1, connectionId);
        _statement.bindLong(2, certificationFilter ? 1 : 0);
        _statement.bindString(3, certifications);
        int _argIndex = 4;
        for (String _item : (List<String>) certificationList) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        _statement.bindLong(_inputSize + 4, hideHidden ? 1 : 0);
        _statement.bindLong(_argCount, limit);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new VodListQuery3(this, _statement), continuation);
    }

    /**
     * Movies of one connection, optionally limited to a list of stream IDs, with hidden and
     * certification filters and the ten-key sort that includes NEWEST_TO_OLDEST and
     * OLDEST_TO_NEWEST.
     */
    @Override
    public final Object getVodsByStreamIds(final long connectionId, final boolean certificationFilter,
                                           final List certificationList, final String certifications,
                                           final boolean hideHidden, final List streamIds, final int filterByStreamIds,
                                           final String sortOrder, final Continuation continuation) {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT * FROM VodModel WHERE connectionId = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND (");
        _stringBuilder.append("?");
        // filterByStreamIds 0 switches the stream test off and streamIds is then ignored; any
        // other value keeps only rows whose stream_id is one of the entries.
        _stringBuilder.append(" = 0 OR stream_id IN (");
        final int _streamIdCount = streamIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _streamIdCount);
        _stringBuilder.append(")) AND (CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(") THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) AND (");
        _stringBuilder.append("?");
        _stringBuilder.append(" = 0 OR(certification_country = '' AND ");
        _stringBuilder.append("?");
        _stringBuilder.append(" LIKE '%UNKNOWN%' OR certification_country IN (");
        final int _inputSize = certificationList.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append("))) ORDER BY CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'DEFAULT') THEN num END, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'NEWEST_TO_OLDEST') THEN num END, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'OLDEST_TO_NEWEST') THEN num END DESC, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'RELEASE_DATE') THEN year END DESC, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'AtoZ') THEN name END COLLATE NOCASE ASC, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'ZtoA') THEN name END COLLATE NOCASE DESC,CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'RATING') THEN rating END DESC, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'RATING_LOW_TO_HIGH') THEN CAST(rating AS REAL) END ASC, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'RATING_HIGH_TO_LOW') THEN CAST(rating AS REAL) END DESC");
        final String _sql = _stringBuilder.toString();
        // Two lists set the positions, with s = streamIds.size() and n = certificationList.size():
        // 1 connectionId, 2 filterByStreamIds, 3 to s+2 the stream IDs, s+3 hideHidden, s+4 the
        // flag, s+5 certifications, s+6 to s+n+5 the certification entries, s+n+6 to s+n+15
        // sortOrder. Example: s = 2 and n = 1 give 18, with sortOrder at 9 to 18.
        final int _argCount = _streamIdCount + 15 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        _statement.bindLong(1, connectionId);
        // The int is bound as given and compared with = 0, so 1 and -1 both turn the stream filter
        // on.
        _statement.bindLong(2, filterByStreamIds);
        int _argIndex = 3;
        for (String _item : (List<String>) streamIds) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        _statement.bindLong(_streamIdCount + 3, hideHidden ? 1 : 0);
        _statement.bindLong(_streamIdCount + 4, certificationFilter ? 1 : 0);
        _statement.bindString(_streamIdCount + 5, certifications);
        // The certification entries start right after the stream IDs, so their start moves with s.
        final int _certificationStart = _streamIdCount + 6;
        _argIndex = _certificationStart;
        for (String _item : (List<String>) certificationList) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // First sortOrder copy, at s+n+6.
        _argIndex = _certificationStart + _inputSize;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _streamIdCount + 7 + _inputSize;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _streamIdCount + 8 + _inputSize;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _streamIdCount + 9 + _inputSize;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _streamIdCount + 10 + _inputSize;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _streamIdCount + 11 + _inputSize;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _streamIdCount + 12 + _inputSize;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _streamIdCount + 13 + _inputSize;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _streamIdCount + 14 + _inputSize;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        if (sortOrder == null) {
            _statement.bindNull(_argCount);
        } else {
            _statement.bindString(_argCount, sortOrder);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new VodListQuery3(this, _statement), continuation);
    }

    /**
     * withTransaction wraps the whole replaceVodsForConnection run, so every lookup and insert for
     * the list commits together or, if any step throws, none does.
     */
    @Override
    public final Object insertVodsForConnection(final List records, final long connectionId,
                                                final Continuation $completion) {
        return RoomDatabaseKt.withTransaction(this.database,
                continuation -> replaceVodsForConnection(records, connectionId, continuation), $completion);
    }

    /**
     * Inserts every record through vodDao in one transaction, without the stream_id lookup of
     * replaceVodsForConnection; conflict handling is left to the adapter.
     */
    @Override
    public final Object insertVodList(final List records, final Continuation $completion) {
        return CoroutinesRoom.execute(this.database, true, () -> {
            this.vodDao.insert((Iterable) records);
            return Unit.INSTANCE;
        }, $completion);
    }

    /**
     * Wraps replaceVods in withTransaction, so the bulk insert runs inside one outer transaction.
     */
    @Override
    public final Object insertVods(final List records, final Continuation $completion) {
        return RoomDatabaseKt.withTransaction(this.database,
                continuation -> replaceVods(records, continuation), $completion);
    }

    /**
     * Insert-if-missing for one connection inside a transaction; upsertVod and
     * insertVodsForConnection route here.
     */
    @Override
    public final Object replaceVodsForConnection(final List records, final long connectionId,
                                                 final Continuation $completion) {
        // Movies already stored for the connection (same stream_id) are kept; only new ones are added.
        return CoroutinesRoom.execute(this.database, true, () -> {
            // Each record costs one lookup query before its possible insert, so the work grows
            // with the list size.
            for (Object record : records) {
                VodModel vod = (VodModel) record;
                // Records without stream_id are skipped entirely and never inserted, because there
                // is nothing to look them up by.
                if (vod.getStream_id() == null) continue;
                // The lookup uses the connectionId argument, not a value on the record, and LIMIT
                // 1 stops at the first match. Earlier inserts in the same transaction are visible,
                // so a later record repeating a stream_id is skipped when the first one was stored
                // under that connection.
                Cursor cursor = this.database.query(DaoStatements.query("SELECT uid FROM VodModel WHERE connectionId = ? AND stream_id = ? LIMIT 1", connectionId, vod.getStream_id()));
                try {
                    // continue inside try still runs the finally block, so the cursor is closed
                    // whether or not the row exists.
                    if (cursor.moveToFirst()) continue;
                } finally {
                    cursor.close();
                }
                // Inserting one record at a time, rather than collecting them for one insert at
                // the end, is what lets the next lookup see it.
                this.vodDao.insert(vod);
            }
            return Unit.INSTANCE;
        }, $completion);
    }

    /**
     * Bulk insert of every record through vodDao in one transaction; insertVod routes here.
     */
    @Override
    public final Object replaceVods(final List records, final Continuation $completion) {
        return CoroutinesRoom.execute(this.database, true, () -> {
            this.vodDao.insert((Iterable) records);
            return Unit.INSTANCE;
        }, $completion);
    }

    /**
     * Blocking insert of keyword records in its own explicit transaction; a failure before
     * setTransactionSuccessful rolls the whole batch back.
     */
    public final void insertKeywords(final ArrayList records) {
        // Throws when called from inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            keywordDao.insert(records);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Paged form of getVodsByCategoryOrGenre.
     */
    @Override
    public final Object getVodsByCategoryOrGenrePaged(final int limit, final int offset, final long connectionId, final String certifications, final String categoryId, final String name, final String genre, final String sortOrder, final List certificationList, final boolean certificationFilter, final boolean hideHidden, final Continuation continuation) {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT * From VodModel WHERE connectionId = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND name LIKE ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND (");
        _stringBuilder.append("?");
        _stringBuilder.append(" = 0 OR(certification_country = '' AND ");
        _stringBuilder.append("?");
        _stringBuilder.append(" LIKE '%UNKNOWN%' OR certification_country IN (");
        final int _inputSize = certificationList.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // Same CASE as countVodsByGenre: a non-empty categoryId is used and genre ignored; an
        // empty or null one falls back to genre LIKE.
        _stringBuilder.append("))) AND (CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" != '') THEN category_id = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" ELSE genre LIKE ");
        _stringBuilder.append("?");
        _stringBuilder.append(" END) AND (CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(") THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'DEFAULT') THEN num END, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'RELEASE_DATE') THEN year END DESC, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'AtoZ') THEN name END COLLATE NOCASE ASC, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'ZtoA') THEN name END COLLATE NOCASE DESC, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'RATING') THEN rating END DESC, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'RATING_LOW_TO_HIGH') THEN CAST(rating AS REAL) END ASC, CASE WHEN (");
        _stringBuilder.append("?");
        _stringBuilder.append(" == 'RATING_HIGH_TO_LOW') THEN CAST(rating AS REAL) END DESC LIMIT ");
        _stringBuilder.append("?");
        _stringBuilder.append(" OFFSET ");
        _stringBuilder.append("?");
        final String _sql = _stringBuilder.toString();
        // Positions as in getVodsByCategoryOrGenre up to n+16, then n+17 limit and n+18 offset; n
        // = 2 gives 20.
        final int _argCount = _inputSize + 18;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        _statement.bindLong(1, connectionId);
        if (name == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, name);
        }
        _statement.bindLong(3, certificationFilter ? 1 : 0);
        _statement.bindString(4, certifications);
        int _argIndex = 5;
        for (String _item : (List<String>) certificationList) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        _argIndex = _inputSize + 5;
        if (categoryId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, categoryId);
        }
        _argIndex = _inputSize + 6;
        if (categoryId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, categoryId);
        }
        _argIndex = _inputSize + 7;
        if (genre == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, genre);
        }
        _statement.bindLong(_inputSize + 8, hideHidden ? 1 : 0);
        _argIndex = _inputSize + 9;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 10;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 11;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 12;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 13;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 14;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 15;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _argIndex = _inputSize + 16;
        if (sortOrder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortOrder);
        }
        _statement.bindLong(_inputSize + 17, limit);
        _statement.bindLong(_argCount, offset);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new VodListQuery3(this, _statement), continuation);
    }

    /**
     * Up to 500 favourite stream_id values for one connection. With no ORDER BY, which 500 come
     * back when there are more follows SQLite's scan order; NullableStringListQuery receives the
     * query.
     */
    @Override
    public final Object favouriteStreamIds(long connectionId, Continuation continuation) {
        String sql = "SELECT stream_id FROM VodModel WHERE connectionId =? AND favourite ='1' LIMIT 500";
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);
        query.bindLong(1, connectionId);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(this.database, false, signal, new NullableStringListQuery(this, query), continuation);
    }

    /**
     * deleteVod, deleteVodKeywords, upsertVod, insertVod, upsertVodKeywords and countVod only
     * forward their arguments to another method of this class, so a change of behaviour belongs in
     * the target method.
     */
    @Override
    public final Object deleteVod(final long connectionId, final Continuation continuation) {
        return deleteVodsForConnection(connectionId, continuation);
    }

    @Override
    public final Object deleteVodKeywords(final long connectionId, final Continuation continuation) {
        return deleteKeywordsForConnection(connectionId, continuation);
    }

    @Override
    public final Object upsertVod(final List records, final long connectionId, final Continuation continuation) {
        return replaceVodsForConnection(records, connectionId, continuation);
    }

    @Override
    public final Object insertVod(final List records, final Continuation continuation) {
        return replaceVods(records, continuation);
    }

    @Override
    public final Object upsertVodKeywords(final List records, final Continuation continuation) {
        return insertVodKeywords(records, continuation);
    }

    /**
     * Inserts every keyword record through keywordDao in one transaction; upsertVodKeywords routes
     * here.
     */
    @Override
    public final Object insertVodKeywords(final List records, final Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, () -> {
            this.keywordDao.insert((Iterable) records);
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public final Object countVod(final long connectionId, final Continuation continuation) {
        return countVods(connectionId, continuation);
    }

    // ---- Favourites across live TV, movies and series (MediaDao)

    private Object favourites(Continuation c, java.util.concurrent.Callable query) {
        // Shared runner for the favourite and hand-written reads: no transaction, and a fresh
        // cancellation signal per call so cancelling the coroutine can stop the query.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), query, c);
    }

    /**
     * Suffix for the three favourite row queries: its single placeholder is the hidden flag, bound
     * after connectionId, and rows are sorted by name ignoring case. Any nonzero isExcludeHidden
     * keeps only hidden = 0 rows; 0 keeps rows with hidden 0 or 1.
     */
    private static final String VISIBLE = " AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY name COLLATE NOCASE";

    @Override
    public final Object getFavouriteLive(final long connectionId, final int isExcludeHidden, final Continuation continuation) {
        // Arguments follow placeholder order, connectionId then isExcludeHidden;
        // LiveChannelListQuery2 maps each row to a LiveChannelModel.
        return favourites(continuation, new LiveChannelListQuery2(this, DaoStatements.query("SELECT * FROM LiveChannelModel WHERE connectionId = ? AND favourite = 1" + VISIBLE, connectionId, isExcludeHidden)));
    }

    @Override
    public final Object getFavouriteVod(final long connectionId, final int isExcludeHidden, final Continuation continuation) {
        return favourites(continuation, new VodListQuery3(this, DaoStatements.query("SELECT * FROM VodModel WHERE connectionId = ? AND favourite = 1" + VISIBLE, connectionId, isExcludeHidden)));
    }

    @Override
    public final Object getFavouriteSeries(final long connectionId, final int isExcludeHidden, final Continuation continuation) {
        // SeriesQueryCallable receives the SeriesModel query.
        return favourites(continuation, new SeriesQueryCallable(this, DaoStatements.query("SELECT * FROM SeriesModel WHERE connectionId = ? AND favourite = 1" + VISIBLE, connectionId, isExcludeHidden)));
    }

    @Override
    public final Object getFavouriteLiveTvName(final long connectionId, final Continuation continuation) {
        // Name-only lists take one placeholder, connectionId, and have no ordering, so names come
        // back in scan order; StringListQuery4 receives the query.
        return favourites(continuation, new StringListQuery4(this, DaoStatements.query("SELECT name FROM LiveChannelModel WHERE connectionId = ? AND favourite = 1", connectionId)));
    }

    @Override
    public final Object getFavouriteMovieName(final long connectionId, final Continuation continuation) {
        return favourites(continuation, new StringListQuery4(this, DaoStatements.query("SELECT name FROM VodModel WHERE connectionId = ? AND favourite = 1", connectionId)));
    }

    @Override
    public final Object getFavouriteSeriesName(final long connectionId, final Continuation continuation) {
        return favourites(continuation, new StringListQuery4(this, DaoStatements.query("SELECT name FROM SeriesModel WHERE connectionId = ? AND favourite = 1", connectionId)));
    }

    @Override
    public final Object removeAllFavoriteLive(final Continuation continuation) {
        // The SQL run here is set by vodInserter's type, ClearFavouriteLiveChannelsStatement; the
        // true flag runs it in a transaction.
        return CoroutinesRoom.execute(this.database, true, () -> DaoStatements.update(this.database, this.vodInserter), continuation);
    }

    @Override
    public final Object removeAllFavoriteMovie(final Continuation continuation) {
        // liveChannelInserter holds a ClearVodFavouritesStatement.
        return CoroutinesRoom.execute(this.database, true, () -> DaoStatements.update(this.database, this.liveChannelInserter), continuation);
    }

    @Override
    public final Object removeAllFavoriteSeries(final Continuation continuation) {
        // historyInserter holds a SeriesFavouriteResetStatement.
        return CoroutinesRoom.execute(this.database, true, () -> DaoStatements.update(this.database, this.historyInserter), continuation);
    }

    // ---- The hand-written queries of VodDaoContract (SQL with its arguments)

    @Override
    public final Object liveList(final String sql, final Object[] args, final Continuation continuation) {
        // Runs caller-supplied SQL as given, binding args in order to its placeholders. The result
        // must contain every column LiveChannelListQuery2 looks up by name, or mapping throws
        // IllegalArgumentException.
        return favourites(continuation, new LiveChannelListQuery2(this, DaoStatements.query(sql, args)));
    }

    @Override
    public final Object vodKeywordList(final String sql, final Object[] args, final Continuation continuation) {
        // Same pattern for keyword rows, mapped by VodKeywordFtsQuery.
        return favourites(continuation, new VodKeywordFtsQuery(this, DaoStatements.query(sql, args)));
    }

    /**
     * RoomRows gets the database, a factory that wraps any bound query in a VodListQuery3, and the
     * VodModel insert adapter.
     */
    @Override
    public final RoomRows room() {
        return new RoomRows<>(database, query -> new VodListQuery3(this, query), vodDao);
    }
}
