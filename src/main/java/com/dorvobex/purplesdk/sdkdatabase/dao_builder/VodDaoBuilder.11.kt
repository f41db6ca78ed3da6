package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdknums.PSSortOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * Search and sort queries for video-on-demand entries by category; each one
 * runs in the background and hands its result to a callback on the main thread.
 */
class VodDaoBuilder internal constructor(private val scope: CoroutineScope,
                                         internal val psDatabase: PSDatabase,
                                         internal val connectionModel: ConnectionInfoModel){

    fun searchAndSortByCategory(
        categoryId: String,
        searchQuery: String = "",
        genre: String = "",
        sortOption: PSSortOption = PSSortOption.DEFAULT,
        isExcludeHidden: Boolean = false,
        onDbOperation: (List<VodModel>) -> Unit
    ) {
        scope.launch {
            val currentUserProfile = getActivatedUserProfile()
            // The profile's comma-separated certificate string is split, each part passed through
            // StringListHelper into a list, and "UNKNOWN" entries (any case) dropped; with no
            // active profile or no certificate the list is empty.
            val selectedCertificate = currentUserProfile?.selected_certificate?.split(",")?.let { parts -> ArrayList<String>(parts.size).also { mapped -> parts.forEach { StringListHelper.addSerializedToList(it, mapped) } } }?.filter { !it.equals("UNKNOWN", ignoreCase = true) } ?: emptyList()
            // The raw certificate string is passed as well, with "" when absent, so the query
            // receives both the filtered list and the unsplit value.
            val selectedCertificate1 = currentUserProfile?.selected_certificate ?:""
            // Search text and genre are wrapped in % for substring LIKE matching, so an empty
            // string matches every row; the sort is passed by enum name, so renaming a
            // PSSortOption constant changes what the query receives.
            val result = psDatabase.vodDao().queryVodsSortedByGenre(connectionModel.uid, (currentUserProfile?.is_kids_profile ?: false), selectedCertificate,selectedCertificate1, categoryId, "%$searchQuery%", "%$genre%", isExcludeHidden, sortOption.name)
            // The query runs on the launched coroutine, and only the callback is moved to the main
            // thread.
            launchOnMain {
                onDbOperation.invoke(result)
            }
        }
    }

    fun searchAndSortByCategoryCount(
        categoryId: String,
        searchQuery: String,
        genre: String,
        isExcludeHidden: Boolean,
        onDbOperation: (Long) -> Unit
    ) {
        scope.launch {
            val currentUserProfile = getActivatedUserProfile()
            val selectedCertificate = currentUserProfile?.selected_certificate?.split(",")?.let { parts -> ArrayList<String>(parts.size).also { mapped -> parts.forEach { StringListHelper.addSerializedToList(it, mapped) } } }?.filter { !it.equals("UNKNOWN", ignoreCase = true) } ?: emptyList()
            val selectedCertificate1 = currentUserProfile?.selected_certificate ?:""

            // Same filters as searchAndSortByCategory but without a sort, so the count can size
            // paging over that list; the argument order differs from the list query.
            val count = psDatabase.vodDao().countVodsByGenre(connectionModel.uid, selectedCertificate1, categoryId,
                "%$searchQuery%", "%$genre%",selectedCertificate,currentUserProfile?.is_kids_profile ?: false,isExcludeHidden)

            launchOnMain {
                onDbOperation.invoke(count)
            }
        }
    }

    fun searchAndSortByCategoryPage(
        categoryId: String,
        pageSize: Int,
        pageIndex: Int,
        searchQuery: String = "",
        genre: String = "",
        sortOption: PSSortOption = PSSortOption.DEFAULT,
        isExcludeHidden: Boolean = false,
        onDbOperation: (List<VodModel>) -> Unit
    ) {
        scope.launch {
            val currentUserProfile = getActivatedUserProfile()
            val selectedCertificate = currentUserProfile?.selected_certificate?.split(",")?.let { parts -> ArrayList<String>(parts.size).also { mapped -> parts.forEach { StringListHelper.addSerializedToList(it, mapped) } } }?.filter { !it.equals("UNKNOWN", ignoreCase = true) } ?: emptyList()
            val selectedCertificate1 = currentUserProfile?.selected_certificate ?:""

            // Page size and index go straight to the DAO without range checks.
            val result = psDatabase.vodDao().queryVodsPagedByGenreName(pageSize,pageIndex,
                connectionModel.uid, selectedCertificate1, categoryId,
                "%$searchQuery%", "%$genre%", sortOption.name,selectedCertificate,(currentUserProfile?.is_kids_profile ?: false),isExcludeHidden)

            launchOnMain {
                onDbOperation.invoke(result)
            }
        }
    }

}
