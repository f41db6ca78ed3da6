package app.database.dao

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesKeywordFts
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel

/**
 * The series DAO as its callers see it (SeriesDaoImpl implements it).
 */
interface SeriesDaoContract {
    suspend fun queryRecentContentSeries(connectionId: Long, certificationFilterEnabled: Boolean, allowedCountries: List<String>, certificationCountry: String, keywordPattern: String, visibleOnly: Boolean, limit: Int): List<SeriesModel>
    suspend fun countSeriesInCategory(connectionId: Long, certificationCountry: String, categoryId: String, namePattern: String, genrePattern: String, allowedCountries: List<String>, certificationFilterEnabled: Boolean, visibleOnly: Boolean): Long
    suspend fun querySeriesGroupedByCategory(connectionId: Long, certificationCountry: String, categoryNamePattern: String, sortOrder: String, allowedCountries: List<String>, certificationFilterEnabled: Boolean, visibleOnly: Boolean): List<SeriesModel>
    suspend fun querySeriesPage(limit: Int, offset: Int, connectionId: Long, certificationCountry: String, namePattern: String, categoryId: String, genrePattern: String, sortOrder: String, allowedCountries: List<String>, certificationFilterEnabled: Boolean, visibleOnly: Boolean): List<SeriesModel>
    suspend fun searchSeriesKeywordsPage(connectionId: Long, keywordPattern: String, limit: Int, offset: Int): List<SeriesKeywordFts>
    suspend fun searchSeriesKeywords(connectionId: Long, keywordPattern: String, limit: Int): List<SeriesKeywordFts>
    suspend fun countSeriesByGenre(connectionId: Long, certificationCountry: String, categoryId: String, namePattern: String, genrePattern: String, allowedCountries: List<String>, certificationFilterEnabled: Boolean, visibleOnly: Boolean): Long
    suspend fun countSeriesMatching(connectionId: Long, certificationCountry: String, genrePattern: String, namePattern: String, allowedCountries: List<String>, certificationFilterEnabled: Boolean, visibleOnly: Boolean): Long
    suspend fun querySeriesById(connectionId: Long, seriesId: String, certificationCountry: String, allowedCountries: List<String>, certificationFilterEnabled: Boolean, visibleOnly: Boolean): SeriesModel?
    suspend fun countFavouriteSeries(connectionId: Long, genrePattern: String, namePattern: String, visibleOnly: Boolean): Long
    suspend fun countSeriesByName(connectionId: Long, namePattern: String, visibleOnly: Boolean): Long
    suspend fun clearSeriesForConnection(connectionId: Long)
    suspend fun querySeriesSortedByNum(connectionId: Long, certificationFilterEnabled: Boolean, allowedCountries: List<String>, certificationCountry: String, namePattern: String, limit: Int, offset: Int, visibleOnly: Boolean, sortOrder: String): List<SeriesModel>
    suspend fun querySeriesSortedPage(connectionId: Long, certificationFilterEnabled: Boolean, allowedCountries: List<String>, certificationCountry: String, namePattern: String, categoryId: String, genrePattern: String, visibleOnly: Boolean, sortOrder: String, limit: Int): List<SeriesModel>
    suspend fun querySeriesOrdered(connectionId: Long, certificationFilterEnabled: Boolean, allowedCountries: List<String>, certificationCountry: String, categoryId: String, namePattern: String, genrePattern: String, visibleOnly: Boolean, sortOrder: String): List<SeriesModel>
    suspend fun querySafeSeries(connectionId: Long, certificationFilterEnabled: Boolean, allowedCountries: List<String>, certificationCountry: String, genrePattern: String, visibleOnly: Boolean, limit: Int): List<SeriesModel>
    suspend fun querySeriesLimited(connectionId: Long, certificationFilterEnabled: Boolean, allowedCountries: List<String>, certificationCountry: String, namePattern: String, visibleOnly: Boolean, sortOrder: String, limit: Int): List<SeriesModel>
    suspend fun querySafeSeriesSized(connectionId: Long, certificationFilterEnabled: Boolean, allowedCountries: List<String>, certificationCountry: String, visibleOnly: Boolean, limit: Int): List<SeriesModel>
    suspend fun replaceSeries(seriesList: List<SeriesModel>, connectionId: Long)
    suspend fun replaceSeriesInTransaction(seriesList: List<SeriesModel>)
    suspend fun replaceSeriesKeywords(seriesKeywords: List<SeriesKeywordFts>)
    suspend fun insertSeriesList(seriesList: List<SeriesModel>, connectionId: Long)
    suspend fun insertSeriesKeywordList(seriesKeywords: List<SeriesKeywordFts>)
    suspend fun querySeriesOrderedPage(limit: Int, offset: Int, connectionId: Long, certificationCountry: String, categoryId: String, namePattern: String, genrePattern: String, sortOrder: String, allowedCountries: List<String>, certificationFilterEnabled: Boolean, visibleOnly: Boolean): List<SeriesModel>
    suspend fun queryFavouriteSeriesSorted(connectionId: Long, certificationCountry: String, namePattern: String, genrePattern: String, sortOrder: String, allowedCountries: List<String>, certificationFilterEnabled: Boolean, visibleOnly: Boolean): List<SeriesModel>
    suspend fun queryFavouriteSeriesByName(connectionId: Long, certificationCountry: String, namePattern: String, sortOrder: String, allowedCountries: List<String>, certificationFilterEnabled: Boolean, visibleOnly: Boolean): List<SeriesModel>

    // The names the playlist download uses
    suspend fun deleteSeries(connectionId: Long)
    suspend fun deleteSeriesKeywords(connectionId: Long)
    suspend fun insertSeries(seriesList: List<SeriesModel>)
    suspend fun updateSeries(seriesList: List<SeriesModel>, connectionId: Long)
    suspend fun insertKeywords(seriesKeywords: List<SeriesKeywordFts>)
    suspend fun updateKeywords(seriesKeywords: List<SeriesKeywordFts>)
    suspend fun getSeriesCount(): Long
}
