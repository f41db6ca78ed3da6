/*
 * Builds the profile to store after an edit, either from a model that is passed in or from the
 * edit request merged with the stored row. It then waits for UpdateProfileCoroutine to finish and
 * only afterwards launches UserProfileSuccessCoroutine with the same model.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.config.MediaCloudConfig
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.MediaMCounts
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class ProfileSyncLoginCoroutine (
    private val request: PMediaMCloudLoginRequest,
    private val profileRequest: MediaCloudConfig,
    private val profileModel: UserProfileModel?
) {

    suspend fun run() {

        // profilePrimaryKey is force-unwrapped, so a null key throws here before anything is
        // written.
        val data = request.psDatabase.profileDao().getProfile(profileRequest.profileId, profileRequest.profilePrimaryKey!!)

        val newProfileModel = if(profileModel != null){
            // A supplied model is kept whole except uId and activate_profile, which come from the
            // stored row or default to 0.
            profileModel.copy(uId = data?.uId ?: 0 , activate_profile = data?.activate_profile ?: 0)
        }else{
            // Without a model, identity fields and counts come from the stored row, while name,
            // image, pins, kids flag, certificate and rating come from editProfileRequest; a null
            // request sets those to null and the kids flag to false.
            UserProfileModel(uId = data?.uId ?: 0 , _id = data?._id, activate_profile = data?.activate_profile ?: 0,last_used = data?.last_used ,
                parental_pin = profileRequest.editProfileRequest?.parental_pin, pin = profileRequest.editProfileRequest?.pin, playlist_id = data?.playlist_id,
                profile_id = data?.profile_id, profile_image = profileRequest.editProfileRequest?.profile_image, profile_name = profileRequest.editProfileRequest?.profile_name,
                user_id = data?.user_id, deviceId = data?.deviceId, favorite_= data?.favorite_ ?: MediaMCounts(), history_ = data?.history_ ?: MediaMCounts(),
                is_kids_profile = profileRequest.editProfileRequest?.is_kids_profile == true,
                selected_certificate = profileRequest.editProfileRequest?.selected_certificate,
                age_rating = profileRequest.editProfileRequest?.age_rating
                )
        }

        // Awaiting the async inside coroutineScope makes the update finish before the success
        // coroutine is launched.
        coroutineScope {
            async { UpdateProfileCoroutine(request, newProfileModel).run() }.await()
        }


        launchOnMain { UserProfileSuccessCoroutine(request, newProfileModel).run() }
    }

}
