/*
 * Lets the user choose between two catch-up server types, kept as the single boolean
 * KEY_SETTINGS_IS_XSTREAM_CATCHUP_SERVER: rightPanel stands for true and leftPanel for false. The
 * two panels act as a radio pair, and every write to them selects one and clears the other.
 * onViewCreated adds a global focus listener that logs every focus move, attaches the click and
 * focus listeners and restores the selection from the stored value. onDestroyView removes that
 * listener again. requestFocusIfBound and hasBindingFocus check that binding has been assigned
 * before they use it, so they can be called before the view exists.
 */
package com.alletec.player.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import prefs.PrefKeys
import com.alletec.player.utils_base.BaseFragment
import app.ui.binding.TwoPanelBinding
import app.extensions.ViewUtils
import app.player.AppLogger
import app.player.PreferenceStore
import download.FocusScaleHelper

class GeneralSetting_CatchUpSettingFragment : BaseFragment(), View.OnClickListener,
    View.OnFocusChangeListener {
    private lateinit var binding: TwoPanelBinding
    /**
     * Kept so that onDestroyView can remove the same listener instance. It is non-null only
     * between onViewCreated and onDestroyView.
     */
    private var globalFocusListener: ViewTreeObserver.OnGlobalFocusChangeListener? = null

    // =========================================================
    // COMPANION OBJECT
    // =========================================================
    companion object {

        @JvmStatic
        fun newInstance(): GeneralSetting_CatchUpSettingFragment {
            return GeneralSetting_CatchUpSettingFragment()
        }

    }

    // =========================================================
    // INTERNAL HELPERS
    // =========================================================
    private fun requestFocusOnFirst() {
        // Focus goes to rightPanel, the true choice.
        binding.rightPanel.requestFocus()
    }

    private fun logFocusChange(oldFocus: View?, newFocus: View?) {
        // Logs each focus move as the old view followed by the new view.
        AppLogger.error(className, "oldFocus - $oldFocus, newFocus - $newFocus")
    }

    // =========================================================
    // BLOCK 1: FRAGMENT CONTRACT
    // =========================================================
    fun requestFocusIfBound() {
        // Logs whether binding is set. When it is not set, the call does nothing.
        AppLogger.error(className, "setFocus - ${::binding.isInitialized}")
        if (::binding.isInitialized) {
            binding.rightPanel.post { this.requestFocusOnFirst() }
        }
    }

    /**
     * Returns true only while leftPanel or one of its descendants holds focus. It returns false
     * before onCreateView.
     */
    fun hasBindingFocus(): Boolean {
        AppLogger.error(className, "hasFocus - ${::binding.isInitialized}")
        if (::binding.isInitialized) {
            return binding.leftPanel.hasFocus()
        }
        return false
    }

    // =========================================================
    // BLOCK 2: LIFECYCLE
    // =========================================================
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TwoPanelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered on the root's ViewTreeObserver and stored in globalFocusListener for later
        // removal.
        val focusListener = ViewTreeObserver.OnGlobalFocusChangeListener { oldFocus: View?, newFocus: View? -> this.logFocusChange(oldFocus, newFocus) }
        globalFocusListener = focusListener
        binding.root.viewTreeObserver
            .addOnGlobalFocusChangeListener(focusListener)
        setListeners()

        if (settings.isTablet) {
            applyTextAndIconSizes()
        }

        // With no stored value the default is true, so rightPanel starts selected.
        val isXtreamServer = PreferenceStore.getBoolean(
            PrefKeys.KEY_SETTINGS_IS_XSTREAM_CATCHUP_SERVER,
            true
        )
        // Exactly one panel ends up selected, matching the stored boolean.
        if (isXtreamServer) {
            binding.rightPanel.isSelected = true
            binding.leftPanel.isSelected = false
        } else {
            binding.rightPanel.isSelected = false
            binding.leftPanel.isSelected = true
        }
    }

    override fun onDestroyView() {
        globalFocusListener?.let { listener ->
            // The root is already detached here; the listener sits in the window's observer.
            val observer = requireActivity().window.decorView.viewTreeObserver
            // Removing a listener from an observer that is no longer alive throws
            // IllegalStateException, so the removal is skipped in that case.
            if (observer.isAlive) {
                observer.removeOnGlobalFocusChangeListener(listener)
            }
        }
        // Cleared whether or not a listener was removed, so onViewCreated later sets up a new one.
        globalFocusListener = null
        super.onDestroyView()
    }

    // =========================================================
    // BLOCK 3: UI HELPERS
    // =========================================================
    private fun applyTextAndIconSizes() {
        ViewUtils.setIconSize(binding.radioCatchUpXtream, 54)
        ViewUtils.setIconSize(binding.radioCatchUpStreamcreed, 54)
        ViewUtils.setTextSize(binding.txtCatchUpXtream, 12)
        ViewUtils.setTextSize(binding.txtCatchUpStreamcreed, 12)
    }

    // =========================================================
    // BLOCK 4: EVENT SETUP
    // =========================================================
    private fun setListeners() {
        binding.rightPanel.setOnClickListener(this)
        binding.leftPanel.setOnClickListener(this)

        binding.rightPanel.onFocusChangeListener = this
        binding.leftPanel.onFocusChangeListener = this
    }

    // =========================================================
    // BLOCK 5: CLICK HANDLERS
    // =========================================================
    override fun onClick(v: View?) {
        // Clicks select a panel and do not toggle it. Clicking rightPanel stores true and clicking
        // leftPanel stores false. Clicking the panel that is already selected writes the same
        // value again.
        if (v == binding.rightPanel) {
            binding.rightPanel.isSelected = true
            binding.leftPanel.isSelected = false

            // XSTREAM Server
            val isXStream = true
            PreferenceStore.putBoolean(PrefKeys.KEY_SETTINGS_IS_XSTREAM_CATCHUP_SERVER, isXStream)

        } else if (v == binding.leftPanel) {
            binding.rightPanel.isSelected = false
            binding.leftPanel.isSelected = true

            val isXStream = false
            PreferenceStore.putBoolean(PrefKeys.KEY_SETTINGS_IS_XSTREAM_CATCHUP_SERVER, isXStream)

        }

    }

    // =========================================================
    // BLOCK 6: FOCUS HANDLERS
    // =========================================================
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (v == null) {
            return
        }

        // Only the two panels scale: 1.10 while focused and 1.0 otherwise.
        if (v == binding.rightPanel || v == binding.leftPanel) {
            FocusScaleHelper.applyScale(v, if (hasFocus) 1.10f else 1.0f)
        }
    }
}
