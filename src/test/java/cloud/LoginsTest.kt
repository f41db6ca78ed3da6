package cloud

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.alletec.player.activities.LoginActivity
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.qr.PSQRGenerateResponse
import com.dorvobex.purplesdk.sdkmodels.ConfigModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.example.purpleiptv.R
import com.sun.net.httpserver.HttpServer
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL
import java.nio.file.Paths
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.junit.After
import sdk.SdkState.answer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import settings.Screens
import org.robolectric.annotation.Config
import panel.BackendServer
import panel.PanelServer

/** The logins that are no panel login, run by the SDK's builders against the panel and backend stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LoginsTest {
    private val panel = PanelServer(Paths.get("stubs/panel-data"))
    private val panelUrl = "http://127.0.0.1:" + panel.start(0)
    private val backend = BackendServer(Paths.get("stubs/backend-data"), panelUrl)
    private val backendUrl = "http://127.0.0.1:" + backend.start(0)

    init { System.setProperty("app.host.checkip.justwatch.com", "$backendUrl/ip") }

    @After
    fun tearDown() {
        org.koin.core.context.GlobalContext.stopKoin()
        panel.stop(); backend.stop()
    }

    private fun loadConfig() = answer { done -> PurpleSDK.getConfigFromAPI("$backendUrl/config.json").onResponse(done).onError(done).execute() }

    private fun playlists(): List<ConnectionInfoModel> =
        @Suppress("UNCHECKED_CAST") (answer { done -> PurpleSDK.getDb().connection().getAllConnections(done) } as List<ConnectionInfoModel>)

    @Test
    fun m3uLoginSavesAPlaylist() {
        val status = answer { done ->
            PurpleSDK.m3uLogin("$panelUrl/get.php?username=demo&password=demo123&type=m3u_plus").setPlaylistName("Tv")
                .onResponse(done).onError(done).execute()
        }
        assertEquals(1, status)
        assertEquals(listOf("Tv"), playlists().map { it.playlistName })
    }

    @Test
    fun activationCodeSavesTheCodesPlaylistAndAnExpiredCodeIsRefused() {
        loadConfig()
        assertEquals(1, answer { done -> PurpleSDK.activateDeviceLogin("ACT123").setAppName("app").onResponse(done).onError(done).execute() })
        assertEquals(listOf("Living room"), playlists().map { it.playlistName })
        val error = answer { done -> PurpleSDK.activateDeviceLogin("OLD999").setAppName("app").onResponse(done).onError(done).execute() }
        assertEquals(7, (error as PSError).errorCode)
    }

    @Test
    fun macKeyLoginSavesTheKeysPlaylist() {
        loadConfig()
        assertEquals(1, answer { done -> PurpleSDK.macKeyLogin("MK42").setAppName("app").onResponse(done).onError(done).execute() })
        assertEquals(listOf("Mac box"), playlists().map { it.playlistName })
    }

    @Test
    fun dnsLoginSavesAPlaylistOnTheConfigsDnsAndAWrongPasswordIsRefused() {
        loadConfig()
        val status = answer { done -> PurpleSDK.dnsLogin("demo", "demo123").setResellerCode("C537HW").setPlaylistName("Dns").onResponse(done).onError(done).execute() }
        assertTrue(status.toString(), status is Int)
        assertEquals(listOf("Dns"), playlists().map { it.playlistName })
        // switching back to it logs in again with its code
        assertTrue(answer { done -> PurpleSDK.switchProfile(playlists()[0].uid).onResponse(done).onError(done).execute() } is Int)
        val error = answer { done -> PurpleSDK.dnsLogin("demo", "nope").setResellerCode("C537HW").setPlaylistName("Dns2").onResponse(done).onError(done).execute() }
        assertTrue(error.toString(), error is PSError)
    }

    @Test
    fun switchingToAPlaylistWithAResellerCodeLogsInWithTheCodeFirst() {
        loadConfig()
        answer { done -> PurpleSDK.dnsLogin("demo", "demo123").setResellerCode("C537HW").setPlaylistName("Dns").onResponse(done).onError(done).execute() }
        // the cloud's copy of a DNS-login playlist carries its reseller code (parseConnectionInfo)
        val dns = playlists()[0].apply { resellerCode = "C537HW" }
        runBlocking { GlobalContext.get().get<PSDatabase>().connectionInfoDao().replaceConnectionInfoAsync(dns) }
        assertEquals(1, answer { done -> PurpleSDK.loginWithCode("C537HW").onResponse(done).onError(done).execute() })
        assertEquals(5, answer { done -> PurpleSDK.switchProfile(dns.uid).onResponse(done).onError(done).execute() })
        backend.stop() // an unreachable backend: the code login reports error 1
        assertEquals(1, (answer { done -> PurpleSDK.loginWithCode("C537HW").onResponse(done).onError(done).execute() } as PSError).errorCode)
    }

    @Test
    fun anUnreachableConfigServerWithNoStoredConfigReportsError1() {
        backend.stop()
        assertEquals(1, (loadConfig() as PSError).errorCode)
    }

    @Test
    fun anUnreachableMainConfigLeavesTheFirstConfig() {
        val first = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply { start() }
        first.createContext("/") { ex -> ex.sendResponseHeaders(200, 0); ex.responseBody.use { it.write("""{"main_config_url":"http://127.0.0.1:1/main"}""".toByteArray()) } }
        val config = answer { done -> PurpleSDK.getConfigFromAPI("http://127.0.0.1:${first.address.port}/").onResponse(done).onError(done).execute() }
        first.stop(0)
        assertEquals("http://127.0.0.1:1/main", (config as ConfigModel).main_config_url)
    }

    @Test
    fun withCloudSyncOnAnM3uLoginTheCloudCannotTakeStillAnswers() {
        // cloud sync on (PurpleSDK.initialize sets it again at each app start) and an unreachable cloud
        PurpleSDK::class.java.getDeclaredField("cloudSyncOn").apply { isAccessible = true }.set(null, true)
        PurpleSDK.setPurpleUserBaseUrl("http://127.0.0.1:1/cloud/")
        assertEquals(1, answer { done -> PurpleSDK.m3uLogin("$panelUrl/get.php?username=demo&password=demo123&type=m3u_plus").setPlaylistName("Tv").onResponse(done).onError(done).execute() })
    }

    @Test
    fun switchProfileMakesTheChosenPlaylistCurrent() {
        loadConfig()
        answer { done -> PurpleSDK.activateDeviceLogin("ACT123").setAppName("app").onResponse(done).onError(done).execute() }
        answer { done -> PurpleSDK.macKeyLogin("MK42").setAppName("app").onResponse(done).onError(done).execute() }
        val first = playlists().first { it.playlistName == "Living room" }
        val switched = answer { done -> PurpleSDK.switchProfile(first.uid).onResponse(done).onError(done).execute() }
        assertTrue(switched.toString(), switched is Int)
        assertEquals("Living room", PurpleSDK.getConnection()?.playlistName)
    }

    @Test
    fun qrLoginHandsOverTheAccountThePhoneSent() {
        loadConfig()
        val scope = MainScope()
        val qr = answer { done -> PurpleSDK.generateQR("app", "Living room TV").onSuccessResponse { _, r -> done(r) }.onErrorResponse(done).execute(scope) }
        val id = (qr as PSQRGenerateResponse).sessionId!!
        val status = { answer { done -> PurpleSDK.checkQRStatus(id).onSuccessResponse { _, d -> done(d) }.onErrorResponse(done).execute(scope) }.toString() }
        assertTrue(status().contains("pending"))
        // the phone sends the account through the form page the QR code opens
        (URL("$backendUrl/qr/form/$id").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true
            outputStream.use { it.write("username=demo&password=demo123".toByteArray()) }
            responseCode
        }
        assertTrue(status().contains("\"username\":\"demo\""))
    }

    /** The login screen as the app opens it (openLogin, login type 9), with 1-Stream picked and the form sent. */
    private fun oneStreamLogin(password: String): Activity {
        val intent = Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java).putExtra("isFromPlaylist", true).putExtra("loginType", 9)
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get().also { Screens.idle() }
        login.findViewById<View>(R.id.radio_one_stream)!!.performClick()
        mapOf(R.id.edt_xstream_playlist_name to "One", R.id.edt_xstream_username to "demo", R.id.edt_xstream_pwd to password, R.id.edt_xstream_url to panelUrl)
            .forEach { (id, text) -> login.findViewById<TextView>(id)!!.text = text }
        login.findViewById<View>(R.id.btn_xstream_submit)!!.performClick()
        return login
    }

    /** Runs the main looper until [activity] starts a screen (answering the download screen's countdowns); that screen, opened. */
    private fun next(activity: Activity): Activity {
        val started = start.StartHost.waitForStartsAnsweringCountdowns(activity, 60)
        assertTrue("no screen started", started.isNotEmpty())
        return start.StartHost.open(started.last())
    }

    @Test
    fun oneStreamLoginDownloadsThePlaylistToTheDashboardAndAChannelPlaysFromThePanel() {
        val fetch = next(oneStreamLogin("demo123"))
        assertEquals("FetchDataActivity", fetch.javaClass.simpleName)
        val dashboard = next(fetch)
        assertTrue(dashboard.javaClass.simpleName, dashboard.javaClass.simpleName.contains("Dashboard"))
        val shown = start.StartHost.visibleTexts(dashboard.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("3 Channels", "2 Movies", "1 Series")))
        assertEquals(true, answer { done -> PurpleSDK.getDb().isDataAvailable(PSStreamType.EPG, done) })   // the guide
        // the channel screen's stream URL for Demo News, with the login's token; the panel serves it
        val url = PurpleSDK.getLiveTvUrl("101", "ts")!!
        assertTrue(url, url.startsWith("$panelUrl/play/link/101/"))
        (URL(url).openConnection() as HttpURLConnection).run { assertEquals(200 to "video/mp2t", responseCode to contentType) }
    }

    @Test
    fun oneStreamLoginWithAWrongPasswordShowsTheAppsMessage() {
        val login = oneStreamLogin("wrong")
        assertTrue(Screens.waitFor(30) { ShadowToast.getTextOfLatestToast() != null })
        assertEquals(login.getString(R.string.b6), ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(login).nextStartedActivity)
    }
}
