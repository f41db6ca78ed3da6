/*
 * Routes a forwarded request's response through the shared dispatch path. onSdkResponse hands the
 * request's psAuthData, the raw response and the configuration to PlaylistManager.dispatchRequest
 * with a ForwardCallback built from the same request and configuration. onSdkToken ignores tokens,
 * so this flow leaves the configuration's token as it was.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.config.PSConfigurations
import app.playlist.PlaylistManager
import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import app.remote.DnsInfoModel
import callback.SdkCallback
import java.io.InputStream
import java.util.ArrayList

/**
 * Delegates the API response to [PlaylistManager.dispatchRequest]
 * with a [ForwardCallback] completion.
 */
class ForwardSdkCallback(
    private val request: PSLoginRequest,
    private val builder: PSConfigurations,
) : SdkCallback {

    override fun onSdkResponse(response: Any?) {
        val playlistManager = request.psAuthData
        PlaylistManager.dispatchRequest(playlistManager, response, builder, ForwardCallback(request, builder))
    }

    override fun onSdkCategory(categories: ArrayList<CategoryModel>) {}
    override fun onSdkToken(token: String) {}
    override fun onSdkVpnResponse(vpn: VpnModel) {}
    override fun onSdkResponseWithDns(response: Any?, dnsInfoModel: DnsInfoModel) {}

    override fun onSdkError(t: Throwable) {
        // Every failure, whatever its type, is reported as code 1; nothing happens when no
        // hErrorListener is set.
        request.hErrorListener?.let { ErrorDispatcher.reportError(t, 1, it) }
    }

    override fun onSdkResponseInInputStream(inputStream: InputStream) {}
}
