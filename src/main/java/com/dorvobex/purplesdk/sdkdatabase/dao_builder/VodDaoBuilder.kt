/*
 * Reads and updates the VOD rows of one connection through PSDatabase's VodDao and CategoryDao,
 * and hands results back through callbacks instead of return values. Most methods follow the same
 * path. They launch a coroutine on the injected scope and read the active user profile. They split
 * its comma-separated selected_certificate into a list without UNKNOWN entries. They call one DAO
 * query with the connection uid, that list, the raw certificate string, the kids flag and the
 * hidden-content flag. Finally they pass the result to onDbOperation through launchOnMain. Each
 * call returns before its query runs, and nothing here orders two calls against each other;
 * connectionModel and psDatabase are the only shared state.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodKeywordFts
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import kotlinx.coroutines.runBlocking
import com.dorvobex.purplesdk.sdknums.PSSortOption
import com.dorvobex.purplesdk.sdknums.PSStreamType
/**
 * Every query and update below passes connectionModel.uid, so one builder serves exactly one
 * connection. The constructor is internal, so instances are created inside this module. scope
 * decides where and for how long the launched work runs, and cancelling it can stop callbacks that
 * have not yet been delivered.
 */
class VodDaoBuilder internal constructor(private val scope: CoroutineScope, internal val psDatabase: PSDatabase, internal val connectionModel: ConnectionInfoModel) {


    /**
     * Fire-and-forget delete of this connection's VOD rows. There is no callback, so a caller
     * cannot tell when the delete has finished, and a query launched right after may still see the
     * old rows.
     */
    fun deleteAllVodByConnectionId() {
        scope.launch {
            psDatabase.vodDao().deleteVodsForConnection(connectionModel.uid)
        }
    }

    /**
     * Every method that filters by profile calls this on each request, so a profile switch affects
     * the next query without any cached state. A null result becomes, in each caller, an empty
     * certificate list, an empty raw string and a non-kids profile.
     */
    internal suspend fun getActivatedUserProfile(): UserProfileModel? {
        return psDatabase.userProfileDao().getActiveProfile()
    }

    /**
     * Count the movies matching the search query and genre for the active profile
     * @param onDbOperation callback that receives the count
     */
    fun getAllVodContentCount(searchQuery: String, genreName: String, isExcludeHidden: Boolean = false, onDbOperation: (Long) -> Unit) {
        scope.launch {
            val userProfile = getActivatedUserProfile()
            // Example: "PG, 12,unknown" splits to ["PG", " 12", "unknown"] and trims to ["PG",
            // "12", "unknown"]. The case-insensitive filter then drops the last entry, leaving
            // ["PG", "12"]. A null profile gives an empty list.
            val selectedCertificate =
                userProfile?.selected_certificate?.split(",")?.map { it.trim() }?.filterNot {
                    it.equals(
                        "UNKNOWN",
                        true
                    )
                } ?: emptyList()
            // The untouched comma string is passed alongside the parsed list, so the DAO receives
            // both forms of the same setting.
            val certi = userProfile?.selected_certificate ?: ""
            // genreName and searchQuery are wrapped in % on both sides, the SQL LIKE form of a
            // contains match. So "drama" becomes "%drama%", and an empty string becomes "%%". No
            // category id is passed to this count.
            val count =
                psDatabase.vodDao().countVodsByGenreNoCategory(
                    connectionModel.uid,
                    certi,
                    "%${genreName}%", "%$searchQuery%",
                    selectedCertificate,
                    userProfile?.is_kids_profile == true,
                    isExcludeHidden
                )
            // The count goes through launchOnMain rather than being handed to the callback
            // directly on the database coroutine.
            launchOnMain { onDbOperation(count) }
        }
    }


    // ---- from VodDaoBuilder.2.kt

    fun getFavoriteCount(
        isExcludeHidden: Boolean,
        onDbOperation: (favoriteListSize: Long) -> Unit
    ) {
        // Counts favourites under the active profile's certificate, kids and hidden-content
        // restrictions; no search text or genre is involved, unlike getFavoriteVodCount.
        scope.launch {
            val activeProfile = getActivatedUserProfile()
            val selectedCertificates = activeProfile?.selected_certificate?.
            split(",")?.let { parts ->
                // Each entry is passed through the helper, which adds it to the target list.
                val entries = ArrayList<String>(parts.size)
                // This method uses getSerializedFromList, while the others below use
                // addSerializedToList. What each part contributes is decided by StringListHelper,
                // and the UNKNOWN filter then runs on its output.
                for (part in parts) StringListHelper.getSerializedFromList(part, entries)
                entries
            }?.
            filter {!it.equals("UNKNOWN", ignoreCase = true) } ?: listOf()
            val filterString = activeProfile?.selected_certificate ?: ""
            // The arguments are named, so their order here does not have to match the order in the
            // DAO declaration.
            val favList = psDatabase.vodDao().getFavoriteCount(
                connectionId = connectionModel.uid,
                kidsProfile = activeProfile?.is_kids_profile ?: false,
                selectedRegions = filterString,
                filterList = selectedCertificates,
                isExcludeHiddenContent = isExcludeHidden
            )
            launchOnMain {
                onDbOperation.invoke(favList)
            }
        }
    }



    /**
     * Does not read the active profile, so no certificate list, raw certificate string or kids
     * flag reaches this count. Only the connection, the two patterns and the hidden-content flag
     * are passed, and the genre text goes into the categoryId argument as "%genre%".
     */
    fun getFavoriteVodCount(
        searchQuery: String,
        genreName:String,
        isExcludeHidden: Boolean,
        onDbOperation: (Long) -> Unit
    ) {
        scope.launch {
            val familyCount = psDatabase.vodDao().countFavouriteVods(
                connectionId = connectionModel.uid,
                categoryId = "%$genreName%",
                query = "%$searchQuery%",
                isExcludeHiddenContent = isExcludeHidden
            )
            launchOnMain {
                onDbOperation(familyCount)
            }
        }
    }

    fun getKeyword(
        searchQuery: String,
        limit: Int,
        onDbOperation: (List<VodKeywordFts>) -> Unit
    ) {
        // No profile filter applies here. The keyword rows come back for the pattern
        // "%searchQuery%", capped at limit.
        scope.launch {
            val keywordFts = psDatabase.vodDao().queryVodKeywords(
                connectionModel.uid,
                query = "%$searchQuery%",
                limit = limit,
            )
            launchOnMain {
                onDbOperation(keywordFts)
            }
        }
    }

    fun getKeywordPaged(
        page: Int,
        itemPerPage: Int,
        searchQuery: String,
        onDbOperation: (List<VodKeywordFts>) -> Unit
    ) {
        scope.launch {
            // Pages are zero-based because offset is page * itemPerPage. Page 0 with 20 per page
            // starts at offset 0, and page 2 starts at offset 40.
            val keywordFts = psDatabase.vodDao().queryVodKeywordsPaged(
                connectionModel.uid,
                query = "%$searchQuery%",
                limit = itemPerPage,
                offset = (page * itemPerPage),
            )
            launchOnMain {
                onDbOperation(keywordFts)
            }
        }
    }

    fun getMovieByName(name: String, onDbOperation: (VodModel?) -> Unit) {
        // The name is forwarded exactly as given, with no % wrapping, unlike the search methods.
        // The callback takes VodModel? and must handle null.
        scope.launch {
            val vod = psDatabase.vodDao().getMovieByName(connectionModel.uid, name)
            launchOnMain {
                onDbOperation(vod)
            }
        }
    }

    // ---- from VodDaoBuilder.3.kt


    fun getMovieByNameAndId(
        name: String,
        id: String?,
        onDbOperation: (VodModel?) -> (Unit)
    ) {
        // id is nullable and forwarded as is; how a null id is matched is left to the DAO query.
        scope.launch {
            val moviesData = psDatabase.vodDao().getMovieByNameAndId(connectionModel.uid, name, id)
            launchOnMain { onDbOperation(moviesData) }
        }
    }

    fun getMovieByNameAndYear(
        name: String,
        year: String?,
        onDbOperation: (VodModel?) -> (Unit)
    ) {
        // year is nullable and forwarded as is, alongside the unwrapped name.
        scope.launch {
            val moviesData = psDatabase.vodDao().getMovieByNameAndYear(connectionModel.uid, name, year)
            launchOnMain { onDbOperation(moviesData) }
        }
    }

    fun getMovieByStreamId(
        streamId: String,
        isExcludeHidden: Boolean,
        onDbOperation: (VodModel?) -> (Unit)
    ) {
        // Single-movie lookup that still passes the same certificate, kids and hidden-content
        // arguments as the list queries.
        scope.launch {
            val activatedUserProfile: UserProfileModel? = getActivatedUserProfile()
            // each split part is handed to the helper, which adds its entry to the list
            val permittedCertificates =
                activatedUserProfile?.selected_certificate?.split(",")?.let { parts ->
                    ArrayList<String>(parts.size).also { certificates ->
                        parts.forEach { StringListHelper.addSerializedToList(it, certificates) }
                    }
                }?.filter { !it.equals("UNKNOWN", ignoreCase = true) } ?: listOf()
            // unknownCerts holds the full raw selected_certificate string, UNKNOWN entries
            // included, or is empty when there is no profile.
            val unknownCerts = activatedUserProfile?.selected_certificate ?: ""
            val moviesData =
                psDatabase.vodDao().getMovieByStreamIdScopeIO(
                    connectionModel.uid,
                    streamId,
                    unknownCerts,
                    permittedCertificates,
                    activatedUserProfile?.is_kids_profile ?: false,
                    isExcludeHidden
                )
            launchOnMain { onDbOperation(moviesData) }
        }
    }

    fun getMovieByStreamIdScopeOff(
        streamId: String,
        isExcludeHidden: Boolean,
        onDbOperation: (VodModel?) -> (Unit)
    ) {
        // runBlocking makes this call wait on the calling thread until the profile read and the
        // query finish, instead of launching on scope. The result is still handed on through
        // launchOnMain.
        runBlocking {
            val activatedUserProfile: UserProfileModel? = getActivatedUserProfile()
            // each split part is handed to the helper, which adds its entry to the list
            val permittedCertificates =
                activatedUserProfile?.selected_certificate?.split(",")?.let { parts ->
                    ArrayList<String>(parts.size).also { certificates ->
                        parts.forEach { StringListHelper.addSerializedToList(it, certificates) }
                    }
                }?.filter { !it.equals("UNKNOWN", ignoreCase = true) } ?: listOf()
            val unknownCerts = activatedUserProfile?.selected_certificate ?: ""
            val moviesData =
                psDatabase.vodDao().getMovieByStreamIdScopeIO(
                    connectionModel.uid,
                    streamId,
                    unknownCerts,
                    permittedCertificates,
                    activatedUserProfile?.is_kids_profile ?: false,
                    isExcludeHidden
                )
            launchOnMain { onDbOperation(moviesData) }
        }
    }

    // ---- from VodDaoBuilder.4.kt


    fun getMovieListByName(
        name: String,
        onDbOperation: (List<VodModel>?) -> Unit,
    ) {
        // The name goes in unwrapped, and every matching row is returned as a list; the callback
        // type allows null.
        scope.launch {
            val vodModel = psDatabase.vodDao().getMovieListByName(
                connectionModel.uid,
                name
            )
            launchOnMain { onDbOperation(vodModel) }
        }
    }

    fun getRandomKeyword(
        limit:Int,
        onDbOperation: (List<VodKeywordFts>?) -> Unit,
    ) {
        scope.launch {
            // Takes neither search text nor profile filters; only the connection and limit shape
            // this call.
            val vodModel = psDatabase.vodDao().getRandomKeyword(
                connectionModel.uid,
                limit
            )
            launchOnMain { onDbOperation(vodModel) }
        }
    }

    fun getRandomMovies(
        limit: Int,
        onDbOperation: (List<VodModel>?) -> Unit
    ) {
        scope.launch {
            // Filters by the profile's certificates and kids flag. No hidden-content flag is
            // passed to this query.
            val profile = getActivatedUserProfile()

            // Certificates selected in the active profile, without the UNKNOWN entry
            val certificates = profile?.selected_certificate?.split(",")
                ?.map { it.trim() }
                ?.filter { !it.equals("UNKNOWN", ignoreCase = true) }
                ?: emptyList()

            // maturity keeps the raw string: "PG,12,UNKNOWN" stays unchanged here, while the list
            // above becomes ["PG", "12"].
            val maturity = profile?.selected_certificate ?: ""

            val movies = psDatabase.vodDao().getRandomMovies(
                connectionId = connectionModel.uid,
                isKids = profile?.is_kids_profile == true,
                selectedCertificates = certificates,
                maturityRating = maturity,
                limit = limit
            )

            launchOnMain { onDbOperation(movies) }
        }
    }

    fun getRecentlyAdded(
        limit:Int,
        isExcludeHidden: Boolean,
        onDbOperation: (List<VodModel>?) -> Unit
    ){
        scope.launch {
            val profile = getActivatedUserProfile()

            // Certificates selected in the active profile, without the UNKNOWN entry
            val certificates = profile?.selected_certificate?.split(",")
                ?.map { it.trim() }
                ?.filter { !it.equals("UNKNOWN", ignoreCase = true) }
                ?: emptyList()

            val maturity = profile?.selected_certificate ?: ""

            // isExcludeHidden goes in as exclude18Flag and limit as pageSize, because the DAO's
            // parameter names differ from this method's.
            val resultList = psDatabase.vodDao().queryRecentVodsPaged(
                connectionId = connectionModel.uid,
                isKids = profile?.is_kids_profile == true,
                selectedCertificates = certificates,
                maturityRating = maturity,
                exclude18Flag = isExcludeHidden,
                pageSize = limit
            )
            launchOnMain { onDbOperation(resultList) }
        }
    }

    // ---- from VodDaoBuilder.5.kt


    fun getRecentlyAddedScopeOff(
        limit: Int,
        isExcludeHidden: Boolean,
        onDbOperation: (List<VodModel>) -> Unit
    ) {
        // Work is launched on scope, but the callback is invoked directly inside also rather than
        // through launchOnMain, so it runs wherever scope dispatches.
        scope.launch {
            val userProfileModel = getActivatedUserProfile()
            // Comma-separated certificates of the profile, without the "UNKNOWN" entries
            val certificateList = userProfileModel?.selected_certificate?.let { raw ->
                buildList {
                    // buildList hands its MutableList to the helper as the target. The read-only
                    // list it returns is then filtered for UNKNOWN in any letter case.
                    raw.split(",").forEach { addSerializedToList(it, this) }
                }.filterNot { it.equals("UNKNOWN", ignoreCase = true) }
            } ?: emptyList()
            // Arguments are positional. The parsed list comes before the raw string here, the
            // reverse of getVodContentCount's call, so the order must follow each DAO signature.
            psDatabase.vodDao().getRecentlyAddedVod(
                connectionModel.uid,
                userProfileModel?.is_kids_profile == true,
                certificateList, userProfileModel?.selected_certificate.orEmpty(),
                isExcludeHidden,limit
            ).also {
                onDbOperation.invoke(it)
            }
        }
    }

    fun getVodContentCount(
        categoryId: String,
        searchQuery: String,
        genreName: String,
        isExcludeHidden: Boolean,
        onDbOperation: (Long) -> Unit
    ) {
        // Counts one category's rows that also match the search and genre patterns. The DAO result
        // is converted with toLong before delivery.
        scope.launch {
            val userProfileModel = getActivatedUserProfile()
            val certificateList = userProfileModel?.selected_certificate?.let { raw ->
                buildList {
                    raw.split(",").forEach { addSerializedToList(it, this) }
                }.filterNot { it.equals("UNKNOWN", ignoreCase = true) }
            } ?: emptyList()
            // The search pattern precedes the genre pattern. Both are Strings, so swapping their
            // positions would still compile but change what the query receives.
            psDatabase.vodDao().getVodsByGenreFiltered(
                connectionModel.uid, categoryId,
                userProfileModel?.selected_certificate.orEmpty(),
                "%$searchQuery%", "%$genreName%",
                certificateList, userProfileModel?.is_kids_profile == true, isExcludeHidden
            ).also {
                launchOnMain {
                    onDbOperation.invoke(it.toLong())
                }
            }
        }
    }

    fun getVodGenreGroup(isExcludeHidden: Boolean, onDbOperation: (List<VodModel>) -> Unit) {
        // Fetches the rows the grouping query returns for this connection under the profile
        // filters; it takes no search text, limit or paging arguments.
        scope.launch {
            val userProfileModel = getActivatedUserProfile()
            val certificateList = userProfileModel?.selected_certificate?.let { raw ->
                buildList {
                    raw.split(",").forEach { addSerializedToList(it, this) }
                }.filterNot { it.equals("UNKNOWN", ignoreCase = true) }
            } ?: emptyList()
            psDatabase.vodDao().getVodsGroupedByGenre(
                connectionModel.uid, userProfileModel?.is_kids_profile == true,
                userProfileModel?.selected_certificate.orEmpty(), certificateList, isExcludeHidden
            ).also {
                launchOnMain {
                    onDbOperation.invoke(it)
                }
            }
        }
    }

    // ---- from VodDaoBuilder.6.kt

    fun getVodRecentlyAdded(
        genreName: String, isExcludeHidden: Boolean, limit: Int,
        onDbOperation: (List<VodModel>) -> Unit
    ) {
        // Restricts recent items to a genre pattern, so "Action" becomes "%Action%", along with
        // the profile filters and limit.
        scope.launch {
            val activeProfile = getActivatedUserProfile()
            // Certificates of the active profile, without the "UNKNOWN" entry
            val certificatePolicy =
                activeProfile?.selected_certificate?.split(",")
                    ?.let { parts ->
                        ArrayList<String>(parts.size).apply {
                            // apply returns the list itself once the loop has filled it, and that
                            // list then feeds the UNKNOWN filter.
                            for (part in parts) StringListHelper.addSerializedToList(part, this)
                        }
                    }
                    ?.filter { !it.equals("UNKNOWN", true) } ?: emptyList()
            val certificateSelected = activeProfile?.selected_certificate ?: ""

            // Positional order here is kids flag, parsed list, raw string, genre pattern, hidden
            // flag and limit; a different DAO in this class takes the same values in another
            // order.
            val vods = psDatabase.vodDao().queryRecentVodsUnfiltered(
                connectionModel.uid,
                activeProfile?.is_kids_profile == true,
                certificatePolicy,
                certificateSelected,
                "%$genreName%",
                isExcludeHidden,
                limit
            )
            launchOnMain { onDbOperation(vods) }
        }
    }

    fun getVodSearchAndSort(
        searchQuery: String, categoryId: String, genreName: String, sortOption: PSSortOption,
        isExcludeHidden: Boolean, limit: Int,
        onDbOperation: (List<VodModel>) -> Unit
    ) {
        // categoryId is passed unwrapped, while the search text and genre are wrapped in %.
        scope.launch {
            val activeProfile = getActivatedUserProfile()
            // Certificates of the active profile, without the "UNKNOWN" entry
            val certificatePolicy =
                activeProfile?.selected_certificate?.split(",")
                    ?.let { parts ->
                        ArrayList<String>(parts.size).apply {
                            for (part in parts) StringListHelper.addSerializedToList(part, this)
                        }
                    }
                    ?.filter { !it.equals("UNKNOWN", true) } ?: emptyList()
            val certificateSelected = activeProfile?.selected_certificate ?: ""

            val s = psDatabase.vodDao()
            // sortOption.name is the enum constant's name, so PSSortOption.DEFAULT becomes
            // "DEFAULT". Renaming a constant changes the string the query receives.
            val vods = s.queryVodsSortedByCategory(
                connectionModel.uid,
                activeProfile?.is_kids_profile == true,
                certificatePolicy,
                certificateSelected,
                "%$searchQuery%",
                categoryId,
                "%$genreName%",
                isExcludeHidden,
                sortOption.name,
                limit
            )
            launchOnMain { onDbOperation(vods) }
        }
    }

    fun getVodSearchAndSortByFavorite(
        searchQuery: String, genreName: String, sortOption: PSSortOption,
        isExcludeHidden: Boolean, onDbOperation: (List<VodModel>) -> Unit
    ) {
        // Searches favourites by text and genre pattern with a sort name; no limit argument is
        // passed here.
        scope.launch {
            val activeProfile = getActivatedUserProfile()
            // Certificates of the active profile, without the "UNKNOWN" entry
            val certificatePolicy =
                activeProfile?.selected_certificate?.split(",")
                    ?.let { parts ->
                        ArrayList<String>(parts.size).apply {
                            for (part in parts) StringListHelper.addSerializedToList(part, this)
                        }
                    }
                    ?.filter { !it.equals("UNKNOWN", true) } ?: emptyList()
            val certificateSelected = activeProfile?.selected_certificate ?: ""

            val s = psDatabase.vodDao()
            val vods = s.queryFavouriteVodsByName(
                connectionModel.uid,
                certificateSelected,
                "%$searchQuery%",
                "%$genreName%",
                sortOption.name,
                certificatePolicy,
                activeProfile?.is_kids_profile == true,
                isExcludeHidden
            )
            launchOnMain { onDbOperation(vods) }
        }
    }

    // ---- from VodDaoBuilder.7.kt

    // Used by multiple functions in this class

    fun getVodSearchAndSortPage(pageSize: Int, pageIndex: Int, searchQuery: String, categoryId: String, genreName: String, sortOption: PSSortOption, isExcludeHidden: Boolean, onDbOperation: (List<VodModel>?) -> Unit) {
        // pageSize and pageIndex are forwarded unchanged by name; no offset is computed here,
        // unlike getKeywordPaged.
        scope.launch {

            //Get current user profile
            val userProfile = getActivatedUserProfile()

            // The list is pre-sized to the number of split parts, the helper fills it, and the
            // UNKNOWN filter runs on what it added.
            val selectedCertificates =
                userProfile?.selected_certificate?.split(",")?.let { parts ->
                    val mapped = ArrayList<String>(parts.size)
                    for (part in parts) {
                        StringListHelper.addSerializedToList(part, mapped)
                    }
                    mapped
                }?.filter { !it.equals("UNKNOWN", ignoreCase = true) } ?: emptyList()
            val selectedCertificate = userProfile?.selected_certificate ?: ""

            //Get database instance and fetch paged query
            val result = psDatabase.vodDao().queryVodsPagedByCategory(
                pageSize = pageSize,
                pageIndex = pageIndex,
                uid = connectionModel.uid,
                highestSequence = selectedCertificate,
                searchText = "%$searchQuery%",
                categoryId = categoryId,
                genre = "%$genreName%",
                sortOption = sortOption.name,
                isKidMode = userProfile?.is_kids_profile ?: false,
                selectedCertificates = selectedCertificates,
                isExcludeHidden = isExcludeHidden
            )

            //move data from db working thread to main thread
            launchOnMain {
                // A null result from the DAO reaches the callback as null, because the callback
                // type is List<VodModel>?.
                onDbOperation.invoke(result)
            }
        }
    }

    fun resetFavouriteVod(onDbOperation: () -> Unit) {
        scope.launch {
            // Passes the value false together with this connection's id. The callback carries no
            // data and runs only after the write returns.
            psDatabase.vodDao().resetFavouriteVod(false, connectionModel.uid)
            //move data from db working thread to main thread
            launchOnMain {
                onDbOperation.invoke()
            }
        }
    }

    fun searchAndSort(searchQuery: String, sortOption: PSSortOption, isExcludeHidden: Boolean, limit: Int, onDbOperation: (List<VodModel>?) -> Unit) {
        scope.launch {
            //Get current user profile
            val userProfile = getActivatedUserProfile()
            val selectedCertificates =
                userProfile?.selected_certificate?.split(",")?.let { parts ->
                    val mapped = ArrayList<String>(parts.size)
                    for (part in parts) {
                        StringListHelper.addSerializedToList(part, mapped)
                    }
                    mapped
                }?.filter { !it.equals("UNKNOWN", ignoreCase = true) } ?: emptyList()
            val selectedCertificate = userProfile?.selected_certificate ?: ""

            // The hidden-content flag is the only positional argument among named ones. Kotlin
            // accepts this only because it sits at its declared position in
            // queryVodsSortedByRating, so moving it would not compile.
            val result = psDatabase.vodDao().queryVodsSortedByRating(
                uid = connectionModel.uid,
                isKidMode = userProfile?.is_kids_profile ?: false,
                selectedCertificates = selectedCertificates,
                highestSequence = selectedCertificate,
                searchText = "%$searchQuery%",
                isExcludeHidden,
                sortOption = sortOption.name,
                limit = limit
            )

            //move data from db working thread to main thread
            launchOnMain {
                onDbOperation.invoke(result)
            }
        }
    }

    // ---- from VodDaoBuilder.8.kt


    fun searchAndSortByCategory(
        categoryId: String,
        searchQuery: String,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean,
        onDbOperation: (List<VodModel>) -> Unit
    ) {
        // This overload has no default values. A positional call with categoryId, searchQuery,
        // sortOption, isExcludeHidden and a callback resolves here. Calls that omit arguments, or
        // pass a genre in third place, go to the overload further down.
        scope.launch {
            val model = getActivatedUserProfile()
            // Selected certificates of the profile, without "UNKNOWN" entries
            val allChannels = model?.selected_certificate
                ?.split(",")
                ?.let { parts ->
                    val mapped = ArrayList<String>(parts.size)
                    parts.forEach { StringListHelper.addSerializedToList(it, mapped) }
                    mapped
                }
                ?.filter { !it.equals("UNKNOWN", ignoreCase = true) }
                ?: emptyList()
            // certListString is the raw string and allChannels the parsed list. Both come from the
            // same profile field, and both are empty when there is no profile.
            val certListString = model?.selected_certificate ?: ""
            // categoryId is passed as categoryName, and the search text is wrapped as "%query%".
            val result = psDatabase.vodDao().queryVodsByCategorySorted(
                uid = connectionModel.uid,
                selectedCertificate = certListString,
                categoryName = categoryId,
                searchText = "%${searchQuery}%",
                sorting = sortOption.name,
                selectedCertificateList = allChannels,
                isOnlyKidsMode = model?.is_kids_profile == true,
                isExcludeHidden = isExcludeHidden
            )
            launchOnMain { onDbOperation(result) }
        }
    }

    fun searchAndSortByCategoryCount(
        categoryId: String,
        searchQuery: String,
        isExcludeHidden: Boolean,
        onDbOperation: (Long) -> Unit
    ) {
        // Count that mirrors searchAndSortByCategory's arguments without sortOption.
        scope.launch {
            val model = getActivatedUserProfile()
            // Selected certificates of the profile, without "UNKNOWN" entries
            val allChannels = model?.selected_certificate
                ?.split(",")
                ?.let { parts ->
                    val mapped = ArrayList<String>(parts.size)
                    parts.forEach { StringListHelper.addSerializedToList(it, mapped) }
                    mapped
                }
                ?.filter { !it.equals("UNKNOWN", ignoreCase = true) }
                ?: emptyList()
            val certListString = model?.selected_certificate ?: ""
            // Named arguments here match those of queryVodsByCategorySorted, except sorting, which
            // a count does not take.
            val result = psDatabase.vodDao().countVodsByCategory(
                uid = connectionModel.uid,
                selectedCertificate = certListString,
                categoryName = categoryId,
                searchText = "%${searchQuery}%",
                selectedCertificateList = allChannels,
                isOnlyKidsMode = model?.is_kids_profile == true,
                isExcludeHidden = isExcludeHidden
            )
            launchOnMain { onDbOperation(result) }

        }
    }

    fun searchAndSortByCategoryPage(
        categoryId: String,
        pageSize: Int,
        pageIndex: Int,
        searchQuery: String,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean,
        onDbOperation: (List<VodModel>) -> Unit
    ) {
        // Same filters as the five-parameter searchAndSortByCategory, plus pageSize and pageIndex,
        // which are forwarded to the DAO as limit and offset.
        scope.launch {
            val model = getActivatedUserProfile()
            // Selected certificates of the profile, without "UNKNOWN" entries
            val allChannels = model?.selected_certificate
                ?.split(",")
                ?.let { parts ->
                    val mapped = ArrayList<String>(parts.size)
                    parts.forEach { StringListHelper.addSerializedToList(it, mapped) }
                    mapped
                }
                ?.filter { !it.equals("UNKNOWN", ignoreCase = true) }
                ?: emptyList()
            val certListString = model?.selected_certificate ?: ""
            val result = psDatabase.vodDao().queryVodsPagedByCategoryName(
                uid = connectionModel.uid,
                rawSelectedCertificate = certListString,
                limit = pageSize,
                offset = pageIndex,
                searchText = "%${searchQuery}%",
                onlyKidsMode = model?.is_kids_profile == true,
                selectedCertificateList = allChannels,
                categoryName = categoryId,
                isExcludeHidden = isExcludeHidden,
                sorting = sortOption.name
            )
            launchOnMain { onDbOperation(result) }

        }
    }

    // ---- from VodDaoBuilder.9.kt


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

            // Here the parts are only trimmed, and a null profile leaves the list null. That null
            // turns into emptyList only at the call, and the raw string turns into an empty string
            // there as well.
            val accessibleList =
                activatedProfile?.selected_certificate?.split(",")?.map { it.trim() }
            // 过滤掉 UNKNOWN 证书
            val realcertSelected = accessibleList?.filter { !it.equals("UNKNOWN", ignoreCase = true) }
            val realcertSelectedString = activatedProfile?.selected_certificate
            // Only the search pattern, the sort name and the profile filters are passed; there is
            // no genre or category argument.
            val result = psDatabase.vodDao().queryFavouriteVodsSorted(
                uid = connectionModel.uid,
                selectedCertificate = realcertSelectedString ?: "",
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
     * 返回category里面的数据
     * 就是显示这里-> vodDao().queryVodGroupsByCategory(
     * @param onDbOperation 排序后的结果
     */
    fun searchAndSortCategory(
        searchQuery: String,
        sortOption: PSSortOption, isExcludeHidden: Boolean, onDbOperation: (List<VodModel>) -> Unit
    ) {


        // Runs the category grouping query with the search pattern, sort name, certificate list,
        // kids flag and hidden flag taken from the active profile.
        scope.launch {
            val activatedProfile = getActivatedUserProfile()

            val accessibleList =
                activatedProfile?.selected_certificate?.split(",")?.map { it.trim() }
            // 过滤掉 UNKNOWN 证书
            val realcertSelected = accessibleList?.filter { !it.equals("UNKNOWN", ignoreCase = true) }
            val realcertSelectedString = activatedProfile?.selected_certificate

            // categoryID receives the raw certificate string, or an empty string when there is no
            // profile, and no category id comes from the caller.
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

    fun searchAndSortCount(
        searchQuery: String,
        isExcludeHidden: Boolean,
        onDbOperation: (Long) -> Unit
    ) {


        // Counts matches of the search pattern under the profile filters; no sort option is taken.
        scope.launch {
            val activatedProfile = getActivatedUserProfile()

            val accessibleList =
                activatedProfile?.selected_certificate?.split(",")?.map { it.trim() }
            // 过滤掉 UNKNOWN 证书
            val realcertSelected = accessibleList?.filter { !it.equals("UNKNOWN", ignoreCase = true) }
            val realcertSelectedString = activatedProfile?.selected_certificate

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

    // ---- from VodDaoBuilder.10.kt


    fun searchAndSortPage(
        pageSize: Int,
        pageIndex: Int,
        searchQuery: String,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean,
        onDbOperation: (List<VodModel>?) -> Unit
    ) {
        scope.launch {
            val userProfile = getActivatedUserProfile()
            // Certificates selected in the active profile, without the "UNKNOWN" entries
            val categoryIds = userProfile?.selected_certificate
                ?.split(",")
                ?.map { it.trim() }
                ?.filterNot { it.equals("UNKNOWN", ignoreCase = true) }
                ?: emptyList()

            val certificatesRaw = userProfile?.selected_certificate ?: ""

            // Positional order here is uid, kids flag, list, raw string, search pattern, pageSize,
            // pageIndex, hidden flag and sort name. pageSize and pageIndex are both Ints, so
            // swapping them would still compile.
            val result = psDatabase.vodDao().queryVodsPagedByName(
                connectionModel.uid,
                userProfile?.is_kids_profile == true,
                categoryIds,
                certificatesRaw,
                "%$searchQuery%",
                pageSize,
                pageIndex,
                isExcludeHidden,
                sortOption.name
            )

            launchOnMain { onDbOperation(result) }
        }
    }

    fun searchAndSortWithKeyword(
        searchQuery: String,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean,
        pageSize: Int,
        keyword: String?,
        onDbOperation: (List<VodModel>?) -> Unit
    ) {
        // Delegates to searchAndSortWithKeywordTask, passing this builder's database and
        // connection. This method itself calls neither getActivatedUserProfile nor launchOnMain,
        // so profile filtering and callback delivery happen inside that task.
        scope.launch {
            searchAndSortWithKeywordTask(
                keyword = keyword,
                isExcludeHidden = isExcludeHidden,
                pageSize = pageSize,
                psDatabase = psDatabase,
                searchQuery = searchQuery,
                sortOption = sortOption,
                connectionModel = connectionModel,
                onDbOperation = onDbOperation
            )
        }
    }

    fun updateFavourite(streamId: String, isFavourite: Boolean, onDbOperation: () -> Unit) {
        scope.launch {
            // Sets the favourite flag of the row with this streamId in this connection. The
            // callback carries no result and runs after the update returns.
            psDatabase.vodDao().updateVodFavourite(streamId = streamId, uid = connectionModel.uid, isFavourite = isFavourite)
            launchOnMain { onDbOperation() }
        }
    }

    fun updateHidden(categoryId: String, isHidden: Boolean, onDbOperation: () -> Unit) {
        scope.launch {
            // The category row is updated first and that category's VOD rows second, as two
            // separate DAO calls. The callback runs only after both return. If the first call
            // throws, the coroutine stops, so neither the second call nor the callback runs.
            psDatabase.categoryDao().updateHiddenFlag(uid = connectionModel.uid, categoryId = categoryId, isHidden = isHidden, psStreamType = PSStreamType.VOD)
            psDatabase.vodDao().updateLiveContentFlagsByCategory(isHidden = isHidden, uid = connectionModel.uid, categoryId = categoryId)
            launchOnMain { onDbOperation() }
        }
    }

    fun updateParentalControl(categoryId: String, isParentalControlOn: Boolean, onDbOperation: () -> Unit) {
        scope.launch {
            // Same order as updateHidden: the category's parental flag for PSStreamType.VOD first,
            // then the flags on its VOD rows, then the callback.
            psDatabase.categoryDao().updateParentalFlag(uid = connectionModel.uid, categoryId = categoryId, isParental = isParentalControlOn, psStreamType = PSStreamType.VOD)
            psDatabase.vodDao().updateContentStatusFlagsByCategory(isParentalControlOn = isParentalControlOn, uid = connectionModel.uid, categoryId = categoryId)
            launchOnMain { onDbOperation() }
        }
    }

    fun updateTmdbLogo(uid: Long, tmdbLogo: String, onDbOperation: () -> Unit) {
        scope.launch {
            // The uid parameter is the VOD row's id and goes in as vodId; the connection id comes
            // from connectionModel.
            psDatabase.vodDao().updateTmdbLogoUrl(tmdbLogoUrl = tmdbLogo, uid = connectionModel.uid, vodId = uid)
            launchOnMain { onDbOperation() }
        }
    }

    // ---- from VodDaoBuilder.11.kt


    fun searchAndSortByCategory(
        categoryId: String,
        searchQuery: String = "",
        genre: String = "",
        sortOption: PSSortOption = PSSortOption.DEFAULT,
        isExcludeHidden: Boolean = false,
        onDbOperation: (List<VodModel>) -> Unit
    ) {
        // The defaults allow searchAndSortByCategory(categoryId) { ... }. That call gives "%%" for
        // both search and genre, DEFAULT as the sort name, and isExcludeHidden false.
        scope.launch {
            val currentUserProfile = getActivatedUserProfile()
            // The same parsing as elsewhere, compressed into one line: split on commas, pass each
            // part to StringListHelper into a pre-sized list, then drop UNKNOWN in any letter
            // case.
            val selectedCertificate = currentUserProfile?.selected_certificate?.split(",")?.let { parts -> ArrayList<String>(parts.size).also { mapped -> parts.forEach { StringListHelper.addSerializedToList(it, mapped) } } }?.filter { !it.equals("UNKNOWN", ignoreCase = true) } ?: emptyList()
            val selectedCertificate1 = currentUserProfile?.selected_certificate ?:""
            // Positional order here is uid, kids flag, parsed list, raw string, categoryId, search
            // pattern, genre pattern, hidden flag and sort name.
            val result = psDatabase.vodDao().queryVodsSortedByGenre(connectionModel.uid, (currentUserProfile?.is_kids_profile ?: false), selectedCertificate,selectedCertificate1, categoryId, "%$searchQuery%", "%$genre%", isExcludeHidden, sortOption.name)
            launchOnMain {
                onDbOperation.invoke(result)
            }
        }
    }

    fun searchAndSortByCategoryCount(
        categoryId: String,
        searchQuery: String,
        genre: String,
        isExcludeHidden: Boolean,
        onDbOperation: (Long) -> Unit
    ) {
        scope.launch {
            val currentUserProfile = getActivatedUserProfile()
            val selectedCertificate = currentUserProfile?.selected_certificate?.split(",")?.let { parts -> ArrayList<String>(parts.size).also { mapped -> parts.forEach { StringListHelper.addSerializedToList(it, mapped) } } }?.filter { !it.equals("UNKNOWN", ignoreCase = true) } ?: emptyList()
            val selectedCertificate1 = currentUserProfile?.selected_certificate ?:""

            // The raw string comes before categoryId here, and the parsed list follows both
            // patterns, unlike the order in queryVodsSortedByGenre above.
            val count = psDatabase.vodDao().countVodsByGenre(connectionModel.uid, selectedCertificate1, categoryId,
                "%$searchQuery%", "%$genre%",selectedCertificate,currentUserProfile?.is_kids_profile ?: false,isExcludeHidden)

            launchOnMain {
                onDbOperation.invoke(count)
            }
        }
    }

    fun searchAndSortByCategoryPage(
        categoryId: String,
        pageSize: Int,
        pageIndex: Int,
        searchQuery: String = "",
        genre: String = "",
        sortOption: PSSortOption = PSSortOption.DEFAULT,
        isExcludeHidden: Boolean = false,
        onDbOperation: (List<VodModel>) -> Unit
    ) {
        scope.launch {
            val currentUserProfile = getActivatedUserProfile()
            val selectedCertificate = currentUserProfile?.selected_certificate?.split(",")?.let { parts -> ArrayList<String>(parts.size).also { mapped -> parts.forEach { StringListHelper.addSerializedToList(it, mapped) } } }?.filter { !it.equals("UNKNOWN", ignoreCase = true) } ?: emptyList()
            val selectedCertificate1 = currentUserProfile?.selected_certificate ?:""

            // pageSize and pageIndex lead this argument list and are forwarded unchanged. The sort
            // name comes before the parsed list and the kids flag.
            val result = psDatabase.vodDao().queryVodsPagedByGenreName(pageSize,pageIndex,
                connectionModel.uid, selectedCertificate1, categoryId,
                "%$searchQuery%", "%$genre%", sortOption.name,selectedCertificate,(currentUserProfile?.is_kids_profile ?: false),isExcludeHidden)

            launchOnMain {
                onDbOperation.invoke(result)
            }
        }
    }
}
