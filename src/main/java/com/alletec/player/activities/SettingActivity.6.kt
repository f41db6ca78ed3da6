package com.alletec.player.activities

import adapters.CategoryQueries
import app.adapters.TimeZoneAdapter
import app.adapters.VpnAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import com.example.purpleiptv.R
import com.dorvobex.purplesdk.sdkmodels.VPN
import com.alletec.player.models.SpinnerModel
import com.alletec.player.utils.AppConfig2
import app.player.AppConfig
import app.player.AppLogger
import app.player.PreferenceStore
import constants.PrefKeys
import app.ui.binding.MainScreenBinding
import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingActivity : BaseActivity(), View.OnClickListener,
    View.OnFocusChangeListener {

    private val viewModel: SettingViewModel by viewModel()

    private var initialized = false
    private var isAwaitingVpn = false

    private lateinit var binding: MainScreenBinding
    private var selectedIndex: Int = 0
    private var popupWindow: PopupWindow? = null
    private var decoderChanged = false
    private lateinit var spinnerItems: ArrayList<SpinnerModel>

    fun setupStreamFormatViews() {
        // Any stored value other than these three leaves no format row selected.
        when (PreferenceStore.getString(PrefKeys.KEY_SETTING_USER_SELECTED_STREAM_FORMAT, "default")) {
            "ts"      -> selectFilterOption(binding.layoutTs)
            "m3u8"    -> selectFilterOption(binding.layoutM3u8)
            "default" -> selectFilterOption(binding.layoutDefault)
        }
        // The listeners are set after the initial selection, so restoring the saved format does
        // not go through the click handlers.
        binding.layoutTs.setOnClickListener(::onTsFormatClick)
        binding.layoutM3u8.setOnClickListener(::onM3u8FormatClick)
        binding.layoutDefault.setOnClickListener(::onDefaultFormatClick)
        binding.textDirector.setOnClickListener(::onDefaultFormatSelected)
    }

    // =========================================================================
    // Helpers used across the setup* methods
    // =========================================================================

    fun deleteFileRecursive(file: File?): Boolean = when {
        // A null file or a path that exists as neither a directory nor a file falls through to
        // true, as if it were already removed.
        file?.isDirectory == true -> {
            val children = file.list()
            when {
                // An empty directory can be deleted directly.
                children.isEmpty() -> file.delete()
                // all() stops at the first child that fails, so later children stay on disk and
                // the directory is kept.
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
                // when the zone is in it. The result is in milliseconds and may be negative.
                val offset = tz.getOffset(Calendar.getInstance(tz).timeInMillis)
                // Each part is taken as an absolute value, and the sign is added separately. For
                // example, -12,600,000 ms gives hours 3 and minutes 30, so the text is "03:30".
                val hango = String.format(
                    "%02d:%02d",
                    Math.abs(offset / 3_600_000),
                    Math.abs((offset / 60_000) % 60)
                )
                // The sign is chosen from the raw offset, so a zero offset shows as " GMT+00:00".
                // -3h30 shows as " GMT-03:30".
                val gmtText = " GMT" + (if (offset >= 0) "+" else "-") + hango
                list.add(SpinnerModel().apply {
                    gmtName = tz.id
                    gmttime = gmtText
                })
            }
        }

    fun loadVpnConfigFile(url: String) {
        // Load the config on a background thread, then call onStringSelected
        lifecycleScope.launch(Dispatchers.IO) {
            // This call runs on the IO dispatcher, not the main thread. The toast below waits
            // until it returns.
            onStringSelected(this@SettingActivity, url)
            // Update the UI on the main thread
            withContext(Dispatchers.Main) {
                    Toast.makeText(this@SettingActivity, "VPN config loaded", Toast.LENGTH_SHORT).show()
            }
        }
    }

    // =========================================================================
    // setup* methods
    // =========================================================================

    fun setupTimeFormatViews() {
        AppLogger.errorWithTag(TAG, "time-format: ${appSettings.clock.hours}")
        updateTimeZoneLabel()

        // Any stored value that contains the default format counts as the default. That value
        // selects the 24h row, and every other value selects 12h.
        val isDefaultFormat = PreferenceStore.getString(
                PrefKeys.KEY_SETTINGS_TIME_FORMAT,
                AppConfig.defaultTimeFormat()
        ).contains(AppConfig.defaultTimeFormat())
        // Exactly one of the two rows is selected at a time.
        binding.layoutTimeFormat24h.isSelected = isDefaultFormat
        binding.layoutTimeFormat12h.isSelected = !isDefaultFormat

        binding.layoutTimeFormat12h.setOnClickListener(::onTimeFormat12hClick)
        binding.layoutTimeFormat24h.setOnClickListener(::onTimeFormat24hClick)
        binding.textTimeZone.setOnClickListener(::onTimeZoneClick)
        binding.textTitle.setOnClickListener(::onResetTimeZoneClick)
    }

    // =========================================================================
    // Popup helpers
    // =========================================================================

    fun showTimeZonePopup(listItems: ArrayList<SpinnerModel>, view: View) {
        // Only one popup is kept in popupWindow. The previous one is dismissed before it is
        // replaced, so it is not left showing.
        popupWindow?.dismiss()
        val root = (applicationContext.getSystemService(
            android.content.Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater).inflate(R.layout.popup_list, null)
        (root.findViewById<View>(R.id.popup_recycler) as RecyclerView).run {
            layoutManager = LinearLayoutManager(this@SettingActivity)
            // The width is 40% of the screen height, not the width. Passing true makes the popup
            // focusable, so the D-pad moves within the list.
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
                        AppConfig.defaultTimeZone()
                    )
                ) scrollToPosition(i)
            }
            // The list is scrolled before the popup is shown. Every entry whose id matches the
            // stored zone triggers a scroll.
            popupWindow?.showAsDropDown(view, 0, 0)
        }
    }

    fun showOptionsPopup(view: View?) {
        popupWindow?.dismiss()
        val root = (applicationContext.getSystemService(
            android.content.Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater).inflate(R.layout.popup_list, null)
        (root.findViewById<View>(R.id.popup_recycler) as RecyclerView).run {
            layoutManager = LinearLayoutManager(this@SettingActivity)
            // A non-null view uses its measured width. The screen-height fractions apply only when
            // view is null.
            val popupWidth = view?.measuredWidth ?: when (view) {
                binding.textCompactOption -> (AppConfig2.screenHeight * 0.2).toInt()
                else                      -> (AppConfig2.screenHeight * 0.35).toInt()
            }
            popupWindow = PopupWindow(root, popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true)

            val list = arrayListOf<String>()
            when (view) {
                binding.textCompactOption -> {
                    list.add(this@SettingActivity.resources.getString(R.string.compact_option_first))
                    list.add(this@SettingActivity.resources.getString(R.string.compact_option_second))
                }
                binding.textListOption -> {
                    list.add(this@SettingActivity.resources.getString(R.string.list_option_first))
                    list.add(this@SettingActivity.resources.getString(R.string.list_option_second))
                    list.add(this@SettingActivity.resources.getString(R.string.list_option_third))
                    list.add(this@SettingActivity.resources.getString(R.string.list_option_fourth))
                    list.add(this@SettingActivity.resources.getString(R.string.list_option_fifth))
                }
                binding.textPairOption -> {
                    list.add(this@SettingActivity.resources.getString(R.string.pair_option_first))
                    list.add(this@SettingActivity.resources.getString(R.string.pair_option_second))
                }
                else -> {
                    list.add("VLC")
                    list.add("EXO")
                    list.add("PURPLE")
                }
            }
            // This entry is appended to every option list, so it is always the last index passed
            // to onPlayerSelected.
            list.add(getString(R.string.popup_last_option))

            // onPlayerSelected gets the same list and the view that opened the popup. It can then
            // tell which option set the position refers to.
            adapter = CategoryQueries(list) { pos ->
                onPlayerSelected(list, view, this@SettingActivity, pos)
            }
            // A null view builds the adapter but never shows the popup.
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
        (root.findViewById<View>(R.id.popup_recycler) as RecyclerView).run {
            layoutManager = LinearLayoutManager(this@SettingActivity)
            // The popup matches the width of the VPN field it drops down from. If that view has
            // not been laid out yet, the width is 0.
            popupWindow = PopupWindow(
                root,
                binding.textVpnSelect.width,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            )
            adapter = VpnAdapter(vpnDataedit) { vpn ->
                onVpnSelected(this@SettingActivity, vpn)
            }
            popupWindow?.showAsDropDown(binding.textVpnSelect, 0, 0)
        }
    }
}
