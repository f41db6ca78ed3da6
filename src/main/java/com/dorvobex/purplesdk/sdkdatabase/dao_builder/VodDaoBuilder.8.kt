package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdknums.PSSortOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class VodDaoBuilder(
    private val scope: CoroutineScope,
    val psDatabase: PSDatabase,
    val connectionModel: ConnectionInfoModel
) {

    fun searchAndSortByCategory(
        categoryId: String,
        searchQuery: String,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean,
        onDbOperation: (List<VodModel>) -> Unit
    ) {
        scope.launch {
            val model = getActivatedUserProfile()
            // Selected certificates of the profile, without "UNKNOWN" entries
            val allChannels = model?.selected_certificate
                ?.split(",")
                ?.let { parts ->
                    val mapped = ArrayList<String>(parts.size)
                    // Each comma-separated part goes through StringListHelper.addSerializedToList
                    // into one flat list, and the "UNKNOWN" filter is applied afterwards to that
                    // combined list.
                    parts.forEach { StringListHelper.addSerializedToList(it, mapped) }
                    mapped
                }
                ?.filter { !it.equals("UNKNOWN", ignoreCase = true) }
                ?: emptyList()
            // The raw comma-joined string is passed along with the parsed list, and an empty
            // string stands in when there is no activated profile.
            val certListString = model?.selected_certificate ?: ""
            val result = psDatabase.contentTagDao().queryVodsByCategorySorted(
                uid = connectionModel.uid,
                selectedCertificate = certListString,
                categoryName = categoryId,
                searchText = "%${searchQuery}%",
                sorting = sortOption.name,
                selectedCertificateList = allChannels,
                isOnlyKidsMode = model?.is_kids_profile == true,
                isExcludeHidden = isExcludeHidden
            )
            // The query runs in the coroutine launched on scope, and the callback is handed back
            // through launchOnMain.
            launchOnMain { onDbOperation(result) }
        }
    }

    /**
     * Counts with the same filters as searchAndSortByCategory but without sorting, so totals line
     * up with the listed results.
     */
    fun searchAndSortByCategoryCount(
        categoryId: String,
        searchQuery: String,
        isExcludeHidden: Boolean,
        onDbOperation: (Long) -> Unit
    ) {
        scope.launch {
            val model = getActivatedUserProfile()
            // Selected certificates of the profile, without "UNKNOWN" entries
            val allChannels = model?.selected_certificate
                ?.split(",")
                ?.let { parts ->
                    val mapped = ArrayList<String>(parts.size)
                    parts.forEach { StringListHelper.addSerializedToList(it, mapped) }
                    mapped
                }
                ?.filter { !it.equals("UNKNOWN", ignoreCase = true) }
                ?: emptyList()
            val certListString = model?.selected_certificate ?: ""
            val result = psDatabase.contentTagDao().countVodsByCategory(
                uid = connectionModel.uid,
                selectedCertificate = certListString,
                categoryName = categoryId,
                searchText = "%${searchQuery}%",
                selectedCertificateList = allChannels,
                isOnlyKidsMode = model?.is_kids_profile == true,
                isExcludeHidden = isExcludeHidden
            )
            launchOnMain { onDbOperation(result) }

        }
    }

    /**
     * A paged variant of searchAndSortByCategory that returns at most pageSize rows per call.
     */
    fun searchAndSortByCategoryPage(
        categoryId: String,
        pageSize: Int,
        pageIndex: Int,
        searchQuery: String,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean,
        onDbOperation: (List<VodModel>) -> Unit
    ) {
        scope.launch {
            val model = getActivatedUserProfile()
            // Selected certificates of the profile, without "UNKNOWN" entries
            val allChannels = model?.selected_certificate
                ?.split(",")
                ?.let { parts ->
                    val mapped = ArrayList<String>(parts.size)
                    parts.forEach { StringListHelper.addSerializedToList(it, mapped) }
                    mapped
                }
                ?.filter { !it.equals("UNKNOWN", ignoreCase = true) }
                ?: emptyList()
            val certListString = model?.selected_certificate ?: ""
            // offset receives pageIndex unchanged, so the value given as pageIndex is used
            // directly as the query offset.
            val result = psDatabase.contentTagDao().queryVodsPagedByCategoryName(
                uid = connectionModel.uid,
                rawSelectedCertificate = certListString,
                limit = pageSize,
                offset = pageIndex,
                searchText = "%${searchQuery}%",
                onlyKidsMode = model?.is_kids_profile == true,
                selectedCertificateList = allChannels,
                categoryName = categoryId,
                isExcludeHidden = isExcludeHidden,
                sorting = sortOption.name
            )
            launchOnMain { onDbOperation(result) }

        }
    }
}
