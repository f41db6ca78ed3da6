package app.database

import android.app.Application
import androidx.room.Room
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app's Room database opened on a device: a playlist's live channels stored and read back. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class PSDatabaseTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), PSDatabase::class.java).build()

    @After
    fun close() = db.close()

    private fun channel(name: String, streamId: String, category: String, added: String) =
        LiveChannelModel(connectionId = 7, name = name, stream_id = streamId, category_id = category, added = added, tv_archive = "0")

    @Test
    fun storesAndReadsAPlaylistsLiveChannels() = runBlocking {
        val dao = db.liveChannelDao()
        dao.insertAll(listOf(channel("Bravo", "2", "news", "20"), channel("alpha", "1", "news", "10"), channel("Sport 1", "3", "sport", "30")))

        val page = dao.getCategoryChannelsPage(7, "%", "news", 10, 0, false, false, "AtoZ", false)
        assertEquals(listOf("alpha", "Bravo"), page.map { it.name })
        assertEquals(1L, dao.countCategoryChannels(7, "%Sport%", "sport", false, false, "DEFAULT", false))
        assertEquals("3", dao.findByStreamId(7, "3", false, false)?.stream_id)

        dao.deleteAllLiveChannelCoroutine(7)
        assertEquals(0L, dao.countChannels(7, "%", false, false, false))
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
}
