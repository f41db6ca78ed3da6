/*
 * Turns a reseller DNS lookup into a code login. When the SDK answers with DNS info,
 * onSdkResponseWithDns switches the shared configuration to LOGIN_WITH_CODE and derives its
 * baseUrl from the DNS post URL. It then calls connectAndRun on the request's psAuthData with the
 * original response, that configuration and a DnsLoginResultHandler carrying the reseller code and
 * DNS info. Errors are logged and then reported as code 1.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.config.PSConfigurations
import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import app.remote.DnsInfoModel
import app.core.ErrorLogger
import callback.SdkCallback
import java.io.InputStream
import java.util.ArrayList

/**
 * Handles the reseller DNS response for LOGIN_WITH_CODE.
 * Derives the base URL from the DNS info, then runs the login request.
 */
class ResellerLoginSdkCallback(
    private val builder: PSConfigurations,
    private val request: PSLoginRequest,
    private val resellerCode: String,
) : SdkCallback {

    override fun onSdkResponseWithDns(response: Any?, dnsInfoModel: DnsInfoModel) {
        val config = builder
        val req = request
        val resCode = resellerCode
        // This write and the baseUrl write happen before connectAndRun, so the configuration it
        // receives already holds the new login type and base URL.
        config.loginType = PSLoginType.LOGIN_WITH_CODE
        // Each replace removes every occurrence of its path, not only a trailing one. For example,
        // host + "/player_api.php" becomes just host, and a post URL containing neither path is
        // kept unchanged.
        config.baseUrl = dnsInfoModel.postUrl
            .replace("/player_api.php", "")
            .replace("/play/b2c/v1/auth", "")

        req.psAuthData.connectAndRun(
            response,
            config,
            false,
            null,
            null,
            null,
            DnsLoginResultHandler(req, resCode, config, dnsInfoModel)
        )
    }

    override fun onSdkResponse(response: Any?) {}
    override fun onSdkCategory(categories: ArrayList<CategoryModel>) {}
    override fun onSdkToken(token: String) {}
    override fun onSdkVpnResponse(vpn: VpnModel) {}

    override fun onSdkError(t: Throwable) {
        // The throwable is logged before the listener check, so it is logged even when
        // hErrorListener is null; the listener then gets code 1.
        ErrorLogger.log(t)
        request.TAG
        t.localizedMessage
        request.hErrorListener?.let { ErrorDispatcher.reportError(t, 1, it) }
    }

    override fun onSdkResponseInInputStream(inputStream: InputStream) {}
}
