package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdknums.PSSortOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class VodDaoBuilder(
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel,
    private val scope: CoroutineScope
) {

    /**
     * 返回收藏夹里面的数据
     * 就是显示这里-> vodDao().queryFavouriteVodsSorted(
     * @param onDbOperation 排序后的结果
     */
    fun searchAndSortByFavorite(
        searchQuery: String,
        sortOption: PSSortOption, isExcludeHidden: Boolean, onDbOperation: (List<VodModel>) -> Unit
    ) {


        scope.launch {
            val activatedProfile = getActivatedUserProfile()

            // Splitting "A, UNKNOWN,B" on commas and trimming gives [A, UNKNOWN, B]; the filter
            // below then leaves [A, B]. A null profile or certificate makes both values null, and
            // the query falls back to an empty list.
            val accessibleList =
                activatedProfile?.selected_certificate?.split(",")?.map { it.trim() }
            // 过滤掉 UNKNOWN 证书
            val realcertSelected = accessibleList?.filter { !it.equals("UNKNOWN", ignoreCase = true) }
            // The unfiltered comma-separated string is passed here, so "UNKNOWN" entries stay in
            // it; only the list argument has them removed.
            val realcertSelectedString = activatedProfile?.selected_certificate
            // The search text is wrapped in % on both sides for a SQL LIKE match, so an empty
            // query matches every title. The sort option is passed by its enum name.
            val result = psDatabase.vodDao().queryFavouriteVodsSorted(
                uid = connectionModel.uid,
                selectedCertificate = realcertSelectedString ?: "",
                key = "%$searchQuery%",
                sortOption = sortOption.name,
                accessibleCertificate = realcertSelected ?: emptyList(),
                isKidsProfile = activatedProfile?.is_kids_profile ?: false,
                isExcludeHidden = isExcludeHidden
            )
            // The query runs in the given scope, and the callback is moved to the main thread so
            // callers can touch UI state from it.
            launchOnMain {
                onDbOperation(result)
            }
        }
    }

    /**
     * 返回category里面的数据
     * 就是显示这里-> vodDao().queryVodGroupsByCategory(
     * @param onDbOperation 排序后的结果
     */
    fun searchAndSortCategory(
        searchQuery: String,
        sortOption: PSSortOption, isExcludeHidden: Boolean, onDbOperation: (List<VodModel>) -> Unit
    ) {


        scope.launch {
            val activatedProfile = getActivatedUserProfile()

            val accessibleList =
                activatedProfile?.selected_certificate?.split(",")?.map { it.trim() }
            // 过滤掉 UNKNOWN 证书
            val realcertSelected = accessibleList?.filter { !it.equals("UNKNOWN", ignoreCase = true) }
            // The selected certificate string is passed as the category ID, not a real category
            // value.
            val realcertSelectedString = activatedProfile?.selected_certificate

            val result = psDatabase.vodDao().queryVodGroupsByCategory(
                uid = connectionModel.uid,
                categoryID = realcertSelectedString ?: "",
                key = "%$searchQuery%",
                sortOption = sortOption.name,
                accessibleCertificate = realcertSelected ?: emptyList(),
                isKidsProfile = activatedProfile?.is_kids_profile ?: false,
                isExcludeHidden = isExcludeHidden

            )
            launchOnMain {
                onDbOperation(result)
            }
        }
    }

    /**
     * Builds the same profile filters as the list searches, then reports the number of matches.
     */
    fun searchAndSortCount(
        searchQuery: String,
        isExcludeHidden: Boolean,
        onDbOperation: (Long) -> Unit
    ) {


        scope.launch {
            val activatedProfile = getActivatedUserProfile()

            val accessibleList =
                activatedProfile?.selected_certificate?.split(",")?.map { it.trim() }
            // 过滤掉 UNKNOWN 证书
            val realcertSelected = accessibleList?.filter { !it.equals("UNKNOWN", ignoreCase = true) }
            val realcertSelectedString = activatedProfile?.selected_certificate

            // This returns only a count and takes no sort option, but it uses the same
            // certificate, kids-profile and hidden filters as the two list queries.
            val result = psDatabase.vodDao().countVodsByNameUnknownCert(
                uid = connectionModel.uid,
                selectedCertificate = realcertSelectedString ?: "",
                key = "%$searchQuery%",
                accessibleCertificate = realcertSelected ?: emptyList(),
                isKidsProfile = activatedProfile?.is_kids_profile ?: false,
                isExcludeHidden = isExcludeHidden

            )
            launchOnMain {
                onDbOperation(result)
            }
        }
    }

}
