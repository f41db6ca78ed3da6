// DRAFT (3d): drop into src/test/java/app/remote/ once app/remote is in the build.
package app.remote

import android.app.Application
import android.os.Looper
import androidx.room.Room
import app.config.ClientSession
import app.network.ApiServiceFactory
import callback.SdkCallback
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkexts.actionUrl
import com.dorvobex.purplesdk.sdkexts.playerApiUrl
import com.dorvobex.purplesdk.sdkretrofit.UserAgentProvider
import com.dorvobex.purplesdk.sdkretrofit.interfaces.PSApiInterface
import java.nio.file.Paths
import okhttp3.MultipartBody
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import panel.PanelServer

/** The repository's panel calls against the stand-in panel: POST form first, the GET form when the POST fails. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiRepositoryTest {
    private val panel = PanelServer(Paths.get("stubs/panel-data"))
    /**
     * Port 0 lets the server take any free port; start returns the one it took, and every URL in
     * this class is built from it.
     */
    private val base = "http://127.0.0.1:" + panel.start(0)
    /**
     * The database lives only in memory and is closed after each test. Main-thread queries are
     * allowed because Robolectric runs the test body on the main thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), PSDatabase::class.java).allowMainThreadQueries().build()
    private val repository = ApiRepository(ApiServiceFactory.createApiService(UserAgentProvider()) as PSApiInterface, ClientSession(), db)

    @After
    fun tearDown() { panel.stop(); db.close() }

    /**
     * Turns the callback into a return value: the answer, the Throwable on error, or null if
     * neither comes within 10 s.
     */
    private fun answer(start: (SdkCallback) -> Unit): Any? {
        var result: Any? = null
        var done = false
        start(object : SdkCallback {
            override fun onSdkResponse(any: Any?) { result = any; done = true }
            override fun onSdkError(throwable: Throwable) { result = throwable; done = true }
        })
        val end = System.currentTimeMillis() + 10_000
        // Main-looper tasks only run when the test idles the looper, so a callback posted there
        // would never fire without this loop.
        while (!done && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        return result
    }

    private fun form(user: String, pass: String, action: String) = MultipartBody.Builder().setType(MultipartBody.FORM)
        .addFormDataPart("username", user).addFormDataPart("password", pass).addFormDataPart("action", action).build()

    @Test
    fun postedFormGetsTheLiveCategories() {
        // launchPost gets both the POST form and the GET URL for the same action, so the GET can
        // be tried if the POST fails.
        val text = answer { repository.launchPost(playerApiUrl(base), form("demo", "demo123", "get_live_categories"), actionUrl(base, "demo", "demo123", "get_live_categories"), it) }
        assertTrue(text.toString(), text is String && text.contains("category_name"))
    }

    @Test
    fun getAnswersWithTheBodyText() {
        val text = answer { repository.launchGet(5, actionUrl(base, "demo", "demo123", "get_vod_categories"), it) }
        assertTrue(text.toString(), text is String && text.contains("category_id"))
    }
}
