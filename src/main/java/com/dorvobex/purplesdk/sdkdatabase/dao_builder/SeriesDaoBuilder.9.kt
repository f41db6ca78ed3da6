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
 * Each query is filtered by connectionModel.uid and the activated user profile's certificates and
 * kids flag, and delivers its list through a callback.
 */
internal class SeriesDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel
) {
    fun searchAndSortByCategoryPage(
        categoryId: String,
        pageSize: Int,
        pageIndex: Int,
        searchQuery: String,
        genre: String,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean,
        onDbOperation: (List<SeriesModel>) -> Unit
    ) {
        scope.launch {
            val userProfile = getActivatedUserProfile()
            // selected_certificate is a comma-separated list; entries are trimmed and any
            // "UNKNOWN" entry (any case) is dropped. A missing profile or certificate gives an
            // empty list, e.g. " PG, UNKNOWN ,R" becomes [PG, R].
            val ratings = userProfile?.selected_certificate?.split(",")
                ?.map { it.trim() }
                ?.filter { !it.equals("UNKNOWN", ignoreCase = true) }
                ?: listOf()

            // The cast assumes seriesDao() returns a SeriesDaoImpl; any other implementation
            // throws ClassCastException inside the coroutine and the callback never runs.
            val series = (psDatabase.seriesDao() as SeriesDaoImpl).querySeriesOrderedPage(
                pageSize = pageSize,
                pageIndex = pageIndex,
                profileId = connectionModel.uid,
                rating = userProfile?.selected_certificate ?: "",
                categoryName = categoryId,
                searchKeyword = "%$searchQuery%",
                genreCsv = "%$genre%",
                order = sortOption.name,
                ratings = ratings,
                isKidsProfile = userProfile?.is_kids_profile ?: false,
                excludeHidden = isExcludeHidden
            )
            // The query runs in scope's coroutine, but the callback is handed to launchOnMain so
            // callers receive results there.
            launchOnMain {
                onDbOperation(series)
            }
        }
    }

    fun searchAndSortByFavorite(
        searchQuery: String,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean,
        onDbOperation: (List<SeriesModel>) -> Unit
    ) {
        scope.launch {
            val userProfile = getActivatedUserProfile()
            val ratings = userProfile?.selected_certificate?.split(",")
                ?.map { it.trim() }
                ?.filter { !it.equals("UNKNOWN", ignoreCase = true) }
                ?: listOf()

            val series = (psDatabase.seriesDao() as SeriesDaoImpl).queryFavouriteSeriesByName(
                profileId = connectionModel.uid,
                rating = userProfile?.selected_certificate ?: "",
                searchKeyword = "%$searchQuery%",
                order = sortOption.name,
                ratings = ratings,
                isKidsProfile = userProfile?.is_kids_profile ?: false,
                excludeHidden = isExcludeHidden
            )
            launchOnMain {
                onDbOperation(series)
            }

        }
    }

    fun searchAndSortCategory(
        searchQuery: String,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean,
        onDbOperation: (List<SeriesModel>) -> Unit
    ) {
        scope.launch {
            val userProfile = getActivatedUserProfile()
            val ratings = userProfile?.selected_certificate?.split(",")
                ?.map { it.trim() }
                ?.filter { !it.equals("UNKNOWN", ignoreCase = true) }
                ?: listOf()
            val series = (psDatabase.seriesDao() as SeriesDaoImpl).querySeriesGroupedByCategory(
                profileId = connectionModel.uid,
                rating = userProfile?.selected_certificate ?: "",
                searchKeyword = "%$searchQuery%",
                order = sortOption.name,
                ratings = ratings,
                isKidsProfile = userProfile?.is_kids_profile ?: false,
                excludeHidden = isExcludeHidden
            )
            launchOnMain {
                onDbOperation(series)
            }

        }
    }

}
