package app.database

import android.app.Application
import android.os.Looper
import androidx.room.Room
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.CategoryDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.ConnectionDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.EpgDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.EpgDescDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.FavoriteDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.HistoryDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.LiveTvDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.ParentalHiddenControlDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.RatioInfoDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.SeriesDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.UserProfileDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.VodDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.XstreamUserInfoDaoBuilder
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ParentalHiddenControlModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.dorvobex.purplesdk.sdknums.PSSortOption
import com.dorvobex.purplesdk.sdknums.PSStreamType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app's Room database on a device, driven through the SDK's DAO builders on data the test stores. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class PSDatabaseTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), PSDatabase::class.java).build()
    private val scope = CoroutineScope(Dispatchers.IO)
    private val playlist = ConnectionInfoModel(uid = 7)

    @After
    fun close() = db.close()

    /** Runs a builder call and waits for its callback, which arrives on the main looper. */
    private fun <T> await(call: ((T) -> Unit) -> Unit): T {
        var result: Any? = NONE
        call { result = it }
        val end = System.currentTimeMillis() + 10_000
        while (result === NONE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    private fun storePlaylistRow(uid: Int = 7) = db.openHelper.writableDatabase.execSQL(
        "INSERT INTO ConnectionInfoModel (uid, type, online, expireDate, lastLogin, isDefaultLoginProfile, isMainProfile, isSubProfile," +
            " parentProfileId, isDefaultSubLoginProfile, lastSubProfileLogin, isDeletedFromServer, loginType, playlistType, dnsId)" +
            " VALUES ($uid, 'XSTREAM', 1, 0, 0, 0, 1, 0, 0, 0, 0, 0, 'DEFAULT', 'DEFAULT', 0)")

    private fun storeMoviesAndSeries() = runBlocking {
        fun movie(id: String, name: String, category: String) = VodModel(connectionId = 7, stream_id = id, name = name, category_id = category, genre = "Drama")
        db.vodDao().replaceVodsForConnection(listOf(movie("m2", "Zulu", "c1"), movie("m1", "Alpha", "c1"), movie("m3", "Other", "c9")), 7)
        db.seriesDao().insertSeriesList(listOf(SeriesModel(connectionId = 7, series_id = "s1", name = "Show", category_id = "c2", genre = "Drama")), 7)
    }

    private fun storeChannels() = runBlocking {
        fun channel(name: String, id: String, category: String, added: String) =
            LiveChannelModel(connectionId = 7, name = name, stream_id = id, category_id = category, added = added, tv_archive = "0")
        db.liveChannelDao().insertChannels(listOf(channel("Bravo", "2", "news", "20"), channel("alpha", "1", "news", "10"),
            channel("Sport 1", "3", "sport", "30")), 7)
    }

    @Test
    fun readsALiveCategoryByPageSortAndSearch() {
        storeChannels()
        val live = LiveTvDaoBuilder(scope, db, playlist)
        val page = await<List<LiveChannelModel>> { live.searchAndSortByCategoryPage("news", 10, 0, "", PSSortOption.AtoZ, isCatchup = false, onDbOperation = it) }
        assertEquals(listOf("alpha", "Bravo"), page.map { it.name })
        assertEquals(1L, await<Long> { live.searchAndSortCount("sport", false, false, false, it) })
        assertEquals(listOf("Sport 1"), await<List<LiveChannelModel>> { live.getRecentlyAdded(1, false, false, false, it) }.map { it.name })
    }

    @Test
    fun favouritesAndHiddenCategoriesAndDeletingAPlaylist() {
        storeChannels()
        val live = LiveTvDaoBuilder(scope, db, playlist)
        await<Unit> { cb -> live.updateFavourite("2", true, "Bravo") { cb(Unit) } }
        assertEquals(listOf("Bravo"), await<List<LiveChannelModel>> { live.searchAndSortByFavorite("", PSSortOption.DEFAULT, false, false, false, it) }.map { it.name })
        val favourites = FavoriteDaoBuilder(scope, db, playlist)
        assertEquals(listOf("Bravo"), await<MutableList<String>> { favourites.getFavouriteLiveTvName(it) })
        await<Unit> { cb -> favourites.removeAllFavoriteLiveTv { cb(Unit) } }
        assertEquals(0, await<List<LiveChannelModel>> { favourites.getFavouriteLive(false, it) }.size)

        await<Unit> { cb -> live.updateHidden("news", true) { cb(Unit) } }
        assertEquals(emptyList<String>(), await<List<LiveChannelModel>> { live.searchAndSortByCategory("news", "", PSSortOption.DEFAULT, true, false, false, it) }.map { it.name })
        assertEquals(2, await<List<LiveChannelModel>> { live.searchAndSortByCategory("news", "", PSSortOption.DEFAULT, false, false, false, it) }.size)

        live.deleteAllChannelsByConnectionId()
        Thread.sleep(200)
        assertEquals(0L, await<Long> { live.searchAndSortCount("", false, false, false, it) })
    }

    @Test
    fun watchHistoryAndGuide() {
        storePlaylistRow()
        val history = HistoryDaoBuilder(scope, db, playlist)
        await<Unit> { cb -> history.insert(HistoryModel(connectionId = 7, stream_type = PSStreamType.VOD, stream_id = "m1", last_watch_at = "5")) { cb(Unit) } }
        await<Unit> { cb -> history.insert(HistoryModel(connectionId = 7, stream_type = PSStreamType.LIVE, stream_id = "c1", last_watch_at = "9")) { cb(Unit) } }
        assertEquals(listOf("m1"), await<List<HistoryModel>?> { history.getLastPlayedList(PSStreamType.VOD, 20, it) }!!.map { it.stream_id })
        assertEquals("c1", await<HistoryModel?> { history.getLastPlayedLiveTv(7, it) }?.stream_id)

        val epg = EpgDaoBuilder(scope, db, playlist)
        await<Unit> { cb -> epg.insert(listOf(EPGModel(connectionId = 7, epg_channel_id = "bbc", programme_title = "News", start_time = 100, end_time = 200))) { cb(Unit) } }
        assertEquals(listOf("News"), await<List<EPGModel>> { epg.getEPGById("bbc", 0, 1000, it) }.map { it.programme_title })

        val ratio = RatioInfoDaoBuilder(scope, db, playlist)
        await<Unit> { cb -> ratio.insertRatio("movie", "m1", "16:9", "exo") { cb(Unit) } }
        await<Unit> { cb -> ratio.updateRatio("movie", "m1", "FIT", "exo") { cb(Unit) } }
        assertEquals("FIT", await<String> { ratio.getSavedRatio("movie", "m1", "exo", it) })
    }

    @Test
    fun theGuidesLastDescriptionIsNoneOnceTheTableIsCleared() {
        storePlaylistRow()
        val descriptions = EpgDescDaoBuilder(scope, db, playlist)
        await<Unit> { cb -> descriptions.insert(EPGModelDescription(connectionId = 7, epg_channel_id = "bbc", programme_title = "News", start_time = 100, end_time = 200)) { cb(Unit) } }
        assertEquals("News", await<EPGModelDescription?> { descriptions.getLastInsertedModel(it) }?.programme_title)
        await<Unit> { cb -> descriptions.deleteAll { cb(Unit) } }
        assertNull(await<EPGModelDescription?> { descriptions.getLastInsertedModel(it) })
    }

    @Test
    fun aSeriesKeepsOneHistoryRowThatFollowsTheEpisodeWatched() {
        storePlaylistRow()
        val history = HistoryDaoBuilder(scope, db, playlist)
        await<Unit> { cb -> history.insert(HistoryModel(connectionId = 7, stream_type = PSStreamType.SERIES, stream_id = "e1", series_id = "s1", last_watch_at = "5", current_length = "10")) { cb(Unit) } }
        val row = await<HistoryModel?> { history.getHistoryBySeriesId("s1", it) }!!
        await<Unit> { cb -> history.updateMovieSeriesHistory(row.uid, "60", "9", "e2") { cb(Unit) } }
        assertEquals(listOf("e2", "60", "9"), await<HistoryModel?> { history.getHistoryBySeriesIdAndLastWatched("s1", it) }!!.run { listOf(stream_id, current_length, last_watch_at) })
        history.clearHistoryByStreamId(PSStreamType.SERIES, "s1")
        Thread.sleep(200)
        assertEquals(0, await<List<HistoryModel>> { history.getAllHistory(it) }.size)
    }

    @Test
    fun profilesOneActiveAtATime() {
        val profiles = UserProfileDaoBuilder(scope, db, playlist)
        await<Unit> { cb -> profiles.upsertList(listOf(UserProfileModel(profile_id = "a", profile_name = "Ann"), UserProfileModel(profile_id = "b", profile_name = "Bob"))) { cb(Unit) } }
        val bob = await<List<UserProfileModel>?> { profiles.getProfiles(it) }!!.first { it.profile_id == "b" }
        await<Unit> { cb -> profiles.setActivateProfile("b", bob.uId, { cb(Unit) }, {}) }
        assertEquals("Bob", await<UserProfileModel?> { profiles.getActivateProfile(it) }?.profile_name)
        assertEquals("none", await<String> { cb -> profiles.setActivateProfile("x", 99, {}, { cb("none") }) })
    }

    @Test
    fun hiddenAndParentalLockedCategories() {
        runBlocking {
            db.categoryDao().insertCategories(listOf(CategoryModel(connectionId = 7, categoryId = "news", categoryName = "News", streamType = PSStreamType.LIVE),
                CategoryModel(connectionId = 7, categoryId = "kids", categoryName = "Kids", categoryIndex = 1, streamType = PSStreamType.LIVE)))
        }
        storeChannels()
        val categories = CategoryDaoBuilder(scope, db, playlist)
        await<Unit> { cb -> categories.updateHidden("news", true, PSStreamType.LIVE) { cb(Unit) } }
        assertEquals(listOf("Kids"), await<List<CategoryModel>> { categories.getAllCategory(PSStreamType.LIVE, isExcludeHidden = true, onDbOperation = it) }.map { it.categoryName })
        assertEquals(true, await<Boolean> { categories.isHiddenCategory("news", it) })

        // Locking a category locks it and its channels: one category row, and the channels in it.
        val rows = await<List<Int>> { cb -> LiveTvDaoBuilder(scope, db, playlist).updateParentalControl("news", true) { _, category, channels, _ -> cb(listOf(category, channels)) } }
        assertEquals(listOf(1, 2), rows)

        // The profile's own locks (synced with the cloud): an upsert replaces the row of the same id.
        val locks = ParentalHiddenControlDaoBuilder(scope, db, playlist)
        fun lock(locked: Boolean) = ParentalHiddenControlModel("p1", "kids", "Kids", null, "live", null, null, false, locked, "a")
        await<Unit> { cb -> locks.upsertParentalHiddenControlList(listOf(lock(false))) { cb(Unit) } }
        await<Unit> { cb -> locks.upsertParentalHiddenControlList(listOf(lock(true))) { cb(Unit) } }
        db.query("SELECT COUNT(*), MAX(lock) FROM ParentalHiddenControlModel", null).use { it.moveToFirst(); assertEquals(listOf(1, 1), listOf(it.getInt(0), it.getInt(1))) }
    }

    @Test
    fun storesAndReadsAPlaylistsMoviesAndSeries() = runBlocking {
        val vod = db.vodDao()
        val movies = listOf(VodModel(connectionId = 7, stream_id = "m2", name = "Zulu", category_id = "c1"),
            VodModel(connectionId = 7, stream_id = "m1", name = "Alpha", category_id = "c1"))
        vod.replaceVodsForConnection(movies, 7)
        vod.replaceVodsForConnection(movies, 7) // a refresh keeps what is stored
        assertEquals(2L, vod.countVods(7))
        assertEquals(listOf("Alpha", "Zulu"), vod.getVodsByCategoryPaged(7, false, emptyList(), "", "c1", "%", 10, 0, false, "AtoZ").map { it.name })

        val series = db.seriesDao()
        series.insertSeriesList(listOf(SeriesModel(connectionId = 7, series_id = "s1", name = "Show", category_id = "c2")), 7)
        assertEquals(listOf("Show"), series.querySeriesPage(10, 0, 7, "", "%", "c2", "", "DEFAULT", emptyList(), false, false).map { it.name })

        vod.deleteVodsForConnection(7)
        series.clearSeriesForConnection(7)
        assertEquals(0L, vod.countVods(7))
    }

    @Test
    fun moviesAndSeriesByCategoryAndFavouriteThroughTheirBuilders() {
        storeMoviesAndSeries()
        val movies = VodDaoBuilder(scope, db, playlist)
        assertEquals(listOf("Alpha", "Zulu"), await<List<VodModel>> { movies.searchAndSortByCategoryPage("c1", 10, 0, "", PSSortOption.AtoZ, false, it) }.map { it.name })
        await<Unit> { done -> movies.updateFavourite("m2", true) { done(Unit) } }
        assertEquals(1L, await<Long> { movies.getFavoriteCount(false, it) })
        val series = SeriesDaoBuilder(scope, db, playlist)
        assertEquals(listOf("Show"), await<List<SeriesModel>?> { series.getSeriesSearchAndSortPage(10, 0, "", "c2", "", PSSortOption.AtoZ, false, it) }?.map { it.name })
    }

    @Test
    fun globalSearchFindsChannelsMoviesAndSeriesByPartOfTheirName() {
        storeChannels()
        storeMoviesAndSeries()
        assertEquals(listOf("alpha"), await<List<LiveChannelModel>> { LiveTvDaoBuilder(scope, db, playlist).searchAndSort("LP", PSSortOption.DEFAULT, false, false, false, 10, it) }.map { it.name })
        assertEquals(listOf("Alpha"), await<List<VodModel>?> { VodDaoBuilder(scope, db, playlist).searchAndSort("lph", PSSortOption.AtoZ, false, 10, it) }?.map { it.name })
        assertEquals(listOf("Show"), await<List<SeriesModel>> { SeriesDaoBuilder(scope, db, playlist).searchAndSort("ho", PSSortOption.AtoZ, false, 10, it) }.map { it.name })
    }

    @Test
    fun deletingAPlaylistTakesItsGuideAndHistoryButNoOtherPlaylists() {
        storePlaylistRow(7)
        storePlaylistRow(8)
        for (uid in listOf(7L, 8L)) {
            val p = ConnectionInfoModel(uid = uid)
            await<Unit> { cb -> EpgDaoBuilder(scope, db, p).insert(listOf(EPGModel(connectionId = uid, epg_channel_id = "bbc", programme_title = "News", start_time = 100, end_time = 200))) { cb(Unit) } }
            await<Unit> { cb -> HistoryDaoBuilder(scope, db, p).insert(HistoryModel(connectionId = uid, stream_type = PSStreamType.VOD, stream_id = "m1", last_watch_at = "5")) { cb(Unit) } }
        }
        val connections = ConnectionDaoBuilder(scope, db, playlist)
        connections.deleteConnectionOnMainThread(7)
        assertEquals(listOf(8L), await<List<ConnectionInfoModel>> { connections.getAllConnections(it) }.map { it.uid })
        assertEquals(listOf(8L), await<List<EPGModel>> { EpgDaoBuilder(scope, db, playlist).getEPGById("bbc", 0, 1000, it) }.map { it.connectionId })
        assertEquals(0, await<List<HistoryModel>?> { HistoryDaoBuilder(scope, db, playlist).getLastPlayedList(PSStreamType.VOD, 20, it) }!!.size)
        assertEquals(1, await<List<HistoryModel>?> { HistoryDaoBuilder(scope, db, ConnectionInfoModel(uid = 8)).getLastPlayedList(PSStreamType.VOD, 20, it) }!!.size)
    }

    @Test
    fun aKidsProfileSeesOnlyMoviesOfItsCertificates() {
        runBlocking {
            fun movie(name: String, certificate: String) = VodModel(connectionId = 7, stream_id = name, name = name, certification_country = certificate)
            db.vodDao().replaceVodsForConnection(listOf(movie("pg", "PG"), movie("r", "R"), movie("unrated", "")), 7)
        }
        val profiles = UserProfileDaoBuilder(scope, db, playlist)
        await<Unit> { cb -> profiles.upsertList(listOf(UserProfileModel(uId = 1, activate_profile = 1, is_kids_profile = true, selected_certificate = "PG,UNKNOWN"))) { cb(Unit) } }
        val movies = VodDaoBuilder(scope, db, playlist)
        assertEquals(listOf("pg", "unrated"), await<List<VodModel>?> { movies.searchAndSort("", PSSortOption.AtoZ, false, 10, it) }?.map { it.name })
        await<Unit> { cb -> profiles.upsertList(listOf(UserProfileModel(uId = 1, activate_profile = 1, selected_certificate = "PG"))) { cb(Unit) } }
        assertEquals(listOf("pg", "r", "unrated"), await<List<VodModel>?> { movies.searchAndSort("", PSSortOption.AtoZ, false, 10, it) }?.map { it.name })
    }

    private companion object {
        val NONE = Any()
    }

    @Test
    fun aPlaylistWithNoPanelAccountGivesNoAccountInfo() {
        // an M3U playlist keeps no account row: the settings and dashboard callbacks take null and keep their fields
        storePlaylistRow()
        assertEquals(null, await<Any?> { XstreamUserInfoDaoBuilder(scope, db, playlist).getXstreamUserInfo(it) })
    }
}
