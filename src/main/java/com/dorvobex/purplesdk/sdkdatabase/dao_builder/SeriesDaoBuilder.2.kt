package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesKeywordFts
import dao.SeriesDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Each call runs its DAO query in scope and hands the result to the callback through launchOnMain;
 * all queries are limited to connectionModel.uid.
 */
class SeriesDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel,
) {
    /**
     * The callback receives no result if scope is cancelled before the query finishes.
     */
    fun getFavoriteCount(isExcludeHidden: Boolean, onDbOperation: (Long) -> Unit) {
        scope.launch {
            val dao: SeriesDao = psDatabase.seriesDao()
            val count = dao.countFavourites(connectionModel.uid, isExcludeHidden)
            launchOnMain {
                onDbOperation(count)
            }
        }
    }


    /**
     * An empty genreName or searchQuery becomes "%%", which places no limit on that filter.
     */
    fun getFavoriteSeriesCount(
        searchQuery: String,
        genreName: String,
        isExcludeHidden: Boolean,
        onDbOperation: (Long) -> Unit,
    ) {
        scope.launch {
            val dao: SeriesDao = psDatabase.seriesDao()
            // Both filters are matched as substrings via LIKE patterns
            val count = dao.countFavouriteSeries(
                connectionModel.uid,
                "%${genreName}%",
                "%${searchQuery}%",
                isExcludeHidden
            )
            launchOnMain { onDbOperation(count) }
        }
    }

    fun getKeyword(searchQuery: String, limit: Int, onDbOperation: (List<SeriesKeywordFts>) -> Unit) {
        scope.launch{
            val seriesDao: SeriesDao = psDatabase.seriesDao()
            // The query is wrapped in % on both sides, so an empty searchQuery matches every
            // keyword of this connection, up to limit.
            val keywords =
                seriesDao.searchSeriesKeywords(connectionModel.uid, "%$searchQuery%", limit)
            launchOnMain {
                onDbOperation(keywords)

            }

        }
    }

    /**
     * page is zero-based: the offset is page * itemPerPage, so page 0 starts at row 0 and page 2
     * with 20 per page starts at row 40.
     */
    fun getKeywordPaged(
        page: Int,
        itemPerPage: Int,
        searchQuery: String,
        onDbOperation: (List<SeriesKeywordFts>) -> Unit,
    ) {
        scope.launch {
            val seriesDao: SeriesDao = psDatabase.seriesDao()
            // Last argument is the row offset of the requested page
            val keywords = seriesDao.searchSeriesKeywordsPage(
                connectionModel.uid,
                "%$searchQuery%",
                itemPerPage,
                page * itemPerPage
            )
            launchOnMain {
                onDbOperation(keywords)
            }
        }
    }

    fun getRandomKeyword(limit: Int, onDbOperation: (List<SeriesKeywordFts>) -> Unit) {
        scope.launch {
            val seriesDao: SeriesDao = psDatabase.seriesDao()
            val keywords = seriesDao.getRandomSeriesKeywords(connectionModel.uid, limit)
            launchOnMain {
                onDbOperation(keywords)
            }
        }
    }

}
