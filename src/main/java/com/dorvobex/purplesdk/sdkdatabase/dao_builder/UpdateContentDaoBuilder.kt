/*
 * Runs batch database updates for one connection, identified by connectionInfoModel.uid, inside
 * coroutines started on the supplied scope. Each public method returns the launched Job, makes its
 * DAO calls, and hands the caller's callback to launchOnMain only after those calls finish.
 * updateKidsProfileContent first reads the active user profile and derives the parental filters
 * from it. updateProfileId writes a given profile id into four tables at once.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class UpdateContentDaoBuilder(
    private val scope: CoroutineScope,
    internal val psDatabase: PSDatabase,
    internal val connectionInfoModel: ConnectionInfoModel

) {

    private suspend fun getActivatedUserProfile(): UserProfileModel? {
        return psDatabase.userProfileDao().getActiveProfile()
    }

    /**
     * The three resets run one after another in the same coroutine, so the callback fires only
     * once every favourite for this connection is cleared; an exception stops the remaining resets
     * and skips the callback.
     */
    fun resetFavourite(onDbOperation: () -> Unit): Job = scope.launch {
        psDatabase.channelDao().updateFavourite(isFav = false, connectionInfoModel.uid)
        psDatabase.contentDao().updateFavourite(isFav = false, connectionInfoModel.uid)
        psDatabase.seriesDao().updateFavourite(isFav = false, connectionInfoModel.uid)
        launchOnMain { onDbOperation() }
    }

    fun updateKidsProfileContent(onDBOperation: () -> Unit): Job = scope.launch {
        val userprofileModel = getActivatedUserProfile()
        // A missing or blank rating becomes null, so no rating string is built; otherwise " 12,
        // ,PG " normalises to "12,PG".
        val ageRatings = userprofileModel?.age_rating?.takeIf { it.isNotBlank() }
        // Normalises the comma separated ratings: entries trimmed, empty ones dropped
        val ageRatingsString=ageRatings?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() }?.joinToString(",")
        // A kids profile gets no category list; for any other case, including no active profile,
        // an empty VOD id list is also turned into null.
        val list: List<String>? =
            if (userprofileModel != null && userprofileModel.is_kids_profile) null
            else psDatabase.categoryDao().getParentalCategoryIds(
                connectionInfoModel.uid, PSStreamType.VOD
            )
                ?.takeIf { it.isNotEmpty() }
        val seriesCatList: List<String>? =
            if (userprofileModel != null && userprofileModel.is_kids_profile) null
            else psDatabase.categoryDao().getParentalCategoryIds(
                connectionInfoModel.uid, PSStreamType.SERIES
            )
                ?.takeIf { it.isNotEmpty() }
        val vodUpdate = async {
            // With no active profile, isKids is 0, the rating and certificate are null and the uId
            // passed is 0.
            psDatabase.contentDao().updateParentalControl(
                parentalCategory = list,
                isKids = if (userprofileModel != null && userprofileModel.is_kids_profile) 1 else 0,
                ageRating = ageRatingsString,
                certificate = userprofileModel?.selected_certificate,
                userprofileModel?.profile_id,
                userprofileModel?.uId ?: 0L,
                connectionInfoModel.uid
            )
        }
        val seriesUpdate = async {
            psDatabase.seriesDao().updateParentalControl(
                parentalCategory = seriesCatList,
                isKids = if (userprofileModel != null && userprofileModel.is_kids_profile) 1 else 0,
                ageRating = ageRatingsString,
                certificate = userprofileModel?.selected_certificate,
                userprofileModel?.profile_id,
                userprofileModel?.uId ?: 0L,
                connectionInfoModel.uid
            )
        }
        // The two updates run concurrently; awaiting both here keeps the callback from firing
        // before they finish, and a failure in either one propagates instead.
        vodUpdate.await()
        seriesUpdate.await()
        launchOnMain { onDBOperation() }
    }

    fun updateProfileId(profileId: String?, profileUId: Long, onDbOperation: () -> Unit): Job =
        scope.launch {
            // All four table updates run concurrently, and awaitAll holds back the callback until
            // every one completes, failing as soon as any of them throws.
            listOf(
                async {
                    psDatabase.categoryDao()
                        .updateWithCount(profileId, profileUId, connectionInfoModel.uid)
                },
                async {
                    psDatabase.channelDao()
                        .updateWithCount(profileId, profileUId, connectionInfoModel.uid)
                },
                async {
                    psDatabase.seriesDao()
                        .updateRecStatus(profileId, profileUId, connectionInfoModel.uid)
                },
                async {
                    psDatabase.contentDao()
                        .updateWithResult(profileId, profileUId, connectionInfoModel.uid)
                }
            ).awaitAll()
            launchOnMain { onDbOperation() }
        }
}
