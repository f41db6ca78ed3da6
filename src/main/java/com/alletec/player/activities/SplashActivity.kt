package com.alletec.player.activities

import android.os.Bundle
import app.base.BaseActivity
import app.extensions.ActivityExtKt
import app.player.PreferenceStore
import com.alletec.player.utils.MyApplication
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import extensions.openLogin
import extensions.openPlaylist
import prefs.PrefKeys

/**
 * The launcher. It loads the app's config (offline the stored one stands), then offers the VPN
 * when the config turns it on and the user chose to connect automatically, then routes as
 * BaseActivity does after a logout: saved connections open the playlist screen, none open login
 * (request 9 in universal code mode, else 10).
 */
class SplashActivity : BaseActivity() {

    /** The VPN config address from the app's config; empty when there is none. */
    val vpnUrl: String get() = appSettings.config.vpn_url ?: ""

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The answer and the error are handled the same way, so a failed config request still
        // routes using whatever config the SDK already holds. The switch to the UI thread comes
        // before any screen is opened.
        PurpleSDK.getConfigFromAPI(MyApplication.fjaoiigjeusirgn())
            .onResponse { runOnUiThread { onConfigLoaded() } }
            .onError { runOnUiThread { onConfigLoaded() } }
            .execute()
    }

    private fun onConfigLoaded() {
        MyApplication.initAlraVo() // the P2P engine starts when the config enables it
        // Both conditions must hold for the VPN check. In that branch route is not called here; it
        // follows from onVpnConnectRequested or onConnectionTimeout.
        if (appSettings.config.is_vpn_on && PreferenceStore.getBoolean(PrefKeys.KEY_VPN_AUTO_CONNECT)) {
            VpnConfigCheckTask(this)
        } else {
            route()
        }
    }

    private fun route() {
        PurpleSDK.getDb().connection().getAllConnections { connections -> onConnectionsLoaded(connections) }
    }

    private fun onConnectionsLoaded(connections: List<ConnectionInfoModel>?) {
        if (!connections.isNullOrEmpty()) {
            openPlaylist(false, clearStack = true)
        } else {
            openLogin(true, true, if (PurpleSDK.getCodeModeConfigurations().universal) 9 else 10, null)
        }
        // finish runs after either screen is opened, so the splash never stays on the back stack.
        finish()
    }

    companion object {
        /** Opens the VPN screen with the config address, then goes on as without a VPN. */
        fun onVpnConnectRequested(activity: SplashActivity) {
            ActivityExtKt.openVpn(activity) { intent -> intent.putExtra("vpn_url", activity.vpnUrl) }
            activity.route()
        }

        /** No VPN could be set up: the app goes on without it. */
        fun onConnectionTimeout(activity: SplashActivity) {
            activity.route()
        }
    }
}
