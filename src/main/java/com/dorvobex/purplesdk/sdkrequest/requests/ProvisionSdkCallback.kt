/*
 * Imports a playlist for a provisioning request. onSdkResponse builds a ProvisionCallback from the
 * request and configuration and launches a coroutine on the psAuthData scope. There it invokes a
 * PlaylistImporter with the response, the configuration, the playlist manager and that callback,
 * passing the coroutine's own scope. Other success callbacks are ignored.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.config.PSConfigurations
import app.playlist.PlaylistImporter
import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import app.remote.DnsInfoModel
import callback.SdkCallback
import kotlinx.coroutines.launch
import java.io.InputStream
import java.util.ArrayList

/**
 * Hands the API response to [PlaylistImporter] on the playlist manager's scope
 * with a [LoginStatusHandler] completion.
 */
class ProvisionSdkCallback(
    private val request: PSLoginRequest,
    private val builder: PSConfigurations,
) : SdkCallback {

    override fun onSdkResponse(response: Any?) {
        val playlistManager = request.psAuthData
        val resultCallback = ProvisionCallback(request, builder)
        // A null response reaches the importer as Unit; launch returns immediately, so completion
        // is reported only through ProvisionCallback.
        playlistManager.scope.launch {
            PlaylistImporter(
                response = response ?: Unit,
                config = builder,
                playlistManager = playlistManager,
                resultCallback = resultCallback
            )(this)
        }
    }

    override fun onSdkCategory(categories: ArrayList<CategoryModel>) {}
    override fun onSdkToken(token: String) {}
    override fun onSdkVpnResponse(vpn: VpnModel) {}
    override fun onSdkResponseWithDns(response: Any?, dnsInfoModel: DnsInfoModel) {}

    /**
     * Failures of any type are reported as code 1 when a listener exists.
     */
    override fun onSdkError(t: Throwable) {
        request.hErrorListener?.let { ErrorDispatcher.reportError(t, 1, it) }
    }

    override fun onSdkResponseInInputStream(inputStream: InputStream) {}
}
