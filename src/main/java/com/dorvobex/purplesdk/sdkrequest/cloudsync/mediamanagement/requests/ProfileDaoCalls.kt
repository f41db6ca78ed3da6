package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.database.dao.ProfileDao
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel

// The profile-table calls of PMediaMCloudLoginRequest (psDatabase.userProfileDao()), on the profile DAO's own members;
// a profile is addressed by its local key (uId).
internal suspend fun ProfileDao.insertProfiles(list: List<UserProfileModel>) = upsertList(list)

/**
 * Each wrapper passes straight to the DAO member of the same role. A list goes to upsertList in a
 * single call.
 */
internal suspend fun ProfileDao.insertProfile(profile: UserProfileModel) = insert(profile)

internal suspend fun ProfileDao.updateProfile(profile: UserProfileModel) = update(profile)

internal suspend fun ProfileDao.getAllProfiles(): List<UserProfileModel> = getProfileList()

/**
 * Scans the whole profile list for the first row whose uId equals the key. Gives null when no row
 * matches.
 */
internal suspend fun ProfileDao.getProfile(key: Long): UserProfileModel? = getProfileList().firstOrNull { it.uId == key }

/**
 * Reads the row by key, applies the edit in memory and writes it back with update. An unknown key
 * changes nothing.
 */
private suspend fun ProfileDao.change(key: Long, edit: (UserProfileModel) -> Unit) {
    getProfile(key)?.let { edit(it); update(it) }
}

internal suspend fun ProfileDao.updateProfileImage(key: Long, image: String?) = change(key) { it.profile_image = image }

internal suspend fun ProfileDao.updateParentalPin(key: Long, pin: String?) = change(key) { it.parental_pin = pin }

internal suspend fun ProfileDao.updatePin(key: Long, pin: String?) = change(key) { it.pin = pin }

internal suspend fun ProfileDao.updateProfileName(key: Long, name: String?) = change(key) { it.profile_name = name }

/**
 * Rewrites the table without the key: every row is deleted, then the rest are upserted again. An
 * unknown key writes back the same rows.
 */
internal suspend fun ProfileDao.deleteProfile(key: Long) {
    // The remaining rows must be read before deleteProfiles empties the table, or nothing would be
    // left to restore.
    val rest = getProfileList().filter { it.uId != key }
    deleteProfiles()
    upsertList(rest)
}
