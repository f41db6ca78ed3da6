// Stand-in for the OpenVPN for Android library (de.blinkt.openvpn, no registry serves it): the classes and
// members the app calls, with no tunnel. Starting a profile records it and reports LEVEL_CONNECTED through a
// VPN_STATUS broadcast; stopping reports LEVEL_NOTCONNECTED the same way.
package de.blinkt.openvpn.core

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import java.io.Reader

enum class ConnectionStatus {
    LEVEL_CONNECTED, LEVEL_VPNPAUSED, LEVEL_CONNECTING_SERVER_REPLIED, LEVEL_CONNECTING_NO_SERVER_REPLY_YET,
    LEVEL_NONETWORK, LEVEL_NOTCONNECTED, LEVEL_START, LEVEL_AUTH_FAILED, LEVEL_WAITING_FOR_USER_INPUT, UNKNOWN_LEVEL
}

class VpnProfile(var mName: String, val config: String) {
    var mUsername: String = ""
    var mPassword: String = ""
}

class ConfigParser {
    class ConfigParseError(message: String) : Exception(message)

    private var text = ""

    fun parseConfig(reader: Reader) {
        text = reader.readText()
    }

    /** A config needs a `remote` line to name a server. */
    fun convertProfile(): VpnProfile {
        val remote = text.lineSequence().map { it.trim() }.firstOrNull { it.startsWith("remote ") }
            ?: throw ConfigParseError("no remote in config")
        return VpnProfile(remote.removePrefix("remote ").trim(), text)
    }
}

object VpnStatus {
    const val ACTION_VPN_STATUS = "de.blinkt.openvpn.VPN_STATUS"

    private var context: Context? = null
    private var level = ConnectionStatus.LEVEL_NOTCONNECTED
    private var state = "NOPROCESS"
    private var message = ""

    @JvmStatic
    fun isVPNActive(): Boolean = level != ConnectionStatus.LEVEL_NOTCONNECTED && level != ConnectionStatus.LEVEL_AUTH_FAILED

    @JvmStatic
    fun updateStateString(state: String, msg: String, resId: Int, level: ConnectionStatus) {
        this.state = state
        this.level = level
        message = if (resId != 0) context?.getString(resId) ?: msg else msg
        context?.sendBroadcast(Intent(ACTION_VPN_STATUS).setPackage(context!!.packageName)
            .putExtra("status", level.name).putExtra("detailstatus", state))
    }

    @JvmStatic
    fun logError(resId: Int) {
        message = context?.getString(resId) ?: resId.toString()
    }

    @JvmStatic
    fun logException(text: String, e: Throwable) {
        message = "$text: $e"
    }

    @JvmStatic
    fun getLastCleanLogMessage(context: Context): String = message.ifEmpty { state }

    internal fun attach(context: Context) {
        this.context = context.applicationContext
    }
}

object ProfileManager {
    private var temporary: VpnProfile? = null

    @JvmStatic
    fun setTemporaryProfile(context: Context, profile: VpnProfile) {
        temporary = profile
    }

    /** Stops the running profile. */
    @JvmStatic
    fun setConntectedVpnProfileDisconnected(context: Context) {
        VpnStatus.attach(context)
        // This reports LEVEL_NOTCONNECTED; the library's method only clears the saved
        // last-connected profile and stops nothing.
        if (VpnStatus.isVPNActive()) VpnStatus.updateStateString("NOPROCESS", "", 0, ConnectionStatus.LEVEL_NOTCONNECTED)
    }
}

object VPNLaunchHelper {
    /** The last profile started (what the app asked to connect to). */
    @JvmStatic
    var lastStarted: VpnProfile? = null
        private set

    @JvmStatic
    fun startOpenVpn(profile: VpnProfile, context: Context) {
        VpnStatus.attach(context)
        lastStarted = profile
        // This reports LEVEL_CONNECTED at once; the library's startOpenVpn only starts
        // OpenVPNService, which reports states as the tunnel comes up.
        VpnStatus.updateStateString("CONNECTED", profile.mName, 0, ConnectionStatus.LEVEL_CONNECTED)
    }
}

interface OpenVPNManagement {
    fun stopVPN(replaceConnection: Boolean): Boolean
}

class OpenVPNService : Service(), OpenVPNManagement {
    inner class LocalBinder : Binder() {
        fun getService(): OpenVPNService = this@OpenVPNService
    }

    override fun onBind(intent: Intent?): IBinder = LocalBinder()

    fun getManagement(): OpenVPNManagement = this

    override fun stopVPN(replaceConnection: Boolean): Boolean {
        ProfileManager.setConntectedVpnProfileDisconnected(this)
        return true
    }
}
