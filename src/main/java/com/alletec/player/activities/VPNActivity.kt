/*
 * Runs the VPN screen: it shows a server list cached in PreferenceStore and refreshed through the
 * view model, lets the user pick a server and a credential mode, then starts or stops an OpenVPN
 * connection. A connect runs in order: the Connect click, the system VPN permission prompt if one
 * is needed, a config download on the IO dispatcher, and a VpnConnector.connect call on the main
 * thread. Status broadcasts then drive the button and the status text. connectPending, timeoutJob,
 * selectedVpn, configText and appSettings.connectedVpnModel are shared by all of these steps. The
 * OpenVPN service is bound in onResume and unbound in onPause, and it is used only to stop the
 * tunnel.
 */
package com.alletec.player.activities

import app.adapters.VpnAdapter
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
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.ui.binding.ReaderBinding
import com.example.purpleiptv.R
import com.dorvobex.purplesdk.sdkmodels.VPN
import de.blinkt.openvpn.core.OpenVPNService
import de.blinkt.openvpn.core.ProfileManager
import de.blinkt.openvpn.core.VpnStatus
import app.dialogs.InputDialog
import app.extensions.ViewUtils
import extensions.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import download.VpnConfigDownloader
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.player.AppLogger
import app.player.PreferenceStore
import prefs.PrefKeys
import security.VpnLevel
import viewmodels.ParentalControlViewModel
import vpn.VpnConnector
import java.io.IOException

/**
 * VPN connection screen. Controls:
 *  - VPN selection popup (country/city pairs from backend)
 *  - Default mode: auto-login with backend credentials
 *  - Manual mode: enter custom username + password
 *  - Auto-connect toggle
 *
 * Uses the de.blinkt.openvpn library.
 */
class VPNActivity : BaseActivity() {

    private lateinit var binding: ReaderBinding

    // ViewModel
    private val viewModel: ParentalControlViewModel by viewModel<ParentalControlViewModel>()

    // VPN state
    private var selectedVpn: VPN = VPN()
    /**
     * Config text downloaded for the selected server. It is written on the IO dispatcher by
     * loadVpnConfig and read on the main thread afterwards. An empty value means the download
     * failed or returned nothing.
     */
    private var configText: String = ""
    /**
     * The server dropdown. It is dismissed before a new one opens and when an entry is picked, so
     * at most one is shown.
     */
    private var vpnPopup: PopupWindow? = null

    // OpenVPN service binding
    private var vpnService: OpenVPNService? = null
    /**
     * True only between a successful bindService in onResume and the matching unbind in onPause,
     * so unbindService is never called without a binding.
     */
    private var serviceBound = false
    private var statusReceiver: BroadcastReceiver? = null
    private var isConnected = false
    /**
     * Set from the moment a connect starts until LEVEL_CONNECTED or resetVpnState. While it is
     * set, handleStatusIntent drops not-connected reports and the timeout job may stop the
     * attempt.
     */
    private var connectPending = false
    /**
     * Holds at most one pending timeout, because startConnectionTimeout cancels the previous job
     * before it launches a new one.
     */
    private var timeoutJob: Job? = null

    /**
     * Caches the service from its LocalBinder. vpnService stays null until the bind completes, so
     * stopVpn and the timeout use safe calls and do nothing while it is unbound.
     */
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            vpnService = (service as OpenVPNService.LocalBinder).getService()
        }
        override fun onServiceDisconnected(arg0: ComponentName) {
            vpnService = null
        }
    }

    // VPN permission result launcher
    private val vpnPermissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            // VPN permission granted — load config and connect
            loadVpnConfigFile(selectedVpn.url)
        } else {
            // Permission was denied or the prompt was dismissed, so the button returns to Connect
            // and the stored connection model is cleared.
            resetVpnState()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ReaderBinding.inflate(layoutInflater)
        val root = binding.root
        addContentViewWithLogo(root)
        setTitleText(getString(R.string.vpn))
        setupViews()

        // Hide header actions
        binding.layoutHeader.btnSetting.visibility = View.GONE
        binding.layoutHeader.imgHeaderRefreshData.visibility = View.GONE
        binding.layoutHeader.imgHeaderParentalLock.visibility = View.GONE
        binding.layoutHeader.imgHeaderSwitchProfile.visibility = View.GONE
        binding.layoutHeader.imgWifi.visibility = View.GONE
        binding.layoutHeader.imgHeaderAnnouncement.visibility = View.GONE
        binding.layoutHeader.txtAnnouncementCount.visibility = View.GONE

        // The compact layout shrinks the header title to size 15.
        if (appSettings.isCompactLayout()) {
            ViewUtils.applyTextSize(binding.layoutHeader.txtHeaderLayoutTitle, 15)
        }

        // setupVpn registers the status receiver and requests the list. If the LiveData already
        // holds a value, the observer added next receives it at once.
        setupVpn()
        observeVpnList()

        // Back button
        setupBackButton()
    }

    fun setupBackButton() {
        binding.layoutHeader.imgBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    override fun onResume() {
        super.onResume()
        // Restores the last connected server so the selector matches the running tunnel.
        if (appSettings.connectedVpnModel.country.length > 0) {
            selectedVpn = appSettings.connectedVpnModel
            PreferenceStore.saveSelectedVpn(selectedVpn)
            binding.txtSelectedVpn.text = selectedVpn.country + " (" + selectedVpn.city + ")"
        }

        // Bind VPN service
        val intent = Intent(this, OpenVPNService::class.java)
        intent.action = "de.blinkt.openvpn.START_SERVICE"
        // Stores the bind result so that onPause unbinds only a connection that was actually made.
        serviceBound = bindService(intent, serviceConnection, BIND_AUTO_CREATE)

        // Sync UI with actual VPN State on resume
        if (isSelectedVpnActive() && VpnStatus.isVPNActive()) {
            showStatus(getString(R.string.disconnect))
            binding.txtVpnStatus.text = getString(R.string.vpn_connected)
        } else if (!connectPending && !isSelectedVpnActive()) {
            showStatus(getString(R.string.connect))
            binding.txtVpnStatus.text = getString(R.string.vpn_disconnected)
        } else {
            connectPending = true
            startConnectionTimeout()
            showStatus("")
        }
    }

    override fun onPause() {
        super.onPause()
        if (serviceBound) {
            serviceBound = false
            unbindService(serviceConnection)
        }
    }

    override fun onDestroy() {
        // Cancels a pending timeout so it cannot reset this screen after it is destroyed.
        timeoutJob?.cancel()
        super.onDestroy()
        unregisterReceiver(statusReceiver)
    }

    // ------------------------------------------------------------------
    // Setup
    // ------------------------------------------------------------------

    private fun setupVpn() {
        // With a cached list, the UI fills at once and the list is still refreshed from vpn_url.
        // Without one, the UI waits for the view model. The loader is ended in onVpnListChanged.
        if (appSettings.appConfig.is_vpn_on()) {
            showLoader("")
            var list = PreferenceStore.getVpnList()
            if (list.isEmpty()) {
                viewModel.loadVpnList(appSettings.appConfig.vpn_url)
            } else {
                populateVpnList(list)
                viewModel.loadVpnList(appSettings.appConfig.vpn_url)
            }
        } else {
            showToast(this, getString(R.string.vpn_not_enabled))
        }

        statusReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                handleStatusIntent(intent)
            }
        }

        // On API 33 and above the export flag is passed directly, and below that through
        // ContextCompat. In both cases the receiver is not exported, so only broadcasts sent
        // within the app for vpnStatusAction reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(statusReceiver, IntentFilter(appSettings.vpnStatusAction), RECEIVER_NOT_EXPORTED)
        } else {
            ContextCompat.registerReceiver(this, statusReceiver, IntentFilter(appSettings.vpnStatusAction), ContextCompat.RECEIVER_NOT_EXPORTED)
        }
    }

    private fun observeVpnList() {
        viewModel.vpnListLiveData.observe(this) { onVpnListChanged(it) }
    }

    // ------------------------------------------------------------------
    // View handlers
    // ------------------------------------------------------------------

    private fun onVpnListChanged(response: Any?) {
        // On a first run the cache is empty, so the response goes through the full populate,
        // including the click listeners. When a cache exists, the UI was already built from it in
        // setupVpn, and the response only replaces the cache.
        cancelLoaderJob()
        if (PreferenceStore.getVpnList().isEmpty()) {
            populateVpnList(response)
        } else if (response is ArrayList<*>) {
            if (response.isEmpty()) showToast(this, getString(R.string.no_vpn_found))
            binding.layoutVpn.visibility = View.VISIBLE
            // Entries that are not VPN objects are dropped before the list is saved.
            val list = ArrayList(response.filterIsInstance<VPN>())
            PreferenceStore.saveVpnList(list)
        }
    }

    /**
     * A non-list or empty response shows the no-VPN toast and leaves the UI as it was.
     */
    private fun populateVpnList(response: Any?) {
        if (response !is ArrayList<*>) {
            showToast(this, getString(R.string.no_vpn_found))
            return
        }
        if (response.isEmpty()) {
            showToast(this, getString(R.string.no_vpn_found))
            return
        }

        binding.layoutVpn.visibility = View.VISIBLE
        val vpnList = ArrayList(response.filterIsInstance<VPN>())
        PreferenceStore.saveVpnList(vpnList)
        // Read back only for the log lines below.
        val pList = PreferenceStore.getVpnList()

        AppLogger.errorWithTag(TAG, "vpnList - " + vpnList.size)
        AppLogger.errorWithTag(TAG, "pref vpnList - " + pList.size)
        AppLogger.errorWithTag(TAG, "connectedVpnModel - " + appSettings.connectedVpnModel.country)
        // A remembered connected server wins. Otherwise the first entry is preselected but not
        // saved until Connect is pressed.
        if (appSettings.connectedVpnModel.country.length > 0) {
            selectedVpn = appSettings.connectedVpnModel
            PreferenceStore.saveSelectedVpn(selectedVpn)
            binding.txtSelectedVpn.text = selectedVpn.country + " (" + selectedVpn.city + ")"
        } else if (vpnList.isNotEmpty()) {
            selectedVpn = vpnList[0]
            binding.txtSelectedVpn.text = selectedVpn.country + " (" + selectedVpn.city + ")"
        }

        // Mode selection
        if (PreferenceStore.getInt(PrefKeys.KEY_VPN_MODE) == 1) {
            binding.btnAutoMode.isSelected = true
            binding.btnManualMode.isSelected = false
        } else if (PreferenceStore.getInt(PrefKeys.KEY_VPN_MODE) == 2) {
            binding.btnAutoMode.isSelected = false
            binding.btnManualMode.isSelected = true
        } else {
            binding.btnAutoMode.isSelected = false
            binding.btnManualMode.isSelected = false
        }

        // Auto-connect checkbox
        val autoConnect = PreferenceStore.getBoolean(PrefKeys.KEY_VPN_AUTO_CONNECT)
        binding.btnAutoConnect.isSelected = autoConnect

        // Setup click listeners
        binding.txtSelectedVpn.setOnClickListener { onVpnSelectorClick(vpnList, it) }
        binding.btnAutoMode.setOnClickListener { onAutoModeClick(it) }
        binding.btnManualMode.setOnClickListener { onManualModeClick(it) }
        binding.btnAutoConnect.setOnClickListener { onAutoConnectToggle(it) }
        binding.btnConnect.setOnClickListener { onConnectClick(it) }
    }

    private fun onVpnSelectorClick(vpnList: ArrayList<VPN>, view: View) {
        if (vpnList.isNotEmpty()) {
            showVpnListPopup(vpnList)
        } else {
            showToast(this, getString(R.string.no_vpn_found))
        }
    }

    private fun onAutoModeClick(view: View) {
        PreferenceStore.put(PrefKeys.KEY_VPN_MODE, 1)
        binding.btnAutoMode.isSelected = true
        binding.btnManualMode.isSelected = false
    }

    private fun onManualModeClick(view: View) {
        // The manual mode is applied only when the dialog is submitted. Cancelling leaves the
        // previous mode selected.
        val dialog = InputDialog.InputDialogBuilder()
            .withSubmitListener { username, password ->
                saveManualCredentials(username, password)
            }
        dialog.create(this)
    }

    private fun saveManualCredentials(username: String, password: String) {
        PreferenceStore.put(PrefKeys.KEY_VPN_MODE, 2)
        binding.btnAutoMode.isSelected = false
        binding.btnManualMode.isSelected = true
        PreferenceStore.put(PrefKeys.KEY_VPN_MANUAL_USERNAME, username)
        PreferenceStore.put(PrefKeys.KEY_VPN_MANUAL_PASSWORD, password)
    }

    private fun onAutoConnectToggle(view: View) {
        // The toggle's current state is read from the view's selection, not from preferences.
        val newState = !binding.btnAutoConnect.isSelected
        binding.btnAutoConnect.isSelected = newState
        PreferenceStore.put(PrefKeys.KEY_VPN_AUTO_CONNECT, newState)
    }

    private fun onConnectClick(view: View) {
        if (!binding.btnAutoMode.isSelected && !binding.btnManualMode.isSelected) {
            showToast(this, getString(R.string.select_vpn_mode))
            return
        }
        // An empty message hides the button without changing its text, so the label check below
        // still sees the previous label.
        showStatus("")
        // The label decides the action. "Connect" starts a connection, and any other label, such
        // as Disconnect, stops the tunnel.
        if (binding.btnConnect.text == getString(R.string.connect)) {
            connectPending = true
            binding.txtVpnStatus.text = getString(R.string.vpn_connecting)
            // The choice is saved before connecting so that onResume and populateVpnList can
            // restore it.
            PreferenceStore.saveSelectedVpn(selectedVpn)
            appSettings.connectedVpnModel = selectedVpn
            startVpnConnection()
        } else {
            stopVpn()
        }
    }

    // ------------------------------------------------------------------
    // VPN Logic
    // ------------------------------------------------------------------

    private fun showVpnListPopup(vpnList: ArrayList<VPN>) {
        vpnPopup?.dismiss()
        val inflater = applicationContext.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.popup_vpn_list, null)
        val recyclerView = popupView.findViewById<View>(R.id.recycler_vpn_list) as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)

        // The popup takes the selector's width and opens directly beneath it.
        val width = binding.txtSelectedVpn.width
        vpnPopup = PopupWindow(popupView, width, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, true)

        val adapter = VpnAdapter(vpnList) { vpn ->
            onVpnSelected(vpn)
        }
        recyclerView.adapter = adapter

        vpnPopup?.showAsDropDown(binding.txtSelectedVpn, 0, 0)
    }

    private fun onVpnSelected(vpn: VPN) {
        vpnPopup?.dismiss()
        selectedVpn = vpn
        binding.txtSelectedVpn.text = vpn.country + " (" + vpn.city + ")"
    }

    /**
     * The timeout is armed first, so a hanging connect is still stopped after 45 s. Credentials
     * are chosen in order: manual preferences if manual mode is selected, then the server's own
     * pair, then the app-config pair. A pair is used only if both parts are non-empty. For
     * example, a server with an empty username falls back to vpn_user_name and vpn_password.
     */
    private fun connectVpn() {
        appSettings.connectedVpnModel = selectedVpn
        startConnectionTimeout()
        try {
            if (binding.btnManualMode.isSelected) {
                // Manual credentials
                val username = PreferenceStore.getString(PrefKeys.KEY_VPN_MANUAL_USERNAME)
                val password = PreferenceStore.getString(PrefKeys.KEY_VPN_MANUAL_PASSWORD)
                VpnConnector.connect(this, configText, username, password)
            } else {
                // Auto-login with backend credentials
                if (selectedVpn.password.length > 0 && selectedVpn.username.length > 0) {
                    VpnConnector.connect(this, configText, selectedVpn.username, selectedVpn.password)
                } else if (appSettings.appConfig.vpn_user_name.length > 0 && appSettings.appConfig.vpn_password.length > 0) {
                    VpnConnector.connect(this, configText, appSettings.appConfig.vpn_user_name, appSettings.appConfig.vpn_password)
                } else {
                    showToast(this, getString(R.string.vpn_credentials_missing))
                    resetVpnState()
                }
            }
        } catch (e: Exception) {
            showToast(this, getString(R.string.vpn_connection_failed))
            resetVpnState()
        }
    }

    private fun loadVpnConfigFile(url: String) {
        // The download runs on the IO dispatcher. The result check and connectVpn run on the main
        // thread because they touch views.
        lifecycleScope.launch(Dispatchers.IO) {
            loadVpnConfig(url)
            withContext(Dispatchers.Main) {
                if (configText.length > 0) {
                    connectVpn()
                } else {
                    showToast(this@VPNActivity, getString(R.string.vpn_config_not_found))
                    resetVpnState()
                }
            }
        }
    }

    private fun loadVpnConfig(url: String) {
        // Cleared first, so a failed download leaves it empty and the caller reports the config as
        // not found.
        configText = ""
        try {
            configText = VpnConfigDownloader.download(url)
        } catch (e: IOException) {
            AppLogger.errorWithTag(TAG, "Unable to download VPN config: " + e.localizedMessage)
        }
    }

    // Asks for the system VPN permission if needed, then loads the config
    private fun startVpnConnection() {
        // prepare returns null when permission is already granted, which skips the prompt and goes
        // straight to the config download.
        val intent = VpnService.prepare(this)
        val debugIntent = StringBuilder("ui_permission_check screen=vpn requires_prompt=").append(intent != null)
        if (intent != null) {
            // Puts OpenVPN's status into the waiting-for-user-input state while the system dialog
            // is shown.
            VpnStatus.updateStateString("USER_VPN_PERMISSION", "", R.string.state_user_vpn_permission, VpnLevel.LEVEL_WAITING_FOR_USER_INPUT)
            try {
                vpnPermissionLauncher.launch(intent)
            } catch (e: ActivityNotFoundException) {
                VpnStatus.logError(R.string.vpn_permission_unavailable)
                resetVpnState()
            }
        } else {
            loadVpnConfigFile(selectedVpn.url)
        }
    }

    private fun startConnectionTimeout() {
        timeoutJob?.cancel()
        connectPending = true
        timeoutJob = lifecycleScope.launch {
            // Waits 45 s (45000 ms). A connect that is still pending and not reported as up by
            // VpnStatus.isVPNActive() is then stopped through the bound service and the screen returns to the
            // disconnected state.
            delay(45000L)
            if (connectPending && !VpnStatus.isVPNActive()) {
                vpnService?.getManagement()?.stopVPN(false)
                showToast(this@VPNActivity, getString(R.string.vpn_connection_timeout))
                resetVpnState()
            }
        }
    }

    private fun stopVpn() {
        // Marks the profile as disconnected, then asks the bound service to stop. The UI reset
        // follows from the not-connected broadcast, because connectPending is false at this point.
        ProfileManager.setConntectedVpnProfileDisconnected(this)
        vpnService?.getManagement()?.stopVPN(false)
    }

    private fun handleStatusIntent(intent: Intent) {
        val detailstatus = intent.getStringExtra("detailstatus")
        val status = intent.getStringExtra("status")
        val pending = connectPending
        StringBuilder().append("ui_status screen=vpn level=").append(status).append(" detail=")
            .append(detailstatus).append(" pending=").append(pending)
        // A missing status, or one that is not a VpnLevel name, ends the handling silently.
        val level = intent.getStringExtra("status") ?: return
        val levelState = runCatching { VpnLevel.valueOf(level) }.getOrNull() ?: return
        // While a connect is pending, not-connected or NOPROCESS reports are dropped so the
        // attempt is not reset. CONNECT_TIMEOUT always passes. For example, a pending connect with
        // detail NOPROCESS returns here, but NOTCONNECTED with CONNECT_TIMEOUT reaches
        // resetVpnState.
        if (connectPending &&
            (levelState == VpnLevel.LEVEL_NOTCONNECTED || detailstatus == "NOPROCESS") &&
            detailstatus != "CONNECT_TIMEOUT"
        ) {
            return
        }
        val statusString = VpnStatus.getLastCleanLogMessage(this)
        binding.txtVpnStatus.text = statusString
        if (detailstatus == "CONNECT_TIMEOUT" && connectPending) {
            showToast(this, getString(R.string.vpn_connection_timeout))
        }
        handleConnectionLevel(levelState)
    }

    /**
     * Connected stops the timeout and offers Disconnect. Not-connected, auth-failed and no-network
     * all reset the screen. Every other level is an intermediate state and shows the spinner.
     */
    private fun handleConnectionLevel(level: VpnLevel) {
        when (level) {
            VpnLevel.LEVEL_CONNECTED -> {
                connectPending = false
                timeoutJob?.cancel()
                isConnected = true
                showStatus(getString(R.string.disconnect))
            }
            VpnLevel.LEVEL_NOTCONNECTED,
            VpnLevel.LEVEL_AUTH_FAILED,
            VpnLevel.LEVEL_NONETWORK -> {
                resetVpnState()
            }
            else -> {
                showStatus("")
                isConnected = false
            }
        }
    }

    /**
     * Returns the screen to Connect and disconnected. The saved server is cleared unless
     * auto-connect is on, but connectedVpnModel is always cleared, so onResume will not restore
     * it.
     */
    private fun resetVpnState() {
        connectPending = false
        timeoutJob?.cancel()
        isConnected = false
        showStatus(getString(R.string.connect))
        binding.txtVpnStatus.text = getString(R.string.vpn_disconnected)
        if (!PreferenceStore.getBoolean(PrefKeys.KEY_VPN_AUTO_CONNECT)) {
            PreferenceStore.saveSelectedVpn(VPN())
        }
        appSettings.connectedVpnModel = VPN()
    }

    /**
     * Matches by country and city only. The result is true only when the remembered connected
     * server equals the selected one and OpenVPN reports the tunnel as active.
     */
    private fun isSelectedVpnActive(): Boolean {
        if (appSettings.connectedVpnModel.country.length > 0) {
            if (appSettings.connectedVpnModel.country == selectedVpn.country &&
                appSettings.connectedVpnModel.city == selectedVpn.city) {
                return VpnStatus.isVPNActive()
            }
        }
        return false
    }

    /**
     * An empty message means busy: the button is hidden and the spinner shown. Any other text ends
     * the loader, shows the button and uses the text as its label.
     */
    private fun showStatus(message: String) {
        if (message.isEmpty()) {
            binding.btnConnect.visibility = View.INVISIBLE
            binding.progressVpn.visibility = View.VISIBLE
        } else {
            cancelLoaderJob()
            binding.btnConnect.visibility = View.VISIBLE
            binding.progressVpn.visibility = View.GONE
            binding.btnConnect.text = message
        }
    }
}
