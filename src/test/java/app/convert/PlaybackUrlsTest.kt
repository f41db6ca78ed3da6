package app.convert

import android.app.Application
import app.config.ClientSession
import app.config.StreamUrlBuilder
import app.network.ApiServiceFactory
import com.dorvobex.purplesdk.sdkexts.streamUrl
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModelForSc
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.dorvobex.purplesdk.sdkretrofit.UserAgentProvider
import com.dorvobex.purplesdk.sdkretrofit.interfaces.PSApiInterface
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import panel.PanelServer
import store.TokenStore
import java.nio.file.Paths

/** The stream and catch-up URLs the SDK builds for the saved connection, played from the panel stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class PlaybackUrlsTest {
    private val panel = PanelServer(Paths.get("stubs/panel-data"))
    private val base = "http://127.0.0.1:" + panel.start(0)
    private val api = ApiServiceFactory.createApiService(UserAgentProvider()) as PSApiInterface

    @Before
    fun connect() {
        // StreamUrlBuilder reads the saved connection from TokenStore, so the connection is stored
        // before any builder is made.
        TokenStore.initialize(RuntimeEnvironment.getApplication())
        TokenStore.saveConnectionInfo(ConnectionInfoModel(domainUrl = base, username = "demo", password = "demo123", loginType = PSLoginType.XSTREAM))
        // StreamUrlBuilder gets ClientSession from Koin.
        startKoin { modules(module { single { ClientSession() } }) }
    }

    @After
    fun stop() {
        // Koin refuses a second startKoin while one is running, so the next test's @Before needs
        // this stop.
        stopKoin()
        panel.stop()
    }

    private fun status(url: String) = api.commonGetApiCall(url).execute().code()

    @Test
    fun liveAndCatchupUrlsPlay() {
        val urls = StreamUrlBuilder()
        assertEquals(200, status(urls.buildStreamUrl(PSStreamType.LIVE, "103", "ts", null)))
        // Stream 999 is not on the panel. The 404 shows the panel checks the path, so the 200
        // above is not a status every URL would get.
        assertEquals(404, status(urls.buildStreamUrl(PSStreamType.LIVE, "999", "ts", null)))

        val table = api.commonGetApiCall(streamUrl(base, "demo", "demo123", PSStreamType.CATCHUP, "101")).execute().body()!!.string()
        val show = groupCatchupByDate(JSONObject(table), "101", "101", null).values.first().first()!!
        assertEquals(200, status(urls.buildCatchupUrl(show, false, "ts")))
        // The second argument switches the catch-up URL form, and both forms have to play.
        assertEquals(200, status(urls.buildCatchupUrl(show, true, "ts")))
    }

    /** A code login's catch-up, live-channel and guide timeshift URLs in streaming mode: host and credentials from its live server. */
    @Test
    fun codeLoginTimeshiftUrlsPlay() {
        // This replaces the connection stored in @Before. A code login has no host or credentials
        // of its own, only those of the livetv server inside codeLoginData.
        TokenStore.saveConnectionInfo(ConnectionInfoModel(loginType = PSLoginType.CODELOGIN,
            codeLoginData = """{"server_info":{"livetv":{"type":"XSTREAM","url":"$base","username":"demo","password":"demo123"}}}"""))
        val urls = StreamUrlBuilder()
        val table = api.commonGetApiCall(streamUrl(base, "demo", "demo123", PSStreamType.CATCHUP, "101")).execute().body()!!.string()
        val show = groupCatchupByDate(JSONObject(table), "101", "101", null).values.first().first()!!
        // The table's timestamps are multiplied by 1000 for the guide models, so 3600 becomes
        // 3_600_000.
        val slot = show.start_timestamp * 1000 to show.stop_timestamp * 1000
        assertEquals(200, status(urls.buildCatchupUrl(show, false, "ts")))
        assertEquals(200, status(urls.buildLiveChannelUrl(LiveChannelModelForSc().apply { stream_id = "101"; start_time = slot.first; end_time = slot.second }, false)))
        assertEquals(200, status(urls.buildEpgUrl(EPGModelDescription(start_time = slot.first, end_time = slot.second), "101", false)))
    }
}
