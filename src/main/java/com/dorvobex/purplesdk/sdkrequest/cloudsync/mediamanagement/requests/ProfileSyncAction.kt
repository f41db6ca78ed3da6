/*
 * Syncs the profile: when the config has a profileId, ProfileUpdateAction handles it; otherwise a
 * ProfileDeleteCoroutine runs on dbScope with the same updatedAt.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.config.MediaCloudConfig
import kotlinx.coroutines.launch

class ProfileSyncAction(
    private val request: PMediaMCloudLoginRequest,
    private val entity: MediaCloudConfig
) : (String, Long) -> Unit {
    override operator fun invoke(
        baseUrl: String,
        updatedAt: Long
    ) {
        val profile = entity.profileId?.let(ProfileUpdateAction(request, baseUrl, entity, updatedAt))
        // Also reached when ProfileUpdateAction itself yields null, not only when profileId is
        // null.
        if (profile == null) request.dbScope.launch {
            ProfileDeleteCoroutine(
                request = request,
                entity = entity,
                updatedAt = updatedAt,
                payloadJson = ""
            )()
        }
    }
}
