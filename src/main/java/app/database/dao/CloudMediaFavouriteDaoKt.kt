/*
 * Looks up a favourite row whose nine stored fields all equal the given model's, counting two
 * nulls as equal, and inserts the model only when no such row comes back. The lookup is a read
 * outside a transaction with a cancellation signal. The insert runs afterward in its own write
 * transaction, and both steps go through the database of the same DAO implementation.
 */
package app.database.dao

import androidx.room.CoroutinesRoom
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudMediaFavouriteModel
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal

// Inserts the favourite unless an identical one is already stored.
suspend fun CloudMediaFavouriteDao.saveFavourite(model: CloudMediaFavouriteModel) {
    val content_type = model.content_type
    val content_id = model.content_id
    val content_url = model.content_url
    val episode = model.episode
    val imdb = model.imdb
    val profile_id = model.profile_id
    val season = model.season
    val tmdb = model.tmdb
    val profileUId = model.profileUId
    var insertData = false
    // The cast requires the DAO to be the generated implementation; any other implementation of
    // the interface throws a ClassCastException here, before any query is built.
    val impl = this as CloudMediaFavouriteDaoImpl
    // Eighteen placeholders, two for each of the nine columns, in the order content_type,
    // content_id, content_url, episode, imdb, profile_id, profileUId, season, tmdb; the bind calls
    // below must follow that same order or values land on the wrong columns.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("""
            SELECT * FROM CloudMediaFavouriteModel 
            WHERE (content_type IS ? OR (content_type IS NULL AND ? IS NULL))
            AND (content_id IS ? OR (content_id IS NULL AND ? IS NULL))
            AND (content_url IS ? OR (content_url IS NULL AND ? IS NULL))
            AND (episode IS ? OR (episode IS NULL AND ? IS NULL))
            AND (imdb IS ? OR (imdb IS NULL AND ? IS NULL))
            AND (profile_id IS ? OR (profile_id IS NULL AND ? IS NULL))
            AND (profileUId IS ? OR (profileUId IS NULL AND ? IS NULL))
            AND (season IS ? OR (season IS NULL AND ? IS NULL))
            AND (tmdb IS ? OR (tmdb IS NULL AND ? IS NULL))
            LIMIT 1
        """, 18)
    // Each value is bound twice, once for the IS comparison and once for the IS NULL test; for
    // example a null episode binds NULL at argument indexes 7 and 8, so only rows whose episode is
    // NULL match.
    var _argIndex: Int = 1
    if (content_type == null) {
        _statement.bindNull(_argIndex)
    } else {
        _statement.bindString(_argIndex, content_type)
    }
    _argIndex = 2
    if (content_type == null) {
        _statement.bindNull(_argIndex)
    } else {
        _statement.bindString(_argIndex, content_type)
    }
    _argIndex = 3
    if (content_id == null) {
        _statement.bindNull(_argIndex)
    } else {
        _statement.bindString(_argIndex, content_id)
    }
    _argIndex = 4
    if (content_id == null) {
        _statement.bindNull(_argIndex)
    } else {
        _statement.bindString(_argIndex, content_id)
    }
    _argIndex = 5
    if (content_url == null) {
        _statement.bindNull(_argIndex)
    } else {
        _statement.bindString(_argIndex, content_url)
    }
    _argIndex = 6
    if (content_url == null) {
        _statement.bindNull(_argIndex)
    } else {
        _statement.bindString(_argIndex, content_url)
    }
    _argIndex = 7
    if (episode == null) {
        _statement.bindNull(_argIndex)
    } else {
        _statement.bindString(_argIndex, episode)
    }
    _argIndex = 8
    if (episode == null) {
        _statement.bindNull(_argIndex)
    } else {
        _statement.bindString(_argIndex, episode)
    }
    _argIndex = 9
    if (imdb == null) {
        _statement.bindNull(_argIndex)
    } else {
        _statement.bindString(_argIndex, imdb)
    }
    _argIndex = 10
    if (imdb == null) {
        _statement.bindNull(_argIndex)
    } else {
        _statement.bindString(_argIndex, imdb)
    }
    _argIndex = 11
    if (profile_id == null) {
        _statement.bindNull(_argIndex)
    } else {
        _statement.bindString(_argIndex, profile_id)
    }
    _argIndex = 12
    if (profile_id == null) {
        _statement.bindNull(_argIndex)
    } else {
        _statement.bindString(_argIndex, profile_id)
    }
    _argIndex = 13
    // profileUId is a non-null Long, so both of its slots, 13 and 14, take bindLong with no null
    // branch.
    _statement.bindLong(_argIndex, profileUId)
    _argIndex = 14
    _statement.bindLong(_argIndex, profileUId)
    _argIndex = 15
    if (season == null) {
        _statement.bindNull(_argIndex)
    } else {
        _statement.bindString(_argIndex, season)
    }
    _argIndex = 16
    if (season == null) {
        _statement.bindNull(_argIndex)
    } else {
        _statement.bindString(_argIndex, season)
    }
    _argIndex = 17
    if (tmdb == null) {
        _statement.bindNull(_argIndex)
    } else {
        _statement.bindString(_argIndex, tmdb)
    }
    _argIndex = 18
    if (tmdb == null) {
        _statement.bindNull(_argIndex)
    } else {
        _statement.bindString(_argIndex, tmdb)
    }
    val cancellationSignal = createCancellationSignal()
    // A null result means no stored row matched on every one of the nine fields, even if some of
    // them differ only by being null versus set.
    val returnValue: CloudMediaFavouriteModel? = CoroutinesRoom.execute(impl.database, false, cancellationSignal, FindFavouriteCallable(impl, _statement))
    if (returnValue == null) {
        insertData = true

    }
    // The insert runs only after the lookup has returned, in a separate write transaction with no
    // cancellation signal passed.
    if(insertData){
        CoroutinesRoom.execute(impl.database, true, InsertFavouriteCallable(impl, model))
    }
}
