/*
 * Exposes the user-info table of PSDatabase through callbacks. Most operations run the DAO call
 * inside the injected coroutine scope, then pass the result or completion to the callback through
 * launchOnMain. The single-record lookup is keyed to the uid of the connection given at
 * construction.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.XstreamUserInfoModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class XstreamUserInfoDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel,
) {

    fun deleteAll(
        onDbOperation: () -> Unit,
    ) {
        scope.launch {
            val userInfoList = psDatabase.userInfoDao()
            userInfoList.clearAll()
            launchOnMain {
                onDbOperation()
            }
        }
    }

    // Runs the delete synchronously on the calling thread
    fun deleteAllOnMainThread(
        onDbOperation: () -> Unit,
    ) {
        val userInfoList = psDatabase.userInfoDao()
        // The callback runs straight after clearAllBlocking returns, with no launchOnMain hop, so
        // it runs on whichever thread called this method.
        userInfoList.clearAllBlocking()
        onDbOperation()
    }

    fun getAllXstreamUserInfo(
        onDbOperation: (xstreamUserInfoModels: List<XstreamUserInfoModel>) -> Unit
    ) {
        scope.launch {
            val userInfoList = psDatabase.userInfoDao()
            // This loads rows for every connection, unlike getXstreamUserInfo, which filters by
            // the connection uid.
            val userInfo = userInfoList.loadAllUserInfo()
            launchOnMain {
                onDbOperation(userInfo)
            }
        }
    }

    fun getXstreamUserInfo(
        onDbOperation: (xstreamUserInfoModels: XstreamUserInfoModel?) -> Unit
    ) {
        scope.launch {
            val userInfoList = psDatabase.userInfoDao()
            val userInfo = userInfoList.getUserInfo(connectionId = connectionModel.uid)
            launchOnMain {
                onDbOperation(userInfo)
            }
        }
    }

    fun insertAll(
        vararg xstreamUserInfoModels: XstreamUserInfoModel,
        onDbOperation: () -> Unit
    ) {
        scope.launch {
            val userInfoList = psDatabase.userInfoDao()
            // The spread operator passes the vararg array on. With zero models the DAO gets an
            // empty array, and the callback is still scheduled afterwards.
            userInfoList.insertAll(*xstreamUserInfoModels)
            launchOnMain {
                onDbOperation()
            }
        }
    }
}
