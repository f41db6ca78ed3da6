package app.player

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.talnevex.sdk.core.State
import com.talnevex.sdk.service.MassiveRemoteService
import com.talnevex.sdk.system.SdkDataStore
import massive.MassiveApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The bandwidth-sharing SDK started as MyApplication starts it: its service fetches the node config from the server stand-in and starts. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class MassiveManagerTest {
    private val server = MassiveApiServer(18091).start()

    @After
    fun stop() = server.stop()

    @Test
    fun initStartsTheSdkWithTheServersConfig() {
        val app = RuntimeEnvironment.getApplication()
        // A device on Wi-Fi with internet access.
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // The capabilities are attached to the active network, which is the one the SDK asks
        // about.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val intent = Intent(app, MassiveRemoteService::class.java)
        // Robolectric does not start a service on bindService. The service is created by hand, and
        // its binder is registered for this intent.
        val service = Robolectric.buildService(MassiveRemoteService::class.java, intent).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            intent, ComponentName(app, MassiveRemoteService::class.java), service.onBind(intent)
        )

        MassiveManager.init(app)

        // Starting takes work posted to the main looper, so the loop idles it for up to 20 s.
        val deadline = System.currentTimeMillis() + 20_000
        while (SdkDataStore.state != State.Started && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(State.Started, SdkDataStore.state)
        assertTrue(server.nodes.isNotEmpty())
    }
}
