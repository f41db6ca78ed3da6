/*
 * Runs a remote-driven settings screen. A horizontal sidebar list of setting positions picks which
 * content section is shown. selectSettingItem hides every section through hideAllSections, shows
 * one, wires it with a setup* method or a fragment, and sets currentFragment, which onKeyDown then
 * uses to move D-pad focus between the sidebar and the section. Most choices are written straight
 * to PreferenceStore and echoed back into labels. The VPN section binds OpenVPNService in onResume
 * and unbinds it in onPause, and it listens for state broadcasts through a runtime receiver. The
 * busy and isAwaitingVpn flags and a 45-second timeout job tie together the permission prompt, the
 * config download and the status updates.
 */
package com.alletec.player.activities

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.net.VpnService
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.util.UnstableApi
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.CategoryQueries
import app.adapters.LanguageAdapter
import app.adapters.SettingsAdapter
import app.adapters.TabFragmentAdapter
import app.adapters.TimeZoneAdapter
import app.adapters.VpnAdapter
import app.analytics.SettingsOption
import app.base.BaseActivity
import app.dialogs.CommonDialog
import app.dialogs.InputDialog
import app.player.AppConfig
import app.player.AppLogger
import app.player.DateFormatter
import app.player.PreferenceStore
import app.ui.binding.MainScreenBinding
import com.alletec.player.fragments.CategoryHiddenFragment
import com.alletec.player.fragments.GeneralSetting_AutoUpdateFragment
import com.alletec.player.fragments.GeneralSetting_CatchUpSettingFragment
import com.alletec.player.fragments.GeneralSetting_OtherSettingFragment
import com.alletec.player.fragments.GeneralSetting_PlaybackSettingFragment
import com.alletec.player.fragments.ParentalControl_CategoryFragment
import com.alletec.player.fragments.ParentalControl_ChangePasswordFragment
import com.alletec.player.fragments.ParentalControl_PasswordFragment
import com.alletec.player.fragments.ParentalControl_SelectOptionFragment
import com.alletec.player.fragments.ParentalControl_SetPasswordFragment
import com.alletec.player.fragments.Setting_SpeedTestFragment
import com.alletec.player.models.FetchDataModel
import com.alletec.player.models.LanguageModel
import com.alletec.player.models.SpinnerModel
import com.dorvobex.purplesdk.sdkmodels.mode_code.ModelServerInfo
import com.alletec.player.utils.AppConfig2
import com.alletec.player.utils.LocaleManager
import com.alletec.player.utils_base.BaseFragment
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.VPN
import com.dorvobex.purplesdk.sdkmodels.entity_models.XstreamUserInfoModel
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.example.purpleiptv.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import config.TvDetector
import constants.DecoderType
import de.blinkt.openvpn.core.OpenVPNService
import de.blinkt.openvpn.core.ProfileManager
import de.blinkt.openvpn.core.VpnStatus
import download.FocusScaleHelper
import download.VpnConfigDownloader
import extensions.formatDateShort
import extensions.isEmptyOrNull
import extensions.openFetchData
import extensions.openPurchaseOptions
import extensions.openSplash
import extensions.setGridColumns
import extensions.setupGrid
import extensions.showToast
import helpers.PackageUtils
import java.io.File
import java.io.IOException
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import prefs.PrefKeys
import security.VpnLevel
import viewmodels.ParentalControlViewModel
import vpn.VpnConnector

/**
 * Settings activity that is itself the click listener for the refresh and back buttons and the
 * focus listener for a set of rows. Most handlers live in the companion object and take the
 * activity as a parameter, so they can read and write its private state.
 */
@UnstableApi
class SettingActivity : BaseActivity(), View.OnClickListener, View.OnFocusChangeListener {
    /**
     * Koin-supplied view model. observeViewModel watches four LiveData values on it (finish
     * signal, parental screen state, refresh flag and VPN list), and the VPN section calls
     * loadVpnList on it.
     */
    private val viewModel: ParentalControlViewModel by viewModel()

    /**
     * Set in onCreate before any other setup runs. Nearly every member reads it, so nothing that
     * touches views may run before onCreate has inflated it.
     */
    private lateinit var binding: MainScreenBinding
    /**
     * Assigned in setupSettingList. selectSettingItem positions 2 and 13 and selectSettingPosition
     * call it, so they need setupSettingList to have run first.
     */
    private lateinit var settingAdapter: SettingsAdapter

    /**
     * The fragment whose focus helpers onKeyDown calls. It is set by fragment-backed sections and
     * by tab changes, and set to null for plain sections so that key handling falls through to the
     * default path.
     */
    private var currentFragment: Fragment? = null
    /**
     * Kept so that later selections of position 11 can look up the fragment behind the current tab
     * title without building the tabs again.
     */
    private var fragmentFactory: TabFragmentAdapter? = null
    /**
     * The one open popup. Each show* method dismisses the previous popup before creating a new
     * one, and the selection handlers dismiss it after a pick.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Becomes true after the general-setting tabs are built the first time. Later selections of
     * position 11 then reuse the existing adapter instead of adding the four fragments again.
     */
    private var initialized = false
    /**
     * True from a Connect tap until the connection reaches the connected level or disconnectVpn
     * runs. While it is true, handleVpnStatus drops not-connected and NOPROCESS broadcasts.
     */
    private var isAwaitingVpn: Boolean = false
    private var decoderChanged: Boolean = false
    /**
     * Set by markRefreshNeeded when the view model's refresh LiveData emits. Once it is set, Back
     * publishes true to parentalBehaviourSubject and finishes the screen.
     */
    private var autoConnectEnabled: Boolean = false
    /**
     * Adapter position of the selected child in the language grid, kept up to date by the grid's
     * selection listener. D-pad Down compares it with the list size to leave the grid from its
     * last row.
     */
    private var pendingIndex: Int = -1
    /**
     * Read when the activity object is constructed, before onCreate runs, so appSettings must be
     * usable at that point.
     */
    private val languages: ArrayList<LanguageModel> = appSettings.getLanguageList()
    /**
     * Setting position to preselect, taken from the isFrom extra. The value -1 makes
     * selectSettingPosition select the first sidebar entry instead.
     */
    private var selectedIndex = -1
    /**
     * Value returned by VpnConfigDownloader.download. It is reset to empty before each download,
     * so a failed download leaves it empty. connectVpn passes it to VpnConnector.
     */
    private var selectedCountry: String = ""
    /**
     * Starts as AppConfig.getLanguageCode(). onTimeZoneSelected overwrites it with the chosen zone
     * id and then stores that id as the time-zone preference.
     */
    private var languageCode: String = AppConfig.getLanguageCode()

    /**
     * Set and cleared by the vpnConnection callbacks. It is null while unbound, so every stop call
     * on it uses safe calls.
     */
    private var vpnService: OpenVPNService? = null
    /**
     * Holds the bindService return value and is set again by onServiceConnected. onPause unbinds
     * only while it is true and clears it first, so the service is never unbound twice.
     */
    private var serviceBound = false
    /**
     * Created and registered by registerVpnReceiver from onCreate, and unregistered in onDestroy.
     */
    private var broadcastReceiver: BroadcastReceiver? = null
    /**
     * Set true only at LEVEL_CONNECTED and set false by disconnectVpn and by every intermediate
     * level.
     */
    private var connecting = false
    /**
     * Marks a connect attempt in progress. onConnectClick, startConnectionTimeout and onResume set
     * it; LEVEL_CONNECTED and disconnectVpn clear it. The timeout job acts only if it is still set
     * when the delay ends.
     */
    private var busy = false
    /**
     * The single pending connect timeout. startConnectionTimeout cancels any earlier job before
     * launching a new one, so at most one timer runs.
     */
    private var timeoutJob: Job? = null
    /**
     * The server chosen in the popup or restored from appSettings. Its url is the config that gets
     * downloaded, and its username and password are used for server-mode credentials.
     */
    private var selectedVpn = VPN()
    /**
     * Built once at construction from every zone id that TimeZone reports. The offsets are those
     * in effect at that moment.
     */
    private var spinnerItems: ArrayList<SpinnerModel> = buildTimeZoneList(TimeZone.getAvailableIDs())
    private var autoPlayEnabled = false
    private var pendingReconnect = false
    private var selectedVpnName: String = ""
    private var isSettingUpdated = false


    /**
     * Registered in a field initializer so the registration happens before the activity starts, as
     * the Activity Result API requires. requestVpnPermission launches the VpnService consent
     * screen through it, and the result goes to onVpnPermissionResult.
     */
    private val filePickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onVpnPermissionResult(this, it)
        }

    /**
     * Uses this activity as the lifecycle owner, so values arrive only while it is started and the
     * observers are removed on destroy. It is called from onCreate after the binding exists,
     * because every handler touches views.
     */
    private fun observeViewModel() {

        viewModel.getFinishScreen().observe(this) {
            finishOnSignal(this, it)
        }

        viewModel.getParentalScreen().observe(this) {
            showFragmentForState(this, it)
        }

        viewModel.getRefreshNeeded().observe(this) {
            markRefreshNeeded(this, it)
        }

        viewModel.getVpnList().observe(this) {
            onVpnListChanged(this, it)
        }
    }

    /**
     * Bound in onResume with BIND_AUTO_CREATE. It keeps vpnService and serviceBound in step with
     * the binder's lifetime, and the timeout and stopVpn use that reference to reach the
     * management interface.
     */
    private val vpnConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // The cast assumes the local binder that OpenVPNService returns to in-process clients.
            val binder = service as OpenVPNService.LocalBinder
            setVpnService(this@SettingActivity, binder.getService())
            // The VPN is re-read from app settings on connect, so selectedVpn and the saved
            // preference follow the current server when one is set as the service comes up.
            if (appSettings.getCurrentVpn().country.isNotEmpty()) {
                selectedVpn = appSettings.getCurrentVpn()
                PreferenceStore.saveVpn(selectedVpn)
            }
            serviceBound = true
        }

        override fun onServiceDisconnected(name: ComponentName) {
            setVpnService(this@SettingActivity, null)
            serviceBound = false
        }
    }

    /**
     * Stores selectedVpn in appSettings and starts the timeout, then picks credentials in a fixed
     * order. Manual mode is used when the manual row is selected; otherwise the server's own pair
     * when both are non-empty; otherwise the app config's pair. If none applies it toasts and
     * resets through disconnectVpn. Any exception from VpnConnector also resets the state.
     */
    private fun connectVpn() {

        appSettings.setVpn(selectedVpn)
        // The timer starts before connecting, so a connect that never reports back is stopped
        // after 45 seconds.
        startConnectionTimeout()

        try {
            if (binding.layoutVpnManual.isSelected) {
                // Manual mode
                AppLogger.errorWithTag("VPN_DIAGNOSTIC", "ui_connect screen=settings credential_source=manual")
                VpnConnector.connect(
                    this,
                    selectedCountry,
                    PreferenceStore.getString(PrefKeys.KEY_VPN_MANUAL_USERNAME),
                    PreferenceStore.getString(PrefKeys.KEY_VPN_MANUAL_PASSWORD)
                )
            } else if (selectedVpn.password.isNotEmpty() && selectedVpn.username.isNotEmpty()) {
                // Server mode
                AppLogger.errorWithTag("VPN_DIAGNOSTIC", "ui_connect screen=settings credential_source=server")
                VpnConnector.connect(
                    this,
                    selectedCountry,
                    selectedVpn.username,
                    selectedVpn.password
                )
            } else if (appSettings.config.getVpn_user_name().isNotEmpty()
                && appSettings.config.getVpn_password().isNotEmpty()
            ) {
                // Config mode
                AppLogger.errorWithTag("VPN_DIAGNOSTIC", "ui_connect screen=settings credential_source=app_config")
                VpnConnector.connect(
                    this,
                    selectedCountry,
                    appSettings.config.getVpn_user_name(),
                    appSettings.config.getVpn_password()
                )
            } else {
                showToast(this, resources.getString(R.string.vpn_credentials_missing))
                disconnectVpn()
            }

        } catch (e: Exception) {
            AppLogger.errorWithTag("VPN_DIAGNOSTIC", "ui_connect_failed screen=settings : $e")
            showToast(this, resources.getString(R.string.vpn_connection_failed))
            disconnectVpn()
        }
    }

    /**
     * Sends the refresh and back buttons to onClick. It attaches onFocusChange to a set of views;
     * onFocusChange scales only those listed in its own when.
     */
    private fun setupListeners() {
        binding.btnRefreshAll.setOnClickListener(this)
        binding.btnRefreshLive.setOnClickListener(this)
        binding.btnRefreshVod.setOnClickListener(this)
        binding.btnRefreshSeries.setOnClickListener(this)
        binding.btnRefreshEpg.setOnClickListener(this)
        binding.includedLayout.btnBack.setOnClickListener(this)

        binding.layoutContent.setOnFocusChangeListener(this)
        binding.layoutSidebar.setOnFocusChangeListener(this)
        binding.btnRefreshAll.setOnFocusChangeListener(this)
        binding.btnRefreshLive.setOnFocusChangeListener(this)
        binding.btnRefreshVod.setOnFocusChangeListener(this)
        binding.btnRefreshSeries.setOnFocusChangeListener(this)
        binding.btnRefreshEpg.setOnFocusChangeListener(this)
        binding.tabsPrimary.setOnFocusChangeListener(this)
        binding.textPrimary.setOnFocusChangeListener(this)
        binding.textTitle.setOnFocusChangeListener(this)
        binding.textDuration.setOnFocusChangeListener(this)
        binding.switchAutoplay.setOnFocusChangeListener(this)
    }

    private fun adjustLayoutPadding() {
        // setPadding takes pixels, so compact mode adds 30 px on the left and right of the sidebar
        // list whatever the screen density.
        if (appSettings.isCompactMode()) binding.gridHorizontalList.setPadding(30, 0, 30, 0)
    }

    /**
     * Fills the player-selection section from stored preferences, using defaults for missing keys.
     * It then gives ten rows one shared click listener: nine open showOptionsPopup and
     * textDuration restores every default (see handleClick).
     */
    fun refreshSettingLabels() {
        // The stored live-TV format is compared with "ts" ignoring case, and any other value shows
        // the alternate label. For example, a stored "TS" still shows the TS label.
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
            PreferenceStore.getString(PrefKeys.KEY_SETTINGS_PLAYER_FOR_LIVE_TV, AppConfig2.PLAYER_ENGINE)

        binding.textPlayerMovie.text =
            PreferenceStore.getString(PrefKeys.KEY_SETTINGS_PLAYER_FOR_MOVIE, AppConfig2.PLAYER_ENGINE)

        binding.textPlayerSeries.text =
            PreferenceStore.getString(PrefKeys.KEY_SETTINGS_PLAYER_FOR_SERIES, AppConfig2.PLAYER_ENGINE)

        binding.textPlayerEpg.text =
            PreferenceStore.getString(PrefKeys.KEY_SETTINGS_PLAYER_FOR_EPG, AppConfig2.PLAYER_ENGINE)

        // With no stored value, the catch-up default depends on compact mode: "EXO" in compact
        // mode and the other engine label otherwise.
        binding.textPlayerCatchup.text = PreferenceStore.getString(
            PrefKeys.KEY_SETTINGS_PLAYER_FOR_CATCHUP, if (appSettings.isCompactMode()) {
                "EXO"
            } else {
                "PURPLE"
            }
        )

        binding.textPlayerCloudshift.text =
            PreferenceStore.getString(PrefKeys.KEY_SETTINGS_PLAYER_FOR_CLOUDSHIFT, AppConfig2.PLAYER_ENGINE)

        // Buffer duration is stored in milliseconds; unknown values fall back to the 10 s label
        binding.textBufferDuration.text = when (PreferenceStore.getInt(PrefKeys.KEY_EXO_MAX_BUFFER_DURATION, 10000)) {
            10000 -> resources.getString(R.string.buffer_10_seconds)
            20000 -> resources.getString(R.string.buffer_20_seconds)
            30000 -> resources.getString(R.string.buffer_30_seconds)
            40000 -> resources.getString(R.string.buffer_40_seconds)
            50000 -> resources.getString(R.string.buffer_50_seconds)
            else -> resources.getString(R.string.buffer_10_seconds)
        }

        // A stored decoder value that matches neither decoder name leaves the label text
        // unchanged.
        val hardwareDecoder = DecoderType.HARDWARE_DECODER
        val s = PreferenceStore.getString(PrefKeys.KEY_APP_PLAYER_DECODER, hardwareDecoder.nm)
        if (s == hardwareDecoder.nm) {
            binding.textDecoder.text = (resources.getString(R.string.hardware_decoder))
        } else if (s == DecoderType.SOFTWARE_DECODER.nm) {
            binding.textDecoder.text = (resources.getString(R.string.software_decoder))
        }

        // One listener object is shared by all ten rows. handleClick tells them apart by view id.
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

    /**
     * Scans every zone for the stored id (default AppConfig.defaultTimeZone) and shows it as
     * id-offset, for example "Europe/Paris- GMT+01:00". If no zone matches, the label keeps its
     * previous text.
     */
    fun updateTimeZoneLabel() {
        if (spinnerItems.isNotEmpty()) {
            for (i in spinnerItems.indices) {
                // The preference is read again for every entry. Zone ids are unique, so at most
                // one entry matches.
                if (spinnerItems[i].gmtName == PreferenceStore.getString(
                        PrefKeys.KEY_SETTINGS_TIME_ZONE, AppConfig.defaultTimeZone
                    )
                ) {
                    binding.textTimeZone.text = (spinnerItems[i].gmtName + "-" + spinnerItems[i].gmttime)
                }
            }
        }
    }

    fun setupSettingList() {
        // Each integer is a position handled by selectSettingItem's when, and the list order is
        // the sidebar order. The adapter reports clicks by these values, not by their index in the
        // list.
        val settingList = arrayListOf(
            0, 2, 19, 18, 14, 3,
            20, 5, 6, 7, 8, 11,
            12, 13
        )
        // TVs and TV boxes gain position 16, the user-consent section.
        if (TvDetector.isTv() || TvDetector.isTvBox()) settingList.add(16)
        // On a non-TV device whose config has time_format off, position 5 (time format) is
        // removed. With the base list that leaves 13 entries.
        if (!TvDetector.isTv() && !appSettings.config.time_format) {
            settingList.removeIf { it == 5 }
        }
        // Focus callbacks are dropped through ignoreIndex. Clicks go to selectSettingItem with the
        // position value.
        settingAdapter = SettingsAdapter(
            context = this,
            largeLayout = appSettings.isCompactMode(),
            settingList = settingList,
            onFocusListener = { ignoreIndex(it) },
            onClickListener = { selectSettingItem(this, it) }
        )
        binding.gridHorizontalList.adapter = settingAdapter
        setupGrid(binding.gridHorizontalList)

        // Deferred with post so it runs after this setup returns. selectSettingPosition then turns
        // the isFrom position into an index in settingList.
        binding.gridHorizontalList.post { selectSettingPosition(this, settingList) }
    }

    /**
     * Listens on the action returned by appSettings.vpnStateAction() and forwards each intent to
     * handleVpnStatus.
     */
    fun registerVpnReceiver() {
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                onIntentReceived(this@SettingActivity, intent)
            }
        }
        // From Android 13 a runtime receiver must declare whether it is exported. Not exported
        // keeps broadcasts from other apps out.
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

    /**
     * Maps a connection level to flags and UI. Connected clears pending, busy and the timer and
     * shows the Disconnect label. Not connected, auth failed and no network all go through
     * disconnectVpn. Every other level passes an empty status, which shows the progress indicator.
     */
    fun onVpnStateChanged(level: VpnLevel) {
        when (level) {
            VpnLevel.LEVEL_CONNECTED -> {
                busy = false
                isAwaitingVpn = false
                timeoutJob?.cancel()
                connecting = true
                updateVpnStatus(resources.getString(R.string.disconnect))
            }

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
        // An empty detected country never matches, so an unknown location counts as a different
        // location. A server in the same country but another city also does not match.
        return appSettings.ipInfo().country.isNotEmpty() && appSettings.ipInfo().country == selectedVpn.country && appSettings.ipInfo().city == selectedVpn.city && VpnStatus.isVPNActive()
    }


    /**
     * VpnService.prepare returns null when consent is already granted, and then the config loads
     * at once. Otherwise the status becomes waiting for user input and the consent screen opens;
     * its result arrives in onVpnPermissionResult.
     */
    fun requestVpnPermission() {
        val intent = VpnService.prepare(this)
        AppLogger.d("VPN_DIAGNOSTIC", "ui_permission_check screen=settings requires_prompt=${intent != null}")
        if (intent != null) {
            VpnStatus.updateStateString(
                "USER_VPN_PERMISSION",
                "",
                R.string.vpn_permission_waiting,
                VpnLevel.LEVEL_WAITING_FOR_USER_INPUT
            )
            try {
                filePickerLauncher.launch(intent)
            } catch (e: ActivityNotFoundException) {
                VpnStatus.logError(R.string.vpn_permission_unavailable)
                disconnectVpn()
            }
        } else loadVpnConfigFile(selectedVpn.url)
    }

    /**
     * Deletes the app cache directory, including the directory itself, through
     * deleteFileRecursive. Any exception is printed and swallowed, so the screen stays usable.
     */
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

    /**
     * Highlights the stored user choice (default "default"). An unrecognised stored value
     * highlights no row. It then attaches click handlers that both highlight and store a choice.
     */
    fun setupStreamFormatViews() {
        when (PreferenceStore.getString(PrefKeys.KEY_SETTING_USER_SELECTED_STREAM_FORMAT, "default")) {
            "ts"      -> selectFilterOption(binding.layoutTs)
            "m3u8"    -> selectFilterOption(binding.layoutM3u8)
            "default" -> selectFilterOption(binding.layoutDefault)
        }
        binding.layoutTs.setOnClickListener{ onTsFormatClick(this, it) }
        binding.layoutM3u8.setOnClickListener{ onM3u8FormatClick(this, it) }
        binding.layoutDefault.setOnClickListener{ onDefaultFormatClick(this, it) }
        // textDirector acts as a second way to choose the default format.
        binding.textDirector.setOnClickListener{ onDefaultFormatSelected(this, it) }
    }

    // =========================================================================
    // Helpers used across the setup* methods
    // =========================================================================

    fun deleteFileRecursive(file: File?): Boolean = when {
        // Deletes depth-first and returns true only when the whole tree is gone. A null file, or a
        // path that is neither file nor directory, counts as success. all stops at the first child
        // that fails, so later siblings and the parent stay. For a directory holding a and b, it
        // deletes a, then b, then the directory.
        file?.isDirectory == true -> {
            val children = file.list()
            when {
                children.isEmpty() -> file.delete()
                children.all { deleteFileRecursive(File(file, it)) } -> file.delete()
                else -> false
            }
        }
        file?.isFile == true -> file.delete()
        else -> true
    }

    /** Builds the [SpinnerModel] list with GMT offsets used by the time-zone picker. */
    fun buildTimeZoneList(timeZoneArray: Array<String>): ArrayList<SpinnerModel> =
        ArrayList<SpinnerModel>().also { list ->
            timeZoneArray.forEach { tzId ->
                val tz = TimeZone.getTimeZone(tzId)
                tz.displayName
                // The offset is taken at the current instant, so it includes daylight saving time
                // if the zone is in summer time now.
                val offset = tz.getOffset(Calendar.getInstance(tz).timeInMillis)
                // Integer division truncates toward zero, so abs is applied after the division.
                // For -12,600,000 ms: hours -3 become 3, and minutes -210 % 60 = -30 become 30,
                // giving "03:30".
                val hango = String.format(
                    "%02d:%02d",
                    Math.abs(offset / 3_600_000),
                    Math.abs((offset / 60_000) % 60)
                )
                // The sign comes from the raw offset, and the leading space separates it from the
                // zone id when updateTimeZoneLabel joins them with "-". For example, -03:30 gives
                // " GMT-03:30".
                val gmtText = " GMT" + (if (offset >= 0) "+" else "-") + hango
                list.add(SpinnerModel().apply {
                    gmtName = tz.id
                    gmttime = gmtText
                })
            }
        }

    /**
     * Runs in lifecycleScope. If the activity is destroyed during the download, withContext's
     * cancellation check stops the main-thread step from running.
     */
    fun loadVpnConfigFile(url: String) {
        // Load the config on a background thread, then call onStringSelected
        lifecycleScope.launch(Dispatchers.IO) {
            onStringSelected(this@SettingActivity, url)
            // Update the UI on the main thread
            withContext(Dispatchers.Main) {
                    Toast.makeText(this@SettingActivity, "VPN config loaded", Toast.LENGTH_SHORT).show()
                    // loadVpnConfig is called on the main thread after the download, with
                    // selectedCountry already set by downloadVpnConfig.
                    loadVpnConfig(this@SettingActivity)
            }
        }
    }

    // =========================================================================
    // setup* methods
    // =========================================================================

    fun setupTimeFormatViews() {
        // Writes the clock's hour setting to the log, then refreshes the zone label from the
        // stored id.
        AppLogger.errorWithTag(TAG, "time-format: ${appSettings.clock.hours}")
        updateTimeZoneLabel()

        // The 24-hour row is selected when the stored format contains AppConfig.defaultTimeFormat;
        // any other stored format selects the 12-hour row. Exactly one of the two rows is
        // selected.
        val isDefaultFormat = PreferenceStore.getString(
                PrefKeys.KEY_SETTINGS_TIME_FORMAT,
                AppConfig.defaultTimeFormat
        ).contains(AppConfig.defaultTimeFormat)
        binding.layoutTimeFormat24h.isSelected = isDefaultFormat
        binding.layoutTimeFormat12h.isSelected = !isDefaultFormat

        binding.layoutTimeFormat12h.setOnClickListener{ onTimeFormat12hClick(this, it) }
        binding.layoutTimeFormat24h.setOnClickListener{ onTimeFormat24hClick(this, it) }
        binding.textTimeZone.setOnClickListener{ onTimeZoneClick(this, it) }
        // textTitle in this section resets the zone to the device default.
        binding.textTitle.setOnClickListener{ onResetTimeZoneClick(this, it) }
    }

    // =========================================================================
    // Popup helpers
    // =========================================================================

    fun showTimeZonePopup(listItems: ArrayList<SpinnerModel>, view: View) {
        // Only one popup exists at a time, so an open one is dismissed before the new one is
        // built.
        popupWindow?.dismiss()
        val root = (applicationContext.getSystemService(
            android.content.Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater).inflate(R.layout.popup_list, null)
        (root.findViewById<View>(R.id.recycler_view) as RecyclerView).run {
            layoutManager = LinearLayoutManager(this@SettingActivity)
            // Width is 40% of the screen height. The final true makes the popup focusable, so
            // D-pad keys move within its list instead of the screen behind it.
            popupWindow = PopupWindow(
                root,
                (AppConfig2.screenHeight * 0.4).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            )
            adapter = TimeZoneAdapter(listItems) { model ->
                onTimeZoneSelected(this@SettingActivity, model)
            }
            // scroll to the currently selected zone
            listItems.forEachIndexed { i, m ->
                if (m.gmtName == PreferenceStore.getString(
                        PrefKeys.KEY_SETTINGS_TIME_ZONE,
                        AppConfig.defaultTimeZone
                    )
                ) scrollToPosition(i)
            }
            popupWindow?.showAsDropDown(view, 0, 0)
        }
    }

    /**
     * Builds the choices from the row that was clicked: the two stream formats, five buffer
     * lengths, two decoders, or three player labels for every player row. The popup_last_option
     * entry is always appended.
     */
    fun showOptionsPopup(view: View?) {
        popupWindow?.dismiss()
        val root = (applicationContext.getSystemService(
            android.content.Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater).inflate(R.layout.popup_list, null)
        (root.findViewById<View>(R.id.recycler_view) as RecyclerView).run {
            layoutManager = LinearLayoutManager(this@SettingActivity)
            // A non-null view gives its measured width. Only a null view falls back to 35% of the
            // screen height.
            val popupWidth = view?.measuredWidth ?: when (view) {
                binding.textStreamFormat -> (AppConfig2.screenHeight * 0.2).toInt()
                else                      -> (AppConfig2.screenHeight * 0.35).toInt()
            }
            popupWindow = PopupWindow(root, popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true)

            val list = arrayListOf<String>()
            when (view) {
                binding.textStreamFormat -> {
                    list.add(this@SettingActivity.resources.getString(R.string.stream_format_ts))
                    list.add(this@SettingActivity.resources.getString(R.string.stream_format_alternate))
                }
                binding.textBufferDuration -> {
                    list.add(this@SettingActivity.resources.getString(R.string.buffer_10_seconds))
                    list.add(this@SettingActivity.resources.getString(R.string.buffer_20_seconds))
                    list.add(this@SettingActivity.resources.getString(R.string.buffer_30_seconds))
                    list.add(this@SettingActivity.resources.getString(R.string.buffer_40_seconds))
                    list.add(this@SettingActivity.resources.getString(R.string.buffer_50_seconds))
                }
                binding.textDecoder -> {
                    list.add(this@SettingActivity.resources.getString(R.string.hardware_decoder))
                    list.add(this@SettingActivity.resources.getString(R.string.software_decoder))
                }
                else -> {
                    list.add("VLC")
                    list.add("EXO")
                    list.add("PURPLE")
                }
            }
            // Appended to every list. onPlayerSelected treats a pick of this entry as
            // dismiss-only.
            list.add(getString(R.string.popup_last_option))

            adapter = CategoryQueries(list) { pos ->
                onPlayerSelected(list, view, this@SettingActivity, pos)
            }
            // With a null view there is no anchor, so nothing is shown.
            if (popupWindow != null && view != null) {
                popupWindow?.showAsDropDown(view, 0, 0)
            }
        }
    }

    fun showVpnPopup(vpnDataedit: ArrayList<VPN>) {
        popupWindow?.dismiss()
        val root = (applicationContext.getSystemService(
            android.content.Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater).inflate(R.layout.popup_list, null)
        (root.findViewById<View>(R.id.recycler_view) as RecyclerView).run {
            layoutManager = LinearLayoutManager(this@SettingActivity)
            // The popup width matches the server label, so the list lines up under it.
            popupWindow = PopupWindow(
                root,
                binding.textVpnServer.width,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            )
            adapter = VpnAdapter(vpnDataedit) { vpn ->
                onVpnSelected(this@SettingActivity, vpn)
            }
            popupWindow?.showAsDropDown(binding.textVpnServer, 0, 0)
        }
    }

    /**
     * Takes the raw list. An empty list hides the section, shows the no-VPN text and toasts.
     * Otherwise it stores the list, restores the current server or falls back to the first one,
     * restores the mode rows and the auto-connect flag, and wires the handlers. A value that is
     * not a list only toasts.
     */
    private fun populateVpnList(data: Any?) {
        val list = data as? ArrayList<*>
        if (list != null) {
            if (list.isEmpty()) {
                binding.layoutVpn.visibility = View.INVISIBLE
                binding.textNoVpn.visibility = View.VISIBLE
                showToast(this, resources.getString(R.string.no_vpn_found))
                return
            }
            binding.layoutVpn.visibility = View.VISIBLE
            // Items that are not VPN are dropped. The filtered list is saved and then read back
            // only to log both sizes.
            val vpnList = ArrayList(list.filterIsInstance<VPN>())
            PreferenceStore.saveVpnList(vpnList)
            val savedVpnList = PreferenceStore.getVpnList()
            AppLogger.errorWithTag(TAG, "vpnList - ${vpnList.size}")
            AppLogger.errorWithTag(TAG, "pref vpnList - ${savedVpnList.size}")
            // A remembered current server wins over the first list entry, and it is saved back to
            // preferences.
            if (appSettings.currentVpn().country.isNotEmpty()) {
                selectedVpn = appSettings.currentVpn()
                PreferenceStore.saveVpn(selectedVpn)
                binding.textVpnServer.text = "${selectedVpn.country} (${selectedVpn.city})"
            } else if (vpnList.isNotEmpty()) {
                selectedVpn = vpnList[0]
                binding.textVpnServer.text = "${selectedVpn.country} (${selectedVpn.city})"
            }
            // Mode 1 is written by onAutoModeClick and mode 2 by saveManualCredentials. Any other
            // value leaves both rows unselected, which makes onConnectClick ask for a mode.
            if (PreferenceStore.getInt(PrefKeys.KEY_VPN_MODE) == 1) {
                binding.layoutVpnAuto.isSelected = true
                binding.layoutVpnManual.isSelected = false
            } else if (PreferenceStore.getInt(PrefKeys.KEY_VPN_MODE) == 2) {
                binding.layoutVpnAuto.isSelected = false
                binding.layoutVpnManual.isSelected = true
            } else {
                binding.layoutVpnAuto.isSelected = false
                binding.layoutVpnManual.isSelected = false
            }
            binding.layoutVpnAutoConnect.isSelected = PreferenceStore.getBoolean(PrefKeys.KEY_VPN_AUTO_CONNECT)
            // The lambda captures this vpnList, so the server popup offers the list from the most
            // recent populateVpnList call.
            binding.textVpnServer.setOnClickListener { onVpnClick(vpnList, this, it) }
            binding.layoutVpnAuto.setOnClickListener { onAutoModeClick(this, it) }
            binding.layoutVpnManual.setOnClickListener { showManualLoginDialog(this, it) }
            binding.layoutVpnAutoConnect.setOnClickListener { toggleAutoConnect(this, it) }
            binding.btnVpnConnect.setOnClickListener { onConnectClick(this, it) }
        } else {
            showToast(this, resources.getString(R.string.no_vpn_found))
        }
    }

    private fun disconnectVpn() {
        // The pending and busy flags and the timeout job are cleared before the status is updated, so later
        // not-connected broadcasts are no longer taken as a stale process exit.
        isAwaitingVpn = false
        busy = false
        timeoutJob?.cancel()
        connecting = false
        val notConnectedStatus = resources.getString(R.string.connect)
        updateVpnStatus(notConnectedStatus)
        binding.textVpnStatus.text = resources.getString(R.string.vpn_disconnected)

        // Without auto-connect the saved server is cleared; with auto-connect the stored server is
        // kept.
        if (!PreferenceStore.getBoolean(PrefKeys.KEY_VPN_AUTO_CONNECT)) {

            PreferenceStore.saveVpn(VPN())
        }
        // appSettings is given an empty VPN in both cases.
        appSettings.updateVpn(VPN())
    }

    /**
     * Reads status (a VpnLevel name) and detailstatus from the broadcast, and ignores a missing or
     * unknown level. For example, while pending, LEVEL_NOTCONNECTED with NOPROCESS is dropped. The
     * same level with CONNECT_TIMEOUT updates the label, toasts and reaches disconnectVpn through
     * onVpnStateChanged.
     */
    private fun handleVpnStatus(intent: Intent) {
        val detailStatus = intent.getStringExtra("detailstatus")
        AppLogger.errorWithTag(
            "VPN_DIAGNOSTIC",
            "ui_status screen=settings level=${intent.getStringExtra("status")} detail=$detailStatus pending=$isAwaitingVpn"
        )
        val levelString = intent.getStringExtra("status")
        if (levelString != null) {
            // runCatching turns the IllegalArgumentException that valueOf throws for an unknown
            // name into null.
            val cmdLevel = runCatching { VpnLevel.valueOf(levelString) }.getOrNull()
            if (cmdLevel != null) {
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

                // The label shows VpnStatus's last log message for this context, not the raw
                // status text from the intent.
                val localizedStatus = VpnStatus.getLastCleanLogMessage(this)
                binding.textVpnStatus.text = localizedStatus

                // The timeout toast appears only for a connect started from this screen, that is,
                // while isAwaitingVpn is still set.
                if (detailStatus == "CONNECT_TIMEOUT" && isAwaitingVpn) {
                    showToast(this, resources.getString(R.string.vpn_connection_timeout))
                }

                onVpnStateChanged(cmdLevel)
            }
        }
    }

    /**
     * Accounts logged in by code read status and expiry from the stored JSON; active connections
     * show "N/A". Other accounts get their details asynchronously from the SDK's stored user info
     * through setAccountInfoLayout, and the playlist type is set from the current connection.
     */
    private fun showUserInfo() {
        val isLogin =
            appSettings.hasCodeLogin(appSettings.connectionInfo)
        if (isLogin) {
            val userData = Gson().fromJson(
                appSettings.connectionInfo.codeLoginData,
                ModelServerInfo::class.java
            )
            binding.textInfoStatus.text = userData.userInfo.status
            binding.textInfoActiveConnections.text = "N/A"
            // The expiry value is in seconds and is multiplied by 1000 for the millisecond
            // formatter. A null result shows an empty label.
            binding.textInfoExpiryDate.text =
                DateFormatter.formatDate(
                    userData.userInfo.expDate.toLong() * 1000,
                    "dd MMM yyyy"
                ) ?: ""
        } else {
            // get info from the Sdk DB
            PurpleSDK.getDb().xstreamUserInfo().getXstreamUserInfo { userData ->
                setAccountInfoLayout(this@SettingActivity, userData)
            }
            val connection = PurpleSDK.getConnection()
            // Without a current connection the playlist type label keeps its previous text. Types
            // other than the two named ones clear it.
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

    /**
     * Marks the fetch as coming from main and from settings. For the playlist refresh it also
     * flags M3U and passes the connection's domain URL. A null type (refresh all) becomes the text
     * "null" through toString.
     */
    override fun launchFetchData(type: PSStreamType?, fromMainAddPlaylist: Boolean) {
        val model = FetchDataModel()
        model.isFromMain = true
        model.isFromSetting = true
        model.mediaType = type.toString()
        if (fromMainAddPlaylist) {
            model.isM3u = true
            model.m3uUrl = appSettings.connectionInfo.domainUrl
        }
        openFetchData(this, model, false)
    }

    private fun setupContinueWatch() {
        // timeout 2 hours
        val timeout = PreferenceStore.getLong(PrefKeys.KEY_CONTINUE_WATCH_TIMEOUT,2 * 60 * 60 * 1000L)
        // Stored values are milliseconds: 2 h = 7,200,000, 4 h = 14,400,000, 6 h = 21,600,000, and
        // -1 means never. Any other value highlights no row.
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

    /**
     * Sets busy and replaces any earlier timer with a single 45,000 ms delay in lifecycleScope, so
     * the timer also ends when the activity is destroyed.
     */
    fun startConnectionTimeout() {
        timeoutJob?.cancel()
        busy = true
        timeoutJob = lifecycleScope.launch {
            delay(45000)
            // After the 45 s wait, acting only while busy is still set and VpnStatus.isVPNActive() is false; a
            // connection that completed in the meantime leaves the state untouched.
            if (busy && !VpnStatus.isVPNActive()) {
                AppLogger.errorWithTag("VPN_DIAGNOSTIC", "ui_connection_timeout screen=settings")
                // Stops the tunnel through the bound service's management interface if it is
                // bound, then resets flags and labels through onRefreshRequested, which calls
                // disconnectVpn.
                vpnService?.getManagement()?.stopVPN(false)
                showToast(this@SettingActivity, resources.getString(R.string.vpn_connection_timeout))
                onRefreshRequested(this@SettingActivity)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding must exist before any setup below, because each step reads views from it.
        super.onCreate(savedInstanceState)
        binding = MainScreenBinding.inflate(layoutInflater)
        addContentViewWithLogo(binding.root)
        // Writes every global focus move to the log, which helps when tracing the D-pad routes in
        // onKeyDown.
        binding.root.viewTreeObserver.addOnGlobalFocusChangeListener { oldFocus, newFocus ->
            logFocusChange(this, oldFocus, newFocus)
        }
        val intent = getIntent()
        if (intent != null) {
            // isFrom chooses the sidebar position selected first; without it, selectedIndex stays
            // -1.
            if (intent.hasExtra("isFrom")) {
                this.selectedIndex = intent.getIntExtra("isFrom", -1)
            }
            if (intent.hasExtra("isFromDashboard")) {
                this.decoderChanged = intent.getBooleanExtra("isFromDashboard", false)
            }
        }

        adjustLayoutPadding()
        setupViews()
        // Registered once per activity instance and balanced by unregisterReceiver in onDestroy.
        registerVpnReceiver()

        // Hide unwanted header items
        binding.includedLayout.btnSetting.setVisibility(View.GONE)
        binding.includedLayout.imgHeaderRefreshData.setVisibility(View.GONE)
        binding.includedLayout.imgHeaderParentalLock.setVisibility(View.GONE)
        binding.includedLayout.imgHeaderSwitchProfile.setVisibility(View.GONE)
        binding.includedLayout.imgWifi.setVisibility(View.GONE)
        binding.includedLayout.imgHeaderAnnouncement.setVisibility(View.GONE)
        binding.includedLayout.txtAnnouncementCount.setVisibility(View.GONE)

        setupListeners()
        observeViewModel()
        // Runs last, so its posted first selection finds the listeners and observers already in
        // place.
        setupSettingList()
    }

    override fun onDestroy() {
        // Cancels the pending timeout first, so it cannot toast or stop the tunnel for a destroyed
        // screen.
        timeoutJob?.cancel()
        super.onDestroy()
        unregisterReceiver(broadcastReceiver)
    }

    fun stopVpn() {
        // This stops the VPN through ProfileManager and then tells the running service with stopVPN(false), the
        // same call the timeout path uses.
        ProfileManager.setConntectedVpnProfileDisconnected(this)
        vpnService?.getManagement()?.stopVPN(false)
    }

    // An empty status shows the progress indicator instead of the text
    fun updateVpnStatus(status: String) {
        // Calls from onConnectClick and from intermediate levels pass an empty status to show the
        // spinner.
        if (status.isEmpty()) {
            binding.btnVpnConnect.visibility = View.INVISIBLE
            binding.progressVpn.visibility = View.VISIBLE
        } else {
            // Any real status ends a running loader through cancelLoaderJob, and the button text
            // becomes the next action, Connect or Disconnect.
            cancelLoaderJob()
            binding.btnVpnConnect.visibility = View.VISIBLE
            binding.progressVpn.visibility = View.GONE
            binding.btnVpnConnect.text = status
        }
    }

    //region Source Selection
    fun selectSourceTab(selectedRow: View) {
        // Single selection: all four continue-watch rows are cleared before the chosen one is
        // selected.
        binding.layout2Hour.setSelected(false)
        binding.layout4Hour.setSelected(false)
        binding.layout6Hour.setSelected(false)
        binding.layoutNever.setSelected(false)
        selectedRow.setSelected(true)
    }

    fun setupDeviceSelection() {
        // Defaults to "TV". A stored value other than TV or Mobile changes no radio.
        val savedDeviceType = PreferenceStore.getString(PrefKeys.KEY_DEVICE_TYPE, "TV")
        if (savedDeviceType == "TV") {
            selectRadio(binding.radioTv)
        } else if (savedDeviceType == "Mobile") {
            selectRadio(binding.radioMobile)
        }
        binding.layoutDeviceTv.setOnClickListener{ onDeviceTvClick(this, it) }
        binding.layoutDeviceMobile.setOnClickListener{ onDeviceMobileClick(this, it) }
    }

    fun selectRadio(radio: ImageView) {
        // Both indicators are hidden before the chosen one is shown, so only one is ever visible.
        binding.radioTv.visibility = View.GONE
        binding.radioMobile.visibility = View.GONE
        radio.visibility = View.VISIBLE
    }
    //endregion

    fun selectFilterOption(selectedOption: LinearLayout) {
        // Clears the three format rows and then selects one, so exactly one stays highlighted.
        binding.layoutTs.setSelected(false)
        binding.layoutM3u8.setSelected(false)
        binding.layoutDefault.setSelected(false)
        selectedOption.setSelected(true)
    }

    //region Interface implementations
    override fun onClick(v: View?) {
        // Each refresh button logs an analytics event and opens the fetch screen for one stream
        // type. Back finishes the screen.
        val id = v?.id
        when (id) {
            R.id.btnRefreshAll -> {
                analytics.logEvent("REFRESH_DATA", "ALL")
                launchFetchData(null)
            }
            R.id.btnRefreshEpg -> {
                analytics.logEvent("REFRESH_DATA", "EPG")
                launchFetchData(PSStreamType.EPG)
            }
            R.id.btnRefreshLive -> {
                // The live refresh becomes a full playlist refresh when M3U is enabled and the
                // user logged in with M3U.
                if (appSettings.isM3uEnabled() && PreferenceStore.getBoolean(PrefKeys.KEY_IS_M3U_LOGIN)) {
                    analytics.logEvent("REFRESH_DATA", "M3U")
                    launchFetchData(null, true)
                } else {
                    analytics.logEvent("REFRESH_DATA", "LIVE")
                    launchFetchData(PSStreamType.LIVE)
                }
            }
            R.id.btnRefreshVod -> {
                analytics.logEvent("REFRESH_DATA", "VOD")
                launchFetchData(PSStreamType.VOD)
            }
            R.id.btnRefreshSeries -> {
                analytics.logEvent("REFRESH_DATA", "SERIES")
                launchFetchData(PSStreamType.SERIES)
            }
            R.id.btnBack -> finish()
        }
    }

    /**
     * Views in this list grow to 1.1× while focused and return to 1.0× when focus leaves. Other
     * views passed here are ignored.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        v?.let {
            when (it) {
                binding.layoutDeviceTv,
                binding.layoutDeviceMobile,
                binding.btnRefreshAll,
                binding.btnRefreshLive,
                binding.btnRefreshVod,
                binding.btnRefreshSeries,
                binding.btnRefreshEpg,
                binding.tabsPrimary,
                binding.textPrimary,
                binding.textTitle,
                binding.textDuration,
                binding.switchAutoplay -> {
                    FocusScaleHelper.scale(it, if (hasFocus) 1.1f else 1.0f)
                }
            }
        }
    }

    /**
     * Handles only ACTION_DOWN events. Returning requestFocus() consumes the key only when focus
     * actually moved; any key not handled here goes to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event?.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    // When focus is inside the privacy page, the parental section or the
                    // hidden-category section, Back returns focus to the sidebar instead of
                    // leaving the screen.
                    if (binding.layoutPrivacyPolicy.isVisible && binding.webView.hasFocus()) {
                        return binding.gridHorizontalList.requestFocus()
                    } else if (binding.layoutParentalControl.isVisible && binding.layoutParentalControl.hasFocus()) {
                        return binding.gridHorizontalList.requestFocus()
                    } else if (binding.layoutCategoryHidden.isVisible && binding.layoutCategoryHidden.hasFocus()) {
                        return binding.gridHorizontalList.requestFocus()
                    }

                    if (autoConnectEnabled) {
                        AppLogger.errorWithTag(TAG, "setDisposable >> parentalBehaviourSubject ........... set next event=true")
                        appSettings.parentalBehaviourSubject.onNext(true)
                        finish()
                        return true
                    }

                }

                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    if (binding.layoutChangeLanguage.isVisible) {
                        // The language grid has three columns. For 12 languages, indices 9 to 11
                        // form the last row, so Down from index 9 or higher moves focus to the
                        // sidebar.
                        if (pendingIndex >= (languages.size-3)) {
                            return binding.gridHorizontalList.requestFocus()
                        }
                    }

                    if (binding.layoutGeneralSetting.isVisible) {
                        // From the tab strip, Down first asks the current general-setting fragment
                        // to focus its first control, then lets default handling move focus too.
                        if (binding.tabsPrimary.hasFocus() && currentFragment != null) {
                            AppLogger.errorWithTag(TAG, "KEYCODE_DPAD_DOWN - $currentFragment")
                            when (val fragment = currentFragment) {
                                is GeneralSetting_AutoUpdateFragment -> {
                                    fragment.requestInitialFocus()
                                }

                                is GeneralSetting_CatchUpSettingFragment -> {
                                    fragment.requestFocusIfBound()
                                }

                                is GeneralSetting_PlaybackSettingFragment -> {
                                    fragment.requestInitialFocus()
                                }

                                is GeneralSetting_OtherSettingFragment -> {
                                    fragment.requestInitialFocus()
                                }
                            }
                            return super.onKeyDown(keyCode, event)
                        }
                    }

                    // Inside the catch-up fragment, Down leaves for the sidebar once the fragment
                    // reports that its binding has focus.
                    if (binding.layoutGeneralSetting.isVisible && currentFragment is GeneralSetting_CatchUpSettingFragment) {
                        if ((currentFragment as GeneralSetting_CatchUpSettingFragment).hasBindingFocus()) {
                            return binding.gridHorizontalList.requestFocus()
                        }
                    }

                    // While the connect button is visible, Down uses default handling. While the
                    // spinner replaces it, focus jumps straight to the sidebar.
                    if (binding.layoutVpn.isVisible && binding.layoutVpnContent.hasFocus()) {
                        if (binding.btnVpnConnect.isVisible) {
                            return super.onKeyDown(keyCode, event)
                        } else {
                            return binding.gridHorizontalList.requestFocus()
                        }
                    }

                }

                KeyEvent.KEYCODE_DPAD_UP -> {
                    // Up is routed only from the sidebar, into whichever section is visible: the
                    // language grid, the privacy WebView, the device rows, the current fragment,
                    // or the tab strip.
                    if (binding.gridHorizontalList.hasFocus()) {
                        AppLogger.errorWithTag(TAG, "currentSelectedFragment - $currentFragment")
                        if (binding.layoutChangeLanguage.isVisible) {
                            if (!binding.gridVerticalList.hasFocus()) {
                                return binding.gridVerticalList.requestFocus()
                            }
                        }

                        if (binding.layoutPrivacyPolicy.isVisible) {
                            if (!binding.webView.hasFocus()) {
                                return binding.webView.requestFocus()
                            }
                        }
                        if (binding.layoutDeviceType.isVisible) {
                            if (binding.gridHorizontalList.hasFocus()) {
                                return binding.layoutDeviceTypeContent.requestFocus()
                            }
                        }
                        // For parental and hidden-category sections the key is consumed even if
                        // currentFragment is of a type that is not listed.
                        if (binding.layoutParentalControl.isVisible || binding.layoutCategoryHidden.isVisible) {
                            if (binding.gridHorizontalList.hasFocus() && currentFragment != null) {
                                when (val fragment = currentFragment) {
                                    is ParentalControl_SelectOptionFragment -> {
                                        fragment.requestFirstFocus()
                                    }

                                    is ParentalControl_SetPasswordFragment -> {
                                        fragment.focusPasswordField()
                                    }

                                    is ParentalControl_ChangePasswordFragment -> {
                                        fragment.focusOldPassword()
                                    }

                                    is ParentalControl_PasswordFragment -> {
                                        fragment.requestPasswordFocus()
                                    }

                                    is ParentalControl_CategoryFragment -> {
                                        fragment.requestLiveTvFocus()
                                    }

                                    is CategoryHiddenFragment -> {
                                        fragment.requestLiveTvFocus()
                                    }
                                }
                                return true
                            }
                        }


                        // Every general-setting fragment sends Up to the tab strip. Another
                        // non-null fragment type still consumes the key without moving focus.
                        if (currentFragment != null) {
                            if (binding.gridHorizontalList.hasFocus()) {
                                when (currentFragment) {
                                    is GeneralSetting_AutoUpdateFragment -> {
                                        binding.tabsPrimary.requestFocus()
                                    }

                                    is GeneralSetting_CatchUpSettingFragment -> {
                                        binding.tabsPrimary.requestFocus()
                                    }

                                    is GeneralSetting_PlaybackSettingFragment -> {
                                        binding.tabsPrimary.requestFocus()
                                    }

                                    is GeneralSetting_OtherSettingFragment -> {
                                        binding.tabsPrimary.requestFocus()
                                    }

                                }
                                return true
                            }
                        }
                    }
                }

                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    // In the category fragments, Right from the series column leaves for the
                    // sidebar; elsewhere it calls moveFocus(true) on the fragment.
                    if (binding.layoutParentalControl.isVisible && binding.layoutParentalControl.hasFocus()) {
                        (currentFragment as? ParentalControl_CategoryFragment)?.let {
                            if (it.isSeriesFocused()) {
                                return binding.gridHorizontalList.requestFocus()
                            }
                            it.moveFocus(true); return true
                        }
                        return super.onKeyDown(keyCode, event)
                    }
                    if (binding.layoutCategoryHidden.isVisible && binding.layoutCategoryHidden.hasFocus()) {
                        (currentFragment as? CategoryHiddenFragment)?.let {
                            if (it.isSeriesFocused) {
                                return binding.gridHorizontalList.requestFocus()
                            }
                            it.moveFocus(true); return true
                        }
                    }
                }

                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    if (binding.textDirector.hasFocus()) {
                        return binding.gridHorizontalList.requestFocus()
                    }
                    if (binding.textDuration.hasFocus()) {
                        return binding.gridHorizontalList.requestFocus()
                    }
                    // Mirrors the Right handling. Left from the live-TV column leaves for the
                    // sidebar; elsewhere it calls moveFocus(false).
                    if (binding.layoutParentalControl.isVisible && binding.layoutParentalControl.hasFocus()) {
                        (currentFragment as? ParentalControl_CategoryFragment)?.let {
                            if (it.isLiveTvFocused()) {
                                return binding.gridHorizontalList.requestFocus()
                            }
                            it.moveFocus(false); return true
                        }
                        return super.onKeyDown(keyCode, event)
                    }
                    if (binding.layoutCategoryHidden.isVisible && binding.layoutCategoryHidden.hasFocus()) {
                        (currentFragment as? CategoryHiddenFragment)?.let {
                            if (it.isLiveTvFocused) {
                                return binding.gridHorizontalList.requestFocus()
                            }
                            it.moveFocus(false); return true
                        }
                    }
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // serviceBound is cleared before unbinding, so a repeated pause does not unbind a second
        // time.
        if (serviceBound) {
            serviceBound = false
            unbindService(vpnConnection)
        }
    }

    override fun onResume() {
        super.onResume()

        // A current server in appSettings replaces the selection and is saved again, so the label
        // shows it after returning from elsewhere.
        if (appSettings.getCurrentVpn().country.isNotEmpty()) {
            val newVpn: VPN = appSettings.getCurrentVpn()
            selectedVpn = newVpn
            PreferenceStore.saveVpn(selectedVpn)
            binding.textVpnServer.text = "${selectedVpn.country} (${selectedVpn.city})"
        }

        val intent = Intent(this, OpenVPNService::class.java)
        intent.action = "de.blinkt.openvpn.START_SERVICE"
        // The service is bound on every resume and unbound on every pause.
        serviceBound = bindService(intent, vpnConnection, BIND_AUTO_CREATE)

        // Active is shown only when the saved location matches and VpnStatus.isVPNActive() holds; a matching
        // location alone falls through to the pending branch instead.
        if (isSameLocation() && VpnStatus.isVPNActive()) {
            updateVpnStatus(resources.getString(R.string.disconnect))
            binding.btnVpnConnect.text = resources.getString(R.string.disconnect)
        } else if (busy || isSameLocation()) {
            busy = true
            startConnectionTimeout()
            updateVpnStatus("")
        } else {
            AppLogger.debug(TAG, "onResume - else 2")
            updateVpnStatus(resources.getString(R.string.connect))
            binding.btnVpnConnect.text = resources.getString(R.string.connect)
        }
        AppLogger.debug(TAG, "onresume called")
    }
    private fun downloadVpnConfig(url: String) {
        // Reset first so a download that throws leaves an empty value rather than the last
        // country.
        selectedCountry = ""
        try {
            // Called on the IO dispatcher from loadVpnConfigFile, because the download blocks.
            // Only IOException is caught here.
            selectedCountry = VpnConfigDownloader.download(url)
        } catch (e: IOException) {
            AppLogger.debug(TAG, "Unable to download VPN config: ${e.localizedMessage}")
        }
    }



    /**
     * Builds the four general-setting tabs once. Selecting a tab sets currentFragment by looking
     * up its title, so the titles must be unique. TabLayoutMediator links the tabs to the pager
     * and names them through setTabTitle.
     */
    private fun setupSettingTabs() {
        val adapter = TabFragmentAdapter(this)
        fragmentFactory = adapter
        adapter.apply {
            addFragment(GeneralSetting_AutoUpdateFragment.newInstance(), resources.getString(R.string.auto_update_setting))
            addFragment(GeneralSetting_CatchUpSettingFragment.newInstance(), resources.getString(R.string.catch_up_setting))
            addFragment(GeneralSetting_PlaybackSettingFragment.newInstance(), resources.getString(R.string.playback_setting))
            addFragment(GeneralSetting_OtherSettingFragment.newInstance(), resources.getString(R.string.other_setting))
        }
        binding.tabsPrimary.setSelectedTabIndicator(R.drawable.tab_indicator)
        // The listener is added before the mediator attaches, so tab selections made while the
        // tabs are filled are also seen.
        binding.tabsPrimary.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let{ setCurrentFragment(this@SettingActivity, adapter.getFragmentByTitle(tab.text.toString()))}
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        binding.pagerPrimary.adapter=adapter
        TabLayoutMediator(binding.tabsPrimary, binding.pagerPrimary) { tab, position -> setTabTitle(adapter, tab,position) }.attach()
    }

    /**
     * Shows the languages in a three-column grid and marks the stored code, default "en". It
     * tracks the selected child in pendingIndex and scrolls to the current language 200 ms later,
     * after the grid has had time to lay out.
     */
    private fun setupLanguageChooser() {
        val activity = this;
        val languageAdapter: LanguageAdapter = LanguageAdapter(
            false,
            this,
            PreferenceStore.getString(PrefKeys.KEY_CURRENT_LANGUAGE_CODE, "en"),
            languages,
            { selectedLanguage: LanguageModel -> onLanguageSelected(activity,selectedLanguage)})
        binding.gridVerticalList.setGridColumns(3)
        binding.gridVerticalList.adapter = languageAdapter
        binding.gridVerticalList.setOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(
                parent: RecyclerView,
                child: RecyclerView.ViewHolder?,
                position: Int,
                subposition: Int
            ) {
                super.onChildViewHolderSelected(parent, child, position, subposition)
                pendingIndex = position
            }
        })
        binding.gridVerticalList.postDelayed({
            scrollToPosition(languageAdapter, activity)
        },200)
    }
    /**
     * Hides every section and then shows activeView; a null activeView leaves all of them hidden.
     * A new section must be added here, or it stays visible when another position is chosen.
     */
    private fun hideAllSections(activeView: View?) {
        with(binding) {
            layoutAccountInfo.isVisible = false
            layoutStreamFormat.isVisible = false
            layoutParentalControl.isVisible = false
            layoutCategoryHidden.isVisible = false
            layoutDeviceType.isVisible = false
            layoutPlayerSelection.isVisible = false
            layoutExternalPlayer.isVisible = false
            layoutTimeFormat.isVisible = false
            layoutClearCache.isVisible = false
            layoutChangeLanguage.isVisible = false
            layoutPrivacyPolicy.isVisible = false
            layoutCheckUpdate.isVisible = false
            layoutFragmentContainer.isVisible = false
            layoutGeneralSetting.isVisible = false
            layoutRefreshData.isVisible = false
            layoutRemoveAds.isVisible = false
            layoutUserConsent.isVisible = false
            layoutVpn.isVisible = false
            layoutAutoPause.isVisible = false
            layoutInfaticaConsent.isVisible = false
            activeView?.isVisible = true
        }
    }

    /**
     * Handlers are written as functions that take the activity, and the companion can reach the
     * activity's private members because it sits in the same class.
     */
    companion object {
        /**
         * Only a true signal finishes the screen; false and null are ignored.
         */
        private fun finishOnSignal(activity: SettingActivity, signal: Boolean?) {
            if (signal == true) {
                activity.finish()
            }
        }

        fun onLanguageChanged(activity: SettingActivity) {

            activity.connectVpn()
        }

        private fun isOptionFive(it:Int) = it == 5


        /**
         * A null intent is ignored.
         */
        private fun onIntentReceived(activity: SettingActivity, intent: Intent?) {
            intent?.let { activity.handleVpnStatus(it) }
        }

        // Picks the parental control screen for the given state
        private fun showFragmentForState(activity: SettingActivity, state: Int?) {

            // States 0 to 4 map to set password, enter password, change password, categories and
            // options. Any other value keeps the previous currentFragment, which is then put into
            // the container again.
            when (state) {
                3 -> {
                    val title =
                       activity.resources.getString(R.string.parental_lock_categories)
                    activity.setTitleText(title)
                    activity.currentFragment = ParentalControl_CategoryFragment.newInstance()
                }

                2 -> {
                    val title = activity.resources.getString(R.string.change_parental_password)

                    activity.setTitleText(title)

                    activity.currentFragment = ParentalControl_ChangePasswordFragment.create()
                }

                1 -> {
                    activity.setTitleText(
                        activity.resources.getString(R.string.enter_parental_password)
                   )
                    activity.currentFragment = ParentalControl_PasswordFragment.newInstance()
                }

                4 -> {
                    activity.setTitleText(
                        activity.resources.getString(R.string.parental_control_options)
                    )
                    activity.currentFragment = ParentalControl_SelectOptionFragment.newInstance()
                }

                0 -> {

                    activity.setTitleText(
                        activity.resources.getString(R.string.set_parental_password)
                    )
                    activity.currentFragment = ParentalControl_SetPasswordFragment.newInstance()
                }
            }

            // Nothing is replaced while currentFragment is still null.
            activity.currentFragment?.let {
                activity.replaceFragment(it, R.id.frame_parental_control)
            }

        }

        fun getVpnName(activity: SettingActivity) = activity.selectedCountry


        /**
         * Any emission sets the flag, whatever its value, and that changes Back into publishing
         * the parental event and finishing.
         */
        private fun markRefreshNeeded(activity: SettingActivity, isUpdate: Boolean?) {
            activity.autoConnectEnabled = true

        }

        private fun getVpnService(activity: SettingActivity) = activity.vpnService

        fun onRefreshRequested(activity: SettingActivity) {
            activity.disconnectVpn()
        }

        private fun isBusy(activity: SettingActivity) = activity.busy

        /**
         * Ends the loader. With no cached list, the new list fills the section through
         * populateVpnList. With a cached list the new one is only stored, so the visible handlers
         * keep the cached list. An empty result toasts but is still stored.
         */
        private fun onVpnListChanged(activity: SettingActivity, param: Any?) {
            activity.cancelLoaderJob()
            if (PreferenceStore.getVpnList().isEmpty())
                activity.populateVpnList(param)
            else {
                (param as? ArrayList<*>)?.apply {
                    if (isEmpty()) {
                        showToast(activity, 
                            activity.resources.getString(
                                R.string.no_vpn_found
                            )
                        )
                    }

                    activity.binding.layoutVpn.visibility = View.VISIBLE

                    val data: ArrayList<VPN> = ArrayList(filterIsInstance<VPN>())

                    PreferenceStore.setVpnList(data)

                }


            }
        }

        /**
         * Sidebar focus changes are deliberately dropped.
         */
        private fun ignoreIndex(index: Int) {}

        private fun setCurrentFragment(activity: SettingActivity, fragment: Fragment?) {
            activity.currentFragment = fragment
        }

        private fun setVpnService(activity: SettingActivity, service: OpenVPNService?) {
            activity.vpnService = service
        }

        private fun setSelectedIndex(activity: SettingActivity, index: Int) {
            activity.selectedIndex = index
        }

        /**
         * Runs on the IO dispatcher, because it is called from the coroutine in loadVpnConfigFile.
         */
        private fun onStringSelected(activity: SettingActivity, s: String) {
            activity.downloadVpnConfig(s)
        }

        /**
         * The nine option rows open showOptionsPopup. textDuration restores every player default
         * and writes the same values into the labels, so the screen matches the preferences
         * without reloading them.
         */
        private fun handleClick(activity: SettingActivity, view: View?) {
            when (view?.id) {
                R.id.textStreamFormat,
                R.id.textPlayerLiveTv,
                R.id.textPlayerMovie,
                R.id.textPlayerSeries,
                R.id.textPlayerEpg,
                R.id.textPlayerCloudshift,
                R.id.textPlayerCatchup,
                R.id.textDecoder,
                R.id.textBufferDuration,
                    -> {
                    activity.showOptionsPopup(view)
                }

                R.id.textDuration -> {
                    // Store the player preferences, then show the stored values
                    PreferenceStore.put(
                        PrefKeys.KEY_SETTINGS_STREAM_FORMAT_FOR_LIVE_TV,
                        "ts"
                    )
                    PreferenceStore.put(
                        PrefKeys.KEY_SETTINGS_PLAYER_FOR_LIVE_TV, AppConfig2.PLAYER_ENGINE
                    )
                    PreferenceStore.put(
                        PrefKeys.KEY_SETTINGS_PLAYER_FOR_MOVIE, AppConfig2.PLAYER_ENGINE
                    )
                    PreferenceStore.put(
                        PrefKeys.KEY_SETTINGS_PLAYER_FOR_SERIES, AppConfig2.PLAYER_ENGINE
                    )
                    PreferenceStore.put(
                        PrefKeys.KEY_SETTINGS_PLAYER_FOR_EPG, AppConfig2.PLAYER_ENGINE
                    )
                    PreferenceStore.put(
                        PrefKeys.KEY_SETTINGS_PLAYER_FOR_CATCHUP,
                        if (activity.appSettings.isExoPlayerDefault()) "EXO" else "PURPLE",
                    )

                    PreferenceStore.put(
                        PrefKeys.KEY_SETTINGS_PLAYER_FOR_CLOUDSHIFT, AppConfig2.PLAYER_ENGINE
                    )

                    // 10000 ms is the 10-second buffer, the same value refreshSettingLabels falls
                    // back to.
                    PreferenceStore.put(PrefKeys.KEY_EXO_MAX_BUFFER_DURATION, 10000)

                    PreferenceStore.put(
                        PrefKeys.KEY_APP_PLAYER_DECODER, DecoderType.HARDWARE_DECODER.nm
                    )

                    activity.binding.textStreamFormat.text =
                        activity.resources.getString(R.string.stream_format_ts)

                    activity.binding.textPlayerLiveTv.text =
                        AppConfig2.PLAYER_ENGINE
                    activity.binding.textPlayerMovie.text =
                        AppConfig2.PLAYER_ENGINE
                    activity.binding.textPlayerSeries.text =
                        AppConfig2.PLAYER_ENGINE
                    activity.binding.textPlayerEpg.text =
                        AppConfig2.PLAYER_ENGINE
                    activity.binding.textPlayerCloudshift.text =
                        AppConfig2.PLAYER_ENGINE
                    activity.binding.textPlayerCatchup.text =
                        if (activity.appSettings.isExoPlayerDefault()) "EXO" else "PURPLE"
                    activity.binding.textBufferDuration.text =
                        activity.resources.getString(R.string.buffer_10_seconds)
                    activity.binding.textDecoder.text =
                        activity.resources.getString(R.string.hardware_decoder)
                }


            }

        }

        // position is the index of the chosen SettingsOption
        fun selectSettingItem(activity: SettingActivity, position: Int) {

            // Logging is guarded by the enum size, so a position beyond SettingsOption still
            // reaches the when below and is handled there without an analytics event.
            SettingsOption.values().let { items ->
                if (items.size > position) {
                    val itemName = items[position].nm
                    activity.analytics.logEvent("SETTING", itemName)
                }
            }

            // Most branches set the title from BANNER_ICON_IDS and show one section through
            // hideAllSections. Position 13 instead opens system settings. Positions 15, 17 and
            // anything above 21 do nothing beyond the analytics event.
            when (position) {
                0 -> {
                    activity.setTitleText(activity.resources.getString(AppConfig2.BANNER_ICON_IDS[position]))
                    activity.hideAllSections(activity.binding.layoutAccountInfo)
                    activity.showUserInfo()
                }

                1 -> {
                    activity.currentFragment = null
                    activity.setTitleText(activity.resources.getString(AppConfig2.BANNER_ICON_IDS[position]))
                    activity.hideAllSections(activity.binding.layoutStreamFormat)
                    activity.setupStreamFormatViews()
                }

                2 -> {
                    // While a purchase is required, the sidebar goes back to its previous
                    // selection, the purchase screen opens, and the current section stays shown.
                    if (activity.appSettings.isPurchaseRequired()) {
                        activity.settingAdapter.restoreSelection()
                        openPurchaseOptions(activity)
                        return
                    }
                    activity.setTitleText(activity.resources.getString(AppConfig2.BANNER_ICON_IDS[position]))
                    activity.hideAllSections(activity.binding.layoutParentalControl)
                    val fragment: BaseFragment
                    // No stored parental password leads to the set-password screen. If a password
                    // is required, the entry screen is shown; otherwise the options screen opens
                    // directly.
                    if (PreferenceStore.getString(PrefKeys.KEY_PARENTAL_CONTROL_PWD).isEmpty()) {
                        activity.setTitleText(activity.resources.getString(R.string.set_parental_password))
                        fragment = ParentalControl_SetPasswordFragment.newInstance()
                    } else if (activity.appSettings.isParentalPasswordRequired()) {
                        activity.setTitleText(activity.resources.getString(R.string.enter_parental_password))
                        fragment = ParentalControl_PasswordFragment.newInstance()
                    } else {
                        activity.setTitleText(activity.resources.getString(R.string.parental_control_options))
                        fragment = ParentalControl_SelectOptionFragment.newInstance()
                    }
                    activity.currentFragment = fragment
                    activity.replaceFragment(fragment, R.id.frame_parental_control)
                }

                3 -> {
                    activity.currentFragment = null
                    activity.setTitleText(activity.resources.getString(AppConfig2.BANNER_ICON_IDS[position]))
                    activity.hideAllSections(activity.binding.layoutPlayerSelection)
                    activity.refreshSettingLabels()
                }

                4 -> {
                    activity.currentFragment = null
                    activity.setTitleText(activity.resources.getString(AppConfig2.BANNER_ICON_IDS[position]))
                    activity.hideAllSections(activity.binding.layoutExternalPlayer)
                }

                5 -> {
                    activity.currentFragment = null
                    activity.setTitleText(activity.resources.getString(AppConfig2.BANNER_ICON_IDS[position]))
                    activity.hideAllSections(activity.binding.layoutTimeFormat)
                    activity.setupTimeFormatViews()
                }

                6 -> {
                    activity.currentFragment = null
                    activity.setTitleText(activity.resources.getString(AppConfig2.BANNER_ICON_IDS[position]))
                    activity.hideAllSections(activity.binding.layoutClearCache)
                    // setOnClickListener replaces any earlier listener, so selecting this position
                    // again does not stack handlers.
                    activity.binding.btnReset.setOnClickListener { view ->
                        onResetClick(activity, view)
                    }
                }

                7 -> {
                    activity.currentFragment = null
                    activity.setTitleText(activity.resources.getString(AppConfig2.BANNER_ICON_IDS[position]))
                    activity.hideAllSections(activity.binding.layoutChangeLanguage)
                    activity.setupLanguageChooser()
                }

                8 -> {
                    activity.setTitleText(activity.resources.getString(AppConfig2.BANNER_ICON_IDS[position]))
                    activity.binding.apply {
                        activity.hideAllSections(layoutPrivacyPolicy)
                        // JavaScript is on for the policy page. An empty policy URL toasts and
                        // returns, leaving whatever the WebView showed before.
                        webView.settings.javaScriptEnabled = true
                        webView.webViewClient = UrlLoadingWebViewClient()
                        AppLogger.d(activity.TAG, "adapter  privacy_policy url=" + activity.appSettings.config.web_privacy_policy)
                        if (activity.appSettings.config.web_privacy_policy.isEmpty()) {
                            Toast.makeText(activity, activity.resources.getString(R.string.privacy_policy_unavailable), Toast.LENGTH_SHORT).show()
                            return
                        }
                        webView.loadUrl(activity.appSettings.config.web_privacy_policy)
                    }
                }

                9 -> {
                    activity.setTitleText(activity.resources.getString(AppConfig2.BANNER_ICON_IDS[position]))
                    activity.hideAllSections(activity.binding.layoutCheckUpdate)
                }

                10 -> {
                    activity.setTitleText(activity.resources.getString(AppConfig2.BANNER_ICON_IDS[position]))
                    activity.hideAllSections(activity.binding.layoutFragmentContainer)
                    activity.replaceFragment(Setting_SpeedTestFragment.newInstance(), R.id.frame_speed_test)
                }

                11 -> {
                    activity.setTitleText(activity.resources.getString(AppConfig2.BANNER_ICON_IDS[position]))
                    activity.hideAllSections(activity.binding.layoutGeneralSetting)
                    // The first visit builds the tabs and returns; after that, currentFragment is
                    // updated by the tab listener.
                    if (!activity.initialized) {
                        activity.setupSettingTabs()
                        activity.initialized = true
                        return
                    }
                    // Get current fragment based on selected tab
                    val currentTabTitle =
                        activity.binding.tabsPrimary.getTabAt(activity.binding.pagerPrimary.currentItem)
                            ?.text?.toString()
                    // Later visits look up the fragment for the pager's current tab title. A
                    // missing tab or title leaves currentFragment null.
                    activity.currentFragment = currentTabTitle?.let {
                        activity.fragmentFactory?.getFragmentByTitle(it)
                    }
                }

                12 -> {
                    activity.setTitleText(activity.resources.getString(AppConfig2.BANNER_ICON_IDS[position]))
                    activity.binding.apply {
                        activity.hideAllSections(layoutRefreshData)
                        // For an M3U login the movie, series and all rows are hidden and the
                        // auto-refresh note says it is unavailable. Otherwise the three rows are
                        // shown again.
                        if (activity.appSettings.isLoggedIn() && PreferenceStore.getBoolean(PrefKeys.KEY_IS_M3U_LOGIN)) {
                            textAutoRefresh.text = activity.resources.getString(R.string.auto_refresh_unavailable)
                            viewAutoRefresh.setBackgroundResource(R.drawable.bg_auto_refresh_disabled)
                            layoutRefreshMovie.visibility = View.GONE
                            layoutRefreshSeries.visibility = View.GONE
                            layoutRefreshAll.visibility = View.GONE
                            return
                        }
                        layoutRefreshMovie.visibility = View.VISIBLE
                        layoutRefreshSeries.visibility = View.VISIBLE
                        layoutRefreshAll.visibility = View.VISIBLE
                    }
                }

                13 -> {
                    activity.setTitleText(activity.resources.getString(AppConfig2.BANNER_ICON_IDS[position]))
                    try {
                        activity.settingAdapter.clearSelection()
                        var intent = Intent()
                        // When the Android TV settings package is installed, its main settings
                        // activity opens in a new task. Otherwise the generic settings action is
                        // used. Failures to start are printed and swallowed.
                        if (PackageUtils.isAppInstalled(activity, "com.android.tv.settings")) {
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            intent.component = ComponentName(
                                "com.android.tv.settings",
                                "com.android.tv.settings.MainSettings"
                            )
                        } else {
                            intent = Intent("android.settings.SETTINGS")
                        }
                        activity.startActivity(intent)
                        showToast(activity, activity.getString(R.string.opening_system_settings))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                14 -> {
                    activity.currentFragment = null
                    activity.setTitleText(activity.resources.getString(AppConfig2.BANNER_ICON_IDS[position]))
                    activity.hideAllSections(activity.binding.layoutDeviceType)
                    activity.setupDeviceSelection()
                }

                16 -> {
                    activity.setTitleText(activity.resources.getString(AppConfig2.BANNER_ICON_IDS[position]))
                    activity.binding.apply {
                        activity.hideAllSections(layoutUserConsent)
                        // The switch state is set before its listener is attached, so restoring
                        // the stored value does not fire the handler.
                        switchUserConsent.isChecked = PreferenceStore.getFlag(PrefKeys.KEY_USER_CONSENT, true)
                        switchUserConsent.setOnCheckedChangeListener { buttonView, checked ->
                            onUserConsentChanged(activity, buttonView, checked)
                        }
                    }
                }

                18 -> {
                    activity.setTitleText(activity.resources.getString(AppConfig2.BANNER_ICON_IDS[position]))
                    activity.binding.apply {
                        activity.hideAllSections(layoutVpn)
                        // The section stays hidden until populateVpnList decides whether it has
                        // servers to show.
                        layoutVpn.visibility = View.GONE
                    }
                    // TV devices check config.vpn and other devices check is_vpn_on. When enabled,
                    // a cached list shows at once while a fresh one loads; without a cache, a
                    // loader stays up until onVpnListChanged cancels it.
                    if (TvDetector.isTvDevice()) {
                        if (activity.appSettings.config.vpn) {
                            val vpnList = PreferenceStore.vpnList
                            if (vpnList.isNotEmpty()) {
                                activity.populateVpnList(vpnList)
                                activity.viewModel.loadVpnList(activity.appSettings.config.vpn_url)
                            } else {
                                activity.showLoader("")
                                activity.viewModel.loadVpnList(activity.appSettings.config.vpn_url)
                            }
                        } else {
                            showToast(activity, activity.resources.getString(R.string.vpn_not_enabled))
                        }
                        return
                    }
                    if (activity.appSettings.config.is_vpn_on) {
                        val vpnList = PreferenceStore.vpnList
                        if (vpnList.isNotEmpty()) {
                            activity.populateVpnList(vpnList)
                            activity.viewModel.loadVpnList(activity.appSettings.config.vpn_url)
                        } else {
                            activity.showLoader("")
                            activity.viewModel.loadVpnList(activity.appSettings.config.vpn_url)
                        }
                    } else {
                        showToast(activity, activity.resources.getString(R.string.vpn_not_enabled))
                    }
                }

                19 -> {
                    activity.setTitleText(activity.resources.getString(AppConfig2.BANNER_ICON_IDS[position]))
                    activity.hideAllSections(activity.binding.layoutCategoryHidden)
                    // currentFragment is assigned inside also, before replaceFragment, so key
                    // handling sees the new fragment at once.
                    activity.replaceFragment(
                        CategoryHiddenFragment.newInstance().also { activity.currentFragment = it },
                        R.id.frame_hidden_category
                    )
                }

                20 -> {
                    activity.currentFragment = null
                    activity.setTitleText(activity.resources.getString(AppConfig2.BANNER_ICON_IDS[position]))
                    activity.hideAllSections(activity.binding.layoutAutoPause)
                    activity.setupContinueWatch()
                }

                21 -> {
                    activity.setTitleText(activity.resources.getString(AppConfig2.BANNER_ICON_IDS[position]))
                    activity.binding.apply {
                        activity.hideAllSections(layoutInfaticaConsent)
                        // The consent flag defaults to true. As in position 16, the stored value
                        // is set before the listener, so restoring it triggers nothing.
                        switchInfaticaConsent.isChecked = PreferenceStore.getFlag(PrefKeys.KEY_INFATICA_CONSENT, true)
                        switchInfaticaConsent.setOnCheckedChangeListener { buttonView, checked ->
                            onInfaticaConsentChanged(activity, buttonView, checked)
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun onResetClick(settingActivity: SettingActivity, view: View?) {
            settingActivity.clearCache()
        }

        @JvmStatic
        fun onUserConsentChanged(settingActivity: SettingActivity, compoundButton: CompoundButton, checked: Boolean) {
            settingActivity.binding.switchAutoplay.isChecked = checked
            PreferenceStore.put(PrefKeys.KEY_USER_CONSENT, checked)
        }

        @JvmStatic
        fun onInfaticaConsentChanged(settingActivity: SettingActivity, compoundButton: CompoundButton, checked: Boolean) {
            settingActivity.binding.switchAutoplay.isChecked = checked
            PreferenceStore.put(PrefKeys.KEY_INFATICA_CONSENT, checked)
            // Turning consent on starts the related service, and turning it off calls stopService.
            if (checked) {
                settingActivity.startInfantigaService()
            } else {
                settingActivity.stopService()
            }
        }

        @JvmStatic
        fun selectSettingPosition(settingActivity: SettingActivity, settingsList: ArrayList<Int>) {
            // Maps a setting position to its index in settingsList. For example, isFrom 18 with
            // the base list [0,2,19,18,…] selects index 3. Integer.valueOf keeps indexOf comparing
            // values, not a list index.
            val i = settingActivity.selectedIndex
            if (i != -1) {
                settingActivity.settingAdapter.selectItem(settingsList.indexOf(Integer.valueOf(i)))
            } else {
                settingActivity.settingAdapter.selectItem(0)
            }
        }

        @JvmStatic
        fun onTsFormatClick(settingActivity: SettingActivity, view: View?) {
            // Each format row click highlights its row and stores one of "ts", "m3u8" or
            // "default", which setupStreamFormatViews reads on the next visit.
            settingActivity.selectFilterOption(settingActivity.binding.layoutTs)
            PreferenceStore.put(
                PrefKeys.KEY_SETTING_USER_SELECTED_STREAM_FORMAT,
                "ts",
            )
        }

        @JvmStatic
        fun onM3u8FormatClick(settingActivity: SettingActivity, view: View?) {
            settingActivity.selectFilterOption(settingActivity.binding.layoutM3u8)
            PreferenceStore.put(
                PrefKeys.KEY_SETTING_USER_SELECTED_STREAM_FORMAT,
                "m3u8",
            )
        }

        @JvmStatic
        fun onDefaultFormatClick(settingActivity: SettingActivity, view: View?) {
            settingActivity.selectFilterOption(settingActivity.binding.layoutDefault)
            PreferenceStore.put(
                PrefKeys.KEY_SETTING_USER_SELECTED_STREAM_FORMAT,
                "default",
            )
        }

        @JvmStatic
        fun onDefaultFormatSelected(settingActivity: SettingActivity, view: View?) {
            settingActivity.selectFilterOption(settingActivity.binding.layoutDefault)
            PreferenceStore.put(
                PrefKeys.KEY_SETTING_USER_SELECTED_STREAM_FORMAT,
                "default",
            )
        }

        @JvmStatic
        fun logFocusChange(settingActivity: SettingActivity, view: View?, view2: View?) {
            // Writes the old and new focus views to the log under the activity's tag.
            val tag = settingActivity.TAG
            AppLogger.d(tag, "oldFocus - $view, newFocus- $view2")
        }

        @JvmStatic
        fun onTimeFormat12hClick(settingActivity: SettingActivity, view: View?) {
            // Acts only when the click came from the 12-hour row. It stores the 12-hour pattern
            // and the user-selected flag, then tells appSettings that the time format changed.
            if (view?.id == R.id.layoutTimeFormat12h) {
                settingActivity.binding.layoutTimeFormat12h.isSelected = true
                settingActivity.binding.layoutTimeFormat24h.isSelected = false
                PreferenceStore.put(PrefKeys.KEY_SETTINGS_TIME_FORMAT, AppConfig.get12HourFormat())
                PreferenceStore.put(PrefKeys.KEY_SETTINGS_USER_SELECTED_TIME_FORMAT, true)
                settingActivity.appSettings.notifyTimeFormatChanged()
            }
        }

        @JvmStatic
        fun onTimeZoneSelected(settingActivity: SettingActivity, spinnerModel: SpinnerModel) {
            // This handler is reached only from the zone popup, so popupWindow is non-null at that
            // point.
            settingActivity.popupWindow!!.dismiss()
            settingActivity.binding.textTimeZone.text = "${spinnerModel.gmtName}-${spinnerModel.gmttime}"
            settingActivity.languageCode = spinnerModel.gmtName
            Toast.makeText(
                settingActivity,
                "Timezone updated successfully",
                Toast.LENGTH_SHORT,
            ).show()
            // Stores the zone id, which updateTimeZoneLabel and showTimeZonePopup later match
            // against.
            PreferenceStore.put(
                PrefKeys.KEY_SETTINGS_TIME_ZONE,
                settingActivity.languageCode,
            )
            settingActivity.appSettings.notifyChanged(true)
        }

        @JvmStatic
        fun onTimeFormat24hClick(settingActivity: SettingActivity, view: View?) {
            settingActivity.binding.layoutTimeFormat12h.isSelected = false
            settingActivity.binding.layoutTimeFormat24h.isSelected = true
            // Stores the 24-hour pattern and the user-selected flag, then sends the same
            // time-format notification as the 12-hour row.
            PreferenceStore.put(PrefKeys.KEY_SETTINGS_TIME_FORMAT, AppConfig.get24HourFormat())
            PreferenceStore.put(PrefKeys.KEY_SETTINGS_USER_SELECTED_TIME_FORMAT, true)
            settingActivity.appSettings.notifyTimeFormatChanged()
        }

        @JvmStatic
        fun onTimeZoneClick(settingActivity: SettingActivity, view: View?) {
            // The popup is built from spinnerItems, and its choice is written back into textTimeZone.
            settingActivity.showTimeZonePopup(settingActivity.spinnerItems, settingActivity.binding.textTimeZone)
        }

        // Stores the picked option under the setting that belongs to the row the popup was opened from.
        @JvmStatic
        fun onPlayerSelected(list: ArrayList<String>, view: View?, settingActivity: SettingActivity, i: Int) {
            // run is used so that return@run leaves only the choice handling when view is not a
            // TextView, while the popup dismissal after the block still runs.
            kotlin.run {
                val str = list[i]
                val textView = view as? TextView ?: return@run
                // A pick equal to the R.string.popup_last_option label changes neither the row text nor any
                // preference. The popup is still dismissed below.
                if ((str != settingActivity.getResources().getString(R.string.popup_last_option))) {
                    textView.text = str
                    // Views are compared by identity to find the row. Each player row stores its
                    // label as the preference. All of them except cloudshift also set a
                    // user-selected flag.
                    if ((textView == settingActivity.binding.textPlayerLiveTv)) {
                        PreferenceStore.put(
                            PrefKeys.KEY_SETTINGS_PLAYER_FOR_LIVE_TV,
                            str,
                        )
                        PreferenceStore.put(PrefKeys.KEY_USER_SELECTED_PLAYER_LIVETV, true)
                    } else if ((textView == settingActivity.binding.textPlayerMovie)) {
                        PreferenceStore.put(
                            PrefKeys.KEY_SETTINGS_PLAYER_FOR_MOVIE,
                            str,
                        )
                        PreferenceStore.put(PrefKeys.KEY_USER_SELECTED_PLAYER_MOVIES, true)
                    } else if ((textView == settingActivity.binding.textPlayerSeries)) {
                        PreferenceStore.put(
                            PrefKeys.KEY_SETTINGS_PLAYER_FOR_SERIES,
                            str,
                        )
                        PreferenceStore.put(PrefKeys.KEY_USER_SELECTED_PLAYER_SERIES, true)
                    } else if ((textView == settingActivity.binding.textPlayerEpg)) {
                        PreferenceStore.put(
                            PrefKeys.KEY_SETTINGS_PLAYER_FOR_EPG,
                            str,
                        )
                        PreferenceStore.put(PrefKeys.KEY_USER_SELECTED_PLAYER_LIVETV, true)
                    } else if ((textView == settingActivity.binding.textPlayerCloudshift)) {
                        PreferenceStore.put(
                            PrefKeys.KEY_SETTINGS_PLAYER_FOR_CLOUDSHIFT,
                            str,
                        )
                    } else if ((textView == settingActivity.binding.textPlayerCatchup)) {
                        PreferenceStore.put(
                            PrefKeys.KEY_SETTINGS_PLAYER_FOR_CATCHUP,
                            str,
                        )
                        PreferenceStore.put(PrefKeys.KEY_USER_SELECTED_PLAYER_CATCHUP, true)
                    } else if ((textView == settingActivity.binding.textStreamFormat)) {
                        // The label match ignores case. Any label other than R.string.stream_format_ts is stored
                        // as "m3u8", so there is no third outcome.
                        if (str.equals(settingActivity.getResources().getString(R.string.stream_format_ts), true)) {
                            PreferenceStore.put(
                                PrefKeys.KEY_SETTINGS_STREAM_FORMAT_FOR_LIVE_TV,
                                "ts",
                            )
                        } else {
                            PreferenceStore.put(
                                PrefKeys.KEY_SETTINGS_STREAM_FORMAT_FOR_LIVE_TV,
                                "m3u8",
                            )
                        }
                        // The user-selected format mirrors the live-TV format that was just
                        // stored. Picking the TS label stores "ts" in both keys.
                        PreferenceStore.put(
                            PrefKeys.KEY_SETTING_USER_SELECTED_STREAM_FORMAT,
                            PreferenceStore.getString(PrefKeys.KEY_SETTINGS_STREAM_FORMAT_FOR_LIVE_TV, "ts"),
                        )
                    } else if ((textView == settingActivity.binding.textBufferDuration)) {
                        // Each buffer label is matched ignoring case and stored in milliseconds.
                        // For example, the 30-second label stores 30000. A label that matches none
                        // changes the row text but stores nothing.
                        if (str.equals(settingActivity.getResources().getString(R.string.buffer_10_seconds), true)) {
                            PreferenceStore.put(
                                PrefKeys.KEY_EXO_MAX_BUFFER_DURATION,
                                10000,
                            )
                        } else if (str.equals(settingActivity.getResources().getString(R.string.buffer_20_seconds), true)) {
                            PreferenceStore.put(
                                PrefKeys.KEY_EXO_MAX_BUFFER_DURATION,
                                20000,
                            )
                        } else if (str.equals(settingActivity.getResources().getString(R.string.buffer_30_seconds), true)) {
                            PreferenceStore.put(
                                PrefKeys.KEY_EXO_MAX_BUFFER_DURATION,
                                30000,
                            )
                        } else if (str.equals(settingActivity.getResources().getString(R.string.buffer_40_seconds), true)) {
                            PreferenceStore.put(
                                PrefKeys.KEY_EXO_MAX_BUFFER_DURATION,
                                40000,
                            )
                        } else if (str.equals(settingActivity.getResources().getString(R.string.buffer_50_seconds), true)) {
                            PreferenceStore.put(
                                PrefKeys.KEY_EXO_MAX_BUFFER_DURATION,
                                50000,
                            )
                        }
                    } else if ((textView == settingActivity.binding.textDecoder)) {
                        // Decoder labels are mapped to the decoder names; an unmatched label
                        // stores nothing.
                        if (str.equals(settingActivity.getResources().getString(R.string.hardware_decoder), true)) {
                            PreferenceStore.put(
                                PrefKeys.KEY_APP_PLAYER_DECODER,
                                DecoderType.HARDWARE_DECODER.nm,
                            )
                        } else if (str.equals(settingActivity.getResources().getString(R.string.software_decoder), true)) {
                            PreferenceStore.put(
                                PrefKeys.KEY_APP_PLAYER_DECODER,
                                DecoderType.SOFTWARE_DECODER.nm,
                            )
                        }
                    }
                }
            }
            // Dismissed for every pick, including the popup_last_option entry.
            val popupWindow = settingActivity.popupWindow
            if (popupWindow != null) {
                popupWindow.dismiss()
            }
        }

        @JvmStatic
        fun onResetTimeZoneClick(settingActivity: SettingActivity, view: View?) {
            val defaultTz = TimeZone.getDefault()
            defaultTz.id
            // Stores the device's current default zone id, redraws the label from that id, and
            // notifies listeners the same way a manual pick does.
            PreferenceStore.put(PrefKeys.KEY_SETTINGS_TIME_ZONE, defaultTz.id)
            Toast.makeText(
                settingActivity,
                settingActivity.getResources().getString(R.string.time_zone_reset),
                Toast.LENGTH_SHORT,
            ).show()
            settingActivity.updateTimeZoneLabel()
            settingActivity.appSettings.notifyChanged(true)
        }

        @JvmStatic
        fun onVpnSelected(settingActivity: SettingActivity, vpn: VPN) {
            val popupWindow = settingActivity.popupWindow
            if (popupWindow != null) {
                popupWindow.dismiss()
            }
            // Only the selection and label change here. The server is saved to preferences and
            // appSettings when Connect is tapped.
            settingActivity.selectedVpn = vpn
            settingActivity.binding.textVpnServer.text = vpn.country + " (" + vpn.city + ")"
        }

        @JvmStatic
        fun onVpnClick(list: ArrayList<VPN>, settingActivity: SettingActivity, view: View?) {
            // With an empty list there is nothing to pick, so it toasts instead of opening an
            // empty popup.
            if (list.isNotEmpty()) {
                settingActivity.showVpnPopup(list)
            } else {
                showToast(settingActivity, settingActivity.getResources().getString(R.string.no_vpn_found))
            }
        }

        fun onAutoModeClick(activity: SettingActivity, view: View?) {
            // Mode 1 is what populateVpnList restores as auto. This click does not touch any
            // stored manual credentials.
            PreferenceStore.save(PrefKeys.KEY_VPN_MODE, 1)
            activity.binding.layoutVpnAuto.isSelected = true
            activity.binding.layoutVpnManual.isSelected = false
        }

        fun showManualLoginDialog(activity: SettingActivity, view: View?) {
            // The mode changes only when the dialog is submitted, through saveManualCredentials.
            // Dismissing the dialog keeps the previous mode.
            InputDialog.InputDialogBuilder().withSubmitListener { username, password ->
                saveManualCredentials(activity, username, password)
            }.create(activity)
        }

        fun saveManualCredentials(activity: SettingActivity, username: String, password: String) {
            // Mode 2 makes connectVpn use the username and password stored here instead of the
            // server's own pair.
            PreferenceStore.save(PrefKeys.KEY_VPN_MODE, 2)
            activity.binding.layoutVpnAuto.isSelected = false
            activity.binding.layoutVpnManual.isSelected = true
            PreferenceStore.save(PrefKeys.KEY_VPN_MANUAL_USERNAME, username)
            PreferenceStore.save(PrefKeys.KEY_VPN_MANUAL_PASSWORD, password)
        }

        fun toggleAutoConnect(activity: SettingActivity, view: View?) {
            // The row's selected state is the source of truth. The flipped value is shown and
            // stored, and disconnectVpn reads the stored flag.
            val currentState = activity.binding.layoutVpnAutoConnect.isSelected
            activity.binding.layoutVpnAutoConnect.isSelected = !currentState
            PreferenceStore.save(PrefKeys.KEY_VPN_AUTO_CONNECT, !currentState)
        }

        fun setAccountInfoLayout(
            activity: SettingActivity,
            infoModel: XstreamUserInfoModel?
        ) {
            AppLogger.errorWithTag(
                activity.TAG,
                "setAccountInfoLayout check infoModel=${infoModel}"
            )
            // A null record from the SDK query leaves the account fields unchanged.
            if (infoModel == null) return

            val startTimestamp = infoModel.created_at
            val expireTimestamp = infoModel.expiry_date
            // Timestamps are seconds as text and are multiplied by 1000 for the formatter. A null
            // or empty value shows "N/A".
            val startDate =
                if (startTimestamp.isNullOrEmpty()) "N/A"
                else formatDateShort(startTimestamp.toLong() * 1000)

            val expireDate =
                if (expireTimestamp.isNullOrEmpty()) "N/A"
                else formatDateShort(expireTimestamp.toLong() * 1000)
            val username = infoModel.username ?: "N/A"
            val playlistStatus = infoModel.account_status ?: "N/A"
            val isTrial = infoModel.set_is_trial ?: "N/A"
            val activeCons = infoModel.active_connection
            // An empty, null or literal "null" (any case) active-connection count shows as "N/A".
            val activeConnections =
                if (activeCons.isNullOrEmpty() || activeCons.equals(
                        "null",
                        true
                    ) || activeCons.equals("", true)
                ) "N/A"
                else activeCons
            val maxConnections = infoModel.max_connection ?: "N/A"
            // The playlist name comes from the connection info when it is non-empty, then from the
            // stored PlaylistName preference, and otherwise is "N/A".
            val playlistName =
                activity.appSettings.connectionInfo.playlistName
                    .takeIf { !it.isNullOrEmpty() } ?: if (!isEmptyOrNull(
                    PreferenceStore.getString(PrefKeys.PlaylistName)
                )
            ) PreferenceStore.getString(PrefKeys.PlaylistName) else {
                "N/A"
            }
            activity.binding.textInfoPlaylistName.text = playlistName
            activity.binding.textInfoUsername.text = username
            activity.binding.textInfoStatus.text = playlistStatus
            activity.binding.textInfoTrial.text = isTrial
            activity.binding.textInfoActiveConnections.text = activeConnections
            activity.binding.textInfoStartDate.text = startDate
            activity.binding.textInfoExpiryDate.text = expireDate
            activity.binding.textInfoMaxConnections.text = maxConnections
        }

        fun onConnectClick(activity: SettingActivity, view: View?) {
            // Without a chosen mode connectVpn would have no credential source, so the user is
            // asked to pick one first.
            if (!activity.binding.layoutVpnAuto.isSelected && !activity.binding.layoutVpnManual.isSelected) {
                showToast(activity, activity.resources.getString(R.string.select_vpn_mode))
                return
            }
            activity.updateVpnStatus("")
            // The button's localized text serves as the state: the Connect label starts a
            // connection and any other label stops one. The comparison reads the text before
            // updateVpnStatus changes it.
            if (activity.binding.btnVpnConnect.text == activity.resources.getString(R.string.connect)) {
                // Marks the screen busy and the connect as pending before the permission round trip
                // so the asynchronous result is handled as part of this connect attempt.
                activity.busy = true
                activity.isAwaitingVpn = true
                activity.binding.textVpnStatus.text = activity.resources.getString(R.string.vpn_connecting)
                PreferenceStore.saveVpn(activity.selectedVpn)
                activity.appSettings.setVpn(activity.selectedVpn)
                activity.requestVpnPermission()
            } else {
                // The spinner shown above stays until a state broadcast arrives. A not-connected
                // broadcast then runs disconnectVpn, because isAwaitingVpn is not set on this
                // path.
                activity.stopVpn()
            }
        }

        fun onTimeout2HourClick(activity: SettingActivity, view: View) {
            activity.selectSourceTab(activity.binding.layout2Hour)
            // 7,200,000 ms is 2 × 60 × 60 × 1000, the same value setupContinueWatch compares
            // against, so the row is highlighted again on the next visit.
            PreferenceStore.save(
                PrefKeys.KEY_CONTINUE_WATCH_TIMEOUT,
                7200000L
            )
        }

        fun onTimeout4HourClick(activity: SettingActivity, view: View) {
            activity.selectSourceTab(activity.binding.layout4Hour)
            // 14,400,000 ms equals 4 hours, matching the value setupContinueWatch checks to
            // highlight this row.
            PreferenceStore.save(
                PrefKeys.KEY_CONTINUE_WATCH_TIMEOUT,
                14400000L
            )
        }

        fun onTimeout6HourClick(activity: SettingActivity, view: View) {
            activity.selectSourceTab(activity.binding.layout6Hour)
            // 21,600,000 ms equals 6 hours, matching the value setupContinueWatch checks to
            // highlight this row.
            PreferenceStore.save(
                PrefKeys.KEY_CONTINUE_WATCH_TIMEOUT,
                21600000L
            )
        }

        fun onTimeoutNeverClick(activity: SettingActivity, view: View) {
            activity.selectSourceTab(activity.binding.layoutNever)
            // -1 marks no timeout. setupContinueWatch checks for it to highlight the Never row.
            PreferenceStore.save(
                PrefKeys.KEY_CONTINUE_WATCH_TIMEOUT,
                -1L
            )
        }

        fun onDeviceTvClick(activity: SettingActivity, view: View) {
            // Updates appSettings at once and stores "TV", the value setupDeviceSelection reads
            // and also its default.
            activity.appSettings.setMobileDevice(false)
            activity.selectRadio(activity.binding.radioTv)
            PreferenceStore.save(
                PrefKeys.KEY_DEVICE_TYPE,
                "TV"
            )
        }

        fun onDeviceMobileClick(activity: SettingActivity, view: View) {
            // Stores "Mobile", the other value setupDeviceSelection recognises.
            activity.appSettings.setMobileDevice(true)
            activity.selectRadio(activity.binding.radioMobile)
            PreferenceStore.save(
                PrefKeys.KEY_DEVICE_TYPE,
                "Mobile"
            )
        }

        /**
         * Consent granted downloads and loads the selected server's config. Consent refused or
         * cancelled resets the flags and labels through disconnectVpn.
         */
        val onVpnPermissionResult = { activity: SettingActivity, result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                activity.loadVpnConfigFile(activity.selectedVpn.url)
            } else {
                activity.disconnectVpn()
            }
        }

        fun setTabTitle(adapter: TabFragmentAdapter, tab: TabLayout.Tab, position: Int) {
            // The tab text comes from the adapter's titles, which are the strings setupSettingTabs
            // passed to addFragment, so the tab listener's title lookup finds the fragment.
            tab.text = adapter.getTitle(position)
        }

        /**
         * With isAwaitingVpn set, the code is stored, the locale is applied and the screen
         * finishes with RESULT_OK. Otherwise a dialog asks first; confirming stores the code,
         * opens the splash screen and finishes this activity and those below it in the task, and
         * cancel does nothing.
         */
        val onLanguageSelected = { activity: SettingActivity, language: LanguageModel ->
            if (activity.isAwaitingVpn) {
                // A null language code is stored as an empty string.
                PreferenceStore.save(PrefKeys.KEY_CURRENT_LANGUAGE_CODE, language.languageCode ?: "")
                LocaleManager.applyLocale(activity, language.languageCode)
                // Don't reopen splash, just return the result to the caller
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            } else {
                CommonDialog.CommonDialogBuilder()
                    .withMessage(activity.resources.getString(R.string.change_language))
                    .withTitle(activity.resources.getString(R.string.change_language_message))
                    .withButton1(activity.resources.getString(R.string.change_language)) {
                        PreferenceStore.save(PrefKeys.KEY_CURRENT_LANGUAGE_CODE, language.languageCode ?: "")
                        openSplash(activity)
                        activity.finishAffinity()
                    }
                    .withButton2(activity.resources.getString(R.string.cancel)) {
                    }
                    .create(activity)
            }
        }

        /**
         * Scrolls only when the adapter has a selected position inside the language list. For
         * example, with 12 languages a selected position of 5 scrolls there, and -1 or 12 does
         * nothing.
         */
        val scrollToPosition: (LanguageAdapter, SettingActivity) -> Unit =
            { languageAdapter: LanguageAdapter, activity: SettingActivity ->
                if (languageAdapter.getSelectedPosition() != -1 && activity.languages.size > languageAdapter.getSelectedPosition()) {
                    activity.binding.gridVerticalList.smoothScrollToPosition(languageAdapter.getSelectedPosition())
                }
            }

    }
}
