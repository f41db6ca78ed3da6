/*
 * Loads VOD or series details from a raw OneStream response. It chooses by the profile's
 * configured stream type and passes the parsed result to the matching handler.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import app.config.PSConfigurations

internal class StreamTypeHandler(
    private val profile: PSConfigurations,
    private val request: PSFetchDataRequest,
    private val response: String
) :
    Function2<PSLoginType, PSStreamType, Unit> {

    override fun invoke(
        loginType: PSLoginType,
        streamType: PSStreamType
    ) {
        // Any other login type, and any profile stream type other than VOD or SERIES, returns
        // without doing anything.
        if (loginType == PSLoginType.ONESTREAM) {
            val currentStreamType = profile.streamType
            if (currentStreamType == PSStreamType.VOD) {
                val manager = request.psAuthData
                val responseJson = response
                val handler = ActorsVodListenerInvoker(request)
                // ActorsVodListenerInvoker is handed the VOD result, while series use
                // PSFetchSeriesListHandler below.
                manager.loadVodInfo(loginType, responseJson, handler)
            } else if (currentStreamType == PSStreamType.SERIES) {
                val manager = request.psAuthData
                val responseJson = response
                val handler = PSFetchSeriesListHandler(request)
                manager.loadSeriesInfo(loginType, responseJson, handler)
            }
        }
    }
}
