package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdknums.PSSortOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Runs VOD queries for the current connection and the active user profile,
// and hands the results back on the main thread.
class VodDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    val connectionModel: ConnectionInfoModel
) {
    /**
     * Each call reads the active profile again, so a profile switch applies from the next query
     * on.
     */
    fun getVodRecentlyAdded(
        genreName: String, isExcludeHidden: Boolean, limit: Int,
        onDbOperation: (List<VodModel>) -> Unit
    ) {
        scope.launch {
            // A null profile means no kids filter, an empty certificate list and an empty selected
            // certificate.
            val activeProfile = getActivatedUserProfile()
            // Certificates of the active profile, without the "UNKNOWN" entry
            val certificatePolicy =
                activeProfile?.selected_certificate?.split(",")
                    ?.let { parts ->
                        ArrayList<String>(parts.size).apply {
                            // Each comma-separated piece goes through StringListHelper, so one
                            // piece may add zero or several entries; the list capacity is only a
                            // starting size.
                            for (part in parts) StringListHelper.addSerializedToList(part, this)
                        }
                    }
                    ?.filter { !it.equals("UNKNOWN", true) } ?: emptyList()
            // The raw, unsplit string is passed as well as the parsed list; with no active profile
            // both end up empty.
            val certificateSelected = activeProfile?.selected_certificate ?: ""

            val vods = psDatabase.S().queryRecentVodsUnfiltered(
                connectionModel.uid,
                activeProfile?.is_kids_profile == true,
                certificatePolicy,
                certificateSelected,
                "%$genreName%",
                isExcludeHidden,
                limit
            )
            // The database work runs on the caller's scope; only the callback is moved to the main
            // thread.
            launchOnMain { onDbOperation(vods) }
        }
    }

    fun getVodSearchAndSort(
        searchQuery: String, categoryId: String, genreName: String, sortOption: PSSortOption,
        isExcludeHidden: Boolean, limit: Int,
        onDbOperation: (List<VodModel>) -> Unit
    ) {
        scope.launch {
            val activeProfile = getActivatedUserProfile()
            // Certificates of the active profile, without the "UNKNOWN" entry
            val certificatePolicy =
                activeProfile?.selected_certificate?.split(",")
                    ?.let { parts ->
                        ArrayList<String>(parts.size).apply {
                            for (part in parts) StringListHelper.addSerializedToList(part, this)
                        }
                    }
                    ?.filter { !it.equals("UNKNOWN", true) } ?: emptyList()
            val certificateSelected = activeProfile?.selected_certificate ?: ""

            val s = psDatabase.S()
            // The sort order is passed by enum constant name, so renaming a PSSortOption constant
            // changes what the query receives.
            val vods = s.queryVodsSortedByCategory(
                connectionModel.uid,
                activeProfile?.is_kids_profile == true,
                certificatePolicy,
                certificateSelected,
                "%$searchQuery%",
                categoryId,
                "%$genreName%",
                isExcludeHidden,
                sortOption.name,
                limit
            )
            launchOnMain { onDbOperation(vods) }
        }
    }

    fun getVodSearchAndSortByFavorite(
        searchQuery: String, genreName: String, sortOption: PSSortOption,
        isExcludeHidden: Boolean, onDbOperation: (List<VodModel>) -> Unit
    ) {
        scope.launch {
            val activeProfile = getActivatedUserProfile()
            // Certificates of the active profile, without the "UNKNOWN" entry
            val certificatePolicy =
                activeProfile?.selected_certificate?.split(",")
                    ?.let { parts ->
                        ArrayList<String>(parts.size).apply {
                            for (part in parts) StringListHelper.addSerializedToList(part, this)
                        }
                    }
                    ?.filter { !it.equals("UNKNOWN", true) } ?: emptyList()
            val certificateSelected = activeProfile?.selected_certificate ?: ""

            val s = psDatabase.S()
            // The argument order differs from the other two queries: the certificate list and the
            // kids flag come after the sort name, and no limit is applied.
            val vods = s.queryFavouriteVodsByName(
                connectionModel.uid,
                certificateSelected,
                "%$searchQuery%",
                "%$genreName%",
                sortOption.name,
                certificatePolicy,
                activeProfile?.is_kids_profile == true,
                isExcludeHidden
            )
            // The callback gets whatever the query returned, including an empty list.
            launchOnMain { onDbOperation(vods) }
        }
    }

}
