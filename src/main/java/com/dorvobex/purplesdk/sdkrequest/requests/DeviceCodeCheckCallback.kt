/*
 * Adapts the SDK callback interface to a PSDeviceCodeRequest by forwarding plain responses to its
 * success listener and errors to its error listener. Every other callback is an empty no-op, so
 * stream, category, token, DNS and VPN results are dropped.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.remote.DnsInfoModel
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import callback.SdkCallback
import java.io.InputStream

class DeviceCodeCheckCallback(private val request: PSDeviceCodeRequest) : SdkCallback {

    override fun onSdkResponse(response: Any?) {
        // The listener is read when the response arrives, so if it is null the response is
        // silently ignored.
        request.hSuccessListener?.invoke(response)
    }

    override fun onSdkResponseInInputStream(inputStream: InputStream) {
    }

    override fun onSdkError(t: Throwable) {
        // The throwable is wrapped in a PSError so that callers only handle one error type.
        request.hErrorListener?.invoke(PSError(t))
    }

    override fun onSdkCategory(categories: ArrayList<CategoryModel>) {
    }

    override fun onSdkToken(token: String) {
    }

    override fun onSdkResponseWithDns(response: Any?, dnsInfoModel: DnsInfoModel) {
    }

    override fun onSdkVpnResponse(vpn: VpnModel) {
    }
}
