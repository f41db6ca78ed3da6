/*
 * Creates a cloud profile from six string arguments, after checking that a kids profile has both
 * an age rating and a selected certificate. If the check passes, it builds the request map and
 * launches dataLoadLambda with a callback made from the same values. If it fails, it reports error
 * code 34 to the login request's error listener. The nullable Unit result shows whether anyone was
 * notified on that path.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkexts.profilesUrl
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import app.config.MediaCloudConfig
import kotlin.jvm.functions.Function6
import kotlinx.coroutines.launch

internal class CreateProfileRequest(
    private val loginRequest: PMediaMCloudLoginRequest,
    private val profile: MediaCloudConfig
) : Function6<String, String, String, String, String, String, Unit?> {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun invoke(
        baseUrl: String,
        playlistId: String,
        profileName: String,
        pin: String,
        profileImage: String,
        parentalPin: String
    ): Unit? {
        // Non-kids profiles always pass. A kids profile passes only when ageRating and
        // selectedCertificate are both non-null, so kidsProfile=true with a rating but no
        // certificate goes to the error branch.
        val allowToProcess = !profile.kidsProfile ||
                (profile.kidsProfile && profile.ageRating != null && profile.selectedCertificate != null)

        if (allowToProcess) {
            val createProfileRequestParams: MutableMap<String, Any?> = HashMap()
            createProfileRequestParams["playlist_id"] = playlistId
            createProfileRequestParams["profile_name"] = profileName
            createProfileRequestParams["pin"] = pin
            createProfileRequestParams["profile_image"] = profileImage
            createProfileRequestParams["parental_pin"] = parentalPin
            // deviceId is added only when it is present.
            profile.deviceId?.let {
                createProfileRequestParams["deviceId"] = it
            }
            // is_kids_profile is always sent, as true or false.
            if (profile.kidsProfile) {
                createProfileRequestParams["is_kids_profile"] = true
                createProfileRequestParams["selected_certificate"] =
                    (profile.selectedCertificate ?: "")
                createProfileRequestParams["age_rating"] = (profile.ageRating ?: "")
            } else {
                createProfileRequestParams["is_kids_profile"] = false
            }
            val createProfileUrl = baseUrl.profilesUrl
            val resultCallback = loginRequest.createProfileMediaMUserCallback(
                profile,
                parentalPin,
                pin,
                playlistId,
                profileImage,
                profileName
            )
            with(loginRequest.pSMediaManagementCloudApiRepository) {
                scope.launch {
                    dataLoadLambda(
                        createProfileUrl,
                        createProfileRequestParams,
                        resultCallback
                    )
                }
            }
        } else {
            val error = PSCloudError(
                IllegalStateException("Do not forget to pass required kids selected content"),
                34,
                "Do not forget to pass required kids selected content"
            )
            // Unit when an error listener was notified, null when none is set
            return loginRequest.hErrorListener?.let {
                it.invoke(error)
                Unit
            }
        }

        // The success path returns as soon as the request is launched, not when it completes.
        return Unit
    }
}
