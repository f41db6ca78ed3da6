/*
 * Connects a login request to the playlist layer through one shared PSConfigurations instance.
 * onSdkToken writes the token into it, and onSdkResponse passes it, with the request's psAuthData,
 * to PlaylistManager.dispatchRequest under a PSLoginResultHandler built from the same request and
 * configuration. Only responses, tokens and errors are acted on; the other callbacks do nothing.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.config.PSConfigurations
import app.playlist.PlaylistManager
import com.dorvobex.purplesdk.sdkexception.AccountExpiredException
import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import app.remote.DnsInfoModel
import callback.SdkCallback
import java.io.InputStream
import java.util.ArrayList
import com.dorvobex.purplesdk.sdknums.PSErrorCode

/**
 * Saves the token, then delegates response dispatch to [PlaylistManager.dispatchRequest].
 */
class AccountInitSdkCallback(
    private val request: PSLoginRequest,
    private val builder: PSConfigurations,
) : SdkCallback {

    override fun onSdkResponse(response: Any?) {
        PlaylistManager.dispatchRequest(request.psAuthData, response, builder, PSLoginResultHandler(request, builder))
    }

    /**
     * Replaces any earlier token on the builder; dispatchRequest and the result handler are both
     * given this same builder instance.
     */
    override fun onSdkToken(token: String) {
        builder.token = token
    }

    override fun onSdkCategory(categories: ArrayList<CategoryModel>) {}
    override fun onSdkVpnResponse(vpn: VpnModel) {}
    override fun onSdkResponseWithDns(response: Any?, dnsInfoModel: DnsInfoModel) {}

    override fun onSdkError(t: Throwable) {
        // Expired accounts get PSErrorCode.ERROR_CONNECTION_EXPIRED and every other throwable gets
        // code 1; with no hErrorListener set, the error is dropped.
        if (t is AccountExpiredException) {
            request.hErrorListener?.let { ErrorDispatcher.reportError(t, PSErrorCode.ERROR_CONNECTION_EXPIRED, it) }
        } else {
            request.hErrorListener?.let { ErrorDispatcher.reportError(t, 1, it) }
        }
    }

    override fun onSdkResponseInInputStream(inputStream: InputStream) {}
}
