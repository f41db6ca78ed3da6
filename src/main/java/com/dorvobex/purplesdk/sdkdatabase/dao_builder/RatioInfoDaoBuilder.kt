/*
 * Stores and reads a per-stream ratio string in the local database, scoped to one connection. Each
 * method launches a coroutine on the injected scope and calls one DAO method keyed by the
 * connection's uid plus stream type, stream id and player type. It then reports back through a
 * callback. Calls return at once, and results arrive only through the callback, which runs in that
 * coroutine. Nothing here chooses between insert and update, so callers decide which one to call.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.RatioInfoModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RatioInfoDaoBuilder(
    private val scope: CoroutineScope,
    psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel
) {

    /**
     * Fetched once at construction, so every call shares this one DAO instance.
     */
    private val ratioInfoDao = psDatabase.ratioInfoDao()

    fun getSavedRatio(
        streamType: String,
        streamId: String,
        playerType: String,
        onDbOperation: (String) -> Unit
    ) {
        // The result reaches the callback only after the query finishes; if the query throws, the
        // callback is never called.
        scope.launch {
            val ratioDetails = ratioInfoDao.getRatioBy(
                connectionId = connectionModel.uid,
                streamType = streamType,
                streamId = streamId,
                playerType = playerType
            )
            onDbOperation(
                ratioDetails
            ) 
        }
    }

     fun insertRatio(streamType: String, streamId: String, ratio: String, playerType: String, onDbOperation: () -> Unit) {
        scope.launch {
            val ratioDetails = RatioInfoModel(
                connectionId = connectionModel.uid,
                streamType = streamType,
                streamId = streamId,
                ratio = ratio,
                playerType = playerType
            )
            
            ratioInfoDao.insertRatio(
                ratioInfoModel = ratioDetails
            )
            // Runs only after the insert call returns, so it signals completion rather than start.
            onDbOperation()
        }
    }

    fun isRatioExist(
        streamType: String,
        streamId: String,
        playerType: String,
        onDbOperation: (Boolean) -> Unit
    ) {
        scope.launch {
           
            val isSaved: Boolean = ratioInfoDao.hasRatioInfo(
                connectionId = connectionModel.uid,
                streamType = streamType,
                streamId = streamId,
                playerType = playerType
            )
            
            // The flag covers only this connection's uid, so the same stream under another
            // connection is not counted.
            onDbOperation(isSaved)
        }
    }
    
    fun updateRatio(streamType: String, streamId: String, ratio: String, playerType: String, onDbOperation: () -> Unit) {
        scope.launch {
            ratioInfoDao.updateRatio(
                ratio = ratio,
                connectionId = connectionModel.uid,
                streamType = streamType,
                streamId = streamId,
                playerType = playerType,
            )
            
            onDbOperation()
        }
    }
}
