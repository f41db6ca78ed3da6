package com.alletec.player.activities

import android.app.Activity
import android.content.BroadcastReceiver
import android.view.View
import android.widget.PopupWindow
import androidx.activity.result.ActivityResult
import androidx.fragment.app.Fragment
import com.example.purpleiptv.R
import com.google.android.material.tabs.TabLayout
import com.dorvobex.purplesdk.sdkmodels.VPN
import com.dorvobex.purplesdk.sdkmodels.entity_models.XstreamUserInfoModel
import com.alletec.player.models.LanguageModel
import com.alletec.player.models.SpinnerModel
import com.alletec.player.utils.LocaleManager
import app.adapters.LanguageAdapter
import app.adapters.SettingsAdapter
import app.adapters.TabFragmentAdapter
import app.base.BaseActivity
import app.dialogs.CommonDialog
import app.dialogs.InputDialog
import extensions.formatDateShort
import extensions.isEmptyOrNull
import extensions.openSplash
import extensions.showToast
import app.player.AppLogger
import app.player.AppConfig
import app.player.PreferenceStore
import app.ui.binding.MainScreenBinding
import app.vpn.ResourceIds
import vpn.VpnHelper
import constants.PrefKeys
import kotlinx.coroutines.Job

class SettingActivity : BaseActivity(), View.OnClickListener, View.OnFocusChangeListener {
    companion object {
        fun onAutoModeClick(activity: SettingActivity, view: View?) {
            // The VPN mode is stored as 1 for auto and 2 for manual; the two layouts are kept
            // mutually exclusive.
            PreferenceStore.save(PrefKeys.KEY_VPN_MODE, 1)
            activity.binding.layoutVpnAuto.isSelected = true
            activity.binding.layoutVpnManual.isSelected = false
        }

        fun showManualLoginDialog(activity: SettingActivity, view: View?) {
            InputDialog.InputDialogBuilder().withSubmitListener { username, password ->
                saveManualCredentials(activity, username, password)
            }.create(activity)
        }

        /**
         * Manual mode is selected only after the dialog is submitted, so cancelling leaves the
         * previous mode unchanged.
         */
        fun saveManualCredentials(activity: SettingActivity, username: String, password: String) {
            PreferenceStore.save(PrefKeys.KEY_VPN_MODE, 2)
            activity.binding.layoutVpnAuto.isSelected = false
            activity.binding.layoutVpnManual.isSelected = true
            PreferenceStore.save(PrefKeys.KEY_VPN_MANUAL_USERNAME, username)
            PreferenceStore.save(PrefKeys.KEY_VPN_MANUAL_PASSWORD, password)
        }

        fun toggleAutoConnect(activity: SettingActivity, view: View?) {
            val currentState = activity.binding.layoutVpnAutoConnect.isSelected
            activity.binding.layoutVpnAutoConnect.isSelected = !currentState
            // The saved value always matches the new selection state of the toggle.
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
            // With no account info the fields are left as they were.
            if (infoModel == null) return

            val startTimestamp = infoModel.getCreated_at()
            val expireTimestamp = infoModel.getExpiry_date()
            // The timestamps are epoch seconds and are multiplied by 1000 for milliseconds, e.g.
            // "1700000000" becomes 1700000000000. A non-numeric string makes toLong throw.
            val startDate =
                if (startTimestamp.isNullOrEmpty()) "N/A"
                else formatDateShort(startTimestamp.toLong() * 1000)

            val expireDate =
                if (expireTimestamp.isNullOrEmpty()) "N/A"
                else formatDateShort(expireTimestamp.toLong() * 1000)
            val username = infoModel.getUsername() ?: "N/A"
            val playlistStatus = infoModel.getAccount_status() ?: "N/A"
            val isTrial = infoModel.getSet_is_trial() ?: "N/A"
            val activeCons = infoModel.getActive_connection()
            // The server may send the literal text "null" for active connections; it is shown as
            // "N/A" like an empty value.
            val activeConnections =
                if (activeCons.isNullOrEmpty() || activeCons.equals(
                        "null",
                        true
                    ) || activeCons.equals("", true)
                ) "N/A"
                else activeCons
            val maxConnections = infoModel.getMax_connection() ?: "N/A"
            // The playlist name falls back first to the current playlist, then to the stored
            // preference, then to "N/A".
            val playlistName =
                activity.appSettings.getCurrentPlaylist().getPlaylistName()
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
            // Connecting requires one mode to be selected first.
            if (!activity.binding.layoutVpnAuto.isSelected && !activity.binding.layoutVpnManual.isSelected) {
                showToast(activity, activity.resources.getString(R.string.select_vpn_mode))
                return
            }
            activity.updateVpnStatus("")
            // The badge text doubles as connection state: when it reads the "connect" string a new
            // connection is started, any other text means a tunnel is up or pending and the click
            // stops it.
            if (activity.binding.textBadge.text == activity.resources.getString(R.string.connect)) {
                // Marks the screen busy before the permission round trip so the asynchronous
                // result is handled as part of this connect attempt.
                activity.busy = true
                activity.binding.textVpnStatus.text = activity.resources.getString(ResourceIds.string.connecting)
                // The chosen server is persisted and pushed into app settings before asking for
                // permission, so the permission callback can read it back through selectedVpn.
                PreferenceStore.saveVpn(activity.selectedVpn)
                activity.appSettings.setVpn(activity.selectedVpn)
                activity.requestVpnPermission()
            } else {
                activity.stopVpn()
            }
        }

        /**
         * The continue-watching timeout is stored in milliseconds: 2 h = 2 * 60 * 60 * 1000 =
         * 7200000.
         */
        fun onTimeout2HourClick(activity: SettingActivity, view: View) {
            activity.selectSourceTab(activity.binding.layout2Hour)
            PreferenceStore.save(
                PrefKeys.KEY_CONTINUE_WATCH_TIMEOUT,
                7200000L
            )
        }

        /**
         * 4 h = 4 * 3600000 = 14400000 ms.
         */
        fun onTimeout4HourClick(activity: SettingActivity, view: View) {
            activity.selectSourceTab(activity.binding.layout4Hour)
            PreferenceStore.save(
                PrefKeys.KEY_CONTINUE_WATCH_TIMEOUT,
                14400000L
            )
        }

        /**
         * 6 h = 6 * 3600000 = 21600000 ms.
         */
        fun onTimeout6HourClick(activity: SettingActivity, view: View) {
            activity.selectSourceTab(activity.binding.layout6Hour)
            PreferenceStore.save(
                PrefKeys.KEY_CONTINUE_WATCH_TIMEOUT,
                21600000L
            )
        }

        fun onTimeoutNeverClick(activity: SettingActivity, view: View) {
            activity.selectSourceTab(activity.binding.layoutNever)
            // -1 is the value stored for "never".
            PreferenceStore.save(
                PrefKeys.KEY_CONTINUE_WATCH_TIMEOUT,
                -1L
            )
        }

        /**
         * The device type is written to both app settings and preferences, so both stay in
         * agreement.
         */
        fun onDeviceTvClick(activity: SettingActivity, view: View) {
            activity.appSettings.setMobileDevice(false)
            activity.selectRadio(activity.binding.radioTv)
            PreferenceStore.save(
                PrefKeys.KEY_DEVICE_TYPE,
                "TV"
            )
        }

        fun onDeviceMobileClick(activity: SettingActivity, view: View) {
            activity.appSettings.setMobileDevice(true)
            activity.selectRadio(activity.binding.radioMobile)
            PreferenceStore.save(
                PrefKeys.KEY_DEVICE_TYPE,
                "Mobile"
            )
        }

        /**
         * Permission granted continues by loading the selected server's config file; a refusal
         * tears the attempt down instead of leaving the status stuck on "connecting".
         */
        val onVpnPermissionResult = { activity: SettingActivity, result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                activity.loadVpnConfigFile(activity.selectedVpn.getUrl())
            } else {
                activity.disconnectVpn()
            }
        }

        fun setTabTitle(adapter: TabFragmentAdapter, tab: TabLayout.Tab, position: Int) {
            tab.text = adapter.getTitle(position)
        }

        val onLanguageSelected = { activity: SettingActivity, language: LanguageModel ->
            if (activity.isAwaitingVpn) {
                // A null language code is stored as an empty string, so the preference is never
                // null.
                PreferenceStore.save(PrefKeys.KEY_CURRENT_LANGUAGE_CODE, language.getLanguageCode() ?: "")
                LocaleManager.applyLocale(activity, language.getLanguageCode())
                // Don't reopen splash, just return the result to the caller
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            } else {
                CommonDialog.CommonDialogBuilder()
                    .withMessage(activity.resources.getString(R.string.change_language))
                    .withTitle(activity.resources.getString(R.string.change_language_message))
                    .withButton1(activity.resources.getString(R.string.change_language)) {
                        PreferenceStore.save(PrefKeys.KEY_CURRENT_LANGUAGE_CODE, language.getLanguageCode() ?: "")
                        // Opening the splash screen and then finishing the whole task restarts the
                        // app with the new language code.
                        openSplash(activity)
                        activity.finishAffinity()
                    }
                    .withButton2(activity.resources.getString(R.string.cancel)) {
                    }
                    .create(activity)
            }
        }

        val scrollToPosition: (LanguageAdapter, SettingActivity) -> Unit =
            { languageAdapter: LanguageAdapter, activity: SettingActivity ->
                if (languageAdapter.getSelectedPosition() != -1 && activity.languages.size > languageAdapter.getSelectedPosition()) {
                    activity.binding.verticalList.smoothScrollToPosition(languageAdapter.getSelectedPosition())
                }
            }

    }

    lateinit var binding: MainScreenBinding
    private var broadcastReceiver: BroadcastReceiver? = null
    var fragmentFactory: TabFragmentAdapter? = null
    lateinit var settingAdapter: SettingsAdapter
    var currentFragment: Fragment? = null
    val languages = ArrayList<LanguageModel>()
    private var languageCode: String = AppConfig.getDefaultLanguageCode()
    private lateinit var selectedVpn: VPN
    private lateinit var selectedCountry: String
    lateinit var spinnerItems: ArrayList<SpinnerModel?>
    private var timeoutJob: Job? = null

    private var busy = false
    private var popupWindow: PopupWindow? = null
    private var selectedIndex = 0
    private var pendingIndex = 0
    private var autoConnectEnabled = false
    private var isAwaitingVpn = false

    private fun connectVpn() {

        appSettings.setVpn(selectedVpn)
        // The timeout is started before any connect call, so a hang inside VpnHelper still ends
        // the attempt.
        startConnectionTimeout()

        // Credential sources are tried in a fixed priority: manual credentials when manual mode is
        // selected, then the server's own pair, then the app config pair. Each pair is used only
        // when both username and password are non-empty.
        try {
            if (binding.layoutVpnManual.isSelected) {
                // Manual mode
                AppLogger.errorWithTag("VPN_DIAGNOSTIC", "ui_connect screen=settings credential_source=manual")
                VpnHelper.connect(
                    this,
                    selectedCountry,
                    PreferenceStore.getString(PrefKeys.KEY_VPN_MANUAL_USERNAME),
                    PreferenceStore.getString(PrefKeys.KEY_VPN_MANUAL_PASSWORD)
                )
            } else if (selectedVpn.getPassword().isNotEmpty() && selectedVpn.getUsername().isNotEmpty()) {
                // Server mode
                AppLogger.errorWithTag("VPN_DIAGNOSTIC", "ui_connect screen=settings credential_source=server")
                VpnHelper.connect(
                    this,
                    selectedCountry,
                    selectedVpn.getUsername(),
                    selectedVpn.getPassword()
                )
            } else if (appSettings.config.getVpn_user_name().isNotEmpty()
                && appSettings.config.getVpn_password().isNotEmpty()
            ) {
                // Config mode
                AppLogger.errorWithTag("VPN_DIAGNOSTIC", "ui_connect screen=settings credential_source=app_config")
                VpnHelper.connect(
                    this,
                    selectedCountry,
                    appSettings.config.getVpn_user_name(),
                    appSettings.config.getVpn_password()
                )
            } else {
                // No usable credential pair exists, so the attempt is ended here rather than
                // calling connect with blanks.
                showToast(this, resources.getString(R.string.vpn_credentials_missing))
                disconnectVpn()
            }

        } catch (e: Exception) {
            AppLogger.errorWithTag("VPN_DIAGNOSTIC", "ui_connect_failed screen=settings : $e")
            showToast(this, resources.getString(R.string.vpn_connect_failed))
            disconnectVpn()
        }
    }

}
