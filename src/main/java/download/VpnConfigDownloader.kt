package download

import java.io.IOException
import java.net.URL

/** Downloads a VPN server's .ovpn config text. */
object VpnConfigDownloader {
    /**
     * A blocking read of the whole body, so it cannot run on the main thread. Text is decoded as
     * UTF-8, and use closes the stream even on failure.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun download(url: String): String = URL(url).openStream().bufferedReader().use { it.readText() }
}
