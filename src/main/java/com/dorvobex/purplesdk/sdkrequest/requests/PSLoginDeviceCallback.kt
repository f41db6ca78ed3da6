/*
 * Handles the reply to the IP lookup made during device-code login. Only onSdkResponse and
 * onSdkError do any work; the other callback methods are empty. A reply goes to a
 * PSLoginDeviceActivationHandler built from the same request, configuration, deviceCode and
 * appName, and an error goes to the request's error listener.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.config.PSConfigurations

import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel

import app.convert.JsonFieldReader

import callback.SdkCallback

import app.playlist.PlaylistManager

import java.io.InputStream
import java.util.ArrayList

import org.json.JSONObject

import app.remote.DnsInfoModel

/**
 * Callback for the IP lookup of the device code login: passes the "ip" field of the response,
 * or an empty string, to the device activation handler
 */
internal class PSLoginDeviceCallback(
    private val request: PSLoginRequest,
    private val builder: PSConfigurations,
    private val deviceCode: String,
    private val appName: String
) : SdkCallback {
    
    override fun onSdkVpnResponse(vpn: VpnModel) {}
    
    override fun onSdkToken(token: String) {}
    
    override fun onSdkResponse(o: Any?) {
        val playlistManager: PlaylistManager = request.psAuthData
        // The handler is built before parsing, so the success, null and failure paths all hand off
        // to it.
        val deviceActivationHandler = PSLoginDeviceActivationHandler(request, builder, deviceCode, appName)
        try {
            // A reply that is not a String gives null here and takes the empty-string path.
            val response = o as? String
            if (response != null) {
                val jsonObject = JSONObject(response)
                val activationId = JsonFieldReader.optStringOrEmpty(jsonObject, "ip")
                deviceActivationHandler.invoke(activationId)
            } else {
                deviceActivationHandler.invoke("")
            }
        } catch (e: Exception) {
            // Malformed JSON is not reported as an error; the activation handler is still invoked,
            // with an empty string.
            deviceActivationHandler.invoke("")
        }
    }
    
    override fun onSdkResponseInInputStream(inputStream: InputStream) {}
    
    override fun onSdkError(t: Throwable) {
        // If no error listener is set, the error is dropped.
        request.hErrorListener?.let {
            ErrorDispatcher.reportError(t, 1, it)
        }
    }
    
    override fun onSdkCategory(categories: ArrayList<CategoryModel>) {}
    
    override fun onSdkResponseWithDns(o: Any?, dnsInfoModel: DnsInfoModel) {}
}
