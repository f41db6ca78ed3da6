/*
 * Acts on a load result for one switch-profile request. When an input stream arrives, it asks the
 * request's psAuthData to save an M3U playlist for the held configuration, with a
 * PSSwitchProfileSuccessNotifier for this request. Errors are reported, and every other callback
 * is ignored.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import callback.SdkCallback
import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import app.config.PSConfigurations
import java.io.InputStream
import java.util.ArrayList
import app.remote.DnsInfoModel

class SwitchProfileInitCallback(
    private val request: PSSwitchProfileRequest,
    private val builder: PSConfigurations
) : SdkCallback {

    override fun onSdkResponse(any: Any?) {}

    override fun onSdkResponseWithDns(response: Any?, dnsInfoModel: DnsInfoModel) {}

    override fun onSdkToken(token: String) {}

    override fun onSdkResponseInInputStream(inputStream: InputStream) {
        request.psAuthData.let { authData ->
            authData.saveM3uPlaylist(builder, PSSwitchProfileSuccessNotifier(request))
        }
    }

    override fun onSdkCategory(categories: ArrayList<CategoryModel>) {}

    override fun onSdkVpnResponse(vpn: VpnModel) {}

    /**
     * Every failure is reported with code 1, and it is dropped when the request has no
     * hErrorListener.
     */
    override fun onSdkError(t: Throwable) {
        request.hErrorListener?.let { t.reportError(1, it) }
    }
}
