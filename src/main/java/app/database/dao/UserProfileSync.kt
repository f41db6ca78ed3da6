/*
 * Merges a list of incoming user profiles into the profiles stored through ProfileDao, and offers
 * a reset that replaces all stored profiles with one playlist profile. syncUserProfiles reads the
 * stored rows once and updates the stored row whose _id matches each incoming profile, or inserts
 * a new row when none matches. It then passes stale stored rows to updateProfileFields and returns
 * a fresh read.
 */
package app.database.dao

import com.dorvobex.purplesdk.sdkmodels.entity_models.MediaMCounts
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel

/**
 * associateBy keeps the last profile for a duplicate _id. A null list becomes an empty map, so
 * nothing is upserted and every stored row with a non-empty _id and profile_id counts as stale.
 */
suspend fun ProfileDao.syncUserProfiles(profiles: List<UserProfileModel>?): List<UserProfileModel> {
    //  Build lookup map of incoming profiles by _id
    val incomingMap = profiles?.associateBy { it._id } ?: emptyMap()

    // This snapshot is taken before any writes, so rows inserted below are not in it and the
    // cleanup only looks at rows that existed beforehand.
    val storedProfiles = getUserProfile()

    //  Upsert incoming profiles
    incomingMap.values.forEach { incoming ->
        storedProfiles.find {
            it._id == incoming._id
        }?.copy(
            _id = incoming._id,
            activate_profile = incoming.activate_profile,
            last_used = incoming.last_used,
            parental_pin = incoming.parental_pin,
            pin = incoming.pin,
            deviceId = incoming.deviceId,
            playlist_id = incoming.playlist_id,
            profile_id = incoming.profile_id,
            profile_image = incoming.profile_image,
            profile_name = incoming.profile_name,
            user_id = incoming.user_id,
            favorite_ = MediaMCounts(
                incoming.favorite_.live_tv,
                incoming.favorite_.movie,
                incoming.favorite_.show
            ),
            history_ = MediaMCounts(
                incoming.history_.live_tv,
                incoming.history_.movie,
                incoming.history_.show
            ),
            is_kids_profile = incoming.is_kids_profile,
            selected_certificate = incoming.selected_certificate,
            age_rating = incoming.age_rating,
        )?.let {
            // copy overwrites only the listed fields, so a matched row keeps its other values,
            // such as the uId used in the cleanup.
            updateProfile(
                it
            )
        } ?: insertProfile(
            UserProfileModel(
                _id = incoming._id,
                activate_profile = incoming.activate_profile,
                last_used = incoming.last_used,
                parental_pin = incoming.parental_pin,
                pin = incoming.pin,
                deviceId = incoming.deviceId,
                playlist_id = incoming.playlist_id,
                profile_id = incoming.profile_id,
                profile_image = incoming.profile_image,
                profile_name = incoming.profile_name,
                user_id = incoming.user_id,
                favorite_ = MediaMCounts(
                    incoming.favorite_.live_tv,
                    incoming.favorite_.movie,
                    incoming.favorite_.show
                ),
                history_ = MediaMCounts(
                    incoming.history_.live_tv,
                    incoming.history_.movie,
                    incoming.history_.show
                ),
                is_kids_profile = incoming.is_kids_profile,
                selected_certificate = incoming.selected_certificate,
                age_rating = incoming.age_rating,
            )
        )
    }

    //  Cleanup: handle stored profiles that are missing from the incoming ones
    val incomingPinProfileIds = incomingMap.keys.toSet()

    // A row is stale only when its _id and its profile_id both miss the incoming _id keys. For
    // example, with incoming keys {"a"}, a row with _id "b" and profile_id "a" is kept.
    storedProfiles
        .filter {
            // Never touch default/empty profileId
            !it.profile_id.isNullOrEmpty() && !it._id.isNullOrEmpty() &&
                    !incomingPinProfileIds.contains(it._id) && !incomingPinProfileIds.contains(
                it.profile_id
            )
        }
        .forEach { stale ->
            updateProfileFields(stale.profile_id, stale.uId)
        }
    // Re-reads the rows so callers get the stored state after the inserts and updates.
    return getUserProfile()
}

/**
 * Wipes all existing profiles, then stores the profile for the given playlist and user.
 */
suspend fun ProfileDao.refreshPlaylistProfile(
    playlistId: String,
    userId: Long,
) {
    // Deleting must come first, or the newly inserted playlist profile would be wiped too.
    deleteAllProfiles()
    insertPlaylistProfile(playlistId, userId)
}
