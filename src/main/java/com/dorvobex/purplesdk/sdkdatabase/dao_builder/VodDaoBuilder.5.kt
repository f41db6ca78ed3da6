package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class VodDaoBuilder(
    private val scope: CoroutineScope,private val psDatabase: PSDatabase ,
     private val connectionModel: ConnectionInfoModel) {

    fun getRecentlyAddedScopeOff(
        limit: Int,
        isExcludeHidden: Boolean,
        onDbOperation: (List<VodModel>) -> Unit
    ) {
        scope.launch {
            val userProfileModel = getActivatedUserProfile()
            // Comma-separated certificates of the profile, without the "UNKNOWN" entries
            val certificateList = userProfileModel?.selected_certificate?.let { raw ->
                buildList {
                    raw.split(",").forEach { addSerializedToList(it, this) }
                }.filterNot { it.equals("UNKNOWN", ignoreCase = true) }
            } ?: emptyList()
            psDatabase.vodDao().getRecentlyAddedVod(
                connectionModel.uid,
                userProfileModel?.is_kids_profile == true,
                certificateList, userProfileModel?.selected_certificate.orEmpty(),
                isExcludeHidden,limit
            ).also {
                // Unlike the other two methods, this callback is invoked on the launching scope's
                // dispatcher, not switched to the main thread, so callers must not touch UI
                // directly here.
                onDbOperation.invoke(it)
            }
        }
    }

    fun getVodContentCount(
        categoryId: String,
        searchQuery: String,
        genreName: String,
        isExcludeHidden: Boolean,
        onDbOperation: (Long) -> Unit
    ) {
        scope.launch {
            val userProfileModel = getActivatedUserProfile()
            val certificateList = userProfileModel?.selected_certificate?.let { raw ->
                buildList {
                    raw.split(",").forEach { addSerializedToList(it, this) }
                }.filterNot { it.equals("UNKNOWN", ignoreCase = true) }
            } ?: emptyList()
            psDatabase.vodDao().getVodsByGenreFiltered(
                connectionModel.uid, categoryId,
                userProfileModel?.selected_certificate.orEmpty(),
                "%$searchQuery%", "%$genreName%",
                certificateList, userProfileModel?.is_kids_profile == true, isExcludeHidden
            ).also {
                // The callback runs on the main thread after the count query finishes in the
                // background scope.
                launchOnMain {
                    // The count is widened to Long for the callback.
                    onDbOperation.invoke(it.toLong())
                }
            }
        }
    }

    fun getVodGenreGroup(isExcludeHidden: Boolean, onDbOperation: (List<VodModel>) -> Unit) {
        scope.launch {
            val userProfileModel = getActivatedUserProfile()
            val certificateList = userProfileModel?.selected_certificate?.let { raw ->
                buildList {
                    raw.split(",").forEach { addSerializedToList(it, this) }
                }.filterNot { it.equals("UNKNOWN", ignoreCase = true) }
            } ?: emptyList()
            psDatabase.vodDao().getVodsGroupedByGenre(
                connectionModel.uid, userProfileModel?.is_kids_profile == true,
                userProfileModel?.selected_certificate.orEmpty(), certificateList, isExcludeHidden
            ).also {
                // Delivered on the main thread, as with the count.
                launchOnMain {
                    onDbOperation.invoke(it)
                }
            }
        }
    }
}
