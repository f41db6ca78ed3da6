/*
 * Runs a VOD search for the active user profile and hands the result list to onDbOperation through
 * launchOnMain. A non-null keyword is tried first with the recent-by-keyword query. Otherwise the
 * rating-sorted query runs with searchQuery, sortOption and the same profile filters.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdknums.PSSortOption

class VodDaoBuilderSearchAndSortWithKeyword1(private val keyword: String?, private val builder: VodDaoBuilder, private val isExcludeHidden: Boolean, private val limit: Int, private val searchQuery: String, private val sortOption: PSSortOption, private val onDbOperation: (List<VodModel>) -> Unit) {
    suspend fun invokeSuspend() {
        if (keyword != null) {
            val profile = builder.getActivatedUserProfile()
            // Each comma-separated part of selected_certificate goes through StringListHelper into
            // mapped, then entries equal to UNKNOWN in any letter case are dropped; with no
            // profile or no certificate, the list is empty.
            val certificates = profile?.selected_certificate?.split(",")?.let { parts ->
                val mapped = ArrayList<String>(parts.size)
                for (part in parts) StringListHelper.addSerializedToList(part, mapped)
                mapped.filter { !it.equals("UNKNOWN", ignoreCase = true) }
            } ?: emptyList()
            val selectedCertificate = profile?.selected_certificate ?: ""

            val searchList = builder.psDatabase.vodDao()
                    .queryRecentVodsByKeyword(builder.connectionModel.uid, profile?.is_kids_profile == true, certificates, selectedCertificate, "%$keyword%", isExcludeHidden, limit)

            // Returning here means the callback runs only once. A null result falls through and
            // redoes the profile lookup for the sorted query.
            if (searchList != null) {
                launchOnMain { onDbOperation(searchList) }
                return
            }
        }

        // No keyword or no keyword result: fall back to the sorted search
        val profile = builder.getActivatedUserProfile()
        val certificates = profile?.selected_certificate?.split(",")?.let { parts ->
            val mapped = ArrayList<String>(parts.size)
            for (part in parts) StringListHelper.addSerializedToList(part, mapped)
            mapped.filter { !it.equals("UNKNOWN", ignoreCase = true) }
        } ?: emptyList()
        val selectedCertificate = profile?.selected_certificate ?: ""

        val searchList = builder.psDatabase.vodDao()
                .queryVodsSortedByRating(builder.connectionModel.uid, profile?.is_kids_profile == true, certificates, selectedCertificate, "%$searchQuery%", isExcludeHidden, sortOption.name, limit)

        launchOnMain { onDbOperation(searchList) }
    }
}
