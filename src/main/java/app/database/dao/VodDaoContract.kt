package app.database.dao

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodKeywordFts
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel

/**
 * The movie (VodModel) DAO as its callers see it (VodDao implements it through ContentTag).
 */
interface VodDaoContract : RowDao<VodModel> {
    suspend fun getFavouriteVodsByGenre(connectionId: Long, certifications: String, name: String, genre: String, sortOrder: String, certificationList: List<String>, certificationFilter: Boolean, hideHidden: Boolean): List<VodModel>
    suspend fun countVodsByCategory(uid: Long, selectedCertificate: String, categoryName: String, searchText: String, selectedCertificateList: List<String>, isOnlyKidsMode: Boolean, isExcludeHidden: Boolean): Long
    suspend fun countVodsByNameAndCertification(connectionId: Long, certifications: String, name: String, certificationList: List<String>, certificationFilter: Boolean, hideHidden: Boolean): Long
    suspend fun deleteVodsForConnection(connectionId: Long)
    suspend fun getVodsByKeyword(connectionId: Long, certificationFilter: Boolean, certificationList: List<String>, certifications: String, keyword: String, hideHidden: Boolean, limit: Int): List<VodModel>
    suspend fun queryVodsByCategoryName(connectionId: Long, certifications: String, categoryId: String, name: String, sortOrder: String, certificationList: List<String>, certificationFilter: Boolean, hideHidden: Boolean): List<VodModel>
    suspend fun getFavouriteVods(connectionId: Long, certifications: String, name: String, sortOrder: String, certificationList: List<String>, certificationFilter: Boolean, hideHidden: Boolean): List<VodModel>
    suspend fun deleteKeywordsForConnection(connectionId: Long)
    suspend fun countVodsByGenre(connectionId: Long, certifications: String, categoryId: String, name: String, genre: String, certificationList: List<String>, certificationFilter: Boolean, hideHidden: Boolean): Long
    suspend fun queryVodGroupsByCategory(uid: Long, categoryID: String, key: String, sortOption: String, accessibleCertificate: List<String>, isKidsProfile: Boolean, isExcludeHidden: Boolean): List<VodModel>
    suspend fun getVodsPaged(limit: Int, offset: Int, connectionId: Long, certifications: String, name: String, categoryId: String, genre: String, sortOrder: String, certificationList: List<String>, certificationFilter: Boolean, hideHidden: Boolean): List<VodModel>
    suspend fun queryVodKeywordsPaged(connectionId: Long, query: String, limit: Int, offset: Int): List<VodKeywordFts>
    suspend fun queryVodKeywords(connectionId: Long, query: String, limit: Int): List<VodKeywordFts>
    suspend fun queryVodsByGenreFiltered(connectionId: Long, categoryId: String, certifications: String, name: String, genre: String, certificationList: List<String>, certificationFilter: Boolean, hideHidden: Boolean): Long
    suspend fun countVodsByGenreNoCategory(connectionId: Long, certifications: String, genre: String, name: String, certificationList: List<String>, certificationFilter: Boolean, hideHidden: Boolean): Long
    suspend fun getVodsByStreamId(connectionId: Long, streamId: String, certifications: String, certificationList: List<String>, certificationFilter: Boolean, hideHidden: Boolean): VodModel?
    suspend fun countFavouriteVods(connectionId: Long, categoryId: String, query: String, isExcludeHiddenContent: Boolean): Long
    suspend fun countVods(connectionId: Long): Long
    suspend fun getVodsByNamePaged(connectionId: Long, certificationFilter: Boolean, certificationList: List<String>, certifications: String, name: String, limit: Int, offset: Int, hideHidden: Boolean, sortOrder: String): List<VodModel>
    suspend fun getVodsByCategoryPaged(connectionId: Long, certificationFilter: Boolean, certificationList: List<String>, certifications: String, categoryId: String, name: String, limit: Int, offset: Int, hideHidden: Boolean, sortOrder: String): List<VodModel>
    suspend fun getVodsWithLimit(connectionId: Long, certificationFilter: Boolean, certificationList: List<String>, certifications: String, name: String, categoryId: String, genre: String, hideHidden: Boolean, sortOrder: String, limit: Int): List<VodModel>
    suspend fun getVodsByCategoryOrGenre(connectionId: Long, certificationFilter: Boolean, certificationList: List<String>, certifications: String, categoryId: String, name: String, genre: String, hideHidden: Boolean, sortOrder: String): List<VodModel>
    suspend fun queryRecentVodsUnfiltered(connectionId: Long, certificationFilter: Boolean, certificationList: List<String>, certifications: String, genre: String, hideHidden: Boolean, limit: Int): List<VodModel>
    suspend fun getVodsByNameLimited(connectionId: Long, certificationFilter: Boolean, certificationList: List<String>, certifications: String, name: String, hideHidden: Boolean, sortOrder: String, limit: Int): List<VodModel>
    suspend fun queryRecentVodsPaged(connectionId: Long, isKids: Boolean, selectedCertificates: List<String>, maturityRating: String, exclude18Flag: Boolean, pageSize: Int): List<VodModel>
    suspend fun getVodsByStreamIds(connectionId: Long, certificationFilter: Boolean, certificationList: List<String>, certifications: String, hideHidden: Boolean, streamIds: List<String>, filterByStreamIds: Int, sortOrder: String): List<VodModel>
    suspend fun insertVodsForConnection(records: List<VodModel>, connectionId: Long)
    suspend fun insertVodList(records: List<VodModel>)
    suspend fun insertVods(records: List<VodModel>)
    suspend fun replaceVodsForConnection(records: List<VodModel>, connectionId: Long)
    suspend fun replaceVods(records: List<VodModel>)
    suspend fun getVodsByCategoryOrGenrePaged(limit: Int, offset: Int, connectionId: Long, certifications: String, categoryId: String, name: String, genre: String, sortOrder: String, certificationList: List<String>, certificationFilter: Boolean, hideHidden: Boolean): List<VodModel>
    suspend fun favouriteStreamIds(connectionId: Long): List<String>

    // The names the playlist download uses
    suspend fun deleteVod(connectionId: Long)
    suspend fun deleteVodKeywords(connectionId: Long)
    suspend fun upsertVod(records: List<VodModel>, connectionId: Long)
    suspend fun insertVod(records: List<VodModel>)
    suspend fun upsertVodKeywords(records: List<VodKeywordFts>)
    suspend fun insertVodKeywords(records: List<VodKeywordFts>)
    suspend fun countVod(connectionId: Long): Long
    /** PSDbRequest.isDataAvailable: the stored movies of every playlist. */
    suspend fun getMoviesCount() = (longValue("SELECT COUNT(*) FROM VodModel") ?: 0L).toInt()

    // The forms the SDK's VodDaoBuilder calls (on the queries above, or on new SQL through rows/longValue/write)
    suspend fun liveList(sql: String, args: Array<Any?>): List<LiveChannelModel>
    /**
     * Takes an Array, not a vararg, so callers wrap their arguments with arrayOf.
     */
    suspend fun vodKeywordList(sql: String, args: Array<Any?>): List<VodKeywordFts>
    /**
     * The arguments follow the placeholders: connectionId, CERTIFIED's flag and selected string,
     * one value per country, then VISIBLE's flag. With two countries that is 6 values, and a wrong
     * count shifts every later value. In CERTIFIED, AND binds tighter than OR, so a row with an
     * empty certification_country passes only when the selected string contains UNKNOWN.
     */
    suspend fun getFavoriteCount(connectionId: Long, kidsProfile: Boolean, selectedRegions: String, filterList: List<String>, isExcludeHiddenContent: Boolean): Long =
        longValue("SELECT COUNT(*) FROM VodModel WHERE connectionId = ? AND favourite = 1" + CERTIFIED(filterList) + VISIBLE, connectionId, kidsProfile, selectedRegions, *filterList.toTypedArray(), isExcludeHiddenContent) ?: 0L
    /**
     * LIMIT 1 keeps firstRow from mapping every movie with the same name.
     */
    suspend fun getMovieByName(connectionId: Long, name: String): VodModel? =
        firstRow("SELECT * FROM VodModel WHERE connectionId = ? AND name = ? LIMIT 1", connectionId, name)
    /**
     * A null id never matches, as tmdb_id = NULL is never true.
     */
    suspend fun getMovieByNameAndId(connectionId: Long, name: String, id: String?): VodModel? =
        firstRow("SELECT * FROM VodModel WHERE connectionId = ? AND name = ? AND tmdb_id = ? LIMIT 1", connectionId, name, id)
    /**
     * A null year never matches, for the same reason.
     */
    suspend fun getMovieByNameAndYear(connectionId: Long, name: String, year: String?): VodModel? =
        firstRow("SELECT * FROM VodModel WHERE connectionId = ? AND name = ? AND year = ? LIMIT 1", connectionId, name, year)
    /**
     * No LIMIT, so every movie with that exact name is returned.
     */
    suspend fun getMovieListByName(connectionId: Long, name: String): List<VodModel> =
        rows("SELECT * FROM VodModel WHERE connectionId = ? AND name = ?", connectionId, name)
    /**
     * ORDER BY RANDOM() sorts every keyword row of the connection before LIMIT cuts it.
     */
    suspend fun getRandomKeyword(connectionId: Long, limit: Int): List<VodKeywordFts> =
        vodKeywordList("SELECT * FROM vodkeywordfts WHERE connectionId = ? ORDER BY RANDOM() LIMIT ?", arrayOf(connectionId, limit))
    /**
     * Same argument shape as getFavoriteCount without VISIBLE: one value per selected certificate,
     * with limit last.
     */
    suspend fun getRandomMovies(connectionId: Long, isKids: Boolean, selectedCertificates: List<String>, maturityRating: String, limit: Int): List<VodModel> =
        rows("SELECT * FROM VodModel WHERE connectionId = ?" + CERTIFIED(selectedCertificates) + " ORDER BY RANDOM() LIMIT ?", connectionId, isKids, maturityRating, *selectedCertificates.toTypedArray(), limit)
    /**
     * One row per exact genre, taken from an arbitrary row of the group; NULL and empty genres are
     * dropped. Grouping is case-sensitive while the ordering is not.
     */
    suspend fun getVodsGroupedByGenre(connectionId: Long, isKids: Boolean, certifications: String, certificationList: List<String>, hideHidden: Boolean): List<VodModel> =
        rows("SELECT * FROM VodModel WHERE connectionId = ? AND genre != ''" + CERTIFIED(certificationList) + VISIBLE + " GROUP BY genre ORDER BY genre COLLATE NOCASE", connectionId, isKids, certifications, *certificationList.toTypedArray(), hideHidden)
    /**
     * Sets favourite on every movie of the playlist. setColumn puts the table, column and key
     * names into the SQL text and binds only values, so those names must stay literals.
     */
    suspend fun resetFavouriteVod(isFavourite: Boolean, connectionId: Long): Int =
        setColumn("VodModel", "favourite", isFavourite, connectionId)
    /**
     * Keyed by stream_id within the playlist.
     */
    suspend fun updateVodFavourite(streamId: String, uid: Long, isFavourite: Boolean): Int =
        setColumn("VodModel", "favourite", isFavourite, uid, "stream_id", streamId)
    /**
     * Writes VodModel.hidden for every movie in the category.
     */
    suspend fun updateLiveContentFlagsByCategory(isHidden: Boolean, uid: Long, categoryId: String): Int =
        setColumn("VodModel", "hidden", isHidden, uid, "category_id", categoryId)
    /**
     * Same key, so parental_control changes for the whole category.
     */
    suspend fun updateContentStatusFlagsByCategory(isParentalControlOn: Boolean, uid: Long, categoryId: String): Int =
        setColumn("VodModel", "parental_control", isParentalControlOn, uid, "category_id", categoryId)
    /**
     * uid is the connection; vodId picks the row.
     */
    suspend fun updateTmdbLogoUrl(tmdbLogoUrl: String, uid: Long, vodId: Long): Int =
        setColumn("VodModel", "tmdb_logo", tmdbLogoUrl, uid, "uid", vodId)
    /**
     * isKids fills certificationFilter, so the kids flag is what turns the certification filter
     * on.
     */
    suspend fun getMovieByStreamIdScopeIO(connectionId: Long, streamId: String, certifications: String, certificationList: List<String>, isKids: Boolean, hideHidden: Boolean) =
        getVodsByStreamId(connectionId, streamId, certifications, certificationList, isKids, hideHidden)
    /**
     * Positional mapping: certifications fills maturityRating, hideHidden fills exclude18Flag, and
     * limit fills pageSize.
     */
    suspend fun getRecentlyAddedVod(connectionId: Long, isKids: Boolean, certificationList: List<String>, certifications: String, hideHidden: Boolean, limit: Int) =
        queryRecentVodsPaged(connectionId, isKids, certificationList, certifications, hideHidden, limit)
    /**
     * Returns a count, not rows; isKids fills certificationFilter.
     */
    suspend fun getVodsByGenreFiltered(connectionId: Long, categoryId: String, certifications: String, name: String, genre: String, certificationList: List<String>, isKids: Boolean, hideHidden: Boolean) =
        queryVodsByGenreFiltered(connectionId, categoryId, certifications, name, genre, certificationList, isKids, hideHidden)
    suspend fun queryVodsSortedByCategory(connectionId: Long, isKids: Boolean, certificationList: List<String>, certifications: String, name: String, categoryId: String, genre: String, hideHidden: Boolean, sortOrder: String, limit: Int) =
        getVodsWithLimit(connectionId, isKids, certificationList, certifications, name, categoryId, genre, hideHidden, sortOrder, limit)
    suspend fun queryFavouriteVodsByName(connectionId: Long, certifications: String, name: String, genre: String, sortOrder: String, certificationList: List<String>, isKids: Boolean, hideHidden: Boolean) =
        getFavouriteVodsByGenre(connectionId, certifications, name, genre, sortOrder, certificationList, isKids, hideHidden)
    /**
     * pageSize and pageIndex fill limit and offset, and highestSequence fills certifications.
     * selectedCertificates and isKidMode swap to fit certificationList and certificationFilter.
     */
    suspend fun queryVodsPagedByCategory(pageSize: Int, pageIndex: Int, uid: Long, highestSequence: String, searchText: String, categoryId: String, genre: String, sortOption: String, isKidMode: Boolean, selectedCertificates: List<String>, isExcludeHidden: Boolean) =
        getVodsPaged(pageSize, pageIndex, uid, highestSequence, searchText, categoryId, genre, sortOption, selectedCertificates, isKidMode, isExcludeHidden)
    suspend fun queryVodsSortedByRating(uid: Long, isKidMode: Boolean, selectedCertificates: List<String>, highestSequence: String, searchText: String, isExcludeHidden: Boolean, sortOption: String, limit: Int) =
        getVodsByNameLimited(uid, isKidMode, selectedCertificates, highestSequence, searchText, isExcludeHidden, sortOption, limit)
    suspend fun queryVodsByCategorySorted(uid: Long, selectedCertificate: String, categoryName: String, searchText: String, sorting: String, selectedCertificateList: List<String>, isOnlyKidsMode: Boolean, isExcludeHidden: Boolean) =
        queryVodsByCategoryName(uid, selectedCertificate, categoryName, searchText, sorting, selectedCertificateList, isOnlyKidsMode, isExcludeHidden)
    /**
     * categoryName fills categoryId, and searchText fills name.
     */
    suspend fun queryVodsPagedByCategoryName(uid: Long, rawSelectedCertificate: String, limit: Int, offset: Int, searchText: String, onlyKidsMode: Boolean, selectedCertificateList: List<String>, categoryName: String, isExcludeHidden: Boolean, sorting: String) =
        getVodsByCategoryPaged(uid, onlyKidsMode, selectedCertificateList, rawSelectedCertificate, categoryName, searchText, limit, offset, isExcludeHidden, sorting)
    suspend fun queryFavouriteVodsSorted(uid: Long, selectedCertificate: String, key: String, sortOption: String, accessibleCertificate: List<String>, isKidsProfile: Boolean, isExcludeHidden: Boolean) =
        getFavouriteVods(uid, selectedCertificate, key, sortOption, accessibleCertificate, isKidsProfile, isExcludeHidden)
    /**
     * isKidsProfile fills certificationFilter.
     */
    suspend fun countVodsByNameUnknownCert(uid: Long, selectedCertificate: String, key: String, accessibleCertificate: List<String>, isKidsProfile: Boolean, isExcludeHidden: Boolean) =
        countVodsByNameAndCertification(uid, selectedCertificate, key, accessibleCertificate, isKidsProfile, isExcludeHidden)
    suspend fun queryVodsPagedByName(connectionId: Long, isKids: Boolean, certificationList: List<String>, certifications: String, name: String, limit: Int, offset: Int, hideHidden: Boolean, sortOrder: String) =
        getVodsByNamePaged(connectionId, isKids, certificationList, certifications, name, limit, offset, hideHidden, sortOrder)
    suspend fun queryVodsSortedByGenre(connectionId: Long, isKids: Boolean, certificationList: List<String>, certifications: String, categoryId: String, name: String, genre: String, hideHidden: Boolean, sortOrder: String) =
        getVodsByCategoryOrGenre(connectionId, isKids, certificationList, certifications, categoryId, name, genre, hideHidden, sortOrder)
    suspend fun queryRecentVodsByKeyword(connectionId: Long, isKids: Boolean, certificationList: List<String>, certifications: String, keyword: String, hideHidden: Boolean, limit: Int) =
        getVodsByKeyword(connectionId, isKids, certificationList, certifications, keyword, hideHidden, limit)
    suspend fun queryVodsPagedByGenreName(limit: Int, offset: Int, connectionId: Long, certifications: String, categoryId: String, name: String, genre: String, sortOrder: String, certificationList: List<String>, isKids: Boolean, hideHidden: Boolean) =
        getVodsByCategoryOrGenrePaged(limit, offset, connectionId, certifications, categoryId, name, genre, sortOrder, certificationList, isKids, hideHidden)
    /**
     * The same write as resetFavouriteVod.
     */
    suspend fun updateFavourite(isFav: Boolean, connectionId: Long) = resetFavouriteVod(isFav, connectionId)
    /** UpdateContentDaoBuilder.updateKidsProfileContent: locks the rows of the profile's locked categories (none for a kids profile) and marks them with the profile. */
    suspend fun updateParentalControl(parentalCategory: List<String>?, isKids: Int, ageRating: String?, certificate: String?, profileId: String?, profileUId: Long, connectionId: Long) =
        lockCategories("VodModel", parentalCategory, profileId, profileUId, connectionId)
    /**
     * Stamps the profile on every movie of the playlist; parental_control is left as it is.
     */
    suspend fun updateWithResult(profileId: String?, profileUId: Long, connectionId: Long) = markProfile("VodModel", profileId, profileUId, connectionId)
}

/** The movie and series tables' writes of one column: all the playlist's rows, or those whose [key] column holds [keyValue]. */
internal suspend fun SqlDao.setColumn(table: String, column: String, value: Any?, connectionId: Long, key: String? = null, keyValue: Any? = null) =
    if (key == null) write("UPDATE $table SET $column = ? WHERE connectionId = ?", value, connectionId)
    else write("UPDATE $table SET $column = ? WHERE connectionId = ? AND $key = ?", value, connectionId, keyValue)

/** A profile's locks on the playlist's movies or series: the rows of its locked categories locked, all marked with the profile. */
internal suspend fun SqlDao.lockCategories(table: String, parentalCategory: List<String>?, profileId: String?, profileUId: Long, connectionId: Long) =
    write("UPDATE $table SET parental_control = (category_id IN (" + parentalCategory.orEmpty().joinToString(",") { "?" } + ")), profileId = ?, profileUId = ? WHERE connectionId = ?",
        *parentalCategory.orEmpty().toTypedArray(), profileId, profileUId, connectionId)

/**
 * Unlike lockCategories, this leaves parental_control as it is. For comparison, lockCategories
 * with ["7", "9"] builds "category_id IN (?,?)" and binds "7", "9", profileId, profileUId,
 * connectionId. Rows outside those categories get false, or NULL where category_id is NULL. A null
 * list counts as empty.
 */
internal suspend fun SqlDao.markProfile(table: String, profileId: String?, profileUId: Long, connectionId: Long) =
    write("UPDATE $table SET profileId = ?, profileUId = ? WHERE connectionId = ?", profileId, profileUId, connectionId)

/** The certification filter the movie queries share: flag, selected certifications, then one slot per allowed country. */
internal fun CERTIFIED(list: List<String>) =
    " AND (? = 0 OR (certification_country = '' AND ? LIKE '%UNKNOWN%' OR certification_country IN (" + list.joinToString(",") { "?" } + ")))"
/**
 * A true flag keeps only hidden = 0; a false flag keeps 0 or 1. A row whose hidden is NULL or any
 * other value is left out either way. Appended after CERTIFIED, its argument is bound after the
 * certification arguments.
 */
internal const val VISIBLE = " AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END)"
