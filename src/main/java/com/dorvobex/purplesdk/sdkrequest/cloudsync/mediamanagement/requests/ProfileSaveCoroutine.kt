/*
 * Takes an untyped server response. When the response is an AccessProfileModel, it merges the
 * returned profile with the locally stored row for the same profile and user, writes the result
 * back through the profile DAO and then reports success. Any other response is reported without
 * touching the database, and both paths pass the original response object to the success listener.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkmodels.AccessProfileModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.MediaMCounts
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel

class ProfileSaveCoroutine(private val response: Any, private val request: PMediaMCloudLoginRequest,
                           private val profileId: String?, private val userId: Long
) {


    suspend fun run() {

        if (response is AccessProfileModel) {

            val profileModel = response.profile

            // Looks up the row by the constructor's profileId and userId; a missing row yields
            // null, and the defaults below then apply.
            val oldModel = request.psDatabase.profileDao().getProfile(profileId, userId)

            // Server fields win over stored ones field by field, while uId, activate_profile,
            // deviceId and the favorite and history counts come only from the stored row, falling
            // back to 0, null or an empty MediaMCounts. Because elvis binds tighter than equality,
            // is_kids_profile is true only when the first non-null of the server and stored values
            // is true; for example, server null and stored true gives true.
            val newProfileModel = UserProfileModel(uId = oldModel?.uId ?: 0,
                _id = profileModel?._id ?: oldModel?._id, activate_profile = oldModel?.activate_profile ?: 0, last_used = profileModel?.last_used ?: oldModel?.last_used,
                parental_pin = profileModel?.parental_pin ?: oldModel?.parental_pin, pin = profileModel?.pin ?: oldModel?.pin, playlist_id = profileModel?.playlist_id ?: oldModel?.playlist_id,
                profile_id = profileModel?.profile_id ?: oldModel?.profile_id, profile_image = profileModel?.profile_image ?: oldModel?.profile_image, profile_name = profileModel?.profile_name ?: oldModel?.profile_name,
                user_id = profileModel?.user_id ?: oldModel?.user_id, deviceId = oldModel?.deviceId,
                favorite_ = oldModel?.favorite_ ?: MediaMCounts(), history_ = oldModel?.history_ ?: MediaMCounts(),
                is_kids_profile = profileModel?.is_kids_profile ?: oldModel?.is_kids_profile == true,  selected_certificate = profileModel?.selected_certificate ?: oldModel?.selected_certificate,
                age_rating = profileModel?.age_rating ?: oldModel?.age_rating
                )

            request.psDatabase.profileDao().insertProfile(newProfileModel)

            // Status 200 is fixed here, and the listener is optional, so a null listener means the
            // save happens silently.
            request.hSuccessListener?.invoke(200, response)
        } else {
            request.hSuccessListener?.invoke(200, response)
        }
    }

}
