/*
 * Wraps the connection DAO of a PSDatabase so callers work through callbacks instead of querying
 * it directly. Most methods launch the DAO call in the supplied scope and, once it returns, pass
 * the result to the callback inside launchOnMain. Write-only methods launch and return without
 * reporting back. Two methods call the DAO directly on the caller's thread with no coroutine. The
 * constructor's connectionModel is read only by the OneStream lookup.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ConnectionDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel
) {

    /**
     * Each callback-taking method returns before the query runs, and the value arrives later; if
     * the DAO call throws, neither launchOnMain nor the callback is reached.
     */
    fun countConnections(onDbOperation: (count: Long) -> Unit) {
        scope.launch {
            val result = psDatabase.connectionDao().countConnection()
            launchOnMain {
                onDbOperation(result)
            }
        }
    }

    fun deleteConnection(uid: Long) {
        scope.launch {
            psDatabase.connectionDao().deleteByConnectionId(uid)
        }
    }

    fun deleteConnectionLocal(uid: Long) {
        scope.launch {
            // The current epoch time in milliseconds goes to the DAO as a decimal string, so 1234
            // becomes "1234" rather than a Long.
            val currentTime = System.currentTimeMillis().toString()
            psDatabase.connectionDao().deleteSpecificConnection(uid, currentTime)
        }
    }

    // ============ MAIN THREAD VERSIONS ============
    fun deleteConnectionOnMainThread(connectionId: Long) {
        // Runs synchronously on whichever thread calls it, unlike the launched methods, so the
        // caller decides where it executes.
        psDatabase.connectionDao().deleteByConnectionIdMain(connectionId)
    }

    fun deleteConnectionViaDeviceCode(deviceCode: String, onDbOperation: () -> Unit) {
        scope.launch {
            // The callback fires only after updateConPlDevice completes, so callers can sequence
            // follow-up work on it.
            psDatabase.connectionDao().updateConPlDevice(deviceCode)
            launchOnMain {
                onDbOperation()
            }
        }
    }

    fun deleteWholeConnectionTable() {
        // Also synchronous, with no scope or callback; the caller is blocked until the DAO
        // returns.
        psDatabase.connectionDao().deleteConnectionTable()
    }

    fun getActiveConnections(onDbOperation: (connectionList: List<ConnectionInfoModel>) -> Unit) {
        scope.launch {
            val connectionList = psDatabase.connectionDao().loadActiveConnections()
            launchOnMain {
                onDbOperation(connectionList)
            }
        }
    }

    fun getActiveConnectionsFromServer(onDbOperation: (connectionList: List<ConnectionInfoModel>) -> Unit) {
        scope.launch {
            val connectionList = psDatabase.connectionDao().loadActiveConnectionsFromServer()
            launchOnMain {
                onDbOperation(connectionList)
            }
        }
    }

    fun getAllConnections(onDbOperation: (connections: List<ConnectionInfoModel>) -> Unit) {
        scope.launch {
            val connectionList = psDatabase.connectionDao().loadAllConnection()
            launchOnMain {
                onDbOperation(connectionList)
            }
        }
    }

    fun getConnectionById(connectionUid: Long, onDbOperation: (connections: ConnectionInfoModel) -> Unit) {
        scope.launch {
            val connection = psDatabase.connectionDao().getConnectionById(connectionUid)
            launchOnMain {
                onDbOperation(connection)
            }
        }
    }

    fun getDeletedConnections(onDbOperation: (connectionList: List<ConnectionInfoModel>) -> Unit) {
        scope.launch {
            val connectionList = psDatabase.connectionDao().loadDeletedConnections()
            launchOnMain {
                onDbOperation(connectionList)
            }
        }
    }

    fun getLoginTypes(onDbOperation: (connectionList: List<PSLoginType>) -> Unit) {
        scope.launch {
            val loginTypeList = psDatabase.connectionDao().getLoginTypes()
            launchOnMain {
                onDbOperation(loginTypeList)
            }
        }
    }

    fun getOneStreamLoginTypeWithConnectionId(onDbOperation: (connectionList: List<ConnectionInfoModel>) -> Unit) {
        scope.launch {
            // The id comes from the connectionModel given at construction, not from an argument.
            // Both the login type and the playlist type are fixed to ONESTREAM.
            val connectionList =
                psDatabase.connectionDao().getOneStreamLoginTypeWithConnectionId(
                    id = connectionModel.uid,
                    loginType = PSLoginType.ONESTREAM,
                    playlistType = PSPlaylistType.ONESTREAM
                )

            launchOnMain {
                onDbOperation(connectionList)
            }
        }
    }

    fun restoreConnection(uid: Long) {
        scope.launch {
            // Fire-and-forget like deleteConnection: with no callback, callers cannot tell when
            // the change has been applied.
            psDatabase.connectionDao().restoreConnection(uid)
        }
    }
}
