package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdknums.PSSortOption
import com.dorvobex.purplesdk.sdknums.PSStreamType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Every query and update is scoped to connectionModel.uid.
 */
class VodDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel
) {

    fun searchAndSortPage(
        pageSize: Int,
        pageIndex: Int,
        searchQuery: String,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean,
        onDbOperation: (List<VodModel>?) -> Unit
    ) {
        scope.launch {
            // A null profile means not kids-only, no certificate filter and an empty raw
            // certificate string.
            val userProfile = getActivatedUserProfile()
            // Certificates selected in the active profile, without the "UNKNOWN" entries
            val categoryIds = userProfile?.selected_certificate
                ?.split(",")
                ?.map { it.trim() }
                ?.filterNot { it.equals("UNKNOWN", ignoreCase = true) }
                ?: emptyList()

            // The raw string goes to the query alongside the parsed list, so it keeps any
            // "UNKNOWN" entries and is empty when there is no active profile.
            val certificatesRaw = userProfile?.selected_certificate ?: ""

            val result = psDatabase.vodDao().queryVodsPagedByName(
                connectionModel.uid,
                userProfile?.is_kids_profile == true,
                categoryIds,
                certificatesRaw,
                "%$searchQuery%",
                pageSize,
                pageIndex,
                isExcludeHidden,
                sortOption.name
            )

            // Results are produced on the coroutine scope's dispatcher but the callback always
            // runs through launchOnMain.
            launchOnMain { onDbOperation(result) }
        }
    }

    fun searchAndSortWithKeyword(
        searchQuery: String,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean,
        pageSize: Int,
        keyword: String?,
        onDbOperation: (List<VodModel>?) -> Unit
    ) {
        scope.launch {
            searchAndSortWithKeywordTask(
                keyword = keyword,
                isExcludeHidden = isExcludeHidden,
                pageSize = pageSize,
                psDatabase = psDatabase,
                searchQuery = searchQuery,
                sortOption = sortOption,
                connectionModel = connectionModel,
                onDbOperation = onDbOperation
            )
        }
    }

    fun updateFavourite(streamId: String, isFavourite: Boolean, onDbOperation: () -> Unit) {
        scope.launch {
            psDatabase.vodDao().updateVodFavourite(streamId = streamId, uid = connectionModel.uid, isFavourite = isFavourite)
            launchOnMain { onDbOperation() }
        }
    }

    fun updateHidden(categoryId: String, isHidden: Boolean, onDbOperation: () -> Unit) {
        scope.launch {
            // The category flag is written before its streams' flags, and the callback fires only
            // after both writes.
            psDatabase.categoryDao().updateHiddenFlag(uid = connectionModel.uid, categoryId = categoryId, isHidden = isHidden, psStreamType = PSStreamType.VOD)
            psDatabase.vodDao().updateLiveContentFlagsByCategory(isHidden = isHidden, uid = connectionModel.uid, categoryId = categoryId)
            launchOnMain { onDbOperation() }
        }
    }

    fun updateParentalControl(categoryId: String, isParentalControlOn: Boolean, onDbOperation: () -> Unit) {
        scope.launch {
            // The category row is updated first, then every VOD in that category; a failure in
            // either call skips the callback.
            psDatabase.categoryDao().updateParentalFlag(uid = connectionModel.uid, categoryId = categoryId, isParental = isParentalControlOn, psStreamType = PSStreamType.VOD)
            psDatabase.vodDao().updateContentStatusFlagsByCategory(isParentalControlOn = isParentalControlOn, uid = connectionModel.uid, categoryId = categoryId)
            launchOnMain { onDbOperation() }
        }
    }

    fun updateTmdbLogo(uid: Long, tmdbLogo: String, onDbOperation: () -> Unit) {
        scope.launch {
            // The uid parameter is passed as vodId; the row owner is always this builder's
            // connection uid.
            psDatabase.vodDao().updateTmdbLogoUrl(tmdbLogoUrl = tmdbLogo, uid = connectionModel.uid, vodId = uid)
            launchOnMain { onDbOperation() }
        }
    }

}
