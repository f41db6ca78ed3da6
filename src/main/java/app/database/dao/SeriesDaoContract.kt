package app.database.dao

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesKeywordFts
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel

/**
 * The series DAO as its callers see it (SeriesDaoImpl implements it).
 */
interface SeriesDaoContract : SeriesDaoCalls, RowDao<SeriesModel> {
    suspend fun countSeriesInCategory(uid: Long, userProfileCertificateString: String, categoryId: String, searchQuery: String, genre: String, userProfileCertificateSet: List<String>, isKids: Boolean, isExcludeHidden: Boolean): Long
    suspend fun querySeriesPage(pageSize: Int, pageIndex: Int, connection_info_uid: Long, userProfileUID: String, searchQuery: String, categoryUId: String, contentGenre: String, sortingOption: String, certificateList: List<String>?, is_kid_profile: Boolean, is_hide: Boolean): List<SeriesModel>
    suspend fun searchSeriesKeywordsPage(connectionId: Long, keywordPattern: String, limit: Int, offset: Int): List<SeriesKeywordFts>
    suspend fun searchSeriesKeywords(connectionId: Long, keywordPattern: String, limit: Int): List<SeriesKeywordFts>
    suspend fun countSeriesByGenre(connectionId: Long, selectedCertificate: String, categoryId: String, query: String, genre: String, certificateList: List<String>, isKidsProfile: Boolean, isExcludeHidden: Boolean): Long
    suspend fun querySeriesById(connectionId: Long, seriesId: String, selectedCertificate: String, certificateList: List<String>, isKidsProfile: Boolean, isExcludeHidden: Boolean): SeriesModel?
    suspend fun countFavouriteSeries(connectionId: Long, genrePattern: String, namePattern: String, visibleOnly: Boolean): Long
    suspend fun querySeriesSortedPage(connectionId: Long, certificationFilterEnabled: Boolean, allowedCountries: List<String>, certificationCountry: String, namePattern: String, categoryId: String, genrePattern: String, visibleOnly: Boolean, sortOrder: String, limit: Int): List<SeriesModel>
    suspend fun querySeriesOrdered(uid: Long, isKids: Boolean, userProfileCertificateSet: List<String>, userProfileCertificateString: String, categoryId: String, searchQuery: String, genre: String, isExcludeHidden: Boolean, orderByField: String): List<SeriesModel>
    suspend fun querySafeSeries(connectionId: Long, certificationFilterEnabled: Boolean, allowedCountries: List<String>, certificationCountry: String, genrePattern: String, visibleOnly: Boolean, limit: Int): List<SeriesModel>
    /**
     * The parameter names differ from SeriesDaoCalls.querySeriesLimited, and a named-argument call
     * compiles against whichever interface the receiver is typed as.
     */
    override suspend fun querySeriesLimited(uid: Long, isKids: Boolean, userProfileCertificateSelectedList: List<String>, userProfileCertificateSelectedString: String, searchQuery: String, isExcludeHidden: Boolean, orderByField: String, limit: Int): List<SeriesModel>
    suspend fun querySafeSeriesSized(connectionId: Long, certificationFilterEnabled: Boolean, allowedCountries: List<String>, certificationCountry: String, visibleOnly: Boolean, limit: Int): List<SeriesModel>
    suspend fun replaceSeries(seriesList: List<SeriesModel>, connectionId: Long)
    suspend fun replaceSeriesInTransaction(seriesList: List<SeriesModel>)
    suspend fun replaceSeriesKeywords(seriesKeywords: List<SeriesKeywordFts>)
    suspend fun insertSeriesList(seriesList: List<SeriesModel>, connectionId: Long)
    suspend fun insertSeriesKeywordList(seriesKeywords: List<SeriesKeywordFts>)
    suspend fun queryFavouriteSeriesSorted(connection_info_uid: Long, userProfileUID: String, searchQuery: String, contentGenre: String, sortingOption: String, certificateList: List<String>?, is_kid_profile: Boolean, is_hide: Boolean): List<SeriesModel>

    // The names the playlist download uses
    suspend fun deleteSeries(connectionId: Long)
    suspend fun deleteSeriesKeywords(connectionId: Long)
    suspend fun insertSeries(seriesList: List<SeriesModel>)
    suspend fun updateSeries(seriesList: List<SeriesModel>, connectionId: Long)
    suspend fun insertKeywords(seriesKeywords: List<SeriesKeywordFts>)
    suspend fun updateKeywords(seriesKeywords: List<SeriesKeywordFts>)
    /** PSDbRequest.isDataAvailable: the stored series of every playlist. */
    suspend fun getSeriesCount() = (longValue("SELECT COUNT(*) FROM SeriesModel") ?: 0L).toInt()

    // The forms the SDK's SeriesDaoBuilder calls (on the queries above, or on new SQL through rows/longValue/write)
    suspend fun seriesKeywordList(sql: String, args: Array<Any?>): List<SeriesKeywordFts>
    /**
     * VISIBLE binds hideHidden last: true keeps only hidden = 0 rows, false keeps hidden 0 or 1.
     */
    suspend fun countFavourites(connectionId: Long, hideHidden: Boolean): Long =
        longValue("SELECT COUNT(*) FROM SeriesModel WHERE connectionId = ? AND favourite = 1" + VISIBLE, connectionId, hideHidden) ?: 0L
    /**
     * SQLite matches table names case-insensitively. ORDER BY RANDOM() sorts every keyword row of
     * the connection before LIMIT cuts it.
     */
    suspend fun getRandomSeriesKeywords(connectionId: Long, limit: Int): List<SeriesKeywordFts> =
        seriesKeywordList("SELECT * FROM serieskeywordfts WHERE connectionId = ? ORDER BY RANDOM() LIMIT ?", arrayOf(connectionId, limit))
    /**
     * The arguments follow the placeholders in order: connectionId, then CERTIFIED's flag, the
     * selected string and one value per country, then limit. With ["US", "GB"] that is 6 values.
     */
    suspend fun getRandomSeries(connectionId: Long, isKids: Boolean, certificationList: List<String>, certifications: String, limit: Int): List<SeriesModel> =
        rows("SELECT * FROM SeriesModel WHERE connectionId = ?" + CERTIFIED(certificationList) + " ORDER BY RANDOM() LIMIT ?", connectionId, isKids, certifications, *certificationList.toTypedArray(), limit)
    /**
     * LIMIT 1 keeps firstRow from mapping every series with the same name.
     */
    suspend fun getSeriesByName(connectionId: Long, name: String): SeriesModel? =
        firstRow("SELECT * FROM SeriesModel WHERE connectionId = ? AND name = ? LIMIT 1", connectionId, name)
    suspend fun getSeriesByNameReleaseDate(connectionId: Long, releaseDate: String, name: String): SeriesModel? =
        firstRow("SELECT * FROM SeriesModel WHERE connectionId = ? AND releaseDate = ? AND name = ? LIMIT 1", connectionId, releaseDate, name)
    suspend fun getSeriesByNameReleaseDateAndDescription(connectionId: Long, releaseDate: String, plot: String, name: String): SeriesModel? =
        firstRow("SELECT * FROM SeriesModel WHERE connectionId = ? AND releaseDate = ? AND plot = ? AND name = ? LIMIT 1", connectionId, releaseDate, plot, name)
    /**
     * genre != '' also drops NULL genres. GROUP BY returns one row per exact genre, with columns
     * taken from an arbitrary row of the group. Grouping is case-sensitive and the ordering is
     * not, so "Drama" and "drama" come back as two adjacent rows.
     */
    suspend fun getSeriesGenreGroup(connectionId: Long, selectedCertificate: String, certificateList: List<String>, isKidsProfile: Boolean, isExcludeHidden: Boolean): List<SeriesModel> =
        rows("SELECT * FROM SeriesModel WHERE connectionId = ? AND genre != ''" + CERTIFIED(certificateList) + VISIBLE + " GROUP BY genre ORDER BY genre COLLATE NOCASE", connectionId, isKidsProfile, selectedCertificate, *certificateList.toTypedArray(), isExcludeHidden)
    /**
     * name is bound before the certification arguments because its placeholder comes first in the
     * SQL.
     */
    suspend fun getSeriesListByName(connectionId: Long, isKidsProfile: Boolean, selectedCertificateList: List<String>, rawSelectedCertString: String, name: String): List<SeriesModel> =
        rows("SELECT * FROM SeriesModel WHERE connectionId = ? AND name = ?" + CERTIFIED(selectedCertificateList), connectionId, name, isKidsProfile, rawSelectedCertString, *selectedCertificateList.toTypedArray())
    /**
     * Positional mapping: isKidsProfile fills querySafeSeries' certificationFilterEnabled, and
     * genreName fills genrePattern.
     */
    suspend fun getSeriesRecentlyAdded(connectionId: Long, isKidsProfile: Boolean, selectedCertificateList: List<String>, rawSelectedCertString: String, genreName: String, isExcludeHidden: Boolean, limit: Int) =
        querySafeSeries(connectionId, isKidsProfile, selectedCertificateList, rawSelectedCertString, genreName, isExcludeHidden, limit)
    /**
     * isExcludeHidden and sortOption swap order here to fit querySeriesSortedPage's visibleOnly
     * and sortOrder.
     */
    suspend fun getSeriesSearchAndSort(connectionId: Long, isKidsProfile: Boolean, selectedCertificateList: List<String>, rawSelectedCertString: String, searchQuery: String, categoryId: String, genreName: String, sortOption: String, isExcludeHidden: Boolean, limit: Int) =
        querySeriesSortedPage(connectionId, isKidsProfile, selectedCertificateList, rawSelectedCertString, searchQuery, categoryId, genreName, isExcludeHidden, sortOption, limit)
    /**
     * Clears favourite on every series of the playlist and returns how many rows changed.
     */
    suspend fun resetIsFavourite(connection_info_uid: Long): Int =
        setColumn("SeriesModel", "favourite", false, connection_info_uid)
    suspend fun loadSingleSeries(connectionId: Long, tmdbId: String): SeriesModel? =
        firstRow("SELECT * FROM SeriesModel WHERE connectionId = ? AND tmdb_id = ? LIMIT 1", connectionId, tmdbId)
    /**
     * Null when no series of the playlist has that tmdb_id.
     */
    suspend fun loadSeriesID(connectionId: Long, tmdbId: String): String? = loadSingleSeries(connectionId, tmdbId)?.series_id
    /** SeriesDaoBuilder.updateFavourite's write: the series' favourite flag. */
    suspend fun updateSeriesHidden(seriesId: String, connectionId: Long, isFavourite: Boolean): Int =
        setColumn("SeriesModel", "favourite", isFavourite, connectionId, "series_id", seriesId)
    /**
     * seriesId is matched against category_id, so every series in that category changes.
     */
    suspend fun updateHidden(isHidden: Boolean, uid: Long, seriesId: String): Int =
        setColumn("SeriesModel", "hidden", isHidden, uid, "category_id", seriesId)
    /**
     * Same key, so the whole category changes.
     */
    suspend fun updateParental(flag: Boolean, uid: Long, seriesId: String): Int =
        setColumn("SeriesModel", "parental_control", flag, uid, "category_id", seriesId)
    /**
     * Writes one row by uid, and only if it belongs to connectionId.
     */
    suspend fun updateTmdbLogo(uid: Long, tmdbLogo: String, connectionId: Long): Int =
        setColumn("SeriesModel", "tmdb_logo", tmdbLogo, connectionId, "uid", uid)
    /**
     * Sets favourite to isFav on every series of the playlist.
     */
    suspend fun updateFavourite(isFav: Boolean, connectionId: Long) = setColumn("SeriesModel", "favourite", isFav, connectionId)
    /** UpdateContentDaoBuilder.updateKidsProfileContent: locks the rows of the profile's locked categories (none for a kids profile) and marks them with the profile. */
    suspend fun updateParentalControl(parentalCategory: List<String>?, isKids: Int, ageRating: String?, certificate: String?, profileId: String?, profileUId: Long, connectionId: Long) =
        lockCategories("SeriesModel", parentalCategory, profileId, profileUId, connectionId)
    /**
     * Stamps the profile on every row of the playlist without touching parental_control.
     */
    suspend fun updateRecStatus(profileId: String?, profileUId: Long, connectionId: Long) = markProfile("SeriesModel", profileId, profileUId, connectionId)
}
