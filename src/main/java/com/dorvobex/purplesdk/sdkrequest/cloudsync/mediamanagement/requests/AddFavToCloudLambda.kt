/*
 * Decides where a new favourite goes. When the builder holds a profile id, AddFavProfileLambda
 * posts the favourite to the cloud for that profile. Otherwise the favourite is written to the
 * local database on the request's database scope.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdknums.PSContentType
import com.dorvobex.purplesdk.sdkutils.RequestBuilder
import kotlinx.coroutines.launch

internal class AddFavToCloudLambda(private val builder: RequestBuilder, private val request: PMediaMCloudPlaylistRequest) : (String, PSContentType, String, String) -> Unit {
    override fun invoke(baseUrl: String, contentType: PSContentType, contentId: String, contentUrl: String) {
        // The AddFavProfileLambda call returns Unit, not null, so the elvis branch is reached only
        // when profileId is null.
        builder.profileId?.let {
            AddFavProfileLambda(contentType, contentId, contentUrl, request, baseUrl, builder).invoke(it)
        } ?: addFavToCloudMediaM(request, builder)
    }
}

// Without a profile the favourite is only stored locally.
private fun addFavToCloudMediaM(request: PMediaMCloudPlaylistRequest, builder: RequestBuilder) {
    request.dbScope.launch {
        addFavLocal(request, builder)
    }
}
