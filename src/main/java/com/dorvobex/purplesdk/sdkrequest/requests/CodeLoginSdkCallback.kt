/*
 * Runs a playlist import for a code login. onSdkResponse builds a LoginResultHandler from the
 * request and configuration, then launches a coroutine on the scope of the request's psAuthData.
 * There a PlaylistImporter receives the response, the configuration, that same psAuthData and the
 * handler, and is invoked with the launched coroutine's scope. SDK failures reach hErrorListener
 * as code 1.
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
 * Hands the API response to [PlaylistImporter] on the playlist manager's scope.
 */
class CodeLoginSdkCallback(
    private val request: PSLoginRequest,
    private val builder: PSConfigurations,
) : SdkCallback {

    override fun onSdkResponse(response: Any?) {
        val playlistManager = request.psAuthData
        val resultCallback = LoginResultHandler(request, builder)
        // launch returns at once, so onSdkResponse ends before the import runs and results arrive
        // only through LoginResultHandler; a null response reaches the importer as Unit.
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

    override fun onSdkError(t: Throwable) {
        request.hErrorListener?.let { ErrorDispatcher.reportError(t, 1, it) }
    }

    override fun onSdkResponseInInputStream(inputStream: InputStream) {}
}
