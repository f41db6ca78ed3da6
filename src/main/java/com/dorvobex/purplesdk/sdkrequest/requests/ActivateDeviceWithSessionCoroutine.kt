/*
 * Like the plain activation path, this records device activation as the login type, then hands the
 * request and unique id to CredentialValidationCoroutine on the main dispatcher.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.database.dao.ConnectionInfoDao
import com.dorvobex.purplesdk.sdknums.PSLoginType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ActivateDeviceWithSessionCoroutine(
    request: PSLoginRequest,
    uniqueId: String
) {
    val psConnectionInfoDao = request.psDatabase.connectionInfoSource() as ConnectionInfoDao
    psConnectionInfoDao.updateLoginType(PSLoginType.ACTIVATE_DEVICE)
    withContext(Dispatchers.Main, CredentialValidationCoroutine(request, uniqueId))
}
