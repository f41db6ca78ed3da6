/*
 * Runs the series queries and updates for one connection against a Room-backed PSDatabase and
 * returns each result through a caller-supplied callback. Most methods launch a coroutine on the
 * injected scope and read the active user profile. From it they build three filter inputs: a
 * trimmed certificate list with UNKNOWN removed, the raw certificate string, and a kids flag.
 * These go with connectionModel.uid and %-wrapped search or genre text into one DAO call, and the
 * result is passed to launchOnMain. getRecentlyAddedScopeOff calls its callback directly from the
 * coroutine instead, and getSeriesBySeriesIdScopeOff runs under runBlocking instead of the scope.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import androidx.room.CoroutinesRoom
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import app.database.dao.SeriesDaoCalls
import app.database.dao.UpdateLastWatchCallable
import dao.UserProfileDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesKeywordFts
import dao.SeriesDao
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import kotlinx.coroutines.runBlocking
import com.dorvobex.purplesdk.sdknums.PSSortOption
import kotlinx.coroutines.Dispatchers
import com.dorvobex.purplesdk.sdknums.PSStreamType

/**
 * Holds no mutable state of its own; the three constructor values are shared by every method. The
 * scope decides where database work runs, psDatabase supplies the DAOs, and connectionModel.uid
 * limits reads and writes to one connection's rows.
 */
class SeriesDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel
) {

    /**
     * Returns null when no profile is active. Callers then fall back to an empty certificate list,
     * an empty raw string and a non-kids flag, so the query runs without profile restrictions from
     * these arguments.
     */
    private suspend fun getActivatedUserProfile(): UserProfileModel? {
        val userProfileDao = psDatabase.profileDao() as UserProfileDao
        return userProfileDao.getActiveProfile()
    }

    /**
     * Both steps run one after another in a single launched coroutine, so the follow-up callable
     * starts only after clearSeriesForConnection has returned. There is no completion callback,
     * and if either call throws, the coroutine fails silently from the caller's view.
     */
    fun deleteAllSeriesByConnectionId() {
        scope.launch {
            (psDatabase.seriesDao() as SeriesDaoCalls).also {
                it.clearSeriesForConnection(connectionModel.uid)
            }
            (psDatabase.seriesDao() as SeriesDaoCalls).also {
                // CoroutinesRoom.execute with inTransaction = true runs UpdateLastWatchCallable
                // inside a Room transaction on the DAO's own database handle (__db), keyed by this
                // connection's uid.
                CoroutinesRoom.execute(it.__db, true, UpdateLastWatchCallable(it, connectionModel.uid))
            }
        }
    }

    /**
     * Counts series matching search text, genre and the active profile's certificate rules, then
     * delivers the count through launchOnMain. isExcludeHidden defaults to false and is forwarded
     * as the includeHiddenCategories argument.
     */
    fun getAllSeriesContentCount(
        searchQuery: String,
        genreName: String,
        isExcludeHidden: Boolean = false,
        onDbOperation: (Long) -> Unit
    ) {
        scope.launch {
            val profileDetail = getActivatedUserProfile()
            // Certificates of the active profile, without the UNKNOWN entry
            val removeList = profileDetail?.selected_certificate?.split(",")?.map {
                it.trim()
            }?.filterNot { it.equals("UNKNOWN", ignoreCase = true) }

            // The unsplit certificate string is sent too, so the DAO receives the list and the raw
            // form. It becomes "" when the profile or its certificate field is null.
            val selectedCertificates = profileDetail?.selected_certificate.orEmpty()

            // The cast to SeriesDaoCalls throws ClassCastException inside the coroutine if
            // seriesDao() returns another type, and onDbOperation is then never called.
            val totalVodList = (psDatabase.seriesDao() as SeriesDaoCalls).countSeriesMatching(
                connectionInfoId = connectionModel.uid,
                selectedCertificates = selectedCertificates,
                genreId = "%$genreName%",
                searchKey = "%${searchQuery}%",
                separatedEntryElements = removeList.orEmpty(),
                isKidsProfileActive = profileDetail?.is_kids_profile == true,
                includeHiddenCategories = isExcludeHidden
            )
            launchOnMain {
                onDbOperation(totalVodList)
            }
        }
    }


    // ---- from SeriesDaoBuilder.2.kt

    fun getFavoriteCount(isExcludeHidden: Boolean, onDbOperation: (Long) -> Unit) {
        // Reads no profile, so only the connection uid and the hidden flag reach the DAO and no
        // certificate or kids filtering is passed in.
        scope.launch {
            val dao: SeriesDao = psDatabase.seriesDao()
            val count = dao.countFavourites(connectionModel.uid, isExcludeHidden)
            launchOnMain {
                onDbOperation(count)
            }
        }
    }


    /**
     * Like getFavoriteCount, but also narrows by genre and search text. An empty searchQuery or
     * genreName becomes "%%".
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

    /**
     * Returns at most limit keyword rows for the connection. The query text is wrapped in % on
     * both sides before being passed down.
     */
    fun getKeyword(searchQuery: String, limit: Int, onDbOperation: (List<SeriesKeywordFts>) -> Unit) {
        scope.launch{
            val seriesDao: SeriesDao = psDatabase.seriesDao()
            val keywords =
                seriesDao.searchSeriesKeywords(connectionModel.uid, "%$searchQuery%", limit)
            launchOnMain {
                onDbOperation(keywords)

            }

        }
    }

    /**
     * Page-based variant of getKeyword. Pages are zero-based because the offset is page times
     * itemPerPage.
     */
    fun getKeywordPaged(
        page: Int,
        itemPerPage: Int,
        searchQuery: String,
        onDbOperation: (List<SeriesKeywordFts>) -> Unit,
    ) {
        scope.launch {
            // Example: page = 2 and itemPerPage = 20 pass limit 20 and offset 40, so rows 41 to 60
            // of the matching set are requested.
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

    /**
     * Takes no search text; only the connection uid and limit are passed, and the DAO decides the
     * random selection.
     */
    fun getRandomKeyword(limit: Int, onDbOperation: (List<SeriesKeywordFts>) -> Unit) {
        scope.launch {
            val seriesDao: SeriesDao = psDatabase.seriesDao()
            val keywords = seriesDao.getRandomSeriesKeywords(connectionModel.uid, limit)
            launchOnMain {
                onDbOperation(keywords)
            }
        }
    }

    // ---- from SeriesDaoBuilder.3.kt


    fun getRandomSeries(limit: Int, onDbOperation: (List<SeriesModel>) -> Unit) {
        // Applies the active profile's certificate list, raw certificate string and kids flag to a
        // random pick of up to limit series.
        scope.launch {
            val profile = getActivatedUserProfile()

            // Certifications selected in the profile, without the UNKNOWN marker
            val certifications = profile?.selected_certificate
                ?.split(",")
                ?.map { it.trim() }
                ?.filter { !it.equals("UNKNOWN", ignoreCase = true) }
                ?: emptyList()

            // The raw string is "" when there is no profile or no certificate value. The list
            // built above is then empty because of the ?: emptyList() fallback.
            val selectedCertification = profile?.selected_certificate.orEmpty()
            val dao = psDatabase.seriesDao()
            val seriesList = dao.getRandomSeries(
                connectionModel.uid,
                profile?.is_kids_profile ?: false,
                certifications,
                selectedCertification,
                limit,
            )

            launchOnMain {
                onDbOperation(seriesList)
            }
        }
    }

    /**
     * Same profile-derived filters as getRandomSeries, plus the hidden flag, passed to
     * querySafeSeriesSized with limit as the last argument.
     */
    fun getRecentlyAdded(limit: Int, isExcludeHidden: Boolean, onDbOperation: (List<SeriesModel>) -> Unit) {
        scope.launch {
            val profile = getActivatedUserProfile()

            // Certifications selected in the profile, without the UNKNOWN marker
            val certifications = profile?.selected_certificate
                ?.split(",")
                ?.map { it.trim() }
                ?.filter { !it.equals("UNKNOWN", ignoreCase = true) }
                ?: emptyList()

            val selectedCertification = profile?.selected_certificate.orEmpty()
            val dao = psDatabase.seriesDao()
            val seriesList = dao.querySafeSeriesSized(
                connectionModel.uid,
                profile?.is_kids_profile ?: false,
                certifications,
                selectedCertification,
                isExcludeHidden,
                limit,
            )

            launchOnMain {
                onDbOperation(seriesList)
            }
        }
    }

    /**
     * Performs the same query as getRecentlyAdded. The difference is how the result is handed
     * back: there is no launchOnMain hop.
     */
    fun getRecentlyAddedScopeOff(limit: Int, isExcludeHidden: Boolean, onDbOperation: (List<SeriesModel>) -> Unit) {
        scope.launch {
            val profile = getActivatedUserProfile()

            // Certifications selected in the profile, without the UNKNOWN marker
            val certifications = profile?.selected_certificate
                ?.split(",")
                ?.map { it.trim() }
                ?.filter { !it.equals("UNKNOWN", ignoreCase = true) }
                ?: emptyList()

            val selectedCertification = profile?.selected_certificate.orEmpty()
            val dao = psDatabase.seriesDao()

            val seriesList = dao.querySafeSeriesSized(
                connectionModel.uid,
                profile?.is_kids_profile ?: false,
                certifications,
                selectedCertification,
                isExcludeHidden,
                limit,
            )

            // The callback runs directly in the launched coroutine, on whatever dispatcher the
            // injected scope uses. Callers that touch UI from it must switch threads themselves.
            onDbOperation(seriesList)
        }
    }

    // ---- from SeriesDaoBuilder.4.kt


    fun getSeriesByName(name: String, onDbOperation: (SeriesModel?) -> Unit) {
        // Looks up one series by name within the connection without any profile filtering. The
        // callback receives null when the DAO finds no match.
        scope.launch {
            val caseSensitiveSeries = psDatabase.seriesDao()
                .getSeriesByName(connectionModel.uid, name)
            launchOnMain {
                onDbOperation(caseSensitiveSeries)
            }
        }
    }

    fun getSeriesByNameReleaseDate(
        name: String,
        releaseDate: String,
        onDbOperation: (SeriesModel?) -> Unit
    ) {
        scope.launch {
            val caseSensitiveSeries = psDatabase.seriesDao()
                .getSeriesByNameReleaseDate(connectionModel.uid, releaseDate, name)
            launchOnMain {
                onDbOperation(caseSensitiveSeries)
            }
        }

    }

    /**
     * Adds the plot text to the name-and-release-date lookup. The DAO order is releaseDate, plot,
     * then name.
     */
    fun getSeriesByNameReleaseDateAndDes(
        name: String,
        releaseDate: String,
        plot: String,
        onDbOperation: (SeriesModel?) -> Unit
    ) {
        scope.launch {
            val caseSensitiveSeries =
                psDatabase.seriesDao().getSeriesByNameReleaseDateAndDescription(
                    connectionModel.uid,
                    releaseDate,
                    plot,
                    name
                )
            launchOnMain {
                onDbOperation(caseSensitiveSeries)
            }
        }
    }

    /**
     * Fetches one series by id, applying the active profile's certificates, kids flag and the
     * hidden flag. The callback receives null when nothing qualifies.
     */
    fun getSeriesBySeriesId(
        seriesId: String,
        isExcludeHidden: Boolean,
        onDbOperation: (SeriesModel?) -> Unit
    ) {
        scope.launch {
            val activatedProfile = getActivatedUserProfile()
            val selectedCertificate = activatedProfile?.selected_certificate

            // Certificates of the active profile, without the "UNKNOWN" entries
            val selectedCertificateList =
                if (activatedProfile != null && selectedCertificate != null) {
                    // The list is presized to the number of comma-separated pieces. Each piece
                    // goes through StringListHelper.addSerializedToList before the UNKNOWN filter
                    // runs, unlike the trim-based parsing in the other methods.
                    val certificates = selectedCertificate.split(",")
                    val mappedCertificates = ArrayList<String>(certificates.size)
                    for (certificate in certificates) {
                        StringListHelper.addSerializedToList(certificate, mappedCertificates)
                    }
                    mappedCertificates.filter { !it.equals("UNKNOWN", ignoreCase = true) }
                } else {
                    // Reached when there is no active profile or its certificate string is null,
                    // so the DAO gets an empty list.
                    emptyList()
                }
            // Even with a profile present, a null certificate field is sent as "".
            val selectedCertificateStr = activatedProfile?.selected_certificate ?: ""

            val series = psDatabase.seriesDao().querySeriesById(
                connectionModel.uid,
                seriesId,
                selectedCertificateStr,
                selectedCertificateList,
                activatedProfile?.is_kids_profile == true,
                isExcludeHidden
            )

            launchOnMain {
                onDbOperation(series)
            }

        }
    }

    // ---- from SeriesDaoBuilder.5.kt


    /**
     * Loads the series with the given id, blocking the calling thread, and passes it to
     * [onDbOperation] on the main thread.
     */
    fun getSeriesBySeriesIdScopeOff(
        seriesId: String, isExcludeHidden: Boolean, onDbOperation: (seriesModel: SeriesModel?) -> Unit
    ) {
        // runBlocking keeps this call on the caller's thread until the profile read and the query
        // finish. It does not use the injected scope, so cancelling that scope does not stop it.
        runBlocking {
            val profile = getActivatedUserProfile()
            // Certificates of the profile without the "UNKNOWN" placeholder
            val certificateList = profile?.selected_certificate?.split(",")
                ?.map { it.trim() }
                ?.filter { !it.equals("UNKNOWN", ignoreCase = true) } ?: emptyList()
            val selectedCertificate = profile?.selected_certificate ?: ""
            // A missing profile counts as a non-kids profile.
            val isKidsProfile = profile?.is_kids_profile ?: false

            val result = psDatabase.seriesDao().querySeriesById(
                connectionId = connectionModel.uid,
                seriesId = seriesId,
                selectedCertificate = selectedCertificate,
                certificateList = certificateList,
                isKidsProfile = isKidsProfile,
                isExcludeHidden = isExcludeHidden
            )

            launchOnMain {
                onDbOperation(result)
            }
        }
    }

    /**
     * Counts series in one category. categoryId is passed unchanged, while searchQuery and
     * genreName are %-wrapped. With no profile the count uses an empty certificate list, a "" raw
     * string and isKidsProfile false.
     */
    fun getSeriesContentCount(
        categoryId: String,
        searchQuery: String,
        genreName: String,
        isExcludeHidden: Boolean,
        onDbOperation: (count: Long) -> Unit
    ) {
        scope.launch {
            val profile = getActivatedUserProfile()
            val certificateList = profile?.selected_certificate?.split(",")
                ?.map { it.trim() }
                ?.filter { !it.equals("UNKNOWN", ignoreCase = true) } ?: emptyList()
            val selectedCertificate = profile?.selected_certificate ?: ""
            val isKidsProfile = profile?.is_kids_profile ?: false

            val result = psDatabase.seriesDao().countSeriesByGenre(
                selectedCertificate = selectedCertificate,
                categoryId = categoryId,
                query = "%$searchQuery%",
                genre = "%$genreName%",
                connectionId = connectionModel.uid,
                certificateList = certificateList,
                isKidsProfile = isKidsProfile,
                isExcludeHidden = isExcludeHidden
            )

            launchOnMain {
                onDbOperation(result)
            }
        }
    }

    fun getSeriesGenreGroup(
        isExcludeHidden: Boolean, onDbOperation: (List<SeriesModel>) -> Unit
    ) {
        scope.launch {
            val profile = getActivatedUserProfile()
            // These defaults stay in place when there is no active profile, because the let block
            // below runs only for a non-null profile.
            var isKids = false
            var certificateList: List<String> = emptyList()
            var selectedCertificate = ""
            // Inside the block, a null certificate field still gives an empty list and "", while
            // the kids flag is copied from the profile.
            profile?.let {
                certificateList = it.selected_certificate?.split(",")
                    ?.map { certificate -> certificate.trim() }
                    ?.filter { certificate -> !certificate.equals("UNKNOWN", ignoreCase = true) } ?: emptyList()
                selectedCertificate = it.selected_certificate ?: ""
                isKids = it.is_kids_profile
            }

            // Returns series grouped by genre for the connection. The method adds no search or
            // genre text, only the profile-derived filters and the hidden flag.
            val result = psDatabase.seriesDao().getSeriesGenreGroup(
                connectionId = connectionModel.uid,
                selectedCertificate = selectedCertificate,
                certificateList = certificateList,
                isKidsProfile = isKids,
                isExcludeHidden = isExcludeHidden
            )

            launchOnMain {
                onDbOperation(result)
            }
        }
    }

    // ---- from SeriesDaoBuilder.6.kt

    fun getSeriesListByName(name: String, onDbOperation: (list: List<SeriesModel>) -> Unit) {
        // Returns every series the DAO matches by name under the profile's certificate and kids
        // rules. The name is passed as given, without % wrapping.
        scope.launch {
            val activeProfile = getActivatedUserProfile()
            val selectedCertificate: List<String> =
                activeProfile?.selected_certificate?.split(",")?.map {
                    it.trim()
                }?.filter { !it.equals("UNKNOWN", ignoreCase = true) } ?: emptyList()

            val rawSelectedCert = activeProfile?.selected_certificate ?: ""

            // Declared without a value and assigned inside also below, which Kotlin accepts
            // because also runs its block exactly once before list is read.
            var list: List<SeriesModel>

            psDatabase.seriesDao().getSeriesListByName(
                connectionId = connectionModel.uid,
                isKidsProfile = activeProfile?.is_kids_profile ?: false,
                selectedCertificateList = selectedCertificate,
                rawSelectedCertString = rawSelectedCert,
                name = name
            ).also { list = it }

            launchOnMain scope@{
                onDbOperation(list)
            }
        }
    }

    /**
     * Same profile filters as getSeriesListByName, combined with a %-wrapped genre, the hidden
     * flag and a row limit.
     */
    fun getSeriesRecentlyAdded(
        genreName: String,
        isExcludeHidden: Boolean,
        limit: Int,
        onDbOperation: (list: List<SeriesModel>) -> Unit,
    ) {
        scope.launch {
            val activeProfile = getActivatedUserProfile()
            val selectedCertificate: List<String> =
                activeProfile?.selected_certificate?.split(",")?.map {
                    it.trim()
                }?.filter { !it.equals("UNKNOWN", ignoreCase = true) } ?: emptyList()

            val rawSelectedCert = activeProfile?.selected_certificate ?: ""

            var list: List<SeriesModel>

            psDatabase.seriesDao().getSeriesRecentlyAdded(
                connectionId = connectionModel.uid,
                isKidsProfile = activeProfile?.is_kids_profile ?: false,
                selectedCertificateList = selectedCertificate,
                rawSelectedCertString = rawSelectedCert,
                genreName = "%$genreName%",
                isExcludeHidden = isExcludeHidden,
                limit = limit,
            ).also { list = it }

            launchOnMain scope@{
                onDbOperation(list)
            }
        }
    }

    /**
     * Combines search text, exact categoryId, genre text, sort order, hidden flag and limit with
     * the profile filters in one DAO call.
     */
    fun getSeriesSearchAndSort(
        searchQuery: String,
        categoryId: String,
        genreName: String,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean,
        limit: Int,
        onDbOperation: (list: List<SeriesModel>) -> Unit,
    ) {
        scope.launch {
            val activeProfile = getActivatedUserProfile()
            val selectedCertificate: List<String> =
                activeProfile?.selected_certificate?.split(",")?.map {
                    it.trim()
                }?.filter { !it.equals("UNKNOWN", ignoreCase = true) } ?: emptyList()

            val rawSelectedCert = activeProfile?.selected_certificate ?: ""

            var list: List<SeriesModel>

            psDatabase.seriesDao().getSeriesSearchAndSort(
                connectionId = connectionModel.uid,
                isKidsProfile = activeProfile?.is_kids_profile ?: false,
                selectedCertificateList = selectedCertificate,
                rawSelectedCertString = rawSelectedCert,
                searchQuery = "%${searchQuery}%",
                categoryId = categoryId,
                genreName = "%${genreName}%",
                sortOption = sortOption.name,
                isExcludeHidden = isExcludeHidden,
                limit = limit
            ).also { list = it }

            launchOnMain scope@{
                onDbOperation(list)
            }
        }
    }

    // ---- from SeriesDaoBuilder.7.kt


    fun getSeriesSearchAndSortPage(pageSize:Int,pageIndex:Int,searchQuery:String,categoryId:String,
                                   genreName:String,sortOption:PSSortOption, isExcludeHidden: Boolean,
                                   onDbOperation: (seriesList: List<SeriesModel>?)  -> Unit){
        // Paged form of getSeriesSearchAndSort. pageSize and pageIndex are forwarded unchanged, so
        // how they map to an offset is decided by querySeriesPage.
        scope.launch {
            val activateUserProfile=getActivatedUserProfile()
            // When the profile and its certificate field are non-null, the list is built by
            // trimming and dropping UNKNOWN; otherwise it is empty. The expression's type is
            // List<String>? because of the inner safe calls.
            val certificatesList=if (activateUserProfile!=null && activateUserProfile.selected_certificate!=null)    {
                activateUserProfile.selected_certificate?.split(",")?.map { it.trim() }?.filter { !it.equals("UNKNOWN",true) }
            }else{
                listOf()
            }

            // The raw certificate string is passed under the name userProfileUID. The kids flag is
            // true only when a profile exists and has is_kids_profile set.
            val data=psDatabase.seriesDao().querySeriesPage(pageSize = pageSize, pageIndex = pageIndex,
                connection_info_uid = connectionModel.uid,
                userProfileUID = activateUserProfile?.selected_certificate?:"" ,
                searchQuery = "%$searchQuery%", categoryUId = categoryId,
                contentGenre = "%$genreName%", sortingOption = sortOption.name,
                certificateList = certificatesList, is_kid_profile = ((activateUserProfile!=null) && activateUserProfile.is_kids_profile),
                    is_hide = isExcludeHidden)
            launchOnMain { onDbOperation(data) }
        }
    }



    /**
     * Favourite-only listing with search text, genre, sort order and the profile filters; no limit
     * or paging is applied here.
     */
    fun getSeriesSearchAndSortByFavorite(searchQuery: String,
                                          genreName: String,
                                          sortOption: PSSortOption,isExcludeHidden: Boolean,
                                          onDbOperation: (seriesList: List<SeriesModel>?) -> Unit){
        scope.launch {
            val activateUserProfile=getActivatedUserProfile()
            val certificatesList=if (activateUserProfile!=null && activateUserProfile.selected_certificate!=null)    {
                activateUserProfile.selected_certificate?.split(",")?.map { it.trim() }?.filter { !it.equals("UNKNOWN",true) }}
            else{
                    listOf()
                }
            val data=psDatabase.seriesDao().queryFavouriteSeriesSorted(
                connection_info_uid = connectionModel.uid, userProfileUID =activateUserProfile?.selected_certificate?:"" ,
                searchQuery = "%$searchQuery%", contentGenre = "%$genreName%", certificateList = certificatesList,
                sortingOption = sortOption.name, is_kid_profile = ((activateUserProfile!=null) && activateUserProfile.is_kids_profile)
                , is_hide = isExcludeHidden)
            launchOnMain { onDbOperation(data) }

        }
    }


    /**
     * Passes only the connection uid to resetIsFavourite and signals completion through
     * launchOnMain once that call returns.
     */
    fun resetFavouriteSeries(onDbOperation: () -> Unit) {
        scope.launch {
            psDatabase.seriesDao().resetIsFavourite(connection_info_uid = connectionModel.uid)
            launchOnMain { onDbOperation() }
        }
    }

    // ---- from SeriesDaoBuilder.8.kt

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
            // The certificate list here comes from a fold that copies the pieces without trimming.
            // Only entries equal to UNKNOWN, ignoring case, are dropped, so " UNKNOWN" with a
            // leading space stays in.
            val userProfileModel = getActivatedUserProfile()
            // Certificates selected in the active profile, without the "UNKNOWN" entry
            val userProfileCertificateSelectedList = userProfileModel?.selected_certificate?.let { selected ->
                selected
                    .split(",")
                    .fold(mutableListOf<String>()) { acc, item ->
                        acc.add(item)
                        acc
                    }
                    .filter { !it.equals("UNKNOWN", ignoreCase = true) }
            } ?: emptyList()
            // isKids is true only when a profile exists and is_kids_profile is true. A null
            // profile sends "" as the certificate string and an empty list.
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
        // Shares the untrimmed fold parsing of searchAndSort. It passes categoryId unchanged and
        // wraps searchQuery and genre in %.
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

            // Unlike searchAndSort, no limit is sent, so the row count depends entirely on
            // querySeriesOrdered.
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
        // Counts with the same inputs as searchAndSortByCategory minus the sort order, so a count
        // and a list built from identical arguments describe the same filter.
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
            // Arguments are named, so their order here differs from searchAndSortByCategory
            // without affecting the call.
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

    // ---- from SeriesDaoBuilder.9.kt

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
        // Paged form of searchAndSortByCategory, using trim-based certificate parsing. A null
        // profile or certificate field yields listOf().
        scope.launch {
            val userProfile = getActivatedUserProfile()
            val ratings = userProfile?.selected_certificate?.split(",")
                ?.map { it.trim() }
                ?.filter { !it.equals("UNKNOWN", ignoreCase = true) }
                ?: listOf()

            // The cast assumes seriesDao() returns a SeriesDaoCalls; any other implementation
            // throws ClassCastException inside the coroutine and the callback never runs.
            val series = (psDatabase.seriesDao() as SeriesDaoCalls).querySeriesOrderedPage(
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
            launchOnMain {
                onDbOperation(series)
            }
        }
    }

    /**
     * Favourite series filtered by %-wrapped search text, ordered by the sort option's name, with
     * the profile's certificates and kids flag.
     */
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

            // Same ClassCastException risk as the other SeriesDaoCalls casts: a different DAO type
            // aborts the coroutine before the callback.
            val series = (psDatabase.seriesDao() as SeriesDaoCalls).queryFavouriteSeriesByName(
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

    /**
     * Passes the same inputs as searchAndSortByFavorite to querySeriesGroupedByCategory. Grouping
     * and ordering happen in that DAO method.
     */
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
            val series = (psDatabase.seriesDao() as SeriesDaoCalls).querySeriesGroupedByCategory(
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

    // ---- from SeriesDaoBuilder.10.kt


    fun searchAndSortCount(searchQuery: String, isExcludeHidden: Boolean, onDbOperation: (Long) -> Unit) {
        // Reads no profile, so the count reflects only connection, %-wrapped name and hidden flag,
        // not certificate or kids restrictions.
        scope.launch {
            // The cast requires getSeriesDao to return a SeriesDaoCalls; any other type makes this
            // coroutine throw ClassCastException and the callback never runs.
            val s = (psDatabase.getSeriesDao() as SeriesDaoCalls).countSeriesByName(
                uid = connectionModel.uid, name = "%${searchQuery}%", isExcludeHidden
            )
            launchOnMain { onDbOperation(s) }
        }
    }

    /**
     * Pages a name search ordered by the sort option. The list and the raw string are both derived
     * from one selected_certificate read, so they always describe the same value.
     */
    fun searchAndSortPage(pageSize: Int, pageIndex: Int, searchQuery: String, sortOption: PSSortOption, isExcludeHidden: Boolean, onDbOperation: (List<SeriesModel>) -> Unit) {
        scope.launch {
            val activateUserProfile = getActivatedUserProfile();
            // comma-separated certificates of the profile, without "UNKNOWN" entries
            val certificateList = activateUserProfile?.selected_certificate?.let { cert ->
                cert.split(",").map { it.trim() }.filter { !it.equals("UNKNOWN", true) }
            } ?: emptyList()

            val certificateString = activateUserProfile?.selected_certificate ?: ""

            // pageSize and pageIndex are forwarded unchanged; their conversion into rows is done
            // inside querySeriesSortedByNum.
            val items = (psDatabase.getSeriesDao() as SeriesDaoCalls).querySeriesSortedByNum(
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

            // Example: when the profile has no certificate value, certificateString is "" and
            // certificateList is empty, and both queries below receive these same values.
            val certificateString = activateUserProfile?.selected_certificate ?: ""

            // search by keyword first; without a keyword or a result, fall back to the sorted search query
            val result = keyword?.let { keyword ->
                (psDatabase.getSeriesDao() as SeriesDaoCalls).queryRecentContentSeries(
                    uid = connectionModel.uid,
                    isKidsProfile = activateUserProfile?.is_kids_profile ?: false,
                    certificateList = certificateList,
                    certificateString = certificateString,
                    name = "%${keyword}%",
                    isExcludeHidden = isExcludeHidden,
                    limit = limit
                )
            } ?: ((psDatabase.getSeriesDao() as SeriesDaoCalls).querySeriesLimited(
                uid = connectionModel.uid,
                isKidsProfile = activateUserProfile?.is_kids_profile ?: false,
                certificateList = certificateList,
                certificateString = certificateString,
                name = "%${searchQuery}%",
                isExcludeHidden = isExcludeHidden,
                sortOption = sortOption.name,
                limit
            ))

            // When keyword is non-null and queryRecentContentSeries returns an empty list, that
            // empty list is delivered. The fallback query runs only when keyword is null or the
            // first query returns null.
            launchOnMain { onDbOperation(result) }
        }
    }

    // ---- from SeriesDaoBuilder.11.kt


    fun searchSeriesByTMDB(
        tmdbId: String,
        onDbOperation: ((SeriesModel?) -> Unit)
    ) {
        // Looks up one series by TMDB id within the connection through the base DAO. A missing row
        // reaches the callback as null.
        scope.launch {
            val model = psDatabase.getSeriesDaoBase()
                .loadSingleSeries(connectionModel.uid, tmdbId)
            launchOnMain {
                onDbOperation.invoke(model)
            }
        }
    }

    /**
     * Same lookup as searchSeriesByTMDB, but returns only the series id string, or null.
     */
    fun searchSeriesIDByTMDB(
        tmdbId: String,
        onDbOperation: ((String?) -> Unit)
    ) {
        scope.launch {
            val model = psDatabase.getSeriesDaoBase()
                .loadSeriesID(connectionModel.uid, tmdbId)

            launchOnMain {
                onDbOperation.invoke(model)
            }
        }
    }

    /**
     * Writes isFavourite for the given series within this connection through updateSeriesHidden,
     * then signals completion.
     */
    fun updateFavourite(seriesId: String, isFavourite: Boolean, onDbOperation: (() -> Unit)) {
        scope.launch {
            psDatabase.getSeriesDaoBase()
                .updateSeriesHidden(seriesId, connectionModel.uid, isFavourite)

            launchOnMain {
                onDbOperation.invoke()
            }
        }
    }

    /**
     * Two writes run in sequence in one coroutine: first the series-type category row via
     * getCategoryDao, then getSeriesDaoBase with the same id as seriesId. The callback fires only
     * if both return; the writes are not wrapped in a transaction here.
     */
    fun updateHidden(categoryId: String, isHidden: Boolean, onDbOperation: (() -> Unit)) {
        scope.launch {
            psDatabase.getCategoryDao().updateFavourite(
                flag = isHidden,
                uid = connectionModel.uid,
                catgoryId = categoryId,
                type = PSStreamType.SERIES
            )
            psDatabase.getSeriesDaoBase().updateHidden(
                isHidden = isHidden,
                uid = connectionModel.uid,
                seriesId = categoryId
            )
            launchOnMain {
                onDbOperation.invoke()
            }
        }
    }

    /**
     * Mirrors updateHidden for the parental-control flag: category row first, then series rows,
     * then the completion callback.
     */
    fun updateParentalControl(
        categoryId: String,
        isParentalControlOn: Boolean,
        onDbOperation: (() -> Unit)
    ) {
        scope.launch {
            psDatabase.getCategoryDao().updateParental(
                flag = isParentalControlOn,
                uid = connectionModel.uid,
                catgoryId = categoryId,
                type = PSStreamType.SERIES
            )
            psDatabase.getSeriesDaoBase().updateParental(
                flag = isParentalControlOn,
                uid = connectionModel.uid,
                seriesId = categoryId
            )
            launchOnMain {
                onDbOperation.invoke()
            }
        }
    }

    /**
     * uid identifies the series row, and connectionModel.uid limits the update to this connection.
     */
    fun updateTmdbLogo(uid: Long, tmdbLogo: String, onDbOperation: () -> Unit) {
        scope.launch {
            psDatabase.getSeriesDaoBase().updateTmdbLogo(uid, tmdbLogo, connectionModel.uid)
            launchOnMain {
                onDbOperation.invoke()
            }
        }
    }
}
