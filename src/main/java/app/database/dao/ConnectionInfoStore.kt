package app.database.dao

import androidx.room.withTransaction
import app.database.converters.EnumParsersKt
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSConnectionType
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import store.TokenStore

/**
 * The connection (ConnectionInfoModel) DAO as its callers see it: ConnectionInfoDao implements the
 * abstract members with Room; the other queries their callers name run on its Room row mapper, with
 * values bound as parameters. ConnectionInfoSource (the receiver of ConnectionSyncKt) extends it.
 */
interface ConnectionInfoStore : RowDao<ConnectionInfoModel> {
    /**
     * Null when no row has this uid.
     */
    suspend fun getConnectionInfoById(uid: Long): ConnectionInfoModel?
    suspend fun findConnectionInfo(type: PSConnectionType?, playlistName: String?, domainUrl: String?, password: String?, username: String?): ConnectionInfoModel?
    suspend fun findConnectionInfosByLoginType(connections: ArrayList<ConnectionInfoModel>, loginType: PSLoginType?): Any?
    suspend fun findConnectionInfosByPlaylistName(connections: ArrayList<ConnectionInfoModel>, playlistName: String?): Any?
    suspend fun replaceConnectionInfoAsync(connectionInfo: ConnectionInfoModel): Any?
    suspend fun upsertConnectionInfoTransaction(connectionInfo: ConnectionInfoModel): Long
    suspend fun updateConnectionInfo(connectionInfo: ConnectionInfoModel): Any?
    suspend fun updateConnectionInfoNoTransaction(connectionInfo: ConnectionInfoModel): Any?

    /** The stored rows matched to the server's list by type and playlist id (the MAC-address playlists of one login code). */
    suspend fun findConnectionInfosByDomainUrl(connections: List<ConnectionInfoModel>, loginCode: String?) {
        // Runs the matching in one Room transaction, so its work commits together or not at all.
        db().withTransaction { findConnectionInfosByDomainUrlInternal(connections, loginCode) }
    }
    suspend fun findConnectionInfosByDomainUrlInternal(connections: List<ConnectionInfoModel>, playlistUrl: String?): Any?

    suspend fun findConnectionInfo(type: PSConnectionType?, playlistName: String?, domainUrl: String?) =
        firstRow("SELECT * FROM ConnectionInfoModel WHERE type = ? AND playlistName = ? AND domainUrl = ?", type, playlistName, domainUrl)
    suspend fun findConnectionInfosByPlaylistName(playlistName: String?) = findByPlaylistName(playlistName)
    suspend fun findByPlaylistName(playlistName: String?) = firstRow("SELECT * FROM ConnectionInfoModel WHERE playlistName = ?", playlistName)
    /**
     * A null type or playlistId matches nothing, because = NULL is never true in SQL.
     */
    suspend fun findByUid(type: PSConnectionType?, playlistId: String?, uid: Long) =
        firstRow("SELECT * FROM ConnectionInfoModel WHERE type = ? AND playlistId = ? AND uid = ?", type, playlistId, uid)
    /**
     * = never matches NULL, so a null loginType returns no rows. The same holds for the loginCode
     * and playlistName lookups.
     */
    suspend fun getConnectionsForLoginType(loginType: PSLoginType?) = rows("SELECT * FROM ConnectionInfoModel WHERE loginType = ?", loginType)
    suspend fun getConnectionsByLoginCode(loginCode: String?) = rows("SELECT * FROM ConnectionInfoModel WHERE loginCode = ?", loginCode)
    suspend fun getConnectionInfo(uid: Long) = getConnectionInfoById(uid)
    suspend fun getConnectionInfoByUid(uid: Long) = getConnectionInfoById(uid)
    /**
     * Throws NullPointerException when no row has this uid. getConnectionInfoById returns null
     * instead.
     */
    suspend fun getConnectionById(uid: Long): ConnectionInfoModel = getConnectionInfoById(uid)!!
    suspend fun loadAllConnection() = rows("SELECT * FROM ConnectionInfoModel")
    /**
     * A row is active while deletedFromLocal is null or empty. deleteSpecificConnection stores a
     * time there and restoreConnection empties it.
     */
    suspend fun loadActiveConnections() = rows("SELECT * FROM ConnectionInfoModel WHERE deletedFromLocal IS NULL OR deletedFromLocal = ''")
    /**
     * Also leaves out rows flagged isDeletedFromServer, which Room stores as 1 when true and 0
     * when false.
     */
    suspend fun loadActiveConnectionsFromServer() =
        rows("SELECT * FROM ConnectionInfoModel WHERE (deletedFromLocal IS NULL OR deletedFromLocal = '') AND isDeletedFromServer = 0")
    suspend fun loadDeletedConnections() = rows("SELECT * FROM ConnectionInfoModel WHERE deletedFromLocal IS NOT NULL AND deletedFromLocal != ''")
    suspend fun getOneStreamLoginTypeWithConnectionId(id: Long, loginType: PSLoginType, playlistType: PSPlaylistType) =
        rows("SELECT * FROM ConnectionInfoModel WHERE uid = ? AND loginType = ? AND playlistType = ?", id, loginType, playlistType)
    /**
     * One entry per distinct stored login type, parsed back into the enum.
     */
    suspend fun getLoginTypes(): List<PSLoginType> = strings("SELECT DISTINCT loginType FROM ConnectionInfoModel").map { EnumParsersKt.parseLoginType(it) }
    /**
     * COUNT(*) always yields a row. The ?: 0L only covers a null from longValue.
     */
    suspend fun countConnection(): Long = longValue("SELECT COUNT(*) FROM ConnectionInfoModel") ?: 0L

    /** The login type of the session's current connection. */
    suspend fun updateLoginType(loginType: PSLoginType) =
        write("UPDATE ConnectionInfoModel SET loginType = ? WHERE uid = ?", loginType, TokenStore.getConnectionInfo().uid)
    suspend fun updateLoginTypeAsync(loginType: PSLoginType) = updateLoginType(loginType)
    suspend fun updateLoginInfoAsync(loginType: PSLoginType) = updateLoginType(loginType)
    suspend fun updateDomainUrl(uid: Long, domainUrl: String?) = write("UPDATE ConnectionInfoModel SET domainUrl = ? WHERE uid= ?", domainUrl, uid)
    /**
     * Bind order follows the SQL: url, username, password, then uid.
     */
    suspend fun updateURLAndCredentials(url: String?, username: String?, password: String?, uid: Long) =
        write("UPDATE ConnectionInfoModel SET domainUrl = ?, username = ?, password = ? WHERE uid= ?", url, username, password, uid)
    /**
     * Soft delete: the row stays, stamped with the time, and loadDeletedConnections lists it.
     */
    suspend fun deleteSpecificConnection(uid: Long, time: String) = write("UPDATE ConnectionInfoModel SET deletedFromLocal = ? WHERE uid = ?", time, uid)
    /**
     * Sets '' rather than NULL. Both count as active.
     */
    suspend fun restoreConnection(uid: Long) = write("UPDATE ConnectionInfoModel SET deletedFromLocal = '' WHERE uid = ?", uid)
    /**
     * Removes the row outright. deleteById and deleteByConnectionId do the same.
     */
    suspend fun deleteChannelById(uid: Long) = write("DELETE FROM ConnectionInfoModel WHERE uid = ?", uid)
    suspend fun deleteById(uid: Long) = deleteChannelById(uid)
    suspend fun deleteByConnectionId(uid: Long) = deleteChannelById(uid)
    /** A row the server no longer lists for this login code: deleted by uid and playlist id. */
    suspend fun channelNameUpdateTask(uid: Long, playlistId: String?) =
        write("DELETE FROM ConnectionInfoModel WHERE uid = ? AND (? IS NULL AND playlistId IS NULL OR playlistId = ?)", uid, playlistId, playlistId)
    /**
     * Deletes every row whose loginCode equals deviceCode, not a single connection.
     */
    suspend fun updateConPlDevice(deviceCode: String) = write("DELETE FROM ConnectionInfoModel WHERE loginCode = ?", deviceCode)
    /**
     * Same delete as deleteConnectionTable, but suspending.
     */
    suspend fun deleteAllTableData() = write("DELETE FROM ConnectionInfoModel")
    /**
     * Not suspending: the delete runs on the calling thread, directly on the writable database.
     */
    fun deleteByConnectionIdMain(uid: Long) = db().openHelper.writableDatabase.execSQL("DELETE FROM ConnectionInfoModel WHERE uid = ?", arrayOf<Any?>(uid))
    fun deleteConnectionTable() = db().openHelper.writableDatabase.execSQL("DELETE FROM ConnectionInfoModel")
}

/** The sync's name for isDeletedFromServer. */
var ConnectionInfoModel.deletedFromServer: Boolean
    get() = isDeletedFromServer
    set(value) { isDeletedFromServer = value }
