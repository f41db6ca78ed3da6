package com.alletec.player.activities

import app.adapters.SettingsAdapter
import app.adapters.TabFragmentAdapter
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.widget.PopupWindow
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.base.BaseActivity
import com.example.purpleiptv.R
import com.dorvobex.purplesdk.sdkmodels.VPN
import com.alletec.player.fragments.CategoryHiddenFragment
import com.alletec.player.fragments.ParentalControl_PasswordFragment
import com.alletec.player.fragments.ParentalControl_SelectOptionFragment
import com.alletec.player.fragments.ParentalControl_SetPasswordFragment
import com.alletec.player.fragments.Setting_SpeedTestFragment
import com.alletec.player.utils.AppConfig2
import com.alletec.player.utils_base.BaseFragment
import common.PrefKeys
import common.SettingMenuItem
import common.TvDetector
import app.ui.binding.MainScreenBinding
import extensions.openPurchaseOptions
import extensions.showToast
import app.player.AppLogger
import helpers.PackageUtils
import app.player.PreferenceStore
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingActivity : BaseActivity(), View.OnFocusChangeListener, View.OnClickListener {

    private val viewModel: SettingVM by viewModel()
    lateinit var binding: MainScreenBinding
    var popupWindow: PopupWindow? = null
    lateinit var settingAdapter: SettingsAdapter
    var serviceBound = false
    var currentFragment: Fragment? = null
    var broadcastReceiver: BroadcastReceiver? = null
    var selectedIndex = 0
    var initialized = false
    var fragmentFactory: TabFragmentAdapter? = null
    lateinit var selectedVpn: VPN
    lateinit var selectedCountry: String

    companion object {
        // position is the index of the chosen SettingMenuItem
        fun selectSettingItem(activity: SettingActivity, position: Int) {

            // Logging is guarded by the enum size, so a position beyond SettingMenuItem still
            // reaches the when below and is handled there without an analytics event.
            SettingMenuItem.values().let { items ->
                if (items.size > position) {
                    val itemName = items[position].nm
                    activity.analytics.logEvent("SETTING", itemName)
                }
            }

            // Positions 15 and 17 have no branch, so selecting them does nothing: the title,
            // visible section and currentFragment all stay as they were.
            when (position) {
                0 -> {
                    activity.setTitleText(activity.resources.getString(AppConfig2.settingBannerIcons[position]))
                    activity.hideAllSections(activity.binding.layoutUserInfo)
                    activity.showUserInfo()
                }

                1 -> {
                    // Sections built from views rather than fragments clear currentFragment, so a
                    // stale fragment from an earlier section isn't left referenced. Positions 0,
                    // 8, 9, 10, 12, 13, 16, 18 and 21 don't clear it.
                    activity.currentFragment = null
                    activity.setTitleText(activity.resources.getString(AppConfig2.settingBannerIcons[position]))
                    activity.hideAllSections(activity.binding.layoutStreamFormat)
                    activity.setupStreamFormatViews()
                }

                2 -> {
                    // When a purchase is required, the adapter selection is restored and the
                    // method returns before the title or section changes, so the previously shown
                    // section stays on screen.
                    if (activity.appSettings.isPurchaseRequired()) {
                        activity.settingAdapter.restoreSelection()
                        activity.openPurchaseOptions()
                        return
                    }
                    activity.setTitleText(activity.resources.getString(AppConfig2.settingBannerIcons[position]))
                    activity.hideAllSections(activity.binding.layoutParentalControl)
                    val fragment: BaseFragment
                    // Exactly one of three fragments is chosen: with no stored password the user
                    // sets one, with a required password they enter it, and otherwise they go
                    // straight to the options.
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
                    // currentFragment is assigned before replaceFragment, so it already points at
                    // the new parental fragment when the transaction is committed.
                    activity.currentFragment = fragment
                    activity.replaceFragment(fragment, R.id.frame_parental_control)
                }

                3 -> {
                    activity.currentFragment = null
                    activity.setTitleText(activity.resources.getString(AppConfig2.settingBannerIcons[position]))
                    activity.hideAllSections(activity.binding.layoutSettingLabels)
                    activity.refreshSettingLabels()
                }

                4 -> {
                    activity.currentFragment = null
                    activity.setTitleText(activity.resources.getString(AppConfig2.settingBannerIcons[position]))
                    activity.hideAllSections(activity.binding.layoutOptions)
                }

                5 -> {
                    activity.currentFragment = null
                    activity.setTitleText(activity.resources.getString(AppConfig2.settingBannerIcons[position]))
                    activity.hideAllSections(activity.binding.layoutTimeFormat)
                    activity.setupTimeFormatViews()
                }

                6 -> {
                    activity.currentFragment = null
                    activity.setTitleText(activity.resources.getString(AppConfig2.settingBannerIcons[position]))
                    activity.hideAllSections(activity.binding.layoutReset)
                    // The reset listener is attached again on every visit to this item, and each
                    // attachment replaces the previous one.
                    activity.binding.btnReset.setOnClickListener { view ->
                        onResetClick(activity, view)
                    }
                }

                7 -> {
                    activity.currentFragment = null
                    activity.setTitleText(activity.resources.getString(AppConfig2.settingBannerIcons[position]))
                    activity.hideAllSections(activity.binding.layoutLanguage)
                    activity.setupLanguageChooser()
                }

                8 -> {
                    activity.setTitleText(activity.resources.getString(AppConfig2.settingBannerIcons[position]))
                    activity.binding.apply {
                        activity.hideAllSections(layoutPrivacyPolicy)
                        // JavaScript is turned on before the URL check, so the WebView is
                        // configured even when no privacy policy URL exists and nothing gets
                        // loaded.
                        webView.settings.javaScriptEnabled = true
                        webView.webViewClient = UrlLoadingWebViewClient()
                        AppLogger.d(activity.TAG, "adapter  privacy_policy url=" + activity.appSettings.config.web_privacy_policy)
                        // An empty policy URL shows a toast and returns, leaving the section
                        // visible but blank.
                        if (activity.appSettings.config.web_privacy_policy.isEmpty()) {
                            Toast.makeText(activity, activity.resources.getString(R.string.privacy_policy_unavailable), Toast.LENGTH_SHORT).show()
                            return
                        }
                        webView.loadUrl(activity.appSettings.config.web_privacy_policy)
                    }
                }

                9 -> {
                    activity.setTitleText(activity.resources.getString(AppConfig2.settingBannerIcons[position]))
                    activity.hideAllSections(activity.binding.layoutDetails)
                }

                10 -> {
                    activity.setTitleText(activity.resources.getString(AppConfig2.settingBannerIcons[position]))
                    activity.hideAllSections(activity.binding.layoutSpeedTest)
                    activity.replaceFragment(Setting_SpeedTestFragment.newInstance(), R.id.frame_speed_test)
                }

                11 -> {
                    activity.setTitleText(activity.resources.getString(AppConfig2.settingBannerIcons[position]))
                    activity.hideAllSections(activity.binding.layoutSettingTabs)
                    // The tabs are built only on the first visit. That visit returns early, so
                    // currentFragment is not updated until the section is opened again.
                    if (!activity.initialized) {
                        activity.setupSettingTabs()
                        activity.initialized = true
                        return
                    }
                    // Get current fragment based on selected tab
                    val currentTabTitle =
                        activity.binding.tabLayoutSettings.getTabAt(activity.binding.viewPagerSettings.currentItem)
                            ?.text?.toString()
                    activity.currentFragment = currentTabTitle?.let {
                        activity.fragmentFactory?.getFragmentByTitle(it)
                    }
                }

                12 -> {
                    activity.setTitleText(activity.resources.getString(AppConfig2.settingBannerIcons[position]))
                    activity.binding.apply {
                        activity.hideAllSections(layoutAutoRefresh)
                        // Auto-refresh is offered only when the user isn't logged in through M3U.
                        // For M3U logins all three refresh rows are hidden and the method returns
                        // before they can be made visible again.
                        if (activity.appSettings.isLoggedIn() && PreferenceStore.getBoolean(PrefKeys.KEY_IS_M3U_LOGIN)) {
                            textAutoRefresh.text = activity.resources.getString(R.string.auto_refresh_unavailable)
                            viewAutoRefresh.setBackgroundResource(R.drawable.bg_auto_refresh_disabled)
                            layoutRefreshMovie.visibility = View.GONE
                            layoutRefreshSeries.visibility = View.GONE
                            layoutRefreshAll.visibility = View.GONE
                            return
                        }
                        // The rows are set back to VISIBLE every time, because an earlier visit
                        // under an M3U login may have hidden them.
                        layoutRefreshMovie.visibility = View.VISIBLE
                        layoutRefreshSeries.visibility = View.VISIBLE
                        layoutRefreshAll.visibility = View.VISIBLE
                    }
                }

                13 -> {
                    activity.setTitleText(activity.resources.getString(AppConfig2.settingBannerIcons[position]))
                    try {
                        // This item hands off to the system settings screen instead of showing a
                        // section, so the adapter selection is cleared and no hideAllSections call
                        // is made.
                        activity.settingAdapter.clearSelection()
                        var intent = Intent()
                        // The TV settings component is targeted only when its package is
                        // installed. Otherwise the generic settings action is used instead.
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
                        activity.showToast(activity.getString(R.string.opening_system_settings))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                14 -> {
                    activity.currentFragment = null
                    activity.setTitleText(activity.resources.getString(AppConfig2.settingBannerIcons[position]))
                    activity.hideAllSections(activity.binding.layoutDeviceSelection)
                    activity.setupDeviceSelection()
                }

                16 -> {
                    activity.setTitleText(activity.resources.getString(AppConfig2.settingBannerIcons[position]))
                    activity.binding.apply {
                        activity.hideAllSections(layoutUserConsent)
                        // The consent switch defaults to checked when no preference has been
                        // stored yet.
                        switchUserConsent.isChecked = PreferenceStore.getFlag(PrefKeys.KEY_USER_CONSENT, true)
                        // The switch is set to the stored value before the listener is attached,
                        // so that initial assignment doesn't trigger onUserConsentChanged. Each
                        // visit replaces the listener.
                        switchUserConsent.setOnCheckedChangeListener { buttonView, checked ->
                            onUserConsentChanged(activity, buttonView, checked)
                        }
                    }
                }

                18 -> {
                    activity.setTitleText(activity.resources.getString(AppConfig2.settingBannerIcons[position]))
                    activity.binding.apply {
                        // layoutVpn is hidden straight after being chosen, so the VPN section
                        // stays hidden while the list loads. populateVpnList or the view model's
                        // result has to make it visible.
                        activity.hideAllSections(layoutVpn)
                        layoutVpn.visibility = View.GONE
                    }
                    // TV devices check config.vpn, while other devices check config.is_vpn_on.
                    // Apart from that, both paths behave the same way.
                    if (TvDetector.isTvDevice()) {
                        if (activity.appSettings.config.vpn) {
                            val vpnList = PreferenceStore.vpnList
                            // A cached VPN list is shown immediately and then refreshed from
                            // vpn_url. With no cache, a loading indicator covers the fetch
                            // instead.
                            if (vpnList.isNotEmpty()) {
                                activity.populateVpnList(vpnList)
                                activity.viewModel.loadVpnList(activity.appSettings.config.vpn_url)
                            } else {
                                activity.showLoading()
                                activity.viewModel.loadVpnList(activity.appSettings.config.vpn_url)
                            }
                        } else {
                            activity.showToast(activity.resources.getString(R.string.vpn_unavailable))
                        }
                        return
                    }
                    if (activity.appSettings.config.is_vpn_on) {
                        val vpnList = PreferenceStore.vpnList
                        if (vpnList.isNotEmpty()) {
                            activity.populateVpnList(vpnList)
                            activity.viewModel.loadVpnList(activity.appSettings.config.vpn_url)
                        } else {
                            activity.showLoading()
                            activity.viewModel.loadVpnList(activity.appSettings.config.vpn_url)
                        }
                    } else {
                        activity.showToast(activity.resources.getString(R.string.vpn_unavailable))
                    }
                }

                19 -> {
                    activity.setTitleText(activity.resources.getString(AppConfig2.settingBannerIcons[position]))
                    activity.hideAllSections(activity.binding.layoutHiddenCategory)
                    // CategoryHiddenFragment is stored in currentFragment through also, before
                    // replaceFragment receives it.
                    activity.replaceFragment(
                        CategoryHiddenFragment.newInstance().also { activity.currentFragment = it },
                        R.id.frame_hidden_category
                    )
                }

                20 -> {
                    activity.currentFragment = null
                    activity.setTitleText(activity.resources.getString(AppConfig2.settingBannerIcons[position]))
                    activity.hideAllSections(activity.binding.layoutContinueWatch)
                    activity.setupContinueWatch()
                }

                21 -> {
                    activity.setTitleText(activity.resources.getString(AppConfig2.settingBannerIcons[position]))
                    activity.binding.apply {
                        activity.hideAllSections(layoutInfaticaConsent)
                        // This follows the same order as user consent: it defaults to checked, and
                        // the stored value is applied before the listener is attached so no change
                        // callback fires.
                        switchInfaticaConsent.isChecked = PreferenceStore.getFlag(PrefKeys.KEY_INFATICA_CONSENT, true)
                        switchInfaticaConsent.setOnCheckedChangeListener { buttonView, checked ->
                            onInfaticaConsentChanged(activity, buttonView, checked)
                        }
                    }
                }
            }
        }
    }
}
