package sdk

import app.config.ClientSession
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.CatchupShowModel
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.PSError
import org.junit.After
import sdk.SdkState.answer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import panel.PanelServer
import java.nio.file.Paths

/** The SDK's panel jobs as the app sets it up (MyApplication), against the panel stand-in and what stubs/panel-data holds. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PanelJobsTest {
    private val panel = PanelServer(Paths.get("stubs/panel-data"))
    private val base = "http://127.0.0.1:" + panel.start(0)

    @After
    fun tearDown() { panel.stop(); org.koin.core.context.GlobalContext.stopKoin() }

    private fun login(password: String) = answer { done ->
        PurpleSDK.xstreamLogin(base).setUsername("demo").setPassword(password).setPlaylistName("Demo").onResponse(done).onError(done).execute()
    }

    /** One column of the current connection's rows. */
    private fun rows(sql: String): List<String> {
        val uid = get<ClientSession>(ClientSession::class.java).connectionInfo.uid
        return get<PSDatabase>(PSDatabase::class.java).openHelper.readableDatabase.query(sql, arrayOf<Any>(uid))
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }
    }

    private inline fun <reified T> typed(answer: Any?): T = answer as? T ?: throw AssertionError("answered $answer")

    @Test
    fun fetchesFillTheDatabaseWithThePanelsData() {
        assertEquals(2, login("demo123"))
        assertEquals(3, answer { d -> PurpleSDK.fetchLiveTv().onResponse(d).onError(d).execute() })
        assertEquals(3, answer { d -> PurpleSDK.fetchVod().onResponse(d).onError(d).execute() })
        assertEquals(3, answer { d -> PurpleSDK.fetchSeries().onResponse(d).onError(d).execute() })
        assertEquals(3, answer { d -> PurpleSDK.fetchEpg().onResponse(d).onError(d).execute() })
        assertEquals(listOf("Demo News", "Demo Weather", "Demo Sports"), rows("SELECT name FROM LiveChannelModel WHERE connectionId = ? ORDER BY num"))
        assertEquals(listOf("The Long Road", "Laugh Track"), rows("SELECT name FROM VodModel WHERE connectionId = ? ORDER BY num"))
        assertEquals(listOf("Deep Oceans"), rows("SELECT name FROM SeriesModel WHERE connectionId = ?"))
        assertEquals(listOf("Evening News", "World Report", "Match Night"), rows("SELECT programme_title FROM EPGModel WHERE connectionId = ? ORDER BY start_time"))
    }

    @Test
    fun detailsAndCatchupComeBackParsed() {
        assertEquals(2, login("demo123"))
        val movie = typed<MediaInfoModel>(answer { d -> PurpleSDK.getVodDetails("201").onDescriptionResponse(d).onError(d).execute() })
        assertEquals("The Long Road" to "A long journey home.", movie.name to movie.plot)
        val series = typed<MediaInfoModel>(answer { d -> PurpleSDK.getSeriesDetails("301").onDescriptionResponse(d).onError(d).execute() }).seriesInfoModel!!
        assertEquals(listOf("Season 1", "Season 2"), series.seasonList!!.map { it.name })
        assertEquals(listOf("3011", "3012", "3021"), series.episodesList!!.map { it.id })
        @Suppress("UNCHECKED_CAST")
        val byDay = typed<Map<String, List<CatchupShowModel>>>(answer { d -> PurpleSDK.getCatchup("101", "101").onCatchupResponse(d).onError(d).execute() })
        assertEquals(setOf("Evening News", "World Report"), byDay.values.flatten().map { it.programTitle }.toSet())
    }

    @Test
    fun aWrongPasswordIsRefused() {
        val error = login("wrong")
        assertEquals(2, typed<PSError>(error).errorCode)
    }

    @Test
    fun aOneStreamLoginToAnUnreachablePanelReportsError1() {
        val error = answer { d -> PurpleSDK.oneStreamLogin("http://127.0.0.1:1").setUsername("demo").setPassword("demo123").setPlaylistName("One").onResponse(d).onError(d).execute() }
        assertEquals(1, typed<PSError>(error).errorCode)
    }
}
