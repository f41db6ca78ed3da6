/*
 * Saves an M3U playlist after the SDK reports a stream response. On success only
 * onSdkResponseInInputStream acts. It launches a coroutine on the psAuthData scope and invokes an
 * M3uPlaylistSaver there with the configuration, that playlist manager and the completion, passing
 * the coroutine's scope.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.config.PSConfigurations
import app.playlist.M3uPlaylistSaver
import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import app.remote.DnsInfoModel
import callback.SdkCallback
import kotlinx.coroutines.launch
import java.io.InputStream
import java.util.ArrayList

/**
 * Handles M3U playlist stream response.
 * Once the stream arrives, runs [M3uPlaylistSaver] on the playlist manager's scope,
 * with [PSLoginM3uPlaylistAction] as completion.
 */
class M3uPlaylistSdkCallback(
    private val request: PSLoginRequest,
    private val builder: PSConfigurations,
) : SdkCallback {

    /**
     * Returns as soon as the coroutine is launched, so the playlist may not be stored yet when
     * this method returns; the outcome is reported only through the completion.
     */
    override fun onSdkResponseInInputStream(inputStream: InputStream) {
        val playlistManager = request.psAuthData
        val psConfig = builder
        val completion = PSLoginM3uPlaylistAction(request, psConfig)
        playlistManager.scope.launch {
            M3uPlaylistSaver(psConfig, playlistManager, completion)(this)
        }
    }

    /**
     * Plain responses are ignored; this callback reacts only to the stream variant and to errors.
     */
    override fun onSdkResponse(response: Any?) {}
    override fun onSdkCategory(categories: ArrayList<CategoryModel>) {}
    override fun onSdkToken(token: String) {}
    override fun onSdkVpnResponse(vpn: VpnModel) {}
    override fun onSdkResponseWithDns(response: Any?, dnsInfoModel: DnsInfoModel) {}

    /**
     * Any failure is reported as code 1 when a listener is set.
     */
    override fun onSdkError(t: Throwable) {
        request.hErrorListener?.let { ErrorDispatcher.reportError(t, 1, it) }
    }
}
