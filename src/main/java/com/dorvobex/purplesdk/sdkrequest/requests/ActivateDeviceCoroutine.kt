/*
 * Sets the stored connection's login type to device activation, then runs ErrorListenerCoroutine
 * with the same request on the main dispatcher.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.database.dao.ConnectionInfoDao
import com.dorvobex.purplesdk.sdknums.PSLoginType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ActivateDeviceCoroutine(request: PSLoginRequest) {
    val psConnectionInfoDao = request.psDatabase.connectionInfoSource() as ConnectionInfoDao
    psConnectionInfoDao.updateLoginType(PSLoginType.ACTIVATE_DEVICE)
    withContext(Dispatchers.Main, ErrorListenerCoroutine(request))
}
