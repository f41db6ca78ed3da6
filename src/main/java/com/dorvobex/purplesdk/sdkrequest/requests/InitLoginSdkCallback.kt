/*
 * Completes the init-login step. onSdkToken records the issued token on the PSConfigurations
 * instance that onSdkResponse also passes, with the request's psAuthData, to
 * PlaylistManager.dispatchRequest. The completion there is a LoginSuccessHandler built from the
 * same request and configuration. Errors separate expired accounts from all other failures.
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
 * Handles the init-login API response.
 * Saves the token, then delegates response dispatch to [PlaylistManager.dispatchRequest].
 */
class InitLoginSdkCallback(
    private val request: PSLoginRequest,
    private val builder: PSConfigurations,
) : SdkCallback {

    override fun onSdkResponse(response: Any?) {
        PlaylistManager.dispatchRequest(request.psAuthData, response, builder, LoginSuccessHandler(request, builder))
    }

    /**
     * Replaces any previous token; this is the only state this callback writes itself.
     */
    override fun onSdkToken(token: String) {
        builder.token = token
    }

    override fun onSdkCategory(categories: ArrayList<CategoryModel>) {}
    override fun onSdkVpnResponse(vpn: VpnModel) {}
    override fun onSdkResponseWithDns(response: Any?, dnsInfoModel: DnsInfoModel) {}

    override fun onSdkError(t: Throwable) {
        // AccountExpiredException is reported as PSErrorCode.ERROR_CONNECTION_EXPIRED and
        // everything else as code 1, and only when an hErrorListener is present.
        if (t is AccountExpiredException) {
            request.hErrorListener?.let { ErrorDispatcher.reportError(t, PSErrorCode.ERROR_CONNECTION_EXPIRED, it) }
        } else {
            request.hErrorListener?.let { ErrorDispatcher.reportError(t, 1, it) }
        }
    }

    override fun onSdkResponseInInputStream(inputStream: InputStream) {}
}
