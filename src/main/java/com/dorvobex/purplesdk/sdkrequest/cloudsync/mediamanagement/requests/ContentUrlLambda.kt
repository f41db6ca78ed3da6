/*
 * Four-argument callback: with a configured profile id it builds content parameters through
 * ContentParamsRequest; without one it saves the favourite locally on the database scope.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.config.MediaCloudConfig

import com.dorvobex.purplesdk.sdknums.PSContentType

import kotlinx.coroutines.launch

internal class ContentUrlLambda(
    private val request: PMediaMCloudPlaylistRequest,
    private val config: MediaCloudConfig
) : Function4<String, PSContentType, String, String, Any?> {
    override fun invoke(
        baseUrl: String,
        contentType: PSContentType,
        contentId: String,
        contentUrl: String
    ): Any {
        return config.profileId?.let {
            // The non-null profile id is handed to invoke, and that call's result becomes this
            // callback's return value.
            ContentParamsRequest(
                contentType,
                contentId,
                contentUrl,
                request,
                config,
                baseUrl
            ).invoke(it)
        } ?: run {
            // The local save runs asynchronously, so the callback returns Unit at once without
            // waiting for it.
            request.dbScope.launch {
                SaveFavouriteLocallyAction(
                    request,
                    config, false
                ).invoke()
            }
            Unit
        }
    }
}
