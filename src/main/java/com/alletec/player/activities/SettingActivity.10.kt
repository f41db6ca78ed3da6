package com.alletec.player.activities

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.ServiceConnection
import android.view.View
import android.widget.PopupWindow
import androidx.core.view.isVisible
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.RecyclerView
import app.adapters.LanguageAdapter
import app.adapters.TabFragmentAdapter
import base.BaseActivity
import extensions.setGridColumns
import app.player.AppConfig
import app.player.AppLogger
import app.player.PreferenceStore
import app.ui.binding.MainScreenBinding
import com.example.purpleiptv.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dorvobex.purplesdk.sdkmodels.VPN
import com.alletec.player.fragments.GeneralSetting_AutoUpdateFragment
import com.alletec.player.fragments.GeneralSetting_CatchUpSettingFragment
import com.alletec.player.fragments.GeneralSetting_OtherSettingFragment
import com.alletec.player.fragments.GeneralSetting_PlaybackSettingFragment
import com.alletec.player.models.LanguageModel
import de.blinkt.openvpn.core.OpenVPNService
import de.blinkt.openvpn.core.r_2
import download.VpnConfigDownloader
import constants.PrefKeys
import java.io.IOException
import shared.R as SharedR

class SettingActivity : BaseActivity(), View.OnClickListener, View.OnFocusChangeListener {

    private lateinit var binding: MainScreenBinding
    private var languageCode: String = AppConfig.getLanguageCode()
    lateinit var selectedVpn: VPN
    private var fragmentFactory: TabFragmentAdapter?=null
    private var popupWindow: PopupWindow? = null
    private var selectedIndex: Int = 0
    val languages: ArrayList<LanguageModel> = ArrayList()
    public var broadcastReceiver: BroadcastReceiver? = null
    private var busy = false
    private var serviceBound = false

    private val vpnConnection = object : ServiceConnection {
        override fun onServiceConnected(name: android.content.ComponentName?, service: android.os.IBinder?) {
            // The VPN is re-read from app settings on connect, so selectedVpn and the saved
            // preference follow whatever is current when the service comes up.
            selectedVpn = getAppSettings().getCurrentVpn()
            PreferenceStore.saveVpn(selectedVpn)
            serviceBound = true
        }

        override fun onServiceDisconnected(name: android.content.ComponentName?) {
            serviceBound = false
        }
    }

    override fun onPause() {
        super.onPause()
        // The flag is cleared before unbinding, so a second pause without a resume never calls
        // unbindService twice for the same connection.
        if (serviceBound) {
            serviceBound = false
            unbindService(vpnConnection)
        }
    }

    override fun onResume() {
        super.onResume()

        // An empty country is treated as no VPN chosen, which leaves selectedVpn and the location
        // label untouched; reading selectedVpn before any assignment would throw, since it is
        // lateinit.
        if (getAppSettings().getCurrentVpn().country.isNotEmpty()) {
            val newVpn: VPN = getAppSettings().getCurrentVpn()
            selectedVpn = newVpn
            PreferenceStore.saveVpn(selectedVpn)
            binding.txtVpnLocation.text = "${selectedVpn.country} (${selectedVpn.city})"
        }

        val intent = Intent(this, OpenVPNService::class.java)
        intent.action = "de.blinkt.openvpn.START_SERVICE"
        // bindService returns whether the bind was accepted, so serviceBound is true here even
        // before onServiceConnected runs; onPause relies on this to unbind a request that is still
        // pending.
        serviceBound = bindService(intent, vpnConnection, BIND_AUTO_CREATE)

        // Active is shown only when the saved location matches and r_2.o() holds; a matching
        // location alone falls through to the pending branch instead.
        if (isSameLocation() && r_2.o()) {
            updateVpnStatus(resources.getString(R.string.vpn_status_active))
            binding.txtVpnAction.text = resources.getString(SharedR.string.vpn_action_active)
        } else if (busy || isSameLocation()) {
            busy = true
            startConnectionTimeout()
            // An empty status clears the label while the connection is still pending, rather than
            // showing either active or inactive text.
            updateVpnStatus("")
        } else {
            AppLogger.debug(TAG, "onResume - else 2")
            updateVpnStatus(resources.getString(R.string.vpn_status_inactive))
            binding.txtVpnAction.text = resources.getString(SharedR.string.vpn_action_inactive)
        }
        AppLogger.debug(TAG, "onresume called")
    }
    private var selectedCountry : String = ""
    private fun downloadVpnConfig(url: String) {
        // Cleared first so a failed download leaves an empty country rather than the one from a
        // previous call.
        selectedCountry = ""
        try {
            selectedCountry = VpnConfigDownloader.download(url)
        } catch (e: IOException) {
            AppLogger.debug(TAG, "Unable to download VPN config: ${e.localizedMessage}")
        }
    }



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
        binding.tabsPrimary.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The fragment is looked up by the tab's visible text, so the titles passed to
                // addFragment need to be unique for each tab to find its own fragment.
                tab?.let{ setCurrentFragment(adapter.getFragmentByTitle(tab.text.toString()))}
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        binding.pagerPrimary.adapter=adapter
        // attach() is called after the pager adapter is set, since the mediator builds its tabs
        // from that adapter.
        TabLayoutMediator(binding.tabsPrimary, binding.pagerPrimary) { tab, position -> setTabTitle(adapter, tab,position) }.attach()
    }

    private fun setupLanguageChooser() {
        val activity = this;
        val languageAdapter: LanguageAdapter = LanguageAdapter(
            context = this,
            currentLangCode = PreferenceStore.getString(PrefKeys.KEY_CURRENT_LANGUAGE_CODE, "en"),
            languages = languages,
            useCompactLayout = false,
            onClick = { selectedLanguage: LanguageModel -> onLanguageSelected(activity,selectedLanguage)})
        binding.vgvChooseLanguage.setGridColumns(3)
        binding.vgvChooseLanguage.adapter = languageAdapter
        binding.vgvChooseLanguage.setOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(
                parent: RecyclerView,
                child: RecyclerView.ViewHolder?,
                position: Int,
                subposition: Int
            ) {
                super.onChildViewHolderSelected(parent, child, position, subposition)
                // The focused row is tracked as pending while the user moves through the grid,
                // separate from a confirmed click.
                setPendingIndex(position)
            }
        })
        // The 200 ms delay gives the grid time to lay out its rows before scrolling to the current
        // language.
        binding.vgvChooseLanguage.postDelayed({
            scrollToPosition(adapter = languageAdapter,activity)
        },200)
    }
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
            // Every section is hidden first, so at most the passed view stays visible; passing
            // null hides all of them.
            activeView?.isVisible = true
        }
    }
}
