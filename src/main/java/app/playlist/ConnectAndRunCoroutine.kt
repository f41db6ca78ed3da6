package app.playlist

import app.config.PSConfigurations
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.XstreamUserInfoModel
import com.dorvobex.purplesdk.sdknums.PSConnectionType
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import org.json.JSONObject
import store.TokenStore
import java.io.InputStream

/**
 * What PlaylistManager.connectAndRun runs: takes the panel's account answer (user_info) of a login
 * or a re-check, keeps the connection it belongs to as the current one and reports a code to the
 * handler: -1 when a login saved a new connection (the login handlers' success), 3 when a stored
 * connection was found and refreshed (the auth and profile-switch handlers' success), 2 when the
 * answer holds no account or the panel refused it.
 */
internal class ConnectAndRunCoroutine(
    private val request: Any?,
    private val builder: PSConfigurations,
    private val manager: PlaylistManager,
    private val user: ConnectionInfoModel?,
    private val update: Boolean,
    private val parentId: Long?,
    private val categoryName: String?,
    private val listener: (Any) -> Any?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Every Exception from connect, whether a malformed answer or a database failure, becomes code
     * 2, so the handler hears back on the main thread either way.
     */
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) {
        val code = try {
            connect()
        } catch (e: Exception) {
            e.printStackTrace()
            2
        }
        launchOnMain { listener(code) }
    }

    private suspend fun connect(): Int {
        // No request gives 2. An InputStream is read to the end and closed by use; anything else
        // is taken by its toString.
        val text = when (request) {
            null -> return 2
            is InputStream -> request.bufferedReader().use { it.readText() }
            else -> request.toString()
        }
        // Throws on text that is not a JSON object; invoke turns that into 2.
        val root = JSONObject(text)
        val userInfo = root.optJSONObject("user_info") ?: return 2
        // A missing auth counts as 1: only an explicit 0 is a refusal.
        if (userInfo.optInt("auth", 1) == 0) return 2

        val type = builder.connectionType.takeIf { it != PSConnectionType.DEFAULT } // the builder's default is DEFAULT, not null
            ?: if (builder.loginType == PSLoginType.ONESTREAM) PSConnectionType.ONESTREAM else PSConnectionType.PORTAL
        val dao = manager.database.connectionDao
        // A connection passed in wins over the lookup. With neither, a new model is filled and the
        // result is -1 instead of 3.
        val stored = user ?: dao.findConnectionInfo(type, builder.playlistName, builder.baseUrl)
        val connection = (stored ?: ConnectionInfoModel()).apply {
            // Builder values replace stored ones only when set, so a builder holding nulls keeps
            // what was stored.
            playlistName = builder.playlistName ?: playlistName
            domainUrl = builder.baseUrl ?: domainUrl
            username = builder.username ?: username
            password = builder.password ?: password
            if (!builder.epgUrl.isNullOrEmpty()) epgUrl = builder.epgUrl
            this.type = type
            builder.loginType?.let { loginType = it }
            builder.token?.let { codeModeToken = it } // a 1-Stream login's auth_token: its content, guide and stream URLs carry it
            playlistType = builder.playlistType ?: if (type == PSConnectionType.ONESTREAM) PSPlaylistType.ONESTREAM else PSPlaylistType.XSTREAM
            // exp_date is the panel's expiry in epoch seconds ("null" or missing: no expiry)
            expireDate = userInfo.optString("exp_date").toLongOrNull() ?: 0L
            lastLoginDate = System.currentTimeMillis()
            // Set on the first save only; lastLoginDate moves on every run.
            if (createdDate == 0L) createdDate = lastLoginDate
        }
        dao.updateConnectionInfoNoTransaction(connection)
        // Read back by type, name and URL so the account row and the session use the stored row
        // and its uid; no row found gives 2.
        val saved = dao.findConnectionInfo(connection.type, connection.playlistName, connection.domainUrl) ?: return 2
        saveAccount(saved, userInfo, root.optJSONObject("server_info") ?: JSONObject())
        TokenStore.saveConnectionInfo(saved)
        manager.psData.connectionInfo = saved
        // -1 only when no stored connection existed before the write.
        return if (stored == null) -1 else 3
    }

    /** The account and server info the screens show (account info, expiry): one row per connection. */
    private suspend fun saveAccount(connection: ConnectionInfoModel, user: JSONObject, server: JSONObject) {
        // isNull is true for a missing key or a JSON null, giving Kotlin null instead of
        // optString's fallback text.
        fun text(o: JSONObject, key: String) = if (o.isNull(key)) null else o.optString(key)
        // Deleting first keeps one account row per connection however often it logs in.
        manager.psDatabase.openHelper.writableDatabase
            .execSQL("DELETE FROM XstreamUserInfoModel WHERE connectionId = ?", arrayOf<Any?>(connection.uid))
        manager.psDatabase.userInfoDao().insertAll(XstreamUserInfoModel().apply {
            connectionId = connection.uid
            // Without a username or password in the answer, the connection's own are kept.
            username = text(user, "username") ?: connection.username
            password = text(user, "password") ?: connection.password
            account_status = text(user, "status")
            expiry_date = text(user, "exp_date")
            set_is_trial = text(user, "is_trial")
            active_connection = text(user, "active_cons")
            created_at = text(user, "created_at")
            max_connection = text(user, "max_connections")
            timezone = text(server, "timezone")
            port = text(server, "port")
            https_port = text(server, "https_port")
            server_protocol = text(server, "server_protocol")
            rtmp_port = text(server, "rtmp_port")
            timestamp_now = text(server, "timestamp_now")
            time_now = text(server, "time_now")
            url = text(server, "url")
            dnsId = connection.dnsId
        })
    }
}
