package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.dorvobex.purplesdk.sdknums.PSSortOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Every query is scoped to connectionModel.uid, so one builder only sees series of the connection
 * it was created with.
 */
class SeriesDaoBuilder internal constructor(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel
) {
    /**
     * Searches and retrieves a limited list of series from the database.
     *
     * @param searchQuery The text to search for.
     * @param sortOption The order in which to sort the results.
     * @param isExcludeHidden Exclude Hidden from response.
     * @param limit The number of results to fetch.
     * @param onDbOperation Callback invoked with the retrieved series list.
     */
    fun searchAndSort(
        searchQuery: String, sortOption: PSSortOption, isExcludeHidden: Boolean,
        limit: Int,
        onDbOperation: (List<SeriesModel>) -> Unit
    ) {
        scope.launch {
            val userProfileModel = getActivatedUserProfile()
            // Certificates selected in the active profile, without the "UNKNOWN" entry
            val userProfileCertificateSelectedList = userProfileModel?.selected_certificate?.let { selected ->
                selected
                    .split(",")
                    .fold(mutableListOf<String>()) { acc, item ->
                        acc.add(item)
                        // The fold only copies the split parts into a mutable list; items are not
                        // trimmed, so " UNKNOWN" with a leading space survives the filter below.
                        acc
                    }
                    .filter { !it.equals("UNKNOWN", ignoreCase = true) }
            } ?: emptyList()
            // Both the parsed certificate list and the raw selected_certificate string go to the
            // query; with no active profile the list is empty, the string is "" and isKids is
            // false.
            val results = psDatabase.seriesDao().querySeriesLimited(
                uid = connectionModel.uid,
                isKids = userProfileModel?.is_kids_profile == true,
                userProfileCertificateSelectedList = userProfileCertificateSelectedList,
                userProfileCertificateSelectedString = userProfileModel?.selected_certificate ?: "",
                searchQuery = "%$searchQuery%",
                isExcludeHidden = isExcludeHidden,
                orderByField = sortOption.name,
                limit = limit
            )
            // The query runs on the caller's scope, but the callback is always delivered through
            // launchOnMain, so callers may touch UI from it.
            launchOnMain { onDbOperation(results) }
        }
    }

    /**
     * Searches and retrieves a list of series of [categoryId] from the database, filtered by [searchQuery] and [genre] and sorted by [sortOption].
     *
     * @param categoryId The ID of the series category to filter by.
     * @param searchQuery The text to search for.
     * @param genre The text to match against the genre.
     * @param sortOption The order in which to sort the results.
     * @param isExcludeHidden Exclude Hidden from response.
     * @param onDbOperation Callback invoked with the retrieved series list.
     */
    fun searchAndSortByCategory(
        categoryId: String,
        searchQuery: String, genre: String,
        sortOption: PSSortOption, isExcludeHidden: Boolean,
        onDbOperation: (List<SeriesModel>) -> Unit
    ) {
        scope.launch {
            val userProfileModel = getActivatedUserProfile()
            // Same certificate parsing as in searchAndSort; an empty selected_certificate splits
            // into a single "" item, which is not filtered out.
            val userProfileCertificateSelectedList = userProfileModel?.selected_certificate?.let { selected ->
                selected
                    .split(",")
                    .fold(mutableListOf<String>()) { acc, item ->
                        acc.add(item)
                        acc
                    }
                    .filter { !it.equals("UNKNOWN", ignoreCase = true) }
            } ?: emptyList()

            // No limit is applied here, unlike searchAndSort; every matching series of the
            // category is loaded.
            val results =
                psDatabase.seriesDao().querySeriesOrdered(
                    uid = connectionModel.uid,
                    isKids = userProfileModel?.is_kids_profile == true,
                    userProfileCertificateSet = userProfileCertificateSelectedList,
                    userProfileCertificateString = userProfileModel?.selected_certificate ?: "",
                    categoryId = categoryId,
                    searchQuery = "%$searchQuery%",
                    genre = "%$genre%",
                    isExcludeHidden = isExcludeHidden,
                    orderByField = sortOption.name
                )
            launchOnMain { onDbOperation(results) }
        }
    }

    /**
     * Counts the series of [categoryId] in the database, filtered by [searchQuery] and [genre].
     *
     * @param categoryId The ID of the series category to filter by.
     * @param searchQuery The text to search for.
     * @param genre The text to match against the genre.
     * @param isExcludeHidden Exclude Hidden from response.
     * @param onDbOperation Callback invoked with the count of series.
     */
    fun searchAndSortByCategoryCount(
        categoryId: String, searchQuery: String, genre: String,
        isExcludeHidden: Boolean,
        onDbOperation: (Long) -> Unit
    ) {
        scope.launch {
            val userProfileModel = getActivatedUserProfile()
            val userProfileCertificateSelectedList = userProfileModel?.selected_certificate?.let { selected ->
                selected
                    .split(",")
                    .fold(mutableListOf<String>()) { acc, item ->
                        acc.add(item)
                        acc
                    }
                    .filter { !it.equals("UNKNOWN", ignoreCase = true) }
            } ?: emptyList()
            // Takes the same filters as searchAndSortByCategory without ordering, so it counts the
            // rows that call returns when given the same arguments.
            val results =
                psDatabase.seriesDao().countSeriesInCategory(
                    uid = connectionModel.uid,
                    userProfileCertificateString = userProfileModel?.selected_certificate ?: "",
                    categoryId = categoryId,
                    searchQuery = "%$searchQuery%",
                    genre = "%$genre%",
                    userProfileCertificateSet = userProfileCertificateSelectedList,
                    isKids = userProfileModel?.is_kids_profile == true,
                    isExcludeHidden = isExcludeHidden
                )
            launchOnMain { onDbOperation(results) }
        }
    }

}
