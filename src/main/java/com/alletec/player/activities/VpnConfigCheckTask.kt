/*
 * Starts the VPN connection when the splash activity holds a VPN URL, and otherwise warns the user
 * and takes the timeout path.
 */
package com.alletec.player.activities

import extensions.showToast
import com.example.purpleiptv.R

internal fun VpnConfigCheckTask(activity: SplashActivity) {
    if (activity.vpnUrl.isNotEmpty()) {
        SplashActivity.onVpnConnectRequested(activity)
    } else {
        // With an empty URL, the toast appears before the timeout handler runs.
        showToast(activity, activity.resources.getString(R.string.vpn_config_not_found))
        SplashActivity.onConnectionTimeout(activity)
    }
}
