package com.alletec.player.activities

import androidx.media3.common.util.UnstableApi
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.view.View
import android.widget.PopupWindow
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.example.purpleiptv.R
import com.dorvobex.purplesdk.sdkmodels.VPN
import com.alletec.player.fragments.ParentalControl_CategoryFragment
import com.alletec.player.fragments.ParentalControl_ChangePasswordFragment
import com.alletec.player.fragments.ParentalControl_PasswordFragment
import com.alletec.player.fragments.ParentalControl_SelectOptionFragment
import com.alletec.player.fragments.ParentalControl_SetPasswordFragment
import com.alletec.player.models.LanguageModel
import com.alletec.player.models.SpinnerModel
import com.alletec.player.utils.AppConfig2
import de.blinkt.openvpn.core.OpenVPNService
import app.ui.binding.MainScreenBinding
import el.DecoderMode
import el.PrefKeys
import app.extensions.showToast
import kotlinx.coroutines.Job
import app.player.AppLocale
import app.player.PreferenceStore
import app.base.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.adapters.SettingsAdapter
import app.adapters.TabFragmentAdapter
import java.util.TimeZone

@UnstableApi
class SettingActivity : BaseActivity(), View.OnClickListener, View.OnFocusChangeListener {
    private val viewModel: SettingViewModel by viewModel()

    private lateinit var binding: MainScreenBinding
    private lateinit var settingAdapter: SettingsAdapter

    private var currentFragment: Fragment? = null
    private var fragmentFactory: TabFragmentAdapter? = null
    private var popupWindow: PopupWindow? = null
    private var initialized = false
    private var isAwaitingVpn: Boolean = false
    private var decoderChanged: Boolean = false
    private var autoConnectEnabled: Boolean = false
    /**
     * -1 means no index has been chosen yet.
     */
    private var pendingIndex: Int = -1
    /**
     * Read once when the activity is built, so language changes made later in the session are not
     * picked up here.
     */
    private val languages: ArrayList<LanguageModel> = getAppSettings().getLanguageList()
    private var selectedIndex = -1
    private var selectedCountry: String = ""
    private var languageCode: String = AppLocale.getLanguageCode()

    private var vpnService: OpenVPNService? = null
    private var serviceBound = false
    private var broadcastReceiver: BroadcastReceiver? = null
    private var connecting = false
    private var busy = false
    private var timeoutJob: Job? = null
    private var selectedVpn = VPN()
    /**
     * Built from every time zone ID the device knows, once per activity instance.
     */
    private var spinnerItems: ArrayList<SpinnerModel> = buildTimeZoneList(TimeZone.getAvailableIDs())


    /**
     * Registered as a property initializer so it exists before the activity reaches STARTED;
     * registering later throws IllegalStateException. Every result goes to onVpnPermissionResult.
     */
    private val filePickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onVpnPermissionResult(this, it)
        }

    private fun observeViewModel() {

        // All four observers are bound to this activity's lifecycle, so they stop delivering once
        // it is destroyed.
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

    private val vpnConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // The cast holds only while the bound service hands back an
            // OpenVPNService.LocalBinder; any other binder throws ClassCastException.
            val binder = service as OpenVPNService.LocalBinder
            setVpnService(this@SettingActivity, binder.getService())
        }

        override fun onServiceDisconnected(name: ComponentName) {
            // Clears the reference when the service process goes away, so later reads through
            // getVpnService see null until it reconnects.
            setVpnService(this@SettingActivity, null)
        }
    }

    companion object {
        /**
         * Only an explicit true closes the screen; false and null do nothing.
         */
        private fun finishOnSignal(activity: SettingActivity, signal: Boolean?) {
            if (signal == true) {
                activity.finish()
            }
        }

        private fun onLanguageChanged(activity: SettingActivity) {

            activity.connectVpn()
        }

        private fun isOptionFive(it:Int) = it == 5


        private fun onIntentReceived(activity: SettingActivity, intent: Intent?) {
            activity.handleVpnStatus(intent)
        }

        // Picks the parental control screen for the given state
        private fun showFragmentForState(activity: SettingActivity, state: Int?) {

            // States 0 to 4 each pick a title and a new fragment. Any other state, including null,
            // leaves both unchanged, so the previous fragment is put in the container again.
            when (state) {
                3 -> {
                    val title =
                       activity.resources.getString(R.string.y3)
                    activity.setTitleText(title)
                    activity.currentFragment = ParentalControl_CategoryFragment.newInstance()
                }

                2 -> {
                    val title = activity.resources.getString(R.string.q0)

                    activity.setTitleText(title)

                    activity.currentFragment = ParentalControl_ChangePasswordFragment.newInstance()
                }

                1 -> {
                    activity.setTitleText(
                        activity.resources.getString(R.string.q1)
                   )
                    activity.currentFragment = ParentalControl_PasswordFragment.newInstance()
                }

                4 -> {
                    activity.setTitleText(
                        activity.resources.getString(R.string.y5)
                    )
                    activity.currentFragment = ParentalControl_SelectOptionFragment.newInstance()
                }

                0 -> {

                    activity.setTitleText(
                        activity.resources.getString(R.string.D5)
                    )
                    activity.currentFragment = ParentalControl_SetPasswordFragment.newInstance()
                }
            }

            // Runs for every state that reaches here, which also covers an unmatched state once
            // any fragment has been shown before.
            activity.currentFragment?.let {
                activity.replaceFragment(it, R.id.H6)
            }

        }

        private fun getVpnName(activity: SettingActivity) = activity.selectedCountry


        /**
         * Sets the flag whatever the emitted value is, including false and null.
         */
        private fun markRefreshNeeded(activity: SettingActivity, isUpdate: Boolean?) {
            activity.autoConnectEnabled = true

        }

        private fun getVpnService(activity: SettingActivity) = activity.vpnService

        private fun onRefreshRequested(activity: SettingActivity) {
            activity.disconnectVpn()
        }

        private fun isBusy(activity: SettingActivity) = activity.busy

        /**
         * When no VPN list is stored yet, the incoming value goes to populateVpnList untouched.
         * Otherwise only the VPN elements of the list are kept and stored, replacing the saved
         * list; a value that is not an ArrayList is ignored here.
         */
        private fun onVpnListChanged(activity: SettingActivity, param: Any?) {
            activity.hideLoader()
            if (PreferenceStore.getVpnList().isEmpty())
                activity.populateVpnList(param)
            else {
                (param as? ArrayList<*>)?.apply {
                    // An empty list still shows the toast, reveals the VPN layout and is stored,
                    // so the saved list ends up empty.
                    if (isEmpty()) {
                        activity.showToast(
                            activity.resources.getString(
                                R.string.Z5
                            )
                        )
                    }

                    activity.binding.layoutVpn.visibility = View.VISIBLE

                    // filterIsInstance drops any element that is not a VPN, so a mixed list such
                    // as three VPNs and one null stores three entries.
                    val data: ArrayList<VPN> = ArrayList(filterIsInstance<VPN>())

                    PreferenceStore.setVpnList(data)

                }


            }
        }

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

        private fun onStringSelected(activity: SettingActivity, s: String) {
            activity.downloadVpnConfig(s)
        }

        private fun handleClick(activity: SettingActivity, view: View?) {
            when (view?.id) {
                // All of these rows open the same options popup, anchored at the clicked view.
                R.id.K2,
                R.id.D2,
                R.id.E2,
                R.id.F2,
                R.id.G2,
                R.id.C2,
                R.id.B2,
                R.id.k2,
                R.id.X1,
                    -> {
                    activity.showOptionsPopup(view)
                }

                // Resets the player settings: each value is written to PreferenceStore first, then
                // the matching labels are set to show it.
                R.id.r0 -> {
                    // Store the player preferences, then show the stored values
                    PreferenceStore.put(
                        PrefKeys.KEY_SETTINGS_STREAM_FORMAT_FOR_LIVE_TV,
                        "ts"
                    )
                    PreferenceStore.put(
                        PrefKeys.KEY_SETTINGS_PLAYER_FOR_LIVE_TV, AppConfig2.getPlayerEngine()
                    )
                    PreferenceStore.put(
                        PrefKeys.KEY_SETTINGS_PLAYER_FOR_MOVIE, AppConfig2.getPlayerEngine()
                    )
                    PreferenceStore.put(
                        PrefKeys.KEY_SETTINGS_PLAYER_FOR_SERIES, AppConfig2.getPlayerEngine()
                    )
                    PreferenceStore.put(
                        PrefKeys.KEY_SETTINGS_PLAYER_FOR_EPG, AppConfig2.getPlayerEngine()
                    )
                    // Catchup takes its value from the app settings flag instead of AppConfig2, so
                    // it can differ from the other players.
                    PreferenceStore.put(
                        PrefKeys.KEY_SETTINGS_PLAYER_FOR_CATCHUP,
                        if (activity.getAppSettings().isExoPlayerDefault()) "EXO" else "PURPLE",
                    )

                    PreferenceStore.put(
                        PrefKeys.KEY_SETTINGS_PLAYER_FOR_CLOUDSHIFT, AppConfig2.getPlayerEngine()
                    )

                    // The buffer duration is stored as the number 10000, while its label comes
                    // from a string resource, so the two must be kept in step by hand.
                    PreferenceStore.put(PrefKeys.KEY_EXO_MAX_BUFFER_DURATION, 10000)

                    PreferenceStore.put(
                        PrefKeys.KEY_APP_PLAYER_DECODER, DecoderMode.HARDWARE_DECODER.nm
                    )

                    // The label is read from a resource instead of reusing the stored "ts".
                    activity.binding.txtStreamFormat.text =
                        activity.resources.getString(R.string.b7)

                    activity.binding.txtLivePlayer.text =
                        AppConfig2.getPlayerEngine()
                    activity.binding.txtMoviePlayer.text =
                        AppConfig2.getPlayerEngine()
                    activity.binding.txtSeriesPlayer.text =
                        AppConfig2.getPlayerEngine()
                    activity.binding.txtEpgPlayer.text =
                        AppConfig2.getPlayerEngine()
                    activity.binding.txtCloudshiftPlayer.text =
                        AppConfig2.getPlayerEngine()
                    // Uses the same condition as the stored catchup value, so the label matches
                    // what was saved.
                    activity.binding.txtCatchupPlayer.text =
                        if (activity.getAppSettings().isExoPlayerDefault()) "EXO" else "PURPLE"
                    activity.binding.txtExoBuffer.text =
                        activity.resources.getString(R.string.b)
                    activity.binding.txtDecoder.text =
                        activity.resources.getString(R.string.U1)
                }


            }

        }
    }

}
