package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdknums.PSSortOption
import app.database.dao.SeriesDaoImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs series queries on scope, scoped to the connection's uid, and always hands results to the
 * callback via launchOnMain.
 */
class SeriesDaoBuilder(private val scope: CoroutineScope, private val psDatabase: PSDatabase, private val connectionModel: ConnectionInfoModel) {

    /**
     * The query is wrapped in "%" so the name matches as a substring, e.g. "ice" matches "Nice
     * Show".
     */
    fun searchAndSortCount(searchQuery: String, isExcludeHidden: Boolean, onDbOperation: (Long) -> Unit) {
        scope.launch {
            // The cast requires getSeriesDao to return a SeriesDaoImpl; any other type makes this
            // coroutine throw ClassCastException and the callback never runs.
            val s = (psDatabase.getSeriesDao() as SeriesDaoImpl).countSeriesByName(
                uid = connectionModel.uid, name = "%${searchQuery}%", isExcludeHidden
            )
            // The count goes back on the main thread so the callback may touch UI.
            launchOnMain { onDbOperation(s) }
        }
    }

    /**
     * pageSize and pageIndex are passed through unchecked; sortOption travels by its enum name.
     */
    fun searchAndSortPage(pageSize: Int, pageIndex: Int, searchQuery: String, sortOption: PSSortOption, isExcludeHidden: Boolean, onDbOperation: (List<SeriesModel>) -> Unit) {
        scope.launch {
            // With no active profile, the query gets an empty certificate list and is treated as a
            // non-kids profile.
            val activateUserProfile = getActivatedUserProfile();
            // comma-separated certificates of the profile, without "UNKNOWN" entries
            val certificateList = activateUserProfile?.selected_certificate?.let { cert ->
                cert.split(",").map { it.trim() }.filter { !it.equals("UNKNOWN", true) }
            } ?: emptyList()

            // The raw value is sent alongside the cleaned list, so it still holds untrimmed and
            // "UNKNOWN" entries.
            val certificateString = activateUserProfile?.selected_certificate ?: ""

            val items = (psDatabase.getSeriesDao() as SeriesDaoImpl).querySeriesSortedByNum(
                uid = connectionModel.uid,
                isKidsProfile = activateUserProfile?.is_kids_profile ?: false,
                certificateList = certificateList,
                certificateString = certificateString,
                name = "%${searchQuery}%",
                pageSize = pageSize,
                pageIndex = pageIndex,
                isExcludeHidden = isExcludeHidden,
                sortOption = sortOption.name
            )

            launchOnMain { onDbOperation(items) }
        }
    }

    fun searchAndSortWithKeyword(searchQuery: String, sortOption: PSSortOption, isExcludeHidden: Boolean, limit: Int, keyword: String?, onDbOperation: (List<SeriesModel>) -> Unit) {
        scope.launch {
            val activateUserProfile = getActivatedUserProfile();
            // comma-separated certificates of the profile, without "UNKNOWN" entries
            val certificateList = activateUserProfile?.selected_certificate?.let { cert ->
                cert.split(",").map { it.trim() }.filter { !it.equals("UNKNOWN", true) }
            } ?: emptyList()

            // Same profile handling as searchAndSortPage, so both paths filter series alike.
            val certificateString = activateUserProfile?.selected_certificate ?: ""

            // search by keyword first; without a keyword or a result, fall back to the sorted search query
            val result = keyword?.let { keyword ->
                (psDatabase.getSeriesDao() as SeriesDaoImpl).queryRecentContentSeries(
                    uid = connectionModel.uid,
                    isKidsProfile = activateUserProfile?.is_kids_profile ?: false,
                    certificateList = certificateList,
                    certificateString = certificateString,
                    name = "%${keyword}%",
                    isExcludeHidden = isExcludeHidden,
                    limit = limit
                )
            } ?: ((psDatabase.getSeriesDao() as SeriesDaoImpl).querySeriesLimited(
                uid = connectionModel.uid,
                isKidsProfile = activateUserProfile?.is_kids_profile ?: false,
                certificateList = certificateList,
                certificateString = certificateString,
                name = "%${searchQuery}%",
                isExcludeHidden = isExcludeHidden,
                sortOption = sortOption.name,
                limit
            ))

            launchOnMain { onDbOperation(result) }
        }
    }

}
