/*
 * Sends one profile's add-favourite request. When invoked with a profile id, it puts that id
 * together with the captured content type, id and URL into a field map. It then posts the map to
 * the favourite endpoint derived from baseUrl, and AddFavCloudCallback handles the reply.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdknums.PSContentType
import com.dorvobex.purplesdk.sdkutils.RequestBuilder
import rd.addFavouriteUrl

internal class AddFavProfileLambda(private val contentType: PSContentType, private val contentId: String, private val contentUrl: String, private val request: PMediaMCloudPlaylistRequest, private val baseUrl: String, private val builder: RequestBuilder) : (String) -> Unit {
    override fun invoke(profileId: String) {
        val fields = mutableMapOf<String, Any>()
        fields["profile_id"] = profileId
        // The map carries the enum's type value, not its name.
        fields["content_type"] = contentType.type
        fields["content_id"] = contentId
        fields["content_url"] = contentUrl

        request.pSMediaManagementCloudApiRepository.addFavourite(
            addFavouriteUrl(baseUrl),
            fields,
            AddFavCloudCallback(request, builder)
        )

    }


}
