/*
 * Saves and filters content history rows through the generated ContentHistoryDaoImpl, binding Room
 * statements by hand. saveContentHistory runs an eleven-placeholder lookup on the model's keys,
 * then either inserts the model or copies the found row with the model's playback fields and
 * updates it, returning whatever the chosen write callable yields. queryContentHistoryFiltered
 * builds SQL whose IN lists grow with the given lists and pairs each column filter with a flag
 * that can switch it off. Both functions read outside a transaction with a cancellation signal and
 * write, when they do, in a separate transaction.
 */
package app.database.dao

import androidx.room.CoroutinesRoom
import com.dorvobex.purplesdk.sdkmodels.entity_models.ContentHistoryModel
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder

// Inserts the entry, or updates the stored one with the new playback state.
suspend fun ContentHistoryDao.saveContentHistory(model: ContentHistoryModel): Any {
    val connectionId: Long? = model.connectionId
    val contentId = model.contentId
    val profileId = model.profileId
    val profileUId = model.profileUId
    val season = model.season
    val episode = model.episode
    val impl = this as ContentHistoryDaoImpl
    // Placeholders in order: connectionId, contentId, contentType, profileId three times,
    // profileUId, season twice, episode twice. A non-null profileId matches on profileId alone,
    // while a null one falls back to profileUId. Because AND binds tighter than OR, a null season
    // matches only rows with NULL season, while season "2" matches only season = '2'; episode
    // works the same way.
    val stmt = RoomSQLiteQuery.acquire("SELECT * FROM ContentHistoryModel WHERE connectionId = ? AND contentId = ? AND contentType = ? AND ((? IS NOT NULL AND profileId = ?) OR (? IS NULL AND profileUId = ?)) AND (? IS NULL AND season IS NULL OR season = ?) AND (? IS NULL AND episode IS NULL OR episode = ?)", 11)
    var index = 1

    // A null connectionId, contentId or contentType binds NULL, and '= NULL' never holds in SQL,
    // so such a model never finds a stored row and is always inserted.
    if (connectionId == null) {
        stmt.bindNull(index)
    } else {
        stmt.bindLong(index, connectionId)
    }
    index++

    if (contentId == null) {
        stmt.bindNull(index)
    } else {
        stmt.bindString(index, contentId)
    }
    index++

    val contentType = model.contentType
    if (contentType == null) {
        stmt.bindNull(index)
    } else {
        stmt.bindString(index, contentType)
    }
    index++

    if (profileId == null) {
        stmt.bindNull(index)
    } else {
        stmt.bindString(index, profileId)
    }
    index++

    if (profileId == null) {
        stmt.bindNull(index)
    } else {
        stmt.bindString(index, profileId)
    }
    index++

    if (profileId == null) {
        stmt.bindNull(index)
    } else {
        stmt.bindString(index, profileId)
    }
    index++

    stmt.bindLong(index, profileUId)
    index++

    if (season == null) {
        stmt.bindNull(index)
    } else {
        stmt.bindString(index, season)
    }
    index++

    if (season == null) {
        stmt.bindNull(index)
    } else {
        stmt.bindString(index, season)
    }
    index++

    if (episode == null) {
        stmt.bindNull(index)
    } else {
        stmt.bindString(index, episode)
    }
    index++

    if (episode == null) {
        stmt.bindNull(index)
    } else {
        stmt.bindString(index, episode)
    }
    val cancellationSignal = createCancellationSignal()
    val returnValue: ContentHistoryModel? = CoroutinesRoom.execute(impl.database, false, cancellationSignal, FindContentHistoryCallable(impl, stmt))
    // With no matching row, the model is inserted as given and the insert callable's result is
    // returned.
    if (returnValue == null) {
        return CoroutinesRoom.execute(impl.database, true, InsertContentHistoryCallable(impl, model))
    }
    // Keeps the stored row's connectionId, contentId, contentType and any field not named here,
    // and takes the playback state, identifiers, season and episode from the new model.
    val updatedItem = returnValue.copy(
        profileId = model.profileId,
        skipTime = model.skipTime,
        progress = model.progress,
        timeStampAt = model.timeStampAt,
        historyId = model.historyId,
        season = model.season,
        episode = model.episode,
        lastWatchTime = model.lastWatchTime,
        profileUId = model.profileUId
    )
    // The update runs in its own write transaction, and its result is what the function returns.
    return CoroutinesRoom.execute(impl.database, true, UpdateContentHistoryCallable(impl, updatedItem))
}

/**
 * Returns rows that pass all four column filters. Passing true for an ignore flag turns that
 * filter off, so all four true returns every row; otherwise a row passes only if its value is in
 * the matching list, or, for contentId and profileId, is NULL while that list contains null.
 */
suspend fun ContentHistoryDao.queryContentHistoryFiltered(
    connectionIds: List<Long>,
    contentIds: List<String?>,
    profileIds: List<String?>,
    profileUIds: List<Long>,
    ignoreConnectionIds: Boolean,
    ignoreContentIds: Boolean,
    ignoreProfileIds: Boolean,
    ignoreProfileUIds: Boolean
): List<ContentHistoryModel> {
    // Computed up front because NULL never equals anything in an IN list; these flags drive the
    // separate IS NULL branches.
    val contentIdsContainNull = contentIds.contains(null)
    val profileIdsContainNull = profileIds.contains(null)
    val impl = this as ContentHistoryDaoImpl
    val _stringBuilder = newStringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("    SELECT * FROM ContentHistoryModel ")
    _stringBuilder.append("\n")
    _stringBuilder.append("    WHERE ")
    _stringBuilder.append("\n")
    _stringBuilder.append("        (")
    _stringBuilder.append("?")
    _stringBuilder.append(" = 1 OR connectionId IN (")
    // appendPlaceholders adds one comma-separated ? per list element; with an empty list the IN
    // list is empty and in SQLite matches nothing, so that filter then passes rows only through
    // its ignore or null branch.
    val _inputSize: Int = connectionIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")) ")
    _stringBuilder.append("\n")
    _stringBuilder.append("        AND (")
    _stringBuilder.append("\n")
    _stringBuilder.append("            ")
    _stringBuilder.append("?")
    _stringBuilder.append(" = 1 ")
    _stringBuilder.append("\n")
    _stringBuilder.append("            OR contentId IN (")
    val _inputSize_1: Int = contentIds.size
    appendPlaceholders(_stringBuilder, _inputSize_1)
    _stringBuilder.append(") ")
    _stringBuilder.append("\n")
    _stringBuilder.append("            OR (contentId IS NULL AND ")
    _stringBuilder.append("?")
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("        ) ")
    _stringBuilder.append("\n")
    _stringBuilder.append("        AND (")
    _stringBuilder.append("\n")
    _stringBuilder.append("            ")
    _stringBuilder.append("?")
    _stringBuilder.append(" = 1 ")
    _stringBuilder.append("\n")
    _stringBuilder.append("            OR profileId IN (")
    val _inputSize_2: Int = profileIds.size
    appendPlaceholders(_stringBuilder, _inputSize_2)
    _stringBuilder.append(") ")
    _stringBuilder.append("\n")
    _stringBuilder.append("            OR (profileId IS NULL AND ")
    _stringBuilder.append("?")
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("        )")
    _stringBuilder.append("\n")
    _stringBuilder.append("        AND (")
    _stringBuilder.append("\n")
    _stringBuilder.append("            ")
    _stringBuilder.append("?")
    _stringBuilder.append(" = 1 ")
    _stringBuilder.append("\n")
    _stringBuilder.append("            OR profileUId IN (")
    val _inputSize_3: Int = profileUIds.size
    appendPlaceholders(_stringBuilder, _inputSize_3)
    _stringBuilder.append(") ")
    _stringBuilder.append("\n")
    _stringBuilder.append("            OR (profileUId IS NULL AND ")
    _stringBuilder.append("?")
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("        )")
    _stringBuilder.append("\n")
    _stringBuilder.append("    ")
    val _sql: String = _stringBuilder.toString()
    // Seven fixed placeholders, four ignore flags and three null flags, plus one per list element.
    // For example connectionIds [5, 6], contentIds ["a", null], no profileIds and profileUIds [9]
    // give 7 + 2 + 2 + 0 + 1 = 12.
    val _argCount: Int = 7 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    // Binding 1 makes '? = 1' true, which short-circuits the whole connectionId clause.
    _statement.bindLong(_argIndex, if (ignoreConnectionIds) 1L else 0L)
    _argIndex = 2
    for (_item: Long in connectionIds) {
        _statement.bindLong(_argIndex, _item)
        _argIndex++
    }
    // Each fixed slot is placed from the list sizes; with the example above ignoreContentIds lands
    // at 4, "a" and null at 5 and 6, the content null flag at 7, ignoreProfileIds at 8, the
    // profile null flag at 9, ignoreProfileUIds at 10, the value 9 at 11 and the last flag at 12.
    _argIndex = 2 + _inputSize
    _statement.bindLong(_argIndex, if (ignoreContentIds) 1L else 0L)
    _argIndex++
    for (_item_1: String? in contentIds) {
        if (_item_1 == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, _item_1)
        }
        _argIndex++
    }
    _argIndex = 3 + _inputSize + _inputSize_1
    // 1 when contentIds includes null, so rows whose contentId is NULL pass this filter.
    _statement.bindLong(_argIndex, if (contentIdsContainNull) 1L else 0L)
    _argIndex = 4 + _inputSize + _inputSize_1
    _statement.bindLong(_argIndex, if (ignoreProfileIds) 1L else 0L)
    _argIndex++
    for (_item_2: String? in profileIds) {
        if (_item_2 == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, _item_2)
        }
        _argIndex++
    }
    _argIndex = 5 + _inputSize + _inputSize_1 + _inputSize_2
    _statement.bindLong(_argIndex, if (profileIdsContainNull) 1L else 0L)
    _argIndex = 6 + _inputSize + _inputSize_1 + _inputSize_2
    _statement.bindLong(_argIndex, if (ignoreProfileUIds) 1L else 0L)
    _argIndex++
    for (_item_3: Long in profileUIds) {
        _statement.bindLong(_argIndex, _item_3)
        _argIndex++
    }
    // profileUIds holds no nulls, so the null match is always off
    _statement.bindLong(_argCount, 0L)
    // The filtered read runs outside a transaction with its own cancellation signal, and the list
    // from the filter callable is returned unchanged.
    return CoroutinesRoom.execute(impl.database, false, createCancellationSignal(), FilterContentHistoryCallable(impl, _statement))
}
