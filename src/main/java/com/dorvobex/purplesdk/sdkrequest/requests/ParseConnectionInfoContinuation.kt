/*
 * Reads the login response as JSON and copies user and playlist fields from its "data" object into
 * the in-memory connectionInfo. It then writes that record to the database, reloads the row by the
 * stored uid into TokenStore, and sends the success code for the login type. Any exception along
 * the way, such as a body that is not a String or not valid JSON, skips the rest but still
 * notifies.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.config.PSConfigurations
import com.dorvobex.purplesdk.sdknums.PSLoginType
import org.json.JSONObject
import store.TokenStore

internal suspend fun PSLoginRequest.parseConnectionInfo(
    rBody: Any?,
    config: PSConfigurations
) {
    try {
        val json = JSONObject(rBody as String)
        val data = json.optJSONObject("data")
        psData.connectionInfo.apply {
            // With no "data" object the record is still saved and reloaded, just unchanged.
            if (data != null) {
                // optString gives "" for a missing key, and a missing id becomes "0".
                this.userId = data.optString("user_id")
                this.playlistName = data.optString("playlist_name")
                this.userPlaylistType = data.optString("type")
                this.resellerCode = data.optString("reseller_code")
                this.playlistId = data.optInt("id", 0).toString()
            }
            psDatabase.connectionInfoDao().updateConnectionInfo(this)
            psDatabase.connectionInfoDao().getConnectionInfo(TokenStore.getConnectionInfo().uid)
                ?.let { TokenStore.saveConnectionInfo(it) }
            notifyLoginResult(this@parseConnectionInfo, config)
        }
    } catch (ex: Exception) {
        ex.localizedMessage
        notifyLoginResult(this, config)
    }
}

private fun notifyLoginResult(callback: PSLoginRequest, config: PSConfigurations) {
    // XSTREAM and DNS_LOGIN send 2 and M3U sends 1, each after tracking the login. Any other type,
    // LOGIN_WITH_CODE for example, sends nothing.
    when (config.loginType) {
        PSLoginType.XSTREAM,
        PSLoginType.DNS_LOGIN,
        -> {
            callback.psCountlyEvent.trackLogin(config.loginType?.name)
            callback.hSuccessListener?.invoke(2)
        }
        PSLoginType.M3U -> {
            callback.psCountlyEvent.trackLogin(config.loginType?.name)
            callback.hSuccessListener?.invoke(1)
        }
        else -> {}
    }
}
