package vpn

import android.content.Context
import android.os.Build
import android.os.RemoteException
import android.text.TextUtils
import de.blinkt.openvpn.core.ConfigParser
import de.blinkt.openvpn.core.ProfileManager
import de.blinkt.openvpn.core.VPNLaunchHelper
import java.io.IOException
import java.io.StringReader

/** Starts OpenVPN with a downloaded .ovpn config and the given credentials. */
object VpnConnector {
    @JvmStatic
    @Throws(RemoteException::class)
    fun connect(context: Context, config: String, username: String, password: String) {
        // An empty config fails early with the same RemoteException type as parse errors.
        if (TextUtils.isEmpty(config)) throw RemoteException("config is empty")
        try {
            val parser = ConfigParser()
            parser.parseConfig(StringReader(config))
            val profile = parser.convertProfile()
            // The profile is named after the device model. The parsed name is kept only when MODEL
            // is null.
            profile.mName = Build.MODEL ?: profile.mName
            profile.mUsername = username
            profile.mPassword = password
            ProfileManager.setTemporaryProfile(context, profile)
            VPNLaunchHelper.startOpenVpn(profile, context)
        } catch (e: IOException) {
            // Parse and IO failures are turned into RemoteException, the one exception this method
            // declares.
            throw RemoteException(e.message)
        } catch (e: ConfigParser.ConfigParseError) {
            throw RemoteException(e.message)
        }
    }
}
