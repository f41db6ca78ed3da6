package com.alletec.player.activities

import android.content.Intent
import android.view.View
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import com.example.purpleiptv.R
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.VPN
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.alletec.player.models.FetchDataModel
import com.alletec.player.models.LanguageModel
import com.alletec.player.models.SpinnerModel
import com.alletec.player.models.mode_code.ModelServerInfo
import de.blinkt.openvpn.core.OpenVPNService
import de.blinkt.openvpn.core.r_2
import prefs.PrefKeys
import kotlinx.coroutines.Job
import app.ui.binding.MainScreenBinding
import extensions.openFetchData
import extensions.showToast
import app.player.AppConfig
import app.player.AppLogger
import app.player.DateFormatter
import app.player.PreferenceStore
import base.BaseActivity
import app.vpn.ResourceIds
import security.VpnLevel

class SettingActivity : BaseActivity(), View.OnClickListener, View.OnFocusChangeListener {
    private lateinit var binding: MainScreenBinding
    private var autoConnectEnabled = false
    private var isSettingUpdated = false

    private var vpnService: OpenVPNService? = null
    private var isConnecting = false
    private var isAwaitingVpn = false
    private var connectionTimeoutJob: Job? = null
    private var currentFragment: Fragment? = null
    private lateinit var selectedVpn: VPN
    private lateinit var spinnerItems: ArrayList<SpinnerModel>
    private var selectedIndex = 0
    private var popupWindow: PopupWindow? = null
    private var languageCode = AppConfig.currentLanguageCode()
    private val languages = ArrayList<LanguageModel>()

    private fun onVpnListReceived(data: Any?) {
        val list = data as? ArrayList<*>
        if (list != null) {
            if (list.isEmpty()) {
                binding.layoutVpn.visibility = View.INVISIBLE
                binding.textNoVpn.visibility = View.VISIBLE
                showToast(this, resources.getString(R.string.no_vpn_found))
                return
            }
            binding.layoutVpn.visibility = View.VISIBLE
            // Only VPN elements are kept, so a list with no VPN entries still makes the layout
            // visible and leaves selectedVpn unassigned.
            val vpnList = ArrayList(list.filterIsInstance<VPN>())
            PreferenceStore.saveVpnList(vpnList)
            val savedVpnList = PreferenceStore.getVpnList()
            AppLogger.errorWithTag(TAG, "vpnList - ${vpnList.size}")
            AppLogger.errorWithTag(TAG, "pref vpnList - ${savedVpnList.size}")
            // A stored server with a non-empty country wins over the list and is saved again;
            // otherwise the first server in the list is shown but not saved.
            if (getAppSettings().currentVpn().country.isNotEmpty()) {
                selectedVpn = getAppSettings().currentVpn()
                PreferenceStore.saveVpn(selectedVpn)
                binding.textVpnServer.text = "${selectedVpn.country} (${selectedVpn.city})"
            } else if (vpnList.isNotEmpty()) {
                selectedVpn = vpnList[0]
                binding.textVpnServer.text = "${selectedVpn.country} (${selectedVpn.city})"
            }
            // Mode 1 and mode 2 select their button; any other stored value, including an unset
            // key, leaves both unselected.
            if (PreferenceStore.getInt(PrefKeys.KEY_VPN_MODE) == 1) {
                binding.vpnModeOne.isSelected = true
                binding.vpnModeTwo.isSelected = false
            } else if (PreferenceStore.getInt(PrefKeys.KEY_VPN_MODE) == 2) {
                binding.vpnModeOne.isSelected = false
                binding.vpnModeTwo.isSelected = true
            } else {
                binding.vpnModeOne.isSelected = false
                binding.vpnModeTwo.isSelected = false
            }
            binding.vpnAutoConnect.isSelected = PreferenceStore.getBoolean(PrefKeys.KEY_VPN_AUTO_CONNECT)
            // Listeners are bound only once a non-empty list arrives, so the VPN controls do
            // nothing before that.
            binding.textVpnServer.setOnClickListener { onVpnServerClick(vpnList, this, it) }
            binding.vpnModeOne.setOnClickListener { onVpnModeOneClick(this, it) }
            binding.vpnModeTwo.setOnClickListener { onVpnModeTwoClick(this, it) }
            binding.vpnAutoConnect.setOnClickListener { onVpnAutoConnectClick(this, it) }
            binding.btnVpnAction.setOnClickListener { onVpnActionClick(this, it) }
        } else {
            showToast(this, resources.getString(R.string.no_vpn_found))
        }
    }

    private fun disconnectVpn() {
        // The pending flag and the timeout job are cleared before the status is updated, so later
        // not-connected broadcasts are no longer taken as a stale process exit.
        isAwaitingVpn = false
        connectionTimeoutJob?.cancel()
        isConnecting = false
        val notConnectedStatus = resources.getString(R.string.vpn_not_connected)
        updateVpnStatus(notConnectedStatus)
        binding.textVpnStatus.text = resources.getString(ResourceIds.string.status_disconnected)

        // With auto connect on, the stored server is kept so it can be reused; otherwise it is
        // cleared. The in-memory settings are reset in both cases.
        if (!PreferenceStore.getBoolean(PrefKeys.KEY_VPN_AUTO_CONNECT)) {

            PreferenceStore.saveVpn(VPN())
        }
        getAppSettings().updateVpn(VPN())
    }

    private fun handleVpnStatus(intent: Intent) {
        val detailStatus = intent.getStringExtra("detailstatus")
        AppLogger.errorWithTag(
            "VPN_DIAGNOSTIC",
            "ui_status screen=settings level=${intent.getStringExtra("status")} detail=$detailStatus pending=$isAwaitingVpn"
        )
        val levelString = intent.getStringExtra("status")
        if (levelString != null) {
            // An unknown level name makes valueOf throw; runCatching turns that into null and the
            // broadcast is ignored.
            val cmdLevel = runCatching { VpnLevel.valueOf(levelString) }.getOrNull()
            if (cmdLevel != null) {
                // While a connect is pending, a not-connected level or a NOPROCESS detail is
                // treated as the old process exiting and dropped, so the status text and state are
                // left unchanged; a CONNECT_TIMEOUT detail always passes through so the timeout is
                // shown.
                if (
                    isAwaitingVpn &&
                    (cmdLevel == VpnLevel.LEVEL_NOTCONNECTED || detailStatus == "NOPROCESS") &&
                    detailStatus != "CONNECT_TIMEOUT"
                ) {
                    AppLogger.errorWithTag(
                        "VPN_DIAGNOSTIC",
                        "ui_status_ignored screen=settings reason=stale_process_exit"
                    )
                    return
                }

                val localizedStatus = r_2.g(this)
                binding.textVpnStatus.text = localizedStatus

                // The timeout toast only appears while a connect is pending; a timeout broadcast
                // after disconnectVpn has cleared isAwaitingVpn only updates the status text.
                if (detailStatus == "CONNECT_TIMEOUT" && isAwaitingVpn) {
                    showToast(this, resources.getString(R.string.vpn_connect_timeout))
                }

                onVpnStateChanged(cmdLevel)
            }
        }
    }

    private fun showUserInfo() {
        val isLogin =
            getAppSettings().isLoggedIn(getAppSettings().connectionInfo())
        if (isLogin) {
            val userData = Gson().fromJson(
                getAppSettings().connectionInfo().codeLoginData,
                ModelServerInfo::class.java
            )
            binding.textAccountStatus.text = userData.userInfo.status
            binding.textConnections.text = "N/A"
            // expDate is in seconds and is multiplied by 1000 for milliseconds, e.g. 1700000000
            // becomes 1700000000000. A null result from the formatter shows as an empty string.
            binding.textExpiryDate.text =
                DateFormatter.formatDate(
                    userData.userInfo.expDate.toLong() * 1000,
                    "dd MMM yyyy"
                ) ?: ""
        } else {
            // get info from the Sdk DB
            PurpleSDK.db.xstreamUserInfo().getXstreamUserInfo { userData ->
                setAccountInfoLayout(this@SettingActivity, userData)
            }
            val connection = PurpleSDK.connection
            // With no active connection, the playlist type text is left as it was.
            if (connection != null) {
                when (connection.playlistType) {
                    PSPlaylistType.XSTREAM -> {
                        binding.textPlaylistType.text = resources.getString(R.string.playlist_type_xstream)
                    }

                    PSPlaylistType.ONESTREAM -> {
                        binding.textPlaylistType.text = resources.getString(R.string.playlist_type_onestream)
                    }

                    else -> {
                        binding.textPlaylistType.text = ""
                    }
                }
            }
        }
    }

    override fun launchFetchData(type: PSStreamType, fromMainAddPlaylist: Boolean ) {
        val model = FetchDataModel()
        model.isFromMain = true
        model.isFromSetting = true
        model.mediaType = type.toString()
        if (fromMainAddPlaylist) {
            // Only the add playlist path reuses the current domain URL as the M3U source.
            model.isM3u = true
            model.m3uUrl = getAppSettings().connectionInfo().domainUrl
        }
        openFetchData(this, model, false)
    }

    private fun setupContinueWatch() {
        // timeout 2 hours
        val timeout = PreferenceStore.getLong(PrefKeys.KEY_CONTINUE_WATCH_TIMEOUT,2 * 60 * 60 * 1000L)
        // A stored value that matches none of the four options leaves every tab unselected.
        if (timeout == 2 * 60 * 60 * 1000L) {
            selectSourceTab(binding.layout2Hour)
        } else if (timeout == 4 * 60 * 60 * 1000L) {
            selectSourceTab(binding.layout4Hour)
        } else if (timeout == 6 * 60 * 60 * 1000L) {
            selectSourceTab(binding.layout6Hour)
        } else if (timeout == -1L) {
            selectSourceTab(binding.layoutNever)
        }

        binding.layout2Hour.setOnClickListener { onTimeout2HourClick(this, it) }
        binding.layout4Hour.setOnClickListener { onTimeout4HourClick(this, it) }
        binding.layout6Hour.setOnClickListener { onTimeout6HourClick(this, it) }
        binding.layoutNever.setOnClickListener { onTimeoutNeverClick(this, it) }

    }

}
