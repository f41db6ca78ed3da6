/*
 * Loads channels for a MAC_KEY login from a playlist text response. onSdkResponse continues only
 * when the response is a String. In that case it launches a coroutine on the psAuthData scope and
 * invokes ChannelListLoader with that text, login type MAC_KEY, an empty code, the playlist
 * manager and a LoginResultHandler2, passing the coroutine's scope. SDK failures are reported as
 * code 1.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.config.PSConfigurations
import app.playlist.ChannelListLoader
import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import app.remote.DnsInfoModel
import callback.SdkCallback
import kotlinx.coroutines.launch
import java.io.InputStream
import java.util.ArrayList

/**
 * Handles M3U playlist fetch for MAC_KEY login type.
 * Extracts response string then delegates to [ChannelListLoader];
 * a non-string response is reported as error code 2.
 */
class MacKeyPlaylistSdkCallback(
    private val request: PSLoginRequest,
    private val builder: PSConfigurations,
) : SdkCallback {

    override fun onSdkResponse(response: Any?) {
        // as? gives null both for a null response and for any non-String value, so both cases
        // reach the error branch.
        val responseString = response as? String
        if (responseString != null) {
            val playlistManager = request.psAuthData
            val resultCallback = LoginResultHandler2(request, builder)
            // launch returns at once; the loader's result reaches the caller only through
            // LoginResultHandler2.
            playlistManager.scope.launch {
                ChannelListLoader(
                    m3U = responseString,
                    loginType = PSLoginType.MAC_KEY,
                    code = "",
                    playlistManager = playlistManager,
                    resultCallback = resultCallback
                )(this)
            }
        } else {
            // null stands in for the throwable because no exception exists on this path; the
            // listener gets only code 2.
            request.hErrorListener?.let { ErrorDispatcher.reportError(null, 2, it) }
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
