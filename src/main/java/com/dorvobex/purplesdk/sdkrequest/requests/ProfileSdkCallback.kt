/*
 * Processes a profile response away from the SDK callback thread of control. onSdkResponse creates
 * a ProfileCallback from the request and configuration. It then launches a coroutine on the
 * psAuthData scope that runs a JsonResponseJob over the raw response with that completion. The
 * response is passed as it is, null included, and the job is invoked without a scope argument.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.config.PSConfigurations
import app.playlist.JsonResponseJob
import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import app.remote.DnsInfoModel
import callback.SdkCallback
import kotlinx.coroutines.launch
import java.io.InputStream
import java.util.ArrayList

/**
 * Hands the API response to [JsonResponseJob] on the playlist manager's scope.
 */
class ProfileSdkCallback(
    private val request: PSLoginRequest,
    private val builder: PSConfigurations,
) : SdkCallback {

    override fun onSdkResponse(response: Any?) {
        val playlistManager = request.psAuthData
        val completion = ProfileCallback(request, builder)
        playlistManager.scope.launch {
            JsonResponseJob(response, completion)()
        }
    }

    override fun onSdkCategory(categories: ArrayList<CategoryModel>) {}
    override fun onSdkToken(token: String) {}
    override fun onSdkVpnResponse(vpn: VpnModel) {}
    override fun onSdkResponseWithDns(response: Any?, dnsInfoModel: DnsInfoModel) {}

    /**
     * Every throwable is reported as code 1, and only when an hErrorListener is set.
     */
    override fun onSdkError(t: Throwable) {
        request.hErrorListener?.let { ErrorDispatcher.reportError(t, 1, it) }
    }

    override fun onSdkResponseInInputStream(inputStream: InputStream) {}
}
