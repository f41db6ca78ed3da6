package app.m3u

import android.app.Application
import androidx.room.Room
import app.network.ApiServiceFactory
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkretrofit.UserAgentProvider
import com.dorvobex.purplesdk.sdkretrofit.interfaces.PSApiInterface
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import panel.PanelServer
import java.nio.file.Paths

/** An M3U playlist downloaded from the panel stand-in and imported into the database by the SDK's parser. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class M3uImportTest {
    private val panel = PanelServer(Paths.get("stubs/panel-data"))
    private val base = "http://127.0.0.1:" + panel.start(0)
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), PSDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun stop() {
        db.close()
        panel.stop()
    }

    @Test
    fun liveChannelsOfTheM3uFillTheDatabase() = runBlocking {
        val api = ApiServiceFactory.createApiService(UserAgentProvider()) as PSApiInterface
        val m3u = api.getM3uLogin("$base/get.php?username=demo&password=demo123&type=m3u_plus").execute().body()!!.byteStream()

        val imported = PlaylistParser.importLiveStream(db, m3u, 7, null, null, null, null)

        assertEquals(5, imported)
        val news = db.liveChannelDao().getCategoryChannelsPage(7, "%", "News", 10, 0, false, false, "AtoZ", false)
        assertEquals(listOf("Demo News", "Demo Weather"), news.map { it.name })
        assertEquals("$base/live/demo/demo123/101.ts", news.first().stream_id)
    }

    @Test
    fun moviesOfTheM3uKeepTheirUrlAndGroup() = runBlocking {
        val api = ApiServiceFactory.createApiService(UserAgentProvider()) as PSApiInterface
        val m3u = api.getM3uLogin("$base/get.php?username=demo&password=demo123&type=m3u_plus").execute().body()!!.byteStream()

        PlaylistParser.importVodStream(db, m3u, 7, arrayListOf(), arrayListOf(), arrayListOf(), true)

        db.query("SELECT stream_id, category_name FROM VodModel WHERE name = 'The Long Road'", null).use {
            it.moveToFirst()
            assertEquals(listOf("$base/movie/demo/demo123/201.mp4", "Drama"), listOf(it.getString(0), it.getString(1)))
        }
    }

    @Test
    fun aMalformedEntrySkipsOnlyItselfForMoviesAndSeries() = runBlocking {
        // The first entry's tvg-logo has no quotes, so reading it fails; the entry after it is whole.
        val m3u = "#EXTM3U\n#EXTINF:-1 group-title=\"Drama\" tvg-logo=logo.png,Broken\nhttp://h/movie/1.mp4\n" +
            "#EXTINF:-1 tvg-name=\"Whole\" group-title=\"Drama\",Whole\nhttp://h/movie/2.mp4\n"

        assertEquals(1, PlaylistParser.importVodStream(db, m3u.byteInputStream(), 7, arrayListOf(), arrayListOf(), arrayListOf(), true))
        db.query("SELECT name FROM VodModel", null).use { assertEquals(1, it.count); it.moveToFirst(); assertEquals("Whole", it.getString(0)) }
        assertEquals(1, PlaylistParser.importVodStream(db, m3u.byteInputStream(), 7, arrayListOf(), arrayListOf(), arrayListOf(), false))
        db.query("SELECT series_id FROM SeriesModel", null).use { assertEquals(1, it.count); it.moveToFirst(); assertEquals("Whole", it.getString(0)) }
    }

    @Test
    fun aPlaylistOverOneChunkCountsEveryEntry() = runBlocking {
        // 9000 entries of about 1 KB each pass the 8 MB chunk the import reads at a time.
        val logo = "x".repeat(1000)
        val m3u = "#EXTM3U\n" + (1..9000).joinToString("") { "#EXTINF:-1 tvg-logo=\"$logo\" group-title=\"G\",Title $it\nhttp://h/$it.ts\n" }

        assertEquals(9000, PlaylistParser.importLiveStream(db, m3u.byteInputStream(), 7, null, null, null, null))
        assertEquals(9000, PlaylistParser.importVodStream(db, m3u.byteInputStream(), 7, arrayListOf(), arrayListOf(), arrayListOf(), true))
    }
}
