package app.database.dao

import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel

/**
 * The profile DAO as its callers see it (UserProfileDao implements it through ProfileDao).
 */
interface ProfileDaoContract {
    suspend fun insert(userProfileModel: UserProfileModel)
    suspend fun update(userProfileModel: UserProfileModel)
    suspend fun upsertList(userProfileModelList: List<UserProfileModel>)
    suspend fun updateProfilesList(userProfileModelList: List<UserProfileModel>)
    suspend fun renameProfile(profileName: String, profileId: String?, id: Long)
    suspend fun deleteProfiles()
    /**
     * Nullable, so callers must handle having no active profile.
     */
    suspend fun getActiveProfile(): UserProfileModel?
    suspend fun ifProfileExist(profileId: String?, uid: Long): Int
    /**
     * profileId may be null here, as in ifProfileExist.
     */
    suspend fun updateProfileInTransaction(profileId: String?, uid: Long)
    suspend fun getProfileList(): List<UserProfileModel>
}
