/*
 * Counts the stored items of one stream type for the current connection. It picks the DAO that
 * matches the type, filters by the connection's uid and passes the number to the callback on the
 * main thread.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import dao.EpgDao
import app.database.dao.LiveChannelDaoImpl
import app.database.dao.SeriesDaoImpl
import app.database.dao.VodDaoImpl
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdknums.PSStreamType

internal suspend fun CountRequest(
    dataType: PSStreamType,
    dbRequest: PSDbRequest,
    callback: (Long) -> Unit
) {
    val count = when (dataType) {
        PSStreamType.LIVE -> {
            val psCategoryDao = dbRequest.psDatabase.channelContract() as LiveChannelDaoImpl
            val currentSourceId = dbRequest.psData.connectionInfo.uid
            psCategoryDao.countChannelsForConnection(currentSourceId)
        }

        PSStreamType.VOD -> {
            val psVodDao = dbRequest.psDatabase.vodDao() as VodDaoImpl
            val currentSourceId = dbRequest.psData.connectionInfo.uid
            psVodDao.countVodsForConnection(currentSourceId)
        }

        PSStreamType.SERIES -> {
            val psVodDao = dbRequest.psDatabase.seriesDao() as SeriesDaoImpl
            val currentSourceId = dbRequest.psData.connectionInfo.uid
            psVodDao.countSeriesForConnection(currentSourceId)
        }

        PSStreamType.EPG -> {
            val psEpgDao = dbRequest.psDatabase.epgDao() as EpgDao
            val currentSourceId = dbRequest.psData.connectionInfo.uid
            psEpgDao.countEpgForConnection(currentSourceId)
        }

        else -> 0L
    }

    // The count is worked out on the calling context; only the callback moves to main.
    launchOnMain {
        callback(count)
    }
}
