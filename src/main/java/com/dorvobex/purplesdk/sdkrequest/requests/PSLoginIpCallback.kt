/*
 * Turns the reply to an IP lookup into a call on PSLoginIpCheckHandler, which is built from the
 * request, configuration, macKey and appName. Only onSdkResponse and onSdkError act; the other
 * callbacks ignore their input. A failure reaches the request's error listener only when one is
 * set.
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
 * Callback for the IP lookup: passes the "ip" field of the response, or an empty string, to the IP check handler
 */
internal class PSLoginIpCallback(
    private val request: PSLoginRequest,
    private val builder: PSConfigurations,
    private val macKey: String,
    private val appName: String
) : SdkCallback {
    
    override fun onSdkVpnResponse(vpn: VpnModel) {}
    
    override fun onSdkToken(token: String) {}
    
    override fun onSdkResponse(o: Any?) {
        val playlistManager: PlaylistManager = request.psAuthData
        // The handler is created once, up front, so every branch below hands off to the same
        // handler.
        val ipCheckHandler = PSLoginIpCheckHandler(request, builder, macKey, appName)
        try {
            // Read the "ip" field of the JSON response
            val response = o as? String
            // A null reply, or one that is not a String, skips parsing and hands over an empty
            // string.
            if (response != null) {
                val jsonObject = JSONObject(response)
                val ip = JsonFieldReader.optStringOrEmpty(jsonObject, "ip")
                ipCheckHandler.invoke(ip)
            } else {
                ipCheckHandler.invoke("")
            }
        } catch (e: Exception) {
            // Parsing failed, pass an empty string
            ipCheckHandler.invoke("")
        }
    }
    
    override fun onSdkResponseInInputStream(inputStream: InputStream) {}
    
    override fun onSdkError(t: Throwable) {
        // Errors are not forwarded to the IP check handler, so no IP check runs after a failed
        // lookup.
        request.hErrorListener?.let {
            ErrorDispatcher.reportError(t, 1, it)
        }
    }
    
    override fun onSdkCategory(categories: ArrayList<CategoryModel>) {}
    
    override fun onSdkResponseWithDns(o: Any?, dnsInfoModel: DnsInfoModel) {}
}
