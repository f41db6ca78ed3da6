/*
 * Looks up one profile by id. baseUrl comes with each call rather than from the constructor, and
 * the lookup runs as EndpointWebLookup in the repository scope, with ProfileByIdCallback taking
 * the reply.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkexts.profileQueryUrl
import kotlinx.coroutines.launch
import remote.EndpointWebLookup

class FetchProfileByIdAction(
    private val loginRequest: PMediaMCloudLoginRequest,
) : Function2<String, String, Unit> {

    override fun invoke(baseUrl: String, profileId: String) {

        val repo = loginRequest.psMediaManagementCloudApiRepository

        val url = baseUrl.profileQueryUrl(profileId)
        val callback = ProfileByIdCallback(loginRequest)

        repo.scope.launch {
            EndpointWebLookup(repo, url, callback).run()
        }
    }
}
