package com.alletec.player.activities

import android.content.BroadcastReceiver
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import extensions.showToast
import app.player.AppLogger
import app.player.PreferenceStore
import app.ui.binding.MainScreenBinding
import com.example.purpleiptv.R
import com.dorvobex.purplesdk.sdknums.PSStreamType
import de.blinkt.openvpn.core.OpenVPNService
import de.blinkt.openvpn.core.o_2
import de.blinkt.openvpn.core.r_2
import download.FocusScaleHelper
import prefs.PrefKeys
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingActivity : BaseActivity(), View.OnClickListener, View.OnFocusChangeListener {

    private lateinit var binding: MainScreenBinding
    private var popupWindow: PopupWindow? = null
    private var selectedIndex: Int = 0
    private var decoderChanged = false
    private val viewModel: SettingViewModel by viewModel()

    private var vpnService: OpenVPNService? = null
    private var isAwaitingVpn = false
    private var broadcastReceiver: BroadcastReceiver? = null
    private var timeoutJob: kotlinx.coroutines.Job? = null
    private var busy = false

    fun startConnectionTimeout() {
        // Restarting cancels any earlier countdown so only one timeout can fire, and the full 45 s
        // starts again from this call.
        timeoutJob?.cancel()
        busy = true
        timeoutJob = lifecycleScope.launch {
            // The job runs in lifecycleScope, so destroying the activity cancels the wait and the
            // timeout branch never runs after that.
            delay(45000)
            // After the 45 s wait, acting only while busy is still set and r_2.o() is false; a
            // connection that completed in the meantime leaves the state untouched.
            if (busy && !r_2.o()) {
                AppLogger.errorWithTag("VPN_DIAGNOSTIC", "ui_connection_timeout screen=settings")
                vpnService?.h2()?.c(false)
                this@SettingActivity.showToast(resources.getString(R.string.vpn_connection_timeout))
                onRefreshRequested()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainScreenBinding.inflate(layoutInflater)
        addContentViewWithLogo(binding.root)
        binding.root.viewTreeObserver.addOnGlobalFocusChangeListener { oldFocus, newFocus ->
            logFocusChange(oldFocus, newFocus)
        }
        val intent = getIntent()
        if (intent != null) {
            if (intent.hasExtra("isFrom")) {
                // A present "isFrom" extra overrides the default index 0; when the extra holds a
                // non-int value, -1 is used instead.
                this.selectedIndex = intent.getIntExtra("isFrom", -1)
            }
            if (intent.hasExtra("isFromDashboard")) {
                // The "isFromDashboard" flag is stored as decoderChanged; the false fallback
                // applies only when the extra holds a non-boolean value.
                this.decoderChanged = intent.getBooleanExtra("isFromDashboard", false)
            }
        }

        adjustLayoutPadding()
        setupViews()
        registerVpnReceiver()

        // Hide unwanted header items
        binding.header.btnSetting.setVisibility(View.GONE)
        binding.header.imgHeaderRefreshData.setVisibility(View.GONE)
        binding.header.imgHeaderParentalLock.setVisibility(View.GONE)
        binding.header.imgHeaderSwitchProfile.setVisibility(View.GONE)
        binding.header.imgWifi.setVisibility(View.GONE)
        binding.header.imgHeaderAnnouncement.setVisibility(View.GONE)
        binding.header.txtAnnouncementCount.setVisibility(View.GONE)

        setupListeners()
        observeViewModel()
        setupSettingList()
    }

    override fun onDestroy() {
        timeoutJob?.cancel()
        super.onDestroy()
        // The receiver is unregistered after super.onDestroy(), and timeoutJob is cancelled before
        // it, so a pending timeout cannot show a toast during teardown.
        unregisterReceiver(broadcastReceiver)
    }

    fun stopVpn() {
        // This stops the VPN through o_2 and then tells the running service with c(false), the
        // same call the timeout path uses.
        o_2.t(this)
        vpnService?.h2()?.c(false)
    }

    // An empty status shows the progress indicator instead of the text
    fun updateModernVpnStatus(status: String) {
        // An empty string means a status is still pending, so the spinner replaces the text; any
        // non-empty status also hides the general loading overlay.
        if (status.isEmpty()) {
            binding.txtVpnStatus.visibility = View.INVISIBLE
            binding.progressVpn.visibility = View.VISIBLE
        } else {
            hideLoading()
            binding.txtVpnStatus.visibility = View.VISIBLE
            binding.progressVpn.visibility = View.GONE
            binding.txtVpnStatus.text = status
        }
    }

    //region Source Selection
    fun selectSourceTab(selectedRow: View) {
        // All four source rows are cleared first so that exactly one row stays selected, even when
        // the same row is chosen again.
        binding.layoutSourceFirst.setSelected(false)
        binding.layoutSourceSecond.setSelected(false)
        binding.layoutSourceThird.setSelected(false)
        binding.layoutSourceFourth.setSelected(false)
        selectedRow.setSelected(true)
    }

    fun setupDeviceSelection() {
        // Any stored value other than "TV" or "Mobile" leaves both radio indicators as they are,
        // so neither option appears selected.
        val savedDeviceType = PreferenceStore.getString(PrefKeys.KEY_DEVICE_TYPE, "TV")
        if (savedDeviceType == "TV") {
            selectRadio(binding.radioTv)
        } else if (savedDeviceType == "Mobile") {
            selectRadio(binding.radioMobile)
        }
        binding.layoutDeviceTv.setOnClickListener(::onDeviceTvClick)
        binding.layoutDeviceMobile.setOnClickListener(::onDeviceMobileClick)
    }

    fun selectRadio(radio: ImageView) {
        // Both indicators are hidden before the chosen one is shown, keeping the TV and Mobile
        // options mutually exclusive.
        binding.radioTv.visibility = View.GONE
        binding.radioMobile.visibility = View.GONE
        radio.visibility = View.VISIBLE
    }
    //endregion

    fun selectFilterOption(selectedOption: LinearLayout) {
        binding.layoutFilterFirst.setSelected(false)
        binding.layoutFilterSecond.setSelected(false)
        binding.layoutFilterThird.setSelected(false)
        selectedOption.setSelected(true)
    }

    //region Interface implementations
    override fun onClick(v: View?) {
        val id = v?.id
        when (id) {
            R.id.btnRefreshAll -> {
                getAnalytics().logEvent("REFRESH_DATA", "ALL")
                // A null stream type refreshes every category, as the "ALL" analytics label
                // records.
                launchFetchData(null)
            }
            R.id.btnRefreshEpg -> {
                getAnalytics().logEvent("REFRESH_DATA", "EPG")
                launchFetchData(PSStreamType.EPG)
            }
            R.id.btnRefreshLive -> {
                // The M3U branch needs both the app setting and a stored M3U login; otherwise the
                // button refreshes only the LIVE stream type.
                if (getAppSettings().isM3uEnabled() && PreferenceStore.getBoolean(PrefKeys.KEY_IS_M3U_LOGIN)) {
                    getAnalytics().logEvent("REFRESH_DATA", "M3U")
                    launchFetchData(null, true)
                } else {
                    getAnalytics().logEvent("REFRESH_DATA", "LIVE")
                    launchFetchData(PSStreamType.LIVE)
                }
            }
            R.id.btnRefreshVod -> {
                getAnalytics().logEvent("REFRESH_DATA", "VOD")
                launchFetchData(PSStreamType.VOD)
            }
            R.id.btnRefreshSeries -> {
                getAnalytics().logEvent("REFRESH_DATA", "SERIES")
                launchFetchData(PSStreamType.SERIES)
            }
            R.id.btnBack -> finish()
        }
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        v?.let {
            when (it) {
                binding.layoutDeviceTv,
                binding.layoutDeviceMobile,
                binding.frameFirstItem,
                binding.frameSecondItem,
                binding.frameThirdItem,
                binding.frameFourthItem,
                binding.frameFifthItem,
                binding.tabsPrimary,
                binding.textPrimary,
                binding.textTitle,
                binding.textDuration,
                binding.switchAutoplay -> {
                    // Focused items grow by 10% and return to normal size when focus leaves; views
                    // not listed here keep their size.
                    FocusScaleHelper.scale(it, if (hasFocus) 1.1f else 1.0f)
                }
            }
        }
    }
    //endregion

}
