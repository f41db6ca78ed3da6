package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.config.PendingSyncEntry
import kotlinx.coroutines.launch

/**
 * Receives the base URL and, when the profile id of [profile] is present, fetches the
 * categories with content through [FetchCategoryContentLambda]. Without a profile id the
 * caller is notified via [ShowMissingParamsSuspend] on the database scope.
 *
 * @property profile The entry whose profile id is used and which is passed on to the
 *                   fetch callback.
 */
class ResolveBaseUrlLambda(
    private val request: PMediaMCloudPlaylistRequest,
    private val profile: PendingSyncEntry,
) : (String) -> Unit {

    override fun invoke(baseUrl: String) {
        // The profile id is checked before any fetch; without it no URL is built and only the
        // missing-params message is shown.
        profile.profileId?.let { FetchCategoryContentLambda(request, profile, baseUrl)(it) }
            ?: request.dbScope.launch { ShowMissingParamsSuspend(request) }
    }
}
