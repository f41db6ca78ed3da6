package cloud

import android.app.Application
import androidx.room.Room
import app.config.ClientSession
import app.remote.MediaRepository
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudPlaylistRequest
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkretrofit.interfaces.PSApiMediaDataInterface
import com.dorvobex.purplesdk.sdknums.PSContentType
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import java.net.InetSocketAddress

/** The media-cloud favourite calls of PMediaMCloudPlaylistRequest, on an in-memory database and a local cloud answer. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class MediaCloudPlaylistTest {
    /**
     * Each test instance gets its own in-memory database, so no rows carry over between tests.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), PSDatabase::class.java).build()
    /**
     * Port 0 lets the system pick a free port, and base reads it back. Channel 1 is the only cloud
     * favourite, so the sync test expects channel 2 to lose its local mark.
     */
    private val cloud = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // the profile's cloud favourites: channel 1 only
        createContext("/favorites") { ex ->
            val body = """[{"_id":"f1","content_id":"1","content_type":"livetv","profile_id":"p1"}]""".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) }
        }
        start()
    }
    /**
     * Retrofit needs a base URL that ends in "/", so the trailing slash has to stay.
     */
    private val base = "http://127.0.0.1:${cloud.address.port}/"

    init {
        val api = Retrofit.Builder().baseUrl(base).build().create(PSApiMediaDataInterface::class.java)
        // JUnit builds a fresh instance per test, so Koin starts here and close() must stop it
        // before the next instance starts it again.
        startKoin {
            modules(module {
                single { db }
                single { ClientSession().apply { connectionInfo = ConnectionInfoModel(uid = 7) } }
                single { MediaRepository(api, db) }
            })
        }
        runBlocking {
            // Both channels belong to connection 7, which matches the session's uid. Channel 2
            // starts as a favourite and channel 1 does not.
            db.liveChannelDao().insertChannels(listOf(LiveChannelModel(connectionId = 7, name = "One", stream_id = "1"),
                LiveChannelModel(connectionId = 7, name = "Two", stream_id = "2", favourite = true)), 7)
        }
    }

    @After
    fun close() { stopKoin(); cloud.stop(0); db.close(); PurpleSDK.cloudSyncOn = false }

    private fun favourite(id: String) = db.query("SELECT favourite FROM LiveChannelModel WHERE stream_id = ?", arrayOf(id))
        .use { it.moveToFirst(); it.getInt(0) == 1 }

    @Suppress("UNCHECKED_CAST")
    private fun <T> await(call: ((T) -> Unit) -> Unit): T = sdk.SdkState.answer { done -> call { done(it) } } as T

    @Test
    fun addsAFavouriteLocallyWhenCloudSyncIsOff() {
        val code = await<Int> { done ->
            PMediaMCloudPlaylistRequest.AddFavToCloudMediaMBuilder()
                .setRequiredParams("p1", 3L, PSContentType.LIVE_TV, "1", "http://x/1.ts", true, "One")
                .onSuccessResponse { c, _ -> done(c) }.execute()
        }
        // With sync off, the add still reports 200 and writes the favourite to the local table.
        assertEquals(200, code)
        assertEquals(true, favourite("1"))
    }

    @Test
    fun takesTheCloudFavouritesOverTheLocalOnes() {
        PurpleSDK.cloudSyncOn = true
        PurpleSDK.setUserMediaDataBaseUrl(base)
        await<Any?> { done ->
            PMediaMCloudPlaylistRequest.GetAllFavToCloudMediaMBuilder().setProfileId("p1", 3L, true)
                .onSuccessResponse { _, list -> done(list) }.execute()
        }
        // The success callback does not wait for the local table to change, so this polls every 5
        // ms for up to 5 s.
        val end = System.currentTimeMillis() + 5_000
        while (!favourite("1") && System.currentTimeMillis() < end) Thread.sleep(5)
        // The cloud list wins: channel 1 becomes a favourite and channel 2's local mark is
        // cleared.
        assertEquals(listOf(true, false), listOf(favourite("1"), favourite("2")))
    }

    @Test
    fun refusesCategoryCallsWhenCloudSyncIsOff() {
        val error = await<PSCloudError> { done ->
            PMediaMCloudPlaylistRequest.DeleteCategoryCloudBuilder().setRequiredParams("c1", 1L, "p1", 3L)
                .onErrorResponse { done(it) }.execute()
        }
        assertEquals(31, error.errorCode)
    }
}
