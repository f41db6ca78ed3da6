package app.convert

import android.app.Application
import app.network.ApiServiceFactory
import com.dorvobex.purplesdk.dummy_models.SeriesModelDummy
import com.dorvobex.purplesdk.sdkexts.actionUrl
import com.dorvobex.purplesdk.sdkexts.credentialsUrl
import com.dorvobex.purplesdk.sdkexts.streamUrl
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.dorvobex.purplesdk.sdkretrofit.UserAgentProvider
import com.dorvobex.purplesdk.sdkretrofit.interfaces.PSApiInterface
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import panel.PanelServer
import java.nio.file.Paths

/** The SDK's panel requests (PSAPIExt URLs over its Retrofit service) and parsers against the panel stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class PanelAnswersTest {
    private val panel = PanelServer(Paths.get("stubs/panel-data"))
    private val base = "http://127.0.0.1:" + panel.start(0)
    private val api = ApiServiceFactory.createApiService(UserAgentProvider()) as PSApiInterface

    @After
    fun stop() = panel.stop()

    private fun get(url: String) = api.commonGetApiCall(url).execute().body()!!.string()

    @Test
    fun vodDetailsComeBackParsed() {
        val body = get(streamUrl(base, "demo", "demo123", PSStreamType.VOD, "201"))
        val info = parseMediaInfo(JSONObject(body), PSStreamType.VOD, null)!!
        assertEquals("The Long Road", info.name)
        assertEquals("A long journey home.", info.plot)
    }

    @Test
    fun aSeriesWithADecimalRatingAndNoFiveBasedOneIsConverted() {
        val series = toSeriesModel(SeriesModelDummy(name = "Deep Oceans", rating = "8.5"), PSLoginType.XTREAM)
        assertEquals("4", series.rating_5based)
    }

    @Test
    fun catchupShowsComeBackGroupedByDay() {
        val body = get(streamUrl(base, "demo", "demo123", PSStreamType.CATCHUP, "101"))
        val byDay = groupCatchupByDate(JSONObject(body), "101", "101", null)
        assertEquals(1, byDay.size)
        assertEquals(setOf("Evening News", "World Report"), byDay.values.first().map { it?.programTitle }.toSet())
    }

    @Test
    fun categoriesFilterTheStreams() {
        val sports = JSONArray(get(actionUrl(base, "demo", "demo123", PSStreamType.LIVE.stream) + "&category_id=2"))
        assertEquals(1, sports.length())
        assertEquals("Demo Sports", sports.getJSONObject(0).getString("name"))
    }

    @Test
    fun aWrongPasswordIsRefused() {
        val ok = api.commonGetApiCall(credentialsUrl(base, "demo", "demo123")).execute()
        assertNotNull(JsonFieldReader.extractValidJsonBody(ok.body()!!, ok.code()))
        val refused = api.commonGetApiCall(credentialsUrl(base, "demo", "wrong")).execute()
        assertNull(JsonFieldReader.extractValidJsonBody(refused.body()!!, refused.code()))
    }

    @Test
    fun aPasswordWithAnAmpersandIsAccepted() {
        val data = sdk.SdkState.copyOf("stubs/panel-data")
        data.resolve("accounts.json").toFile().apply { writeText(readText().replace("demo123", "demo&123")) }
        val other = PanelServer(data)
        try {
            val ok = api.commonGetApiCall(credentialsUrl("http://127.0.0.1:" + other.start(0), "demo", "demo&123")).execute()
            assertNotNull(JsonFieldReader.extractValidJsonBody(ok.body()!!, ok.code()))
        } finally {
            other.stop()
        }
    }
}
