/*
 * Renames a cloud profile. Invoking it with a profile id sends that id and the stored new name as
 * form fields to the rename endpoint under the base URL. The callback receives the request, new
 * name, config and user id to handle the reply.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.config.MediaCloudConfig
import com.dorvobex.purplesdk.sdkexts.renameProfileUrl

// Rename profile action
class RenameProfileAction(
    private val userId:Long,
    private val request: PMediaMCloudLoginRequest,
    private val listener: MediaCloudConfig?,
    private val profileName:String,
    private val baseUrl:String) : (String) -> Unit {

    override fun invoke(profileId: String) {
        request.psMediaManagementCloudApiRepository.renameProfile(
            baseUrl.renameProfileUrl(),
            mapOf(
                "profile_id" to profileId,
                "profile_name" to profileName
            ),
            renameProfileMediaMUserCallback(
                request,
                profileName,
                listener,
                userId
            )
        )
    }
}
