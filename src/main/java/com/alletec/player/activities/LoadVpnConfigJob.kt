/*
 * With a stored VPN name, continues through SettingActivity.onLanguageChanged; otherwise cancels
 * the loader, shows the not-found toast and requests a refresh.
 */
package com.alletec.player.activities

import com.example.purpleiptv.R
import extensions.showToast

fun loadVpnConfig(activity: SettingActivity) {
    if (SettingActivity.getVpnName(activity).isNotEmpty()) {
        SettingActivity.onLanguageChanged(activity)
    } else {
        activity.cancelLoaderJob()
        val message = activity.resources.getString(R.string.vpn_config_not_found)
        showToast(activity, message)
        SettingActivity.onRefreshRequested(activity)
    }
}
