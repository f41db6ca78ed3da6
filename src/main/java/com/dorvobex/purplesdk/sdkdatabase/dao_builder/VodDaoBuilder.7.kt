package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdknums.PSSortOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class VodDaoBuilder {
    // Used by multiple functions in this class
    private lateinit var psDatabase: PSDatabase
    private lateinit var connectionModel: ConnectionInfoModel
    private lateinit var scope: CoroutineScope

    /**
     * Search text and genre are wrapped in % so the query matches them anywhere in the field; an
     * empty search or genre becomes "%%", which matches any value.
     */
    fun getVodSearchAndSortPage(pageSize: Int, pageIndex: Int, searchQuery: String, categoryId: String, genreName: String, sortOption: PSSortOption, isExcludeHidden: Boolean, onDbOperation: (List<VodModel>?) -> Unit) {
        // Runs on the builder's scope, so the lateinit fields must be set before this is called or
        // access throws.
        scope.launch {

            //Get current user profile
            val userProfile = getActivatedUserProfile()

            // The profile's comma-separated certificate string is split and each part goes through
            // StringListHelper; entries equal to "UNKNOWN" in any case are dropped. With no active
            // profile the list is empty.
            val selectedCertificates =
                userProfile?.selected_certificate?.split(",")?.let { parts ->
                    val mapped = ArrayList<String>(parts.size)
                    for (part in parts) {
                        StringListHelper.addSerializedToList(part, mapped)
                    }
                    mapped
                }?.filter { !it.equals("UNKNOWN", ignoreCase = true) } ?: emptyList()
            // The raw, unsplit certificate string is passed separately as highestSequence; a
            // missing profile gives an empty string.
            val selectedCertificate = userProfile?.selected_certificate ?: ""

            //Get database instance and fetch paged query
            val result = psDatabase.contentTag().queryVodsPagedByCategory(
                pageSize = pageSize,
                pageIndex = pageIndex,
                uid = connectionModel.uid,
                highestSequence = selectedCertificate,
                searchText = "%$searchQuery%",
                categoryId = categoryId,
                genre = "%$genreName%",
                sortOption = sortOption.name,
                isKidMode = userProfile?.is_kids_profile ?: false,
                selectedCertificates = selectedCertificates,
                isExcludeHidden = isExcludeHidden
            )

            //move data from db working thread to main thread
            launchOnMain {
                // Result may be null; the callback is responsible for handling that case.
                onDbOperation.invoke(result)
            }
        }
    }

    /**
     * Clears the favourite flag on every VOD for the current connection's uid only.
     */
    fun resetFavouriteVod(onDbOperation: () -> Unit) {
        scope.launch {
            psDatabase.contentTag().resetFavouriteVod(false, connectionModel.uid)
            //move data from db working thread to main thread
            launchOnMain {
                onDbOperation.invoke()
            }
        }
    }

    /**
     * Same certificate filtering as the paged query, but ordered by rating and capped at limit
     * rows.
     */
    fun searchAndSort(searchQuery: String, sortOption: PSSortOption, isExcludeHidden: Boolean, limit: Int, onDbOperation: (List<VodModel>?) -> Unit) {
        scope.launch {
            //Get current user profile
            val userProfile = getActivatedUserProfile()
            val selectedCertificates =
                userProfile?.selected_certificate?.split(",")?.let { parts ->
                    val mapped = ArrayList<String>(parts.size)
                    for (part in parts) {
                        StringListHelper.addSerializedToList(part, mapped)
                    }
                    mapped
                }?.filter { !it.equals("UNKNOWN", ignoreCase = true) } ?: emptyList()
            val selectedCertificate = userProfile?.selected_certificate ?: ""

            val result = psDatabase.contentTag().queryVodsSortedByRating(
                uid = connectionModel.uid,
                isKidMode = userProfile?.is_kids_profile ?: false,
                selectedCertificates = selectedCertificates,
                highestSequence = selectedCertificate,
                searchText = "%$searchQuery%",
                isExcludeHidden,
                sortOption = sortOption.name,
                limit = limit
            )

            //move data from db working thread to main thread
            launchOnMain {
                onDbOperation.invoke(result)
            }
        }
    }
}
