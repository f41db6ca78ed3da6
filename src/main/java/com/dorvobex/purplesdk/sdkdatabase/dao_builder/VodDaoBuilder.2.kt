package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodKeywordFts
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Runs the favourite-count, keyword and movie lookups on the builder's coroutine scope
// and reports results on the main thread.
class VodDaoBuilder(
    private val scope: CoroutineScope,
    val psDatabase: PSDatabase,
    val connectionModel:ConnectionInfoModel,
) {
    fun getFavoriteCount(
        isExcludeHidden: Boolean,
        onDbOperation: (favoriteListSize: Long) -> Unit
    ) {
        scope.launch {
            val activeProfile = getActivatedUserProfile()
            // The comma-separated selected_certificate is split and each part run through the
            // helper; entries equal to "UNKNOWN" in any case are dropped, and a missing profile or
            // certificate yields an empty filter list.
            val selectedCertificates = activeProfile?.selected_certificate?.
            split(",")?.let { parts ->
                // Each entry is passed through the helper, which adds it to the target list.
                val entries = ArrayList<String>(parts.size)
                for (part in parts) StringListHelper.getSerializedFromList(part, entries)
                entries
            }?.
            filter {!it.equals("UNKNOWN", ignoreCase = true) } ?: listOf()
            // The raw, unsplit certificate string is passed alongside the parsed list; it falls
            // back to an empty string when there is no active profile.
            val filterString = activeProfile?.selected_certificate ?: ""
            val favList = psDatabase.vodDao().getFavoriteCount(
                connectionId = connectionModel.uid,
                kidsProfile = activeProfile?.is_kids_profile ?: false,
                selectedRegions = filterString,
                filterList = selectedCertificates,
                isExcludeHiddenContent = isExcludeHidden
            )
            // The DAO call runs on the builder's scope, and only the callback is switched to the
            // main thread, so callers can touch UI state inside it.
            launchOnMain {
                onDbOperation.invoke(favList)
            }
        }
    }



    fun getFavoriteVodCount(
        searchQuery: String,
        genreName:String,
        isExcludeHidden: Boolean,
        onDbOperation: (Long) -> Unit
    ) {
        scope.launch {
            val familyCount = psDatabase.vodDao().countFavouriteVods(
                connectionId = connectionModel.uid,
                categoryId = "%$genreName%",
                query = "%$searchQuery%",
                isExcludeHiddenContent = isExcludeHidden
            )
            launchOnMain {
                onDbOperation(familyCount)
            }
        }
    }

    fun getKeyword(
        searchQuery: String,
        limit: Int,
        onDbOperation: (List<VodKeywordFts>) -> Unit
    ) {
        scope.launch {
            val keywordFts = psDatabase.vodDao().queryVodKeywords(
                connectionModel.uid,
                query = "%$searchQuery%",
                limit = limit,
            )
            launchOnMain {
                onDbOperation(keywordFts)
            }
        }
    }

    fun getKeywordPaged(
        page: Int,
        itemPerPage: Int,
        searchQuery: String,
        onDbOperation: (List<VodKeywordFts>) -> Unit
    ) {
        scope.launch {
            val keywordFts = psDatabase.vodDao().queryVodKeywordsPaged(
                connectionModel.uid,
                query = "%$searchQuery%",
                limit = itemPerPage,
                offset = (page * itemPerPage),
            )
            launchOnMain {
                onDbOperation(keywordFts)
            }
        }
    }

    /**
     * The callback receives null when no movie with this name exists for the connection.
     */
    fun getMovieByName(name: String, onDbOperation: (VodModel?) -> Unit) {
        scope.launch {
            val vod = psDatabase.vodDao().getMovieByName(connectionModel.uid, name)
            launchOnMain {
                onDbOperation(vod)
            }
        }
    }
}
