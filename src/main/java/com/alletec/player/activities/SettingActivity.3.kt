package com.alletec.player.activities

import androidx.media3.common.util.UnstableApi
import app.adapters.SettingsAdapter
import android.content.BroadcastReceiver
import android.view.View
import android.widget.CompoundButton
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import app.base.BaseActivity
import com.example.purpleiptv.R
import com.dorvobex.purplesdk.sdkmodels.VPN
import com.alletec.player.models.SpinnerModel
import common.AppConfig
import app.player.AppLogger
import app.player.PreferenceStore
import constants.DecoderType
import constants.PrefKeys
import app.ui.binding.MainScreenBinding
import de.blinkt.openvpn.core.OpenVPNService
import extensions.showToast
import java.util.TimeZone
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodels.ParentalControlViewModel

@UnstableApi
class SettingActivity : BaseActivity(), View.OnClickListener, View.OnFocusChangeListener {
    private var vpnService: OpenVPNService? = null
    private var serviceBound = false
    private var broadcastReceiver: BroadcastReceiver? = null
    private var connecting = false
    private var busy = false
    lateinit var binding: MainScreenBinding
    private var popupWindow: PopupWindow? = null
    private var autoPlayEnabled = false
    var decoderChanged: Boolean = false
    private val viewModel: ParentalControlViewModel by viewModel()
    /**
     * This starts from the app's default language value and is later overwritten with a time zone
     * name when a zone is picked.
     */
    private var languageCode: String = AppConfig.getDefaultLanguage()
    /**
     * These are the rows offered by the time zone popup.
     */
    private var spinnerItems: ArrayList<SpinnerModel> = ArrayList()

    companion object {
        @JvmStatic
        fun onResetClick(settingActivity: SettingActivity, view: View?) {
            settingActivity.clearCache()
        }

        @JvmStatic
        fun onUserConsentChanged(settingActivity: SettingActivity, compoundButton: CompoundButton, z: Boolean) {
            settingActivity.binding.switchAutoplay.isChecked = z
            PreferenceStore.put(PrefKeys.KEY_USER_CONSENT, z)
        }

        @JvmStatic
        fun onInfaticaConsentChanged(settingActivity: SettingActivity, compoundButton: CompoundButton, z: Boolean) {
            settingActivity.binding.switchAutoplay.isChecked = z
            PreferenceStore.put(PrefKeys.KEY_INFATICA_CONSENT, z)
            // The service is started or stopped to match the stored consent value on each toggle.
            if (z) {
                settingActivity.startInfantigaService()
            } else {
                settingActivity.stopService()
            }
        }

        @JvmStatic
        fun selectSettingPosition(settingActivity: SettingActivity, settingsList: ArrayList<Int>) {
            // -1 means no index was chosen, and the first row is selected instead. If the index is
            // not in settingsList, indexOf returns -1 and that value is passed to selectItem as
            // is.
            val i = settingActivity.selectedIndex
            if (i != -1) {
                settingActivity.settingAdapter.selectItem(settingsList.indexOf(Integer.valueOf(i)))
            } else {
                settingActivity.settingAdapter.selectItem(0)
            }
        }

        @JvmStatic
        fun onTsFormatClick(settingActivity: SettingActivity, view: View?) {
            // The row highlight and the stored format are set together, so the UI matches the
            // preference.
            settingActivity.selectFilterOption(settingActivity.binding.layoutRowN3)
            PreferenceStore.put(
                PrefKeys.KEY_SETTING_USER_SELECTED_STREAM_FORMAT,
                "ts",
            )
        }

        @JvmStatic
        fun onM3u8FormatClick(settingActivity: SettingActivity, view: View?) {
            settingActivity.selectFilterOption(settingActivity.binding.layoutRowY2)
            PreferenceStore.put(
                PrefKeys.KEY_SETTING_USER_SELECTED_STREAM_FORMAT,
                "m3u8",
            )
        }

        @JvmStatic
        fun onDefaultFormatClick(settingActivity: SettingActivity, view: View?) {
            settingActivity.selectFilterOption(settingActivity.binding.layoutRowL1)
            PreferenceStore.put(
                PrefKeys.KEY_SETTING_USER_SELECTED_STREAM_FORMAT,
                "default",
            )
        }

        @JvmStatic
        fun onDefaultFormatSelected(settingActivity: SettingActivity, view: View?) {
            settingActivity.selectFilterOption(settingActivity.binding.layoutRowL1)
            PreferenceStore.put(
                PrefKeys.KEY_SETTING_USER_SELECTED_STREAM_FORMAT,
                "default",
            )
        }

        @JvmStatic
        fun logFocusChange(settingActivity: SettingActivity, view: View?, view2: View?) {
            val tag = settingActivity.TAG
            AppLogger.d(tag, "oldFocus - $view, newFocus- $view2")
        }

        @JvmStatic
        fun onTimeFormat12hClick(settingActivity: SettingActivity, view: View?) {
            // This only acts when the click came from the K5 view. Any other view id leaves the
            // selection and the preferences unchanged.
            if (view?.id == R.id.K5) {
                settingActivity.binding.layoutRowS.isSelected = true
                settingActivity.binding.layoutRowT.isSelected = false
                PreferenceStore.put(PrefKeys.KEY_SETTINGS_TIME_FORMAT, AppConfig.get12HourFormat())
                // This flag records that the user picked a format explicitly, separately from the
                // format value itself.
                PreferenceStore.put(PrefKeys.KEY_SETTINGS_USER_SELECTED_TIME_FORMAT, true)
                // Notification comes after both writes, so observers see the new format.
                settingActivity.getAppSettings().notifyTimeFormatChanged()
            }
        }

        @JvmStatic
        fun onTimeZoneSelected(settingActivity: SettingActivity, spinnerModel: SpinnerModel) {
            // This is called from the time zone popup, so popupWindow is expected to be set. If it
            // is null, the !! throws.
            settingActivity.popupWindow!!.dismiss()
            // The label shows the zone name and its offset text joined by a dash.
            settingActivity.binding.textJ3.text = "${spinnerModel.gmtName}-${spinnerModel.gmttime}"
            // languageCode holds the selected time zone name here, and that name is what gets
            // persisted.
            settingActivity.languageCode = spinnerModel.gmtName
            Toast.makeText(
                settingActivity,
                "Timezone updated successfully",
                Toast.LENGTH_SHORT,
            ).show()
            PreferenceStore.put(
                PrefKeys.KEY_SETTINGS_TIME_ZONE,
                settingActivity.languageCode,
            )
            // Listeners are notified only after the new zone is stored, so they read the updated
            // value.
            settingActivity.getAppSettings().notifyChanged(true)
        }

        @JvmStatic
        fun onTimeFormat24hClick(settingActivity: SettingActivity, view: View?) {
            settingActivity.binding.layoutRowS.isSelected = false
            settingActivity.binding.layoutRowT.isSelected = true
            PreferenceStore.put(PrefKeys.KEY_SETTINGS_TIME_FORMAT, AppConfig.get24HourFormat())
            PreferenceStore.put(PrefKeys.KEY_SETTINGS_USER_SELECTED_TIME_FORMAT, true)
            settingActivity.getAppSettings().notifyTimeFormatChanged()
        }

        @JvmStatic
        fun onTimeZoneClick(settingActivity: SettingActivity, view: View?) {
            // The popup is built from spinnerItems, and its choice is written back into textJ3.
            settingActivity.showTimeZonePopup(settingActivity.spinnerItems, settingActivity.binding.textJ3)
        }

        // Stores the picked option under the setting that belongs to the row the popup was opened from.
        @JvmStatic
        fun onPlayerSelected(list: ArrayList<String>, view: View, settingActivity: SettingActivity, i: Int) {
            kotlin.run {
                val str = list[i]
                // A view that is not a TextView leaves only this run block, so the popup dismissal
                // after it still happens.
                val textView = view as? TextView ?: return@run
                // A pick equal to the R.string.C0 label changes neither the row text nor any
                // preference. The popup is still dismissed below.
                if ((str != settingActivity.getResources().getString(R.string.C0))) {
                    textView.text = str
                    // The row is identified by which TextView opened the popup. A view matching
                    // none of these rows gets its label updated, but nothing is stored.
                    if ((textView == settingActivity.binding.textInfoB2)) {
                        PreferenceStore.put(
                            PrefKeys.KEY_SETTINGS_PLAYER_FOR_LIVE_TV,
                            str,
                        )
                        PreferenceStore.put(PrefKeys.KEY_USER_SELECTED_PLAYER_LIVETV, true)
                    } else if ((textView == settingActivity.binding.textInfoC2)) {
                        PreferenceStore.put(
                            PrefKeys.KEY_SETTINGS_PLAYER_FOR_MOVIE,
                            str,
                        )
                        PreferenceStore.put(PrefKeys.KEY_USER_SELECTED_PLAYER_MOVIES, true)
                    } else if ((textView == settingActivity.binding.textInfoD2)) {
                        PreferenceStore.put(
                            PrefKeys.KEY_SETTINGS_PLAYER_FOR_SERIES,
                            str,
                        )
                        PreferenceStore.put(PrefKeys.KEY_USER_SELECTED_PLAYER_SERIES, true)
                    } else if ((textView == settingActivity.binding.textInfoE2)) {
                        PreferenceStore.put(
                            PrefKeys.KEY_SETTINGS_PLAYER_FOR_EPG,
                            str,
                        )
                        PreferenceStore.put(PrefKeys.KEY_USER_SELECTED_PLAYER_LIVETV, true)
                    } else if ((textView == settingActivity.binding.textInfoA2)) {
                        PreferenceStore.put(
                            PrefKeys.KEY_SETTINGS_PLAYER_FOR_CLOUDSHIFT,
                            str,
                        )
                    } else if ((textView == settingActivity.binding.textInfoZ)) {
                        PreferenceStore.put(
                            PrefKeys.KEY_SETTINGS_PLAYER_FOR_CATCHUP,
                            str,
                        )
                        PreferenceStore.put(PrefKeys.KEY_USER_SELECTED_PLAYER_CATCHUP, true)
                    } else if ((textView == settingActivity.binding.textInfoG2)) {
                        // The label match ignores case. Any label other than R.string.b7 is stored
                        // as "m3u8", so there is no third outcome.
                        if (str.equals(settingActivity.getResources().getString(R.string.b7), true)) {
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
                        PreferenceStore.put(PrefKeys.KEY_SETTING_USER_SELECTED_STREAM_FORMAT, true)
                    } else if ((textView == settingActivity.binding.textInfoU)) {
                        // Each listed label maps to a fixed value, from 10000 up to 50000 in steps
                        // of 10000. A label that matches none of them writes nothing, so the
                        // previously stored value stays in effect.
                        if (str.equals(settingActivity.getResources().getString(R.string.b), true)) {
                            PreferenceStore.put(
                                PrefKeys.KEY_EXO_MAX_BUFFER_DURATION,
                                10000,
                            )
                        } else if (str.equals(settingActivity.getResources().getString(R.string.d), true)) {
                            PreferenceStore.put(
                                PrefKeys.KEY_EXO_MAX_BUFFER_DURATION,
                                20000,
                            )
                        } else if (str.equals(settingActivity.getResources().getString(R.string.f), true)) {
                            PreferenceStore.put(
                                PrefKeys.KEY_EXO_MAX_BUFFER_DURATION,
                                30000,
                            )
                        } else if (str.equals(settingActivity.getResources().getString(R.string.h), true)) {
                            PreferenceStore.put(
                                PrefKeys.KEY_EXO_MAX_BUFFER_DURATION,
                                40000,
                            )
                        } else if (str.equals(settingActivity.getResources().getString(R.string.j), true)) {
                            PreferenceStore.put(
                                PrefKeys.KEY_EXO_MAX_BUFFER_DURATION,
                                50000,
                            )
                        }
                    } else if ((textView == settingActivity.binding.textInfoQ)) {
                        // Only the two known labels write a decoder name. Any other label keeps
                        // the current decoder setting.
                        if (str.equals(settingActivity.getResources().getString(R.string.U1), true)) {
                            PreferenceStore.put(
                                PrefKeys.KEY_APP_PLAYER_DECODER,
                                DecoderType.HARDWARE_DECODER.nm,
                            )
                        } else if (str.equals(settingActivity.getResources().getString(R.string.W5), true)) {
                            PreferenceStore.put(
                                PrefKeys.KEY_APP_PLAYER_DECODER,
                                DecoderType.SOFTWARE_DECODER.nm,
                            )
                        }
                    }
                }
            }
            // This runs on every path, including the early return from the run block, so the popup
            // always closes after a pick.
            val popupWindow = settingActivity.popupWindow
            if (popupWindow != null) {
                popupWindow.dismiss()
            }
        }

        @JvmStatic
        fun onResetTimeZoneClick(settingActivity: SettingActivity, view: View?) {
            // Resetting stores the device's current default zone id rather than clearing the key.
            val defaultTz = TimeZone.getDefault()
            defaultTz.id
            PreferenceStore.put(PrefKeys.KEY_SETTINGS_TIME_ZONE, defaultTz.id)
            Toast.makeText(
                settingActivity,
                settingActivity.getResources().getString(R.string.c5),
                Toast.LENGTH_SHORT,
            ).show()
            // The label is refreshed only after the preference is written, so it reflects the
            // reset zone.
            settingActivity.updateTimeZoneLabel()
            settingActivity.getAppSettings().notifyChanged(true)
        }

        @JvmStatic
        fun onVpnSelected(settingActivity: SettingActivity, vpn: VPN) {
            val popupWindow = settingActivity.popupWindow
            if (popupWindow != null) {
                popupWindow.dismiss()
            }
            // selectedVpn is lateinit. Reading it before the first selection throws
            // UninitializedPropertyAccessException.
            settingActivity.selectedVpn = vpn
            // Shown as "country (city)".
            settingActivity.binding.textK3.text = vpn.country + " (" + vpn.city + ")"
        }

        @JvmStatic
        fun onVpnClick(list: ArrayList<VPN>, settingActivity: SettingActivity, view: View?) {
            // With no VPN entries, a toast is shown instead of opening an empty popup.
            if (list.isNotEmpty()) {
                settingActivity.showVpnPopup(list)
            } else {
                showToast(settingActivity, settingActivity.getResources().getString(R.string.Z5))
            }
        }
    }

    lateinit var settingAdapter: SettingsAdapter
    private var initialized = false

    /**
     * -1 is treated as "no selection" by selectSettingPosition.
     */
    private var selectedIndex = 0
    /**
     * This is assigned only in onVpnSelected.
     */
    lateinit var selectedVpn: VPN

    /**
     * This is lateinit, so reading it before it is assigned throws.
     */
    lateinit var selectedCountry: String

}
