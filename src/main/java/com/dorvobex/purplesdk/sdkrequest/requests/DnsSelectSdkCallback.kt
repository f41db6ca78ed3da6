/*
 * Finishes a login against a DNS entry that has already been chosen. onSdkToken stores the new
 * token on the shared PSConfigurations. onSdkResponse passes the response, the request's
 * psAuthData and that configuration to PlaylistManager.dispatchRequest, with a
 * PSLoginDnsResultHandler that also receives selectedDns. Category, VPN, DNS-info and stream
 * callbacks are ignored.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.config.PSConfigurations
import app.playlist.PlaylistManager
import com.dorvobex.purplesdk.sdkexception.AccountExpiredException
import com.dorvobex.purplesdk.sdkmodels.DnsModel
import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import app.remote.DnsInfoModel
import callback.SdkCallback
import java.io.InputStream
import java.util.ArrayList
import com.dorvobex.purplesdk.sdknums.PSErrorCode

/**
 * Handles the API response for a selected DNS set.
 * Saves the new token, then delegates response dispatch to
 * [PlaylistManager.dispatchRequest] with DNS context.
 */
class DnsSelectSdkCallback(
    private val request: PSLoginRequest,
    private val builder: PSConfigurations,
    private val selectedDns: DnsModel,
) : SdkCallback {

    /**
     * selectedDns is read only here and is handed unchanged to the result handler.
     */
    override fun onSdkResponse(response: Any?) {
        PlaylistManager.dispatchRequest(request.psAuthData, response, builder, PSLoginDnsResultHandler(request, builder, selectedDns))
    }

    /**
     * Overwrites any previous token; the same builder instance goes to dispatchRequest and the
     * result handler.
     */
    override fun onSdkToken(token: String) {
        builder.token = token
    }

    override fun onSdkCategory(categories: ArrayList<CategoryModel>) {}
    override fun onSdkVpnResponse(vpn: VpnModel) {}
    override fun onSdkResponseWithDns(response: Any?, dnsInfoModel: DnsInfoModel) {}

    override fun onSdkError(t: Throwable) {
        // AccountExpiredException maps to PSErrorCode.ERROR_CONNECTION_EXPIRED and any other
        // throwable maps to code 1; both are dropped when hErrorListener is null.
        if (t is AccountExpiredException) {
            request.hErrorListener?.let { ErrorDispatcher.reportError(t, PSErrorCode.ERROR_CONNECTION_EXPIRED, it) }
        } else {
            request.hErrorListener?.let { ErrorDispatcher.reportError(t, 1, it) }
        }
    }

    override fun onSdkResponseInInputStream(inputStream: InputStream) {}
}
