package vpn

import android.app.Application
import android.os.RemoteException
import de.blinkt.openvpn.core.VPNLaunchHelper
import de.blinkt.openvpn.core.VpnStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** VPN connect: a downloaded server config and the user's credentials go to OpenVPN; an empty config is refused. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VpnConnectorTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun connectStartsTheServerConfigWithTheCredentials() {
        VpnConnector.connect(context, "client\nremote 127.0.0.1 1194\nproto udp\n", "alice", "secret")

        // !! turns a connect that started no profile into a NullPointerException, which fails the
        // test.
        val started = VPNLaunchHelper.lastStarted!!
        assertTrue(started.config.contains("remote 127.0.0.1 1194"))
        assertEquals("alice", started.mUsername)
        assertEquals("secret", started.mPassword)
        assertTrue(VpnStatus.isVPNActive())
    }

    /**
     * This passes only if connect throws RemoteException; no exception, or one of another type,
     * fails it.
     */
    @Test(expected = RemoteException::class)
    fun anEmptyConfigIsRefused() {
        VpnConnector.connect(context, "", "alice", "secret")
    }
}
