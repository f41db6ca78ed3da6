package app.database.dao

import androidx.room.RoomDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel

/**
 * The series DAO under the parameter names SeriesDaoBuilder uses where it casts to SeriesDaoImpl
 * (SeriesDaoContract extends it; SeriesDaoImpl implements both).
 */
interface SeriesDaoCalls {
    /**
     * A property, so SeriesDaoBuilder can reach the database through this interface.
     */
    val __db: RoomDatabase
    suspend fun clearSeriesForConnection(connectionId: Long)
    suspend fun countSeriesMatching(connectionInfoId: Long, selectedCertificates: String, genreId: String, searchKey: String, separatedEntryElements: List<String>, isKidsProfileActive: Boolean, includeHiddenCategories: Boolean): Long
    suspend fun querySeriesOrderedPage(pageSize: Int, pageIndex: Int, profileId: Long, rating: String, categoryName: String, searchKeyword: String, genreCsv: String, order: String, ratings: List<String>, isKidsProfile: Boolean, excludeHidden: Boolean): List<SeriesModel>
    suspend fun queryFavouriteSeriesByName(profileId: Long, rating: String, searchKeyword: String, order: String, ratings: List<String>, isKidsProfile: Boolean, excludeHidden: Boolean): List<SeriesModel>
    suspend fun querySeriesGroupedByCategory(profileId: Long, rating: String, searchKeyword: String, order: String, ratings: List<String>, isKidsProfile: Boolean, excludeHidden: Boolean): List<SeriesModel>
    suspend fun countSeriesByName(uid: Long, name: String, isExcludeHidden: Boolean): Long
    suspend fun querySeriesSortedByNum(uid: Long, isKidsProfile: Boolean, certificateList: List<String>, certificateString: String, name: String, pageSize: Int, pageIndex: Int, isExcludeHidden: Boolean, sortOption: String): List<SeriesModel>
    suspend fun queryRecentContentSeries(uid: Long, isKidsProfile: Boolean, certificateList: List<String>, certificateString: String, name: String, isExcludeHidden: Boolean, limit: Int): List<SeriesModel>
    /**
     * SeriesDaoContract overrides this with other parameter names. Named arguments resolve against
     * the receiver's static type, so calls made through SeriesDaoCalls use these names.
     */
    suspend fun querySeriesLimited(uid: Long, isKidsProfile: Boolean, certificateList: List<String>, certificateString: String, name: String, isExcludeHidden: Boolean, sortOption: String, limit: Int): List<SeriesModel>
}
