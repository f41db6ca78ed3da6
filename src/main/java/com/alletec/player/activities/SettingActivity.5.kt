package com.alletec.player.activities

import app.adapters.SettingsAdapter
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.VpnService
import android.os.Build
import android.view.View
import android.widget.PopupWindow
import android.widget.Toast
import base.BaseActivity
import com.example.purpleiptv.R
import com.dorvobex.purplesdk.sdkmodels.VPN
import com.alletec.player.models.SpinnerModel
import com.alletec.player.utils.PlayerDefaults
import app.player.AppConfig
import app.player.AppLogger
import app.player.PreferenceStore
import config.DecoderType
import config.PrefKeys
import config.TvDetector
import app.ui.binding.MainScreenBinding
import de.blinkt.openvpn.core.OpenVPNService
import de.blinkt.openvpn.core.r_2
import extensions.setupGrid
import kotlinx.coroutines.Job
import launcher.ResultLauncher
import media.PlayerApi
import security.VpnLevel
import app.vpn.ResourceIds

@PlayerApi
class SettingActivity : BaseActivity(), View.OnClickListener, View.OnFocusChangeListener {

    var vpnService: OpenVPNService? = null
    var serviceBound = false
    var broadcastReceiver: BroadcastReceiver? = null
    var connecting = false
    var busy = false
    var timeoutJob: Job? = null
    var initialized = false
    lateinit var settingAdapter: SettingsAdapter
    lateinit var binding: MainScreenBinding
    var popupWindow: PopupWindow? = null
    var autoConnectEnabled = false
    var pendingReconnect = false
    var languageCode = AppConfig.defaultTimeZone()
    var spinnerItems: ArrayList<SpinnerModel> = ArrayList()
    var selectedVpn: VPN = VPN()
    var selectedVpnName: String = ""
    val filePickerLauncher: ResultLauncher<Intent>

    private fun setupListeners() {
        binding.frameActionMain.setOnClickListener(this)
        binding.frameActionAlt.setOnClickListener(this)
        binding.frameActionExtra.setOnClickListener(this)
        binding.frameActionMore.setOnClickListener(this)
        binding.frameActionLast.setOnClickListener(this)
        binding.layoutHeader.btnHeader.setOnClickListener(this)

        binding.layoutContent.setOnFocusChangeListener(this)
        binding.layoutSidebar.setOnFocusChangeListener(this)
        binding.frameActionMain.setOnFocusChangeListener(this)
        binding.frameActionAlt.setOnFocusChangeListener(this)
        binding.frameActionExtra.setOnFocusChangeListener(this)
        binding.frameActionMore.setOnFocusChangeListener(this)
        binding.frameActionLast.setOnFocusChangeListener(this)
        binding.tabsPrimary.setOnFocusChangeListener(this)
        binding.textPrimary.setOnFocusChangeListener(this)
        binding.textTitle.setOnFocusChangeListener(this)
        binding.textDuration.setOnFocusChangeListener(this)
        binding.switchAutoplay.setOnFocusChangeListener(this)
    }

    private fun adjustLayoutPadding() {
        // Compact mode adds 30 px of horizontal padding; otherwise the grid padding is left as it
        // is.
        if (appSettings.isCompactMode()) binding.hgvSetting.setPadding(30, 0, 30, 0)
    }

    fun refreshSettingLabels() {
        // The match is case-insensitive, so "TS" also shows the ts label. Any other stored value
        // shows the alternate label.
        binding.textStreamFormat.text = if (PreferenceStore.getString(
                PrefKeys.KEY_SETTINGS_STREAM_FORMAT_FOR_LIVE_TV,
                "ts"
            ).equals("ts", ignoreCase = true)
        ) {
            resources.getString(R.string.stream_format_ts)
        } else {
            resources.getString(R.string.stream_format_alternate)
        }


        binding.textPlayerLiveTv.text =
            PreferenceStore.getString(PrefKeys.KEY_SETTINGS_PLAYER_FOR_LIVE_TV, PlayerDefaults.playerEngine)

        binding.textPlayerMovie.text =
            PreferenceStore.getString(PrefKeys.KEY_SETTINGS_PLAYER_FOR_MOVIE, PlayerDefaults.playerEngine)

        binding.textPlayerSeries.text =
            PreferenceStore.getString(PrefKeys.KEY_SETTINGS_PLAYER_FOR_SERIES, PlayerDefaults.playerEngine)

        binding.textPlayerEpg.text =
            PreferenceStore.getString(PrefKeys.KEY_SETTINGS_PLAYER_FOR_EPG, PlayerDefaults.playerEngine)

        // Unlike the other players, the catchup default depends on compact mode: "EXO" when
        // compact, "PURPLE" otherwise.
        binding.textPlayerCatchup.text = PreferenceStore.getString(
            PrefKeys.KEY_SETTINGS_PLAYER_FOR_CATCHUP, if (appSettings.isCompactMode()) {
                "EXO"
            } else {
                "PURPLE"
            }
        )

        binding.textPlayerCloudshift.text =
            PreferenceStore.getString(PrefKeys.KEY_SETTINGS_PLAYER_FOR_CLOUDSHIFT, PlayerDefaults.playerEngine)

        // Buffer duration is stored in milliseconds; unknown values fall back to the 10 s label
        binding.textBufferDuration.text = when (PreferenceStore.getInt(PrefKeys.KEY_EXO_MAX_BUFFER_DURATION, 10000)) {
            10000 -> resources.getString(R.string.buffer_10_seconds)
            20000 -> resources.getString(R.string.buffer_20_seconds)
            30000 -> resources.getString(R.string.buffer_30_seconds)
            40000 -> resources.getString(R.string.buffer_40_seconds)
            50000 -> resources.getString(R.string.buffer_50_seconds)
            else -> resources.getString(R.string.buffer_10_seconds)
        }

        val hardwareDecoder = DecoderType.HARDWARE_DECODER
        // If the stored decoder matches neither the hardware nor the software name, the decoder
        // label is left unchanged.
        val s = PreferenceStore.getString(PrefKeys.KEY_APP_PLAYER_DECODER, hardwareDecoder.nm)
        if (s == hardwareDecoder.nm) {
            binding.textDecoder.text = (resources.getString(R.string.hardware_decoder))
        } else if (s == DecoderType.SOFTWARE_DECODER.nm) {
            binding.textDecoder.text = (resources.getString(R.string.software_decoder))
        }

        // One shared listener routes every row to handleClick. It is reattached each time the
        // labels are refreshed.
        val onClickListener = View.OnClickListener {
            handleClick(this@SettingActivity, it)
        }
        binding.textStreamFormat.setOnClickListener(onClickListener)
        binding.textPlayerLiveTv.setOnClickListener(onClickListener)
        binding.textPlayerMovie.setOnClickListener(onClickListener)
        binding.textPlayerSeries.setOnClickListener(onClickListener)
        binding.textPlayerEpg.setOnClickListener(onClickListener)
        binding.textPlayerCloudshift.setOnClickListener(onClickListener)
        binding.textPlayerCatchup.setOnClickListener(onClickListener)
        binding.textDecoder.setOnClickListener(onClickListener)
        binding.textBufferDuration.setOnClickListener(onClickListener)
        binding.textDuration.setOnClickListener(onClickListener)

    }

    fun updateTimeZoneLabel() {
        // The saved time zone is read again on every pass. If several items match, the last one
        // sets the label; if none match, the label keeps its previous text.
        if (spinnerItems.isNotEmpty()) {
            for (i in spinnerItems.indices) {
                if (spinnerItems[i].gmtName == PreferenceStore.getString(
                        PrefKeys.KEY_SETTINGS_TIME_ZONE, AppConfig.defaultTimeZone()
                    )
                ) {
                    binding.textTimeZone.text = (spinnerItems[i].gmtName + "-" + spinnerItems[i].gmttime)
                }
            }
        }
    }

    fun setupSettingList() {
        // The order of this list is the order in which the adapter receives the items.
        val settingList = arrayListOf(
            0, 2, 19, 18, 14, 3,
            20, 5, 6, 7, 8, 11,
            12, 13
        )
        // TV devices get item 16 appended at the end. Item 5 is dropped only on non-TV devices
        // when time_format is off.
        if (TvDetector.isTv() || TvDetector.isTvBox()) settingList.add(16)
        if (!TvDetector.isTv() && !appSettings.config.time_format) {
            settingList.removeIf { it == 5 }
        }
        settingAdapter = SettingsAdapter(
            mContext = this,
            multiRow = appSettings.isCompactMode(),
            settingList = settingList,
            onMoveLeftBoundary = { ignoreIndex(it) },
            onItemSelected = { selectSettingItem(this, it) }
        )
        binding.hgvSetting.adapter = settingAdapter
        setupGrid(binding.hgvSetting)

        // The initial selection is posted so that it runs after the grid has taken the adapter and
        // been laid out.
        binding.hgvSetting.post { selectSettingPosition(this, settingList) }
    }

    fun registerVpnReceiver() {
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                onIntentReceived(this@SettingActivity, intent)
            }
        }
        // From Android 13 on, the receiver is registered with RECEIVER_NOT_EXPORTED, so only
        // broadcasts from inside the app reach it. Older versions have no such flag and use the
        // plain overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                broadcastReceiver, IntentFilter(appSettings.vpnStateAction()),
                RECEIVER_NOT_EXPORTED
            )
        } else {
            registerReceiver(
                broadcastReceiver, IntentFilter(appSettings.vpnStateAction())
            )
        }
    }

    fun onVpnStateChanged(level: VpnLevel) {
        when (level) {
            // On success, busy is cleared and the pending timeout job is cancelled, so the timeout
            // cannot fire after the connection is already up.
            VpnLevel.LEVEL_CONNECTED -> {
                busy = false
                timeoutJob?.cancel()
                connecting = true
                updateVpnStatus(resources.getString(R.string.vpn_connected))
            }

            // Not connected, failed authentication and no network all end in the same teardown
            // path.
            VpnLevel.LEVEL_NOTCONNECTED, VpnLevel.LEVEL_AUTH_FAILED, VpnLevel.LEVEL_NONETWORK -> {
                disconnectVpn()
            }

            else -> {
                updateVpnStatus("")
                connecting = false
            }
        }
    }

    // True when the current location matches the selected VPN server and the VPN is active
    fun isSameLocation(): Boolean {
        return appSettings.ipInfo().country.isNotEmpty() && appSettings.ipInfo().country == selectedVpn.country && appSettings.ipInfo().city == selectedVpn.city && r_2.n()
    }


    fun requestVpnPermission() {
        // VpnService.prepare returns null when the user has already granted VPN consent. In that
        // case the config file loads right away; otherwise the returned intent has to be launched
        // to ask for consent.
        val intent = VpnService.prepare(this)
        AppLogger.d("VPN_DIAGNOSTIC", "ui_permission_check screen=settings requires_prompt=${intent != null}")
        if (intent != null) {
            r_2.Q(
                "USER_VPN_PERMISSION",
                "",
                ResourceIds.StringIds.vpn_permission_waiting,
                VpnLevel.LEVEL_WAITING_FOR_USER_INPUT
            )
            try {
                filePickerLauncher.launch(intent)
            } catch (e: ActivityNotFoundException) {
                r_2.r(ResourceIds.StringIds.vpn_permission_unavailable)
                disconnectVpn()
            }
        } else loadVpnConfigFile(selectedVpn.url)
    }

    fun clearCache() {
        try {
            val cacheDir = cacheDir
            if (deleteFileRecursive(cacheDir)) {
                Toast.makeText(this, resources.getString(R.string.cache_cleared), Toast.LENGTH_SHORT)
                    .show()
            } else {
                Toast.makeText(this, resources.getString(R.string.cache_cleared), Toast.LENGTH_SHORT)
                    .show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
