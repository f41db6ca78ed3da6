package com.dorvobex.purplesdk.sdkrequest.requests

import app.database.dao.RefreshDataDao
import app.database.dao.SyncMarker
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdknums.PSStreamType

// The database calls of PSDbRequest and PSSwitchProfileRequest, under the names those requests use, on the DAOs' own members.

/** A connection's guide is dropped (its DNS changed). */
internal suspend fun SyncMarker.withTransactionById(connectionId: Long) = deleteEpgByConnectionId(connectionId)

/** The stream type's download time is forgotten, so the next start downloads it again. */
internal suspend fun RefreshDataDao.withTransaction(connectionId: Long, streamType: PSStreamType) =
    disableStreamTypeUpdate(connectionId, streamType)

/**
 * Same DAO call as withTransaction under a second name. Both clear the stored download time of
 * that stream type for the connection.
 */
internal suspend fun RefreshDataDao.updateStreamType(connectionId: Long, streamType: PSStreamType) =
    disableStreamTypeUpdate(connectionId, streamType)

/** Every table emptied (logout / new login). */
internal fun PSDatabase.deleteAllTables() = clearAllTables()
